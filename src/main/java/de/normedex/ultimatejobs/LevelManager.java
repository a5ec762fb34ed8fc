/*
 * Promotes a player one level in their active job once their stored exp reaches the next level's
 * requirement. It then pays that level's reward and runs the configured firework, Discord, sound
 * and title feedback. Level and exp are read once before the loop, so one call raises the player
 * by at most one level. Stored exp is reset to 0, which drops any surplus above the requirement.
 */
package de.normedex.ultimatejobs;

import de.normedex.ultimatejobs.customevents.PlayerLevelChangeEvent;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.DiscordHook;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class LevelManager {
  public static void check(Player p) {
    Economy eco = UltimateJobs.getEconomy();
    String uuid = p.getUniqueId() + "";
    int jobid = JobAPI.getJobActiveByID(p.getUniqueId());
    int current_level = UltimateJobs.data.getLevel(uuid, jobid);
    double current_exp = UltimateJobs.data.getExp(uuid, jobid);
    String job_name = JobAPI.name(jobid);
    String path = "Job_" + jobid + ".Levels";
    List<String> list = ConfigHandler.getStringList(path);
    // Each entry: id:name:needed_exp:multiplier:reward_type:reward_value
    for (String a : list) {
      String[] parts = a.split(":");
      int levelid = Integer.parseInt(parts[0]);
      String level_name = parts[1];
      // The requirement is parsed as a double and then truncated, so 100.9 counts as 100.
      int need_exp = Double.valueOf(parts[2]).intValue();
      double multi = Double.parseDouble(parts[3]);
      String type = parts[4];
      // Only the entry whose id is one above the current level can match; with level 3 and exp
      // 120, an entry 4:...:100 promotes, while 4:...:150 does nothing.
      if (levelid == current_level + 1 && 
        current_exp >= need_exp) {
        UltimateJobs.data.setExp(uuid, jobid, 0.0D);
        UltimateJobs.data.setLevel(uuid, jobid, current_level + 1);
        if (type.equalsIgnoreCase("COMMAND")) {
          String command = parts[5];
          ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
          // Every <player_name> in the command text is replaced before it runs as the console.
          Bukkit.dispatchCommand(console, command.replaceAll("<player_name>", p.getName()));
        } else if (type.equalsIgnoreCase("MONEY")) {
          double money = Double.parseDouble(parts[5]);
          eco.depositPlayer(p, money);
        } else if (type.equalsIgnoreCase("EXP")) {
          // EXP rewards add vanilla experience levels, not job exp.
          int level = Integer.parseInt(parts[5]);
          p.setLevel(p.getLevel() + level);
        } 
        if (ConfigHandler.getBoolean("Levels.Firework")) {
          Location loc = p.getLocation();
          World world = p.getWorld();
          world.spawnEntity(loc, EntityType.FIREWORK);
        } 
        new PlayerLevelChangeEvent(p);
        if (ConfigHandler.getBoolean("Levels.Level_Message_For_Discord"))
          DiscordHook.send(p, level_name); 
        if (ConfigHandler.getBoolean("Levels.Sound")) {
          // Sound_Type is name:volume:pitch, with volume and pitch parsed as integers.
          String[] sound = ConfigHandler.get("Levels.Sound_Type").split(":");
          p.playSound(p.getLocation(), Sound.valueOf(sound[0]), Integer.parseInt(sound[1]), Integer.parseInt(sound[2]));
        } 
        if (ConfigHandler.getBoolean("Levels.Title")) {
          String[] title = ConfigHandler.get("Levels.Title_Type").split(":");
          // Title_Type is title:subtitle; the level is read back from storage after setLevel, so
          // the subtitle shows the new level.
          p.sendTitle(title[0].replaceAll("<job_name>", job_name).replaceAll("<job_color>", JobAPI.color(job_name).replaceAll("&", "§")), title[1].replaceAll("<level>", UltimateJobs.data.getLevel(uuid, jobid) + ""));
        } 
      } 
    } 
  }
}
