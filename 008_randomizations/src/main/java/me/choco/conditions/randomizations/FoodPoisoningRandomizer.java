package me.choco.conditions.randomizations;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FoodPoisoningRandomizer implements Listener {
	
	/**
	 * Randomly gives the player food poisoning unless they are vaccinated
	 * @param damaged - Player who got food poisoning
	 */
	@SuppressWarnings({"deprecation"})
	public static void randomPoison(final Player damaged) {
		/** Gets plugin from plugin manager */
		final Plugin plugin = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		
		/** Generates a random number between 0 and 2, then shifts it to 1-3
		 *  Players have a 1 in 3 chance of food poisoning */
		Random rand = new Random();
		// A vaccinated player rolls too. The antibiotics message is sent only on a roll of 1 while
		// not already poisoned, and the vaccination is not used up here.
		int randomNum = rand.nextInt(3);
		randomNum+=1;
		
		/** If the random number generated was a '1' and they were not already food poisoned */
		if (randomNum==1 && !Conditions.foodPoisoned.contains(damaged.getName())) {
			
			/** If the player was not vaccinated */
			if (!Conditions.vaccinated.contains(damaged.getName())) {
				
				/** Effects to give the infected player */
				PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(2400, 1);
				PotionEffect hunger = PotionEffectType.HUNGER.createEffect(1200, 0);
				PotionEffect slowness = PotionEffectType.SLOW.createEffect(1200, 1);
				
				/** Actually gives the effects, sends message saying they got infected, and adds to SET */
				damaged.addPotionEffect(confusion);
				damaged.addPotionEffect(hunger);
				damaged.addPotionEffect(slowness);
				damaged.sendMessage(ChatColor.LIGHT_PURPLE + "Condition" + "> " + ChatColor.GRAY + "Yuck! Looks like you ate some bad meat");
				// The name stays in the set only until the delayed task runs 600 ticks later.
				// After that the player can be poisoned again while the 2400-tick confusion still
				// lasts.
				Conditions.foodPoisoned.add(damaged.getName());
				
				/** Runs after 30 seconds to remove player from SET */
				plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						Conditions.foodPoisoned.remove(damaged.getName());
					}
				}, 600);
				
			} else {
				/** Message to player that they are vaccinated from food poisoning */
				damaged.sendMessage(ChatColor.LIGHT_PURPLE + "Condition" + "> " + ChatColor.GRAY + "Your antibiotics saved you from food poisoning");
			}
		}
		
	}
	
}
