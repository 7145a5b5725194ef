/*
 * Returns a fresh ProfilingTrigger builder made with the fixed argument 2; noOp does nothing.
 */
package com.sellevan.common;

import android.os.ProfilingTrigger;

public abstract class ProfilingTriggerFactory {
    public static ProfilingTrigger.Builder createBuilder() {
        return new ProfilingTrigger.Builder(2);
    }

    public static void noOp() {
    }
}
