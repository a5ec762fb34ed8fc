/*
 * Pays players in the job with id 12 for filling a bucket in an enabled world when the event's
 * block is not a liquid. There is no SUPPORT mode: every Jobs.Milkman.Blocks entry of the form
 * MATERIAL:money:chance:points is compared with the filled item's type, and each match rolls its
 * chance independently.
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
import org.bukkit.event.player.PlayerBucketFillEvent;

public class PlayerMilkJobEvent implements Listener {

	@EventHandler
	public void onBucketFill(PlayerBucketFillEvent e) {

		if (e.isCancelled()) {
			return;
		}

		if (e.getPlayer() == null) {
			return;
		}

		if (e.getBlock().isLiquid()) {
			return;
		}

		List<String> worldname = ConfigHandler.getStringList("Messages.Enabled_Worlds");

		if (worldname.contains(e.getPlayer().getWorld().getName())) {

			List<String> supported_blocks = ConfigHandler.getStringList("Jobs.Milkman.Blocks");

			UltimateJobs.getEconomy();

			if (JobAPI.isInJob(e.getPlayer().getUniqueId(), 12)) {

				for (String entry : supported_blocks) {

					String[] t = entry.split(":");

					// Material.valueOf runs for every entry, so an unknown name throws before any
					// type comparison.
					final Material mat = Material.valueOf(t[0]);
					final double money = Double.valueOf(t[1]);
					final int chanceasint = Integer.valueOf(t[2]);

					if (e.getItemStack().getType() == mat) {

						final Random r = new Random();
						// With roll 0 to 99, MILK_BUCKET:2.0:100:1 always pays 2.0 and 1 point;
						// with Levels.Use_Levels on, the amount is scaled by LevelAPI.LevelMulti
						// after the exp update.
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
			}
		}
	}
}
