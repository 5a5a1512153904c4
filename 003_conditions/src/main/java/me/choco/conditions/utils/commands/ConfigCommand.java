/*
 * Handles the pcconfig command for players, letting them list, change or reload the
 * PlayerConditions plugin's configuration. The plugin is looked up by name on each call, and its
 * FileConfiguration is read and written directly. The first argument selects reload, list or set,
 * each gated by its own permission. Paths that send a message return true, and any path that sends
 * none falls through to return false.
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
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		FileConfiguration config = PC.getConfig();
		
		// Returning false for any other label lets Bukkit show the command's usage text.
		if (commandLabel.equalsIgnoreCase("pcconfig")) {
			// Console senders get a log line instead of a chat reply, and the command ends there.
			if (!(sender instanceof Player)) {
				PC.getLogger().info("You cannot use this command from the console");
				return true;
			}
			
			Player player = (Player) sender;
			
			if (args.length > 0) {
				if (args[0].equalsIgnoreCase("reload")) {
					if (player.hasPermission("conditions.reload")) {
						// reloadConfig rereads the file from disk, so values changed with set,
						// which only alter the in-memory configuration here, are lost.
						PC.reloadConfig();
						player.sendMessage(ChatColor.DARK_RED + "Conditions> " + ChatColor.GRAY + "Configuration reloaded. Please note that this does not update PlayerConditions. If any jar modifications have been made, please /reload or restart your server");
						
						return true;
					}
					else {
						player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("list")) {
					// list accepts no extra arguments, so pcconfig list foo is rejected as
					// invalid. getInt and getBoolean return 0 and false for absent keys, so a
					// missing option shows as that default.
					if (args.length == 1) {
						if (player.hasPermission("conditions.config.list")) {
							player.sendMessage("MetricsEnabled: " + ChatColor.LIGHT_PURPLE + config.getBoolean("MetricsEnabled"));
							
							player.sendMessage("BleedingChance: " + ChatColor.DARK_AQUA + config.getInt("BleedingChance"));
							player.sendMessage("InfectionChance: " + ChatColor.DARK_AQUA + config.getInt("InfectionChance"));
							player.sendMessage("ConfusionChance: " + ChatColor.DARK_AQUA + config.getInt("ConfusionChance"));
							player.sendMessage("FoodPoisoningChance: " + ChatColor.DARK_AQUA + config.getInt("FoodPoisoningChance"));
							player.sendMessage("MystophobiaChance: " + ChatColor.DARK_AQUA + config.getInt("MystophobiaChance"));
							player.sendMessage("SlimedChance: " + ChatColor.DARK_AQUA + config.getInt("SlimedChance"));
							player.sendMessage("ArachnophobiaChance: " + ChatColor.DARK_AQUA + config.getInt("ArachnophobiaChance"));
							
							player.sendMessage("BleedDamageDelay: " + ChatColor.DARK_AQUA + config.getInt("BleedDamageDelay"));
							player.sendMessage("BleedDamage: " + ChatColor.DARK_AQUA + config.getInt("BleedDamage"));
							
							player.sendMessage("InfectionsInflictDamage: " + ChatColor.LIGHT_PURPLE + config.getBoolean("InfectionsInflictDamage"));
							player.sendMessage("InfectionPeriodicalConfusion: " + ChatColor.LIGHT_PURPLE + config.getBoolean("InfectionPeriodicalConfusion"));
							player.sendMessage("InfectionDamageDelay: " + ChatColor.DARK_AQUA + config.getInt("InfectionDamageDelay"));
							player.sendMessage("InfectionDamage: " + ChatColor.DARK_AQUA + config.getInt("InfectionDamage"));
							
							player.sendMessage("VertigoEnabled: " + ChatColor.LIGHT_PURPLE + config.getBoolean("VertigoEnabled"));
							player.sendMessage("VertigoHeight: " + ChatColor.DARK_AQUA + config.getInt("VertigoHeight"));
							
							player.sendMessage("FoodPoisoningEnabled: " + ChatColor.LIGHT_PURPLE + config.getBoolean("FoodPoisoningEnabled"));
							
							player.sendMessage("FrostbiteDamageDelay: " + ChatColor.LIGHT_PURPLE + ChatColor.DARK_AQUA + config.getInt("FrostbiteDamageDelay"));
							player.sendMessage("FrostbiteDamage: " + ChatColor.DARK_AQUA + config.getInt("FrostbiteDamage"));
							
							player.sendMessage("MystophobiaEnabled: " + ChatColor.LIGHT_PURPLE + config.getBoolean("MystophobiaEnabled"));
							player.sendMessage("MystophobiaDelay: " + ChatColor.DARK_AQUA + config.getInt("MystophobiaDelay"));
							
							return true;
						}
						else {
							player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
							return true;
						}
					}
					else {
						player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Invalid arguments specified");
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("set")) {
					// Unlike list, set checks permission before the argument count, so a player
					// without it never sees the usage hint.
					if (player.hasPermission("conditions.config.set")) {
						if (args.length > 1) {
							String configOption = args[1];
							// Only keys already present can be changed; a mistyped option is
							// reported as not found instead of being added as a new key.
							if (config.contains(configOption)) {
								// Exactly three arguments are required; both pcconfig set
								// BleedDamage and a call with extra trailing words get the same
								// prompt for a value.
								if (args.length == 3) {
									// The current value's type decides how the new text is parsed.
									// A key holding neither a boolean nor an integer, such as a
									// string, matches no branch and falls through to return false.
									if (config.isBoolean(configOption)) {
										// Matching ignores case, so TRUE and True both store the
										// boolean true.
										if (args[2].equalsIgnoreCase("true")) {
											config.set(configOption, true);
											player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " successfully set to " + ChatColor.GREEN + "true");
											return true;
										}
										else if (args[2].equalsIgnoreCase("false")) {
											config.set(configOption, false);
											player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " successfully set to " + ChatColor.RED + "false");
											return true;
										}
										else {
											player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " is a true or false value");
											return true;
										}
									}
									
									else if (config.isInt(configOption)) {
										// Store a real integer so later getInt() calls keep reading the value
										int value;
										try {
											// For example, 15 parses to 15 and +7 to 7, while 1.5
											// or abc throw and are reported as needing a number.
											value = Integer.parseInt(args[2]);
										} catch (NumberFormatException e) {
											player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " is a number value");
											return true;
										}
										config.set(configOption, value);
										// The reply echoes the raw argument, so +7 is shown as +7
										// although 7 was stored.
										player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " successfully set to " + ChatColor.AQUA + args[2]);
										return true;
									}
								}
								else {
									player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Please specify a value to set for " + ChatColor.AQUA + configOption);
									return true;
								}
							}
							else {
								player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "ERROR: Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " not found");
								return true;
							}
						}
						else {
							player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "/pcconfig set <option> <value>");
							return true;
						}
					}
					else {
						player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
						return true;
					}
				}
			}
			else {
				// With no arguments, only the usage line is sent.
				player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "/pcconfig <list|set|reload>");
				return true;
			}
		}
		return false;
	}
}
