// Stand-in for Bukkit's Plugin: what the program asks of an enabled plugin.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	String getName();

	Server getServer();

	Logger getLogger();

	FileConfiguration getConfig();

	void reloadConfig();
}
