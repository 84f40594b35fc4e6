// Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the stand-in server use.
package org.bukkit.inventory;

import org.bukkit.Material;

/** Only the hand: an empty hand holds an AIR stack. */
public class PlayerInventory {
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }

	public void clear() {
		itemInHand = new ItemStack(Material.AIR);
	}
}
