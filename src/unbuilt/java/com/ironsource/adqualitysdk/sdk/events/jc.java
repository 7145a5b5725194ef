/*
 * Singleton hub that drives per-frame work for registered trackers. Trackers are added and removed
 * by tasks handed to ThreadHandler.runOrPostToBackground, and each is kept in pending with the
 * task to run for it. Once scheduling starts, a background task copies pending on each frame and
 * posts every value to the main-looper handler. It then re-arms itself through a Choreographer
 * frame callback that posts it back to the background thread. The scheduled flag stops
 * registerLifecycle from starting a second loop.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

final class FrameTracker {
    public static FrameTracker instance;
    /**
     * Keys are unique, so adding the same tracker twice replaces its task and it still runs once
     * per frame.
     */
    public HashMap<TrackingTask, Task3> pending = new HashMap<>();
    public boolean scheduled;
    public Choreographer.FrameCallback frameCallback;
    public ActivityCallbacks lifecycleCallback;
    /**
     * Handler on the main looper, so posted tasks run on the main thread; handler.post requires
     * Task3 to be a Runnable.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    private FrameTracker() {
    }

    /**
     * Removal runs as a queued task, so a frame whose copy of pending was already taken still runs
     * the removed tracker once.
     */
    public final void remove2(final TrackingTask task) {
        ThreadHandler.runOrPostToBackground(new Task3() {
            @Override
            public final void execute() {
                getPending(FrameTracker.this).remove(task);
            }
        });
    }

    public final void registerLifecycle() {
        if (!scheduled) {
            // Key -762499385 plus offset 762499387 selects case 2, so this checks a copy of
            // pending; an empty map starts nothing.
            if (!((HashMap<TrackingTask, Task3>) dispatch(new Object[]{this}, -762499385, 762499387,
                    System.identityHashCode(this))).isEmpty()) {
                // Set before the loop task is queued, so later calls return early and only one
                // loop is started from here.
                scheduled = true;
                ThreadHandler.runOrPostToBackground(new Task3() {
                    @Override
                    public final void execute() {
                        // 1563669404 plus -1563669404 is 0, which falls to the default case and
                        // reads scheduled.
                        if ((Boolean) dispatch(new Object[]{FrameTracker.this}, 1563669404, -1563669404,
                                (int) System.currentTimeMillis())) {
                            HashMap<TrackingTask, Task3> snapshot = (HashMap<TrackingTask, Task3>)
                                    dispatch(new Object[]{FrameTracker.this}, -762499385, 762499387,
                                            System.identityHashCode(FrameTracker.this));
                            for (TrackingTask trackingTask : snapshot.keySet()) {
                                // Each value is the task stored for that tracker, so every
                                // tracker's work runs on the main thread once per frame.
                                handler.post(snapshot.get(trackingTask));
                            }
                            // The adapter wraps this same task, so each frame re-enters execute on
                            // the background thread and posts another frame callback, looping
                            // while scheduled stays true.
                            if (getFrameCallback(FrameTracker.this) == null) {
                                setFrameCallback(FrameTracker.this, new FrameCallbackAdapter(this));
                            }
                            Choreographer.getInstance().postFrameCallback(getFrameCallback(FrameTracker.this));
                            return;
                        }
                        // When scheduled is false, the loop stops without posting a new callback,
                        // and the adapter is dropped so a later loop creates a new one.
                        setFrameCallback(FrameTracker.this, null);
                    }
                });
            }
        }
    }

    public final synchronized void startTracking() {
        // Setup is delegated to FrameTrackerStartTask, which carries this hub.
        ThreadHandler.runOrPostToBackground(new FrameTrackerStartTask(this));
    }

    public static synchronized FrameTracker getInstance() {
        if (instance == null) {
            instance = new FrameTracker();
        }
        return instance;
    }

    /**
     * As with remove2, the change to pending happens inside a queued task, which then also tries
     * to start scheduling.
     */
    public final void add(TrackingTask task) {
        ThreadHandler.runOrPostToBackground(new AddTrackerTask(this, task));
    }

    // The selector is the sum of the first two ints; the last argument does not change it.
    public static Object dispatch(Object[] objects, int key, int offset, int salt) {
        switch (key + offset) {
            case 1:
                FrameTracker tracker = (FrameTracker) objects[0];
                ActivityCallbacks callbacks = (ActivityCallbacks) objects[1];
                // Case 1 stores the lifecycle callback that getLifecycleCallback later hands to
                // the registry.
                tracker.lifecycleCallback = callbacks;
                return callbacks;
            case 2:
                FrameTracker tracker1 = (FrameTracker) objects[0];
                // Returns a copy, so iterating it in the frame loop is not affected by later adds
                // to or removals from pending.
                HashMap<TrackingTask, Task3> pending = new HashMap<>(tracker1.pending);
                return pending;
            default:
                FrameTracker tracker2 = (FrameTracker) objects[0];
                return tracker2.scheduled;
        }
    }

    public static void setFrameCallback(FrameTracker tracker, FrameCallbackAdapter callback) {
        tracker.frameCallback = callback;
    }

    public static Choreographer.FrameCallback getFrameCallback(FrameTracker tracker) {
        return tracker.frameCallback;
    }

    public static HashMap<TrackingTask, Task3> getPending(FrameTracker tracker) {
        return tracker.pending;
    }

    public static ActivityCallbacks getLifecycleCallback(FrameTracker tracker) {
        return tracker.lifecycleCallback;
    }

    public static void registerTrackingFromTask(FrameTracker tracker) {
        tracker.registerLifecycle();
    }
}
