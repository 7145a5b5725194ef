// Stand-in for the ironSource Pangle adapter: the interstitial load step merged lambdas call (obfuscated d).
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

public class PangleAdapter {
    public static void d(String placementId, PAGInterstitialRequest request, PangleInterstitialAdListener listener) { }
}
