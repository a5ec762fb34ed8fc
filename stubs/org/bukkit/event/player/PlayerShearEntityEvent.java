// Stand-in for the game server's API (Bukkit): a player shears an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerShearEntityEvent extends PlayerEvent {
	private final Entity entity;

	public PlayerShearEntityEvent(Player player, Entity entity) {
		super(player);
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
