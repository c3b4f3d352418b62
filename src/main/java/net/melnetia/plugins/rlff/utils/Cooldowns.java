package net.melnetia.plugins.rlff.utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Cooldowns {

	// Each named cooldown maps a player's name to the time, in milliseconds, that it ends.
	private static final Map<String, Map<String, Long>> cooldowns = new HashMap<>();

	public static void createCooldown(String name) {
		// Called again on every reload, so running cooldowns are kept.
		cooldowns.putIfAbsent(name, new HashMap<>());
	}

	public static void addCooldown(String name, Player player, int seconds) {
		cooldowns.get(name).put(player.getName(), System.currentTimeMillis() + seconds * 1000L);
	}

	public static boolean isOnCooldown(String name, Player player) {
		return getCooldownForPlayerInt(name, player) > 0;
	}

	public static int getCooldownForPlayerInt(String name, Player player) {
		// Whole seconds left, rounded up, and 0 once it has run out.
		Long end = cooldowns.get(name).get(player.getName());
		return end == null ? 0 : (int) Math.max(0, (end - System.currentTimeMillis() + 999) / 1000);
	}

	public static void removeCooldown(String name, Player player) {
		cooldowns.get(name).remove(player.getName());
	}
}
