// Stand-in for Bukkit's Entity: a typed thing at a location; getLocation hands out a copy.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	private final EntityType type;
	private final Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public void setY(double y) {
		location.setY(y);
	}
}
