// Stand-in for the AppLovin SDK settings (com.applovin.sdk.AppLovinSdkSettings).
package com.applovin.sdk;

/**
 * Holds two values, unlike AppLovin's fuller settings.
 */
public class AppLovinSdkSettings
{
    private boolean verboseLogging;
    private String userIdentifier;

    public void setVerboseLogging(boolean enabled) { verboseLogging = enabled; }

    public boolean isVerboseLoggingEnabled() { return verboseLogging; }

    public void setUserIdentifier(String id) { userIdentifier = id; }

    public String getUserIdentifier() { return userIdentifier; }
}
