/*
 * Forwards block breaks to BreederAction only after three checks in order: the event is not
 * cancelled, the can-work-breeder region flag allows the player, and WorldManager.canWork returns
 * true.
 */
package de.normedex.ultimatejobs.jobs.breeder;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreederEvent implements Listener {
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(e.isCancelled()) {
			return;
		}
		if(!UltimateJobs.checkFlag(e.getPlayer().getLocation(), "can-work-breeder", e.getPlayer())) {
			return;
		}	
		if(!WorldManager.canWork(e.getPlayer())) {
			return;
		}	
		new BreederAction().Action(e.getPlayer(),e.getBlock().getLocation(), e.getBlock().getType());
	}

}
