// Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the stand-in server use.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
