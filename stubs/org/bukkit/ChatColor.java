// Stand-in for Bukkit's ChatColor: turns alternate colour codes into the section sign's.
package org.bukkit;

public final class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++) {
			if (text[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(text[i + 1]) > -1) {
				text[i] = '\u00a7';
			}
		}
		return new String(text);
	}
}
