/*
 * Pays a player in job 12 when MilkEvent reports a bucket fill. The held item's Material is
 * matched against the first field of each config entry material:money:chance:points. Every
 * matching entry rolls a percent chance separately, so duplicate entries can each pay. A win sends
 * money and points, with the money scaled by the level multiplier when Levels.Use_Levels is true.
 */
package de.normedex.ultimatejobs.jobs.milk;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class MilkAction {

  public void Action(Player p, Material mat) {

    if (JobAPI.isInJob(p.getUniqueId(), 12)) {

      List < String > supported_blocks = ConfigHandler.getStringList("Job_" + JobAPI.getJobActiveByID(p.getUniqueId()) + ".IDS");

      for (String entry: supported_blocks) {

        String[] parts = entry.split(":");

        // Material.valueOf throws IllegalArgumentException for an unknown name, so one bad entry
        // stops all later ones.
        Material type = Material.valueOf(parts[0]);
        double money = Double.valueOf(parts[1]);
        int chanceasint = Integer.valueOf(parts[2]);

        if (mat == type) {
          Random rand = new Random();

          int random = rand.nextInt(100);

          if (random < chanceasint) {

            int points = Integer.valueOf(parts[3]);
            if (ConfigHandler.getBoolean("Levels.Use_Levels")) {

              int jobId = JobAPI.getJobActiveByID(p.getUniqueId());
              MoneyMessageManager.sendMessage(p, (money * LevelAPI.LevelMulti(JobAPI.getJobActiveByID(p.getUniqueId()),
                UltimateJobs.data.getLevel(p.getUniqueId() + "", jobId))), points);

            } else {
              MoneyMessageManager.sendMessage(p, money, points);
            }

          }

        }

      }

    } else {
      return;
    }
  }
}
