/*
 * Script function that sets an InterstitialAdListener on an InterstitialAd, both taken by position
 * from the argument list, through PlacementBridge.setInterstitialListener. The path that completes
 * returns null. Which path completes depends on the parity of the shared counters, which are
 * stepped before the call, inside it and after it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

public final class InterstitialListenerSetter implements ScriptBridge.ScriptFunction {

    public InterstitialListenerSetter(PlacementBridge placementBridge) {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int zero = 0;
        InterstitialAd ad = (InterstitialAd) list.get(0);
        InterstitialAdListener listener = (InterstitialAdListener) list.get(1);
        // An even sum gives flag 75, the only route to the null return. For example, cursorNext 25
        // gives 88, which is even; setInterstitialListener then leaves cursor at 32 and cursorNext
        // at 3.
        int step = PlacementBridge.cursorNext + 63;
        PlacementBridge.cursor = step % 128;
        int flag = step % 2 != 0 ? 5 : 75;
        PlacementBridge.setInterstitialListener(ad, listener);
        if (flag == 75) {
            int next = PlacementBridge.cursor + 115;
            PlacementBridge.cursorNext = next % 128;
            // Needs cursor + 115 to be odd; continuing the example, 32 + 115 = 147 is odd, so the
            // call returns null.
            if ((next % 2 != 0 ? 1 : zero) == 1) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
