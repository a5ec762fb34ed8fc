// Stand-in for the game server's API (Bukkit): a crafting table with its result.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class CraftingInventory extends Inventory {
	public CraftingInventory(ItemStack result) {
		super(InventoryType.WORKBENCH, 10, "Crafting");
		setItem(0, result);
	}

	public ItemStack getResult() {
		return getItem(0);
	}
}
