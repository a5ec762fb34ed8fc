/*
 * Records a placed block in MinerUtils when the placed item's type appears in the Job_1.IDS list.
 * Unlike MinerAction, it always reads job 1's list, whatever job the placer is in.
 */
package de.normedex.ultimatejobs.jobs.miner;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class MinerBlockAction {

  public void Action(Player player, Location loc_block, Material block_type) {

    // Remember placed miner blocks on the main thread so breaking them pays nothing.

    Bukkit.getScheduler().runTask(UltimateJobs.getPlugin(), new Runnable() {
      public void run() {
        List < String > supported_blocks = ConfigHandler.getStringList("Job_1.IDS");

        for (String entry: supported_blocks) {

          String[] parts = entry.split(":");

          Material type = Material.valueOf(parts[0]);

          if (block_type == type) {
            // Each matching entry adds the block again, so duplicate materials store it more than
            // once.
            MinerUtils.getBlocks().add(loc_block.getBlock());
          }
        }
      }
    });

  }

}
