package me.choco.conditions.events;

import me.choco.conditions.Conditions;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Listener for the flower of purity: a right click with it calms the player's mystophobia.
 */
public class FlowerClickEvent implements Listener {
	
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent event) {
		ClickCure.cure(event, Material.RED_ROSE, ChatColor.LIGHT_PURPLE + "Flower of Purity", Conditions.mystified, ChatColor.DARK_GRAY,
				"The flower calms you. Your mystical fear fades", "You are not mystified. You don't need to waste this");
	}
}
