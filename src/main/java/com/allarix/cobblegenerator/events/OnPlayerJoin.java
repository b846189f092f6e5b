/*
 * Greets each joining player with the tag and ON_JOIN_MESSAGE from Templates.yml when MOTD is true
 * in Configuration.yml; a missing MOTD key reads as false, so no message is sent.
 */
package com.allarix.cobblegenerator.events;

import com.allarix.cobblegenerator.Plugin;
import com.allarix.cobblegenerator.TextFormat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnPlayerJoin implements Listener {

	/*
	 *	####################################
	 *	> onPlayerJoin()
	 *	####################################
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		
		if(Plugin.configurationDefault.getConfig().getBoolean("MOTD")){
			player.sendMessage(Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString("ON_JOIN_MESSAGE")));
		}
	}
	
}
