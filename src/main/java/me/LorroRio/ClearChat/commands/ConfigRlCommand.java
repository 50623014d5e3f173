/*
 * Re-reads config.yml from disk for a sender holding the permission named in
 * configclearchatcommand.perm, and otherwise sends the no-permission message. The permission node
 * is read before the reload, so a changed node applies from the next call.
 */
package me.LorroRio.ClearChat.commands;

import me.LorroRio.ClearChat.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ConfigRlCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
			if(sender.hasPermission(Main.plugin.getConfig().getString("configclearchatcommand.perm"))){
				Main.plugin.reloadConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("system.prefix")) + ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("system.config.reloadmessage")));
			}else{//Perm Messages
			
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("system.prefix")) + ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("system.noPerm")));
				
			}
			// True in both branches, so Bukkit never prints the usage text for this command.
			return true;
	}

	
	
}
