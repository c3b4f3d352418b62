// Stand-in for a server's console start: loads the plugin that plugin.yml names; reads what players type.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		run(new File("."), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	public static void run(File root, BufferedReader in) throws Exception {
		Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(root, "plugins/" + name), ((Map<String, Object>) description.get("commands")).keySet());
		Bukkit.players.clear();
		Bukkit.getPluginManager().enablePlugin(plugin);
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			String[] args = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
			CommandSender sender = words[0].equals("console") ? Bukkit.console : Bukkit.players.get(words[0]);
			Command command = words.length > 1 ? plugin.getCommand(words[1].substring(1)) : null;
			if (words[0].equals("join") && words.length > 1) {
				Bukkit.players.put(words[1], new Player(words[1], Set.of(args)));
			} else if (sender == null || command == null) {
				System.out.println("Unknown line: " + line);
			} else {
				try {
					// The return value is ignored, whereas Bukkit prints the command's usage when
					// an executor returns false, and no plugin.yml permission is checked first.
					command.getExecutor().onCommand(sender, command, words[1].substring(1), args);
				} catch (RuntimeException e) {
					sender.sendMessage("An internal error occurred while attempting to perform this command");
					e.printStackTrace();
				}
			}
		}
		Bukkit.getPluginManager().disablePlugin(plugin);
	}
}
