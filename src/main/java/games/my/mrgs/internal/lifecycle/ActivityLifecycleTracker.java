/*
 * Keeps a snapshot of the current activity, an activity count and the last lifecycle event, and
 * uses it to bring a listener attached late up to date. setOnLifecycleListener reads that
 * snapshot, replays onApplicationStarted and possibly onActivityResumed to the new listener, and
 * flags in SelfDiagnostics which replay case applied. getDiagnostics reports the same snapshot as
 * a map.
 */
package games.my.mrgs.internal.lifecycle;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ServiceLifecycleListener;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityLifecycleTracker extends LifecycleTracker {
    public static final int INITIAL_COUNT = 0;
    public final AtomicInteger activityCount = new AtomicInteger(INITIAL_COUNT);
    public volatile LifecycleEvent lastEvent = null;
    /**
     * Filled at most once, the first time a listener arrives in a state that allows no replay, and
     * then included in every later diagnostics map.
     */
    public HashMap blockingCondition = null;

    public Activity currentActivity;

    public LifecycleListener listener;

    @Override
    public boolean hasActivities() {
        return activityCount.get() > 0;
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void setOnLifecycleListener(ServiceLifecycleListener listener) {
        Log.d("b", "setOnLifecycleListener: " + listener);
        this.listener = listener;

        // Replay the current lifecycle state to the new listener
        if (currentActivity != null && lastEvent != null) {
            // ON_RESUME counts as resumed. So does ON_STOP while the count is above zero, for
            // example 2, because another activity is still live. In both cases start and resume
            // are replayed. ON_STOP with a count of 0 falls through to the blocked branch instead.
            if (!(lastEvent == LifecycleEvent.ON_RESUME || (activityCount.get() > 0 && lastEvent == LifecycleEvent.ON_STOP))) {
                // ON_START, or ON_PAUSE while activities remain, means the app has started but is
                // not resumed, so only the start callback is replayed.
                if (lastEvent == LifecycleEvent.ON_START
                        || (activityCount.get() > 0 && lastEvent == LifecycleEvent.ON_PAUSE)) {
                    SelfDiagnostics.state.missedOneEvent = true;
                    listener.onApplicationStarted(currentActivity);
                } else {
                    SelfDiagnostics.state.missedEventBlocked = true;
                    if (blockingCondition == null) {
                        // The snapshot is taken before the field is assigned, so the stored map
                        // has no blockingCondition key of its own.
                        blockingCondition = getDiagnostics();
                    }
                }
            } else {
                SelfDiagnostics.state.missedTwoEvents = true;
                listener.onApplicationStarted(currentActivity);
                listener.onActivityResumed(currentActivity);
            }
        } else {
            // No current activity or no event yet, so there is nothing to replay.
            SelfDiagnostics.state.noMissedEvent = true;
        }
    }

    @NonNull
    @Override
    public HashMap getDiagnostics() {
        // Both volatile fields are copied to locals so each null check and the following getName
        // or name call see the same value.
        Activity activity = currentActivity;
        LifecycleEvent event = lastEvent;
        HashMap map = new HashMap();

        map.put("currentActivity", activity != null ? activity.getClass().getName() : null);

        map.put("activitiesCount", activityCount.get());

        map.put("lastEvent", event != null ? event.name() : null);

        if (blockingCondition != null) {
            map.put("blockingCondition", blockingCondition);
        }

        return map;
    }
}
