// Stand-in for the game server's API (Bukkit): a world whose blocks keep their identity per position.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Sheep;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(new Location(this, x, y, z)));
	}

	/**
	 * Spawned entities are not kept by this world, unlike Bukkit, whose world then holds them.
	 */
	public Entity spawnEntity(Location loc, EntityType type) {
		Bukkit.getServer().show("[" + name + "] spawned " + type);
		return type == EntityType.SHEEP ? new Sheep(loc) : new LivingEntity(type, loc);
	}
}
