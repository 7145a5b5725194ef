/*
 * Script function that takes an Ad as its only argument and returns that ad's placement id. It
 * gets the id by calling PlacementBridge.dispatch with selectors that route to Ad.getPlacementId.
 * Around the call it steps the counters shared with PlacementBridge, and the parity of the stepped
 * value picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.facebook.ads.Ad;

import java.util.List;

/**
 * Registered by PlacementBridge.dispatch under a name decoded at runtime; the constructor keeps no
 * reference to the bridge.
 */
public final class AdKeyFn implements ScriptBridge.ScriptFunction {

    public AdKeyFn(PlacementBridge placementBridge) {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        Ad ad = (Ad) list.get(0);
        // Adds 27 to cursorNext and stores the sum modulo 128 in cursor. With cursorNext at 25, as
        // class initialization leaves it, step is 52, which is even, so the first branch runs.
        int step = PlacementBridge.cursorNext + 27;
        PlacementBridge.cursor = step % 128;
        if ((step % 2 != 0 ? 76 : 2) != 76) {
            // -1411950650 + 1411950650 = 0, which is none of dispatch's cases 1 to 3, so dispatch
            // reads args[0] as an Ad and returns its placement id; the time-based third argument
            // does not affect the selector.
            String placementId = (String) PlacementBridge.dispatch(new Object[]{ad}, -1411950650, 1411950650, (int) System.currentTimeMillis());
            int next = PlacementBridge.cursorNext + 125;
            PlacementBridge.cursor = next % 128;
            int parity = next % 2;
            return placementId;
        }
        String placementId = (String) PlacementBridge.dispatch(new Object[]{ad}, -1411950650, 1411950650, (int) System.currentTimeMillis());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
