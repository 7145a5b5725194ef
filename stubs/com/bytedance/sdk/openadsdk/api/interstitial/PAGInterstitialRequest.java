// Stand-in for Pangle: PAGInterstitialRequest, type shell.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest { }
