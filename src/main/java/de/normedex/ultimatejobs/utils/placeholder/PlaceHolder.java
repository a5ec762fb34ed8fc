/*
 * Exposes the plugin's job data to PlaceholderAPI under the identifier UltimateJobs;
 * onPlaceholderRequest matches the requested key and hands off to the matching PlaceHolderUtils
 * lookup for that player.
 */
package de.normedex.ultimatejobs.utils.placeholder;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PlaceHolder extends PlaceholderExpansion {
	
	 @Override
	    public String getIdentifier() {
	        return "UltimateJobs";
	    }

	    @Override
	    public String getPlugin() {
	        return "UltimateJobs";
	    }

	    @Override
	    public String getAuthor() {
	        return "ExampleAuthor";
	    }

	    @Override
	    public String getVersion() {
	        return "v4.0";
	    }

	    @Override
	    public String onPlaceholderRequest(Player p, String identifier) {
	        // A missing player or key returns the marker text instead of attempting a lookup.
	        if (p == null || identifier == null) {
	            return "PlayerIsNull";
	        }

	        // Keys match case-insensitively, so job and current are aliases for the same lookup.
	        if (identifier.equalsIgnoreCase("job") || identifier.equalsIgnoreCase("current")) {
	            return PlaceHolderUtils.getCurrentJobFromPlayer(p);
	        } else if (identifier.equalsIgnoreCase("exp")) {
	            return PlaceHolderUtils.getCurrentExp(p);
	        } else if (identifier.equalsIgnoreCase("Level")) {
	            return PlaceHolderUtils.getCurrentLevel(p);
	        }

	        // An unrecognised key is echoed back unchanged.
	        return identifier;
	    }

}
