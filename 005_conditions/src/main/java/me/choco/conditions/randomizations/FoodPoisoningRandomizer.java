/*
 * Gives a damaged player food poisoning with a 1 in 19 chance, skipping anyone already named in
 * Conditions.foodPoisoned; a hit applies nausea, hunger and slowness, then records the name so
 * later rolls skip that player.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import me.choco.conditions.Conditions;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FoodPoisoningRandomizer implements Listener {
  @SuppressWarnings("static-access")
  public static void randomPoison(Player damaged) {
      Random rand = new Random();
      int ranNum = rand.nextInt(19);
      ranNum += 1;
      if ((ranNum == 1) && (!Conditions.foodPoisoned.contains(damaged.getName()))) {
          // Durations are in ticks and amplifiers count from zero, so nausea and slowness are
          // level II and hunger is level I.
          PotionEffect nausea = PotionEffectType.CONFUSION.createEffect(300, 1);
          PotionEffect hunger = PotionEffectType.HUNGER.createEffect(600, 0);
          PotionEffect slowness = PotionEffectType.SLOW.createEffect(600, 1);
          damaged.addPotionEffect(nausea);
          damaged.addPotionEffect(hunger);
          damaged.addPotionEffect(slowness);
          damaged.sendMessage(ChatColor.LIGHT_PURPLE + "Condition> " + ChatColor.GRAY + "Yuck! Looks like you ate some bad meat");
          Conditions.foodPoisoned.add(damaged.getName());
      }
  }
}
