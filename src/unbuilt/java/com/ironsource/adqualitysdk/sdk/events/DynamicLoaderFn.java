/*
 * Script function that ignores its arguments and returns the DynamicLoader from
 * PlacementBridge.getDynamicLoader. The parity of cursor + 115, which is also written to
 * cursorNext, decides the path.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class DynamicLoaderFn implements ScriptBridge.ScriptFunction {

    public DynamicLoaderFn(PlacementBridge placementBridge) {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int step = PlacementBridge.cursor + 115;
        PlacementBridge.cursorNext = step % 128;
        // An odd sum returns the loader directly; for example, cursor 0 gives 115, which is odd.
        if ((step % 2 == 0 ? 30 : 45) == 45) {
            return PlacementBridge.getDynamicLoader();
        }
        PlacementBridge.getDynamicLoader();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
