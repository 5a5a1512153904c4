/*
 * Reacts to players eating. When FoodPoisoningEnabled is set, raw beef, chicken, fish or pork may
 * poison a player who is not vaccinated, and eating the antibiotic soup built in Conditions marks
 * the player as vaccinated.
 */
package me.choco.conditions.events;

import me.choco.conditions.Conditions;
import me.choco.conditions.randomizations.FoodPoisoningRandomizer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.plugin.Plugin;

public class PlayerItemConsume implements Listener {
	
	@EventHandler
	public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
		final Plugin PC = Bukkit.getPluginManager().getPlugin("PlayerConditions");
		
		if (PC.getConfig().getBoolean("FoodPoisoningEnabled") && (event.getItem().getType() == Material.RAW_BEEF || event.getItem().getType() == Material.RAW_CHICKEN || event.getItem().getType() == Material.RAW_FISH || event.getItem().getType() == Material.PORK)) {
			if (!Conditions.vaccinated.contains(event.getPlayer().getName())) FoodPoisoningRandomizer.randomPoison(event.getPlayer());
		}
		
		if (event.getItem().getType() == Material.MUSHROOM_SOUP && (ChatColor.GREEN + "Antibiotics").equals(event.getItem().getItemMeta().getDisplayName()) && event.getItem().getItemMeta().hasLore()) {
			// The name is added on each meal, and each delayed task removes one entry after 72000
			// ticks, one hour at 20 ticks per second, so two meals keep the player listed until
			// the second task runs.
			Conditions.vaccinated.add(event.getPlayer().getName());
			PC.getServer().getScheduler().scheduleSyncDelayedTask(PC, new Runnable() {
				public void run() {
					Conditions.vaccinated.remove(event.getPlayer().getName());
				}
			}, 72000L);
		}
	}
}
