/*
 * Builds the per-player jobs menu as a Bukkit inventory from config values. load creates an
 * inventory whose row count comes from config and passes it to Fill_Inventory, which writes items
 * in a fixed order: placeholders, close button, job items, the no-job item and the level info
 * item. A later write to a slot replaces an earlier one, so this order decides which item shows
 * when config slots overlap. Job entries are parsed from colon-separated strings, and a free job
 * not yet owned is recorded as bought while the menu is drawn, so opening the menu can change
 * stored job data.
 */
package de.normedex.ultimatejobs.gui;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JobsGUIManager {
	
	/**
	 * GUI_Size counts rows, e.g. 3 gives 27 slots. The items are filled before it is returned.
	 */
	public static Inventory load(Player p) {
		// The inventory has no holder; multiplying by 9 turns the configured row count into a slot
		// count.
		Inventory inv = Bukkit.createInventory(null, 9 * ConfigHandler.getInt("GUI.GUI_Size"), ConfigHandler.get("GUI.GUI_Name")); 
		Fill_Inventory(inv, p);
		return inv;
	}
	
	
	private static void Fill_Inventory(Inventory inv, Player p) {
		List<String> list_of_placeholders = ConfigHandler.getStringList("GUI.GUI");
    	List<String> list_of_jobs = ConfigHandler.getStringList("GUI.GUI_Jobs");
    	
		
    	// Placeholders go first so that every later item can cover a filler slot.
    	For_Placeholders(list_of_placeholders, inv);
    	
    	For_GUI_Close(inv);
    	
    	
    	For_Jobs(list_of_jobs, inv, p);
    	
    	
    	For_GUI_NoJob(inv, p);
    	
    	
    	For_Levels_Info(inv, p);
		
	}


	/**
	 * Shows the level info item only when both Levels.Use_Levels and Levels.InfoItem are true. An
	 * active job ID of 0 means no job, which selects the NoneJob texts without level figures
	 * instead of the InJob texts.
	 */
	private static void For_Levels_Info(Inventory inv, Player p) {
		if(JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
    		if(ConfigHandler.getBoolean("Levels.Use_Levels")) {
    			if(ConfigHandler.getBoolean("Levels.InfoItem")) {
    				
    				String material = ConfigHandler.get("Levels.Info.Material");
    				String display = ConfigHandler.get("Levels.Info.Display_InJob").replaceAll("<name>", p.getName());
    				String slot = ConfigHandler.get("Levels.Info.Slot");
    				List<String> lore = ConfigHandler.getStringList("Levels.Info.Lore_InJob");
    				
    				// Material.valueOf needs the exact constant name and throws
    				// IllegalArgumentException otherwise, so a mistyped material stops the whole
    				// menu from being built.
    				ItemStack item = new ItemStack(Material.valueOf(material), 1); 
    				List<String> l = new ArrayList<String>();
    		    	
    		    	ItemMeta meta = item.getItemMeta();
    		    	meta.setDisplayName(display.replaceAll("&", "§"));	
    		    	
    		    	double exp = UltimateJobs.data.getExp(p.getUniqueId() +"", JobAPI.getJobActiveByID(p.getUniqueId()));
    				int level = UltimateJobs.data.getLevel(p.getUniqueId() +"", JobAPI.getJobActiveByID(p.getUniqueId()));
    				// need is the requirement for the level after the current one; at level 3 it
    				// asks LevelAPI for level 4.
    				int need = LevelAPI.Need(JobAPI.getJobActiveByID(p.getUniqueId()), level + 1);
    				
    		    	
    		    	for(int e = 0; e < lore.size(); e++) {
    		    		// <max> is the number of entries in Job_<id>.Levels; with 5 entries and
    		    		// level 3, "<level>/<max>" renders "3/5". exp is a double, so <exp> prints
    		    		// with a decimal such as "12.0". & becomes § last, so colour codes inside
    		    		// substituted values are converted too.
    		    		l.add(lore.get(e).replaceAll("<max>", ConfigHandler.getStringList("Job_"+JobAPI.getJobActiveByID(p.getUniqueId())+".Levels").size() +"").replaceAll("<need>", need +"").replaceAll("<level>", level+"").replaceAll("<exp>", exp +"").replaceAll("<name>", p.getName()).replaceAll("&", "§"));
    		    	}
    		    	
    		    	meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    		    	meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    		    	meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
    		    	    				
    		    	meta.setLore(l);
    		    	
    		    	item.setItemMeta(meta);
    				
    				// The slot string must parse as an integer inside the inventory's range,
    				// otherwise parsing or setItem throws.
    				inv.setItem(Integer.valueOf(slot), item);
    				
    			}
    			
    		}
    	} else {
    		// Same item for players without a job, but only <name> is substituted in its lore.
    		if(ConfigHandler.getBoolean("Levels.Use_Levels")) {
    			if(ConfigHandler.getBoolean("Levels.InfoItem")) {
    				
    				String material = ConfigHandler.get("Levels.Info.Material");
    				String display = ConfigHandler.get("Levels.Info.Display_NoneJob").replaceAll("<name>", p.getName());
    				String slot = ConfigHandler.get("Levels.Info.Slot");
    				List<String> lore = ConfigHandler.getStringList("Levels.Info.Lore_NoneJob");
    				
    				ItemStack item = new ItemStack(Material.valueOf(material), 1); 
    				List<String> l = new ArrayList<String>();
    		    	
    		    	ItemMeta meta = item.getItemMeta();
    		    	meta.setDisplayName(display.replaceAll("&", "§"));	
    		    	
    				
    		    	
    		    	for(int e = 0; e < lore.size(); e++) {
    		    		l.add(lore.get(e).replaceAll("<name>", p.getName()).replaceAll("&", "§"));
    		    	}
    		    	
    		    	meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    		    	meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    		    	meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
    		    	    				
    		    	meta.setLore(l);
    		    	
    		    	item.setItemMeta(meta);
    				
    				inv.setItem(Integer.valueOf(slot), item);
    				
    			}
    			
    		}
    		
    	}
		
	}


	/**
	 * Despite its name, this item is placed only when the player has an active job (ID not 0).
	 */
	private static void For_GUI_NoJob(Inventory inv, Player p) {
		if(JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
    		String material = ConfigHandler.get("GUI.GUI_NoJob.Material");
    		String display = ConfigHandler.get("GUI.GUI_NoJob.Display");
    		String slot = ConfigHandler.get("GUI.GUI_NoJob.Slot");
    		
    		ItemStack item = new ItemStack(Material.valueOf(material), 1);
    		ItemMeta meta = item.getItemMeta();
    		
    		meta.setDisplayName(display.replaceAll("&", "§"));
    		
    		item.setItemMeta(meta);
    		
    		inv.setItem(Integer.valueOf(slot), item);
    		
    	}
		
	}



	private static void For_GUI_Close(Inventory inv) {
		// The close button is drawn only when Use_Item is true.
		if(ConfigHandler.getBoolean("GUI.Items.Close.Use_Item")) {
    		
    		Material mat = Material.valueOf(ConfigHandler.get("GUI.Items.Close.Material")); 
			int slot = Integer.valueOf(ConfigHandler.get("GUI.Items.Close.Slot")); 
			String display = ConfigHandler.get("GUI.Items.Close.Display"); 
			
			ItemStack item = new ItemStack(mat, 1); 
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(display.replaceAll("&", "§"));
			item.setItemMeta(meta);
			inv.setItem(slot, item);
			
    	}
		
	}



	private static void For_Placeholders(List<String> list_of_placeholders, Inventory inv) {
		for (String pl : list_of_placeholders) {
    		
    		// Format: <material>:<slot>:<display>
    		String[] t = pl.split(":");
    		
    		Material material = Material.valueOf(t[0]);
    		int slot = Integer.valueOf(t[1]);
    		String display = t[2];
    		
    		ItemStack item = new ItemStack(material, 1);
    		
    		ItemMeta meta = item.getItemMeta();
    		meta.setDisplayName(display.replaceAll("&", "§"));
    		item.setItemMeta(meta);
    		
    		inv.setItem(slot, item);
    		
    		
    	}
		
	}



	/**
	 * For example "MATERIAL:DIAMOND_PICKAXE:10:&a:Miner:500:1:true" puts job 1, "Miner", costing
	 * 500, in slot 10. Entries whose first part is not MATERIAL are skipped. Each job shows one of
	 * three states: not bought, bought and active, or bought but inactive.
	 */
	private static void For_Jobs(List<String> list_of_jobs, Inventory inv, Player p) {
		for (String job : list_of_jobs) {
    		
    		// Format: MATERIAL:<material>:<slot>:<prefix>:<name>:<price>:<id>:<use>
    		String[] t = job.split(":");
    		
    		String type = t[0];
    		if(type.equalsIgnoreCase("MATERIAL")) {
    			
    			Material mat = Material.valueOf(t[1]); 
    			int slot = Integer.valueOf(t[2]); 
    			String prefix = t[3]; 
    			String jobName = t[4]; 
    			int price = Integer.valueOf(t[5]); 
    			int id = Integer.valueOf(t[6]); 
    			// A free job the player doesn't own yet (lookup returns "ERROR") is recorded as
    			// bought here, before the ownership check below, so it already shows as bought in
    			// this same pass.
    			if(price == 0 && JobAPI.getJobBought(p.getUniqueId(), jobName).equalsIgnoreCase("ERROR")) {
    				JobAPI.setJobBought(jobName, p, p.getUniqueId(), id+"");
    			}
    			
    			// Boolean.valueOf gives true only for "true" in any case; any other text hides the
    			// item, though a free job is still recorded as bought above.
    			Boolean use_this_job = Boolean.valueOf(t[7]); 
    			
    			if(JobAPI.getJobBought(p.getUniqueId(), jobName).equalsIgnoreCase("ERROR")) {
    				if(use_this_job) {
    					ItemStack need = new ItemStack(mat, 1);
                    	ItemMeta meta = need.getItemMeta();
                    	List<String> lore = new ArrayList<String>();
                    	    
                    	List<String> newlore = ConfigHandler.getStringList("Job_" + id + ".Description");
                    	
                    	for(int i = 0; i < newlore.size(); i++) {
                    	 // With Need set to "&cCosts <price>" and price 500, each <state> becomes
                    	 // "&cCosts 500", then & turns into §.
                    	 String state = ConfigHandler.get("GUI.GUI_State.Need");
                         String priced_state = state.replaceAll("<price>", price+"");
                         lore.add(newlore.get(i).replaceAll("<state>", priced_state).replaceAll("&", "§"));
                    	} 
                    	meta.setLore(lore);
                    	
                    	// The display name joins prefix and job name, each colour-converted
                    	// separately.
                    	meta.setDisplayName(prefix.replaceAll("&", "§") + jobName.replaceAll("&", "§"));
                    	 
                    	meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    	meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
                    	
                    	need.setItemMeta(meta);
                    	
                    	inv.setItem(slot, need);
    				}
    				
    				
    			} else {
    				
    				// The job counts as active only when the lookup returns "YES" in any case.
    				if(JobAPI.getJobActive(p.getUniqueId(), jobName).equalsIgnoreCase("YES")) {

    					if(use_this_job) {
    						
    						ItemStack bought = new ItemStack(mat, 1);
                        	ItemMeta meta = bought.getItemMeta();
                        	
                        	
                        	
                        	
                        	// The enchant level is forced past its usual limit; with HIDE_ENCHANTS
                        	// it gives only a glint, marking the active job.
                        	meta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
                        	meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                        	meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                        	meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
                        	List<String> lore = new ArrayList<String>();
                        	
                        	String state = ConfigHandler.get("GUI.GUI_State.InJob");
                    		    
                    		List<String> newlore = ConfigHandler.getStringList("Job_" + id + ".Description");
                    		
                    		for(int i = 0; i < newlore.size(); i++) {
                    			lore.add(newlore.get(i).replaceAll("<state>", state).replaceAll("&", "§"));
                    		}

                        	meta.setLore(lore);
                        	
                        	meta.setDisplayName(prefix.replaceAll("&", "§") + jobName.replaceAll("&", "§"));
                        	
                        	
                        	bought.setItemMeta(meta);
                        	
                        	inv.setItem(slot, bought);	
                    	 
                        	
     	
                        	
                    		
    					} 
    					
    					
    				} else {

    					
    					// Owned but inactive job: same layout with the Bought state text and no
    					// glint.
    					if(use_this_job) {
    						ItemStack bought = new ItemStack(mat, 1);
    	                	ItemMeta meta = bought.getItemMeta();
    	                	
    	                	
    	                	meta.setDisplayName(prefix.replaceAll("&", "§") + jobName.replaceAll("&", "§"));

    	                	List<String> lore = new ArrayList<String>();
    	                	
    	                	String state = ConfigHandler.get("GUI.GUI_State.Bought");
    	                	List<String> newlore = ConfigHandler.getStringList("Job_" + id + ".Description");
    	                	
    	                	for(int i = 0; i < newlore.size(); i++) {
                    			lore.add(newlore.get(i).replaceAll("<state>", state).replaceAll("&", "§"));
                    		}
    	                	
    	                	meta.setLore(lore);
    	                	
    	                	

    	                	
    	                	meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    	                	meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
    	                	

    	                	bought.setItemMeta(meta);
    	                	
    	                	inv.setItem(slot, bought);	
    					}
                    	
    					
    				} 
    				
    				
    			}
    	}
	}		
   }
	
}
