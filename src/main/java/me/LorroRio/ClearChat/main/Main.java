/*
 * Plugin entry point: onEnable stores the instance in the static plugin field that every other
 * class reads, applies config defaults, prints a startup banner to the console, binds both
 * commands and registers the join listener. The field must be set first, because
 * ClearChatConfig.onConfigLoad reads Main.plugin.getConfig() straight away.
 */
package me.LorroRio.ClearChat.main;

import me.LorroRio.ClearChat.Utils.ClearChatConfig;
import me.LorroRio.ClearChat.commands.ClearChatCommand;
import me.LorroRio.ClearChat.commands.ConfigRlCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Null until onEnable runs, so other classes may use it only after the plugin is enabled.
	 */
	public static Main plugin;
	
	@Override
	public void onEnable() {

		plugin = this;
		
		// Start Config
		
		ClearChatConfig.onConfigLoad();
		
		
		
		Bukkit.getConsoleSender().sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
		Bukkit.getConsoleSender().sendMessage("§6ClearChat:");
		Bukkit.getConsoleSender().sendMessage(" §8- §7Author: §6ExampleDev");
		Bukkit.getConsoleSender().sendMessage( " §8- §7Version: §6" + this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage( " §8- §7Running on: §6" + Bukkit.getBukkitVersion());
		Bukkit.getConsoleSender().sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
		
		
		 // Enable Commands
		
        getCommand("clearchat").setExecutor(new ClearChatCommand());
        getCommand("cconfigrl").setExecutor(new ConfigRlCommand());
        
        // Enable Events
        
        PluginManager pm = Bukkit.getPluginManager();
        // This listener starts the update check when a player joins.
        pm.registerEvents(new PlayerJoin(), this);
		
	}

	@Override
	public void onDisable() {
		
	}
	
	
	
/**
 * Returns the same static field that onEnable sets.
 */
public static Main getPlugin() {
        
        return Main.plugin;
    }
	
}
