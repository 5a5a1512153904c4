/*
 * Rolls the configured confusion chance for one player and, on a pass, applies nausea; no state is
 * kept between calls.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ConfusionRandomizer {
	@SuppressWarnings("deprecation")
	public static void randomConfusion40(Player player) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int confusionChance = PC.getConfig().getInt("ConfusionChance");
		Random random = new Random();
		
		// After the increment the roll is 1 to 99, so a ConfusionChance of 40 passes on 40 of 99
		// rolls.
		int randomInt = random.nextInt(99);
		randomInt++;
		if(randomInt <= confusionChance) {
			// Amplifier 1 is level II, lasting 600 ticks.
			PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(600, 1);
			player.addPotionEffect(confusion);
		}
	}

}
