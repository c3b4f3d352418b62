/*
 * Plugin entry point. onEnable loads the config into the static field that both command classes
 * read, writes it to disk, binds the three commands and creates the "lff_cooldown" timer. The
 * plugin also handles /rlff itself: it shows a help block, reloads by disabling and re-enabling
 * itself, or shows a credits page.
 */
package net.melnetia.plugins.rlff;

import java.io.File;

import net.melnetia.plugins.rlff.commands.LFFCommand;
import net.melnetia.plugins.rlff.commands.LFFPurgeCommand;
import net.melnetia.plugins.rlff.utils.Cooldowns;
import net.melnetia.plugins.rlff.utils.CoreConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class rLFF extends JavaPlugin implements Listener {

	/**
	 * Static so the command classes can read rLFF.config without a plugin reference. It is null
	 * until onEnable runs.
	 */
	public static FileConfiguration config;
	public static File conf;

	@Override
	public void onEnable() {
		System.out.println("Plugin Successfully ENABLED!");
		config = this.getConfig();
		// copyDefaults(true) merges the bundled default values into the loaded config, so keys
		// missing from the user's file still resolve in getString and getInt.
		config.options().copyDefaults(true);
		conf = new File(this.getDataFolder(), "config.yml");
		// Writes the merged config, defaults included, to config.yml in the data folder.
		saveConfig();
		saveDefaultConfig();
		registerCommands();
		registerCooldowns();
	}

	@Override
	public void onDisable() {
		System.out.println("Plugin Successfully Disabled! BYE!");
	}

	private void registerCooldowns() {
		Cooldowns.createCooldown("lff_cooldown");
	}
	private void registerCommands() {
		// getCommand returns null for a name not declared in the plugin description, so each of
		// these three names must be declared there.
		getCommand("lff").setExecutor(new LFFCommand());
		getCommand("lffpurge").setExecutor(new LFFPurgeCommand());
		// Passing this routes /rlff to the onCommand method below.
		getCommand("rlff").setExecutor(this);
	}

	public FileConfigurationOptions getFileConfigurationOptions() {
		return getConfig().options();	
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] arg) {
		// The name check keeps this handler to /rlff even though it is inherited from JavaPlugin.
		if (command.getName().equalsIgnoreCase("rlff")) {
			if (sender.hasPermission("rlff.reload")) {
				if (arg.length < 1) {
					sender.sendMessage(CoreConfiguration.STRAIGHT_LINE_DEFAULT.substring(0, 40));
					sender.sendMessage(CoreConfiguration.GREEN + "\u00a7l" + CoreConfiguration.PLUGIN_NAME + " Help");
					sender.sendMessage(CoreConfiguration.STRAIGHT_LINE_DEFAULT.substring(0, 40));
					sender.sendMessage(CoreConfiguration.DARK_GRAY + "\u00bb " + CoreConfiguration.GREEN + "/" + label + " " + CoreConfiguration.DARK_GRAY + "- " + CoreConfiguration.GRAY + "Shows this help page!");
					sender.sendMessage(CoreConfiguration.DARK_GRAY + "\u00bb " + CoreConfiguration.GREEN + "/" + label + " reload " + CoreConfiguration.DARK_GRAY + "- " + CoreConfiguration.GRAY + "Reload the plugin configuration files!");
					sender.sendMessage(CoreConfiguration.DARK_GRAY + "\u00bb " + CoreConfiguration.GREEN + "/lffpurge <player>" + CoreConfiguration.DARK_GRAY + "- " + CoreConfiguration.GRAY + "Removes a LFF Cooldown from a player!");
					sender.sendMessage(CoreConfiguration.GRAY + "\u00a7o(" + CoreConfiguration.SPIGOT_LINK + "\u00a7o) by " + CoreConfiguration.AUTHOR);
					sender.sendMessage(CoreConfiguration.STRAIGHT_LINE_DEFAULT.substring(0, 40));
					return false;
				}
				// equals is case-sensitive, so "Reload" falls through to the credits page.
				if (arg[0].equals("reload")) {
					// Disable, reload, then enable: reloadConfig re-reads the file from disk
					// before onEnable runs again, so getConfig there returns the fresh values and
					// the static config is reassigned. The lookup by name requires the plugin to
					// be registered as "rLFF".
					Bukkit.getPluginManager().disablePlugin(this);
					Bukkit.getPluginManager().getPlugin("rLFF").reloadConfig();
					Bukkit.getPluginManager().enablePlugin(this);
					sender.sendMessage(CoreConfiguration.GREEN+"\u00a7l"+CoreConfiguration.PLUGIN_NAME+" "+CoreConfiguration.DARK_GRAY+"\u00bb"+" "+CoreConfiguration.GRAY+"This "+CoreConfiguration.GREEN+"\u00a7lPLUGIN "+CoreConfiguration.GRAY+"has been "+CoreConfiguration.GREEN+"\u00a7lRELOADED"+CoreConfiguration.GRAY+'!');
					return false;
				} else {
					// The embedded \n characters split this single message into several chat
					// lines.
					sender.sendMessage(CoreConfiguration.GREEN+CoreConfiguration.PLUGIN_NAME+CoreConfiguration.DARK_GRAY+"\u00bb"+CoreConfiguration.GREEN+"\u00a7l CREATED"+CoreConfiguration.GRAY+" by"+CoreConfiguration.GREEN+" \u00a7l"+CoreConfiguration.AUTHOR+CoreConfiguration.GRAY+"\n"+CoreConfiguration.SPIGOT_LINK+"\n"+CoreConfiguration.DARK_GRAY+"\u00bb "+ CoreConfiguration.GREEN + CoreConfiguration.COMMAND + CoreConfiguration.DARK_GRAY +" - "+CoreConfiguration.GRAY+"Shows this page!\n"+CoreConfiguration.DARK_GRAY+"\u00bb "+CoreConfiguration.GREEN + CoreConfiguration.COMMAND + " reload"+CoreConfiguration.DARK_GRAY+" - "+CoreConfiguration.GRAY+"Reloads the plugin configuration file!");
					return false;
				}
			}
		}
		// Without rlff.reload, or for any other command name, it returns false and sends no
		// message.
		return false;
	}
}
