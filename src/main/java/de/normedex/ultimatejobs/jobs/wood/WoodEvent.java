/*
 * Wires block events to the woodcutter job: placements are recorded through WoodBlockAction, and
 * breaks reach WoodAction once the flag and world checks pass.
 */
package de.normedex.ultimatejobs.jobs.wood;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class WoodEvent implements Listener {

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if (e.isCancelled()) {
			return;
		}
		// Placements skip the flag and world checks, so blocks placed anywhere are recorded.
		new WoodBlockAction().Action(e.getBlock(), e.getPlayer());
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (e.isCancelled()) {
			return;
		}
		if (!UltimateJobs.checkFlag(e.getPlayer().getLocation(), "can-work-woodcutter", e.getPlayer())) {
			return;
		}
		if (!WorldManager.canWork(e.getPlayer())) {
			return;
		}
		new WoodAction().Action(e.getPlayer(), e.getBlock().getLocation(), e.getBlock().getType());
	}

}
