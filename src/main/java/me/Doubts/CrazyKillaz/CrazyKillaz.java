/*
 * Handles every "ck" chat command a player can run. It dispatches on the command label to heal,
 * feed, starve, beat, kill, burn, extinguish, smite, explode, strip, launch, freeze, or toggle
 * flight and frenzy, and each command is gated by a matching "ck." permission. Non-player senders
 * are turned away before any label is checked. Freeze and frenzy only flip a player's name in one
 * of two static lists, and the listener registered in onEnable reads those same lists on each move
 * and click. Most commands take an optional or required target name as the single argument and
 * reply to both the sender and the target.
 */
package me.Doubts.CrazyKillaz;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CrazyKillaz extends JavaPlugin{
	public static CrazyKillaz plugin;
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Chat prefix put before most replies. It ends on dark aqua, so text appended after it takes
	 * that colour unless a later colour code overrides it, as the red in the ckbeat usage message
	 * does.
	 */
	String Pre = ChatColor.GREEN + "[" + ChatColor.BLUE + "CrazyKillaz" + ChatColor.GREEN + "]" + ChatColor.DARK_AQUA;
	public boolean trapped = false;
	public boolean froze = false;
	/**
	 * Built during field initialisation with this instance, so it exists before onEnable registers
	 * it. Constructing it also overwrites the listener's static plugin reference.
	 */
	public final CrazyKillazListener listener = new CrazyKillazListener(this);
	/**
	 * Holds player names rather than Player objects, so membership is looked up by getName() here
	 * and in the listener. The list is static and shared across both classes.
	 */
	public static ArrayList<String> frozenPlayers = new ArrayList<String>();
	/**
	 * Names of players with frenzy mode on, toggled by switchFrenzy and read by the listener's
	 * click handler.
	 */
	public static ArrayList<String> frenzied = new ArrayList<String>();
	public void onDisable()
	{
		PluginDescriptionFile pdf = this.getDescription();
		this.logger.info(pdf.getName() + " Has Been Disabled!");
	}
	
	
	public void onEnable()
	{
		PluginDescriptionFile pdf = this.getDescription();
		this.logger.info(pdf.getName() + " Version " + pdf.getVersion() + " Has Been Enabled!");
	    PluginManager pm = this.getServer().getPluginManager();
	    // Without this registration the frozen and frenzied lists would still change, but no move
	    // or click would react to them.
	    pm.registerEvents(this.listener, this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args)
	{
		// Checked before the cast below, since every branch needs a Player to act on and to send
		// replies to.
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return false;
		}
		Player player = (Player) sender;
		// Labels are compared case-insensitively, and a label that matches nothing falls through
		// every branch to the final return.
		if (commandlabel.equalsIgnoreCase("ck") || (commandlabel.equalsIgnoreCase("ckhelp"))){
			if (player.hasPermission("ck.help")){
				player.sendMessage(ChatColor.GOLD + "CrazyKillaz Help Version 1.0");
				player.sendMessage(ChatColor.AQUA + "[Required] (Optional)");
				player.sendMessage(ChatColor.GOLD + "/ckinfo  Tells you info about the plugin");
				player.sendMessage(ChatColor.AQUA + "/ckheal (Player)  Heals the player to full health!");
				player.sendMessage(ChatColor.GOLD + "/ckbeat [Player]  Beats the player to half a heart!"); 
				player.sendMessage(ChatColor.AQUA + "/ckfly (Player) Allows the player to fly!");
				player.sendMessage(ChatColor.GOLD + "/ckstarve [Player] Starves the player!");
				player.sendMessage(ChatColor.AQUA + "/ckfeed (Player) Feeds the player!");
				player.sendMessage(ChatColor.GOLD + "/ckkill [Player] Kills a player, The easy way!");
				player.sendMessage(ChatColor.AQUA + "/cksmite [Player] Smites the player with lightning!");
				player.sendMessage(ChatColor.GOLD + "/ckburn [Player] (Seconds) Burns a player for 5 (If you didn't clearify how many seconds) seconds!");
				player.sendMessage(ChatColor.AQUA + "/ckext (Player) Extinguish the player!");				 
				player.sendMessage(ChatColor.GOLD + "/ckexplode [Player] Make a player explode!!");
				player.sendMessage(ChatColor.AQUA + "/ckfreeze [Player] Freeze a player so they can't move!");
				player.sendMessage(ChatColor.GOLD + "/cklaunch [Player] Launch a player 200 blocks higher than they were!");
				player.sendMessage(ChatColor.AQUA + "/ckfrenzy  Enable frenzy mode (Strikes lightning everywhere you click)");
			}
			else{
				player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
			}
		}
		else if (commandlabel.equalsIgnoreCase("ckheal")){
			if (player.hasPermission("ck.heal")){
				// No argument acts on the sender and one argument acts on the named online player.
				// More than one argument does nothing and sends no reply.
				if (args.length == 0){
					player.setHealth(20);
					player.sendMessage(Pre + " You have been healed!");
				}
				else if (args.length == 1){
					Player targetplayer = player.getServer().getPlayer(args[0]);
					if (targetplayer != null){
						String tPlayerName = targetplayer.getName();
						targetplayer.setHealth(20);
						targetplayer.sendMessage(Pre + " You have been healed!");
						player.sendMessage(Pre + " " + tPlayerName + " has been healed!");
					}
					else{
						player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
					}
				}
			}
			else{
				player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
			}
		}
		else if (commandlabel.equalsIgnoreCase("ckinfo")){
			if (player.hasPermission("ck.info")){
				player.sendMessage(ChatColor.GOLD + "CrazyKillaz Info");
				player.sendMessage(ChatColor.AQUA + "Author: SampleAuthor");
				player.sendMessage(ChatColor.GOLD + "Version: 0.1");
				player.sendMessage(ChatColor.AQUA + "/ck for command help");
			}
			else{
				player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
			}
		}
		else if (commandlabel.equalsIgnoreCase("ckbeat")){
			if (player.hasPermission("ck.beat")){	
				if (args.length == 0){
					player.sendMessage(Pre + "" + ChatColor.RED + "Command used incorrectly. Type /ck for help!");
				}
				else if (args.length == 1){
					Player targetplayer = player.getServer().getPlayer(args[0]);
					if (targetplayer == null){
						player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
						return false;
					}
					String tPlayerName = targetplayer.getName();
					targetplayer.sendMessage(Pre + " You were beaten!");
					// Leaves the target with one health point rather than zero, so unlike ckkill
					// the target survives.
					targetplayer.setHealth(1);
					player.sendMessage(Pre + " " + tPlayerName + " has been beaten!");
				}
				else{
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
				}
				
			}
					
			else{
				player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
			}
		}
		else if (commandlabel.equalsIgnoreCase("ckstarve")){
			if (player.hasPermission("ck.starve")){
			
				if (args.length == 0){
					player.sendMessage(ChatColor.RED + "Command used incorrectly. Type /ck for help!");
				}
				else if (args.length == 1){
					Player targetplayer = player.getServer().getPlayer(args[0]);
					if (targetplayer == null){
						player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
						return false;
					}
					String tPlayerName = targetplayer.getName();
					targetplayer.sendMessage(Pre + " You were starved!");
					// Zero is the bottom of the food bar, the reverse of the 20 that ckfeed sets.
					targetplayer.setFoodLevel(0);
					player.sendMessage(Pre + " " + tPlayerName + " has been starved!");
					
				}
				else{
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
				}
				
			}
			else{
				player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
			}
		}
		else if (commandlabel.equalsIgnoreCase("ckfeed")){
			if (player.hasPermission("ck.feed")){
				if (args.length == 0){
					player.setFoodLevel(20);
					player.sendMessage(Pre + " You were fed!");
				}
				else if (args.length == 1){
					Player targetplayer = player.getServer().getPlayer(args[0]);
					if (targetplayer == null){
						player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
						return false;
					}
					String tPlayerName = targetplayer.getName();
					targetplayer.setFoodLevel(20);
					targetplayer.sendMessage(Pre + " You were fed!");
					player.sendMessage(Pre + " " + tPlayerName + " has been fed!");
				
				}
				else{
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
				}
			}
			else{
				player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
			}
		}
		else if (commandlabel.equalsIgnoreCase("ckfly")){
			if (player.hasPermission("ck.fly")){
				
				if (args.length == 0){
					// Flips the sender's own flight permission, so running the command twice
					// returns it to where it started.
					if (player.getAllowFlight() == false){
						player.setAllowFlight(true);
						player.sendMessage(Pre + " Flying has been enabled!");
					}
					
					else if (player.getAllowFlight() == true){
						player.setAllowFlight(false);
						player.sendMessage(Pre + " Flying has been disabled!");
					}
					else{
						player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
					}
				}
				else if (args.length == 1){
					Player targetplayer = player.getServer().getPlayer(args[0]);
					if (targetplayer == null){
						player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
						return false;
					}
					String tPlayerName = targetplayer.getName();				
						if (targetplayer.getAllowFlight() == false){
							targetplayer.setAllowFlight(true);
							player.sendMessage(Pre + " Flying has been enabled for " + tPlayerName + "!");
							targetplayer.sendMessage(Pre + " Flying has been enabled!");
						}
						else if (targetplayer.getAllowFlight() == true){
							targetplayer.setAllowFlight(false);
							targetplayer.sendMessage(Pre + " Flying has been disabled!");
							player.sendMessage(Pre + " Flying disabled for " + tPlayerName + "!");
						}
					else {
						player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
					}
				}
			}
			else{
				player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
			}
		}
		else if (commandlabel.equalsIgnoreCase("ckkill")){
			if (player.hasPermission("ck.kill")){
				
				if (args.length == 0){
					player.sendMessage(ChatColor.RED + "Command used incorrectly. Type /ck for help!");
				}
				else if (args.length == 1){
					Player targetplayer = player.getServer().getPlayer(args[0]);
					if (targetplayer == null){
						player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
						return false;
					}
					String tPlayerName = targetplayer.getName();
					targetplayer.setHealth(0);
					targetplayer.sendMessage(Pre + " You were killed!");
					player.sendMessage(Pre + " " + tPlayerName + " has been killed!");
				}
				else{
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
				}
			}
			else{
				player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
			}
		}
		else if (commandlabel.equalsIgnoreCase("ckburn")){
			if (player.hasPermission("ck.burn")){
				// The target is looked up before the argument count is checked, and the ternary
				// guards args[0] so zero arguments give a null target instead of an index error.
				// The branches below then test zero arguments first, then an unknown player, then
				// one or two arguments.
				Player targetplayer = args.length > 0 ? player.getServer().getPlayer(args[0]) : null;
				String tPlayerName = targetplayer != null ? targetplayer.getName() : null;
				
				if (args.length == 0){
					player.sendMessage(ChatColor.RED + "Command used incorrectly. Type /ck for help!");
				}
				else if (targetplayer == null){
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
				}
				else if (args.length == 1){
					targetplayer.sendMessage(Pre + " You have been burned!");
					// Fire ticks run at 20 per second, so 100 ticks gives the 5 seconds the reply
					// reports.
					targetplayer.setFireTicks(100);
					player.sendMessage(Pre + " " + tPlayerName + " has been burned for 5 seconds!");

				}
				else if (args.length == 2){
					// Stays 0 when args[1] is not a whole number. For example, "/ckburn Steve abc"
					// reports 0 seconds and sets 0 fire ticks, which ends any fire the target
					// already had.
					int time = 0;
					try{
					time = Integer.parseInt(args[1]);
					}
					catch(Exception e){
						
					}
					player.sendMessage(Pre + " " + tPlayerName + " has been burned for " + time + " seconds");
					// Converts seconds to ticks, so "/ckburn Steve 3" gives 3 * 20 = 60 ticks.
					targetplayer.setFireTicks(time * 20);
				}
				else {
						// Reached only with three or more arguments, since zero arguments, an
						// unknown player, one argument and two arguments are all handled above.
						player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");

					}
			}
			else{
				player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
			}
		}
	else if (commandlabel.equalsIgnoreCase("ckext")){
		if (player.hasPermission("ck.ext")){
			if (args.length == 0){
				// Zero fire ticks ends burning at once, the same call the one-argument branch
				// makes for another player.
				player.setFireTicks(0);
				player.sendMessage(Pre + " You have been extinguished!");
			}
			else if (args.length == 1){
				Player targetplayer = player.getServer().getPlayer(args[0]);
				if (targetplayer == null){
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
					return false;
				}
				String tPlayerName = targetplayer.getName();
				targetplayer.setFireTicks(0);
				targetplayer.sendMessage(Pre + " You have been extinguished!");
				player.sendMessage(Pre + " " + tPlayerName + " has been extinguished!");
				
			}
			else {
				player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
			}
		}
		else {
			player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
		}
	}
	else if (commandlabel.equalsIgnoreCase("cksmite")){	
		if (player.hasPermission("ck.smite")){			
			Player targetplayer = args.length > 0 ? player.getServer().getPlayer(args[0]) : null;
			String tPlayerName = targetplayer != null ? targetplayer.getName() : null;
			if (args.length == 0){
				player.sendMessage(ChatColor.RED + "Command used incorrectly! Type /ck for help!");
			}
			else if (targetplayer == null){
				player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
			}
			else if (args.length == 1){
				player.sendMessage(Pre + " " + tPlayerName + " has been smited!");
				World world = targetplayer.getLocation().getWorld();
				targetplayer.sendMessage(ChatColor.RED + "You have been smited!");
				// Coordinates are floored to whole block numbers, so the bolt lands on the block
				// corner at the player's position. For example, X 10.7 becomes 10 and X -0.3
				// becomes -1.
				int pX = targetplayer.getLocation().getBlockX();
				int pY = targetplayer.getLocation().getBlockY();
				int pZ = targetplayer.getLocation().getBlockZ();
				
				world.strikeLightning(new Location(targetplayer.getWorld(), pX, pY, pZ));
			}
			else {
				player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
			}
		}
	
		else {
			player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
		}
	}
	else if (commandlabel.equalsIgnoreCase("ckexplode")){
		if (player.hasPermission("ck.explode")){
			if (args.length == 0){
				player.sendMessage(ChatColor.RED + "Command used incorrectly! Type /ck for help!");
			}
			else if (args.length == 1){
				Player targetplayer = player.getServer().getPlayer(args[0]);
				if (targetplayer == null){
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
					return false;
				}
				String tPlayerName = targetplayer.getName();
				// Sent to everyone on the server, unlike the other commands, which reply only to
				// the sender and the target.
				player.getServer().broadcastMessage(Pre + " " + tPlayerName + " exploded!");
				int px = targetplayer.getLocation().getBlockX();
				int py = targetplayer.getLocation().getBlockY();
				int pz = targetplayer.getLocation().getBlockZ();
				World world = targetplayer.getLocation().getWorld();
				// Zero power keeps the explosion at its smallest size, and the target is then
				// killed outright by setHealth(0).
				world.createExplosion(new Location(world, px, py, pz), 0.0f);
				targetplayer.setHealth(0);
				targetplayer.sendMessage(Pre + " You randomly exploded!");
			}
			else {
				player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND");
			}
		}
	
		else {
			player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
		}
	}
	else if (commandlabel.equalsIgnoreCase("ckstrip")){
		if (player.hasPermission("ck.strip")){
			if (args.length == 0){
				player.sendMessage(ChatColor.RED + "Command used incorrectly! Type /ck for help!");
			}
			else if (args.length == 1){
				Player targetplayer = player.getServer().getPlayer(args[0]);
				if (targetplayer == null){
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
					return false;
				}
				targetplayer.sendMessage(Pre + " You were striped of your items!");
				// The sender gets no confirmation here, and two or more arguments skip both the
				// message and the clearing.
				targetplayer.getInventory().clear();
			}
		}
	
		else {
			player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
		}
	}
	else if (commandlabel.equalsIgnoreCase("ckfreeze")){
		if (player.hasPermission("ck.freeze")){
			if (args.length == 0){
				player.sendMessage(ChatColor.RED + "Command used incorrectly! Type /ck for help!");
			}
			else if (args.length == 1){
				Player target = player.getServer().getPlayer(args[0]);
				if (target == null){
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
					return false;
				}
				// The frozen state is read before switchFrozen flips it, so the message describes
				// the change about to happen. Swapping these two steps would send the opposite
				// message.
				if (isFrozen(target)){
					target.sendMessage(Pre + " You are no longer frozen!");
				}
				else target.sendMessage(Pre + " You were frozen!");
				switchFrozen(target);
			}
		}
	
		else {
			player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
		}
	}
	else if (commandlabel.equalsIgnoreCase("cklaunch")){
		if (player.hasPermission("ck.launch")){
			if (args.length == 0){
				player.sendMessage(ChatColor.RED + "Command used incorrectly! Type /ck for help!");
			}
			else if (args.length == 1){
				Player target = player.getServer().getPlayer(args[0]);
				if (target == null){
					player.sendMessage(ChatColor.RED + "PLAYER WAS NOT FOUND!");
					return false;
				}
				target.sendMessage(Pre + " You have been launched!");
				Location loc = target.getLocation();
				// Keeps X, Z, yaw and pitch and adds 200 to Y. A target at Y 64 therefore lands at
				// Y 264, still facing the same way.
				target.teleport(new Location(loc.getWorld(), loc.getX(), loc.getY() + 200, loc.getZ(), loc.getYaw(), loc.getPitch()));
			}
		}
	
		else {
			player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
		}
	}
	else if (commandlabel.equalsIgnoreCase("ckfrenzy")){
		if (player.hasPermission("ck.frenzy")){
			if (args.length == 0){
			
				// Frenzy acts only on the sender, and any argument is refused with the message
				// below.
				switchFrenzy(player);
			
			}
			else {
				player.sendMessage(ChatColor.RED + "Command used incorrectly. Due to the overpoweredness of this command, only people with permission to use it can have it enabled. Sorry.");
			}
		}
	
		else {
			player.sendMessage(ChatColor.RED + "Y U NO HAZ PERMIZZION");
		}
	}	
	// Every path returns false, both the successful commands that reach here and the early exits
	// above for an unknown player.
	return false;
}
	/**
	 * True when the player's name is in the shared frozen list, so matching is by name alone.
	 */
	public boolean isFrozen(Player player){
		String playerName = player.getName();
		if (frozenPlayers.contains(playerName)){
			return true;
		}
		else return false;
	}
	/**
	 * Adds the name when it is absent and removes it when present, so repeated calls alternate.
	 * The list never gets the same name twice through this method.
	 */
	public void switchFrozen(Player player){
		String playerName = player.getName();
		if (frozenPlayers.contains(playerName)){
			frozenPlayers.remove(playerName);
		}
		else if (!frozenPlayers.contains(playerName)){
			frozenPlayers.add(playerName);
		}
	}
	/**
	 * Uses the same toggle as switchFrozen on the frenzy list, and also tells the player the new
	 * state.
	 */
	public void switchFrenzy(Player player){
		String playerName = player.getName();
		if (frenzied.contains(playerName)){
			frenzied.remove(playerName);
			player.sendMessage(Pre + " Frenzy mode has been: disabled");
		}
		else if (!frenzied.contains(playerName)){
			frenzied.add(playerName);
			player.sendMessage(Pre + " Frenzy mode has been: enabled");
		}
	}
}
