// Stand-in for WorldGuard: its flag registry and, in place of regions, a plain per-world table of
// denied flags.
package com.sk89q.worldguard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.sk89q.worldguard.internal.platform.WorldGuardPlatform;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.protection.regions.RegionContainer;

public class WorldGuard {
	private static final WorldGuard instance = new WorldGuard();
	/** World name to the flags denied there. */
	public final Map<String, Set<String>> denied = new HashMap<>();
	private final FlagRegistry flagRegistry = new FlagRegistry();
	private final RegionContainer regionContainer = new RegionContainer();

	public static WorldGuard getInstance() {
		return instance;
	}

	public FlagRegistry getFlagRegistry() {
		return flagRegistry;
	}

	public WorldGuardPlatform getPlatform() {
		return () -> regionContainer;
	}

	public void deny(String world, String flag) {
		denied.computeIfAbsent(world, w -> new HashSet<>()).add(flag);
	}
}
