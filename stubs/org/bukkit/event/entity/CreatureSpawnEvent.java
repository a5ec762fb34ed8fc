// Stand-in for the game server's API (Bukkit): a mob spawns, for a reason.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
	private final LivingEntity entity;
	private final SpawnReason spawnReason;

	public CreatureSpawnEvent(LivingEntity entity, SpawnReason spawnReason) {
		this.entity = entity;
		this.spawnReason = spawnReason;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public SpawnReason getSpawnReason() {
		return spawnReason;
	}

	public enum SpawnReason {
		NATURAL, SPAWNER;
	}
}
