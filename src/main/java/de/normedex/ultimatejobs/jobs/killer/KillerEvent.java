/*
 * Forwards player kills to KillerAction with the dead entity and its type. The can-work-Hunter
 * flag and WorldManager must allow the killer, checked at the killer's own location.
 */
package de.normedex.ultimatejobs.jobs.killer;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class KillerEvent implements Listener {

  @EventHandler
  public void onKill(EntityDeathEvent e) {

    // getKiller is null unless a player did the killing, so other deaths pay nothing.
    if (e.getEntity().getKiller() != null) {

      if (!UltimateJobs.checkFlag(e.getEntity().getKiller().getLocation(), "can-work-Hunter", e.getEntity().getKiller())) {
        return;
      }
      if (!WorldManager.canWork(e.getEntity().getKiller())) {
        return;
      }

      KillerAction action = new KillerAction();

      action.Action(e.getEntity().getKiller(), e.getEntity(), e.getEntity().getType());

    }
  }
}
