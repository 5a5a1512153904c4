package me.choco.conditions.events;

import me.choco.conditions.Conditions;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Listener for the bandage: a right click with it stops the player's bleeding.
 */
public class BandageClickEvent implements Listener {
	
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent event) {
		ClickCure.cure(event, Material.PAPER, ChatColor.RED + "Bandage", Conditions.bleeding, ChatColor.DARK_RED,
				"The bandage stopped your bleeding", "You are not bleeding. You don't need to waste this");
	}
}
