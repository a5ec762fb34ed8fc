/*
 * Listens for shear events and passes the sheep's color to ShepherdAction. It does so only when
 * the event is not cancelled, the location flag allows shepherd work and the player's world is
 * enabled.
 */
package de.normedex.ultimatejobs.jobs.shepherd;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.WorldManager;

import org.bukkit.DyeColor;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerShearEntityEvent;

public class ShepherdEvent implements Listener {

	@EventHandler
	public void playerShearEvent(PlayerShearEntityEvent e) {
		if (e.isCancelled()) {
			return;
		}
		if (!UltimateJobs.checkFlag(e.getPlayer().getLocation(), "can-work-shepherd", e.getPlayer())) {
			return;
		}
		if (!WorldManager.canWork(e.getPlayer())) {
			return;
		}
		// shearing
		if (e.getEntity() instanceof Sheep) {
			// Shearing any other entity earns nothing, since only a Sheep reaches the job action.
			Sheep sheep = (Sheep) e.getEntity();
			DyeColor color = sheep.getColor();
			new ShepherdAction().Action(e.getPlayer(), color);
		}
	}
}
