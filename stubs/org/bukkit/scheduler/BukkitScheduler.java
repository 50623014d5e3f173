// Stand-in for the Bukkit server's scheduler: async tasks run on the common pool.
package org.bukkit.scheduler;

import java.util.concurrent.ForkJoinPool;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		ForkJoinPool.commonPool().execute(task);
	}
}
