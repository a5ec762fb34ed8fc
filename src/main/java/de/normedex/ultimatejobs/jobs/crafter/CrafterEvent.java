/*
 * Routes craft clicks to CrafterAction after three checks in order: the event is uncancelled, the
 * can-work-crafter flag allows the clicker, and WorldManager.canWork returns true. The clicker is
 * cast to Player, and the reward depends on the crafting inventory's current result.
 */
package de.normedex.ultimatejobs.jobs.crafter;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class CrafterEvent implements Listener {
	
	@EventHandler
	public void onCraft(CraftItemEvent e) {
		if(e.isCancelled()) {
			return;
		}
		if(!UltimateJobs.checkFlag(e.getWhoClicked().getLocation(), "can-work-crafter", (Player) e.getWhoClicked())) {
			return;
		}	
		if(!WorldManager.canWork((Player) e.getWhoClicked())) {
			return;
		}	
		new CrafterAction().Action((Player) e.getWhoClicked(), e.getInventory().getResult());
	}

}
