// Stand-in for Bukkit. The data folder is plugins/<name in plugin.yml>, as on a server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin{
	private final Map<String, Object> description = new Yaml().load(getResource("plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	/**
	 * A new Server for each plugin, where Bukkit shares one server among all plugins.
	 */
	private final Server server = new Server();
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public Server getServer(){
		return server;
	}
	
	public File getDataFolder(){
		return new File("plugins", (String) description.get("name"));
	}
	
	public InputStream getResource(String filename){
		return getClass().getClassLoader().getResourceAsStream(filename);
	}
	
	public void saveResource(String resourcePath, boolean replace){
		File file = new File(getDataFolder(), resourcePath);
		if(file.exists() && !replace){
			// Returns silently, where Bukkit logs a warning that the file already exists.
			return;
		}
		try(InputStream in = getResource(resourcePath)){
			file.getParentFile().mkdirs();
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}catch(IOException ex){
			throw new IllegalArgumentException(ex);
		}
	}
	
	public PluginCommand getCommand(String name){
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		if(!declared.containsKey(name)){
			return null;
		}
		return commands.computeIfAbsent(name, PluginCommand::new);
	}
}
