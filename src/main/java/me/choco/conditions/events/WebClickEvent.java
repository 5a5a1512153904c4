/*
 * Lets an arachnophobic player cure the condition by right-clicking with a specially named cobweb.
 * A cure consumes one web from the held stack and removes the player's name from the shared
 * Conditions.arachnophobic list. Players without the condition are told to keep the web, and the
 * interaction is cancelled.
 */
package me.choco.conditions.events;

import me.choco.conditions.Conditions;
import me.choco.conditions.particles.ParticleEffect;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class WebClickEvent implements Listener {
	
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent event) {
		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (event.getPlayer().getItemInHand().getType() == Material.WEB) {
				// The display name must match exactly, colour code included; the lore only has to
				// exist, and its text is not checked.
				if ((ChatColor.DARK_GRAY + ("I promise. It helps")).equals(event.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
					if (event.getPlayer().getItemInHand().getItemMeta().hasLore()) {
						if (Conditions.arachnophobic.contains(event.getPlayer().getName())) {
							Conditions.arachnophobic.remove(event.getPlayer().getName());
							event.getPlayer().sendMessage(ChatColor.DARK_GRAY + "Condition> " + ChatColor.GRAY + "Told you it would work! Your fear for spiders subsides");
							
							// One web is used per cure: a stack of 3 drops to 2, and a single web
							// is replaced by air.
							if (event.getPlayer().getItemInHand().getAmount() > 1) {
								event.getPlayer().getItemInHand().setAmount(event.getPlayer().getItemInHand().getAmount() - 1);
							}
							else {
								event.getPlayer().getInventory().setItemInHand(new ItemStack(Material.AIR));
							}
							
							ParticleEffect.VILLAGER_HAPPY.display(0.1F, 0.55F, 0.1F, 0.1F, 25, event.getPlayer().getLocation().add(0, 1, 0), event.getPlayer());
						}
						else {
							event.getPlayer().sendMessage(ChatColor.DARK_GRAY + "Condition> " + ChatColor.GRAY + "You shouldn't need this yet. Save it for later");
							// Cancelling keeps the web from being placed or used while the player
							// does not need it.
							event.setCancelled(true);
						}
					}
				}
			}
		}
	}
}
