/*
 * Forwards a catch to FisherAction once the event is uncancelled and both the can-work-fisher flag
 * and WorldManager allow work. The catch is passed as the caught entity's name, e.g. "Some Name"
 * becomes SOME_NAME.
 */
package de.normedex.ultimatejobs.jobs.fisher;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

public class FisherEvent implements Listener {

  @EventHandler
  public void onFish(PlayerFishEvent e) {

    if (e.isCancelled()) {
      return;
    }
    if (!UltimateJobs.checkFlag(e.getPlayer().getLocation(), "can-work-fisher", e.getPlayer())) {
      return;
    }
    if (!WorldManager.canWork(e.getPlayer())) {
      return;
    }

    // getCaught is null when nothing was hooked.
    if (e.getCaught() != null) {

      FisherAction action = new FisherAction();

      action.Action(e.getPlayer(), e.getCaught().getName().toUpperCase().replaceAll(" ", "_"));

    }
  }
}
