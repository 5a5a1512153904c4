/*
 * Rolls against MystophobiaChance from the PlayerConditions config and, on a hit, records the
 * player in the shared Conditions.mystified collection and sends a notice. It implements Listener
 * but declares no handlers, so callers invoke randomEnder directly.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class EndermanRandomizer implements Listener {
	public static void randomEnder(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int mystophobiaChance = PC.getConfig().getInt("MystophobiaChance");
		
		Random random = new Random();
		int randomInt = random.nextInt(99);
		randomInt++;
		
		// The roll is 1 to 99: MystophobiaChance 0 never hits, 99 or more always hits.
		if (randomInt <= mystophobiaChance) {
			// Players are tracked by name.
			Conditions.mystified.add(damaged.getName());
			// Sent on every hit, with no check for an existing entry.
			damaged.sendMessage(ChatColor.DARK_GRAY + "Condition> " + ChatColor.GRAY + "A mystical feeling rushes upon you");
		}
	}
}
