/*
 * Rolls against the frostbite chance held in the static Conditions.frostbiteChanceInt, out of
 * 2000, and on a pass marks the player as frostbitten in the shared Conditions.frostbitten
 * collection.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class FrostbiteRandomizer implements Listener {
	public static void randomFrostbite(Player damaged) {
		//Get the frostbite chance
		int frostbiteChance = Conditions.frostbiteChanceInt;
		Random random = new Random();
		int randomInt = random.nextInt(2000);	
		randomInt++;
		
		// Passes on frostbiteChanceInt of the 2000 rolls.
		if (randomInt <= frostbiteChance) {
			// Players who are already frostbitten are skipped, so the warning only goes out on the
			// first passing roll.
			if (!Conditions.frostbitten.contains(damaged.getName())){//If they aren't frostbitten yet
				Conditions.frostbitten.add(damaged.getName());
				damaged.sendMessage(ChatColor.AQUA + "Condition> " + ChatColor.GRAY + "The frost gets to you! You must find a cure");
			}
		}    
	}
}
