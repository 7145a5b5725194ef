/*
 * Wraps one of two VideoAdPlatformExtensionBase static calls on a stored extension as a Runnable
 * for later execution.
 */
package com.sellevan.common;

// Shared runnable; mode selects which call runs.
public final class BaseExtensionRunnable implements Runnable {
    public final VideoAdPlatformExtensionBase extension;
    public final int mode;

    public BaseExtensionRunnable(VideoAdPlatformExtensionBase videoAdPlatformExtensionBase, int i) {
        this.mode = i;
        this.extension = videoAdPlatformExtensionBase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls runDelayedPreload; every other value calls runPreloadNext.
        switch (this.mode) {
            case 0:
                VideoAdPlatformExtensionBase.runDelayedPreload(this.extension);
                return;
            default:
                VideoAdPlatformExtensionBase.runPreloadNext(this.extension);
                return;
        }
    }
}
