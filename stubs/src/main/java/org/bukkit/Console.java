// Stand-in for the server's console: reads plugin.yml from the classpath, registers and enables the
// plugin as a server does, then takes one line at a time from standard input (see README.md for
// the lines) and prints what players get.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Console {

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		Bukkit.setServer(server);
		start(server, new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			run(server, line);
		}
	}

	/** Loads the plugin that plugin.yml names, with its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin start(Server server, File pluginsFolder) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = Console.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, name, new File(pluginsFolder, name));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			server.addCommand(new PluginCommand(command.getKey(), (String) command.getValue().get("usage"), plugin));
		}
		server.getPluginManager().addPlugin(plugin);
		plugin.getLogger().info("Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	/** Carries out one console line; a line that fails says why and the console goes on. */
	public static void run(Server server, String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words.length > 1 && words[1].startsWith("/")) {
				server.dispatchCommand(words[0].equals("console") ? new ConsoleCommandSender() : player(server, words[0]),
						line.substring(line.indexOf('/') + 1));
			} else if (!words[0].isEmpty()) {
				handle(server, words);
			}
		} catch (RuntimeException e) {
			server.print("[server] " + line + ": " + e);
		}
	}

	private static void handle(Server server, String[] words) {
		switch (words[0]) {
		case "join":
			server.join(words[1]);
			break;
		case "perm":
			player(server, words[1]).addPermission(words[2]);
			break;
		case "hit":
			hit(server, player(server, words[1]), words[2], words.length > 3 ? Double.parseDouble(words[3]) : 1);
			break;
		case "hurt":
			Player hurt = player(server, words[1]);
			DamageCause cause = DamageCause.valueOf(words[2].toUpperCase());
			double damage = Double.parseDouble(words[3]);
			EntityDamageEvent event = cause == DamageCause.CONTACT ? new EntityDamageByBlockEvent(hurt, cause, damage)
					: new EntityDamageEvent(hurt, cause, damage);
			server.getPluginManager().callEvent(event);
			// Damage is read from getDamage with no check for cancellation, whereas a real server
			// deals no damage for a cancelled EntityDamageEvent.
			hurt.damage(event.getDamage());
			break;
		case "hold":
			player(server, words[1]).getInventory().setItemInHand(item(server, String.join(" ", Arrays.copyOfRange(words, 2, words.length))));
			break;
		case "eat":
			Player eater = player(server, words[1]);
			PlayerItemConsumeEvent consume = new PlayerItemConsumeEvent(eater, eater.getItemInHand());
			server.getPluginManager().callEvent(consume);
			if (!consume.isCancelled()) {
				ItemStack food = eater.getItemInHand();
				// Eating only takes one item off the held stack, whereas on a real server food
				// level and saturation would also rise.
				food.setAmount(food.getAmount() - 1);
				if (food.getAmount() <= 0) {
					eater.getInventory().setItemInHand(new ItemStack(Material.AIR));
				}
			}
			break;
		case "click":
			Player clicker = player(server, words[1]);
			server.getPluginManager().callEvent(new PlayerInteractEvent(clicker, Action.RIGHT_CLICK_AIR, clicker.getItemInHand()));
			break;
		case "die":
			Player dying = player(server, words[1]);
			dying.setKiller(words.length > 2 ? player(server, words[2]) : null);
			dying.damage(dying.getHealth());
			break;
		case "set":
			set(player(server, words[1]), words[2], Integer.parseInt(words[3]));
			break;
		case "temperature":
			server.getWorld().setTemperature(Double.parseDouble(words[1]));
			break;
		case "wait":
			server.tick(Long.parseLong(words[1]));
			break;
		case "look":
			Player looked = player(server, words[1]);
			server.print("[" + looked.getName() + "] health " + looked.getHealth() + ", effects " + looked.getActivePotionEffects()
					+ ", holding " + describe(looked.getItemInHand()));
			break;
		case "recipes":
			for (ShapedRecipe recipe : server.getRecipes()) {
				server.print("[recipes] " + describe(recipe.getResult()) + ": " + recipe);
			}
			break;
		default:
			throw new IllegalArgumentException("unknown line");
		}
	}

	private static Player player(Server server, String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** A hit by the player named, or by a mob of that type; a skeleton's hit is its arrow. */
	private static void hit(Server server, Player target, String by, double damage) {
		Entity damager = server.getPlayer(by);
		DamageCause cause = DamageCause.ENTITY_ATTACK;
		if (damager != null) {
			target.setKiller((Player) damager);
		} else {
			EntityType type = EntityType.valueOf(by.toUpperCase());
			damager = type == EntityType.ZOMBIE ? new Zombie(target.getLocation()) : new Entity(type, target.getLocation());
			if (type == EntityType.SKELETON) {
				damager = new Arrow(new Skeleton(target.getLocation()));
				cause = DamageCause.PROJECTILE;
			}
		}
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, cause, damage);
		server.getPluginManager().callEvent(event);
		// As with hurt, the event's damage is applied without a cancellation check, unlike a real
		// server.
		target.damage(event.getDamage());
	}

	/** A registered recipe's result by its display name, or one item of the material named. */
	private static ItemStack item(Server server, String name) {
		for (ShapedRecipe recipe : server.getRecipes()) {
			if (name.equalsIgnoreCase(ChatColor.stripColor(recipe.getResult().getItemMeta().getDisplayName()))) {
				return recipe.getResult();
			}
		}
		return new ItemStack(Material.valueOf(name.toUpperCase()));
	}

	private static void set(Player player, String what, int value) {
		switch (what) {
		case "air":
			player.setRemainingAir(value);
			break;
		case "food":
			player.setFoodLevel(value);
			break;
		case "y":
			player.setY(value);
			break;
		default:
			throw new IllegalArgumentException("set takes air, food or y");
		}
	}

	private static String describe(ItemStack item) {
		String name = item.getItemMeta().getDisplayName();
		return item.getAmount() + " " + item.getType() + (name == null ? "" : " (" + ChatColor.stripColor(name) + ")");
	}
}
