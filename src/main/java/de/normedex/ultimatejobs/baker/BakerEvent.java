/*
 * Handles crafting: it skips cancelled events, locations without the can-work-baker flag and
 * players WorldManager blocks, and otherwise passes the recipe result to a new BakerAction.
 */
package de.normedex.ultimatejobs.baker;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class BakerEvent implements Listener {
	
     @EventHandler
     public void onCraft(CraftItemEvent e) {
    	if(e.isCancelled()) {
    		return;
    	}
    	// The clicker is cast to Player, so any other HumanEntity throws here.
    	if(!UltimateJobs.checkFlag(e.getWhoClicked().getLocation(), "can-work-baker", (Player) e.getWhoClicked() )) {
    		return;
    	}
		if(!WorldManager.canWork( (Player) e.getWhoClicked())) {
			return;
		}
		new BakerAction().Action( (Player) e.getWhoClicked(), e.getInventory().getResult());
     }
    
}
