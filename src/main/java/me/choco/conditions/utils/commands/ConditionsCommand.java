/*
 * Parses /condition force|stop <player> <condition> from a player holding conditions.admin and
 * adds or removes the target's name in one of the shared name lists in Conditions. conditionList
 * maps the condition name to its list, and both the sender and the target are told of the change.
 * The lists are the same static ArrayLists that the listeners and loops read, so a change made
 * here shows on their next check. Every path returns true, so Bukkit never prints the command's
 * usage line.
 */
package me.choco.conditions.utils.commands;

import java.util.ArrayList;

import me.choco.conditions.Conditions;
import me.choco.conditions.api.Condition;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /condition force and stop, for players only: what /bleed did for bleeding, for every
 * condition that the plugin keeps in a list of Conditions.
 */
public class ConditionsCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The plugin is looked up by name only to reach its logger, so a console sender gets the
		// refusal in the log rather than as a chat reply.
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		if (!(sender instanceof Player)) {
			PC.getLogger().info("You cannot use this command from the console");
			return true;
		}
		
		Player player = (Player) sender;
		// The permission check comes before any argument check, so a player without
		// conditions.admin is refused even for a bare /condition.
		if (!player.hasPermission("conditions.admin")) {
			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permissions to run this command");
			return true;
		}
		if (args.length == 0) {
			player.sendMessage(ChatColor.WHITE + "------------" + ChatColor.DARK_RED + " Player Conditions " + ChatColor.WHITE + "------------");
			player.sendMessage(ChatColor.RED + "/condition force <player> <condition> " + ChatColor.WHITE + "- Force a condition on another player");
			player.sendMessage(ChatColor.RED + "/condition stop <player> <condition> " + ChatColor.WHITE + "- Stop a condition of another player");
			player.sendMessage(ChatColor.WHITE + "---------------------------------------");
			return true;
		}
		
		// The length check accepts exactly three arguments whose first word is force or stop in
		// any letter case. For example, "/condition force Alex" has two arguments and gets Invalid
		// arguments.
		boolean force = args[0].equalsIgnoreCase("force");
		if (args.length != 3 || !(force || args[0].equalsIgnoreCase("stop"))) {
			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Invalid arguments");
			return true;
		}
		// A name that matches no player in the online collection is refused here, before any list
		// is read or changed.
		Player targetPlayer = Bukkit.getPlayer(args[1]);
		if (!Bukkit.getOnlinePlayers().contains(targetPlayer)) {
			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + args[1] + " is not currently online");
			return true;
		}
		// A null from conditionList means the name maps to no list, and the message echoes the raw
		// argument as typed.
		ArrayList<String> list = conditionList(args[2]);
		if (list == null) {
			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.AQUA + args[2] + ChatColor.GRAY + " is not a condition");
			return true;
		}
		
		// This is the display form used in messages: lower case with underscores turned into
		// spaces. For example, FOOD_POISONING or Food_Poisoning becomes "food poisoning".
		String condition = args[2].toLowerCase().replace('_', ' ');
		if (force) {
			// Forcing refuses a name that is already present, so this command never puts a
			// duplicate in a list. A duplicate would outlast a single stop, because remove takes
			// out only the first match.
			if (list.contains(targetPlayer.getName())) {
				player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + targetPlayer.getName() + " already has " + condition + "! How cruel!");
				return true;
			}
			list.add(targetPlayer.getName());
			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + targetPlayer.getName() + " now has " + condition);
			targetPlayer.sendMessage(ChatColor.BLUE + "Condition> " + ChatColor.GRAY + player.getName() + " has forced " + condition + " on you");
		}
		else {
			if (!list.contains(targetPlayer.getName())) {
				player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + targetPlayer.getName() + " doesn't have " + condition + ". Cannot stop");
				return true;
			}
			// A String argument selects remove(Object), which drops the first equal name rather
			// than an element at an index.
			list.remove(targetPlayer.getName());
			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + targetPlayer.getName() + " no longer has " + condition);
			targetPlayer.sendMessage(ChatColor.BLUE + "Condition> " + ChatColor.GRAY + player.getName() + " has cured your " + condition);
		}
		return true;
	}
	
	/**
	 * The list of Conditions that keeps the named condition (any letter case), or null for a name
	 * that is no condition or one that no list keeps.
	 */
	private static ArrayList<String> conditionList(String name) {
		Condition condition;
		try {
			// valueOf needs the exact constant name, so upper-casing lets any letter case match,
			// for example "food_poisoning" to FOOD_POISONING. A name with no constant throws
			// IllegalArgumentException, which becomes null.
			condition = Condition.valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			return null;
		}
		// Each constant listed here has one list. Any other constant goes to default and gives
		// null, so the command answers that it is not a condition even though valueOf accepted it.
		switch (condition) {
		case BLEEDING:
			return Conditions.bleeding;
		case INFECTION:
			return Conditions.infected;
		case VACCINATED:
			return Conditions.vaccinated;
		case FOOD_POISONING:
			return Conditions.foodPoisoned;
		case FROSTBITE:
			return Conditions.frostbitten;
		case MYSTOPHOBIA:
			return Conditions.mystified;
		case HUNGRY:
			return Conditions.hungry;
		case ARACHNOPHOBIA:
			return Conditions.arachnophobic;
		case MALARIA:
			return Conditions.malaria;
		default:
			return null;
		}
	}
}
