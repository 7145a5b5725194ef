// Stand-in for AppLovin's activity lifecycle helper (obfuscated impl.sdk.utils.b_2) and its activity-created callback (a_2).
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a_2<T extends Activity> {
        void onActivityCreated(T activity);
    }
}
