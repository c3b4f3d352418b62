// Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file over the bundled defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> defaults;
	private final Map<String, Object> values;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration(InputStream defaults, File file) {
		this.defaults = new Yaml().load(defaults);
		try {
			Map<String, Object> loaded = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
			this.values = loaded == null ? new LinkedHashMap<>() : loaded;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public String getString(String path) {
		// Dotted paths are not split into sections, as Bukkit splits them.
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		// A non-number gives 0 here, where Bukkit falls back to the default's number.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void save(File file) {
		Map<String, Object> all = new LinkedHashMap<>(options.copyDefaults ? defaults : Map.of());
		all.putAll(values);
		try {
			Files.createDirectories(file.getParentFile().toPath());
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(all));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
