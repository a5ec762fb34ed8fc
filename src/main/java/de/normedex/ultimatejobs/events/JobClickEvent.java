/*
 * Handles the job selection GUI and some player bookkeeping. A click in an inventory whose title
 * equals Messages.GUI_Name is cancelled, and the clicked item's display name is matched against
 * the "no job" entry and each configured job to leave, switch to or buy a job. Closing that GUI
 * raises a CLICK GUI event. Joining makes sure a player record exists and stores the current name
 * and UUID, and creatures from spawners get a metadata tag.
 */
package de.normedex.ultimatejobs.events;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.customevents.Action;
import de.normedex.ultimatejobs.customevents.JobSwitchEvent;
import de.normedex.ultimatejobs.customevents.PlayerEventAtJobGUI;
import de.normedex.ultimatejobs.gui.JobsGUIManager;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class JobClickEvent implements Listener{
	
	

	
	
	
	
	
	@EventHandler
	 public void onClose(InventoryCloseEvent e) {
		  // The title is compared ignoring case; the GUI event gets Action.CLICK and a null item
		  // because no slot was clicked.
		  if(e.getView().getTitle().equalsIgnoreCase(ConfigHandler.get("Messages.GUI_Name")))
		  {
			   new PlayerEventAtJobGUI(e.getPlayer().getUniqueId(), (Player)e.getPlayer(), Action.CLICK, e.getInventory(), null);
		  return;
		  }
	 }

	@EventHandler
    public void onCreatureSpawn(final CreatureSpawnEvent e) {
        if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER) {
            // Only spawner spawns are tagged; later code can check for the key "by-spawner" held
            // under this plugin, since the value string is not read here.
            e.getEntity().setMetadata("by-spawner", new FixedMetadataValue(UltimateJobs.getPlugin(), "yes!"));
        }
    }
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		if(UltimateJobs.data.existplayer(event.getPlayer().getUniqueId()))
		{
			
		}
		else
		{
			// createPlayer runs only for an unknown UUID, so returning players keep their stored
			// data.
			UltimateJobs.data.createPlayer(event.getPlayer().getUniqueId());
		}
	    // Runs on every join, new players included, so a renamed player gets the current name
	    // stored; both setters receive the name first and the UUID as text second.
	    UltimateJobs.data.setUUID(event.getPlayer().getName(), ""+event.getPlayer().getUniqueId());
	    UltimateJobs.data.setName(event.getPlayer().getName(), ""+event.getPlayer().getUniqueId());
	
	}
	
	@EventHandler
	 public void onInvClick(InventoryClickEvent e) 
	 {
		// These guards end the handler for clicks outside any inventory, on empty slots or with no
		// title, before the cast and the config lookups.
		if(e.getClickedInventory() == null)
		{
		  return;
		}
		if(e.getCurrentItem() == null)
		{
		  return;
		}
		if(e.getView().getTitle() == null)
		{
		  return;
		}
		Player p = (Player) e.getWhoClicked();
		if(e.getView().getTitle().equalsIgnoreCase(ConfigHandler.get("Messages.GUI_Name")))
		{
		  // Every click in the GUI is cancelled, including clicks on items without meta, so its
		  // items cannot be moved or taken.
		  e.setCancelled(true);
		  if(e.getCurrentItem().getItemMeta() == null)
		  {
		    return;
		  }
		  String displaynameofitem = e.getCurrentItem().getItemMeta().getDisplayName();
		  Economy eco = UltimateJobs.getEconomy();
		  List<String> list_of_jobs = ConfigHandler.getStringList("Messages.GUI_Jobs");
		  // Leaving deactivates all jobs; execution does not return afterwards, so the CLICK event
		  // and the job loop below still run for this item.
		  if(displaynameofitem.equalsIgnoreCase(ConfigHandler.get("Messages.GUI_NoJob.Display")))
		  {
	      JobAPI.setallJobsNotActive(p, p.getUniqueId());
	      p.sendMessage(ConfigHandler.getPrefix()+ConfigHandler.get("Messages.Leave_Message"));
	      new PlayerEventAtJobGUI(p.getUniqueId(), p, Action.UPDATE, e.getClickedInventory(), e.getCurrentItem());
	      new JobSwitchEvent(p.getUniqueId(), p, null);
	      // On_Click_Mode "reopen" rebuilds the GUI through JobsGUIManager to show the new state;
	      // any other value closes it.
	      if(ConfigHandler.get("Messages.On_Click_Mode").equalsIgnoreCase("reopen"))
			  {
			  p.openInventory(JobsGUIManager.load(p));
			  }
			else
			  {
			  p.closeInventory();
			  }
		}
		
		  // Fires for every click on an item with meta in the GUI, whether or not the item matches
		  // a job.
		  new PlayerEventAtJobGUI(p.getUniqueId(), p, Action.CLICK, e.getClickedInventory(), e.getCurrentItem());
		  for(String job : list_of_jobs)
		  {
			  // Fields 3 to 6 are read as color, display name, price and job number; e.g. color
			  // "&a" and display "Miner" give "&aMiner", which becomes "§aMiner" before the
			  // case-insensitive match. Fewer than seven fields, or a non-numeric price or number,
			  // throws.
			  String[] t = job.split(":");
			  String color = t[3];
			  String display = t[4];
			  int price = Integer.valueOf(t[5]);
			  int number = Integer.valueOf(t[6]);
			  String colored_name = color+display;
			  if(displaynameofitem.equalsIgnoreCase(colored_name.replaceAll("&", "§")))
			  {
				  // Any value other than "ERROR" counts as owned; "ERROR" leads to the purchase
				  // branch.
				  if(!JobAPI.getJobBought(p.getUniqueId(), display).equalsIgnoreCase("ERROR"))
				  {
					  if(JobAPI.getJobActive(p.getUniqueId(), display).equalsIgnoreCase("YES"))
					  {
						  p.sendMessage(ConfigHandler.getPrefix()+ConfigHandler.get("Messages.Already_Job"));
						  continue;
					  }
					  else
					  {
						  // All jobs are cleared before the chosen one is set, so this path leaves
						  // at most one job active.
						  JobAPI.setallJobsNotActive(p, p.getUniqueId());
						  p.sendMessage(ConfigHandler.getPrefix()+ConfigHandler.get("Messages.Job").replaceAll("<color>", color).replaceAll("<job>", display).replaceAll("&", "§"));
						  JobAPI.setJobActive(display, p, p.getUniqueId(), number);
						  new PlayerEventAtJobGUI(p.getUniqueId(), p, Action.UPDATE, e.getClickedInventory(), e.getCurrentItem());
						  new JobSwitchEvent(p.getUniqueId(), p, display);
						  if(ConfigHandler.get("Messages.On_Click_Mode").equalsIgnoreCase("reopen"))
						  {
						  p.openInventory(JobsGUIManager.load(p));
						  }
						else
						  {
						  p.closeInventory();
						  }
						  continue;
					  }
				  }
				  else
				  {
					  // With a balance of 150 and a price of 100, the player pays 100 and the job
					  // is recorded as bought under its number but is not made active.
					  if(eco.getBalance(p) >= price)
					  {
					  eco.withdrawPlayer(p, price);
					  JobAPI.setJobBought(display, p, p.getUniqueId(), number+"");
					  p.sendMessage(ConfigHandler.getPrefix()+ConfigHandler.get("Messages.Bought").replaceAll("<color>", color).replaceAll("<job>", display).replaceAll("&", "§"));
					  new PlayerEventAtJobGUI(p.getUniqueId(), p, Action.NEW, e.getClickedInventory(), e.getCurrentItem());
					  if(ConfigHandler.get("Messages.On_Click_Mode").equalsIgnoreCase("reopen"))
					  {
					  p.openInventory(JobsGUIManager.load(p));
					  }
					else
					  {
					  p.closeInventory();
					  }
					  // continue keeps scanning, so a second entry with the same colored name
					  // would also be handled.
					  continue;
					  }
					  else
					  {
						  p.sendMessage(ConfigHandler.getPrefix()+ConfigHandler.get("Messages.Need_Money"));
					  }
				  }
			  }
		  }
		return;
		}
	 }
	

}
