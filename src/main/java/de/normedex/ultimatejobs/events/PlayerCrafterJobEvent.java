/*
 * Rewards players in job 6 when a craft event in an enabled world produces a configured result.
 * LIST mode looks up the result type in Jobs.Crafter.Items entries "MATERIAL:money:chance:points",
 * and ALL mode uses the single Jobs.Crafter.List entry "money:chance:points" for any result. A
 * winning roll adds experience to the active job when levels are on and passes money and points to
 * MoneyMessageManager for the crafting player.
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
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerCrafterJobEvent implements Listener{
	
	 /**
	  * Returns a uniform value from rangeMin up to but not including rangeMax, with a new Random
	  * per call; range 2 to 4 with nextDouble 0.5 gives 3.0.
	  */
	 public static double NextDouble(double  rangeMin, double rangeMax) {
			   Random r = new Random();
			   double randomValue = rangeMin + (rangeMax - rangeMin) * r.nextDouble();
			   return randomValue;
		}
		
		@EventHandler
	    public void onCraft(CraftItemEvent e) {
			// Crafts cancelled elsewhere earn nothing.
			if(e.isCancelled())
			{
				return;
			}
			
			// Only the result's type is used and its amount is not read, so each event pays at
			// most one roll per matching entry whatever the stack size.
			ItemStack res = e.getInventory().getResult();
			
			List<String> worldname = ConfigHandler.getStringList("Messages.Enabled_Worlds");
			 
			     // The world check uses whoever clicked, since a craft event carries no player
			     // field of its own.
			     if( worldname.contains(e.getWhoClicked().getWorld().getName()))
			     {
			    	 List<String>  supported_blocks = ConfigHandler.getStringList("Jobs.Crafter.Items");
			    	 String  supported_all = ConfigHandler.get("Jobs.Crafter.List");
			    	 String support = ConfigHandler.get("Jobs.Crafter.SUPPORT");
			    	 UltimateJobs.getEconomy();
			    	 if(!JobAPI.isInJob(e.getWhoClicked().getUniqueId(), 6))
			 		  {
			 			  return;
			 		  }
			    	  // A SUPPORT value other than LIST or ALL (ignoring case) pays nothing.
			    	  if(support.equalsIgnoreCase("LIST"))
			    	    {
			    		  for(String entry : supported_blocks)
			    		   {
			    			  // Entries are parsed before the type comparison, so one malformed
			    			  // entry throws on every craft in LIST mode.
			    			  String[] t = entry.split(":");
			    			 Material mat = Material.valueOf(t[0]);
			    			 final double money = Double.valueOf(t[1]);
			    			 int  chance = Integer.valueOf(t[2]);
			    			 // The loop does not stop after a match, so duplicate entries for one
			    			 // item each roll and can each pay.
			    			 if(res.getType() == mat)
			    			 {
			    				 final Random r = new Random();
			 					// nextInt(100) gives 0 to 99; chance 50 wins on rolls 0 to 49.
			 					final int  roll = r.nextInt(100);
			    				 if(roll < chance)
			    				 {
			    					 int points = Integer.valueOf(t[3]);
			    					 if(ConfigHandler.getBoolean("Levels.Use_Levels"))
			            	         {
			            		       int jobid = JobAPI.getJobActiveByID(e.getWhoClicked().getUniqueId());
			            		       double current_points = UltimateJobs.data.getExp(e.getWhoClicked().getUniqueId()+"", jobid);
			            		       // Experience is stored per UUID string and active job id; 7
			            		       // stored plus 2 earned stores 9.
			            		       UltimateJobs.data.setExp(e.getWhoClicked().getUniqueId()+"", jobid, current_points+points);
			            		       // The clicker is cast to Player for the message call, and
			            		       // the amount is money times LevelMulti of the active job at
			            		       // the level read after the update.
			            		       MoneyMessageManager.sendMessage((Player) e.getWhoClicked(), money * LevelAPI.LevelMulti(JobAPI.getJobActiveByID(e.getWhoClicked().getUniqueId()), UltimateJobs.data.getLevel(e.getWhoClicked().getUniqueId()+"", jobid)), points);
			                        }
			                        else
			                        {
			                        	MoneyMessageManager.sendMessage((Player) e.getWhoClicked(), money, points);
			                        }
			    				 }
			    			 }
			    		   }
			    	    }
			    	    else if(support.equalsIgnoreCase("ALL"))
			    	    {
			    	    	final Random r = new Random();
		 					final int  roll = r.nextInt(100);
			    	    	// ALL mode rolls before parsing, and its three fields are money,
			    	    	// chance and points.
			    	    	String[] t = supported_all.split(":");
			    			 final double money = Double.valueOf(t[0]);
			    			int  chance = Integer.valueOf(t[1]);
			    			 if(roll < chance)
			    			 {
			    				 int points = Integer.valueOf(t[2]);
			    				 if(ConfigHandler.getBoolean("Levels.Use_Levels"))
			            	     {
			            		    int jobid = JobAPI.getJobActiveByID(e.getWhoClicked().getUniqueId());
			            		    double current_points = UltimateJobs.data.getExp(e.getWhoClicked().getUniqueId()+"", jobid);
			            		    UltimateJobs.data.setExp(e.getWhoClicked().getUniqueId()+"", jobid, current_points+points);
			            		    MoneyMessageManager.sendMessage((Player) e.getWhoClicked(), money * LevelAPI.LevelMulti(JobAPI.getJobActiveByID(e.getWhoClicked().getUniqueId()), UltimateJobs.data.getLevel(e.getWhoClicked().getUniqueId()+"", jobid)), points);
			                     }
			                     else
			                     {
			                        MoneyMessageManager.sendMessage((Player) e.getWhoClicked(), money, points);
			                     }
			    				
			    			 }
			    	    }
			    	  
			     } 
		}

}
