package me.choco.conditions.events;

import java.util.ArrayList;

import me.choco.conditions.particles.ParticleEffect;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The cure a right click with a crafted item gives, as WebClickEvent does with the web: the item
 * is known by its material, display name and lore, and is used up only when it cures.
 */
final class ClickCure {
	
	private ClickCure() {
	}
	
	static void cure(PlayerInteractEvent event, Material material, String displayName, ArrayList<String> condition,
			ChatColor colour, String cured, String notNeeded) {
		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Player player = event.getPlayer();
			ItemStack item = player.getItemInHand();
			if (item.getType() == material && displayName.equals(item.getItemMeta().getDisplayName()) && item.getItemMeta().hasLore()) {
				if (condition.contains(player.getName())) {
					condition.remove(player.getName());
					player.sendMessage(colour + "Condition> " + ChatColor.GRAY + cured);
					
					//Use up one item; the last one leaves the hand empty
					if (item.getAmount() > 1) {
						item.setAmount(item.getAmount() - 1);
					}
					else {
						player.getInventory().setItemInHand(new ItemStack(Material.AIR));
					}
					
					ParticleEffect.VILLAGER_HAPPY.display(0.1F, 0.55F, 0.1F, 0.1F, 25, player.getLocation().add(0, 1, 0), player);
				}
				else {
					player.sendMessage(colour + "Condition> " + ChatColor.GRAY + notNeeded);
					event.setCancelled(true);
				}
			}
		}
	}
}
