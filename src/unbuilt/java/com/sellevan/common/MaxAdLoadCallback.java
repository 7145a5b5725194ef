/*
 * Adapts VideoAdLoadCoordinator.Callback to one of two VideoAdMaxPlatformExtension static methods,
 * binding the extension and ad format at construction and passing the long from run() through
 * unchanged.
 */
package com.sellevan.common;

// Shared load callback; mode selects which call runs.
public final class MaxAdLoadCallback implements VideoAdLoadCoordinator.Callback {
    public final VideoAdMaxPlatformExtension extension;
    public final VideoAdLoadPolicy.AdFormat format;
    public final int mode;

    public MaxAdLoadCallback(VideoAdMaxPlatformExtension videoAdMaxPlatformExtension, VideoAdLoadPolicy.AdFormat adFormat, int i) {
        this.mode = i;
        this.extension = videoAdMaxPlatformExtension;
        this.format = adFormat;
    }

    @Override // com.sellevan.common.VideoAdLoadCoordinator.Callback
    public final void run(long j) {
        // Mode 0 calls invokeRequestLoadCheck; any other value calls invokeExpireLoad, both with
        // the same extension, format and long.
        switch (this.mode) {
            case 0:
                VideoAdMaxPlatformExtension.invokeRequestLoadCheck(this.extension, this.format, j);
                return;
            default:
                VideoAdMaxPlatformExtension.invokeExpireLoad(this.extension, this.format, j);
                return;
        }
    }
}
