// Stand-in for Bukkit.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.Event;

public class BlockFromToEvent extends Event{
	private final Block block;
	private final BlockFace face;
	private boolean cancel;
	
	public BlockFromToEvent(Block block, BlockFace face){
		this.block = block;
		this.face = face;
	}
	
	public Block getBlock(){
		return block;
	}
	
	public BlockFace getFace(){
		return face;
	}
	
	public Block getToBlock(){
		return block.getRelative(face);
	}
	
	public boolean isCancelled(){
		return cancel;
	}
	
	public void setCancelled(boolean cancel){
		this.cancel = cancel;
	}
}
