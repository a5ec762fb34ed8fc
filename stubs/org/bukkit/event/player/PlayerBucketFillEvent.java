// Stand-in for the game server's API (Bukkit): a player fills the bucket in hand from a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerBucketFillEvent extends PlayerEvent {
	private final Block block;
	private final ItemStack itemStack;

	public PlayerBucketFillEvent(Player player, Block block, ItemStack itemStack) {
		super(player);
		this.block = block;
		this.itemStack = itemStack;
	}

	public Block getBlock() {
		return block;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}
}
