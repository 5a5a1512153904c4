/*
 * Handles /pcconfig for players, with three subcommands. reload rereads the plugin's config file,
 * list prints a fixed set of keys, and set changes an existing boolean or int option in the loaded
 * configuration. Each call looks the plugin up by name and fetches its configuration before
 * dispatching on args[0], and each subcommand checks its own permission. Handled cases message the
 * player and return true; anything else returns false.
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
		// getPlugin returns null when no plugin named PlayerConditions is loaded, so the getConfig
		// call on the next line depends on that exact name.
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		FileConfiguration config = PC.getConfig();
	    // commandLabel is the alias the sender typed, compared here ignoring case.
	    if (commandLabel.equalsIgnoreCase("pcconfig")) {
	    	// Console and other non-player senders skip all handling and reach return false.
	    	if (sender instanceof Player) {
	    		Player player = (Player) sender;
	    		if (args.length <= 0) {
	    			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "/pcconfig <list|set|reload>");
	    			return true;
	    		}
	    		if (args[0].equalsIgnoreCase("reload")) {
	    			if (player.hasPermission("conditions.reload")) {
	    				PC.reloadConfig();
	    				player.sendMessage(ChatColor.DARK_RED + "Conditions> " + ChatColor.GRAY + "Configuration reloaded. Please note that this does not update PlayerConditions. If any jar modifications have been made, please /reload or restart your server");
	    				return true;
	    			} else {
	    				player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
	    				return true;
	    			}
	    		}
	    		else if (args[0].equalsIgnoreCase("list")) {
	    			// The argument count is checked before the permission, so /pcconfig list extra
	    			// reports invalid arguments even to players without conditions.config.list.
	    			if (args.length == 1) {
		    			if (player.hasPermission("conditions.config.list")) {
		    				// A missing key prints the getter's fallback, 0 for getInt or false
		    				// for getBoolean, unless the defaults supply a value.
		    				player.sendMessage("BleedDamageDelay: " + config.getInt("BleedDamageDelay"));
		    				player.sendMessage("BleedDamage: " + config.getInt("BleedDamage"));
		    				player.sendMessage("InfectionsInflictDamage: " + config.getBoolean("InfectionsInflictDamage"));
		    				player.sendMessage("InfectionPeriodicalConfusion: " + config.getBoolean("InfectionPeriodicalConfusion"));
		    				player.sendMessage("InfectionDamageDelay: " + config.getInt("InfectionDamageDelay"));
		    				player.sendMessage("InfectionDamage: " + config.getInt("InfectionDamage"));
		    				player.sendMessage("VertigoEnabled: " + config.getBoolean("VertigoEnabled"));
		    				player.sendMessage("VertigoHeight: " + config.getInt("VertigoHeight"));
		    				player.sendMessage("FoodPoisoningEnabled: " + config.getBoolean("FoodPoisoningEnabled"));
		    				player.sendMessage("FrostbiteDamageDelay: " + config.getInt("FrostbiteDamageDelay"));
		    				player.sendMessage("FrostbiteDamage: " + config.getInt("FrostbiteDamage"));
		    				player.sendMessage("MystophobiaEnabled: " + config.getBoolean("MystophobiaEnabled"));
		    				player.sendMessage("MystophobiaDelay: " + config.getInt("MystophobiaDelay"));
		    				return true;
		    			} else {
		    				player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
		    				return true;
		    			}
	    			} 
	    			else {
	    				player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Invalid arguments specified");
	    				return true;
	    			}
	    		}
	    		else if (args[0].equalsIgnoreCase("set")) {
	    			if (player.hasPermission("conditions.config.set")) {
	    				if (args.length <= 1) {
	    					player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "/pcconfig set <option> <value>");
	    					return true;
	    				}
	    				String configOption = args[1];
	    				// Only keys that already exist can be set, so set never adds a new option.
	    				// For example, /pcconfig set BleedDamage 4 passes this check only if
	    				// BleedDamage is present.
	    				if (config.contains(configOption)) {
	    					// Anything other than exactly three arguments, such as an extra word
	    					// after the value, gets the missing-value message.
	    					if (args.length == 3) {
	    						// The type of the value currently stored decides how args[2] is
	    						// parsed.
	    						if (config.isBoolean(configOption)) {
	    							// Only true or false, in any case, are accepted. Input such as
	    							// yes or 1 gets the hint message and leaves the option
	    							// unchanged.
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
	    							// Store a real number so getInt keeps working on this option
	    							try {
	    								// For example, 4 stores the Integer 4. Inputs such as 4.5,
	    								// abc or 3000000000 (beyond int range) throw and leave the
	    								// stored value as it was.
	    								config.set(configOption, Integer.parseInt(args[2]));
	    							} catch (NumberFormatException e) {
	    								player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " is a number value");
	    								return true;
	    							}
	    							// The raw argument is echoed back, so +5 is stored as 5 but
	    							// reported as +5.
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
	    				player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
	    				return true;
	    			}
	    		}
	    	}
	    }
		// This is also reached by unknown subcommands and by set on an option that holds neither a
		// boolean nor an int. Returning false lets Bukkit show the command's usage text.
		return false;
	}
	
}
