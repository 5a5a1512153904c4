/*
 * Rolls a food-poisoning chance for a player. On a pass, players who are not vaccinated get
 * nausea, hunger and slowness, and vaccinated ones only get a message. The shared
 * Conditions.foodPoisoned collection blocks a second poisoning until a delayed task clears the
 * name.
 */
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

public class FoodPoisoningRandomizer implements Listener{
	@SuppressWarnings("deprecation")
	public static void randomPoison(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int foodPoisoningChance = PC.getConfig().getInt("FoodPoisoningChance");
		
		Random random = new Random();
		// The roll is only 1 to 3, so FoodPoisoningChance works on a scale of three: a value of 2
		// passes on 2 of 3 rolls, and 3 or more always passes.
		int randomInt = random.nextInt(3);	
		randomInt++;
			
		if ((randomInt <= foodPoisoningChance)&&(!Conditions.foodPoisoned.contains(damaged.getName()))){
			if (!Conditions.vaccinated.contains(damaged.getName())) {
				PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(2400, 1);
				PotionEffect hunger = PotionEffectType.HUNGER.createEffect(1200, 0);
				PotionEffect slowness = PotionEffectType.SLOW.createEffect(1200, 1);
						
				damaged.addPotionEffect(confusion);
				damaged.addPotionEffect(hunger);
				damaged.addPotionEffect(slowness);
			
				damaged.sendMessage(ChatColor.LIGHT_PURPLE + "Condition> " + ChatColor.GRAY + "Yuck! Looks like you ate some bad meat");
					
				Conditions.foodPoisoned.add(damaged.getName());
					
				// Clears the mark 600 ticks later, so the player can be poisoned again while the
				// 2400-tick nausea is still running.
				PC.getServer().getScheduler().scheduleSyncDelayedTask(PC, new Runnable(){ 
					public void run() {
						Conditions.foodPoisoned.remove(damaged.getName());
					}
				}, 600L);	
			} else {
				damaged.sendMessage(ChatColor.LIGHT_PURPLE + "Condition> " + ChatColor.GRAY + "Your antibiotics saved you from food poisoning");
			}
		}
	}
}
