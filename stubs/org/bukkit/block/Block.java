// Stand-in for the game server's API (Bukkit): a block at one position of a world.
package org.bukkit.block;

import java.util.EnumSet;

import org.bukkit.CropState;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.material.Crops;
import org.bukkit.material.MaterialData;

public class Block {
	private static final EnumSet<Material> CROPS = EnumSet.of(Material.WHEAT, Material.CARROTS, Material.POTATOES, Material.BEETROOTS);
	private final Location location;
	private Material type = Material.AIR;
	private boolean ripe;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/** Sets a crop fully grown or just seeded. */
	public void setRipe(boolean ripe) {
		this.ripe = ripe;
	}

	public Location getLocation() {
		return location;
	}

	public boolean isLiquid() {
		return type == Material.WATER || type == Material.LAVA;
	}

	public BlockState getState() {
		MaterialData data = CROPS.contains(type) ? new Crops(ripe ? CropState.RIPE : CropState.SEEDED) : new MaterialData();
		return () -> data;
	}
}
