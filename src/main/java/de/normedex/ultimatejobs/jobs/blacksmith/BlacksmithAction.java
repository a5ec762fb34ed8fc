/*
 * Pays a player who is in job 8 for an action repeated times times. The active job's Anvil_Event
 * setting is parsed once as money:chance:points. Each repeat then rolls the chance, and each
 * success sends money and points through MoneyMessageManager, multiplied by the level factor when
 * Levels.Use_Levels is set.
 */
package de.normedex.ultimatejobs.jobs.blacksmith;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.Random;

import org.bukkit.entity.Player;

public class BlacksmithAction {
	

	public void Action(Player player, int times) {
		if (JobAPI.isInJob(player.getUniqueId(), 8)) {
			String s = ConfigHandler
					.get("Job_" + JobAPI.getJobActiveByID(player.getUniqueId()) + ".Anvil_Event");
			String[] parts = s.split(":");
			double money = Double.valueOf(parts[0]);
			int chanceasint = Integer.valueOf(parts[1]);
			int points = Integer.valueOf(parts[2]);	
			Random random = new Random();
			// Each iteration rolls on its own, so times 3 at chance 50 can pay zero to three
			// separate rewards, while zero or negative times pays nothing.
			for (int i = 0; i < times; i++) {		
				// nextInt(100) yields 0 to 99, so roll < chance passes chance percent of the time:
				// chance 25 passes on rolls 0 to 24, chance 0 never passes and chance 100 always
				// does.
				int roll = random.nextInt(100);
				if (roll < chanceasint) {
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
