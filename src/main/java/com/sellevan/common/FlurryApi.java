package com.sellevan.common;

import android.app.Activity;

import com.DRATATIA.Log;

/**
 * Flurry analytics for the game's key. Flurry is off in this build (NXDefs.NX_USE_FLURRY), so no
 * session is started.
 */
public class FlurryApi {
    private final String m_app_key;

    public FlurryApi(String appKey) {
        m_app_key = appKey;
    }

    public void onActivityCreate(Activity activity) {
        Log.i("Flurry", "session not started: NX_USE_FLURRY=" + NXDefs.NX_USE_FLURRY + ", key=\"" + m_app_key + "\"");
    }
}
