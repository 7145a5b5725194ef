// Stand-in for the AppLovin SDK configuration passed to onSdkInitialized (com.applovin.sdk.AppLovinSdkConfiguration).
package com.applovin.sdk;

public class AppLovinSdkConfiguration
{
}
