/*
 * Passes block placements to BuildAction only after three checks in order: the event is not
 * cancelled, the can-work-builder region flag allows the player, and WorldManager.canWork returns
 * true.
 */
package de.normedex.ultimatejobs.jobs.builder;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildEvent implements Listener {


	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(e.isCancelled()) {
			return;
		}
		if(!UltimateJobs.checkFlag(e.getPlayer().getLocation(), "can-work-builder", e.getPlayer())) {
			return;
		}	
		if(!WorldManager.canWork(e.getPlayer())) {
			return;
		}	
		new BuildAction().Action(e.getPlayer(),e.getBlock().getLocation(), e.getBlock().getType());
	}

}
