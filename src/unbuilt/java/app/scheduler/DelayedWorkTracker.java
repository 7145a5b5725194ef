/*
 * Pairs a scheduler with a task clock and a map of scheduled runs. The shown code only creates
 * these, and WorkStarter reaches the scheduler and TAG through this class.
 */
package app.scheduler;

import androidx.annotation.NonNull;

import java.util.HashMap;

import logging.Logger;
import timing.TaskClock;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.makeTag("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final TaskClock clock;

    public final HashMap scheduledRuns;

    public DelayedWorkTracker(@NonNull Scheduler mScheduler, @NonNull TaskClock taskClock) {
        this.scheduler = mScheduler;
        this.clock = taskClock;
        this.scheduledRuns = new HashMap();
    }
}
