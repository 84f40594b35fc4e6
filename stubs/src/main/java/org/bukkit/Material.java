// Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the stand-in server use.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() { return id; }
}
