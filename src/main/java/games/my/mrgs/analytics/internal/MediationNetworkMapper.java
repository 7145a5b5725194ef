/*
 * Maps mediation network names to the AppsFlyer ad revenue SDK's MediationNetwork constants, and
 * holds a static flag that AdRevenueCallback clears when that SDK's classes are missing.
 */
package games.my.mrgs.analytics.internal;

import androidx.annotation.NonNull;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

public final class MediationNetworkMapper
{
    // cleared once the ad revenue classes turn out to be missing
    public static boolean enabled = true;

    /**
     * Names must match exactly, case included: "applovinmax" misses the "ApplovinMax" case and
     * gets the default. A null argument throws NullPointerException from the switch.
     */
    public static MediationNetwork toMediationNetwork(@NonNull String monetizationNetwork)
    {
        switch (monetizationNetwork) {
            case "ApplovinMax": {
                return MediationNetwork.applovinmax;
            }
            case "Unity": {
                return MediationNetwork.Unity;
            }
            case "Tradplus": {
                return MediationNetwork.Tradplus;
            }
            case "IronSource": {
                return MediationNetwork.ironsource;
            }
            case "ChartBoost": {
                return MediationNetwork.chartboost;
            }
            case "Fyber": {
                return MediationNetwork.fyber;
            }
            case "GoogleAdMob": {
                return MediationNetwork.googleadmob;
            }
            case "Topon": {
                return MediationNetwork.Topon;
            }
            case "Yandex": {
                return MediationNetwork.Yandex;
            }
            case "Appodeal": {
                return MediationNetwork.appodeal;
            }
            case "Admost": {
                return MediationNetwork.Admost;
            }
            case "DirectMonetization": {
                return MediationNetwork.directMonetizationNetwork;
            }
            // Any unlisted name, including an empty string, is reported as a custom mediation
            // network.
            default: {
                return MediationNetwork.customMediation;
            }
        }
    }
}
