package com.sellevan.common;

import android.content.Intent;
import android.os.Bundle;

import com.DRATATIA.Log;
import com.jalsatix.Activity;

import games.my.mrgs.MRGService;
import games.my.mrgs.coppa.MRGSCOPPA;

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
        if (NXDefs.NX_USE_MRGS) MRGService.service(this, get_MRGS_appId(), get_MRGS_appSecret(), null);
        if (NXDefs.NX_USE_COPPA) {
            setupCOPPAParams();
            MRGSCOPPA.getInstance().setUp(get_MRGS_appId(), get_MRGS_appSecret());
            MRGSCOPPA.getInstance().showCoppaFlowIfNeed(this);
        }
        if (isGDPRAccepted()) startWithGDPRAccepted(false);
    }

    /** Hands activity results on to the SDK parts waiting for one (the account picker of MRGSDevice). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MRGService.onActivityResult(requestCode, resultCode, data);
    }

    public void setupCOPPAParams() {}

    public void startWithGDPRAccepted(boolean a_is_from_dialog) {
        Log.i("activity", "startWithGDPRAccepted, fromDialog=" + a_is_from_dialog);
    }
}
