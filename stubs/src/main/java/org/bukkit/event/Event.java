// Stand-in for Bukkit's Event: whatever the plugin manager hands to the handlers.
package org.bukkit.event;

public abstract class Event {
}
