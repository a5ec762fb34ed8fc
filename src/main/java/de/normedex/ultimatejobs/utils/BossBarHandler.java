package de.normedex.ultimatejobs.utils;

import de.normedex.ultimatejobs.UltimateJobs;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class BossBarHandler {

	/** Shows the bar to the player, counts it down once a second and removes it after the seconds. */
	public static void sendBar(Player p, BarColor color, BarStyle style, int seconds, String title) {
		BossBar bar = Bukkit.createBossBar(title, color, style);
		bar.addPlayer(p);
		new BarCountdown(bar, seconds).runTaskTimer(UltimateJobs.getPlugin(), 0, 20);
		Bukkit.getScheduler().runTaskLater(UltimateJobs.getPlugin(), bar::removeAll, seconds * 20L);
	}
}
