// Stand-in for the game server's API (Bukkit): runs async tasks at once, and other tasks on a
// tick clock that the host advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		task.run();
	}

	public void runTask(Plugin plugin, Runnable task) {
		schedule(task, 0, 0);
	}

	public void scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		schedule(task, delay, 0);
	}

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		schedule(task, delay, 0);
	}

	/** A delay or period of 0 means the next tick. */
	Task schedule(Runnable runnable, long delay, long period) {
		Task task = new Task(runnable, tick + Math.max(1, delay), period);
		tasks.add(task);
		return task;
	}

	/** Lets the given number of ticks pass, running each task when it is due. */
	public void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (!task.cancelled && task.next == tick) {
					task.runnable.run();
					task.next += task.period;
				}
				if (task.cancelled || task.next <= tick) {
					tasks.remove(task);
				}
			}
		}
	}

	static class Task {
		final Runnable runnable;
		final long period;
		long next;
		boolean cancelled;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
