/*
 * Forwards bucket fills to MilkAction with the type of the item the player holds when the event
 * fires. It skips cancelled events, fills whose target block is a liquid, and players rejected by
 * the can-work-milk flag or WorldManager.
 */
package de.normedex.ultimatejobs.jobs.milk;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketFillEvent;

public class MilkEvent implements Listener {

  @EventHandler
  public void onBucketFill(PlayerBucketFillEvent e) {

    if (e.isCancelled()) {
      return;
    }
    if (e.getPlayer() == null) {
      return;
    }
    if (e.getBlock().isLiquid()) {
      return;
    }
    if (!UltimateJobs.checkFlag(e.getPlayer().getLocation(), "can-work-milk", e.getPlayer())) {
      return;
    }
    if (!WorldManager.canWork(e.getPlayer())) {
      return;
    }

    MilkAction action = new MilkAction();

    action.Action(e.getPlayer(), e.getPlayer().getItemInHand().getType());

  }
}
