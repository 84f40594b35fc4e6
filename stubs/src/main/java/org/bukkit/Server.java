// Stand-in for a Bukkit server and its API, which no registry here serves: a console that loads the
// plug-in named in plugin.yml, enables it, and hands it the commands and moves of the players typed in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Lines it takes: "join NAME", "op NAME", "give NAME" (a stone to hold), "NAME /LABEL ARGS...",
 * "NAME move X Y Z YAW PITCH", "NAME click", "list", and "stop" (or the end of input).
 */
public class Server {
	private final PrintStream out;
	private final World world = new World(this);
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();

	public Server(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		new Server(System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(BufferedReader in) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		// Only one plug-in loads: the main class named by the classpath's plugin.yml, made through
		// its no-argument constructor. Bukkit instead reads plugin.yml from each jar in its
		// plugins folder and loads it with its own class loader.
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		Logger logger = Logger.getLogger("Minecraft");
		Handler console = new Handler() {
			public void publish(LogRecord record) { print("[" + record.getLevel() + "] " + record.getMessage()); }
			public void flush() { }
			public void close() { }
		};
		logger.setUseParentHandlers(false);
		logger.addHandler(console);
		plugin.onEnable();
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				handle(plugin, description, line.trim().split("\\s+"));
			} catch (Exception e) {
				print("[SEVERE] Unhandled exception on '" + line + "'");
				e.printStackTrace(out);
			}
		}
		plugin.onDisable();
		logger.removeHandler(console);
	}

	private void handle(JavaPlugin plugin, PluginDescriptionFile description, String[] words) throws Exception {
		if (words[0].equals("list")) {
			for (Player player : players.values()) print(player.toString());
			return;
		}
		if (words.length < 2) {
			if (!words[0].isEmpty()) print("Unknown line");
			return;
		}
		if (words[0].equals("join")) {
			players.put(words[1], new Player(this, words[1], new Location(world, 0.5, 64, 0.5)));
			return;
		}
		boolean byServer = words[0].equals("op") || words[0].equals("give");
		Player player = getPlayer(byServer ? words[1] : words[0]);
		if (player == null) {
			print((byServer ? words[1] : words[0]) + " is not online");
		} else if (words[0].equals("op")) {
			player.setOp(true);
		} else if (words[0].equals("give")) {
			player.getInventory().setItemInHand(new ItemStack(Material.STONE));
		} else if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			if (description.getCommands().containsKey(label.toLowerCase())) {
				plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				player.sendMessage("Unknown command");
			}
		} else if (words[1].equals("move") && words.length == 7) {
			Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6]));
			PlayerMoveEvent event = new PlayerMoveEvent(player, to);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) player.teleport(event.getTo());
			print(player.getName() + " is at " + player.getLocation());
		} else if (words[1].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		} else {
			print("Unknown line");
		}
	}

	/** Prints a line on the console, without colour codes. */
	public void print(String text) {
		out.println(text.replaceAll("\u00a7.", ""));
	}

	public Player getPlayer(String name) {
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	/**
	 * This returns nothing and reaches only joined players, whereas Bukkit's broadcastMessage
	 * returns the number of recipients.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) player.sendMessage(message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
