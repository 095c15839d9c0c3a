// Stand-in for Bukkit 1.8.8's BukkitScheduler: repeating tasks, run as the server's ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private long currentTick;
    private final List<long[]> times = new ArrayList<long[]>();
    private final List<Runnable> tasks = new ArrayList<Runnable>();

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        times.add(new long[] {currentTick + Math.max(1, delay), Math.max(1, period)});
        tasks.add(task);
    }

    /**
     * Drops every task whatever the plugin; Bukkit cancels only that plugin's tasks.
     */
    public void cancelTasks(JavaPlugin plugin) {
        times.clear();
        tasks.clear();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (int t = 0; t < tasks.size(); t++) {
                long[] time = times.get(t);
                if (time[0] <= currentTick) {
                    time[0] += time[1];
                    tasks.get(t).run();
                }
            }
        }
    }
}
