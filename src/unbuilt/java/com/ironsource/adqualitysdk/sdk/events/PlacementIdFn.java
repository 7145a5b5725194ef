/*
 * Script function that returns the placement id of the AdView given as the first argument, read
 * with AdView.getPlacementId. Before and after the read it writes cursorNext three times from
 * cursor + 107, cursor + 101 and cursor + 93. Cursor itself is not changed here, so all three sums
 * share cursor's parity, and when cursor is even all three are odd and the id is returned.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.facebook.ads.AdView;

import java.util.List;

public final class PlacementIdFn implements ScriptBridge.ScriptFunction {

    public PlacementIdFn(PlacementBridge placementBridge) {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // Index 0 must be an AdView; other ad types fail the cast.
        AdView view = (AdView) list.get(0);
        int step = PlacementBridge.cursor + 107;
        PlacementBridge.cursorNext = step % 128;
        int flag = step % 2 == 0 ? 99 : 90;
        int next = PlacementBridge.cursor + 101;
        PlacementBridge.cursorNext = next % 128;
        int even = next % 2 == 0 ? 1 : 0;
        String placementId = view.getPlacementId();
        if (even != 0) {
            try {
                int unused = 72 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (flag == 99) {
            try {
                int unused = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int last = PlacementBridge.cursor + 93;
        PlacementBridge.cursorNext = last % 128;
        if ((last % 2 == 0 ? 90 : 39) != 90) {
            return placementId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
