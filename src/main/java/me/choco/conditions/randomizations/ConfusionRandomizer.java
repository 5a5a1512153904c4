/*
 * Gives a player a 60-tick nausea effect at amplifier 1 on a random roll; the two methods differ
 * only in their odds.
 */
package me.choco.conditions.randomizations;

import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ConfusionRandomizer {
  public static void randomConfusion40(Player player) {
    Random rand = new Random();
    // Values run from 1 to 4 and either 1 or 2 wins, a 2 in 4 chance per call.
    int ranNum = rand.nextInt(4);
    ranNum = ranNum + 1;
    if ((ranNum == 1) || (ranNum == 2))
    {
      PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(60, 1);
      player.addPotionEffect(confusion);
    }
  }
  
  public static void randomConfusion1(Player player) {
    Random rand = new Random();
    // Values run from 1 to 99 and only 1 wins, a 1 in 99 chance per call.
    int ranNum = rand.nextInt(99);
    ranNum = ranNum + 1;
    if (ranNum == 1) {
      PotionEffect confusion = PotionEffectType.CONFUSION.createEffect(60, 1);
      player.addPotionEffect(confusion);
    }
  }
}
