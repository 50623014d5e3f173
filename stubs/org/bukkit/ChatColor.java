// Stand-in for the Bukkit server's colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	/** Puts § in place of the given char wherever it stands before a colour or format code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Unlike Bukkit, the code letter keeps its case and x is not taken.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
