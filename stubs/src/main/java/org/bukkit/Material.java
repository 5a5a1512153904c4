// Stand-in for Bukkit's Material: the materials that the plugin names.
package org.bukkit;

public enum Material {

	AIR, BOWL, COOKED_CHICKEN, GHAST_TEAR, INK_SACK, MILK_BUCKET, MUSHROOM_SOUP, MUTTON, PAPER, PORK, RABBIT,
	RAW_BEEF, RAW_CHICKEN, RAW_FISH, RED_ROSE, REDSTONE_BLOCK, SEEDS, STRING, SUGAR_CANE, WEB, WOOL
}
