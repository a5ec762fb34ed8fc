// Stand-in for WorldGuard: the platform that holds the regions.
package com.sk89q.worldguard.internal.platform;

import com.sk89q.worldguard.protection.regions.RegionContainer;

public interface WorldGuardPlatform {
	RegionContainer getRegionContainer();
}
