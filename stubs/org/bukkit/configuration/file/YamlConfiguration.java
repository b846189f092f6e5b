// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration{
	
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML throws here, whereas Bukkit logs it and returns an empty configuration.
		try(Reader reader = new FileReader(file)){
			Map<String, Object> loaded = new Yaml().load(reader);
			if(loaded != null){
				config.map = loaded;
			}
		}catch(IOException ex){
			System.out.println("Cannot load " + file + ": " + ex.getMessage());
		}
		return config;
	}
}
