/*
 * Bukkit event announcing that a player switches to another job, carrying the player's UUID, the
 * player and the new job name. Creating an instance dispatches it to listeners at once, so callers
 * construct it rather than calling callEvent themselves.
 */
package de.normedex.ultimatejobs.customevents;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class JobSwitchEvent extends Event {
	
	  /**
	   * One handler list shared by every instance, as Bukkit's event system expects; getHandlers
	   * and getHandlerList both return it.
	   */
	  private static HandlerList list = new HandlerList();
	  public UUID id;
	  public Player p;
	  public String newjob;
	
	  public JobSwitchEvent(UUID id,Player p, String newjob) {
		  this.id = id;
		  this.p = p;
		  this.newjob = newjob;
		  // Dispatch happens inside the constructor, so listeners run before the new object is
		  // returned to its creator.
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
