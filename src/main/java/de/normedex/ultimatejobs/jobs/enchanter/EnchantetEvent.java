/*
 * Listens for item enchants and passes the enchanting player and the event's experience level cost
 * to EnchanterAction. Cancelled events are skipped, as are locations failing the
 * can-work-enchanter flag and players WorldManager refuses.
 */
package de.normedex.ultimatejobs.jobs.enchanter;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;

public class EnchantetEvent implements Listener {

  @EventHandler
  public void onEnchant(EnchantItemEvent e) {

    if (e.isCancelled()) {
      return;
    }
    if (!UltimateJobs.checkFlag(e.getEnchanter().getLocation(), "can-work-enchanter", e.getEnchanter())) {
      return;
    }
    if (!WorldManager.canWork(e.getEnchanter())) {
      return;
    }

    EnchanterAction action = new EnchanterAction();
    action.Action(e.getEnchanter(), e.getExpLevelCost());

  }
}
