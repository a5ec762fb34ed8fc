// Stand-in for WorldGuard: a player as its region queries see one.
package com.sk89q.worldguard;

import org.bukkit.entity.Player;

public class LocalPlayer {
	private final Player player;

	public LocalPlayer(Player player) {
		this.player = player;
	}
}
