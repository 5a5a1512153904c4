package me.choco.conditions.events;

import me.choco.conditions.Conditions;
import me.choco.conditions.particles.ParticleEffect;
import me.choco.conditions.utils.Randomization;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

/**
 * Listener that applies food poisoning from raw meat and handles the custom antibiotics and
 * chicken noodle soup items.
 */
public class PlayerItemConsume implements Listener{
	
	@EventHandler
	public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
		
		// This is looked up by name on every consume. getPlugin returns null if no plugin is
		// registered under this exact name, and the config read below would then throw.
		Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		
		// The inner parentheses group the raw-meat alternatives, so the enabled flag and the
		// vaccination check apply to every one of them.
		if (PC.getConfig().getBoolean("FoodPoisoningEnabled") == true                        //If food poisoning is enabled
				&& (event.getItem().getType() == Material.RAW_BEEF                      //And player eats raw beef
				|| event.getItem().getType() == Material.RAW_CHICKEN 					//Or raw chicken
				|| event.getItem().getType() == Material.RAW_FISH						//Or raw fish
				|| event.getItem().getType() == Material.PORK							//Or raw pork
				|| event.getItem().getType() == Material.RABBIT							//Or raw rabbit
				|| event.getItem().getType() == Material.MUTTON)							//Or raw mutton
				&& (!Conditions.vaccinated.contains(event.getPlayer().getName()))) {	//And player is not vaccinated
			
			Randomization.randomPoison(event.getPlayer());        //Randomization for "Food Poisoning"
			
		}
		// The constant comes first in equals, so soup with no custom name gives false instead of
		// an exception. The name and lore must both be present.
		if (event.getItem().getType() == Material.MUSHROOM_SOUP                                 //If player consumes mushroom soup                   
				&& (ChatColor.GREEN + "Antibiotics").equals(event.getItem().getItemMeta().getDisplayName()) //And it has the tag "Antibiotics" in it
				&& event.getItem().getItemMeta().hasLore()) {                                           //And must have lore                               		                        
			
			// Only a vaccination given here gets its own wear-off task below.
			boolean alreadyVaccinated = Conditions.vaccinated.contains(event.getPlayer().getName());
			// A player who is both poisoned and vaccinated matches none of the three branches and
			// eats the soup with no effect.
			if (!Conditions.foodPoisoned.contains(event.getPlayer().getName())  //If not food poisoned
					&& !Conditions.vaccinated.contains(event.getPlayer().getName())) {	//And not vaccinated	
				Conditions.vaccinated.add(event.getPlayer().getName());
				event.getPlayer().sendMessage(ChatColor.BLUE + "Condition> " + ChatColor.GRAY + "You are protected from food poisoning for 10 minutes");
				
				//Particle Effect
				ParticleEffect.VILLAGER_HAPPY.display(0.1F, 0.55F, 0.1F, 0.1F, 25, event.getPlayer().getLocation().add(0,1,0), event.getPlayer());
			}
			else if (Conditions.foodPoisoned.contains(event.getPlayer().getName())   //If food poisoned
					&& !Conditions.vaccinated.contains(event.getPlayer().getName())) {  //And not vaccinated
				Conditions.vaccinated.add(event.getPlayer().getName());
				Conditions.foodPoisoned.remove(event.getPlayer().getName());
				event.getPlayer().sendMessage(ChatColor.BLUE + "Condition> " + ChatColor.GRAY + "You have been cured from food poisoning, and are protected from it for 10 minutes"); //Message the player as antibiotics has been drunk
				// The slowness, nausea and hunger effects are cleared along with the list entry.
				event.getPlayer().removePotionEffect(PotionEffectType.SLOW);
				event.getPlayer().removePotionEffect(PotionEffectType.CONFUSION);
				event.getPlayer().removePotionEffect(PotionEffectType.HUNGER);
				
				//Particle Effect
				ParticleEffect.VILLAGER_HAPPY.display(0.1F, 0.55F, 0.1F, 0.1F, 25, event.getPlayer().getLocation().add(0,1,0), event.getPlayer());
			}
			else if (!Conditions.foodPoisoned.contains(event.getPlayer().getName())  //If not food poisoned
					&& Conditions.vaccinated.contains(event.getPlayer().getName())) {   //And is vaccinated
				// Cancelling the event stops consumption, so the soup is not used up.
				event.setCancelled(true);   //Don't eat it, player is already vaccinated
				event.getPlayer().sendMessage(ChatColor.BLUE + "Condition> " + ChatColor.GRAY + "You are already vaccinated!"); //Message the player
			}
			
			// The task runs on the server thread, so it can touch the condition lists just as the
			// event handlers do.
			if (!alreadyVaccinated) PC.getServer().getScheduler().scheduleSyncDelayedTask(PC, new Runnable() {    //Countdown timer for antibiotics effect
				@Override
				public void run() {
			        	Conditions.vaccinated.remove(event.getPlayer().getName());     //Remove from vaccinated
			        	event.getPlayer().sendMessage(ChatColor.LIGHT_PURPLE + "Condition> " + ChatColor.GRAY + "Your vaccination has worn off");    //Message the player
			    	}
				}, 72000L); //After 72000 ticks (1 hour)
			
		}
			
		if (event.getItem().getType() == Material.MUSHROOM_SOUP                 //If player consumes mushroom soup                   
				&& (ChatColor.GOLD + "Chicken Noodle Soup").equals(event.getItem().getItemMeta().getDisplayName()) //And it has the tag "Chicken Noodle Soup" in it
				&& event.getItem().getItemMeta().hasLore()) {   				//And must have lore
			
			// Unlike the antibiotics, this cure clears no potion effects.
			if (Conditions.frostbitten.contains(event.getPlayer().getName())) {	//If player is frostbitten
				Conditions.frostbitten.remove(event.getPlayer().getName());
				event.getPlayer().sendMessage(ChatColor.AQUA + "Condition> " + ChatColor.GRAY + "The chicken noodle soup warmed you up. Mmm"); //Message player
				
				//Particle Effect
				ParticleEffect.VILLAGER_HAPPY.display(0.1F, 0.55F, 0.1F, 0.1F, 25, event.getPlayer().getLocation().add(0,1,0), event.getPlayer());
			}
			else {																//If player is not frostbitten
				event.setCancelled(true);   //Don't eat it, player is not frostbitten
				event.getPlayer().sendMessage(ChatColor.AQUA + "Condition> " + ChatColor.GRAY + "You are not frostbitten. You don't need to waste this"); //Message the player
			}
		}
		
	}
	
}
