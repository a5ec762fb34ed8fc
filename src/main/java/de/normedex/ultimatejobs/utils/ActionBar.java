/*
 * Shows a message in a player's action bar, turning legacy '§' colour codes into chat components.
 */
package de.normedex.ultimatejobs.utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class ActionBar {

	public static void sendActionbar(Player p, String message) {
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
	}
}
