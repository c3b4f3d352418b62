/*
 * Lets a player announce to the whole server, limited by the shared "lff_cooldown" timer that rLFF
 * creates on enable and LFFPurgeCommand can clear. Non-players are refused. A player still on
 * cooldown gets the LFF_COOLDOWN text. Otherwise the LFF_MESSAGE announcement is broadcast between
 * two divider lines, the cooldown is started from LFF_TIME, and the sender gets a confirmation.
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

public class LFFCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] arg) {
		// The cast below and the per-player cooldown both need a Player, so the console and
		// command blocks stop here.
		if (!(sender instanceof Player)) {
			sender.sendMessage("\u00a7cOnly players can use /" + label + ".");
			return true;
		}
		Player p = (Player) sender;
			if (Cooldowns.isOnCooldown("lff_cooldown", p)) {			
				// The remaining value is integer-divided by 60 for %cooldown%, so 150 shows as 2
				// and anything under 60 shows as 0.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', rLFF.config.getString("LFF_COOLDOWN").replaceAll("%cooldown%", Cooldowns.getCooldownForPlayerInt("lff_cooldown", p)/60+"")));
				return true;
			} else {		
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',CoreConfiguration.DARK_GRAY+"&m-|-----------------------------|-"));
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',rLFF.config.getString("LFF_MESSAGE").replaceAll("%player%", p.getName())));
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',CoreConfiguration.DARK_GRAY+"&m-|-----------------------------|-"));
				// LFF_TIME is read from the config on each use. The cooldown is set before the
				// confirmation reads it back for %cooldown%, so the sender sees the timer that was
				// just started.
				Cooldowns.addCooldown("lff_cooldown", p, rLFF.config.getInt("LFF_TIME"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', rLFF.config.getString("LFF_ANNOUNCED").replaceAll("%cooldown%", Cooldowns.getCooldownForPlayerInt("lff_cooldown", p)/60+"")));
				return true;
			}
	}

}
