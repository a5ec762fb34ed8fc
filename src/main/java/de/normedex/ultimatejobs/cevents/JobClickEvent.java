/*
 * Handles clicks inside the jobs menu, which it recognises by the configured GUI title, and
 * cancels them so no item can be moved. The clicked item's display name is compared with the close
 * button, the "no job" button and each configured job entry. An owned job becomes the only active
 * one. An unowned job is bought through the Vault economy if the balance covers its price. After
 * leaving, switching or buying, GUI.On_Click_Mode decides whether the menu is rebuilt with
 * JobsGUIManager.load and reopened ("reopen") or closed.
 */
package de.normedex.ultimatejobs.cevents;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.gui.JobsGUIManager;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class JobClickEvent implements Listener {
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// A click outside the window has no clicked inventory, and an empty slot has no current
		// item; both are ignored before anything else reads them.
		if(e.getClickedInventory() == null) {
			return;
		}
		if(e.getCurrentItem() == null) {
			return;
		}
		
		if(e.getView().getTitle() == null) {
			return;
		}
		// getWhoClicked returns a HumanEntity, which is cast to Player for messages, economy and
		// inventory calls.
		Player p = (Player) e.getWhoClicked();
		 
		if(e.getView().getTitle().equalsIgnoreCase(ConfigHandler.get("GUI.GUI_Name"))) {
			// The click is cancelled before the item-meta check, so even items without meta cannot
			// be taken out of the menu.
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta() == null) {
				return;
			}
			String displaynameofitem = e.getCurrentItem().getItemMeta().getDisplayName();
			Economy eco = UltimateJobs.getEconomy();
			List<String> list_of_jobs = ConfigHandler.getStringList("GUI.GUI_Jobs");
			
			// These checks are separate ifs, not else-ifs, so after the close button matches, the
			// job loop below still runs against the same name.
			if(displaynameofitem.equalsIgnoreCase(ConfigHandler.get("GUI.Items.Close.Display"))) {
				p.closeInventory();
			}
			if(displaynameofitem.equalsIgnoreCase(ConfigHandler.get("GUI.GUI_NoJob.Display"))) {
				JobAPI.setallJobsNotActive(p, p.getUniqueId());
				p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Leave_Message"));
				if(ConfigHandler.get("GUI.On_Click_Mode").equalsIgnoreCase("reopen")) {
					p.openInventory(JobsGUIManager.load(p));
				} else {
					p.closeInventory();
				}
			}
			// Every entry is checked with no break, so two entries with the same coloured name
			// would both act on one click.
			for(String job : list_of_jobs) {
				
				// entry fields: [3] color, [4] display name, [5] price, [6] job id
				String[] t = job.split(":");
				
				// For "x:x:x:&a:Miner:500:3" this gives color "&a", display "Miner", price 500 and
				// job id 3; an entry with fewer than seven fields, or a non-numeric price or id,
				// throws.
				String color = t[3];
				String display = t[4];
				int price = Integer.valueOf(t[5]);
				int number = Integer.valueOf(t[6]);
				String colored_name = color + display;
				
				// The item name uses section-sign colour codes, so "&aMiner" is compared as
				// "§aMiner", ignoring case.
				if(displaynameofitem.equalsIgnoreCase(colored_name.replaceAll("&", "§"))) {
					// A bought value of "ERROR" is what marks the job as not owned and sends the
					// click to the purchase branch.
					if(!JobAPI.getJobBought(p.getUniqueId(), display).equalsIgnoreCase("ERROR")) {
						if(JobAPI.getJobActive(p.getUniqueId(), display).equalsIgnoreCase("YES")) {
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Already_Job"));
						} else {
							// All jobs are deactivated before the chosen one is set, so at most
							// one job stays active.
							JobAPI.setallJobsNotActive(p, p.getUniqueId());
							// <color> and <job> are filled in before & is translated, so the &
							// codes inside the inserted colour are converted too.
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Job").replaceAll("<color>", color).replaceAll("<job>", display).replaceAll("&", "§"));
							JobAPI.setJobActive(display, p, p.getUniqueId(), number);
							if(ConfigHandler.get("GUI.On_Click_Mode").equalsIgnoreCase("reopen")) {
								p.openInventory(JobsGUIManager.load(p));
							} else {
								p.closeInventory();
							}
						}
					} else {
						// A balance equal to the price is enough: with 500 and a price of 500 the
						// job is bought, leaving 0.
						if(eco.getBalance(p) >= price) { 
							eco.withdrawPlayer(p, price);
							JobAPI.setJobBought(display, p, p.getUniqueId(), number + "");
							// With this option on, buying also makes the new job the only active
							// one; otherwise it is only recorded as bought.
							if(ConfigHandler.getBoolean("GUI.Player_Gets_In_Job_If_Bought")) {
								JobAPI.setallJobsNotActive(p, p.getUniqueId());
								JobAPI.setJobActive(display, p, p.getUniqueId(), number);
							}
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Bought").replaceAll("<color>", color).replaceAll("<job>", display).replaceAll("&", "§"));
							if(ConfigHandler.get("GUI.On_Click_Mode").equalsIgnoreCase("reopen")) {
								p.openInventory(JobsGUIManager.load(p));
							} else {
								p.closeInventory();
							}
						} else {
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Need_Money"));
						}
					}
				}
				
			}
		}
	} 
}
