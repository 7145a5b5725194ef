/*
 * Defers one of two VideoAdLoadCoordinator calls on a stored request as a Runnable.
 */
package com.sellevan.common;

// Shared runnable; mode selects which call runs.
public final class VideoAdLoadRunnable implements Runnable {
    public final VideoAdLoadCoordinator.Request request;
    public final int mode;

    public VideoAdLoadRunnable(VideoAdLoadCoordinator.Request request, int i) {
        this.mode = i;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls runGrant; any other value calls Request.runExpiry with the same request.
        switch (this.mode) {
            case 0:
                VideoAdLoadCoordinator.runGrant(this.request);
                return;
            default:
                VideoAdLoadCoordinator.Request.runExpiry(this.request);
                return;
        }
    }
}
