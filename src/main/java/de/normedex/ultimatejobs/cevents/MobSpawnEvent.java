/*
 * Marks every mob spawned by a spawner with a "by-spawner" metadata entry owned by this plugin and
 * leaves mobs with any other spawn reason untouched.
 */
package de.normedex.ultimatejobs.cevents;

import de.normedex.ultimatejobs.UltimateJobs;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class MobSpawnEvent implements Listener{
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e) {
	    // tag mobs that come from a spawner
	    if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER) {
	        // Bukkit metadata lives only in memory, so the tag is lost when the entity unloads or
	        // the server restarts.
	        e.getEntity().setMetadata("by-spawner", new FixedMetadataValue(UltimateJobs.getPlugin(), "yes!"));
	    }
	}
}
