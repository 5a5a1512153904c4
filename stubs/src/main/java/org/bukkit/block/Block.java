// Stand-in for Bukkit's Block: a block's temperature is its world's.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {

	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public double getTemperature() {
		return location.getWorld().getTemperature();
	}
}
