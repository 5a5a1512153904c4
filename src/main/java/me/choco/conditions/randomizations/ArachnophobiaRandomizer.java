/*
 * Reads ArachnophobiaChance from the PlayerConditions plugin config, rolls once, and on a hit adds
 * the player's name to the shared Conditions.arachnophobic collection and tells them.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ArachnophobiaRandomizer {
	public static void randomizeArachnophobia(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int arachnophobiaChance = PC.getConfig().getInt("ArachnophobiaChance");
		
		Random random = new Random();
		int randomInt = random.nextInt(99);
		randomInt++;
		
		// The roll runs 1 to 99, so ArachnophobiaChance 25 hits on 25 of 99 rolls; 0 never hits,
		// 99 or more always does.
		if (randomInt <= arachnophobiaChance){
			// Nothing checks for an existing entry first, so the message is sent on every hit,
			// even for a player already listed.
			Conditions.arachnophobic.add(damaged.getName());
			damaged.sendMessage(ChatColor.DARK_GRAY + "Condition> " + ChatColor.GRAY + "A strange fear of spiders arrises!");
		}
	}
}
