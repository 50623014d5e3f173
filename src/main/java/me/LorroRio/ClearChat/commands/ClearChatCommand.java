/*
 * Handles /clearchat: a sender holding the configured permission pushes 100 blank lines to each
 * online player without the bypass permission, then sends every online player the configured
 * announcement. Permission nodes and texts are read from the config on each call, so a config
 * reload takes effect without registering the executor again.
 */
package me.LorroRio.ClearChat.commands;

import me.LorroRio.ClearChat.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor  {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("clearchat")) {
			
			FileConfiguration config = Main.plugin.getConfig();
			//Check for permission
			if(!sender.hasPermission(config.getString("clearchatcommand.perm"))) {
				// Prefix and message are colour-translated separately and then joined, so & codes
				// in either one work.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("system.prefix")) + ChatColor.translateAlternateColorCodes('&', config.getString("system.noPerm")));
				// Returning true stops Bukkit from also printing the usage text after the
				// no-permission message.
				return true;
				
			}else{

				for(Player  all : Bukkit.getOnlinePlayers()){
		            if(!all.hasPermission(config.getString("clearchatbypass.perm"))) {
		                // Only the next statement is the loop body: 100 blank lines scroll earlier
		                // chat out of view.
		                for(int i = 0;i != 100;i++)
		                all.sendMessage(" ");
		            }
		            // Sent to everyone, bypass holders included. %prefix% is replaced before
		            // colour translation, so & codes inside the prefix are translated too, and
		            // %player% becomes the sender's name.
		            all.sendMessage
	                (ChatColor.translateAlternateColorCodes('&', config.getString("system.clearchatmessage").replace("%prefix%", config.getString("system.prefix")).replace("%player%", sender.getName())));
		        }
				return true;
				
				
			}

					}
		// Only another command gets here; false makes Bukkit show its usage from plugin.yml.
		return false;
	}

}
