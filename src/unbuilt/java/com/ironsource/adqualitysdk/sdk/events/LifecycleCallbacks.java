/*
 * Turns activity pauses and resumes into background tasks: a pause leads to a ResetTask on the
 * tracker hub, and a resume restarts frame scheduling through registerLifecycle.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

public final class LifecycleCallbacks extends ActivityCallbacks {
    public final FrameTrackerStartTask initTask;

    public LifecycleCallbacks(FrameTrackerStartTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ThreadHandler.runOrPostToBackground(new PauseTask(this));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ThreadHandler.runOrPostToBackground(new ResumeTask(this));
    }
}
