/*
 * Rewards players in job 11 for breaking ripe crops in the worlds listed under
 * Messages.Enabled_Worlds. In LIST mode, each Jobs.Breeder.Blocks entry
 * "MATERIAL:money:chance:points" for the broken type gets its own roll. In ALL mode, one
 * Jobs.Breeder.List entry "money:chance:points" applies to any ripe crop. A winning roll adds
 * points to the active job's experience when levels are on, then hands the money and points to
 * MoneyMessageManager.
 */
package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.CropState;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.material.Crops;
import org.bukkit.material.MaterialData;

public class PlayerBreederJobEvent implements Listener{
	
	@EventHandler
    public void onBreak(BlockBreakEvent e) {
		// Breaks already cancelled elsewhere earn nothing.
		if(e.isCancelled())
		{
			return;
		}
		List<String> worldname = ConfigHandler.getStringList("Messages.Enabled_Worlds");
		 
		     if( worldname.contains(e.getPlayer().getWorld().getName()))
		     {
		    	 List<String>  supported_blocks = ConfigHandler.getStringList("Jobs.Breeder.Blocks");
		    	 String  supported_all = ConfigHandler.get("Jobs.Breeder.List");
		    	 String support = ConfigHandler.get("Jobs.Breeder.SUPPORT");
		    	 UltimateJobs.getEconomy();
		    	 if(!JobAPI.isInJob(e.getPlayer().getUniqueId(), 11))
		 		  {
		 			  return;
		 		  }
		    	 // Ripeness is checked before either mode, so unripe or non-crop blocks never pay,
		    	 // even in ALL mode.
		    	 if(isFullyGrownOld(e.getBlock()))
		    	 {
		    	  // A SUPPORT value other than LIST or ALL (ignoring case) pays nothing.
		    	  if(support.equalsIgnoreCase("LIST"))
		    	    {
		    		  for(String entry : supported_blocks)
		    		   {
		    			  String[] t = entry.split(":");
		    			 // Each entry is parsed before its material is compared, so a malformed
		    			 // entry throws even when the broken block is of another type.
		    			 Material mat = Material.valueOf(t[0]);
		    			 final double money = Double.valueOf(t[1]);
		    			 int  chance = Integer.valueOf(t[2]);
		    			 // The loop does not stop after a match, so two entries for the same
		    			 // material each roll and can both pay.
		    			 if(e.getBlock().getType() == mat)
		    			 {
		    				 final Random r = new Random();
		 					// nextInt(100) yields 0 to 99, so chance acts as a percent: 30 pays on
		 					// rolls 0 to 29, 100 always pays and 0 never does.
		 					final int  roll = r.nextInt(100);
		    				 if(roll < chance)
		    				 {
		    					 int points = Integer.valueOf(t[3]);
		    					 if(ConfigHandler.getBoolean("Levels.Use_Levels"))
		            	         {
		            		       int jobid = JobAPI.getJobActiveByID(e.getPlayer().getUniqueId());
		            		       double current_points = UltimateJobs.data.getExp(e.getPlayer().getUniqueId()+"", jobid);
		            		       // Experience is kept per UUID string and active job id; 40
		            		       // stored plus 5 earned stores 45.
		            		       UltimateJobs.data.setExp(e.getPlayer().getUniqueId()+"", jobid, current_points+points);
		            		     // The level is read after the experience update, and the amount
		            		     // passed on is money times LevelMulti for that job and level.
		            		     MoneyMessageManager.sendMessage(e.getPlayer(), money * LevelAPI.LevelMulti(JobAPI.getJobActiveByID(e.getPlayer().getUniqueId()), UltimateJobs.data.getLevel(e.getPlayer().getUniqueId()+"", jobid)), points);
		                        }
		                        else
		                        {
		                        	MoneyMessageManager.sendMessage(e.getPlayer(), money, points);
		                        }
		    				 }
		    			 }
		    		   }
		    	    }
		    	    else if(support.equalsIgnoreCase("ALL"))
		    	    {
		    	    	final Random r = new Random();
	 					final int  roll = r.nextInt(100);
		    	    	// ALL mode rolls before parsing and uses field 0 as money, field 1 as
		    	    	// chance and field 2 as points.
		    	    	String[] t = supported_all.split(":");
		    			 final double money = Double.valueOf(t[0]);
		    			int  chance = Integer.valueOf(t[1]);
		    			 if(roll < chance)
		    			 {
		    				 int points = Integer.valueOf(t[2]);
		    				 if(ConfigHandler.getBoolean("Levels.Use_Levels"))
		            	     {
		            		    int jobid = JobAPI.getJobActiveByID(e.getPlayer().getUniqueId());
		            		    double current_points = UltimateJobs.data.getExp(e.getPlayer().getUniqueId()+"", jobid);
		            		    UltimateJobs.data.setExp(e.getPlayer().getUniqueId()+"", jobid, current_points+points);
		            		    MoneyMessageManager.sendMessage(e.getPlayer(), money * LevelAPI.LevelMulti(JobAPI.getJobActiveByID(e.getPlayer().getUniqueId()), UltimateJobs.data.getLevel(e.getPlayer().getUniqueId()+"", jobid)), points);
		                     }
		                     else
		                     {
		                        MoneyMessageManager.sendMessage(e.getPlayer(), money, points);
		                     }
		    				
		    			 }
		    	    }
		    	  
		    	 }
		     } 
	}
/**
 * Uses the legacy MaterialData API; it returns true only when the block's state data is Crops in
 * state RIPE, so any other block gives false.
 */
public boolean isFullyGrownOld(final Block block) {
    final MaterialData md = block.getState().getData();
    if (!(md instanceof Crops)) {
        return false;
    }
    if (((Crops)md).getState() == CropState.RIPE) {
        return true;
    }
    return false;
}

}
