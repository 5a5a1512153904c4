/*
 * Reacts to damage dealt to a player by branching on the damager's entity type. Player, zombie,
 * enderman and spider attackers cause a red block-dust burst on the victim, and slimes a slime
 * burst. Player, zombie, enderman and slime hits also hand the victim to a condition randomizer,
 * with the shared static name lists in Conditions skipping the roll for someone who already has
 * that condition.
 */
package me.choco.conditions.events;

import me.choco.conditions.Conditions;
import me.choco.conditions.particles.ParticleEffect;
import me.choco.conditions.particles.ParticleEffect.BlockData;
import me.choco.conditions.randomizations.BleedRandomizer;
import me.choco.conditions.randomizations.EndermanRandomizer;
import me.choco.conditions.randomizations.InfectRandomizer;
import me.choco.conditions.randomizations.SlimedRandomizer;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageEntity implements Listener {
	
	/**
	 * Because ignoreCancelled is true, damage already cancelled by another listener never reaches
	 * this method, so it shows no particles and triggers no rolls.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onEntityDamageEntity(EntityDamageByEntityEvent event) {
		
		// Each branch compares the damager with a different type, so at most one branch runs per
		// event; the casts below are valid only because the type was checked first.
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.PLAYER) {
			Player damaged = (Player) event.getEntity();
			Player damager = (Player) event.getDamager();
			
			BlockData blockData = new BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			// The location is raised one block so the burst appears around the body rather than at
			// the feet.
			ParticleEffect.BLOCK_DUST.display(blockData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0, 1, 0), damaged, damager);
			
			// The name list guards the roll, so a player who is already bleeding gets no second
			// bleed roll.
			if (!Conditions.bleeding.contains(damaged.getName())) {
				BleedRandomizer.randomBleed(damaged);
			}
		}
		
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.ZOMBIE) {
			Player damaged = (Player) event.getEntity();
			
			BlockData blockData = new BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			ParticleEffect.BLOCK_DUST.display(blockData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0, 1, 0), damaged);
			
			if (!Conditions.infected.contains(damaged.getName())) {
				InfectRandomizer.randomInfect(damaged);
			}
		}
		
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.ENDERMAN) {
			Player damaged = (Player) event.getEntity();
			
			BlockData blockData = new BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			ParticleEffect.BLOCK_DUST.display(blockData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0, 1, 0), damaged);
			
			if (!Conditions.mystified.contains(damaged.getName())) {
				EndermanRandomizer.randomEnder(damaged);
			}
		}
		
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.SLIME) {
			Player damaged = (Player) event.getEntity();

			ParticleEffect.SLIME.display(0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0, 1, 0), damaged);
			
			// Unlike the other branches, no name list is consulted here, so every slime hit leads
			// to a randomizer call.
			SlimedRandomizer.randomSlimed(damaged);
		}
		
		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.ARROW) {
			Arrow arrow = (Arrow) event.getDamager();
			if (arrow.getShooter() instanceof Skeleton) {
				
			}
		}

		if (event.getEntity().getType() == EntityType.PLAYER && event.getDamager().getType() == EntityType.SPIDER) {
			Player damaged = (Player) event.getEntity();
			
			BlockData blockData = new BlockData(Material.REDSTONE_BLOCK, (byte) 0);
			ParticleEffect.BLOCK_DUST.display(blockData, 0.15F, 0.55F, 0.15F, 0.1F, 20, damaged.getLocation().add(0, 1, 0), damaged);
		}
	}	
}
