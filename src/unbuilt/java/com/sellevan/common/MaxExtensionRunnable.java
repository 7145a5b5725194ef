/*
 * Wraps one of two VideoAdMaxPlatformExtension static calls on a stored extension as a Runnable
 * for later execution.
 */
package com.sellevan.common;

// Shared runnable; mode selects which call runs.
public final class MaxExtensionRunnable implements Runnable {
    public final VideoAdMaxPlatformExtension extension;
    public final int mode;

    public MaxExtensionRunnable(VideoAdMaxPlatformExtension videoAdMaxPlatformExtension, int i) {
        this.mode = i;
        this.extension = videoAdMaxPlatformExtension;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls invokeDelayedPreload; every other value calls invokePreloadNext.
        switch (this.mode) {
            case 0:
                VideoAdMaxPlatformExtension.invokeDelayedPreload(this.extension);
                return;
            default:
                VideoAdMaxPlatformExtension.invokePreloadNext(this.extension);
                return;
        }
    }
}
