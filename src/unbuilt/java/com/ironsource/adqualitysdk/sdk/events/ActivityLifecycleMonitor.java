/*
 * Reports app foreground and background transitions to an ActivityListener by watching activity
 * lifecycle callbacks. A pause posts a delayed DelayedResumeTask on a main-looper handler. A
 * create, start or resume before the task runs cancels it, so moving between activities is not
 * reported. If the task runs, it sets pendingResume and reports a background; the next resume
 * clears the flag and reports a foreground. The callbacks are registered when the monitor is
 * built, and release() cancels pending tasks and unregisters them.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleMonitor {
    public ActivityListener listener;
    public ActivityCallbacks lifecycleCallbacks;
    public Handler handler;
    /**
     * True only from a background report until the next resume, so each background report is
     * followed by at most one foreground report.
     */
    public boolean pendingResume = false;

    public ActivityLifecycleMonitor(ActivityListener activityListener) {
        this.listener = activityListener;
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new ActivityCallbacks() {
            @Override
            public final void onActivityResumed(Activity activity) {
                // A resume after a short pause, such as activity A pausing and B resuming 200 ms
                // later, finds the flag false and reports nothing.
                if (ActivityLifecycleMonitor.this.pendingResume) {
                    ActivityLifecycleMonitor.this.pendingResume = false;
                    if (ActivityLifecycleMonitor.this.listener != null) {
                        ActivityLifecycleMonitor.this.listener.onAppForegrounded(activity);
                    }
                }
                // Removes every pending message on this handler, which cancels any background task
                // still waiting from an earlier pause.
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            // Treated as backgrounded unless an activity is created, started or resumed within
            // 500 ms.
            @Override
            public final void onActivityPaused(Activity activity) {
                ActivityLifecycleMonitor.this.handler.postDelayed(new DelayedResumeTask(ActivityLifecycleMonitor.this, activity), 500L);
            }

            // Stopping, saving state and destroying follow the pause of a backgrounded app, so
            // they leave the pending background report in place.
            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        };
        ActivityLifecycleRegistry.getInstance().register(this.lifecycleCallbacks);
    }

    /**
     * After this call the monitor gets no more lifecycle events. A second call only clears the
     * handler, because the callbacks field is then null.
     */
    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.lifecycleCallbacks != null) {
            ActivityLifecycleRegistry.getInstance().unregister(this.lifecycleCallbacks);
            this.lifecycleCallbacks = null;
        }
    }
}
