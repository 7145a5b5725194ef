/*
 * Forwards activity lifecycle callbacks into the monitor. Every callback stores the latest event
 * kind. Start and stop keep a running count of started activities, so the listener hears of an
 * application start only for the first activity and of a stop only when the last one stops. Resume
 * and pause are passed on for every activity. The listener may be null, in which case the calls
 * are skipped.
 */
package games.my.mrgs.internal.lifecycle

import android.app.Activity
import android.util.Log
import callbacks.SimpleActivityLifecycleCallbacks

internal class LifecycleCallbacks(val monitor: ActivityLifecycleTracker) : SimpleActivityLifecycleCallbacks() {
    private companion object {
        private const val TAG = "b"
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(TAG, "onActivityStarted with activity: $activity")

        monitor.lastEvent = LifecycleEvent.ON_START
        // getAndIncrement returns the old count. For example, A starting moves the count from 0 to
        // 1 and is reported, while B then moves it from 1 to 2 silently.
        if (monitor.activityCount.getAndIncrement() == 0) {
            monitor.currentActivity = activity
            monitor.listener?.onApplicationStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(TAG, "onActivityResumed with activity: $activity")
        monitor.lastEvent = LifecycleEvent.ON_RESUME
        // Resume sets currentActivity every time, while start sets it only for the first activity,
        // so it follows the most recently resumed activity.
        monitor.currentActivity = activity
        monitor.listener?.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "onActivityPaused with activity: $activity")
        monitor.lastEvent = LifecycleEvent.ON_PAUSE
        monitor.listener?.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "onActivityStopped with activity: $activity")
        monitor.lastEvent = LifecycleEvent.ON_STOP
        // decrementAndGet returns the new count, so a stop that moves it from 2 to 1 is silent and
        // only the move from 1 to 0 reaches the listener.
        if (monitor.activityCount.decrementAndGet() == 0) {
            monitor.listener?.onActivityStopped(activity)
        }
    }
}
