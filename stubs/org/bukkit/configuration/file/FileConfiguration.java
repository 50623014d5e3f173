// Stand-in for the Bukkit server's YAML configuration: values under dotted paths, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/** The value at the dotted path, else its default. */
	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		value = value == null ? defaults.get(path) : value;
		return value == null ? null : value.toString();
	}

	/** Replaces the values with those of the file, if there is one. */
	public void load(File file) {
		try {
			// A missing file gives empty values here; Bukkit's load(File) throws
			// FileNotFoundException.
			Map<String, Object> tree = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), UTF_8)) : null;
			values = tree == null ? new LinkedHashMap<>() : tree;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the values as YAML; with copyDefaults on, the defaults of missing keys join the values first. */
	@SuppressWarnings("unchecked")
	public void save(File file) {
		if (copyDefaults) {
			defaults.forEach((path, value) -> {
				Map<String, Object> node = values;
				String[] keys = path.split("\\.");
				for (int i = 0; i < keys.length - 1; i++) {
					node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
				}
				node.putIfAbsent(keys[keys.length - 1], value);
			});
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.createDirectories(file.toPath().getParent());
			Files.write(file.toPath(), new Yaml(options).dump(values).getBytes(UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
