/*
 * Records a just-placed block in the WoodUtils list when the placer's held item type matches any
 * material in the Job_2 ID list, so breaking that block later pays nothing. The check runs on the
 * next server tick through the scheduler.
 */
package de.normedex.ultimatejobs.jobs.wood;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class WoodBlockAction {

	public void Action(Block block, Player p) {
		// Read now, before scheduling, so the check uses the item held at placement.
		Material held = p.getItemInHand().getType();
		Bukkit.getScheduler().runTask(UltimateJobs.getPlugin(), new Runnable() {
			@Override
			public void run() {
				List<String> supported_blocks = ConfigHandler.getStringList("Job_2.IDS");
				for (String entry : supported_blocks) {
					String[] parts = entry.split(":");
					Material mat = Material.valueOf(parts[0]);
					if (held == mat) {
						WoodUtils.getBlocks().add(block);
					}
				}
			}
		});
	}

}
