// Stand-in for the Bukkit server's entry point: its online players, its console and its plugin manager.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static final Map<String, Player> players = new LinkedHashMap<>();
	static final CommandSender console = new CommandSender("console", null);
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Player getPlayer(String name) {
		Player found = null;
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			} else if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				// This stub keeps the first prefix match added, while Bukkit picks the name
				// closest in length.
				found = player;
			}
		}
		return found;
	}

	public static void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}
}
