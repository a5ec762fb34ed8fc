// Stand-in for the level-menu add-on: only what command/PlayerJobCommand calls, so that it compiles.
package de.normedex.level.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class LevelCreatingGUI {
	public static Inventory load(Player p) {
		return Bukkit.createInventory(null, 54, "Levels");
	}
}
