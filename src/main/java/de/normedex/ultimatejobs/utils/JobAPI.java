package de.normedex.ultimatejobs.utils;

import de.normedex.ultimatejobs.UltimateJobs;

import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * The jobs are the entries of GUI.GUI_Jobs, MATERIAL:<material>:<slot>:<prefix>:<name>:<price>:<id>:<use>.
 * Each player's bought jobs, active job and points are kept in the player data store.
 */
public class JobAPI {

	/** The fields of the first job whose field at that index equals the value, ignoring case; null if none. */
	private static String[] job(int index, String value) {
		for (String job : ConfigHandler.getStringList("GUI.GUI_Jobs")) {
			String[] t = job.split(":");
			if (t[index].equalsIgnoreCase(value)) {
				return t;
			}
		}
		return null;
	}

	public static String name(int id) {
		String[] t = job(6, id + "");
		return t == null ? "None" : t[4];
	}

	/** The job's prefix, with '&' colour codes turned into '§'. */
	public static String color(String name) {
		String[] t = job(4, name);
		return t == null ? "" : t[3].replaceAll("&", "§");
	}

	/** The job's id if the player bought it, else "ERROR". */
	public static String getJobBought(UUID uuid, String name) {
		String id = UltimateJobs.data.get(uuid + "", "Bought." + name);
		return id == null ? "ERROR" : id;
	}

	public static void setJobBought(String name, Player p, UUID uuid, String id) {
		UltimateJobs.data.set(uuid + "", "Bought." + name, id);
	}

	public static String getJobActive(UUID uuid, String name) {
		return getCurrentJob(uuid).equalsIgnoreCase(name) ? "YES" : "NO";
	}

	public static void setJobActive(String name, Player p, UUID uuid, int id) {
		UltimateJobs.data.set(uuid + "", "Active", id);
	}

	public static void setallJobsNotActive(Player p, UUID uuid) {
		UltimateJobs.data.set(uuid + "", "Active", 0);
	}

	/** The id of the player's active job, or 0 for none. */
	public static int getJobActiveByID(UUID uuid) {
		String id = UltimateJobs.data.get(uuid + "", "Active");
		return id == null ? 0 : Integer.valueOf(id);
	}

	/** The name of the player's active job, or "None". */
	public static String getCurrentJob(UUID uuid) {
		int id = getJobActiveByID(uuid);
		return id == 0 ? "None" : name(id);
	}

	public static boolean isInJob(UUID uuid, int id) {
		return getJobActiveByID(uuid) == id;
	}

	public static int getPointsByID(UUID uuid, int id) {
		String points = UltimateJobs.data.get(uuid + "", "Jobs." + id + ".Points");
		return points == null ? 0 : Integer.valueOf(points);
	}

	public static void setPointsOfJob(Player p, int id, String name, int total) {
		UltimateJobs.data.set(p.getUniqueId() + "", "Jobs." + id + ".Points", total);
	}

	public static int getGlobalPoints(UUID uuid) {
		String points = UltimateJobs.data.get(uuid + "", "Global_Points");
		return points == null ? 0 : Integer.valueOf(points);
	}

	public static void setGlobalPoints(Player p, int total) {
		UltimateJobs.data.set(p.getUniqueId() + "", "Global_Points", total);
	}
}
