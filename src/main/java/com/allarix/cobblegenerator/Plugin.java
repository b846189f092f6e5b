/*
 * Loads the three YAML configurations and the list of generated block types into static fields
 * that the command and both listeners read. On enable it also registers those listeners and the
 * /cobble executor. initializePlugin runs once at enable and again on each /cobble reload. Every
 * run replaces the configurations, the tag and the generation list, so other classes always read
 * whatever the latest run built.
 */
package com.allarix.cobblegenerator;

import com.allarix.cobblegenerator.commands.Cobble;
import com.allarix.cobblegenerator.events.OnCobbleGeneration;
import com.allarix.cobblegenerator.events.OnPlayerJoin;
import com.allarix.cobblegenerator.objects.Configuration;
import com.allarix.cobblegenerator.objects.Generation;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin{

	/*
	 *	####################################
	 *	> Variables
	 *	####################################
	 */
	// Strings
	public static String PLUGIN_NAME = "Cobble Generator";
	/**
	 * Stays null until initializePlugin has run; it then holds the template tag with its & codes
	 * already turned into chat colors, and every message the plugin sends starts with it.
	 */
	public static String PLUGIN_TAG;
	
	// Default Configuration
	public static Configuration configurationDefault;
	public static String CONFIG_DEFAULT = "Configuration.yml";
	
	// Templates Configuration
	public static Configuration configurationTemplates;
	public static String CONFIG_TEMPLATES = "Templates.yml";
	
	// Generation Configuration
	public static Configuration configurationGeneration;
	public static String CONFIG_GENERATION = "Generation.yml";
	
	//////////////////////////////////////////////////////////////////////
	
	// ArrayList of Generation
	public static List<Generation> generations;
	
	
	
	/*
	 *	####################################
	 *	> onDisable()
	 *	####################################
	 */
	@Override
	public void onDisable() {
		System.out.println("[" + PLUGIN_NAME + "] wird entladen.");
		
		
		
		System.out.println("[" + PLUGIN_NAME + "] wurde entladen.");
	}
	
	
	
	/*
	 *	####################################
	 *	> onEnable()
	 *	####################################
	 */
	@Override
	public void onEnable() {
		// Runs before the listeners and the command are registered, so the configurations, tag and
		// list they read from the static fields already exist.
		initializePlugin(this);
		
		// Adding PlayerJoinEvent
		getServer().getPluginManager().registerEvents(new OnPlayerJoin(), this);
		
		// Adding CobbleGenerationEvent
		getServer().getPluginManager().registerEvents(new OnCobbleGeneration(), this);
		
		
		
		// Adding Command "/cobble"
		getCommand("cobble").setExecutor(new Cobble(this));
	}
	
	/**
	 * Static so the reload command can call it with the plugin it was given; Templates.yml must be
	 * loaded before the tag is read from it.
	 */
	public static void initializePlugin(JavaPlugin javaPlugin){
		System.out.println("[" + PLUGIN_NAME + "] wird geladen.");
		
		/*
		 *	####################################
		 *	> Loading Configuration's
		 *	####################################
		 */
		
		// Configuration Default
		configurationDefault = new Configuration(javaPlugin, CONFIG_DEFAULT);
		
		// Configuration Templates
		configurationTemplates = new Configuration(javaPlugin, CONFIG_TEMPLATES);
		
		// Configuration Generation
		configurationGeneration = new Configuration(javaPlugin, CONFIG_GENERATION);
		
		/////////////////////////////////////////////////////////////////////
		
		/*
		 *	####################################
		 *	> Loading String's
		 *	####################################
		 */
		
		// Plugin Tag
		PLUGIN_TAG = TextFormat.getColoredText(configurationTemplates.getConfig().getString("PLUGIN_TAG"));
		
		/////////////////////////////////////////////////////////////////////
		
		/*
		 *	####################################
		 *	> Loading ArrayList's
		 *	####################################
		 */
		
		// Generations
		generations = new ArrayList<>();
		
		/////////////////////////////////////////////////////////////////////
		
		/*
		 *	####################################
		 *	> Loading Generation Settings
		 *	####################################
		 */
		
		for (String key : configurationGeneration.getConfig().getKeys(true)) {
			// getKeys(true) walks every nested path, so any section with an item child counts; for
			// example, Generations.DIAMOND_ORE with item DIAMOND_ORE adds one entry, and the value
			// is upper-cased to match Material enum names.
			if(configurationGeneration.getConfig().contains(key + ".item")){
				generations.add(new Generation(configurationGeneration.getConfig().getString(key + ".item").toUpperCase()));
			}
		}
		
		/////////////////////////////////////////////////////////////////////
		
		System.out.println("[" + PLUGIN_NAME + "] wurde geladen.");
	}
	
}
