// Stand-in for the game server's API (Bukkit): the growth of a crop.
package org.bukkit;

public enum CropState {
	SEEDED, RIPE;
}
