package me.choco.conditions.events;

import me.choco.conditions.Conditions;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Listener for the infection cure: a right click with it cures the player's infection.
 */
public class CureClickEvent implements Listener {
	
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent event) {
		ClickCure.cure(event, Material.GHAST_TEAR, ChatColor.GREEN + "Infection Cure", Conditions.infected, ChatColor.DARK_GREEN,
				"The cure worked! Your infection is gone", "You are not infected. You don't need to waste this");
	}
}
