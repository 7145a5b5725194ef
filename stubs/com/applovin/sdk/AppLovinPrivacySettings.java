// Stand-in for the AppLovin privacy settings (com.applovin.sdk.AppLovinPrivacySettings).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings
{
    /** Record for tests: last value passed to setHasUserConsent, null if never called. */
    public static Boolean userConsent = null;

    public static void setHasUserConsent(boolean hasUserConsent, Context context)
    {
        userConsent = hasUserConsent;
    }
}
