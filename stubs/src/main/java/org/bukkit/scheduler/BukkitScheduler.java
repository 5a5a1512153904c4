// Stand-in for Bukkit's scheduler: sync tasks run by ticks, on the thread that runs the ticks.
// A task runs after its delay, on the next tick at the soonest; a repeating one then runs every
// period ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private static final class Task {
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, currentTick + Math.max(1, delay), 0));
		return ++lastId;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + Math.max(1, delay), Math.max(1, period)));
		return ++lastId;
	}

	public int getRepeatingTaskCount() {
		int count = 0;
		for (Task task : tasks) {
			if (task.period > 0) {
				count++;
			}
		}
		return count;
	}

	/** Drops the one-off tasks still waiting; the repeating ones go on. */
	public void cancelDelayedTasks() {
		tasks.removeIf(task -> task.period == 0);
	}

	/** One tick: each task that is due runs, then a repeating one waits its period again. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.due <= currentTick) {
				task.runnable.run();
				if (task.period > 0) {
					task.due += task.period;
				} else {
					tasks.remove(task);
				}
			}
		}
	}
}
