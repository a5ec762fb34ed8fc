// Stand-in for WorldGuard: asks the per-world table whether flags allow something at a place.
package com.sk89q.worldguard.protection.regions;

import java.util.Set;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.StateFlag;

public class RegionQuery {
	/** True when every flag allows: not denied in the place's world, and allowing by default. */
	public boolean testState(Location location, LocalPlayer player, StateFlag... flags) {
		Set<String> denied = WorldGuard.getInstance().denied.getOrDefault(location.getWorldName(), Set.of());
		for (StateFlag flag : flags) {
			if (denied.contains(flag.getName()) || !flag.getDefault()) {
				return false;
			}
		}
		return true;
	}
}
