// Stand-in for Bukkit's Skeleton: the mob whose hit is an arrow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Skeleton extends Entity {

	public Skeleton(Location location) {
		super(EntityType.SKELETON, location);
	}
}
