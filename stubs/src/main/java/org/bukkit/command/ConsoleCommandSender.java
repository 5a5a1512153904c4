// Stand-in for Bukkit's console sender: holds every permission; its messages go to the console.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

	public String getName() {
		return "console";
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[console] " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
