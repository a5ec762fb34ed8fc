/*
 * Pays job 4 for mob kills reported by KillerEvent. Config entries in Job_<active job>.IDS read
 * type:money:chance:points, where the type must be an EntityType constant name. Each entry of the
 * killed type rolls a percent chance. A win pays money plus points, with the money level-scaled
 * when Levels.Use_Levels is set.
 */
package de.normedex.ultimatejobs.jobs.killer;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class KillerAction {

  /**
   * Pays job 4 for a kill; all work runs in a task on the next tick, so this method returns before
   * any check or payment.
   */
  public void Action(Player player, Entity death, EntityType type) {

    // The player and entity are captured by the anonymous Runnable, so the spawner metadata and
    // job state are read a tick after the death event, not during it.
    Bukkit.getScheduler().runTask(UltimateJobs.getPlugin(), new Runnable() {
      public void run() {

        // Unless this option is true, a mob carrying "by-spawner" metadata pays nothing.
        if (!ConfigHandler.getBoolean("Jobs.Hunter.Get_Money_If_Mob_Is_From_Spawner")) {

          if (death.hasMetadata("by-spawner")) {

            return;

          }
        }
        if (JobAPI.isInJob(player.getUniqueId(), 4)) {

          List < String > supported_blocks = ConfigHandler.getStringList("Job_" + JobAPI.getJobActiveByID(player.getUniqueId()) + ".IDS");

          for (String entry: supported_blocks) {

            String[] parts = entry.split(":");

            // EntityType.valueOf throws IllegalArgumentException for a name that is not a
            // constant, ending the loop for the remaining entries.
            EntityType mobentity = EntityType.valueOf(parts[0]);
            double money = Double.valueOf(parts[1]);
            int chanceasint = Integer.valueOf(parts[2]);

            if (type == mobentity) {
              Random rand = new Random();

              int random = rand.nextInt(100);

              // The roll is 0 to 99, so a chance of 30 pays on rolls 0 to 29.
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
    });
  }
}
