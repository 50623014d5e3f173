package me.LorroRio.ClearChat.main;

import java.io.IOException;

import me.LorroRio.ClearChat.Utils.UpdateCheck;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		
		// Throws NullPointerException if the key is missing from the config.
		if(Main.plugin.getConfig().getString("getupdatenotify.status").equals("true")){
			
			if(e.getPlayer().hasPermission(Main.plugin.getConfig().getString("getupdatenotify.perm"))) {
				// The HTTP request runs on another thread, so a slow update service does not hold up the server.
				Bukkit.getScheduler().runTaskAsynchronously(Main.plugin, () -> {
				try {
					UpdateCheck.onPLUpdate(e.getPlayer());
					
					} catch (NumberFormatException | IOException e1) {
							
						e1.printStackTrace();
						
						}
				});
			}
			
		}
		
	}

}
