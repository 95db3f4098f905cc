// Stand-in for Bukkit: a plug-in and its config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private File file;
	private Map<String, Object> defaults;
	private Config config;

	public void init(File file, Map<String, Object> defaults) throws IOException {
		this.file = file;
		this.defaults = defaults;
		config = new Config();
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return file.getParentFile();
	}

	public Config getConfig() {
		return config;
	}

	public void saveConfig() {
		write(config.values);
	}

	/**
	 * Re-dumps the loaded YAML map, so the packed config.yml loses its comments and layout, unlike
	 * Bukkit, which copies the file's bytes.
	 */
	public void saveDefaultConfig() {
		if (!file.exists()) {
			write(defaults);
		}
	}

	private void write(Map<String, Object> map) {
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml().dump(map).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public class Config {
		private final Map<String, Object> values = new LinkedHashMap<>();

		Config() throws IOException {
			if (file.exists()) {
				try (InputStream in = new FileInputStream(file)) {
					values.putAll(new Yaml().load(in));
				}
			}
		}

		public Config options() {
			return this;
		}

		public Config copyDefaults(boolean value) {
			if (value) {
				defaults.forEach(values::putIfAbsent);
			}
			return this;
		}

		private List list(String path) {
			return new ArrayList<>((List) values.getOrDefault(path, defaults.getOrDefault(path, new ArrayList<>())));
		}

		/**
		 * Entries are cast, not converted, so a string stays a String, unlike Bukkit, which parses
		 * it to an integer.
		 */
		public List<Integer> getIntegerList(String path) {
			return list(path);
		}

		public List<String> getStringList(String path) {
			return list(path);
		}

		public void set(String path, Object value) {
			values.put(path, value);
		}
	}
}
