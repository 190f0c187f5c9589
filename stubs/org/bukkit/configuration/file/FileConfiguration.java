// Bukkit API stand-in: a configuration over the maps SnakeYAML reads; a dotted path walks nested sections.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	private final Map<?, ?> map;

	FileConfiguration(Map<?, ?> map) {
		this.map = map == null ? new HashMap<>() : map;
	}

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public FileConfiguration getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration((Map<?, ?>) value) : null;
	}

	/**
	 * deep is ignored: only top-level keys, sorted; Bukkit's getKeys(true) adds nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new TreeSet<>();
		for (Object key : map.keySet()) {
			keys.add(key.toString());
		}
		return keys;
	}
}
