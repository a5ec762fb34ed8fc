/*
 * Looks up one field of a job's level entries in the config by matching the leading level id; both
 * lookups return 0 when no entry has that id.
 */
package de.normedex.ultimatejobs;

import de.normedex.ultimatejobs.utils.ConfigHandler;

import java.util.List;

public class LevelAPI {
  public static double LevelMulti(int jobid, int level) {
    String path = "Job_" + jobid + ".Levels";
    List<String> list = ConfigHandler.getStringList(path);
    for(String a : list) {
      String[] parts = a.split(":");
      int levelid = Integer.parseInt(parts[0]);
      if (levelid == level) {
        // For an entry such as 2:Novice:100:1.5:MONEY:50, level 2 gives 1.5, and Need gives 100.
        return Double.parseDouble(parts[3]);
      } 
    } 
    return 0.0D;
  }
  
  public static int Need(int jobid, int level) {
    String path = "Job_" + jobid + ".Levels";
    List<String> list = ConfigHandler.getStringList(path);
    for(String a : list) {
      String[] parts = a.split(":");
      int levelid = Integer.parseInt(parts[0]);
      if (levelid == level) {
        return Integer.parseInt(parts[2]);
      } 
    } 
    return 0;
  }
}
