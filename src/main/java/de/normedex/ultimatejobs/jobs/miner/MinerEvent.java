/*
 * Feeds block placements to MinerBlockAction and block breaks to MinerAction. Placements skip only
 * cancelled events, so they are recorded in any world and region. Breaks also need the
 * can-work-miner flag and WorldManager approval.
 */
package de.normedex.ultimatejobs.jobs.miner;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class MinerEvent implements Listener {

  @EventHandler
  public void onPlace(BlockPlaceEvent e) {

    if (e.isCancelled()) {
      return;
    }

    MinerBlockAction action = new MinerBlockAction();
    // The placed type is taken from the item in hand, not from the block in the world.
    action.Action(e.getPlayer(), e.getBlock().getLocation(), e.getItemInHand().getType());
  }

  @EventHandler
  public void onBreak(BlockBreakEvent e) {

    if (e.isCancelled()) {
      return;
    }
    if (!UltimateJobs.checkFlag(e.getPlayer().getLocation(), "can-work-miner", e.getPlayer())) {
      return;
    }
    if (!WorldManager.canWork(e.getPlayer())) {
      return;
    }

    MinerAction action = new MinerAction();

    action.Action(e.getPlayer(), e.getBlock().getLocation(), e.getBlock().getType());

  }
}
