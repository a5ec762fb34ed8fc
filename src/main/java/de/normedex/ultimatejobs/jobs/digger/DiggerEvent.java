/*
 * Forwards block breaks to DiggerAction only after three checks in order: the event is not
 * cancelled, the can-work-digger region flag allows the player, and WorldManager.canWork returns
 * true.
 */
package de.normedex.ultimatejobs.jobs.digger;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class DiggerEvent implements Listener {
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(e.isCancelled()) {
			return;
		}
		if(!UltimateJobs.checkFlag(e.getPlayer().getLocation(), "can-work-digger", e.getPlayer())) {
			return;
		}	
		if(!WorldManager.canWork(e.getPlayer())) {
			return;
		}	
		new DiggerAction().Action(e.getPlayer(),e.getBlock().getLocation(),e.getBlock().getType());
	}

}
