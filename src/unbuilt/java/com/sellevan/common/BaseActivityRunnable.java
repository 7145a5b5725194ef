/*
 * Packages one of three VideoAdPlatformExtensionBase static calls as a Runnable that can be posted
 * and run later, binding the extension, string and Activity when it is constructed.
 */
package com.sellevan.common;

import com.jalsatix.Activity;

// Shared runnable; mode selects which call runs.
public final class BaseActivityRunnable implements Runnable {
    public final Activity activity;
    public final VideoAdPlatformExtensionBase extension;
    public final int mode;
    public final String text;

    public BaseActivityRunnable(VideoAdPlatformExtensionBase videoAdPlatformExtensionBase, String str, Activity activity, int i) {
        this.mode = i;
        this.extension = videoAdPlatformExtensionBase;
        this.text = str;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls runShowVideoAd, 1 calls runShowInterstitial, and any other value calls
        // runSetup; each receives the same three stored values.
        switch (this.mode) {
            case 0:
                VideoAdPlatformExtensionBase.runShowVideoAd(this.extension, this.text, this.activity);
                return;
            case 1:
                VideoAdPlatformExtensionBase.runShowInterstitial(this.extension, this.text, this.activity);
                return;
            default:
                VideoAdPlatformExtensionBase.runSetup(this.extension, this.text, this.activity);
                return;
        }
    }
}
