// Stand-in for the game server's API (Bukkit): a mob, with the player who killed it.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	private Player killer;

	public LivingEntity(EntityType type, Location location) {
		super(type, location, type.name());
	}

	protected LivingEntity(EntityType type, Location location, String name) {
		super(type, location, name);
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
