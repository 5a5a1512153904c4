package me.choco.conditions.randomizations;

import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ConfusionRandomizer {
	
	/**
	 * Gives the player a chance of getting the confusion potion effect
	 * @param player - The Player to get the effect
	 */
	public static void randomConfusion40(Player player) {
		/** Generates a random number between 1 and 4 */
		Random rand = new Random();
		int randomNum = rand.nextInt(4); // Random number 0-3
		// Values 1 and 2 are two of the four outcomes, so half of the calls confuse the player.
		randomNum+=1; // Random number 1-4
		
		/** If random number was 1 or 2, player would become confused */
		if (randomNum==1 || randomNum==2) {
			// Amplifier 1 is the second level of the effect.
			PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(600, 1);
			player.addPotionEffect(confusion);
		}
	}
	
}
