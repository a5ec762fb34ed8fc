// Stand-in for the game server's API (Bukkit): the kinds of inventory and of their slots.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, ANVIL, WORKBENCH;

	public enum SlotType {
		CONTAINER, RESULT;
	}
}
