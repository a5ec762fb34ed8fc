/*
 * Pays a player for shearing a sheep whose color is configured for the active job. Each entry in
 * that job's ID list whose color matches rolls against its chance. On success the money and points
 * go to MoneyMessageManager, with the money scaled by the level multiplier when levels are on.
 */
package de.normedex.ultimatejobs.jobs.shepherd;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.DyeColor;
import org.bukkit.entity.Player;

public class ShepherdAction {

	public void Action(Player player, DyeColor color) {
		// Check if player is in job
		if (JobAPI.isInJob(player.getUniqueId(), 10)) {
			// Entries are "COLOR:money:chance:points"
			List<String> supported_blocks = ConfigHandler.getStringList("Job_" + JobAPI.getJobActiveByID(player.getUniqueId()) + ".IDS");
			for (String entry : supported_blocks) {
				String[] parts = entry.split(":");
				// An unknown color name makes the enum valueOf throw, which ends the scan for this
				// shear.
				DyeColor mat = DyeColor.valueOf(parts[0]);
				double money = Double.valueOf(parts[1]);
				int chanceasint = Integer.valueOf(parts[2]);
				if (color == mat) {
					Random r = new Random();
					// nextInt(100) gives 0 to 99, so a chance of 25 pays on 25 of 100 rolls, and
					// 100 or more always pays.
					int roll = r.nextInt(100);
					if (roll < chanceasint) {
						int points = Integer.valueOf(parts[3]);
						if (ConfigHandler.getBoolean("Levels.Use_Levels")) {
							int jobid = JobAPI.getJobActiveByID(player.getUniqueId());
							// give money
							MoneyMessageManager.sendMessage(player, money * LevelAPI.LevelMulti(
									JobAPI.getJobActiveByID(player.getUniqueId()),
									UltimateJobs.data.getLevel(player.getUniqueId() + "", jobid)), points);
						} else {
							// give money
							MoneyMessageManager.sendMessage(player, money, points);
						}
					}
				}
			}
		}
	}

}
