/*
 * Pays a player in job 3 for placing a block. Every entry of the active job's IDS list is split as
 * material:money:chance:points. An entry whose material equals the placed type rolls its chance
 * and, on success, sends money and points to MoneyMessageManager, with the money scaled by the
 * level multiplier when levels are on.
 */
package de.normedex.ultimatejobs.jobs.builder;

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

public class BuildAction {
	

	public void Action(Player player, Location loc_block, Material block_type) {
		if (JobAPI.isInJob(player.getUniqueId(), 3)) {
			List<String> supported_blocks = ConfigHandler
					.getStringList("Job_" + JobAPI.getJobActiveByID(player.getUniqueId()) + ".IDS");
			// The loop does not stop at a match, so two entries for the same material each roll
			// and can each pay.
			for (String entry : supported_blocks) {
				String[] parts = entry.split(":");
				Material mat = Material.valueOf(parts[0]);
				double money = Double.valueOf(parts[1]);
				int chanceasint = Integer.valueOf(parts[2]);
				if (block_type == mat) {
					Random random = new Random();
					// With chance 30, rolls 0 to 29 of the possible 0 to 99 pay, which is a 30
					// percent rate.
					int roll = random.nextInt(100);
					if (roll < chanceasint) {
						int points = Integer.valueOf(parts[3]);
						
						if (ConfigHandler.getBoolean("Levels.Use_Levels")) {
							int jobid = JobAPI.getJobActiveByID(player.getUniqueId());
							int level = UltimateJobs.data.getLevel(player.getUniqueId().toString(), jobid);
							// For example, money 2.0 with a multiplier of 1.5 sends 3.0.
							double newmoney = money * LevelAPI.LevelMulti(JobAPI.getJobActiveByID(player.getUniqueId()), level);
							MoneyMessageManager.sendMessage(player, newmoney, points);
						} else {
							MoneyMessageManager.sendMessage(player, money, points);
						}
						
					}
				}
			}
		}
	}

}
