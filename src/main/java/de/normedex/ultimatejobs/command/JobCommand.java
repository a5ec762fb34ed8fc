/*
 * Handles the jobs command for players and picks a branch by argument count. With no arguments it
 * opens the job GUI built by JobsGUIManager. One argument leaves the active job or shows the
 * caller's exp or level. Two arguments run admin subcommands or look up another player's exp or
 * level by name, and three run an admin language download. Every branch reads the active job id
 * through JobAPI and treats 0 as no job, and reads exp and level from UltimateJobs.data keyed by
 * the UUID string. Message texts come from ConfigHandler keys, with placeholders filled by regex
 * replaceAll and & turned into § color codes.
 */
package de.normedex.ultimatejobs.command;

import de.normedex.ultimatejobs.LevelAPI;
import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.customevents.Action;
import de.normedex.ultimatejobs.customevents.JobSwitchEvent;
import de.normedex.ultimatejobs.customevents.PlayerEventAtJobGUI;
import de.normedex.ultimatejobs.gui.JobsGUIManager;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class JobCommand implements CommandExecutor {
	/**
	 * Returns false only for non-player senders, which Bukkit answers with the command's usage
	 * text; every player path returns true, even when it only replies with the Try message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		// Command names other than jobs fall through to return true with no reply.
		if (cmd.getName().equalsIgnoreCase("jobs")) {
			if (args.length == 0) {
				Inventory inv = JobsGUIManager.load(p);
				p.openInventory(inv);
				// Passes the opened inventory with Action.OPEN, while the leave branch passes null
				// for it with Action.UPDATE.
				new PlayerEventAtJobGUI(p.getUniqueId(), p, Action.OPEN, inv, null);
			} else if (args.length == 1) {

				// The leave keyword comes from config and is tested before the fixed words exp and
				// level, so if the config set it to exp, typing exp would leave the job.
				if (args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Leave"))) {
					// The events are only built when a job was active; with job id 0 just the
					// No_Job message is sent.
					if (JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
						JobAPI.setallJobsNotActive(p, p.getUniqueId());
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Leave_Message"));
						new PlayerEventAtJobGUI(p.getUniqueId(), p, Action.UPDATE, null, null);
						new JobSwitchEvent(p.getUniqueId(), p, null);
					} else {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Job_Message"));
					}
				} else if (args.length == 1 && args[0].equalsIgnoreCase("exp")) {
					if (JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
						// Exp is cast to int, so any fraction is dropped. need is the requirement
						// for the level after the current one: a player at level 4 gives
						// next_level 5 and Need(job, 5).
						int exp = (int) UltimateJobs.data.getExp(p.getUniqueId() + "",
								JobAPI.getJobActiveByID(p.getUniqueId()));
						int next_level = UltimateJobs.data.getLevel(p.getUniqueId() + "",
								JobAPI.getJobActiveByID(p.getUniqueId())) + 1;
						int need = LevelAPI.Need(JobAPI.getJobActiveByID(p.getUniqueId()), next_level);
						int job = JobAPI.getJobActiveByID(p.getUniqueId());
						// The color is looked up from getCurrentJob, while the name is looked up
						// from the numeric id.
						String color_name = JobAPI.color(JobAPI.getCurrentJob(p.getUniqueId())) + JobAPI.name(job);
						// Replacement runs in order: %job% first, then & to §, so & codes inside
						// the job name are converted too; <need> and <exp> are filled afterwards
						// and hold only digits.
						p.sendMessage(ConfigHandler.getPrefix()
								+ ConfigHandler.get("Levels.Exp_Message").replaceAll("%job%", color_name)
										.replaceAll("&", "§").replaceAll("<need>", "" + need).replaceAll("<exp>", exp + ""));
					} else {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Job_Message"));
					}
				} else if (args.length == 1 && args[0].equalsIgnoreCase("level")) {
					if (JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
						int level = UltimateJobs.data.getLevel(p.getUniqueId() + "",
								JobAPI.getJobActiveByID(p.getUniqueId()));
						int job = JobAPI.getJobActiveByID(p.getUniqueId());
						String color_name = JobAPI.color(JobAPI.getCurrentJob(p.getUniqueId())) + JobAPI.name(job);
						// Here & is converted last, after %job% and <level> are inserted.
						p.sendMessage(ConfigHandler.getPrefix()
								+ ConfigHandler.get("Levels.Level_Message").replaceAll("%job%", color_name)
										.replaceAll("<level>", level + "").replaceAll("&", "§"));
					} else {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Job_Message"));
					}
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
				}
			} else if (args.length == 2) {

				if (args[0].equalsIgnoreCase("admin")) {
					if (args[1].equalsIgnoreCase("reload")) {
						// Each admin subcommand checks ultimatejobs.admin on its own, so an
						// unknown subcommand gets Try even without the permission.
						if (p.hasPermission("ultimatejobs.admin")) {
							UltimateJobs.Config();
							// The Reload message is fetched only after UltimateJobs.Config() has
							// run.
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Reload"));
						} else {
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Perm"));
						}
					} else if (args[1].equalsIgnoreCase("version")) {
						if (p.hasPermission("ultimatejobs.admin")) {
							p.sendMessage(ConfigHandler.getPrefix() + "§7You are runnig UltimateJobs Version: §a"
									+ UltimateJobs.getPlugin().getDescription().getVersion());
						} else {
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Perm"));
						}
					} else if (args[1].equalsIgnoreCase("help")) {
						if (p.hasPermission("ultimatejobs.admin")) {
							// Help lines are sent without the prefix, each with & turned into §.
							for (String line : ConfigHandler.getStringList("Messages.Help_Message")) {
								p.sendMessage(line.replaceAll("&", "§"));
							}
						} else {
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Perm"));
						}
					} else if (args[1].equalsIgnoreCase("checkupdate")) {
						if (p.hasPermission("ultimatejobs.admin")) {
							p.sendMessage(ConfigHandler.getPrefix() + "§aChecking for Updates...");
							// The delay of 60 is in server ticks, about three seconds at 20 ticks
							// per second, and the task runs off the main server thread.
							Bukkit.getScheduler().scheduleAsyncDelayedTask(UltimateJobs.getPlugin(), new Runnable() {
								@Override
								public void run() {
									p.sendMessage("§cError by checking Plugin version, please report this error!");
								}

							}, 60);
						} else {
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Perm"));
						}
					} else {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
					}

				} else if (args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Exp"))) {
					// Another player is looked up in two steps: the name maps to a stored UUID
					// string, and that UUID must also exist as a player record. A miss at either
					// step sends Not_Exist and returns early.
					String name = args[1];
					if (UltimateJobs.data.getUUIDByName(name) == null) {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Not_Exist"));
						return true;
					}
					// UUID.fromString throws IllegalArgumentException if the stored string is not in
					// UUID form.
					UUID uuid = UUID.fromString(UltimateJobs.data.getUUIDByName(name));
					if (!UltimateJobs.data.existplayer(uuid)) {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Not_Exist"));
						return true;
					}
					// A player who is found but has job id 0 gets No_Job_Other, not Not_Exist.
					if (JobAPI.getJobActiveByID(uuid) != 0) {
						int exp = (int) UltimateJobs.data.getExp(uuid + "", JobAPI.getJobActiveByID(uuid));
						int next_level = UltimateJobs.data.getLevel(uuid + "", JobAPI.getJobActiveByID(uuid)) + 1;
						int need = LevelAPI.Need(JobAPI.getJobActiveByID(uuid), next_level);
						int job = JobAPI.getJobActiveByID(uuid);
						String color_name = JobAPI.color(JobAPI.getCurrentJob(uuid)) + JobAPI.name(job);
						// %name% is filled with the argument exactly as typed.
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Levels.Exp_Other").replaceAll("%name%", name)
								.replaceAll("%job%", color_name).replaceAll("&", "§").replaceAll("<need>", "" + need)
								.replaceAll("<exp>", exp + ""));
					} else {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Levels.No_Job_Other"));
					}
				} else if (args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Level"))) {
					String name = args[1];
					if (UltimateJobs.data.getUUIDByName(name) == null) {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Not_Exist"));
						return true;
					}
					// Same two-step lookup as the exp branch above.
					UUID uuid = UUID.fromString(UltimateJobs.data.getUUIDByName(name));
					if (!UltimateJobs.data.existplayer(uuid)) {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Not_Exist"));
						return true;
					}
					if (JobAPI.getJobActiveByID(uuid) != 0) {
						int level = UltimateJobs.data.getLevel(uuid + "", JobAPI.getJobActiveByID(uuid));
						int job = JobAPI.getJobActiveByID(uuid);
						String color_name = JobAPI.color(JobAPI.getCurrentJob(uuid)) + JobAPI.name(job);
						p.sendMessage(ConfigHandler.getPrefix()
								+ ConfigHandler.get("Levels.Level_Other").replaceAll("%name%", name)
										.replaceAll("%job%", color_name).replaceAll("<level>", level + "")
										.replaceAll("&", "§"));
					} else {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Levels.No_Job_Other"));
					}
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
				}
			} else if (args.length == 3) {
				if (args[0].equalsIgnoreCase("admin")) {
					if (args[1].equalsIgnoreCase("language")) {
						if (p.hasPermission("ultimatejobs.admin")) {
							p.sendMessage(ConfigHandler.getPrefix() + "§aDownloading Language: " + args[2]);
							// The third argument is passed to DownloadLangFile as typed.
							UltimateJobs.DownloadLangFile(p, args[2]);
						} else {
							p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.No_Perm"));
						}
					} else {
						p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
					}
				} else {
					p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
				}
			} else {
				// Four or more arguments get the Try message.
				p.sendMessage(ConfigHandler.getPrefix() + ConfigHandler.get("Messages.Try"));
			}

		}

		return true;
	}

}
