// Stand-in for Bukkit's Zombie: a custom name and equipment.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;

public class Zombie extends Entity {

	private final EntityEquipment equipment = new EntityEquipment();
	private String customName;
	private boolean customNameVisible;

	public Zombie(Location location) {
		super(EntityType.ZOMBIE, location);
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}
}
