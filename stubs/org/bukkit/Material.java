// Stand-in for Bukkit.
package org.bukkit;

public enum Material{
	/**
	 * Only a few of Bukkit's materials; any other name gives null.
	 */
	AIR, COBBLESTONE, STATIONARY_WATER, LAVA, STATIONARY_LAVA, COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, EMERALD_ORE;
	
	public static Material getMaterial(String name){
		for(Material material : values()){
			if(material.name().equals(name)){
				return material;
			}
		}
		return null;
	}
}
