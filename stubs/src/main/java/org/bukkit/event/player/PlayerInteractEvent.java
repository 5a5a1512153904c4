// Stand-in for Bukkit's PlayerInteractEvent: a player clicks with the item in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {

	private final Action action;

	public PlayerInteractEvent(Player player, Action action, ItemStack item) {
		super(player, item);
		this.action = action;
	}

	public Action getAction() {
		return action;
	}
}
