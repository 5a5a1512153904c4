// Stand-in for Bukkit's FixedMetadataValue: a value kept under a key for its owning plugin.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {

	private final Plugin owningPlugin;
	private final Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		this.owningPlugin = owningPlugin;
		this.value = value;
	}

	public Plugin getOwningPlugin() {
		return owningPlugin;
	}
}
