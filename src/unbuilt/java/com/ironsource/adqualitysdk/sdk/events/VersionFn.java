/*
 * Script function that ignores its arguments and returns PlacementBridge.getVersionName(), the
 * interned string decoded from encodedChars. The parity of cursorNext + 27, stored in cursor,
 * decides the path; an odd cursorNext gives an even sum and a direct return.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class VersionFn implements ScriptBridge.ScriptFunction {

    public VersionFn(PlacementBridge placementBridge) {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int step = PlacementBridge.cursorNext + 27;
        PlacementBridge.cursor = step % 128;
        if ((step % 2 != 0 ? 30 : 75) == 75) {
            return PlacementBridge.getVersionName();
        }
        PlacementBridge.getVersionName();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
