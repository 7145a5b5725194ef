/*
 * Serves as one callback object for two listener interfaces and routes each event to a method that
 * works on the held extension. The extension's runtime type must match the event that fires.
 * call() casts it to DidomiPlatformExtension and onSessionReady() casts it to
 * AppsFlyerPlatformExtension, so a mismatch throws ClassCastException only when the event arrives.
 */
package com.sellevan.common;

import com.appsflyer.share.SessionReadyListener;
import com.jalsatix.PlatformExtension;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

// Shared callback; mode selects which extension call runs.
public final class DidomiStatusCallback implements DidomiCallable, SessionReadyListener {
    public final PlatformExtension extension;
    public final int mode;

    public DidomiStatusCallback(PlatformExtension extension, int i) {
        this.mode = i;
        this.extension = extension;
    }

    @Override // io.didomi.sdk.functionalinterfaces.DidomiCallable
    public void call() {
        // Mode 0 calls onError; every other value, not only 1, calls onReady.
        switch (this.mode) {
            case 0:
                ((DidomiPlatformExtension) this.extension).onError();
                return;
            default:
                ((DidomiPlatformExtension) this.extension).onReady();
                return;
        }
    }

    @Override // com.appsflyer.share.SessionReadyListener
    public void onSessionReady() {
        AppsFlyerPlatformExtension.postSessionRegistration((AppsFlyerPlatformExtension) this.extension);
    }
}
