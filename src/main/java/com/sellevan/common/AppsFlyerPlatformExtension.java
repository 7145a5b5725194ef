package com.sellevan.common;

import com.DRATATIA.Log;
import com.jalsatix.PlatformExtension;

/**
 * AppsFlyer's extension; its share session reports readiness through DidomiStatusCallback.
 */
public class AppsFlyerPlatformExtension extends PlatformExtension {
    public static void postSessionRegistration(AppsFlyerPlatformExtension extension) {
        Log.i("AppsFlyer", "share session ready");
    }
}
