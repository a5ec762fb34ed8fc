// Stand-in for the game server's API (Bukkit): a player's rod catches an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerFishEvent extends PlayerEvent {
	private final Entity caught;

	public PlayerFishEvent(Player player, Entity caught) {
		super(player);
		this.caught = caught;
	}

	public Entity getCaught() {
		return caught;
	}
}
