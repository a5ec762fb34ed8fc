// Stand-in for the game server's API (Bukkit): a player places a block from the item in hand.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent {
	private final ItemStack itemInHand;

	public BlockPlaceEvent(Block block, Player player, ItemStack itemInHand) {
		super(block, player);
		this.itemInHand = itemInHand;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
