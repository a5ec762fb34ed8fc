/*
 * Pays the blacksmith job when a player takes a non-empty result out of an anvil. Each check
 * returns early, and BlacksmithAction runs only after the slot, cancellation, region flag and
 * world checks all pass.
 */
package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.jobs.blacksmith.BlacksmithAction;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class PlayerBlacksmithJobEvent implements Listener{
	
	@EventHandler
	public void onAnvilClick(InventoryClickEvent e)
	{
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
        {
            return;
        }

		
		 if(e.getInventory().getType() != InventoryType.ANVIL)
		     {
		       return;
		     }
		     
		 // Only the result slot counts, so moving items in the input slots pays nothing.
		 if(e.getSlotType() != InventoryType.SlotType.RESULT)
		     {
			   return;
		     }
		 
		 if(e.getWhoClicked() == null)
		     {
		        return;
		     }
		 
		// Clicks already cancelled by another listener earn nothing.
		if(e.isCancelled())
		{
			return;
		}
		
		Player p = (Player) e.getWhoClicked();
		
		// The region flag is checked before the per-world rule; either one refusing ends the
		// handler.
		if(!UltimateJobs.checkFlag(p.getLocation(), "can-work-blacksmith", p))
		{
			return;
		}
		if(!WorldManager.canWork(p))
		{
			return;
		}
		
		// Job_8.Anvil_Event pays through BlacksmithAction, once for each item of the result.
		new BlacksmithAction().Action(p, e.getCurrentItem().getAmount());
				
	}

   
}
