// Stand-in for Unity Ads internals: the banner container step merged lambdas call (obfuscated a).
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer container) { }
}
