// Stand-in for the Bukkit server's command sender; the console, the only other one, holds every permission.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	default boolean hasPermission(String permission) {
		return true;
	}

	default String getName() {
		return "CONSOLE";
	}
}
