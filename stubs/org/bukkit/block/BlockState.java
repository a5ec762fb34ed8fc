// Stand-in for the game server's API (Bukkit): a snapshot of a block.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public interface BlockState {
	MaterialData getData();
}
