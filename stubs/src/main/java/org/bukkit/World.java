// Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the stand-in server use.
package org.bukkit;

/** The one world, which reports on the server's console what strikes it; Player.getTargetBlock holds its flat ground. */
public class World {
	private final Server server;

	public World(Server server) {
		this.server = server;
	}

	public void strikeLightning(Location loc) {
		server.print("Lightning strikes at " + block(loc));
	}

	public void createExplosion(Location loc, float power) {
		server.print("Explosion of power " + power + " at " + block(loc));
	}

	private static String block(Location loc) {
		return loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ();
	}
}
