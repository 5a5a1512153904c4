/*
 * Rolls whether a damaged player starts bleeding: nextInt(19) plus one gives 1 to 19, so a 1 in 19
 * chance adds the player's name to Conditions.bleeding and warns them in chat.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class BleedRandomizer implements Listener {
  @SuppressWarnings("static-access")
	public static void randomBleed(Player damaged) {
		  Random rand = new Random();
		  int ranNum = rand.nextInt(19);
		  ranNum = ranNum + 1;
		  if (ranNum == 1) {
			    Conditions.bleeding.add(damaged.getName());
			    damaged.sendMessage(ChatColor.DARK_RED + "Condition> " + ChatColor.GRAY + "You are now bleeding! Get a bandage fast to stop it!");
		  }
  }
}
