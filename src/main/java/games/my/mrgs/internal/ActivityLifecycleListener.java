/*
 * Callback contract for lifecycle events: two parameterless stop and pause hooks, plus three hooks
 * that receive the affected Activity.
 */
package games.my.mrgs.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityLifecycleListener {

    void onStop();

    void onPause();

    void onActivityStarted(@NonNull Activity activity);

    void onActivityResumed(@NonNull Activity activity);

    void onActivityPaused(@NonNull Activity activity);
}
