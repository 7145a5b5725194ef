// Stand-in for ironSource mediation internals (obfuscated mediationsdk.p_2): the native ad storage and placement lookups; not initialized, so there is no storage.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

public class p_2 {
    private static final p_2 instance = new p_2();

    public static p_2 p() { return instance; }

    public NativeStorage i() { return null; }

    public NativePlacement q(String placementName) { return new NativePlacement(placementName); }

    public static class NativeStorage {
        public void a(LevelPlayNativeAd ad) { }

        public void a(Placement placement) { }
    }

    public static class NativePlacement {
        public final String name;

        public NativePlacement(String name) { this.name = name; }
    }
}
