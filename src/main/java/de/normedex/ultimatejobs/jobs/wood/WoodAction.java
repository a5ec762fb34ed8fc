/*
 * Pays a player for breaking a block type listed for the active job, unless that block is in the
 * shared WoodUtils placed-block list. Each matching entry rolls against its chance, and a success
 * sends money and points, level-scaled when levels are on. A listed block earns nothing and is
 * taken off the list when it breaks.
 */
package de.normedex.ultimatejobs.jobs.wood;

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

public class WoodAction {

	public void Action(Player player, Location loc_block, Material block_type) {
		// Check if player is in Job
		if (JobAPI.isInJob(player.getUniqueId(), 2)) {
			// Prevent Double Farm
					if (!WoodUtils.getBlocks().contains(loc_block.getBlock())) {
						// Entries are "MATERIAL:money:chance:points"
						List<String> supported_blocks = ConfigHandler
								.getStringList("Job_" + JobAPI.getJobActiveByID(player.getUniqueId()) + ".IDS");
						for (String entry : supported_blocks) {
							String[] parts = entry.split(":");
							Material mat = Material.valueOf(parts[0]);
							double money = Double.valueOf(parts[1]);
							int chanceasint = Integer.valueOf(parts[2]);
							if (block_type == mat) {
								Random r = new Random();
								int roll = r.nextInt(100);
								// With a chance of 40, rolls 0 to 39 pay, so about 40 of 100
								// breaks of that type earn.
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
					} else {
						// Dropping the block here stops the list from keeping every placed block
						// after it is broken.
						WoodUtils.getBlocks().remove(loc_block.getBlock());
					}
				}
		
	}

}
