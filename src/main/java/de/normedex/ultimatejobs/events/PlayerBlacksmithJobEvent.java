package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

/**
 * Rewards the blacksmith (job 8) for taking a result out of an anvil.
 */
public class PlayerBlacksmithJobEvent implements Listener{
	
	@EventHandler
	public void onCraftItem(InventoryClickEvent e)
	{
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
        {
            return;
        }

		
		 if(e.getInventory().getType() != InventoryType.ANVIL)
		     {
		       return;
		     }
		     
		 if(e.getSlotType() != InventoryType.SlotType.RESULT)
		     {
			   return;
		     }
		 
		 if(e.getWhoClicked() == null)
		     {
		        return;
		     }
		 
		if(e.isCancelled())
		{
			return;
		}
		
		Player p = (Player) e.getWhoClicked();
		
		List<String> worldname = ConfigHandler.getStringList("Messages.Enabled_Worlds");
		if(!JobAPI.isInJob(p.getUniqueId(), 8))
		  {
			  return;
		  }
		if(!worldname.contains(p.getWorld().getName()))
	       {   
	    	  return;
	       }
		
		String anvilEvent = ConfigHandler.get("Jobs.Blacksmith.Anvil_Event");
		 UltimateJobs.getEconomy();
		 // Anvil_Event is "money:chance:points". For example "2.5:40:3" pays 2.5 with a 40% chance
		 // and gives 3 points.
		 String[] t = anvilEvent.split(":");
		 double money = Double.valueOf(t[0]);
      	int  chanceasint = Integer.valueOf(t[1]);
      	int points = Integer.valueOf(t[2]);
      	Random r = new Random();
      	// The roll happens once per click, so the loop rewards either every item in the stack or
      	// none.
      	int chance2 = r.nextInt(100);
  	
  	for(int i = 0; i < e.getCurrentItem().getAmount(); i++)
  	{
  		    // The roll is 0 to 99, so a chance of 0 never pays and 100 or more always pays.
  		    if(chance2 < chanceasint)
            {
            	if(ConfigHandler.getBoolean("Levels.Use_Levels"))
            	{
            		// Experience goes to the active job's id, and money is scaled by that job's
            		// level multiplier.
            		int jobid = JobAPI.getJobActiveByID(p.getUniqueId());
  		       int current_points = UltimateJobs.data.getExp(p.getUniqueId()+"", jobid);
  		       UltimateJobs.data.setExp(p.getUniqueId()+"", jobid, current_points+points);
  		     MoneyMessageManager.sendMessage(p, money * LevelAPI.LevelMulti(JobAPI.getCurrentJob(p.getUniqueId()), UltimateJobs.data.getLevel(p.getUniqueId()+"", jobid)), points);
            	}
            	else
            	{
            		MoneyMessageManager.sendMessage(p, money, points);
            	}
            }
  	
  	}
				
	}

   
}
