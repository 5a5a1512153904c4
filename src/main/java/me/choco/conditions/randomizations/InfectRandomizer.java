/*
 * Rolls against InfectionChance from the PlayerConditions config and, on a hit, adds the player's
 * name to the shared Conditions.infected collection and tells them to find morphine.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class InfectRandomizer {
	public static void randomInfect(Player damaged) {
		// getPlugin returns null when no plugin by that name is loaded, and the next line would
		// then throw.
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int infectionChance = PC.getConfig().getInt("InfectionChance");
		
		Random random = new Random();
		int randomInt = random.nextInt(99);
		randomInt++;
		
		// The roll is 1 to 99, so InfectionChance 5 hits on 5 of 99 rolls.
		if (randomInt <= infectionChance) {
			Conditions.infected.add(damaged.getName());
			damaged.sendMessage(ChatColor.DARK_GREEN + "Condition> " + ChatColor.GRAY + "You've been infected! Get some morphine, fast!");
		}
	}
}
