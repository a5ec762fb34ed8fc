/*
 * Pays a player for a job action through the Vault economy, optionally adds the gained job exp,
 * and reports the payout as a chat message, boss bar or action bar. When levels are on, the level
 * check runs first, before this action's exp is stored, so a promotion counts only exp from
 * earlier actions. Permission multipliers from getRewardM scale exp whenever levels are on, and
 * scale money when the permission option is enabled.
 */
package de.normedex.ultimatejobs;

import de.normedex.ultimatejobs.utils.ActionBar;
import de.normedex.ultimatejobs.utils.BossBarHandler;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.text.DecimalFormat;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.entity.Player;

public class MoneyMessageManager {
  public static void sendMessage(Player p, double money, double get_exp) {
    if (ConfigHandler.getBoolean("Levels.Use_Levels"))
      LevelManager.check(p); 
    Economy eco = UltimateJobs.getEconomy();
    double paid = 0.0D;
    String exp = "0";
    int jobid = JobAPI.getJobActiveByID(p.getUniqueId());
    if (ConfigHandler.getBoolean("Levels.Use_Levels")) {
      // The EXP multiplier applies whenever levels are on, even if permission multipliers are
      // switched off; with get_exp 5 and a multiplier of 2, 10 exp is added.
      double gained_exp = get_exp * Double.parseDouble(getRewardM(p, "EXP"));
      DecimalFormat expFormat = new DecimalFormat(ConfigHandler.get("Plugin.Format_Exp"));
      double current_exp = UltimateJobs.data.getExp(p.getUniqueId() + "", jobid);
      // Exp is rounded by Format_Exp before it is stored, and commas become dots so that locales
      // with a decimal comma still parse; the same rounded text fills the <exp> placeholder.
      UltimateJobs.data.setExp(p.getUniqueId() + "", jobid, current_exp + Double.valueOf(expFormat.format(gained_exp).replaceAll(",", ".")));
      exp = expFormat.format(gained_exp);
      if (ConfigHandler.getBoolean("Reward_Multiplier_By_Permission.Options.Use")) {
        // Money × permission multiplier, e.g. 10 × 2 = 20; the callers apply the level multiplier.
        double amount = Double.valueOf(getRewardM(p, "MONEY")) * money;
        eco.depositPlayer(p, amount);
        // paid keeps the deposited amount for the message below.
        paid = amount;
      } else {
        double amount = money;
        paid = amount;
        eco.depositPlayer(p, amount);
      } 
    } else if (ConfigHandler.getBoolean("Reward_Multiplier_By_Permission.Options.Use")) {
      // Without levels, money is scaled the same way, but exp stays "0" in the messages.
      double amount = Double.valueOf(getRewardM(p, "MONEY"));
      amount *= money;
      paid = amount;
      eco.depositPlayer(p, amount);
    } else {
      paid = money;
      eco.depositPlayer(p, money);
    } 
    // Format_Money only changes the displayed amount; the deposit uses the unrounded value.
    DecimalFormat moneyFormat = new DecimalFormat(ConfigHandler.get("Plugin.Format_Money"));
    if (ConfigHandler.getBoolean("Jobs_Money_Message.Money_M_Enabled")) {
      // Money_M_Type is matched ignoring case, and any other value sends nothing.
      if (ConfigHandler.get("Jobs_Money_Message.Money_M_Type").equalsIgnoreCase("MESSAGE")) {
        // The chat message fills only <money>, while the bar variants below also fill <exp>.
        p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Jobs_Money_Message.Money_Message").replaceAll("<money>", moneyFormat.format(paid)));
      } else if (ConfigHandler.get("Jobs_Money_Message.Money_M_Type").equalsIgnoreCase("BOSSBAR")) {
        String color = ConfigHandler.get("Jobs_Money_Message.Color_BossBar");
        String message = ConfigHandler.get("Jobs_Money_Message.BossBar_Mesage").replaceAll("<exp>", exp).replaceAll("<money>", moneyFormat.format(paid));
        // Color and style names go through valueOf, so they must match the BarColor and BarStyle
        // constant names exactly.
        BossBarHandler.sendBar(p, BarColor.valueOf(color), BarStyle.valueOf(ConfigHandler.get("Jobs_Money_Message.BossBar_Style")), ConfigHandler.getInt("Jobs_Money_Message.BossBar_Time"), message);
      } else if (ConfigHandler.get("Jobs_Money_Message.Money_M_Type").equalsIgnoreCase("ACTIONBAR")) {
        String message = ConfigHandler.get("Jobs_Money_Message.ActionBar_Message").replaceAll("<exp>", exp).replaceAll("<money>", moneyFormat.format(paid));
        ActionBar.sendActionbar(p, message);
      } 
    }
  }
  
  /**
   * Entries are type:permission:multiplier. The first entry with a matching type and a held
   * permission wins, so list order sets priority. Returns 1 when none applies.
   */
  public static String getRewardM(Player p, String typeofm) {
    List<String> list = ConfigHandler.getStringList("Reward_Multiplier_By_Permission.Options.List");
    for (String a : list) {
      // The multiplier is returned as unparsed text, and callers parse it as a double, so it must
      // be a decimal number.
      String[] parts = a.split(":");
      String type = parts[0];
      String perm = parts[1];
      String multiplier = parts[2];
      if (type.equalsIgnoreCase(typeofm) && p.hasPermission(perm))
        return multiplier; 
    } 
    return "1";
  }
}
