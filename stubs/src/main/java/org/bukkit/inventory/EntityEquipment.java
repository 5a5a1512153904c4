// Stand-in for Bukkit's EntityEquipment: a mob's armour and held item.
package org.bukkit.inventory;

public class EntityEquipment {

	private ItemStack[] armor = new ItemStack[4];
	private ItemStack itemInHand;

	public ItemStack[] getArmorContents() {
		return armor;
	}

	public void setArmorContents(ItemStack[] armor) {
		this.armor = armor.clone();
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}
}
