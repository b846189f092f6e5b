/*
 * Handles /cobble for players. With no or unknown arguments it sends the usage text, credits sends
 * the credits text, add stores a new block type in Generation.yml and the live list, and reload
 * rebuilds all plugin state through Plugin.initializePlugin. Every reply is the shared tag plus a
 * Templates.yml entry, and senders that are not players get no reply.
 */
package com.allarix.cobblegenerator.commands;

import com.allarix.cobblegenerator.Plugin;
import com.allarix.cobblegenerator.TextFormat;
import com.allarix.cobblegenerator.objects.Generation;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Cobble implements CommandExecutor{
	/*
	 *	####################################
	 *	> Cobble()
	 *	####################################
	 */
	private JavaPlugin javaPlugin;
	
	public Cobble(JavaPlugin javaPlugin){
		this.javaPlugin = javaPlugin;
	}
	
	/*
	 *	####################################
	 *	> onCommand()
	 *	####################################
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		if(s instanceof Player){
			Player p = (Player) s;
			
			if(cmd.getName().equalsIgnoreCase("cobble")){
				
				// The base permission gates every subcommand, credits included; add and reload
				// each check a second node on top of it.
				if(!p.hasPermission("com.allarix.cobblegenerator.commands.cobble")){
					p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("PERMISSIONS_DENIED")));
					return false;
				}
				
				if(args.length > 0){
					
					if(args[0].equalsIgnoreCase("credits")){
						p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("CREDITS_TEXT")));
						
						return false;
					}
					
					/*
					 *	> Cobble Add
					 */
					
					if(args[0].equalsIgnoreCase("add")){
						
						if(!p.hasPermission("com.allarix.cobblegenerator.commands.cobble.add")){
							p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("PERMISSIONS_DENIED")));
							return false;
						}
						
						
						// Exactly two arguments are accepted, as in /cobble add diamond_ore, and
						// the name is upper-cased before both the Material lookup and the stored
						// key.
						if(args.length == 2){
							if(!(Material.getMaterial(args[1].toUpperCase()) == null)){
								Plugin.configurationGeneration.getConfig().set("Generations." + args[1].toUpperCase() + ".item", args[1].toUpperCase());
								Plugin.configurationGeneration.saveConfig();
								// Saved before the in-memory add so the entry survives the next
								// reload. Running add twice for one material rewrites the same key
								// but appends a second list entry, which doubles its chance of
								// being picked until the next reload.
								Plugin.configurationGeneration.reloadConfig();
								
								Plugin.generations.add(new Generation(args[1].toUpperCase()));
							}else{
								p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("COMMAND_ERROR_COBBLE")));
							}
						}else{
							p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("COMMAND_USING_COBBLE_ADD")));
						}
						
						/////////////////////////////////////////////////////////////////////
						
					}else if(args[0].equalsIgnoreCase("reload")){
						
						if(!p.hasPermission("com.allarix.cobblegenerator.commands.cobble.reload")){
							p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("PERMISSIONS_DENIED")));
							return false;
						}
						
						
						// Sent before initializePlugin replaces configurationTemplates, so this
						// line comes from the old templates and the success line below from the
						// newly loaded ones.
						p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("COMMAND_MESSAGE_RELOAD")));
						Plugin.initializePlugin(javaPlugin);
						p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("COMMAND_SUCCESS_RELOAD")));
						
						/////////////////////////////////////////////////////////////////////
						
					}else{
						
						p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("COMMAND_USING_COBBLE")));
						
						/////////////////////////////////////////////////////////////////////
					}
				}else{
					p.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("COMMAND_USING_COBBLE")));
				}
			}
		}
		
		// Every path returns false, and Bukkit answers that by also showing the command's usage
		// from plugin.yml.
		return false;
	}
	
	public static boolean isInteger(String string){
		try{
			Integer.parseInt(string);
			return true;
		}catch(NumberFormatException ex){
			return false;
		}
	}

}
