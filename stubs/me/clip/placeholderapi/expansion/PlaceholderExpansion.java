// Stand-in for PlaceholderAPI: an expansion answering %identifier_param%.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();

	public abstract String getPlugin();

	public abstract String getAuthor();

	public abstract String getVersion();

	public abstract String onPlaceholderRequest(Player player, String identifier);

	/**
	 * Always true here; PlaceholderAPI returns false when registration fails.
	 */
	public boolean register() {
		PlaceholderAPI.expansions.put(getIdentifier().toLowerCase(), this);
		return true;
	}
}
