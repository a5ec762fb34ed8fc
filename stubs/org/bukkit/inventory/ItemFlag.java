// Stand-in for the game server's API (Bukkit): what an item's tooltip hides.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS, HIDE_ATTRIBUTES, HIDE_DESTROYS;
}
