/*
 * One static list shared by MinerBlockAction, which adds blocks, and MinerAction, which checks and
 * removes them.
 */
package de.normedex.ultimatejobs.jobs.miner;

import java.util.ArrayList;

import org.bukkit.block.Block;

public class MinerUtils {

  private static ArrayList < Block > blocks_placed_by_Players = new ArrayList < Block > ();

  public static ArrayList <Block> getBlocks () {
	return blocks_placed_by_Players;
  }

}
