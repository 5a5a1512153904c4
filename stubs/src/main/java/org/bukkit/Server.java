// Stand-in for a Minecraft server: its players, one world, recipes, commands from plugin.yml, the
// plugin manager and the scheduler. What it would show a player or the console it prints, one line
// each, and keeps for whoever reads them.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final PrintStream out;
	private final List<String> lines = new ArrayList<String>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

	public Server(PrintStream out) {
		this.out = out;
	}

	public void print(String line) {
		lines.add(line);
		out.println(line);
	}

	public List<String> getLines() {
		return lines;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld() {
		return world;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public List<ShapedRecipe> getRecipes() {
		return recipes;
	}

	public Player join(String name) {
		Player player = new Player(name, new Location(world, 0, 64, 0));
		players.put(name.toLowerCase(), player);
		broadcastMessage(name + " joined the game");
		return player;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void broadcastMessage(String message) {
		print("[broadcast] " + ChatColor.stripColor(message));
	}

	public void addCommand(PluginCommand command) {
		commands.put(command.getName(), command);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Runs a command line as typed after the slash. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** The given number of ticks pass: the scheduler's due tasks run and potion effects run down. */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			scheduler.tick();
			for (Player player : getOnlinePlayers()) {
				player.tickEffects();
			}
		}
	}

	/** Everyone leaves and the printed lines, spawned entities and one-off tasks are dropped. */
	public void reset() {
		players.clear();
		lines.clear();
		world.getEntities().clear();
		scheduler.cancelDelayedTasks();
	}
}
