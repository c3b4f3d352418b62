/*
 * Holds shared chat text: colour prefixes built from the section sign, the plugin's name, command
 * and author, a link and a divider line.
 */
package net.melnetia.plugins.rlff.utils;

public class CoreConfiguration {

	public static final String GREEN = "\u00a7a";
	public static final String GRAY = "\u00a77";
	public static final String DARK_GRAY = "\u00a78";
	public static final String PLUGIN_NAME = "rLFF";
	public static final String COMMAND = "/rlff";
	public static final String AUTHOR = "melnetia";
	public static final String SPIGOT_LINK = "https://www.spigotmc.org/";
	/**
	 * Dark gray and then the strikethrough code, so the fifty dashes show as one solid rule.
	 */
	public static final String STRAIGHT_LINE_DEFAULT = DARK_GRAY + "\u00a7m" + "-".repeat(50);
}
