// Stand-in for the game server's API (Bukkit): an inventory of slots, with its title.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final InventoryType type;
	private final ItemStack[] items;
	private final String title;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public InventoryType getType() {
		return type;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public synchronized ItemStack getItem(int slot) {
		return items[slot];
	}

	public synchronized void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
