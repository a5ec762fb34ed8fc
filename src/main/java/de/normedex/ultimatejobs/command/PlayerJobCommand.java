/*
 * Runs the player jobs command, whose subcommand words come from the Tab.* config keys and are
 * compared ignoring case. With no arguments it opens the jobs menu. With one argument it shows the
 * player's own exp or level, opens the music or level addon GUI, or leaves the current job. With
 * two arguments it shows another player's exp or level by stored name, or handles the admin
 * version and reload actions. An active job id of 0 is treated as having no job throughout.
 */
package de.normedex.ultimatejobs.command;

import de.normedex.level.LevelGUI;
import de.normedex.level.gui.LevelCreatingGUI;
import de.normedex.levelmusic.gui.MusicGUI;
import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.gui.JobsGUIManager;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.text.DecimalFormat;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class PlayerJobCommand extends Command {

	public PlayerJobCommand(String cmd) {
		super(cmd);
	}
	
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Only players are handled; any other sender gets false before the cast.
		if(!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if(args.length == 0) { 
			Inventory inv = JobsGUIManager.load(p);
			p.openInventory(inv);
			return true;
		}
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Exp"))) {
				// Exp, level and level-GUI requests all stop with the Try message while
				// Levels.Use_Levels is off.
				if(!ConfigHandler.getBoolean("Levels.Use_Levels")) {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
					return true;
				}
				if(JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
					double exp = UltimateJobs.data.getExp(p.getUniqueId() + "" ,JobAPI.getJobActiveByID(p.getUniqueId()));
					// The requirement is looked up for the level after the current one: a player
					// at level 4 is shown LevelAPI.Need(job, 5).
					int next_level = UltimateJobs.data.getLevel(p.getUniqueId() + "" , JobAPI.getJobActiveByID(p.getUniqueId())) + 1;
					
					int need = LevelAPI.Need(JobAPI.getJobActiveByID(p.getUniqueId()), next_level);
					
					int job = JobAPI.getJobActiveByID(p.getUniqueId());
					String color_name = JobAPI.color(JobAPI.getCurrentJob(p.getUniqueId())) + JobAPI.name(job);
					DecimalFormat expFormat = new DecimalFormat(ConfigHandler.get("Plugin.Format_Exp"));
					// DecimalFormat uses the default locale's symbols, and every comma is then
					// swapped for a dot, so a locale that prints "12,35" shows "12.35".
					String formatted = expFormat.format(exp).replaceAll(",", ".");
					// %job% is inserted before & is translated, so the colour codes in color_name
					// become section-sign codes.
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Levels.Exp_Message").replaceAll("%job%", color_name).replaceAll("&", "§").replaceAll("<need>", need + "").replaceAll("<exp>", formatted));
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Job_Message"));
				}
			} else if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Music"))) {
				// The addon is checked by plugin name before MusicGUI is touched, so without it
				// the player only gets the Try message.
				if(!Bukkit.getPluginManager().isPluginEnabled("UltimateJobs_Addon_MusicGUI")) {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
					return true;
				}
				p.openInventory(MusicGUI.load(p));
				return true;
			} else if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.LevelGUI"))) {
				if(!ConfigHandler.getBoolean("Levels.Use_Levels")) {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
					return true;
				}
				if(!Bukkit.getPluginManager().isPluginEnabled("UltimateJobs_Addon_LevelGUI")) {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
					return true;
				}
				if(JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
					if(JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
						String uuid = p.getUniqueId() + "";
						
						// A player with no saved page state is first given page 1 before the level
						// GUI opens.
						if(LevelGUI.getPageAPI().existPlayer(uuid)) {
							p.openInventory(LevelCreatingGUI.load(p));
							return true;
						} else {
							// The upper bound is one past the configured slot count: with 7 level
							// slots the page is stored as "PAGE_1:FROM_1:UPTO_8".
							int a = de.normedex.level.utils.ConfigHandler.getStringList("GUI.GUI_LevelSlots").size() + 1 ;
							LevelGUI.getPageAPI().setPage("PAGE_1:FROM_1:UPTO_" + a, uuid);
							p.openInventory(LevelCreatingGUI.load(p));
							return true;
						}
					} else {
						p.sendMessage(ConfigHandler.getPrefix() +  ConfigHandler.get("Messages.No_Job"));
					}
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Job_Message"));
				}
			} else if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Level"))) {
				if(!ConfigHandler.getBoolean("Levels.Use_Levels")) {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
					return true;
				}
				if(JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
					int level = UltimateJobs.data.getLevel(p.getUniqueId() + "" , JobAPI.getJobActiveByID(p.getUniqueId()));
					
					
					int job = JobAPI.getJobActiveByID(p.getUniqueId());
					String color_name = JobAPI.color(JobAPI.getCurrentJob(p.getUniqueId())) + JobAPI.name(job);
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Levels.Level_Message").replaceAll("%job%", color_name).replaceAll("<level>", level + "").replaceAll("&", "§"));
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Job_Message"));
				}
			} else if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Leave"))) {
				// Leaving only changes data when a job is active; otherwise the no-job message is
				// sent.
				if(JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
					JobAPI.setallJobsNotActive(p, p.getUniqueId());
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Leave_Message"));
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Job_Message"));
				}
			} else {
				// An unrecognised single argument gets the Try message and returns true.
				p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
				return true;
			}
		} else if(args.length == 2) {
			if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Exp")) && args[1] != null) {
				if(!ConfigHandler.getBoolean("Levels.Use_Levels")) {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
					return true;
				}
				String name = args[1];
				// The name must be on the stored player list, which holds only players who have
				// joined before.
				if(!UltimateJobs.data.PlayerIsInPlayerList(name)) {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Not_Exist"));
					return true;
				}
				// The stored UUID string is parsed, and UUID.fromString throws if it is not a
				// valid UUID.
				UUID uuid = UUID.fromString(UltimateJobs.data.getUUIDByName(name));
				if(JobAPI.getJobActiveByID(uuid) != 0) {
					double exp = UltimateJobs.data.getExp(uuid + "" ,JobAPI.getJobActiveByID(uuid));
					int next_level = UltimateJobs.data.getLevel(uuid + "" , JobAPI.getJobActiveByID(uuid)) + 1;
					
					int need = LevelAPI.Need(JobAPI.getJobActiveByID(uuid), next_level);
					
					int job = JobAPI.getJobActiveByID(uuid);
					String color_name = JobAPI.color(JobAPI.getCurrentJob(uuid)) + JobAPI.name(job);
					
					// Unlike the own-exp message, exp is inserted as the raw double, so 12.5
					// appears as "12.5" without the Plugin.Format_Exp pattern.
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Levels.Exp_Other").replaceAll("%name%", name ).replaceAll("%job%", color_name).replaceAll("&", "§").replaceAll("<need>", need + "").replaceAll("<exp>", exp + ""));
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Levels.No_Job_Other"));
				}
			} else if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Level")) && args[1] != null) {
				if(!ConfigHandler.getBoolean("Levels.Use_Levels")) {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
					return true;
				}
				String name = args[1];
				if(!UltimateJobs.data.PlayerIsInPlayerList(name)) {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Not_Exist"));
					return true;
				}
				UUID uuid = UUID.fromString(UltimateJobs.data.getUUIDByName(name)); 
				if(JobAPI.getJobActiveByID(uuid) != 0) {
					 
					int level = UltimateJobs.data.getLevel(uuid + "" , JobAPI.getJobActiveByID(uuid));
					
					int job = JobAPI.getJobActiveByID(uuid);
					String color_name = JobAPI.color(JobAPI.getCurrentJob(uuid)) + JobAPI.name(job);
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Levels.Level_Other").replaceAll("%name%", name ).replaceAll("%job%", color_name).replaceAll("<level>", level + "").replaceAll("&", "§"));
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Levels.No_Job_Other"));
				}
			} else if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Admin")) && args[1].equalsIgnoreCase(ConfigHandler.get("Tab.Version"))) {
				// Admin actions need the ultimatejobs.admin permission; others get the No_Perm
				// message.
				if(p.hasPermission("ultimatejobs.admin")) {
					p.sendMessage(ConfigHandler.getPrefix() + "§7You are runnig UltimateJobs Version: §a"+ UltimateJobs.getPlugin().getDescription().getVersion());
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Perm"));
				}
			} else if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Admin")) && args[1].equalsIgnoreCase(ConfigHandler.get("Tab.Reload"))) {
				if(p.hasPermission("ultimatejobs.admin")) {
					UltimateJobs.Config();
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Reload"));
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Perm"));
				}
			} else if(args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Admin")) && args[1].equalsIgnoreCase(ConfigHandler.get("Tab.Version"))) {
				if(p.hasPermission("ultimatejobs.admin")) {
					UltimateJobs.Config();
					p.sendMessage(ConfigHandler.getPrefix() + "§7You use Version§8: §a" + UltimateJobs.getPlugin().getDescription().getVersion());
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Perm"));
				}
			} else {
				p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
				return true;
			}
		}
		// Branches that send a message without returning, such as the exp, level and leave
		// results, end here with false.
		return false;
	}

}
