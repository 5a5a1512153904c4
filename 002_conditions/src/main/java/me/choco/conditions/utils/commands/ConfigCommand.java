/*
 * Handles the pcconfig command for players: with no argument it prints usage, reload re-reads the
 * PlayerConditions config file, list prints a fixed set of options, and set changes one existing
 * boolean or int option by its dotted path. Each branch checks its own permission and replies in
 * chat, while console senders get only a log line. The config object is fetched from the plugin on
 * each call, so set edits the same in-memory object that a later reload replaces.
 */
package me.choco.conditions.utils.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ConfigCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The plugin is looked up by name on every call, so config is always the object in use
		// after any earlier reload.
		Plugin pc = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		FileConfiguration config = pc.getConfig();
		
		// Only the label pcconfig is handled; for any other label the method returns false, which
		// Bukkit answers with the command's usage text.
		if (commandLabel.equalsIgnoreCase("pcconfig")) {
			// Non-player senders skip every subcommand and get a server log message instead of a
			// chat reply.
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length > 0) {
					if (args[0].equalsIgnoreCase("reload")) {
						if (p.hasPermission("conditions.reload")) {
							// reloadConfig re-reads the file from disk, so options changed by set
							// since the last load are replaced by the file's values.
							pc.reloadConfig();
							p.sendMessage(ChatColor.DARK_RED + "Conditions> " + ChatColor.GRAY + "Configuration reloaded. Please note that this does not update PlayerConditions. If any jar modifications have been made, please /reload or restart your server");
						}else {
							p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
						}
						return true;
					}else if (args[0].equalsIgnoreCase("list")) {
						// list takes no further arguments; any extra argument yields the
						// invalid-arguments reply.
						if (args.length == 1) {
							if (p.hasPermission("conditions.config.list")) {
								// The paths printed are fixed here; an option absent from the file
								// shows as false or 0, the getBoolean and getInt results when no
								// default is set.
								p.sendMessage("MetricsEnabled: " + ChatColor.LIGHT_PURPLE + config.getBoolean("Metrics.MetricsEnabled"));
								p.sendMessage("BleedingChance: " + ChatColor.DARK_AQUA + config.getInt("Chances.BleedingChance"));
								p.sendMessage("InfectionChance: " + ChatColor.DARK_AQUA + config.getInt("Chances.InfectionChance"));
								p.sendMessage("ConfusionChance: " + ChatColor.DARK_AQUA + config.getInt("Chances.ConfusionChance"));
								p.sendMessage("FoodPoisoningChance: " + ChatColor.DARK_AQUA + config.getInt("Chances.FoodPoisoningChance"));
								p.sendMessage("MystophobiaChance: " + ChatColor.DARK_AQUA + config.getInt("Chances.MystophobiaChance"));
								p.sendMessage("SlimedChance: " + ChatColor.DARK_AQUA + config.getInt("Chances.SlimedChance"));
								p.sendMessage("ArachnophobiaChance: " + ChatColor.DARK_AQUA + config.getInt("Chances.ArachnophobiaChance"));
								p.sendMessage("MalariaChance: " + ChatColor.DARK_AQUA + config.getInt("Chances.MalariaChance"));
								p.sendMessage("BleedDamageDelay: " + ChatColor.DARK_AQUA + config.getInt("Bleeding.BleedDamageDelay"));
								p.sendMessage("BleedDamage: " + ChatColor.DARK_AQUA + config.getInt("Bleeding.BleedDamage"));
								p.sendMessage("InfectionsInflictDamage: " + ChatColor.LIGHT_PURPLE + config.getBoolean("ZombieInfection.InfectionsInflictDamage"));
								p.sendMessage("InfectionPeriodicalConfusion: " + ChatColor.LIGHT_PURPLE + config.getBoolean("ZombieInfection.InfectionPeriodicalConfusion"));
								p.sendMessage("InfectionDamageDelay: " + ChatColor.DARK_AQUA + config.getInt("ZombieInfection.InfectionDamageDelay"));
								p.sendMessage("InfectionDamage: " + ChatColor.DARK_AQUA + config.getInt("ZombieInfection.InfectionDamage"));
								p.sendMessage("VertigoEnabled: " + ChatColor.LIGHT_PURPLE + config.getBoolean("Vertigo.VertigoEnabled"));
								p.sendMessage("VertigoHeight: " + ChatColor.DARK_AQUA + config.getInt("Vertigo.VertigoHeight"));
								p.sendMessage("FoodPoisoningEnabled: " + ChatColor.LIGHT_PURPLE + config.getBoolean("FoodPoisoning.FoodPoisoningEnabled"));
								p.sendMessage("FrostbiteDamageDelay: " + ChatColor.LIGHT_PURPLE  + ChatColor.DARK_AQUA + config.getInt("Frostbite.FrostbiteDamageDelay"));
								p.sendMessage("FrostbiteDamage: " + ChatColor.DARK_AQUA + config.getInt("Frostbite.FrostbiteDamage"));
								p.sendMessage("MystophobiaEnabled: " + ChatColor.LIGHT_PURPLE + config.getBoolean("Mystophobia.MystophobiaEnabled"));
								p.sendMessage("MystophobiaDelay: " + ChatColor.DARK_AQUA + config.getInt("Mystophobia.MystophobiaDelay"));
								p.sendMessage("MalariaDamageDelay: " + ChatColor.DARK_AQUA + config.getInt("Malaria.MalariaDamageDelay"));
								p.sendMessage("MalariaDamage: " + ChatColor.DARK_AQUA + config.getInt("Malaria.MalariaDamage"));
							}else {
								p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
							}
							return true;
						}else {
							p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Invalid arguments specified");
						}
						return true;
					}else if (args[0].equalsIgnoreCase("set")) {
						// Permission is checked before the argument count, so a player without it
						// sees the permission message even for malformed input.
						if (p.hasPermission("conditions.config.set")) {
							if (args.length > 1) {
								String configOption = args[1];
								// contains matches a dotted path such as Chances.BleedingChance;
								// an unknown path is reported and nothing is set.
								if (config.contains(configOption)) {
									// Exactly three arguments are needed; both too few and too
									// many give the specify-a-value message.
									if (args.length == 3) {
										// The option's current type decides how the value is
										// parsed, so a boolean option cannot become a number or
										// the reverse.
										if (config.isBoolean(configOption)) {
											// Matching ignores case, so TRUE or False are
											// accepted; any other word is refused with no change.
											if (args[2].equalsIgnoreCase("true")) {
												config.set(configOption, true);
												p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " successfully set to " + ChatColor.GREEN + "true");
											}else if (args[2].equalsIgnoreCase("false")) {
												config.set(configOption, false);
												p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " successfully set to " + ChatColor.RED + "false");
											}else {
												p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " is a true or false value");
											}
										}else if (config.isInt(configOption)) {
											// Store a real number so getInt keeps reading the option
											try {
												// For example, set Chances.BleedingChance 25 stores
												// the int 25, while abc or 2.5 throws and leaves the
												// option at its old value.
												config.set(configOption, Integer.parseInt(args[2]));
											}catch (NumberFormatException e) {
												p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " is a number value");
												return true;
											}
											// The raw argument is echoed, so +7 is shown as typed
											// while the int 7 is stored.
											p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " successfully set to " + ChatColor.AQUA + args[2]);
										}else {
											// Options that are neither boolean nor int cannot be set here
											return false;
										}
									}else {
										p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Please specify a value to set for " + ChatColor.AQUA + configOption);
									}
								}else {
									p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "ERROR: Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " not found");
								}
							}else {
								p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "/pcconfig set <option> <value>");
							}
						}else {
							p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
						}
						return true;
					}
					// Unknown subcommand
					return false;
				}else {
					// With no arguments only the usage line is sent.
					p.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "/pcconfig <list|set|reload>");
				}
				return true;
			}else {
				pc.getLogger().info("You cannot use this command from the console");
			}
			return true;
		}
		return false;
	}
}
