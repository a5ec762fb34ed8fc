// Stand-in for the game server's API (Bukkit): a boss bar, printed for each player who sees it.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BossBar {
	private final String title;
	private final List<Player> players = new ArrayList<>();
	private double progress = 1.0;

	public BossBar(String title) {
		this.title = title;
	}

	public void addPlayer(Player p) {
		players.add(p);
		show(title + " (" + Math.round(progress * 100) + "%)");
	}

	public void setProgress(double progress) {
		this.progress = progress;
		show(title + " (" + Math.round(progress * 100) + "%)");
	}

	public void removeAll() {
		show("removed");
		players.clear();
	}

	private void show(String text) {
		for (Player p : players) {
			Bukkit.getServer().show("[" + p.getName() + "] bossbar: " + text);
		}
	}
}
