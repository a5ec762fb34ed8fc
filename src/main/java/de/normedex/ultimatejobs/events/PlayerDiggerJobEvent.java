/*
 * Pays players in the job with id 9 for breaking blocks in a world listed under
 * Messages.Enabled_Worlds. Jobs.Digger.SUPPORT picks the mode: LIST matches the block against
 * Jobs.Digger.Blocks, ALL applies the single Jobs.Digger.List entry to every block, and any other
 * value pays nothing. A successful roll hands money and points to MoneyMessageManager.sendMessage;
 * with Levels.Use_Levels on, points are first added to the active job's stored exp and money is
 * scaled by LevelAPI.LevelMulti.
 */
package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerDiggerJobEvent implements Listener {

	/**
	 * Adds a uniform fraction in [0, 1) of the span to rangeMin, so NextDouble(2, 5) lies in [2,
	 * 5); each call builds a fresh Random.
	 */
	public static double NextDouble(double rangeMin, double rangeMax) {
		Random r = new Random();
		double randomValue = rangeMin + (rangeMax - rangeMin) * r.nextDouble();
		return randomValue;
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {

		if (e.isCancelled()) {
			return;
		}

		List<String> worldname = ConfigHandler.getStringList("Messages.Enabled_Worlds");

		if (worldname.contains(e.getPlayer().getWorld().getName())) {

			List<String> supported_blocks = ConfigHandler.getStringList("Jobs.Digger.Blocks");

			final String supported_all = ConfigHandler.get("Jobs.Digger.List");
			final String support = ConfigHandler.get("Jobs.Digger.SUPPORT");

			UltimateJobs.getEconomy();

			if (JobAPI.isInJob(e.getPlayer().getUniqueId(), 9)) {

				if (support.equalsIgnoreCase("LIST")) {

					for (String entry : supported_blocks) {

						// Entries read MATERIAL:money:chance:points, e.g. STONE:0.5:25:2.
						// Material.valueOf runs before the type check, so one unknown name throws
						// for every broken block and ends the loop.
						String[] t = entry.split(":");

						final Material mat = Material.valueOf(t[0]);
						final double money = Double.valueOf(t[1]);
						final int chanceasint = Integer.valueOf(t[2]);

						if (e.getBlock().getType() == mat) {

							final Random r = new Random();
							// nextInt(100) yields 0 to 99, so a chance of 25 passes on rolls 0 to
							// 24, a quarter of breaks; 100 or more always pays, 0 or less never.
							// Each matching entry rolls on its own, so duplicates can pay twice.
							final int roll = r.nextInt(100);

							if (roll < chanceasint) {

								final int points = Integer.valueOf(t[3]);

								if (ConfigHandler.getBoolean("Levels.Use_Levels")) {

									final int jobid = JobAPI.getJobActiveByID(e.getPlayer().getUniqueId());
									final double current_points = UltimateJobs.data
											.getExp(e.getPlayer().getUniqueId().toString(), jobid);
									UltimateJobs.data.setExp(e.getPlayer().getUniqueId().toString(), jobid,
											current_points + points);
									MoneyMessageManager.sendMessage(e.getPlayer(), (money * LevelAPI.LevelMulti(
											JobAPI.getJobActiveByID(e.getPlayer().getUniqueId()),
											UltimateJobs.data.getLevel(e.getPlayer().getUniqueId().toString(), jobid))),
											points);
								} else {
									MoneyMessageManager.sendMessage(e.getPlayer(), money, points);
								}
							}
						}
					}
				} else if (support.equalsIgnoreCase("ALL")) {
					final Random r = new Random();
					final int roll = r.nextInt(100);

					String[] t = supported_all.split(":");

					final double money = Double.valueOf(t[0]);
					final int chanceasint = Integer.valueOf(t[1]);
					if (roll < chanceasint) {
						final int points = Integer.valueOf(t[2]);
						if (ConfigHandler.getBoolean("Levels.Use_Levels")) {
							final int jobid = JobAPI.getJobActiveByID(e.getPlayer().getUniqueId());
							final double current_points = UltimateJobs.data
									.getExp(e.getPlayer().getUniqueId().toString(), jobid);
							UltimateJobs.data.setExp(e.getPlayer().getUniqueId().toString(), jobid,
									current_points + points);
							MoneyMessageManager.sendMessage(e.getPlayer(), (money * LevelAPI.LevelMulti(
									JobAPI.getJobActiveByID(e.getPlayer().getUniqueId()),
									UltimateJobs.data.getLevel(e.getPlayer().getUniqueId().toString(), jobid))),
									points);
						} else {
							MoneyMessageManager.sendMessage(e.getPlayer(), money, points);
						}
					}
				}
			}
		}
	}

}
