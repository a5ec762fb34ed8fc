/*
 * Reacts to Vault balance updates for players in a configured world who hold job 8, possibly
 * sending a banker money message. The configured mode picks the path: MONEY_LIST checks each
 * min:max:money:chance entry against the new balance and rolls its chance, while Money_Percent
 * divides the new balance by a configured number. On a passed roll, job and global points are
 * updated before the message.
 */
package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.customevents.VaultMoneyUpdateEvent;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerBankerJobEvent implements Listener {

	/**
	 * Returns a uniform value from rangeMin up to, not including, rangeMax; for 2 to 6 with
	 * nextDouble 0.5 it gives 4.
	 */
	public static double NextDouble(double rangeMin, double rangeMax) {
		Random r = new Random();
		double randomValue = rangeMin + (rangeMax - rangeMin) * r.nextDouble();
		return randomValue;
	}

	/**
	 * Both bounds are inclusive, so check(10, 10, 20) is true.
	 */
	public static boolean check(double min, double value, double max) {
		if (min <= value && value <= max) {
			return true;
		}
		return false;
	}

	@EventHandler
	public void onMoneyUpdate(VaultMoneyUpdateEvent e) {

		List<String> worldname = ConfigHandler.getStringList("Messages.Enabled_Worlds");
		// The world name must match an entry exactly, since List.contains compares
		// case-sensitively.
		if (worldname.contains(e.p.getWorld().getName())) {
			List<String> supported_blocks = ConfigHandler.getStringList("Messages.Banker.Money");
			String mode = ConfigHandler.get("Messages.Banker.Mode");

			if (JobAPI.isInJob(e.p.getUniqueId(), 8)) {
				if (mode.equalsIgnoreCase("MONEY_LIST")) {
					// entry format: min:max:money:chance
					for (String entry : supported_blocks) {
						String[] parts = entry.split(":");
						int money_1 = Integer.valueOf(parts[0]);
						int money_2 = Integer.valueOf(parts[1]);
						double money = Double.valueOf(parts[2]);
						int chanceasint = Integer.valueOf(parts[3]);

						// Each matching entry rolls on its own, so overlapping ranges can send
						// several messages.
						if (check(money_1, e.newmoney, money_2)) {
							Random r = new Random();
							// nextInt(100) yields 0 to 99, so chance 30 passes on 30 of 100 rolls,
							// 100 always passes and 0 never does.
							int roll = r.nextInt(100);
							if (roll < chanceasint) {
								// The entry has no points field, so it gives no points.
								int points = 0;
								int totalPoints = JobAPI.getPointsByID(e.p.getUniqueId(), 8) + points;
								JobAPI.setPointsOfJob(e.p, 8, JobAPI.getCurrentJob(e.p.getUniqueId()), totalPoints);

								int old_global = JobAPI.getGlobalPoints(e.p.getUniqueId());
								JobAPI.setGlobalPoints(e.p, old_global + points);
								MoneyMessageManager.sendMessage(e.p, money, points);
							}

						}
					}
				} else if (mode.equalsIgnoreCase("Money_Percent")) {
					int prozent = ConfigHandler.getInt("Messages.Banker.Money_Percent");
					double old_money = e.newmoney;
					// A balance of 500 with a setting of 10 gives 50.
					double new_money = old_money / prozent;
					if (!(new_money == 0)) {
						MoneyMessageManager.sendMessage(e.p, new_money, 0);
					}
				}

			}
		}
	}
}
