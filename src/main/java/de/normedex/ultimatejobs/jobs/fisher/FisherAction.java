/*
 * Pays a player in job 5 for a catch, using the caught name FisherEvent builds in upper case with
 * underscores for spaces. Each config entry fish:money:chance:points whose name matches rolls a
 * percent chance. A win sends money and points, with the money multiplied by the job-level factor
 * when Levels.Use_Levels is set.
 */
package de.normedex.ultimatejobs.jobs.fisher;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.entity.Player;

public class FisherAction {

  public void Action(Player player, String caught) {
    if (JobAPI.isInJob(player.getUniqueId(), 5)) {

      List < String > supported_blocks = ConfigHandler.getStringList("Job_" + JobAPI.getJobActiveByID(player.getUniqueId()) + ".IDS");

      for (String entry: supported_blocks) {

        String[] parts = entry.split(":");

        String fish = parts[0];
        double money = Double.valueOf(parts[1]);
        int chanceasint = Integer.valueOf(parts[2]);

        // Matching ignores case, so a config name in lower case still matches, e.g. some_name
        // against SOME_NAME.
        if (fish.toUpperCase().equalsIgnoreCase(caught)) {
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
      return;
    }
  }
}
