package com.jalsatix;

import android.os.Bundle;

/**
 * A platform service the engine reaches by command key. process answers at once (null: not this
 * extension's key); later answers go to the engine through nativeResponse, from any thread.
 */
public class PlatformExtension {
    public String process(Activity activity, String key, String data) {
        return null;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    public void onActivityResumed(Activity activity) {}

    public void onActivityPaused(Activity activity) {}

    public void onActivityDestroyed(Activity activity) {}

    public static native void nativeResponse(String key, String value);
}
