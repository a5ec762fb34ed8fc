/*
 * Bukkit event for a change in a player's level, dispatched as soon as it is constructed. It
 * carries the player; the constructor sets nothing else, and a static handler list serves all
 * instances.
 */
package de.normedex.ultimatejobs.customevents;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerLevelChangeEvent extends Event {
	
	  private static HandlerList list = new HandlerList();
	  public UUID id;
	  public Player p;

	
	  public PlayerLevelChangeEvent(Player p) {
		  this.p = p;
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
