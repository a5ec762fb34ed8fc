// Stand-in for the game server's API (Bukkit): a player clicks a slot of the open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final InventoryView view;
	private final InventoryType.SlotType slotType;
	private final ItemStack currentItem;
	private final Player whoClicked;

	public InventoryClickEvent(InventoryView view, InventoryType.SlotType slotType, ItemStack currentItem, Player whoClicked) {
		this.view = view;
		this.slotType = slotType;
		this.currentItem = currentItem;
		this.whoClicked = whoClicked;
	}

	public InventoryView getView() {
		return view;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	/**
	 * Always the top inventory; in Bukkit, a click in the player's own inventory gives that
	 * inventory, and a click outside gives null.
	 */
	public Inventory getClickedInventory() {
		return view.getTopInventory();
	}

	public InventoryType.SlotType getSlotType() {
		return slotType;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}
}
