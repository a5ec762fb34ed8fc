/*
 * Pays players in the job with id 4 for mobs they kill in an enabled world. Only deaths with a
 * player killer count, and entities carrying the by-spawner metadata earn nothing.
 * Jobs.Killer.SUPPORT selects LIST, matching the entity type against Jobs.Killer.Mobs, or ALL,
 * using the single Jobs.Killer.List entry for any kill; other modes pay nothing. Money and points
 * go to MoneyMessageManager.sendMessage, with exp added and money scaled by LevelAPI.LevelMulti
 * for the active job when Levels.Use_Levels is on.
 */
package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class PlayerKillerJobEvent implements Listener {

	/**
	 * Computes rangeMin + (rangeMax - rangeMin) times a draw in [0, 1): NextDouble(1, 3) with a
	 * draw of 0.5 is 2.0.
	 */
	public static double NextDouble(double rangeMin, double rangeMax) {
		Random r = new Random();
		double randomValue = rangeMin + (rangeMax - rangeMin) * r.nextDouble();
		return randomValue;
	}

	@EventHandler
	public void onKill(EntityDeathEvent e) {

		// getKiller() is null for deaths not caused by a player, so those are ignored and killer
		// below is non-null.
		if (e.getEntity().getKiller() != null) {

			if (e.getEntity().hasMetadata("by-spawner")) {
				return;
			}

			final Player killer = e.getEntity().getKiller();

			List<String> worldname = ConfigHandler.getStringList("Messages.Enabled_Worlds");

			if (JobAPI.isInJob(killer.getUniqueId(), 4)) {
				if (worldname.contains(killer.getWorld().getName())) {

					List<String> supported_blocks = ConfigHandler.getStringList("Jobs.Killer.Mobs");

					final String supported_all = ConfigHandler.get("Jobs.Killer.List");
					final String support = ConfigHandler.get("Jobs.Killer.SUPPORT");

					UltimateJobs.getEconomy();

					if (support.equalsIgnoreCase("LIST")) {

						for (String entry : supported_blocks) {

							String[] t = entry.split(":");

							// Entries read ENTITY_TYPE:money:chance:points, e.g. ZOMBIE:2.0:50:1;
							// EntityType.valueOf throws on an unknown name even when the dead
							// entity is of another type, ending the loop.
							final EntityType mat = EntityType.valueOf(t[0]);
							final double money = Double.valueOf(t[1]);
							final int chanceasint = Integer.valueOf(t[2]);

							if (e.getEntity().getType() == mat) {

								final Random r = new Random();
								// A chance of 50 passes on rolls 0 to 49 of 0 to 99; 100 or more
								// always pays.
								final int roll = r.nextInt(100);

								if (roll < chanceasint) {

									final int points = Integer.valueOf(t[3]);

									if (ConfigHandler.getBoolean("Levels.Use_Levels")) {

										// Points are added to the stored exp of the active job,
										// then that job's level is read to compute the multiplied
										// payout.
										final int jobid = JobAPI.getJobActiveByID(e.getEntity().getKiller().getUniqueId());
										final double current_points = UltimateJobs.data.getExp(
												e.getEntity().getKiller().getUniqueId().toString(), jobid);
										UltimateJobs.data.setExp(e.getEntity().getKiller().getUniqueId().toString(),
												jobid, current_points + points);
										MoneyMessageManager.sendMessage(e.getEntity().getKiller(), 
												(money * LevelAPI.LevelMulti(
														JobAPI.getJobActiveByID(e.getEntity().getKiller().getUniqueId()),
														UltimateJobs.data.getLevel(e.getEntity().getKiller().getUniqueId().toString(), jobid))),
												points);
									} else {
										MoneyMessageManager.sendMessage(e.getEntity().getKiller(), money, points);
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
								final int jobid = JobAPI.getJobActiveByID(e.getEntity().getKiller().getUniqueId());
								final double current_points = UltimateJobs.data
										.getExp(e.getEntity().getKiller().getUniqueId().toString(), jobid);
								UltimateJobs.data.setExp(e.getEntity().getKiller().getUniqueId().toString(), jobid,
										current_points + points);
								MoneyMessageManager.sendMessage(e.getEntity().getKiller(), (money * LevelAPI.LevelMulti(
										JobAPI.getJobActiveByID(e.getEntity().getKiller().getUniqueId()),
										UltimateJobs.data.getLevel(e.getEntity().getKiller().getUniqueId().toString(), jobid))),
										points);
							} else {
								MoneyMessageManager.sendMessage(e.getEntity().getKiller(), money, points);
							}
						}
					}
				}
			}
		}
	}
}
