// Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the stand-in server use.
package org.bukkit.event.block;

/** How a player interacted: a click, or stepping on something such as a pressure plate. */
public enum Action {
	LEFT_CLICK_AIR, PHYSICAL
}
