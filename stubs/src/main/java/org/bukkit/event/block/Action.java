// Stand-in for Bukkit's Action: how a player interacts.
package org.bukkit.event.block;

public enum Action {

	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
