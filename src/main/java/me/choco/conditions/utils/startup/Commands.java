/*
 * Binds the condition and pcconfig commands to new executor instances, looked up by name through
 * getPluginCommand.
 */
package me.choco.conditions.utils.startup;

import me.choco.conditions.utils.commands.ConditionsCommand;
import me.choco.conditions.utils.commands.ConfigCommand;

import org.bukkit.Bukkit;

public class Commands {

	
	public static void register() {
		Bukkit.getPluginCommand("condition").setExecutor(new ConditionsCommand());
		Bukkit.getPluginCommand("pcconfig").setExecutor(new ConfigCommand());
	}
	
}
