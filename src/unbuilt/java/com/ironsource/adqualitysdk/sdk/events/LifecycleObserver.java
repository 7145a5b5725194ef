/*
 * Links activity start and stop callbacks to an AdSession. A start calls resume on the session. A
 * stop calls flush when the session's pending flag is set and then resets that flag.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

public final class LifecycleObserver extends ActivityCallbacks {
    public AdSession controller;

    public LifecycleObserver(AdSession controller) {
        this.controller = controller;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.controller.resume();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AdSession controller = this.controller;
        int step = AdSession.sequenceA + 59;
        AdSession.sequenceB = step % 128;
        int parity = step % 2;
        int step2 = AdSession.sequenceA + 95;
        AdSession.sequenceB = step2 % 128;
        int parity2 = step2 % 2;
        // pending is reset after the check whether or not a flush ran, so the next stop flushes
        // only if something sets pending again in between.
        if (controller.pending) {
            controller.flush();
        }
        controller.pending = false;
        int sequence = AdSession.sequenceA;
        int step3 = sequence + 21;
        AdSession.sequenceB = step3 % 128;
        if ((step3 % 2 != 0 ? 54 : 42) != 42) {
            try {
                int unused = 76 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // sequence still holds the sequenceA value read above, so this step chains from it and its
        // result goes to sequenceB.
        sequence += 87;
        AdSession.sequenceB = sequence % 128;
        int parity3 = sequence % 2;
    }
}
