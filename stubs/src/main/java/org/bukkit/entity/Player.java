// Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the stand-in server use.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private int health = 20, foodLevel = 20, fireTicks;
	private boolean allowFlight, op;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	public Server getServer() { return server; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }
	public PlayerInventory getInventory() { return inventory; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
	public void setHealth(int health) { this.health = health; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public void setFireTicks(int fireTicks) { this.fireTicks = fireTicks; }
	public void setOp(boolean op) { this.op = op; }
	public void teleport(Location to) { location = to; }

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	/** Without a permissions plug-in, ops have every permission and others none. */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	/**
	 * Walks from the eyes along the view (yaw 0 faces +z, pitch 90 looks down) through the flat
	 * world, stone below y 64: the first stone block within the distance, else the block at it.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		Location at = null;
		for (int step = 0; step <= maxDistance * 100 && (at == null || at.getY() >= 64); step++) {
			double d = step / 100.0;
			at = new Location(getWorld(), Math.floor(location.getX() + dx * d),
					Math.floor(location.getY() + 1.62 + dy * d), Math.floor(location.getZ() + dz * d));
		}
		return new Block(at);
	}

	@Override
	public String toString() {
		return name + " health " + health + " food " + foodLevel + " fire " + fireTicks + " flight " + allowFlight
				+ " at " + location + " holding " + inventory.getItemInHand().getType();
	}
}
