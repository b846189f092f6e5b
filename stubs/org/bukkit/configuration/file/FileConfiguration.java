// Stand-in for Bukkit. Values on dotted paths over nested sections, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration{
	protected Map<String, Object> map = new LinkedHashMap<>();
	
	public Object get(String path){
		Object value = map;
		for(String key : path.split("\\.")){
			if(!(value instanceof Map)){
				return null;
			}
			// Non-string YAML keys such as 1 are not found, unlike Bukkit, which stores keys as
			// strings.
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}
	
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
	
	public boolean contains(String path){
		return get(path) != null;
	}
	
	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++){
			if(!(section.get(keys[i]) instanceof Map)){
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}
	
	public Set<String> getKeys(boolean deep){
		Set<String> keys = new LinkedHashSet<>();
		addKeys(keys, map, "", deep);
		return keys;
	}
	
	private static void addKeys(Set<String> keys, Map<?, ?> section, String prefix, boolean deep){
		for(Map.Entry<?, ?> entry : section.entrySet()){
			String key = prefix + entry.getKey();
			keys.add(key);
			if(deep && entry.getValue() instanceof Map){
				addKeys(keys, (Map<?, ?>) entry.getValue(), key + ".", deep);
			}
		}
	}
	
	public void save(File file) throws IOException{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new FileWriter(file)){
			new Yaml(options).dump(map, writer);
		}
	}
}
