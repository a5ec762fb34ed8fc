/*
 * Turns a player's active job into placeholder text: an active job ID of zero means no job,
 * otherwise the job's name, exp or level is read for that ID.
 */
package de.normedex.ultimatejobs.utils.placeholder;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.UUID;

import org.bukkit.entity.Player;

public class PlaceHolderUtils {
	
	public static String getCurrentJobFromPlayer(Player p) {
		UUID uuid = p.getUniqueId();
		if (JobAPI.getJobActiveByID(uuid) != 0) {
			String job = JobAPI.getCurrentJob(uuid);
			// The job name is prefixed with the colour string JobAPI.color returns for it.
			return JobAPI.color(job) + job;
		} else {
			return ConfigHandler.get("PlaceHolder.No_Job");
		}
	}
	
	public static String getCurrentExp(Player p) {
		UUID uuid = p.getUniqueId();
		if (JobAPI.getJobActiveByID(uuid) != 0) {
			// Stored exp is looked up by the UUID's string form and the active job ID, then
			// concatenated into text.
			return UltimateJobs.data.getExp(p.getUniqueId() + "", JobAPI.getJobActiveByID(p.getUniqueId())) + "";
		} else {
			// Players without a job get a single space.
			return " ";
		}
	}
	
	public static String getCurrentLevel(Player p) {
		UUID uuid = p.getUniqueId();
		if (JobAPI.getJobActiveByID(uuid) != 0) {
			return UltimateJobs.data.getLevel(p.getUniqueId() + "", JobAPI.getJobActiveByID(p.getUniqueId())) + "";
		} else {
			return " ";
		}
	}

	

}
