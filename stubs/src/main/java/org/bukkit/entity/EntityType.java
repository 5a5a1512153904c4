// Stand-in for Bukkit's EntityType: the kinds of entity that the plugin tells apart.
package org.bukkit.entity;

public enum EntityType {

	PLAYER, ZOMBIE, ENDERMAN, SLIME, SPIDER, SKELETON, ARROW
}
