// Stand-in for the game server's API (Bukkit): an entity with a place, a name and metadata.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;

public class Entity {
	private final EntityType type;
	private final String name;
	private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
	private Location location;

	public Entity(EntityType type, Location location, String name) {
		this.type = type;
		this.location = location;
		this.name = name;
	}

	public EntityType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location;
	}

	/**
	 * Keeps one value per key, so a second plug-in's value replaces the first; Bukkit keeps one
	 * value per owning plug-in.
	 */
	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}
}
