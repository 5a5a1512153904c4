package me.choco.conditions.events;

import java.util.Random;

import me.choco.conditions.Conditions;
import me.choco.conditions.particles.ParticleEffect;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listener that rewrites generic death messages for players with a condition, spawns a zombie for
 * infected players and clears every condition on death.
 */
public class PlayerDeath implements Listener{
	
	/**
	 * Only the location's world is used, and the zombie appears at the player's own position. It
	 * gets the dead player's armour and held item and shows their display name in dark green.
	 */
	public void spawnZombie(Location location, Player player) {
		
		Zombie zombie = location.getWorld().spawn(player.getLocation(),Zombie.class);
		
		ItemStack[] playerArmour = player.getInventory().getArmorContents();
		
		zombie.setCustomName(ChatColor.DARK_GREEN + player.getDisplayName());
		zombie.setCustomNameVisible(true);
	
		//Set zombie armour and held item to players
		zombie.getEquipment().setArmorContents(playerArmour);
		zombie.getEquipment().setItemInHand(player.getInventory().getItemInHand());
		
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		
		Player killed = event.getEntity();
		
		// Colour codes are stripped so the checks below match the plain text "<name> died". That
		// text is built from the account name, not the display name.
		String deathMessage = ChatColor.stripColor(event.getDeathMessage());
		
		// Each condition block compares against this original message, not the one set by an
		// earlier block. With several conditions, the last matching block wins, so malaria
		// overrides food poisoning, which overrides frostbite, and so on.
		if (Conditions.bleeding.contains(killed.getName())) {		//If player was bleeding before dying
			
			//Randomisation for random death message
			Random random = new Random();
			int randomInt;
			// nextInt(3) yields 0, 1 or 2, one value for each message below.
			randomInt = random.nextInt(3);
			
			if (deathMessage.equals(killed.getName() + " died")) {	//If it was a generic death message
				
				if(randomInt == 0) {
					event.setDeathMessage(killed.getDisplayName() + " has bled to death");
				}
				else if(randomInt == 1) {
					event.setDeathMessage(killed.getDisplayName() + " bled out");
				}
				else {
					event.setDeathMessage(killed.getDisplayName() + " died to chronic bleeding");
				}
				
			}
			
		}
		
		if (Conditions.infected.contains(killed.getName())) {		//If player was infected before dying
			
			//Randomisation for random death message
			Random random = new Random();
			int randomInt;
			randomInt = random.nextInt(3);
			
			if (deathMessage.equals(killed.getName() + " died")) {	//If it was a generic death message
				
				if(randomInt == 0) {
					event.setDeathMessage(killed.getDisplayName() + " has fallen to zombie infection");
				}
				if(randomInt == 1) {
					event.setDeathMessage(killed.getDisplayName() + " forgot not to hug a zombie");
				}
				if(randomInt == 2) {
					event.setDeathMessage(killed.getDisplayName() + " forgot what the cure does");
				}
			}
			
			// The zombie spawns whenever the player was infected, even if the death message was
			// not the generic one.
			spawnZombie(killed.getLocation(), killed);		//Generate zombie
			
		}
		
		if (Conditions.frostbitten.contains(killed.getName())) {	//If player was frostbitten before dying
			
			//Randomisation for random death message
			Random random = new Random();
			int randomInt;
			randomInt = random.nextInt(3);
			
			if (deathMessage.equals(killed.getName() + " died")) {	//If it was a generic death message
				
				if(randomInt == 0) {
					event.setDeathMessage(killed.getDisplayName() + " has frozen over");
				}
				if(randomInt == 1) {
					event.setDeathMessage(killed.getDisplayName() + " died due to frostbite");
				}
				if(randomInt == 2) {
					event.setDeathMessage(killed.getDisplayName() + " stayed in a cold biome too long");
				}
			}
			
		}
		
		if (Conditions.foodPoisoned.contains(killed.getName())) {	//If player was foodPoisoned before dying
			
			//Randomisation for random death message
			Random random = new Random();
			int randomInt;
			randomInt = random.nextInt(3);
			
			if (deathMessage.equals(killed.getName() + " died")) {	//If it was a generic death message
				
				if(randomInt == 0) {										
					event.setDeathMessage(killed.getDisplayName() + " has died of food poisoning");
				}
				if(randomInt == 1) {											
					event.setDeathMessage(killed.getDisplayName() + " may have ate too much raw beef");
				}
				if(randomInt == 2) {											
					event.setDeathMessage(killed.getDisplayName() + " lost their apetite due to food poisoning");
				}
			}
			
		}
		
		if (Conditions.malaria.contains(killed.getName())) {	//If player had malaria before dying
			
			//Randomisation for random death message
			Random random = new Random();
			int randomInt;
			randomInt = random.nextInt(3);
			
			if (deathMessage.equals(killed.getName() + " died")) {	//If it was a generic death message
				
				if(randomInt == 0) {
					event.setDeathMessage(killed.getDisplayName() + " has died of malaria");
				}
				if(randomInt == 1) {
					event.setDeathMessage(killed.getDisplayName() + " was around too many mosquitos");
				}
				if(randomInt == 2) {
					event.setDeathMessage(killed.getDisplayName() + " tried to befriend the mosquitos");
				}
			}
			
		}
		
		if (killed.getKiller() != null){
			//Particle Effects if killed by a player
			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			ParticleEffect.BLOCK_DUST.display(particleData, 0.25F, 0.55F, 0.25F, 0.15F, 50, killed.getLocation().add(0,1,0), killed, killed.getKiller()); 
			
		} else {
			//Particle Effects if killed by something else
			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			// Without a killer the burst spreads higher (1 instead of 0.55), and only the dead
			// player is passed.
			ParticleEffect.BLOCK_DUST.display(particleData, 0.25F, 1F, 0.25F, 0.15F, 50, killed.getLocation().add(0,1,0), killed); 
			
		}
		
		//Remove player from any condition lists
		Conditions.bleeding.remove(killed.getName());
		// These removals, including the one just above, must stay after the message checks, which
		// still read the lists. They use getName(), the same key as every check.
		Conditions.infected.remove(killed.getName());
		Conditions.vaccinated.remove(killed.getName());
		Conditions.foodPoisoned.remove(killed.getName());
		Conditions.frostbitten.remove(killed.getName());
		Conditions.mystified.remove(killed.getName());
		Conditions.hungry.remove(killed.getName());
		Conditions.arachnophobic.remove(killed.getName());
		Conditions.malaria.remove(killed.getName());
		
	}
	
}
