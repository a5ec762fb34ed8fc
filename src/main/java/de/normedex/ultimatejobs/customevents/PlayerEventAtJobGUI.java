/*
 * Bukkit event raised for a player's interaction with the jobs GUI, carrying the Action kind, the
 * inventory involved and the item concerned. Its constructor fills the public fields and then
 * dispatches the event straight away, so listeners see every field already set. One static handler
 * list serves all instances.
 */
package de.normedex.ultimatejobs.customevents;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerEventAtJobGUI extends Event {
	
	  private static HandlerList list = new HandlerList();
	  public UUID id;
	  public Player p;
	  public Action action;
	  public Inventory inv;
	  public ItemStack item;
	
	  public PlayerEventAtJobGUI(UUID id,Player p,Action action,Inventory inv,ItemStack item) {
		  this.id = id;
		  this.p = p;
		  this.action = action;
		  this.inv = inv;
		  this.item = item;
		  // Fields are assigned before this call, since listeners read them during dispatch.
		  Bukkit.getPluginManager().callEvent(this);
		  
	  }
	  
	  @Override
	  public HandlerList getHandlers() {
		 return list;
	  }
	  
	  public static HandlerList getHandlerList() {
		return list;
	  }
	  
}
