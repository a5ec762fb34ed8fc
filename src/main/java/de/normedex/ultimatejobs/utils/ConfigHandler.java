/*
 * Static shortcuts into the plugin's loaded config, with the text getters turning every & into a §
 * color code.
 */
package de.normedex.ultimatejobs.utils;

import de.normedex.ultimatejobs.UltimateJobs;

import java.util.List;

public class ConfigHandler {

	/*
	 * Method to use Config easier and on the fly
	 */

	public static String getPrefix() {
		return UltimateJobs.getPlugin().getConfig().getString("Messages.Prefix").replaceAll("&", "§");

	}

	public static String get(String path) {
		// If the path holds no string, getString returns null and replaceAll throws.
		return UltimateJobs.getPlugin().getConfig().getString(path).replaceAll("&", "§");

	}

	public static List<String> getStringList(String path) {
		return UltimateJobs.getPlugin().getConfig().getStringList(path);

	}

	public static int getInt(String path) {
		return UltimateJobs.getPlugin().getConfig().getInt(path);

	}

	public static boolean getBoolean(String path) {
		return UltimateJobs.getPlugin().getConfig().getBoolean(path);

	}

}
