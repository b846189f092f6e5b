/*
 * When lava would flow into air with still water just beyond it in the flow direction, sets that
 * block to cobblestone or, sometimes, a material from Plugin.generations instead.
 */
package com.allarix.cobblegenerator.events;

import com.allarix.cobblegenerator.Plugin;
import com.allarix.cobblegenerator.objects.Generation;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

public class OnCobbleGeneration implements Listener{

	/*
	 *	####################################
	 *	> onCobbleGeneration()
	 *	####################################
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onCobbleGeneration(BlockFromToEvent event){
		
		// Cancelled first so the lava never flows into the target itself; only flows that do not
		// match are let through again below.
		event.setCancelled(true);
		
		if((event.getBlock().getType() == Material.LAVA || event.getBlock().getType() == Material.STATIONARY_LAVA)
				&& event.getToBlock().getType() == Material.AIR
				&& event.getToBlock().getRelative(event.getFace()).getType() == Material.STATIONARY_WATER){
			event.getToBlock().setType(generateBlock());
		}else{
			event.setCancelled(false);
		}
	}
	
	private Material generateBlock(){
		Material material = Material.COBBLESTONE;
		
		// Nothing configured: plain cobblestone
		if(Plugin.generations.isEmpty()){
			return material;
		}
		
		Random random = new Random();
		int index = random.nextInt(Plugin.generations.size());
		// Only 3 out of 0 to 3 picks the material, so with two valid entries each appears one time
		// in eight and cobblestone the rest.
		int number = random.nextInt(4);
		
		Generation generation = Plugin.generations.get(index);
		
		if(!(Material.getMaterial(generation.getMaterial()) == null)){
			if(number == 3){
				material = Material.getMaterial(generation.getMaterial());
			}
		}
		
		return material;
	}

}
