// Stand-in for Bukkit's PlayerInventory: armour and the item in hand (air when empty).
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends EntityEquipment {

	public PlayerInventory() {
		setItemInHand(new ItemStack(Material.AIR));
	}
}
