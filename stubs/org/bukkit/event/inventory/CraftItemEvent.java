// Stand-in for the game server's API (Bukkit): a player takes a crafting result.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;

public class CraftItemEvent extends InventoryClickEvent {
	public CraftItemEvent(CraftingInventory inventory, Player whoClicked) {
		super(new InventoryView(inventory), InventoryType.SlotType.RESULT, inventory.getResult(), whoClicked);
	}

	@Override
	public CraftingInventory getInventory() {
		return (CraftingInventory) super.getInventory();
	}
}
