/*
 * Suggests arguments for the jobs command based on the sender's state. The first position offers
 * the configured exp keyword while a job is active, plus level and leave when Levels.Use_Levels is
 * on, and admin for permitted senders. The second offers admin subcommands or online player names,
 * and the third offers the entries of UltimateJobs.langs. Non-player senders get an empty list.
 */
package de.normedex.ultimatejobs.command;

import de.normedex.ultimatejobs.UltimateJobs;
import de.normedex.ultimatejobs.utils.ConfigHandler;
import de.normedex.ultimatejobs.utils.JobAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class JobTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		// Suggestions are not filtered by the partly typed argument; the full list is returned.
		List<String> complete = new ArrayList<String>();
		if (!(sender instanceof Player)) {
			return complete;
		}
		Player p = (Player) sender;
		if (args.length == 1) {
			if (JobAPI.getJobActiveByID(p.getUniqueId()) != 0) {
				complete.add(ConfigHandler.get("Tab.Exp"));
				if (ConfigHandler.getBoolean("Levels.Use_Levels")) {
					complete.add(ConfigHandler.get("Tab.Level"));
					complete.add(ConfigHandler.get("Tab.Leave"));
				}
			}
			if (sender.hasPermission("ultimatejobs.admin")) {
				complete.add("admin");
			}
		} else if (args.length == 2) {
			if (args[0].equalsIgnoreCase("admin")) {
				if (sender.hasPermission("ultimatejobs.admin")) {
					complete.add("help");
					complete.add("reload");
					complete.add("checkupdate");
					complete.add("version");
					complete.add("language");
				}
			} else if (args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Exp"))
					|| args[0].equalsIgnoreCase(ConfigHandler.get("Tab.Level"))) {
				// Only online players are offered, while the command resolves names from stored
				// data.
				for (Player t : Bukkit.getOnlinePlayers()) {
					complete.add(t.getName());
				}
				return complete;
			}
		} else if (args.length == 3) {
			// Only the second word is tested here; the first word is not checked.
			if (args[1].equalsIgnoreCase("language")) {
				for (String t : UltimateJobs.langs) {
					complete.add(t);
				}
				return complete;
			}
		}

		return complete;
	}
}
