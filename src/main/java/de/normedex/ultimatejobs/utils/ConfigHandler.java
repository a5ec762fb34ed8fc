package de.normedex.ultimatejobs.utils;

import de.normedex.ultimatejobs.UltimateJobs;

import java.util.List;

public class ConfigHandler {

	/*
	 * Method to use Config easier and on the fly
	 */

	public static String getPrefix() {
		// Every '&' becomes the section sign used for colour codes.
		return UltimateJobs.getPlugin().getConfig().getString("Messages.Prefix").replaceAll("&", "§");

	}

	public static String get(String pt) {
		return UltimateJobs.getPlugin().getConfig().getString(pt).replaceAll("&", "§");

	}

	public static List<String> getStringList(String pt) {
		// A missing path gives an empty list, so callers loop over nothing.
		return UltimateJobs.getPlugin().getConfig().getStringList(pt);

	}

	public static int getInt(String pt) {
		return UltimateJobs.getPlugin().getConfig().getInt(pt);

	}

	public static boolean getBoolean(String pt) {
		return UltimateJobs.getPlugin().getConfig().getBoolean(pt);

	}

}
