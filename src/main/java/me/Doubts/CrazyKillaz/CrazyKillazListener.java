/*
 * Enforces the freeze and frenzy states that the command class keeps as static name lists,
 * checking them on every move and interact event. Moves by frozen players are cancelled, and
 * frenzied players' empty-hand clicks call down lightning.
 */
package me.Doubts.CrazyKillaz;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class CrazyKillazListener implements Listener{

	public static CrazyKillaz plugin;
	public CrazyKillazListener (CrazyKillaz instance){
		plugin = instance;
	}
	@EventHandler
	public void moveEvent(PlayerMoveEvent event){
		Player player = event.getPlayer();
		String playerName = player.getName();
		if (CrazyKillaz.frozenPlayers.contains(playerName)){
			event.setCancelled(true);				
		}
	}
	// Frenzied players clicking with an empty hand strike lightning at the targeted block
	@EventHandler
	public void hit(PlayerInteractEvent event){
		Player player = event.getPlayer();
		String playerName = player.getName();
		// Physical actions such as stepping on pressure plates are excluded, so only clicks can
		// trigger a strike.
		if (CrazyKillaz.frenzied.contains(playerName) && event.getAction() != Action.PHYSICAL){
			if (player.getInventory().getItemInHand().getTypeId() == Material.AIR.getId()){
				World world = player.getWorld();
				world.strikeLightning(player.getTargetBlock(null, 1000).getLocation());
			}
			
		}
	}
}
