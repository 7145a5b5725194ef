/*
 * Adapts VideoAdLoadCoordinator.Callback to one of two VideoAdPlatformExtensionBase static
 * methods, binding the extension and ad format at construction and passing the long from run()
 * through unchanged.
 */
package com.sellevan.common;

// Shared load callback; mode selects which call runs.
public final class BaseLoadCallback implements VideoAdLoadCoordinator.Callback {
    public final VideoAdPlatformExtensionBase extension;
    public final VideoAdLoadPolicy.AdFormat format;
    public final int mode;

    public BaseLoadCallback(VideoAdPlatformExtensionBase videoAdPlatformExtensionBase, VideoAdLoadPolicy.AdFormat adFormat, int i) {
        this.mode = i;
        this.extension = videoAdPlatformExtensionBase;
        this.format = adFormat;
    }

    @Override // com.sellevan.common.VideoAdLoadCoordinator.Callback
    public final void run(long j) {
        // Mode 0 calls runRequestLoad; any other value calls runExpireLoad, both with the same
        // extension, format and long.
        switch (this.mode) {
            case 0:
                VideoAdPlatformExtensionBase.runRequestLoad(this.extension, this.format, j);
                return;
            default:
                VideoAdPlatformExtensionBase.runExpireLoad(this.extension, this.format, j);
                return;
        }
    }
}
