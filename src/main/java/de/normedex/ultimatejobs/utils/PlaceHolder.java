/*
 * Resolves PlaceholderAPI placeholders into a player's current job name, color code, experience or
 * level. Each branch first checks whether the job lookup returns the "None" marker and, if so,
 * falls back to a configured message or a grey color code. Otherwise it reads the value from the
 * shared data store, keyed by the player's UUID as text and the active job id.
 */
package de.normedex.ultimatejobs.utils;

import de.normedex.ultimatejobs.UltimateJobs;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PlaceHolder extends PlaceholderExpansion {

  /**
   * This is the prefix in placeholder names, so changing it renames every placeholder already in
   * use.
   */
  @Override public String getIdentifier() { return "UltimateJobs"; }

  @Override public String getPlugin() { return "UltimateJobs"; }

  @Override public String getAuthor() { return "ExampleAuthor"; }

  @Override public String getVersion() { return "v4.0"; }

  @Override public String onPlaceholderRequest(Player player, String identifier) {

    if (player == null || identifier == null) { return "PlayerIsNull"; }

    if (identifier.equalsIgnoreCase("job") || identifier.equalsIgnoreCase("current")) {
      // The "None" check ignores case, so "none" also counts as having no job.
      if (!JobAPI.getCurrentJob(player.getUniqueId()).equalsIgnoreCase("None")) {
        return JobAPI.getCurrentJob(player.getUniqueId());
      } else {
        return ConfigHandler.get("Messages.No_Job");
      }

    } else if (identifier.equalsIgnoreCase("color") || identifier.equalsIgnoreCase("cl")) {
      if (!JobAPI.getCurrentJob(player.getUniqueId()).equalsIgnoreCase("None")) {
        return JobAPI.color(JobAPI.getCurrentJob(player.getUniqueId()));
      } else {
        return "§7";
      }
    } else if (identifier.equalsIgnoreCase("exp")) {
      if (!JobAPI.getCurrentJob(player.getUniqueId()).equalsIgnoreCase("None")) {
        return "" + UltimateJobs.data.getExp(player.getUniqueId() + "", JobAPI.getJobActiveByID(player.getUniqueId()));
      } else {
        return ConfigHandler.get("Levels.No_Exp");
      }
    } else if (identifier.equalsIgnoreCase("Level")) {
      if (!JobAPI.getCurrentJob(player.getUniqueId()).equalsIgnoreCase("None")) {
        return ""
        + UltimateJobs.data.getLevel(
        player.getUniqueId() + "", JobAPI.getJobActiveByID(player.getUniqueId()));
      } else {
        return ConfigHandler.get("Levels.No_Level");
      }
    }

    // Any other identifier is returned unchanged, so an unknown placeholder shows its own name.
    return identifier;
  }
}
