/*
 * Rewards players in job 3 for placing blocks in the worlds listed under Messages.Enabled_Worlds.
 * LIST mode matches the placed type against Jobs.Builder.Blocks entries
 * "MATERIAL:money:chance:points", and ALL mode applies the single Jobs.Builder.List entry
 * "money:chance:points" to any block. A winning roll updates experience of the active job when
 * levels are on and passes money and points to MoneyMessageManager.
 */
package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.MoneyMessageManager;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBuilderJobEvent implements Listener{
	
	 /**
	  * Returns a uniform value from rangeMin up to but not including rangeMax, with a new Random
	  * on each call; e.g. range 1 to 3 with nextDouble 0.25 gives 1.5.
	  */
	 public static double NextDouble(double  rangeMin, double rangeMax) {
		   Random r = new Random();
		   double randomValue = rangeMin + (rangeMax - rangeMin) * r.nextDouble();
		   return randomValue;
	}
	
	@EventHandler
    public void onPlace(BlockPlaceEvent e) {
		// Placements already cancelled elsewhere earn nothing.
		if(e.isCancelled())
		{
			return;
		}
		List<String> worldname = ConfigHandler.getStringList("Messages.Enabled_Worlds");
		 
		     if( worldname.contains(e.getPlayer().getWorld().getName()))
		     {
		    	 List<String>  supported_blocks = ConfigHandler.getStringList("Jobs.Builder.Blocks");
		    	 String  supported_all = ConfigHandler.get("Jobs.Builder.List");
		    	 String support = ConfigHandler.get("Jobs.Builder.SUPPORT");
		    	 UltimateJobs.getEconomy();
		    	 if(!JobAPI.isInJob(e.getPlayer().getUniqueId(), 3))
		 		  {
		 			  return;
		 		  }
		    	  // A SUPPORT value other than LIST or ALL (ignoring case) pays nothing.
		    	  if(support.equalsIgnoreCase("LIST"))
		    	    {
		    		  for(String entry : supported_blocks)
		    		   {
		    			  String[] t = entry.split(":");
		    			 // Every entry is parsed before the type comparison, so an unknown
		    			 // material name or a bad number throws for any placement.
		    			 Material mat = Material.valueOf(t[0]);
		    			 final double money = Double.valueOf(t[1]);
		    			 int  chance = Integer.valueOf(t[2]);
		    			 // The loop does not stop after a match, so duplicate entries for one
		    			 // material each roll separately.
		    			 if(e.getBlock().getType() == mat)
		    			 {
		    				 final Random r = new Random();
		 					final int  roll = r.nextInt(100);
		    				 // A roll from 0 to 99 below chance wins; chance 25 pays about one
		    				 // placement in four.
		    				 if(roll < chance)
		    				 {
		    					 int points = Integer.valueOf(t[3]);
		    					 if(ConfigHandler.getBoolean("Levels.Use_Levels"))
		            	         {
		            		       int jobid = JobAPI.getJobActiveByID(e.getPlayer().getUniqueId());
		            		       double current_points = UltimateJobs.data.getExp(e.getPlayer().getUniqueId()+"", jobid);
		            		       // With 10 stored points and 3 earned, 13 is written for the
		            		       // active job.
		            		       UltimateJobs.data.setExp(e.getPlayer().getUniqueId()+"", jobid, current_points+points);
		            		     // The multiplier uses the level read after the experience write;
		            		     // without levels the raw money is passed.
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
		    	    	// The single ALL entry is split each event; fewer than three fields throws
		    	    	// on the lookups.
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
