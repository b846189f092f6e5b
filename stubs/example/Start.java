// Stand-in for the server: enables the plug-in, then plays one player from typed lines.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Start{
	
	public static void main(String[] args) throws Exception{
		Map<String, Object> description = new Yaml().load(Start.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		
		List<String> permissions = Arrays.asList(args);
		Player player = new Player(){
			public void sendMessage(String message){
				System.out.println(message);
			}
			
			public boolean hasPermission(String name){
				return permissions.contains(name);
			}
		};
		
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		int spot = 0;
		for(String line; (line = in.readLine()) != null;){
			String[] words = line.trim().split(" +");
			if(words[0].startsWith("/")){
				String label = words[0].substring(1);
				PluginCommand command = plugin.getCommand(label);
				if(command == null){
					System.out.println("Unknown command.");
				}else{
					command.execute(player, label, Arrays.copyOfRange(words, 1, words.length));
				}
			}else if(words[0].equals("join")){
				plugin.getServer().getPluginManager().callEvent(new PlayerJoinEvent(player));
			}else if(words[0].equals("flow")){
				// A real server fires this event itself as fluid spreads; here each flow line
				// fires it once, for new lava placed four blocks past the last, with still water
				// two blocks east.
				Block lava = new Block(spot, 64, 0);
				spot += 4;
				lava.setType(Material.LAVA);
				lava.getRelative(BlockFace.EAST).getRelative(BlockFace.EAST).setType(Material.STATIONARY_WATER);
				BlockFromToEvent event = new BlockFromToEvent(lava, BlockFace.EAST);
				plugin.getServer().getPluginManager().callEvent(event);
				System.out.println(event.getToBlock().getType());
			}else if(words[0].equals("stop")){
				plugin.onDisable();
				return;
			}
		}
	}
}
