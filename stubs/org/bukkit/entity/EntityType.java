// Stand-in for the game server's API (Bukkit): the kinds of entity that the plug-in and its config name.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, SKELETON, SPIDER, CREEPER, COW, PIG, SHEEP, FIREWORK, DROPPED_ITEM, PLAYER;
}
