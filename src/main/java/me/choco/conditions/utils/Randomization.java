/*
 * Rolls random chances for the plugin's conditions and applies the outcome to a player. Most
 * methods read a chance from the PlayerConditions configuration and roll against it; on a hit they
 * either add the player's name to a shared static collection on Conditions and send a chat
 * message, or apply potion effects directly. Those collections are the state the rest of the
 * plugin reads, and some methods skip players already listed so the condition is not granted
 * twice. A new Random is created on each call, and nothing persists between calls apart from those
 * collections and one scheduled task.
 */
package me.choco.conditions.utils;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Randomization implements Listener {
	
	public static void randomizeArachnophobia(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int arachnophobiaChance = PC.getConfig().getInt("ArachnophobiaChance");
		
		Random random = new Random(); 
	    // nextInt(99) yields 0 to 98, so after the increment the roll runs 1 to 99: with a chance
	    // of 25, rolls 1 to 25 hit, 25 of 99 outcomes; a chance of 0 never hits and 99 or more
	    // always does.
	    int randomInt = random.nextInt(99);
	    randomInt++;
	    
	    if (randomInt <= arachnophobiaChance) {
	    	Conditions.arachnophobic.add(damaged.getName());
	    	damaged.sendMessage(ChatColor.DARK_GRAY + "Condition> " + ChatColor.GRAY + "A strange fear of spiders arrises!");
	    }
	}
	
	public static void randomBleed(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int bleedingChance = PC.getConfig().getInt("BleedingChance");
		
		Random random = new Random(); 
	    int randomInt = random.nextInt(99);
	    randomInt++;
	    
	    if (randomInt <= bleedingChance) {
	    	// There is no membership check here, unlike randomMalaria, so the add is attempted on
	    	// every hit whether or not the name is already listed.
	    	Conditions.bleeding.add(damaged.getName());
	    	damaged.sendMessage(ChatColor.DARK_RED + "Condition> " + ChatColor.GRAY + "You are now bleeding! Get a bandage fast to stop it!");
	    }
	}
	
	  public static void randomConfusion40(Player player) {
			Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");

			int confusionChance = PC.getConfig().getInt("ConfusionChance");
			
			Random random = new Random(); 
			    int randomInt = random.nextInt(99);
			    randomInt++;
			    if (randomInt <= confusionChance) {
			      // 600 ticks is 30 seconds at the normal 20 ticks per second, and amplifier 1 is
			      // level II; no message is sent and no collection records the player.
			      PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(600, 1);
			      
			      player.addPotionEffect(confusion);
			    }
			  }
	
	public static void randomEnder(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int mystophobiaChance = PC.getConfig().getInt("MystophobiaChance");
		
		Random random = new Random(); 
	    int randomInt = random.nextInt(99);
	    randomInt++;
	    
	    if (randomInt <= mystophobiaChance) {
	    	Conditions.mystified.add(damaged.getName());	    	
	    	damaged.sendMessage(ChatColor.DARK_GRAY + "Condition> " + ChatColor.GRAY + "A mystical feeling rushes upon you");
	    }
	}
	
	public static void randomPoison(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int foodPoisoningChance = PC.getConfig().getInt("FoodPoisoningChance");
		
		Random random = new Random();
		// Unlike the other rolls this one runs 1 to 3, so FoodPoisoningChance acts as a count out
		// of three: 1 hits one roll in three, and 3 or more always hits.
		int randomInt = random.nextInt(3);
		randomInt++;
		
	    // Players still listed in foodPoisoned are skipped silently, which also suppresses the
	    // antibiotics message for them.
	    if (randomInt <= foodPoisoningChance && !Conditions.foodPoisoned.contains(damaged.getName())) {
	    	if (!Conditions.vaccinated.contains(damaged.getName())) {
			    PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(2400, 1);
			    PotionEffect hunger = PotionEffectType.HUNGER.createEffect(1200, 0);
			    PotionEffect slowness = PotionEffectType.SLOW.createEffect(1200, 1);
			    		    	
			    damaged.addPotionEffect(confusion);
			    damaged.addPotionEffect(hunger);
			    damaged.addPotionEffect(slowness);
			    
			    damaged.sendMessage(ChatColor.LIGHT_PURPLE + "Condition> " + ChatColor.GRAY + "Yuck! Looks like you ate some bad meat");
			    Conditions.foodPoisoned.add(damaged.getName());
			    
		        // The name is removed after 600 ticks (30 seconds), while confusion lasts 2400
		        // ticks and hunger and slowness 1200, so a player can be poisoned again while
		        // earlier effects are still running.
		        PC.getServer().getScheduler().scheduleSyncDelayedTask(PC, new Runnable(){
		        	public void run() {
				    	Conditions.foodPoisoned.remove(damaged.getName());
				    	}}, 600L);
	        } else {
	         	damaged.sendMessage(ChatColor.LIGHT_PURPLE + "Condition> " + ChatColor.GRAY + "Your antibiotics saved you from food poisoning");
	        }	
	    }
	}
	
	public static void randomFrostbite(Player damaged) {		
		// The chance comes from a static field on Conditions, not the configuration, and the roll
		// runs 1 to 2000: a chance of 10 hits 10 of 2000 rolls, half a percent.
		int frostbiteChance = Conditions.frostbiteChanceInt;
		
		Random random = new Random(); 
	    int randomInt = random.nextInt(2000);
	    randomInt++;
	    
	    if (randomInt <= frostbiteChance && !Conditions.frostbitten.contains(damaged.getName())) {
	    	Conditions.frostbitten.add(damaged.getName());
	    	
	    	damaged.sendMessage(ChatColor.AQUA + "Condition> " + ChatColor.GRAY + "The frost gets to you! You must find a cure");
	    }
	}
	
	public static void randomInfect(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int infectionChance = PC.getConfig().getInt("InfectionChance");
		
		Random random = new Random(); 
	    int randomInt = random.nextInt(99);
	    randomInt++;
	    
	    if (randomInt <= infectionChance) {
	    	Conditions.infected.add(damaged.getName());
	    	damaged.sendMessage(ChatColor.DARK_GREEN + "Condition> " + ChatColor.GRAY + "You've been infected! Get some morphine, fast!");
	    }
	}
	
	public static void randomMalaria(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int malariaChance = PC.getConfig().getInt("MalariaChance");
		
		Random random = new Random(); 
	    int randomInt = random.nextInt(99);
	    randomInt++;
	    
	    // Players already listed in malaria are skipped, so each name is added at most once while
	    // it stays in the collection.
	    if (randomInt <= malariaChance && !Conditions.malaria.contains(damaged.getName())) {
	    	Conditions.malaria.add(damaged.getName());
	    	damaged.sendMessage(ChatColor.DARK_PURPLE + "Condition> " + ChatColor.GRAY + "You have contracted malaria from the mosquitos");
	    }
	}
	
	public static void randomMystophobiaEffects(Player damaged) {
		Random random = new Random(); 
	    // Three independent rolls of 1 to 4, each giving its own effect a one in four chance; no
	    // effect fires (3/4)^3 = 27/64 of the time, and all three fire 1/64 of the time.
	    int randomInt = random.nextInt(4);
	    randomInt++;
	    int randomInt2 = random.nextInt(4);
	    randomInt2++;
	    int randomInt3 = random.nextInt(4);
	    randomInt3++;
	    
	    if (randomInt == 1) {
	        PotionEffect slowness = PotionEffectType.SLOW.createEffect(350, 1);
	        damaged.addPotionEffect(slowness);
	    }
	    
	    if (randomInt2 == 1) {
	        PotionEffect blindness = PotionEffectType.BLINDNESS.createEffect(700, 0);
	        damaged.addPotionEffect(blindness);
	    }
	    
	    if (randomInt3 == 1) {
	        PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(700, 0);
	        damaged.addPotionEffect(confusion);
	    }
	    
	}
	
	public static void randomSlimed(Player damaged) {
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		int slimedChance = PC.getConfig().getInt("SlimedChance");
		
		Random random = new Random(); 
	    int randomInt = random.nextInt(99);
	    randomInt++;
	    
	    if (randomInt <= slimedChance) {
          	// The message goes out before the effect, and no collection records the player, so
          	// every later hit applies the 1500-tick slowness again.
          	damaged.sendMessage(ChatColor.GREEN + "Condition> " + ChatColor.GRAY + "You've been slimed! You feel a bit slower and stickier!");
          	PotionEffect slowness = PotionEffectType.SLOW.createEffect(1500, 1);
          	damaged.addPotionEffect(slowness);
	    }
	}
}
