/*
 * On a player's death, replaces a plain death message with a line for the player's condition,
 * spawns a zombie copy of an infected player, shows a blood particle burst, then clears the
 * condition flags. Each condition block compares against the message captured at the start, so
 * when several flags are set, every matching block rewrites the message and the last one wins: a
 * bleeding player with malaria ends with a malaria line. The flags are only removed after
 * everything else, because the earlier steps read them.
 */
package me.choco.conditions.events;

import java.util.Random;

import me.choco.conditions.api.Condition;
import me.choco.conditions.api.PlayerStatus;
import me.choco.conditions.particles.ParticleEffect;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeath implements Listener {

	/**
	 * Spawns the zombie at the player's own location, using only the world of l. It gets the
	 * player's display name in dark green, the player's armour and the item in the player's hand.
	 */
	public void spawnZombie(Location l, Player player){
		
		Zombie zombie = l.getWorld().spawn(player.getLocation(), Zombie.class);
		
		ItemStack[] playerArmour = player.getInventory().getArmorContents();
		
		zombie.setCustomName(ChatColor.DARK_GREEN + player.getDisplayName());
		zombie.setCustomNameVisible(true);
		zombie.getEquipment().setArmorContents(playerArmour);
		zombie.getEquipment().setItemInHand(player.getInventory().getItemInHand());
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event){

		Player killed = event.getEntity();
		// Colour codes are stripped so the comparison with the plain name plus " died" can match.
		// Only that generic message (for example Steve died) is replaced, and any other message is
		// kept.
		String deathMessage = ChatColor.stripColor(event.getDeathMessage());
		
		if(PlayerStatus.isBleeding(killed)){
			Random random = new Random();
			// nextInt(3) returns 0, 1 or 2, picking one of three lines with equal chance; the
			// later blocks work the same way.
			int randomInt = random.nextInt(3);
			if(deathMessage.equals(killed.getName() + " died")){
				if(randomInt == 0){
					event.setDeathMessage(killed.getDisplayName() + " has bled to death");
				}else if(randomInt == 1){
					event.setDeathMessage(killed.getDisplayName() + " bled out");
				}else{
					event.setDeathMessage(killed.getDisplayName() + " died to chronic bleeding");
				}
				

			}
		}
		
		if(PlayerStatus.isInfected(killed)){
			Random random = new Random();
			int randomInt = random.nextInt(3);
			if(deathMessage.equals(killed.getName() + " died")){
				if(randomInt == 0){
					event.setDeathMessage(killed.getDisplayName() + " has fallen to zombie infection");
				}
				if(randomInt == 1){
					event.setDeathMessage(killed.getDisplayName() + " forgot not to hug a zombie");
				}
				if(randomInt == 2){
					event.setDeathMessage(killed.getDisplayName() + " forgot what the cure does");
				}
			}
			// The zombie and the sound come whether or not the message was replaced.
			spawnZombie(killed.getLocation(), killed);
			killed.getWorld().playSound(killed.getLocation(), Sound.ZOMBIE_DEATH, 3, 0);
		}
		
		if(PlayerStatus.isFrostbitten(killed)){
			Random random = new Random();
			int randomInt = random.nextInt(3);
			if(deathMessage.equals(killed.getName() + " died")){
				if(randomInt == 0){
					event.setDeathMessage(killed.getDisplayName() + " has frozen over");
				}
				if(randomInt == 1){
					event.setDeathMessage(killed.getDisplayName() + " died due to frostbite");
				}
				if(randomInt == 2){
					event.setDeathMessage(killed.getDisplayName() + " stayed in a cold biome too long");
				}
			}
		}
		
		if(PlayerStatus.isFoodPoisoned(killed)){
			Random random = new Random();
			int randomInt = random.nextInt(3);
			if(deathMessage.equals(killed.getName() + " died")){
				if(randomInt == 0){
					event.setDeathMessage(killed.getDisplayName() + " has died of food poisoning");
				}
				if(randomInt == 1){
					event.setDeathMessage(killed.getDisplayName() + " may have ate too much raw beef");
				}
				if(randomInt == 2){
					event.setDeathMessage(killed.getDisplayName() + " lost their apetite due to food poisoning");
				}
			}
		}
		
		if(PlayerStatus.hasMalaria(killed)){
			Random random = new Random();
			int randomInt = random.nextInt(3);
			if(deathMessage.equals(killed.getName() + " died")){
				if(randomInt == 0){
					event.setDeathMessage(killed.getDisplayName() + " has died of malaria");
				}
				if(randomInt == 1){
					event.setDeathMessage(killed.getDisplayName() + " was around too many mosquitos");
				}
				if(randomInt == 2){
					event.setDeathMessage(killed.getDisplayName() + " tried to befriend the mosquitos");
				}
			}
		}
		if(killed.getKiller() != null){
			
			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			// When there is a killer, the burst is shown to both the dead player and the killer.
			// Otherwise it is shown only to the dead player, with 1.0 in place of 0.55 as the
			// second offset value.
			ParticleEffect.BLOCK_DUST.display(particleData, 0.25F, 0.55F, 0.25F, 0.15F, 50, killed.getLocation().add(0, 1, 0), killed, killed.getKiller());
	
		}else{
			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			ParticleEffect.BLOCK_DUST.display(particleData, 0.25F, 1.0F, 0.25F, 0.15F, 50, killed.getLocation().add(0, 1, 0), killed);
		}
		
		// This runs after the messages and the zombie spawn, which read these flags. Each removal
		// goes through PlayerStatus, so only this plugin's metadata value is dropped.
		if(PlayerStatus.isBleeding(killed)){
			PlayerStatus.removeCondition(killed, Condition.BLEEDING);
		}
		
	    if(PlayerStatus.isInfected(killed)){
	    	PlayerStatus.removeCondition(killed, Condition.INFECTION);
		}

	    if(PlayerStatus.isVaccinated(killed)){
			PlayerStatus.removeCondition(killed, Condition.VACCINATED);
		}
	    if(PlayerStatus.isFoodPoisoned(killed)){
			PlayerStatus.removeCondition(killed, Condition.FOOD_POISONING);
		}
	    
	    if(PlayerStatus.isFrostbitten(killed)){
			PlayerStatus.removeCondition(killed, Condition.FROSTBITE);
		}
	    
	    if(PlayerStatus.isMystified(killed)){
			PlayerStatus.removeCondition(killed, Condition.MYSTOPHOBIA);
		}
	    
	    if(PlayerStatus.isHungry(killed)){
			PlayerStatus.removeCondition(killed, Condition.HUNGRY);
		}
	    
	    if(PlayerStatus.hasMalaria(killed)){
			PlayerStatus.removeCondition(killed, Condition.MALARIA);
		}
		
	}

}
