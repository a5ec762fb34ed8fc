// Stand-in for WorldGuard: its plug-in, which wraps the server's players.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.LocalPlayer;

import org.bukkit.entity.Player;

public class WorldGuardPlugin {
	private static final WorldGuardPlugin instance = new WorldGuardPlugin();

	public static WorldGuardPlugin inst() {
		return instance;
	}

	public LocalPlayer wrapPlayer(Player player) {
		return new LocalPlayer(player);
	}
}
