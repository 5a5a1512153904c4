// Stand-in for Bukkit's Sound: the sounds that the plugin plays.
package org.bukkit;

public enum Sound {

	ZOMBIE_IDLE
}
