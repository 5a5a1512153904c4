/*
 * Rolls the configured slimed chance for a player and, on a pass, warns them and applies slowness;
 * nothing is recorded in shared state, so every passing roll applies the effect again.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SlimedRandomizer {
	@SuppressWarnings("deprecation")
	public static void randomSlimed(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int slimedChance = PC.getConfig().getInt("SlimedChance");
		
		Random random = new Random();
		// The roll runs 1 to 99, so a SlimedChance of 10 passes on 10 of 99 rolls.
		int randomInt = random.nextInt(99);
		randomInt++;
			
		if (randomInt <= slimedChance) {
			damaged.sendMessage(ChatColor.GREEN + "Condition> " + ChatColor.GRAY + "You've been slimed! You feel a bit slower and stickier!");
			// Slowness II for 1500 ticks.
			PotionEffect slowness = PotionEffectType.SLOW.createEffect(1500, 1);
			damaged.addPotionEffect(slowness);
		}
	}
}
