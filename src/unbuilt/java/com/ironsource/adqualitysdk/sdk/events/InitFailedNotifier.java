/*
 * Defers an init-failure callback as a Task5. The listener, error and message are captured when
 * the object is built, and are delivered only when run executes.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/** Delivers an init failure to the listener, only if the listener is non-null. */
public final class InitFailedNotifier extends Task5 {
    public ISAdQualityInitListener listener;
    public ISAdQualityInitError error;
    public String message;

    public InitFailedNotifier(ISAdQualityInitListener listener, ISAdQualityInitError error,
                       String message) {
        this.listener = listener;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null listener turns run into a no-op, so the task can be scheduled without checking
        // first.
        if (listener != null) {
            listener.adQualitySdkInitFailed(error, message);
        }
    }
}
