/*
 * Drives the plugin end to end through the in-process server classes. Before each test the data
 * folder is emptied and a fresh plugin is enabled. Each test then writes YAML files, runs the
 * cobble command as a fake player, and fires join and fluid-flow events. It checks the messages
 * sent, the saved files and the static generation list. restart builds a new plugin so that file
 * edits are read again, and expected messages are rebuilt from the loaded templates, so they
 * follow that file's text.
 */
package com.allarix.cobblegenerator;

import static org.junit.Assert.*;

import com.allarix.cobblegenerator.objects.Generation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Before;
import org.junit.Test;

// Runs in target/, so the data folder is target/plugins/CobbleGenerator.
public class PluginTest {
	
	private static final String COBBLE = "com.allarix.cobblegenerator.commands.cobble";
	/**
	 * Static because the block world is static and outlives each test instance; a per-instance
	 * counter would restart at zero and land on blocks set by earlier tests.
	 */
	private static int spot;
	private final File folder = new File("plugins/CobbleGenerator");
	private final List<String> messages = new ArrayList<>();
	private final Set<String> permissions = new HashSet<>();
	/**
	 * Messages go into the list and permissions are answered from the set, so each test grants
	 * exactly what it adds.
	 */
	private final Player player = new Player(){
		public void sendMessage(String message){
			messages.add(message);
		}
		
		public boolean hasPermission(String name){
			return permissions.contains(name);
		}
	};
	private Plugin plugin;
	
	@Before
	public void enable(){
		// listFiles gives null when the folder does not exist yet, and the loop then deletes
		// nothing; emptying the folder makes the plugin copy fresh defaults.
		File[] files = folder.listFiles();
		for(int i = 0; files != null && i < files.length; i++){
			files[i].delete();
		}
		restart();
	}
	
	private void restart(){
		plugin = new Plugin();
		plugin.onEnable();
	}
	
	@Test
	public void enableWritesDefaultsLoadsGenerationsAndKeepsEdits() throws IOException{
		for(String name : new String[]{"Configuration.yml", "Templates.yml", "Generation.yml"}){
			// The copies must equal the bundled resources in target/classes byte for byte, which
			// holds only if they were copied as they are and not re-saved.
			assertArrayEquals(Files.readAllBytes(new File("classes", name).toPath()), Files.readAllBytes(new File(folder, name).toPath()));
		}
		assertEquals(Arrays.asList("COAL_ORE"), materials());
		// After a restart the list follows the edited file, which shows that an existing file is
		// not overwritten by the default.
		write("Generation.yml", "Generations:\n  IRON_ORE:\n    item: iron_ore");
		restart();
		assertEquals(Arrays.asList("IRON_ORE"), materials());
	}
	
	@Test
	public void joinSendsMessageOnlyWithMotd() throws IOException{
		join();
		assertEquals(Arrays.asList(text("ON_JOIN_MESSAGE")), messages);
		write("Configuration.yml", "MOTD: false");
		restart();
		join();
		// Still one message: with MOTD set to false, the second join sends nothing.
		assertEquals(1, messages.size());
	}
	
	@Test
	public void flowIntoAirBesideStillWaterMakesCobblestoneOrConfiguredBlock(){
		// The test expects both the default COAL_ORE and plain cobblestone to appear within 200
		// flows; the set ignores how often each one does.
		assertEquals(EnumSet.of(Material.COBBLESTONE, Material.COAL_ORE), flows(200));
		// Lava with only air beyond, and still water flowing toward still water, are left alone:
		// the event is not cancelled and the target block stays AIR.
		for(Material[] blocks : new Material[][]{{Material.LAVA, Material.AIR}, {Material.STATIONARY_WATER, Material.STATIONARY_WATER}}){
			BlockFromToEvent event = flow(blocks[0], blocks[1]);
			assertFalse(event.isCancelled());
			assertEquals(Material.AIR, event.getToBlock().getType());
		}
	}
	
	@Test
	public void unknownGenerationMakesOnlyCobblestone() throws IOException{
		// An item that names no material leaves cobblestone as the only result.
		write("Generation.yml", "Generations:\n  X:\n    item: NOPE");
		restart();
		assertEquals(EnumSet.of(Material.COBBLESTONE), flows(100));
	}
	
	@Test
	public void cobbleSendsUsageOrCredits(){
		permissions.add(COBBLE);
		cobble();
		cobble("unknown");
		cobble("credits");
		// Both no arguments and an unknown subcommand give the general usage text.
		assertEquals(Arrays.asList(text("COMMAND_USING_COBBLE"), text("COMMAND_USING_COBBLE"), text("CREDITS_TEXT")), messages);
	}
	
	@Test
	public void cobbleAddSavesItemThatNextFlowsMake(){
		permissions.addAll(Arrays.asList(COBBLE, COBBLE + ".add"));
		cobble("add", "diamond_ore");
		cobble("add", "NOPE");
		cobble("add");
		// Three commands give two messages, the error and then the add usage, while the lowercase
		// name is saved under its uppercase key.
		assertEquals(Arrays.asList(text("COMMAND_ERROR_COBBLE"), text("COMMAND_USING_COBBLE_ADD")), messages);
		assertEquals("DIAMOND_ORE", YamlConfiguration.loadConfiguration(new File(folder, "Generation.yml")).getString("Generations.DIAMOND_ORE.item"));
		assertTrue(flows(400).contains(Material.DIAMOND_ORE));
	}
	
	@Test
	public void cobbleReloadLoadsEditsAndKeepsOneListenerEach() throws IOException{
		permissions.addAll(Arrays.asList(COBBLE, COBBLE + ".reload"));
		write("Generation.yml", "Generations: {}");
		cobble("reload");
		assertEquals(Arrays.asList(text("COMMAND_MESSAGE_RELOAD"), text("COMMAND_SUCCESS_RELOAD")), messages);
		// Reload has read the emptied file, so only cobblestone remains.
		assertEquals(EnumSet.of(Material.COBBLESTONE), flows(50));
		join();
		// Three messages means the join reached exactly one join listener, so a reload must not
		// register its listeners again on the same manager.
		assertEquals(3, messages.size());
	}
	
	@Test
	public void withoutPermissionPlayerIsDeniedAndNothingChanges() throws IOException{
		cobble("credits");
		permissions.add(COBBLE);
		cobble("add", "DIAMOND_ORE");
		write("Generation.yml", "Generations: {}");
		cobble("reload");
		// Credits without the base permission, and add and reload without their own permissions,
		// each give the same denial, and the generations stay as loaded.
		assertEquals(Collections.nCopies(3, text("PERMISSIONS_DENIED")), messages);
		assertEquals(Arrays.asList("COAL_ORE"), materials());
	}
	
	@Test
	public void ampersandCodesBecomeColorCodes(){
		assertEquals("\u00A76Gold \u00A7aGreen", TextFormat.getColoredText("&6Gold &aGreen"));
		assertEquals("\u00A76Gold \u00A7aGreen", TextFormat.getColoredDisplayName("&6Gold &aGreen"));
	}
	
	private String text(String key){
		// Tag plus the colored template value, read from the loaded templates file.
		return Plugin.PLUGIN_TAG + TextFormat.getColoredText(Plugin.configurationTemplates.getConfig().getString(key));
	}
	
	private List<String> materials(){
		return Plugin.generations.stream().map(Generation::getMaterial).collect(Collectors.toList());
	}
	
	private void write(String name, String text) throws IOException{
		Files.write(new File(folder, name).toPath(), text.getBytes());
	}
	
	private void cobble(String... args){
		// PluginCommand.execute here calls the executor with no permission check, so every denial
		// seen in the tests comes from the plugin itself.
		plugin.getCommand("cobble").execute(player, "cobble", args);
	}
	
	private void join(){
		plugin.getServer().getPluginManager().callEvent(new PlayerJoinEvent(player));
	}
	
	private BlockFromToEvent flow(Material source, Material beyond){
		// spot += 4 puts the lava at x = 4, 8, 12 and so on, with the target at x + 1 and the far
		// block at x + 2, so blocks from two flows never overlap.
		Block block = new Block(spot += 4, 64, 0);
		block.setType(source);
		// Only the block two steps east is set; the target between starts out as AIR.
		block.getRelative(BlockFace.EAST).getRelative(BlockFace.EAST).setType(beyond);
		BlockFromToEvent event = new BlockFromToEvent(block, BlockFace.EAST);
		plugin.getServer().getPluginManager().callEvent(event);
		return event;
	}
	
	private Set<Material> flows(int n){
		Set<Material> made = EnumSet.noneOf(Material.class);
		for(int i = 0; i < n; i++){
			BlockFromToEvent event = flow(Material.LAVA, Material.STATIONARY_WATER);
			// Every lava flow toward still water must be cancelled, and the result is read back
			// from the target block.
			assertTrue(event.isCancelled());
			made.add(event.getToBlock().getType());
		}
		return made;
	}

}
