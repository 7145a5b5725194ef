/*
 * Script function that returns the AdPlacementType of the AdAdapter passed as its first argument,
 * through PlacementBridge.getPlacementType. It steps the shared counters before and after that
 * call. The exit depends on cursorNext + 117, read after getPlacementType has updated cursorNext.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.List;

public final class PlacementTypeFn implements ScriptBridge.ScriptFunction {

    public PlacementTypeFn(PlacementBridge placementBridge) {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        AdAdapter adapter = (AdAdapter) list.get(0);
        int step = PlacementBridge.cursor + 103;
        PlacementBridge.cursorNext = step % 128;
        int parity = step % 2;
        // With cursor even, getPlacementType returns and leaves cursorNext odd, so adding 117
        // gives an even sum and the type is returned.
        AdPlacementType type = PlacementBridge.getPlacementType(adapter);
        int next = PlacementBridge.cursorNext + 117;
        PlacementBridge.cursor = next % 128;
        if ((next % 2 != 0 ? 8 : 21) == 21) {
            return type;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
