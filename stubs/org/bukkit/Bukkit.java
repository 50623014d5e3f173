// Stand-in for the Bukkit server, which no registry here serves: only what the plug-in calls, and its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static final CommandSender console = message -> System.out.println(message);
	private static PluginManager pluginManager;

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static String getBukkitVersion() {
		// A fixed string here, unlike Bukkit, which gives the running server's version.
		return "stand-in";
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return new BukkitScheduler();
	}

	/**
	 * Enables the plug-in that plugin.yml names, then reads console lines until "stop" or the end of
	 * input: "join <name> [permission ...]" and "<name> /<command> [args ...]", name or "console";
	 * then waits for async tasks.
	 */
	public static void main(String[] args) throws Exception {
		players.clear();
		pluginManager = new PluginManager();
		JavaPlugin plugin = JavaPlugin.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			CommandSender player = words[0].equals("console") ? console : players.get(words[0]);
			Command command = words.length > 1 && words[1].startsWith("/") ? plugin.getCommand(words[1].substring(1)) : null;
			if (words[0].equals("join") && words.length > 1) {
				Player joined = new Player(words[1], Arrays.asList(words).subList(2, words.length));
				players.put(joined.getName(), joined);
				pluginManager.callEvent(new PlayerJoinEvent(joined));
			} else if (player != null && command != null) {
				command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else {
				System.out.println("Unknown console line: " + line);
			}
		}
		ForkJoinPool.commonPool().awaitQuiescence(1, TimeUnit.MINUTES);
		plugin.onDisable();
	}
}
