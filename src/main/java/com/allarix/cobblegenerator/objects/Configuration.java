/*
 * Ties one YAML file in the plugin's data folder to a loaded configuration. The constructor copies
 * the bundled resource of that name only when no file exists yet, so edits made to the file are
 * kept, and only then loads it, so the first load already sees the defaults.
 */
package com.allarix.cobblegenerator.objects;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Configuration {

	private File file;
	private FileConfiguration fileConfiguration;
	
	/*
	 *	####################################
	 *	> Configuration()
	 *	####################################
	 */
	public Configuration(JavaPlugin javaPlugin, String fileName){
		file = new File(javaPlugin.getDataFolder(), fileName);
		
		if(!file.exists()){
			javaPlugin.saveResource(fileName, false);
		}
		
		reloadConfig();
	}
	
	public FileConfiguration getConfig(){
		return fileConfiguration;
	}
	
	public void saveConfig(){
		try{
			fileConfiguration.save(file);
		}catch(IOException ex){
			System.out.println("[" + file.getName() + "] konnte nicht gespeichert werden: " + ex.getMessage());
		}
	}
	
	public void reloadConfig(){
		// Replaces the object, so a reference taken from an earlier getConfig call keeps the old
		// values.
		fileConfiguration = YamlConfiguration.loadConfiguration(file);
	}

}
