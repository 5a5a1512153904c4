package me.choco.conditions;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * One server and one plugin, enabled as the console enables it, for every test of this JVM; each
 * test starts with no players, empty condition lists and the config file's values.
 */
abstract class PluginTest {

	static Server server;
	static JavaPlugin plugin;

	@BeforeAll
	static void start() throws Exception {
		if (server == null) {
			server = new Server(new PrintStream(OutputStream.nullOutputStream()));
			Bukkit.setServer(server);
			plugin = Console.start(server, Files.createTempDirectory("plugins").toFile());
		}
	}

	@BeforeEach
	void reset() {
		server.reset();
		server.getWorld().setTemperature(0.8);
		for (ArrayList<String> list : List.of(Conditions.bleeding, Conditions.infected, Conditions.vaccinated, Conditions.foodPoisoned,
				Conditions.frostbitten, Conditions.mystified, Conditions.hungry, Conditions.arachnophobic, Conditions.malaria)) {
			list.clear();
		}
		plugin.reloadConfig();
	}

	static void run(String... lines) {
		for (String line : lines) {
			Console.run(server, line);
		}
	}

	static Player join(String name) {
		run("join " + name);
		return server.getPlayer(name);
	}

	static void set(String option, Object value) {
		plugin.getConfig().set(option, value);
	}

	static boolean saw(String line) {
		return server.getLines().contains(line);
	}

	static int amplifier(Player player, PotionEffectType type) {
		return player.getPotionEffect(type) == null ? -1 : player.getPotionEffect(type).getAmplifier();
	}

	/** A right click in the air with the held item; the event tells whether it was cancelled. */
	static PlayerInteractEvent click(Player player) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand());
		server.getPluginManager().callEvent(event);
		return event;
	}
}
