/*
 * Rolls the configured bleeding chance and, on a pass, marks the player as bleeding by adding
 * their name to the shared Conditions.bleeding collection, then tells them to find a bandage.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class BleedRandomizer implements Listener{
	public static void randomBleed(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int bleedingChance = PC.getConfig().getInt("BleedingChance");
		
		Random random = new Random();
		// The roll runs 1 to 99, so a BleedingChance of 25 passes on 25 of 99 rolls.
		int randomInt = random.nextInt(99);
		randomInt++;
		
		if (randomInt <= bleedingChance) {
			Conditions.bleeding.add(damaged.getName());
			damaged.sendMessage(ChatColor.DARK_RED + "Condition> " + ChatColor.GRAY + "You are now bleeding! Get a bandage fast to stop it!");
		}
	}

}
