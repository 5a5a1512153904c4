/*
 * Rolls a 1 in 99 chance of infecting a damaged player: nextInt(99) plus one spans 1 to 99, and
 * only a 1 adds their name to Conditions.infected and sends a warning.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class InfectRandomizer {
  @SuppressWarnings("static-access")
	public static void randomInfect(Player damaged) {
		Random rand = new Random();
		int ranNum = rand.nextInt(99);
		ranNum = ranNum + 1;
		if (ranNum == 1) {
			Conditions.infected.add(damaged.getName());
			damaged.sendMessage(ChatColor.DARK_GREEN + "Condition> " + ChatColor.GRAY + "You've been infected! Get some morphine, fast!");
		}
  }
}
