/*
 * A repeating task that drains a boss bar from full, one step per run, then cancels itself.
 */
package de.normedex.ultimatejobs.utils;

import org.bukkit.boss.BossBar;
import org.bukkit.scheduler.BukkitRunnable;

public class BarCountdown extends BukkitRunnable {
	private final BossBar bar;
	private int time_left;
	private int total_time;

	public BarCountdown(BossBar bar, int times) {
		this.bar = bar;
		this.total_time = times;
		this.time_left = times;
	}

	@Override
	public void run() {
		if (time_left > 0) {
			// With a total of 5, the runs show 1.0, 0.8, 0.6, 0.4 and 0.2, and the sixth run
			// cancels.
			bar.setProgress((double) time_left / total_time);
			time_left--;
		} else {
			cancel();
		}
	}
}
