package com.sellevan.common;

import android.os.Bundle;

import com.DRATATIA.Log;
import com.jalsatix.Activity;

/**
 * Registers the shell's own extensions and starts the consent-gated services as the NXDefs
 * feature flags say: MRGS and COPPA are off in this build, Didomi is on.
 */
public abstract class GPBaseActivity extends BaseActivity {
    static {
        Activity.registerPlatformExtension(new VideoAdMaxPlatformExtension());
        Activity.registerPlatformExtension(new DidomiPlatformExtension("", ""));
        Activity.registerPlatformExtension(new SharedContentPlatformExtension());
    }

    public abstract String get_MRGS_appId();

    public abstract String get_MRGS_appSecret();

    public abstract String get_AppsFlyer_devKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isGDPRAccepted()) startWithGDPRAccepted(false);
    }

    public void setupCOPPAParams() {}

    public void startWithGDPRAccepted(boolean a_is_from_dialog) {
        Log.i("activity", "startWithGDPRAccepted, fromDialog=" + a_is_from_dialog);
    }
}
