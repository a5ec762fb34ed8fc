// Stand-in for the game server's API (Bukkit): a sheep and the colour of its wool.
package org.bukkit.entity;

import org.bukkit.DyeColor;
import org.bukkit.Location;

public class Sheep extends LivingEntity {
	private DyeColor color = DyeColor.WHITE;

	public Sheep(Location location) {
		super(EntityType.SHEEP, location);
	}

	public DyeColor getColor() {
		return color;
	}

	public void setColor(DyeColor color) {
		this.color = color;
	}
}
