/*
 * Holds the repeating sync tasks started from Conditions.onEnable, all run on the plugin found by
 * the name PlayerConditions. Each task walks every online player on each period. Bleeding and
 * infection act on names in the static lists of Conditions, vertigo on players at one height and
 * thalassophobia on players low on air. Every task starts at once, with a period either read from
 * the config or fixed at 20 ticks.
 */
package me.choco.conditions.utils;

import me.choco.conditions.Conditions;
import me.choco.conditions.particles.ParticleEffect;
import me.choco.conditions.randomizations.ConfusionRandomizer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Loops implements Listener {
	final static Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");

	public static void bleedingLoop() {
		PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, new Runnable() {
			public void run() {
				for (final Player player : Bukkit.getOnlinePlayers()) {
					if (Conditions.bleeding.contains(player.getName())) {
						// BleedDamage is read on each run, while the period BleedDamageDelay is
						// fixed when the task is scheduled.
						player.damage(PC.getConfig().getDouble("BleedDamage"));
						ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte) 0);
						// Shows 20 redstone block dust particles centred one block above the
						// player's feet.
						ParticleEffect.BLOCK_DUST.display(particleData, 0.15F, 0.55F, 0.15F, 0.1F, 20, player.getLocation().add(0, 1, 0), player);
					}
				}
			}
		}, 0L, PC.getConfig().getLong("BleedDamageDelay"));
	}

	public static void infectionLoop() {
		PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, new Runnable() {
			public void run() {
				for (final Player player : Bukkit.getOnlinePlayers()) {
					if (Conditions.infected.contains(player.getName())) {
						// Each infection effect is gated by its own config flag on every run,
						// while the zombie sound plays for every infected player regardless.
						if (PC.getConfig().getBoolean("InfectionsInflictDamage")) player.damage(PC.getConfig().getDouble("InfectionDamage"));
						if (PC.getConfig().getBoolean("InfectionPeriodicalConfusion")) ConfusionRandomizer.randomConfusion40(player);
						player.playSound(player.getLocation(), Sound.ZOMBIE_IDLE, 1, 1);
					}
				}
			}
		}, 0L, PC.getConfig().getLong("InfectionDamageDelay"));
	}

	public static void vertigoLoop() {
		PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, new Runnable() {
			public void run() {
				for (final Player player : Bukkit.getOnlinePlayers()) {
					// getBlockY floors to the block, so with VertigoHeight 200 a player at y 200.7
					// qualifies and one at 201 does not.
					if (player.getLocation().getBlockY() == PC.getConfig().getInt("VertigoHeight")) ConfusionRandomizer.randomConfusion1(player);
				}
			}
		}, 0L, 1*20);
	}

	public static void thalassophobiaLoop() {
		PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, new Runnable() {
			public void run() {
				for (final Player player : Bukkit.getOnlinePlayers()) {
					// Slowness grows as air drops: at most 15, 10, 5 and 0 give amplifiers 1 to 4
					// (levels II to V), whatever reading the check meets. Each lasts 100 ticks, or 5 s.
					if (player.getRemainingAir() < 20) {
						if (player.getRemainingAir() <= 15 && player.getRemainingAir() > 10) {
							PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 1);
							player.addPotionEffect(slowness);
						}
						if (player.getRemainingAir() <= 10 && player.getRemainingAir() > 5) {
							PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 2);
							player.addPotionEffect(slowness);
						}
						if (player.getRemainingAir() <= 5 && player.getRemainingAir() > 0) {
							PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 3);
							player.addPotionEffect(slowness);
						}
						if (player.getRemainingAir() <= 0) {
							PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 4);
							player.addPotionEffect(slowness);
						}
					}
				}
			}
		}, 0L, 1*20);
	}
}
