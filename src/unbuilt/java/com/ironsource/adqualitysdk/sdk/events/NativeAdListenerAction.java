/*
 * Hands the LevelPlayNativeAd in the first list element and the LevelPlayNativeAdListener in the
 * second to IronSourceCallbacks.dispatch as one argument array, and returns null. The shared
 * counters are stepped on each side of the call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;

import java.util.List;

public final class NativeAdListenerAction implements AdFunction.Action {
    public NativeAdListenerAction(IronSourceCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        LevelPlayNativeAd ad = (LevelPlayNativeAd) list.get(0);
        LevelPlayNativeAdListener listener = (LevelPlayNativeAdListener) list.get(1);
        int i = IronSourceCallbacks.stateHigh + 53;
        IronSourceCallbacks.stateLow = i % 128;
        int i1 = i % 2;
        // The two integer codes are fixed for this action. The last argument is
        // System.currentTimeMillis() narrowed to int, which keeps only its low 32 bits and can be
        // negative.
        IronSourceCallbacks.dispatch(new Object[]{ad, listener}, 560771266, -560771264, (int) System.currentTimeMillis());
        int i2 = IronSourceCallbacks.stateLow + 31;
        IronSourceCallbacks.stateHigh = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }
}
