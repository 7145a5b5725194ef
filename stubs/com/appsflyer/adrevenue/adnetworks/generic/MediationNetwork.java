// Stand-in for the AppsFlyer ad-revenue SDK's mediation network names (com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork).
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    applovinmax,
    Unity,
    Tradplus,
    ironsource,
    chartboost,
    fyber,
    googleadmob,
    Topon,
    Yandex,
    appodeal,
    Admost,
    directMonetizationNetwork,
    customMediation
}
