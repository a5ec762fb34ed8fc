/*
 * Carries a player and new money amount as a Bukkit event; constructing it dispatches it at once,
 * so listeners run before the constructor returns.
 */
package de.normedex.ultimatejobs.customevents;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class VaultMoneyUpdateEvent extends Event {
	
	  private static HandlerList list = new HandlerList();
	  public Player p;
	  public double newmoney;
	
	  public VaultMoneyUpdateEvent(Player p, double newmoney) {
		  this.p = p;
		  this.newmoney = newmoney;
		  // Both fields must be set first, since listeners read them.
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
