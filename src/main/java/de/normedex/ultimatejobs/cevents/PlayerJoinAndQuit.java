/*
 * On every join, an asynchronous task makes sure the player has a data record and is on the stored
 * name list. It then rewrites the name-to-UUID and UUID-to-name mappings from the current name and
 * UUID.
 */
package de.normedex.ultimatejobs.cevents;

import de.normedex.ultimatejobs.UltimateJobs;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinAndQuit implements Listener{
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		// The data calls run off the main server thread, so the join is not held up by the data
		// store.
		Bukkit.getScheduler().runTaskAsynchronously(UltimateJobs.getPlugin(), new Runnable() {
			@Override
			public void run() {
				if(!UltimateJobs.data.existplayer(event.getPlayer().getUniqueId())) {
					UltimateJobs.data.createPlayer(event.getPlayer().getUniqueId());
				}
				if(!UltimateJobs.data.PlayerIsInPlayerList(event.getPlayer().getName())) {
					UltimateJobs.data.addPlayerToPlayerList(event.getPlayer().getName());
				}
				// Both mappings are written on every join, so a player who changed their name is
				// stored under the new name.
				UltimateJobs.data.setUUID(event.getPlayer().getName(), event.getPlayer().getUniqueId()  + "");
				UltimateJobs.data.setName(event.getPlayer().getName(), event.getPlayer().getUniqueId() + "");
			}
		});
	}
}
