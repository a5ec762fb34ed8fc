/*
 * Rewards a player in job 11 for breaking a ripe crop block. BreederUtils first checks ripeness,
 * then each entry of the active job's IDS list, written as material:money:chance:points, is
 * compared with the broken block's type. A matching entry rolls its chance and sends the reward
 * through MoneyMessageManager, multiplied by LevelAPI.LevelMulti for the player's level when
 * Levels.Use_Levels is set.
 */
package de.normedex.ultimatejobs.jobs.breeder;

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

public class BreederAction {
	

	public void Action(Player player, Location loc_block, Material block_type) {
		if (JobAPI.isInJob(player.getUniqueId(), 11)) {
			// The block is read back from loc_block, so it must still hold the crop when the break
			// event fires; an unripe or non-crop block pays nothing at all.
			if (BreederUtils.isFullyGrownOld(loc_block.getBlock())) {
				List<String> supported_blocks = ConfigHandler
						.getStringList("Job_" + JobAPI.getJobActiveByID(player.getUniqueId()) + ".IDS");
				for (String entry : supported_blocks) {
					String[] parts = entry.split(":");
					Material mat = Material.valueOf(parts[0]);
					double money = Double.valueOf(parts[1]);
					int chanceasint = Integer.valueOf(parts[2]);
					if (block_type == mat) {
						Random random = new Random();
						int roll = random.nextInt(100);
						if (roll < chanceasint) {
							// The fourth field is parsed only after a successful roll, so points
							// are read only for entries that actually pay.
							int points = Integer.valueOf(parts[3]);

							if (ConfigHandler.getBoolean("Levels.Use_Levels")) {
								int jobid = JobAPI.getJobActiveByID(player.getUniqueId());
								int level = UltimateJobs.data.getLevel(player.getUniqueId().toString(), jobid);
								double newmoney = money * LevelAPI.LevelMulti(JobAPI.getJobActiveByID(player.getUniqueId()),
										level);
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

}
