/*
 * Rewards a crafting player in job 13. Each entry in their active job's config list whose material
 * matches the crafted result pays money and points through MoneyMessageManager on a percentage
 * roll, with money scaled by level when levels are enabled.
 */
package de.normedex.ultimatejobs.baker;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BakerAction {

	public void Action(Player player, ItemStack res) {
		if(JobAPI.isInJob(player.getUniqueId(), 13)) {
			// The key uses the active job id, e.g. id 13 reads Job_13.IDS.
			List<String> supported_blocks = ConfigHandler.getStringList("Job_"+JobAPI.getJobActiveByID(player.getUniqueId()) + ".IDS");
			for (String entry : supported_blocks) {
				// entry format: MATERIAL:money:chance:points
				String[] parts = entry.split(":");
				// Every entry is parsed before the material test, so an unknown name or too few
				// parts throws.
				Material mat = Material.valueOf(parts[0]);
				double money = Double.valueOf(parts[1]);
				int chanceasint = Integer.valueOf(parts[2]);
				if (res.getType() == mat) {
	                Random random = new Random();
	                int roll = random.nextInt(100);
	                // The roll is 0 to 99, so a chance of 25 pays on 25 of every 100 rolls.
	                if (roll < chanceasint) {
	        			int points = Integer.valueOf(parts[3]);
	        			if(ConfigHandler.getBoolean("Levels.Use_Levels")) {
	        				int jobid = JobAPI.getJobActiveByID(player.getUniqueId());
	        				MoneyMessageManager.sendMessage(player,  money * LevelAPI.LevelMulti(JobAPI.getJobActiveByID(player.getUniqueId()), UltimateJobs.data.getLevel(player.getUniqueId() + "",jobid) ), points);
	        			}else {
	        				MoneyMessageManager.sendMessage(player, money, points);
	        			}
	                }
	            }
			}
		}
		
	}

	
}
