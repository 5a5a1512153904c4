// Stand-in for Bukkit's Location: a point in a world; add moves this location and returns it.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private final World world;
	private double x;
	private double y;
	private double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return new Block(this);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public void setY(double y) {
		this.y = y;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}
}
