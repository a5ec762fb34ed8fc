// Stand-in for the game server's API (Bukkit): the static door to the one running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}

	public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
		return new BossBar(title);
	}

	/**
	 * Runs only plug-in commands and always returns true; Bukkit returns false when no command
	 * matches.
	 */
	public static boolean dispatchCommand(CommandSender sender, String command) {
		server.show("console: " + command);
		if (server.getPluginCommand(command.split(" ")[0].toLowerCase()) != null) {
			server.dispatchCommand(sender, command);
		}
		return true;
	}
}
