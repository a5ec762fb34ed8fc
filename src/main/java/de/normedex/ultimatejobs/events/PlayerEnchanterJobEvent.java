/*
 * Pays players in the job with id 7 for enchanting in an enabled world, keyed on the enchantment's
 * experience level cost rather than on any item. Jobs.Enchanter.SUPPORT picks LIST, which matches
 * entries in Jobs.Enchanter.Items, or ALL, which uses the single Jobs.Enchanter.List entry for
 * every enchant; other values pay nothing. Each success passes money and points to
 * MoneyMessageManager.sendMessage, scaled by level when Levels.Use_Levels is on.
 */
package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;

public class PlayerEnchanterJobEvent implements Listener {

	public static double NextDouble(double rangeMin, double rangeMax) {
		Random r = new Random();
		double randomValue = rangeMin + (rangeMax - rangeMin) * r.nextDouble();
		return randomValue;
	}

	@EventHandler
	public void onEnchant(EnchantItemEvent e) {

		if (e.isCancelled()) {
			return;
		}

		List<String> worldname = ConfigHandler.getStringList("Messages.Enabled_Worlds");

		if (worldname.contains(e.getEnchanter().getWorld().getName())) {

			List<String> supported_blocks = ConfigHandler.getStringList("Jobs.Enchanter.Items");

			final String supported_all = ConfigHandler.get("Jobs.Enchanter.List");
			final String support = ConfigHandler.get("Jobs.Enchanter.SUPPORT");

			UltimateJobs.getEconomy();

			if (JobAPI.isInJob(e.getEnchanter().getUniqueId(), 7)) {

				if (support.equalsIgnoreCase("LIST")) {

					for (String entry : supported_blocks) {

						String[] t = entry.split(":");

						// The first part is a level cost, not a material: 30:5.0:50:3 matches only
						// enchants costing 30 levels, and the Integer unboxes so the comparison is
						// numeric.
						final Integer mat = Integer.valueOf(t[0]);
						final double money = Double.valueOf(t[1]);
						final int chanceasint = Integer.valueOf(t[2]);

						if (e.getExpLevelCost() == mat) {

							final Random r = new Random();
							final int roll = r.nextInt(100);

							// With roll from 0 to 99, a chance of 50 pays on half the matching
							// enchants; t[3] is only read once the roll passes, so a three-part
							// entry throws only then.
							if (roll < chanceasint) {

								final int points = Integer.valueOf(t[3]);

								if (ConfigHandler.getBoolean("Levels.Use_Levels")) {

									// Exp is raised by points before the level is fetched for
									// LevelAPI.LevelMulti, so the multiplier uses whatever level
									// the store reports after the update.
									final int jobid = JobAPI.getJobActiveByID(e.getEnchanter().getUniqueId());
									final double current_points = UltimateJobs.data
											.getExp(e.getEnchanter().getUniqueId().toString(), jobid);
									UltimateJobs.data.setExp(e.getEnchanter().getUniqueId().toString(), jobid,
											current_points + points);
									MoneyMessageManager.sendMessage(e.getEnchanter(), (money * LevelAPI.LevelMulti(
											JobAPI.getJobActiveByID(e.getEnchanter().getUniqueId()),
											UltimateJobs.data.getLevel(e.getEnchanter().getUniqueId().toString(), jobid))),
											points);
								} else {
									MoneyMessageManager.sendMessage(e.getEnchanter(), money, points);
								}
							}
						}
					}
				} else if (support.equalsIgnoreCase("ALL")) {
					final Random r = new Random();
					final int roll = r.nextInt(100);

					// The ALL entry reads money:chance:points, e.g. 1.5:40:1, and its roll is
					// taken before parsing.
					String[] t = supported_all.split(":");

					final double money = Double.valueOf(t[0]);
					final int chanceasint = Integer.valueOf(t[1]);
					if (roll < chanceasint) {
						final int points = Integer.valueOf(t[2]);
						if (ConfigHandler.getBoolean("Levels.Use_Levels")) {
							final int jobid = JobAPI.getJobActiveByID(e.getEnchanter().getUniqueId());
							final double current_points = UltimateJobs.data
									.getExp(e.getEnchanter().getUniqueId().toString(), jobid);
							UltimateJobs.data.setExp(e.getEnchanter().getUniqueId().toString(), jobid,
									current_points + points);
							MoneyMessageManager.sendMessage(e.getEnchanter(), (money * LevelAPI.LevelMulti(
									JobAPI.getJobActiveByID(e.getEnchanter().getUniqueId()),
									UltimateJobs.data.getLevel(e.getEnchanter().getUniqueId().toString(), jobid))),
									points);
						} else {
							MoneyMessageManager.sendMessage(e.getEnchanter(), money, points);
						}
					}
				}
			}
		}
	}
}
