/*
 * Shows blood-coloured block particles when a player is hurt by another entity, and passes the
 * victim to a Randomization method chosen by the attacker's type. PlayerStatus flags decide what
 * happens for Endermen and Spiders. A victim without the matching flag gets a Randomization call,
 * and a victim who already has it (mystified or arachnophobic) takes 2 extra damage instead.
 */
package me.choco.conditions.events;

import me.choco.conditions.api.PlayerStatus;
import me.choco.conditions.particles.ParticleEffect;
import me.choco.conditions.utils.Randomization;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageEntity implements Listener {

	/**
	 * Cancelled damage events never reach this handler, so no particles or condition calls happen
	 * for them.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onEntityDamageEntity(EntityDamageByEntityEvent event){
		
		if(event.getEntity() instanceof Player){
			
			Player damaged = (Player)event.getEntity();
			Entity damager = event.getDamager();
			
			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);

			if(damager instanceof Player){
				// This burst is shown only to the attacking player; the victim gets its own burst
				// at the end of the method.
				ParticleEffect.BLOCK_DUST.display(particleData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0, 1, 0), (Player)damager);
			
				// Only a victim who is not yet flagged as bleeding is passed on, so a bleeding
				// player hit again is not re-rolled.
				if (!PlayerStatus.isBleeding(damaged)) {
					
										
					Randomization.randomBleed(damaged);
				}
			}
			if(damager instanceof Zombie){
				if(!PlayerStatus.isInfected(damaged)){

					Randomization.randomInfect(damaged);
				}
				
			}
			
			if(damager instanceof Enderman){
				if(!PlayerStatus.isMystified(damaged)){
					
					Randomization.randomEnder(damaged);
				}else{
					
					// The hit grows by 2 instead of a new roll; for example, a 5-damage hit
					// becomes 7.
					event.setDamage(event.getDamage() + 2);
				}		
								
			}
			
			if(damager instanceof Slime){
				ParticleEffect.SLIME.display(0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0, 1, 0), damaged);
				// Unlike the other attacker types, no PlayerStatus check guards this call, so
				// every slime hit reaches it.
				Randomization.randomSlimed(damaged);
			}
			
			if(damager instanceof Arrow){
				Arrow arrow = (Arrow)damager;
				if(arrow.getShooter() instanceof Skeleton){
					
					
				}
			}
			
			if(damager instanceof Spider){
				if(!PlayerStatus.isArachnophobic(damaged)){							
					Randomization.randomizeArachnophobia(damaged);
					}else{
					event.setDamage(event.getDamage() + 2);
				}	
			}
			
			
			// This runs for every damager type, after the type checks, and is shown to the victim
			// only.
			ParticleEffect.BLOCK_DUST.display(particleData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0, 1, 0), damaged);
		}
	}
	
}
