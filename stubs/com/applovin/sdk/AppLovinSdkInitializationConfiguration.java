// Stand-in for the AppLovin SDK initialization configuration and its builder (com.applovin.sdk.AppLovinSdkInitializationConfiguration).
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdkInitializationConfiguration
{
    private final String sdkKey;
    private final String mediationProvider;
    private final List<String> adUnitIds;

    private AppLovinSdkInitializationConfiguration(Builder b)
    {
        sdkKey = b.sdkKey;
        mediationProvider = b.mediationProvider;
        adUnitIds = new ArrayList<>(b.adUnitIds);
    }

    public static Builder builder(String sdkKey)
    {
        return new Builder(sdkKey);
    }

    public String getSdkKey() { return sdkKey; }

    public String getMediationProvider() { return mediationProvider; }

    public List<String> getAdUnitIds() { return adUnitIds; }

    /**
     * This builder keeps only the sdk key, the mediation provider and the ad unit ids, while
     * AppLovin's builder takes further settings.
     */
    public static class Builder
    {
        private final String sdkKey;
        private String mediationProvider;
        private List<String> adUnitIds = new ArrayList<>();

        private Builder(String sdkKey) { this.sdkKey = sdkKey; }

        public Builder setMediationProvider(String provider) { mediationProvider = provider; return this; }

        public Builder setAdUnitIds(List<String> ids) { adUnitIds = (ids != null) ? ids : new ArrayList<>(); return this; }

        public AppLovinSdkInitializationConfiguration build() { return new AppLovinSdkInitializationConfiguration(this); }
    }
}
