// Stand-in for WorldEdit: a place, as WorldGuard's queries take it.
package com.sk89q.worldedit.util;

public class Location {
	private final String worldName;

	public Location(String worldName) {
		this.worldName = worldName;
	}

	public String getWorldName() {
		return worldName;
	}
}
