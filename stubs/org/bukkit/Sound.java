// Stand-in for the game server's API (Bukkit): the sounds that the config names.
package org.bukkit;

public enum Sound {
	BLOCK_CHEST_OPEN, UI_BUTTON_CLICK, ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP;
}
