/*
 * Defines the tracker contract and holds a lazily created, process-wide instance, which is always
 * an ActivityLifecycleTracker.
 */
package games.my.mrgs.internal.lifecycle;

import android.app.Activity;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ServiceLifecycleListener;

import java.util.HashMap;

public abstract class LifecycleTracker {
    public static volatile ActivityLifecycleTracker instance;

    /**
     * Double-checked locking. The volatile field lets the unlocked first check skip the lock once
     * the instance is set. The second check, made under the class lock, stops two racing threads
     * from each creating a tracker.
     */
    public static LifecycleTracker getInstance() {
        if (instance == null) {
            synchronized (LifecycleTracker.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker();
                }
            }
        }
        return instance;
    }

    /**
     * When state is replayed to a new listener, onApplicationStarted is delivered before
     * onActivityResumed.
     */
    public interface LifecycleListener {
        void onApplicationStarted(@NonNull Activity activity);

        void onActivityResumed(@NonNull Activity activity);

        void onActivityPaused(@NonNull Activity activity);

        void onActivityStopped(@NonNull Activity activity);
    }

    /**
     * Returns tracked {Activity}
     *
     * @return {Activity}
     */
    public abstract Activity getCurrentActivity();

    /**
     * Returns true if there is an active {Activity}
     *
     * @return true if has activities
     */
    public abstract boolean hasActivities();

    /**
     * Sets lifecycle listener
     *
     * @param listener {ServiceLifecycleListener}
     */
    public abstract void setOnLifecycleListener(ServiceLifecycleListener listener);

    /**
     * Must not return null; callers receive a map describing the tracker state.
     */
    @NonNull
    public abstract HashMap getDiagnostics();
}
