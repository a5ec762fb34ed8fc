/*
 * Pays a player in job 7 for enchanting. Each entry in the config list Job_<active job>.IDS reads
 * level:money:chance:points. Every entry whose level equals the experience cost rolls separately.
 * A win sends money and points; when Levels.Use_Levels is on, the money is multiplied by
 * LevelAPI.LevelMulti for the player's stored level in that job.
 */
package de.normedex.ultimatejobs.jobs.enchanter;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.entity.Player;

public class EnchanterAction {

  public void Action(Player player, int expLevel) {
    if (JobAPI.isInJob(player.getUniqueId(), 7)) {

      List < String > supported_blocks = ConfigHandler.getStringList("Job_" + JobAPI.getJobActiveByID(player.getUniqueId()) + ".IDS");

      for (String entry: supported_blocks) {

        String[] parts = entry.split(":");

        // The first three fields are parsed before the level test, so a malformed entry throws
        // NumberFormatException and stops the loop.
        int levelCost = Integer.valueOf(parts[0]);
        double money = Double.valueOf(parts[1]);
        int chanceasint = Integer.valueOf(parts[2]);

        if (expLevel == levelCost) {
          Random rand = new Random();

          int random = rand.nextInt(100);

          // The roll is 0 to 99, so a chance of 25 pays on rolls 0 to 24.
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
      return;
    }
  }
}
