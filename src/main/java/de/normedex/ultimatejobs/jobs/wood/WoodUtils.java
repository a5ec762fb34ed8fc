/*
 * Holds the single static list of placed blocks that WoodBlockAction fills and WoodAction reads
 * and shrinks.
 */
package de.normedex.ultimatejobs.jobs.wood;

import java.util.ArrayList;

import org.bukkit.block.Block;

public class WoodUtils {

	private static ArrayList<Block> blocks_placed_by_Players = new ArrayList<>();

	public static ArrayList<Block> getBlocks() {
		return blocks_placed_by_Players;
	}

}
