/*
 * Pays a player in job 1 for breaking blocks, unless MinerBlockAction recorded that block as
 * placed. A recorded block is removed from the shared list and pays nothing, so only the first
 * break after a placement is skipped. Otherwise each entry material:money:chance:points matching
 * the broken type rolls a percent chance. A win sends money and points, with the money
 * level-scaled when Levels.Use_Levels is set.
 */
package de.normedex.ultimatejobs.jobs.miner;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class MinerAction {

  public void Action(Player player, Location loc_block, Material block_type) {
    if (JobAPI.isInJob(player.getUniqueId(), 1)) {

      List < String > supported_blocks = ConfigHandler.getStringList("Job_" + JobAPI.getJobActiveByID(player.getUniqueId()) + ".IDS");

      // The lookup is a linear scan by Block.equals over every recorded placement.
      if (!MinerUtils.getBlocks().contains(loc_block.getBlock())) {

        for (String entry: supported_blocks) {

          String[] parts = entry.split(":");

          Material type = Material.valueOf(parts[0]);
          double money = Double.valueOf(parts[1]);
          int chanceasint = Integer.valueOf(parts[2]);

          if (block_type == type) {
            Random rand = new Random();

            int random = rand.nextInt(100);

            if (random < chanceasint) {

              int points = Integer.valueOf(parts[3]);

              if (ConfigHandler.getBoolean("Levels.Use_Levels")) {

                int jobId = JobAPI.getJobActiveByID(player.getUniqueId());
                MoneyMessageManager.sendMessage(player, (money * LevelAPI.LevelMulti(JobAPI.getJobActiveByID(player.getUniqueId()),
                  UltimateJobs.data.getLevel(player.getUniqueId() + "", jobId))), points);

              } else {
                MoneyMessageManager.sendMessage(player, money, points);
              }

            }

          }

        }

      } else {
        // ArrayList.remove deletes only the first match, so a block recorded twice is skipped on
        // two breaks.
        MinerUtils.getBlocks().remove(loc_block.getBlock());
        return;
      }
    } else {
      return;
    }
  }
}
