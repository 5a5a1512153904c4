package me.choco.conditions.events;

import me.choco.conditions.Conditions;
import me.choco.conditions.particles.ParticleEffect;
import me.choco.conditions.utils.Randomization;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Listener that turns hits on a player into particle bursts and condition rolls, chosen by the
 * damager's entity type. A hit has only one damager type, so at most one branch below runs per
 * event.
 */
public class EntityDamageEntity implements Listener {
		
	@EventHandler(ignoreCancelled = true)
	public void onEntityDamageEntity(EntityDamageByEntityEvent event) {
		
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.PLAYER) {     //If player gets damaged by another player
		
			// Both casts hold because the type checks above guarantee that both entities are
			// players.
			Player damaged = (Player) event.getEntity();
			Player damager = (Player) event.getDamager();
			
			//Particle Effects
			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			// The burst is centred one block above the feet so it shows at body height rather than
			// on the ground.
			ParticleEffect.BLOCK_DUST.display(particleData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0,1,0), damaged, damager); 
		
			// The roll happens only for players not already bleeding, so repeated hits cannot
			// restart the condition.
			if (!Conditions.bleeding.contains(damaged.getName())){	//If player is not bleeding
				Randomization.randomBleed(damaged);	//Randomization for "Bleeding"
			}
		
		}
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.ZOMBIE) {	//If player gets damaged by zombie
		
			Player damaged = (Player) event.getEntity();
			
			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			ParticleEffect.BLOCK_DUST.display(particleData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0,1,0), damaged); 
			 
			if (!Conditions.infected.contains(damaged.getName())){	//If player is not infected
				Randomization.randomInfect(damaged);	//Randomization for "Infected"
			}
			
		}
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.ENDERMAN) {	//If player gets damaged by enderman
			
			Player damaged = (Player) event.getEntity();
			
			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			ParticleEffect.BLOCK_DUST.display(particleData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0,1,0), damaged); 
			
			 
			// An enderman hit either rolls the condition or, if the player already has it, deals
			// extra damage. It never does both on the same hit.
			if (!Conditions.mystified.contains(damaged.getName())){	//If player is not enderbound
				Randomization.randomEnder(damaged);	//Randomization for "EnderBound"
			}
			else {																						//If bound
				event.setDamage(event.getDamage() + 2); //Add 2 damage on enderman hits
			}
			
		}
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.SLIME) {	//If player gets damaged by slime
			
			Player damaged = (Player) event.getEntity();
			
			// Slime hits have no already-has-it check, so every hit rolls again.
			ParticleEffect.SLIME.display(0.15F, 0.55F, 0.15F, 0.10F, 20, damaged.getLocation().add(0,1,0), damaged); 
			
			Randomization.randomSlimed(damaged); //Randomization for "Slimed"
			
		}
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.ARROW) {	//If player gets damaged by an arrow
			
			Arrow arrow;
			arrow = (Arrow) event.getDamager();
			if (arrow.getShooter() instanceof Skeleton){	//If arrow has been shot by a skeleton
			}
			
		}
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.SPIDER) {	//If player is damaged by spider
			
			Player damaged = (Player) event.getEntity();
			
			ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			ParticleEffect.BLOCK_DUST.display(particleData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0,1,0), damaged); 
			
			// As with endermen, a spider hit either rolls the condition or, if the player already
			// has it, deals extra damage.
			if (!Conditions.arachnophobic.contains(damaged.getName())){  	//If player is not arachnophobic
				Randomization.randomizeArachnophobia(damaged);	//Randomization for "Arachnophobic"
			}
			else {																						//If arachnophobic
				event.setDamage(event.getDamage() + 2); //Add 2 damage on spider hits
			}
			
		}
		
	}
		
}
