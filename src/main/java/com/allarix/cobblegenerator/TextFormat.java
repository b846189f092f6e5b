/*
 * Turns & color codes in configured text into Minecraft section-sign codes, with one replaceAll
 * per code so every occurrence is swapped. Only digits and lowercase a to g are matched, so &A
 * stays as written.
 */
package com.allarix.cobblegenerator;

import org.bukkit.ChatColor;

public class TextFormat {
	
	/**
	 * Writes the section sign and the code character directly, so &g becomes the section sign
	 * followed by g.
	 */
	public static String getColoredDisplayName(String string){
		string = string.replaceAll("&0", ChatColor.COLOR_CHAR + "0");
		string = string.replaceAll("&1", ChatColor.COLOR_CHAR + "1");
		string = string.replaceAll("&2", ChatColor.COLOR_CHAR + "2");
		string = string.replaceAll("&3", ChatColor.COLOR_CHAR + "3");
		string = string.replaceAll("&4", ChatColor.COLOR_CHAR + "4");
		string = string.replaceAll("&5", ChatColor.COLOR_CHAR + "5");
		string = string.replaceAll("&6", ChatColor.COLOR_CHAR + "6");
		string = string.replaceAll("&7", ChatColor.COLOR_CHAR + "7");
		string = string.replaceAll("&8", ChatColor.COLOR_CHAR + "8");
		string = string.replaceAll("&9", ChatColor.COLOR_CHAR + "9");
		string = string.replaceAll("&a", ChatColor.COLOR_CHAR + "a");
		string = string.replaceAll("&b", ChatColor.COLOR_CHAR + "b");
		string = string.replaceAll("&c", ChatColor.COLOR_CHAR + "c");
		string = string.replaceAll("&d", ChatColor.COLOR_CHAR + "d");
		string = string.replaceAll("&e", ChatColor.COLOR_CHAR + "e");
		string = string.replaceAll("&f", ChatColor.COLOR_CHAR + "f");
		string = string.replaceAll("&g", ChatColor.COLOR_CHAR + "g");
		
		return string;
	}
	
	/**
	 * Appends each ChatColor's string form, which is the section sign plus its code character, so
	 * &c becomes red and &g the MAGIC format. A null string, as getString returns for a key
	 * missing from Templates.yml, throws NullPointerException at the first replaceAll.
	 */
	public static String getColoredText(String string){
		string = string.replaceAll("&0", ChatColor.BLACK + "");
		string = string.replaceAll("&1", ChatColor.DARK_BLUE + "");
		string = string.replaceAll("&2", ChatColor.DARK_GREEN + "");
		string = string.replaceAll("&3", ChatColor.DARK_AQUA + "");
		string = string.replaceAll("&4", ChatColor.DARK_RED + "");
		string = string.replaceAll("&5", ChatColor.DARK_PURPLE + "");
		string = string.replaceAll("&6", ChatColor.GOLD + "");
		string = string.replaceAll("&7", ChatColor.GRAY + "");
		string = string.replaceAll("&8", ChatColor.DARK_GRAY + "");
		string = string.replaceAll("&9", ChatColor.BLUE + "");
		string = string.replaceAll("&a", ChatColor.GREEN + "");
		string = string.replaceAll("&b", ChatColor.AQUA + "");
		string = string.replaceAll("&c", ChatColor.RED + "");
		string = string.replaceAll("&d", ChatColor.LIGHT_PURPLE + "");
		string = string.replaceAll("&e", ChatColor.YELLOW + "");
		string = string.replaceAll("&f", ChatColor.WHITE + "");
		string = string.replaceAll("&g", ChatColor.MAGIC + "");
		
		return string;
	}

}
