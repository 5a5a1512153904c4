/*
 * Handles the /pcconfig chat command, letting a player read, change or reload the settings of the
 * PlayerConditions plugin. Each call looks that plugin up by name and works on its loaded
 * FileConfiguration. It then branches on the first argument to reload, list or set, checking a
 * separate permission for each. Paths that reply to the player return true; console senders are
 * turned away, and any other label or unknown first argument falls to the final return false,
 * which Bukkit answers with the command's usage text.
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
		// The plugin is looked up by its registered name on each call, so the command works on
		// whatever configuration that plugin holds at the time.
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		FileConfiguration config = PC.getConfig();
		
		// commandLabel is the text the sender typed, so invoking this executor under any label
		// other than pcconfig skips everything and returns false.
		if (commandLabel.equalsIgnoreCase("pcconfig")) {
			if (!(sender instanceof Player)) {
				// Console senders get a log line instead of a chat reply, and returning true keeps
				// Bukkit from also printing the usage text.
				PC.getLogger().info("You cannot use this command from the console");
				return true;
			}
			
	    	Player player = (Player) sender;
			if (args.length <= 0) {
	    		player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "/pcconfig <list|set|reload>");
	    		return true;
			}
			
			//RELOAD
			if (args[0].equalsIgnoreCase("reload")) {
				// Reload looks only at the first argument; anything after it is ignored.
				if (player.hasPermission("conditions.reload")) {
			    	// reloadConfig rereads the file from disk, so any values changed with set in
			    	// memory since the last load are replaced by what the file holds.
			    	PC.reloadConfig();
			    	player.sendMessage(ChatColor.DARK_RED + "Conditions> " + ChatColor.GRAY + "Configuration reloaded. Please note that this does not update PlayerConditions. "
			    			+ "If any jar modifications have been made, please /reload or restart your server");
			    	return true;					
				} else {
					player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
					return true;
				}
			}
			
			//LIST VALUES
	    	if (args[0].equalsIgnoreCase("list")) {
	    		// list takes no further arguments, so /pcconfig list x gets the invalid-arguments
	    		// reply.
	    		if (args.length == 1) {
					if (player.hasPermission("conditions.config.list")) {
				    	// The keys shown are a fixed list, not read from the file: booleans print
				    	// in light purple and numbers in dark aqua, and a key absent from the file
				    	// prints as false or 0 unless a default supplies it.
				    	player.sendMessage("MetricsEnabled: " + ChatColor.LIGHT_PURPLE + config.getBoolean("MetricsEnabled"));
				    	player.sendMessage("BleedingChance: " + ChatColor.DARK_AQUA + config.getInt("BleedingChance"));
				    	player.sendMessage("InfectionChance: " + ChatColor.DARK_AQUA + config.getInt("InfectionChance"));
				    	player.sendMessage("ConfusionChance: " + ChatColor.DARK_AQUA + config.getInt("ConfusionChance"));
				    	player.sendMessage("FoodPoisoningChance: " + ChatColor.DARK_AQUA + config.getInt("FoodPoisoningChance"));
				    	player.sendMessage("MystophobiaChance: " + ChatColor.DARK_AQUA + config.getInt("MystophobiaChance"));
				    	player.sendMessage("SlimedChance: " + ChatColor.DARK_AQUA + config.getInt("SlimedChance"));
				    	player.sendMessage("ArachnophobiaChance: " + ChatColor.DARK_AQUA + config.getInt("ArachnophobiaChance"));
				    	player.sendMessage("MalariaChance: " + ChatColor.DARK_AQUA + config.getInt("MalariaChance"));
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
				    	player.sendMessage("MalariaDamageDelay: " + ChatColor.DARK_AQUA + config.getInt("MalariaDamageDelay"));
				    	player.sendMessage("MalariaDamage: " + ChatColor.DARK_AQUA + config.getInt("MalariaDamage"));
				    	return true;
					} else {
						player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
						return true;
					}
	    		} else {
	    			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Invalid arguments specified");  
	    			return true;
	    		}
	    	}
	    	
	    	//SET VALUE
	    	if (args[0].equalsIgnoreCase("set")) {
	    		// Permission is checked before the argument count, so a player without
	    		// conditions.config.set gets the permission reply even for a bare /pcconfig set.
	    		if (player.hasPermission("conditions.config.set")) {
	    		    if (args.length <= 1) {
	    		    	player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "/pcconfig set <option> <value>");
	    		    	return true;
	    		    }
	    		    
	    		    String configOption = args[1];
	    		    
	    		    // contains rejects unknown keys before the value is examined, so set can only
	    		    // change options already present in the configuration, never add new ones.
	    		    if (!config.contains(configOption)) {
	    		    	player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "ERROR: Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " not found");
	    		    	return true;
	    		    }
	    		    
	    		    // Exactly three arguments are required, so a value containing spaces splits
	    		    // into extra arguments and is refused here.
	    		    if (args.length != 3) {
	    		    	player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Please specify a value to set for " + ChatColor.AQUA + configOption);
	    		    	return true;
	    		    }
	    		    
	    		    // The type of the value already stored decides how args[2] is read: true or
	    		    // false in any letter case for booleans, a whole number for ints; an option of
	    		    // any other type matches neither branch and reaches the final return false.
	    		    if (config.isBoolean(configOption)) {
	    		    	if (args[2].equalsIgnoreCase("true")) {
	    		    	    // set changes only the loaded configuration; nothing here writes it to
	    		    	    // disk, so the new value lasts until the file is next reloaded.
	    		    	    config.set(configOption, true);
	    		    	    
	    			    	player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " successfully set to " + ChatColor.GREEN + "true");
	    			    	return true;
	    		    	} else if (args[2].equalsIgnoreCase("false")) {
	    		    		config.set(configOption, false);
	    		    		
	    		    		player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " successfully set to " + ChatColor.RED + "false");
	    			    	return true;
	    		    	} else {
	    		    		player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " is a true or false value");
	    		    		return true;
	    		    	}
	    		    } else if (config.isInt(configOption)) {
    		    		// Store a real number so getInt keeps reading the option
    		    		try {
    		    			// Example: /pcconfig set BleedingChance 25 gives args {set,
    		    			// BleedingChance, 25}, parses to 25 and stores it; 25.5 or abc throws
    		    			// NumberFormatException and leaves the old value in place.
    		    			config.set(configOption, Integer.parseInt(args[2]));
    		    		} catch (NumberFormatException e) {
    		    			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " is a number value");
    		    			return true;
    		    		}
    		    		
    		    		// The reply echoes the raw argument, so a value typed as +25 is reported
    		    		// that way although 25 is what was stored.
    		    		player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "Configuration option " + ChatColor.AQUA + configOption + ChatColor.GRAY + " successfully set to " + ChatColor.AQUA + args[2]);
    			    	return true;
	    		    }
	    		} else {
	    			player.sendMessage(ChatColor.RED + "Conditions> " + ChatColor.GRAY + "You do not have the sufficient permisions for this command");
	    			return true;
	    		}
	    	}
		}
		return false;
	}
}
