/*
 * A Runnable that logs the work spec's id under the tracker's tag and then hands that one spec to
 * the tracker's scheduler.
 */
package app.scheduler;

import work.WorkSpec;

import logging.Logger;

public final class WorkStarter implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public WorkStarter(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger.get().log(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        this.tracker.scheduler.schedule(this.workSpec);
    }
}
