// Stand-in for the game server's API (Bukkit): the server console as a command sender.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) {
		Bukkit.getServer().show("console: " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
