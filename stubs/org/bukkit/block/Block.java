// Stand-in for Bukkit. A block of the one world, kept by position; a block never set is AIR.
package org.bukkit.block;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;

public class Block{
	private static final Map<List<Integer>, Material> world = new HashMap<>();
	private final int x;
	private final int y;
	private final int z;
	
	public Block(int x, int y, int z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public Material getType(){
		return world.getOrDefault(Arrays.asList(x, y, z), Material.AIR);
	}
	
	public void setType(Material type){
		world.put(Arrays.asList(x, y, z), type);
	}
	
	public Block getRelative(BlockFace face){
		return new Block(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}
}
