/*
 * Registers default values for the plugin's messages, permission nodes and update-check settings
 * on the shared plugin config, then writes the config to disk. Main calls it once during enable,
 * after setting Main.plugin, and the command and join classes later read these same keys at each
 * use.
 */
package me.LorroRio.ClearChat.Utils;

import me.LorroRio.ClearChat.main.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class ClearChatConfig {
	
	public static void onConfigLoad() {
	FileConfiguration config = Main.plugin.getConfig();
	// With copyDefaults on, each default added below is copied into the live config wherever that
	// key is missing, so saveConfig writes it out, while keys the server owner already set keep
	// their values.
	config.options().copyDefaults(true);
	
	//Defaults
	
	config.addDefault("system.prefix", "&aClearChat &8> ");
	config.addDefault("system.noPerm", "&cLeider darfst du diesen Command nicht ausführen!");
	config.addDefault("system.config.reloadmessage", "&7Die Config wurde erfolgreich reloaded!");
	config.addDefault("system.clearchatmessage", "%prefix% &7Der Chat wurde von dem Spieler &6%player% &7gecleared!");
	
	config.addDefault("configclearchatcommand.perm", "system.config.rl");
	
	config.addDefault("clearchatcommand.perm", "system.clearchat");
	config.addDefault("clearchatbypass.perm", "system.clearchat.bypass");
	
	config.addDefault("getupdatenotify.perm", "system.updatenotify");
	// Stored as the string "true", because the join listener compares it with equals("true"), so
	// any other text turns the notice off.
	config.addDefault("getupdatenotify.status", "true");
	config.addDefault("getupdatenotify.url", "https://api.spiget.org/v2/resources/77984/versions/latest");
	
	
	// Save the config
	Main.plugin.saveConfig();
	Main.plugin.saveDefaultConfig();
	
	}
	
	
}
