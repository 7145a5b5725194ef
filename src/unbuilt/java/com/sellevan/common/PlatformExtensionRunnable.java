/*
 * Holds an untyped target and casts it, at run time, to the type the mode requires, so one
 * Runnable class serves three unrelated callers.
 */
package com.sellevan.common;

// Shared runnable; mode selects the target type and the call that runs.
public final class PlatformExtensionRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public PlatformExtensionRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 needs a VideoAdMaxPlatformExtension$1, mode 1 a VideoAdPlatformExtensionBase$1,
        // and any other value an AppsFlyerPlatformExtension; a mismatched target throws
        // ClassCastException only when run() executes.
        switch (this.mode) {
            case 0:
                VideoAdMaxPlatformExtension$1.invokeSdkInitTask((VideoAdMaxPlatformExtension$1) this.target);
                return;
            case 1:
                VideoAdPlatformExtensionBase$1.runInitSuccess((VideoAdPlatformExtensionBase$1) this.target);
                return;
            default:
                AppsFlyerPlatformExtension.notifySessionReady((AppsFlyerPlatformExtension) this.target);
                return;
        }
    }
}
