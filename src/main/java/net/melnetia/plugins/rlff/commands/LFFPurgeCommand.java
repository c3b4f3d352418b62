/*
 * Lets a sender with rlff.remove clear an online player's "lff_cooldown" entry. With no argument
 * it prints a help block. A name that matches no online player gets an error. A player with no
 * active cooldown gets LFF_NOCOOLDOWN. Otherwise both sides are told and the entry is removed.
 * Messages come from the static rLFF.config, so they are read only after the plugin has enabled.
 */
package net.melnetia.plugins.rlff.commands;

import net.melnetia.plugins.rlff.rLFF;
import net.melnetia.plugins.rlff.utils.Cooldowns;
import net.melnetia.plugins.rlff.utils.CoreConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LFFPurgeCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] arg) {
		if (sender.hasPermission("rlff.remove")) {
			if (arg.length < 1) {
				// substring(0, 40) needs STRAIGHT_LINE_DEFAULT to be at least 40 characters long,
				// or it throws StringIndexOutOfBoundsException.
				sender.sendMessage(CoreConfiguration.STRAIGHT_LINE_DEFAULT.substring(0, 40));
				sender.sendMessage(CoreConfiguration.GREEN + "\u00a7l" + CoreConfiguration.PLUGIN_NAME + " Help");
				sender.sendMessage(CoreConfiguration.STRAIGHT_LINE_DEFAULT.substring(0, 40));
				sender.sendMessage(CoreConfiguration.DARK_GRAY + "\u00bb " + CoreConfiguration.GREEN + "/" + label + " " + CoreConfiguration.DARK_GRAY + "- " + CoreConfiguration.GRAY + "Shows this help page!");
				sender.sendMessage(CoreConfiguration.DARK_GRAY + "\u00bb " + CoreConfiguration.GREEN + "/" + label + " reload " + CoreConfiguration.DARK_GRAY + "- " + CoreConfiguration.GRAY + "Reload the plugin configuration files!");
				sender.sendMessage(CoreConfiguration.DARK_GRAY + "\u00bb " + CoreConfiguration.GREEN + "/lffpurge <player>" + CoreConfiguration.DARK_GRAY + "- " + CoreConfiguration.GRAY + "Removes a LFF Cooldown from a player!");
				sender.sendMessage(CoreConfiguration.GRAY + "\u00a7o(" + CoreConfiguration.SPIGOT_LINK + "\u00a7o) by " + CoreConfiguration.AUTHOR);
				sender.sendMessage(CoreConfiguration.STRAIGHT_LINE_DEFAULT.substring(0, 40));
				// Returning false makes Bukkit also send the usage text from the command's plugin
				// description after this help block.
				return false;
			}
			// Bukkit.getPlayer searches only online players, so an offline name gives null.
			Player target = Bukkit.getPlayer(arg[0]);
			if (target == null) {
				sender.sendMessage(CoreConfiguration.GRAY + arg[0] + " \u00a7cis not online.");
				return true;
			}
			if (!Cooldowns.isOnCooldown("lff_cooldown", target)) {								
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', rLFF.config.getString("LFF_NOCOOLDOWN").replaceAll("%target%", target.getName())));
				return true;
			} else {
				// The two templates use different placeholders: %target% names the cleared player
				// for the sender, and %player% names the sender for the target.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', rLFF.config.getString("LFF_REMOVEDCOOLDOWN").replaceAll("%target%", target.getName())));
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', rLFF.config.getString("LFF_REMOVEDCOOLDOWN_TARGET").replaceAll("%player%", sender.getName())));
				Cooldowns.removeCooldown("lff_cooldown", target);
				return true;
			}

		}
		// Without rlff.remove the command returns false and sends no message of its own.
		return false;
	}
}
