// Stand-in for the music-menu add-on: only what command/PlayerJobCommand calls, so that it compiles.
package de.normedex.levelmusic.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MusicGUI {
	public static Inventory load(Player p) {
		return Bukkit.createInventory(null, 54, "Music");
	}
}
