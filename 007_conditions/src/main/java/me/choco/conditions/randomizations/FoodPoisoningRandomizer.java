/*
 * Rolls a 1 in 19 chance of food poisoning; on a hit it gives the player nausea, poison and
 * slowness and sends a chat message.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FoodPoisoningRandomizer implements Listener {

	public static void randomPoison(Player damaged) {
		Random random = new Random();
		// nextInt(19) yields 0 to 18, so after the increment randomInt is 1 to 19 and only 1
		// triggers the effects.
		int randomInt = random.nextInt(19);
		randomInt++;
		
		if (randomInt == 1) {
			PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(600, 1);
			PotionEffect poison = PotionEffectType.POISON.createEffect(400, 0);
			PotionEffect slowness = PotionEffectType.SLOW.createEffect(600, 1);
			damaged.addPotionEffect(confusion);
			damaged.addPotionEffect(poison);
			damaged.addPotionEffect(slowness);
			damaged.sendMessage(ChatColor.LIGHT_PURPLE + "Condition> " + ChatColor.GRAY + "Yuck! Looks like you ate some bad meat");
		}
	}
}
