package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

/**
 * Runs 500 ms after a pause if no activity was created, started or resumed meanwhile, marking
 * the app as backgrounded.
 */
public final class DelayedResumeTask extends Task {
    public ActivityLifecycleMonitor monitor;
    public Activity pausedActivity;

    public DelayedResumeTask(ActivityLifecycleMonitor activityLifecycleMonitor, Activity activity) {
        this.monitor = activityLifecycleMonitor;
        this.pausedActivity = activity;
    }

    @Override
    public final void execute() {
        // Set before notifying the listener, so the next resume reports foregrounding even if the
        // listener is null.
        this.monitor.pendingResume = true;
        if (this.monitor.listener != null) {
            this.monitor.listener.onAppBackgrounded(this.pausedActivity);
        }
    }
}
