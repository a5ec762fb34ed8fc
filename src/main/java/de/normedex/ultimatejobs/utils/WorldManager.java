/*
 * Job work counts only in worlds named in Jobs.Enabled_Worlds, so an empty or missing list blocks
 * them all.
 */
package de.normedex.ultimatejobs.utils;

import java.util.List;

import org.bukkit.entity.Player;

public class WorldManager {

	public static boolean canWork(Player p) {
		List<String> worlds = ConfigHandler.getStringList("Jobs.Enabled_Worlds");
		if (worlds.contains(p.getWorld().getName())) {
			return true;
		} else {
			return false;
		}
	}
}
