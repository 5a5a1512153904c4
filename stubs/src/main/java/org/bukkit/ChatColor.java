// Stand-in for Bukkit's ChatColor: each colour is its section-sign code.
package org.bukkit;

public enum ChatColor {

	/**
	 * Only these twelve colours exist here, while Bukkit's ChatColor also has black, dark blue,
	 * dark aqua, yellow and the format codes.
	 */
	DARK_GREEN('2'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'),
	BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), WHITE('f');

	private final String code;

	ChatColor(char code) {
		this.code = "\u00A7" + code;
	}

	@Override
	public String toString() {
		return code;
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)\u00A7[0-9a-fk-or]", "");
	}
}
