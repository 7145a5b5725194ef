/*
 * Script function that wraps the WeakHashMap passed as its first argument in a
 * PlacementBridge.WeakPlacementMap bound to the bridge given at construction and to the call's
 * context. The wrapper holds a copy of the entries. Puts on the returned map are reported to the
 * bridge, while puts on the original map are not.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;
import java.util.WeakHashMap;

public final class WeakMapFactory implements ScriptBridge.ScriptFunction {

    /**
     * The outer instance for the inner WeakPlacementMap; the owner.new expression below needs it,
     * and putTracked uses it to call reportMapPut.
     */
    public PlacementBridge bridge;

    public WeakMapFactory(PlacementBridge placementBridge) {
        this.bridge = placementBridge;
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        PlacementBridge owner = this.bridge;
        WeakHashMap map = (WeakHashMap) list.get(0);
        int step = PlacementBridge.cursorNext + 103;
        PlacementBridge.cursor = step % 128;
        int even = step % 2 != 0 ? 0 : 1;
        // The qualified new binds the map to this bridge as PlacementBridge.this. The map is
        // returned when cursorNext + 103 is even, that is, when cursorNext is odd.
        PlacementBridge.WeakPlacementMap weakPlacementMap = owner.new WeakPlacementMap(map, callContext);
        int next = PlacementBridge.cursorNext + 91;
        PlacementBridge.cursor = next % 128;
        int parity = next % 2;
        if (even == 0) {
            try {
                int unused = 20 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return weakPlacementMap;
    }
}
