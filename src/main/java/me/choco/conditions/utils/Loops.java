/*
 * Starts repeating main-thread tasks that apply ongoing conditions to online players: the tasks
 * keyed on the Conditions name sets (bleeding, infected, frostbitten, mystified) hurt or affect
 * the players named there, while the vertigo, drowning and hunger tasks react to height, air and
 * food directly. Each method schedules a fresh task with no start delay, so calling one twice runs
 * its effect twice per period. Periods for the set-based tasks are read from the plugin config
 * once, when the task is scheduled; damage amounts, toggles and VertigoHeight are reread on every
 * run.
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
  /**
   * Resolved once when the class initialises, so Loops must not be touched before the plugin named
   * PlayerConditions is registered, or PC is null and every scheduling call throws.
   */
  static final Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
  
  public static void bleedingLoop() {
    PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, 
    new Runnable() {
      public void run() {
        for (final Player player : Bukkit.getOnlinePlayers()) {
          if (Conditions.bleeding.contains(player.getName())) {
            // Runs every BleedDamageDelay ticks; each bleeding player takes BleedDamage and gets a
            // burst of 20 redstone-block dust particles one block above their feet.
            player.damage(PC.getConfig().getDouble("BleedDamage"));
            ParticleEffect.ParticleData particleData = new ParticleEffect.BlockData(Material.REDSTONE_BLOCK, (byte)0);
            ParticleEffect.BLOCK_DUST.display(particleData, 0.15F, 0.55F, 0.15F, 0.1F, 20, player.getLocation().add(0.0D, 1.0D, 0.0D), player);
          }
        }
      }
    }, 0L, PC
      .getConfig().getLong("BleedDamageDelay"));
  }
  
  public static void infectionLoop() {
    PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, 
    new Runnable() {
      public void run() {
        for (final Player player : Bukkit.getOnlinePlayers()) {
          if (Conditions.infected.contains(player.getName())) {
            // Damage and the 2 in 4 confusion roll each depend on their own config flag, but the
            // zombie sound plays for every infected player on every run.
            if (PC.getConfig().getBoolean("InfectionsInflictDamage")) {
              player.damage(PC.getConfig().getDouble("InfectionDamage"));
            }
            if (PC.getConfig().getBoolean("InfectionPeriodicalConfusion")) {
              ConfusionRandomizer.randomConfusion40(player);
            }
            player.playSound(player.getLocation(), Sound.ZOMBIE_IDLE, 1.0F, 1.0F);
          }
        }
      }
    }, 0L, PC
      .getConfig().getLong("InfectionDamageDelay"));
  }
  
  public static void vertigoLoop() {
    PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, 
      new Runnable() {
        public void run() {
          for (final Player player : Bukkit.getOnlinePlayers()) {
            // Only the exact block height VertigoHeight counts, checked every 20 ticks, giving a 1
            // in 99 nausea roll per check; standing one block higher or lower does nothing.
            if (player.getLocation().getBlockY() == PC.getConfig().getInt("VertigoHeight")) {
              ConfusionRandomizer.randomConfusion1(player);
            }
          }
        }
      }, 0L, 20L);
  }
  
  public static void thalassophobiaLoop()
  {
   PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, 
    new Runnable() {
      public void run() {
       for (final Player player : Bukkit.getOnlinePlayers()) {
       // Each level covers the air readings down to the next, sampled once per 20 ticks. Each
       // effect lasts 100 ticks, which outlasts the period.
       if (player.getRemainingAir() < 20)
          {
           // Air from 16 to 19 passes the outer check but matches no band; for example, air of 12
           // falls in the 11 to 15 band and gives Slowness II.
           if (player.getRemainingAir() <= 15 && player.getRemainingAir() > 10)
           {
            PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 1);
            player.addPotionEffect(slowness);
           }
           if (player.getRemainingAir() <= 10 && player.getRemainingAir() > 5)
           {
            PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 2);
               player.addPotionEffect(slowness);
           }
           if (player.getRemainingAir() <= 5 && player.getRemainingAir() > 0)
           {
            PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 3);
               player.addPotionEffect(slowness);
           }
           if (player.getRemainingAir() <= 0)
           {
            PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 4);
               player.addPotionEffect(slowness);
           }
        }
     }
  }
}, 0L, 20L);
  }
  
  public static void hungerLoop()
  {
    PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, 
    new Runnable() {
     public void run() {
       for (final Player player : Bukkit.getOnlinePlayers()) {
         if (player.getFoodLevel() < 20)
         {
             // Only the exact even levels 6, 4, 2 and 0 apply slowness, at amplifiers 0 to 3; odd
             // levels such as 5 or 3, and anything from 7 up, add nothing on that run.
             if (player.getFoodLevel() == 6)
           {
            PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 0);
            player.addPotionEffect(slowness);
           }
             if (player.getFoodLevel() == 4)
           {
               PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 1);
               player.addPotionEffect(slowness);
           }
             if (player.getFoodLevel() == 2)
           {
               PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 2);
               player.addPotionEffect(slowness);
           }
            if (player.getFoodLevel() == 0)
           {
               PotionEffect slowness = PotionEffectType.SLOW.createEffect(100, 3);
               player.addPotionEffect(slowness);
           }
       }
     }
  }
}, 0L, 20L);
  }
  
  public static void frostbiteLoop() {
    // Frostbitten players take FrostbiteDamage each period; any other player standing where snow
    // falls (a block temperature below 0.15) rolls for frostbite instead.
    PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, 
    new Runnable() {
      public void run() {
        for (final Player player : Bukkit.getOnlinePlayers()) {
          if (Conditions.frostbitten.contains(player.getName())) {
            player.damage(PC.getConfig().getDouble("FrostbiteDamage"));
          }
          else if (player.getLocation().getBlock().getTemperature() < 0.15D) {
            // The roll itself lives in Randomization; frostbitten players never roll again here,
            // because the else branch is skipped for them.
            Randomization.randomFrostbite(player);
          }
        }
      }
    }, 0L, PC
      .getConfig().getLong("FrostbiteDamageDelay"));
  }
  
  public static void mysticLoop() {
    PC.getServer().getScheduler().scheduleSyncRepeatingTask(PC, 
    new Runnable() {
      public void run() {
        for (final Player player : Bukkit.getOnlinePlayers()) {
          if (Conditions.mystified.contains(player.getName())) {
            // Every MystophobiaDelay ticks, each mystified player gets whatever
            // Randomization.randomMystophobiaEffects picks; this loop adds nothing else.
            Randomization.randomMystophobiaEffects(player);
          }
        }
      }
    }, 0L, PC
      .getConfig().getLong("MystophobiaDelay"));
  }
}
