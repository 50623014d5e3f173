// Stand-in for the Bukkit server's plug-in base class: plugin.yml, commands, and plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	/** Reads plugin.yml from the class path, creates the class it names and enables it, as a server does. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin enable() throws Exception {
		Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.description = new PluginDescriptionFile(yml);
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, command) ->
				plugin.commands.put(name, new Command(name, String.valueOf(command.get("usage")))));
		plugin.configFile = new File("plugins/" + plugin.description.getName(), "config.yml");
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		// Bukkit's getConfig also takes defaults from the jar's config.yml; here none are read.
		if (config == null) {
			config = new FileConfiguration();
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		getConfig().load(configFile);
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			// Writes the in-memory config; Bukkit instead copies the jar's bundled config.yml.
			saveConfig();
		}
	}
}
