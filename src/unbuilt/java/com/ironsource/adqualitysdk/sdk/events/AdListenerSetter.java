/*
 * Script function that attaches an AdListener to an AdView. It takes both values by position from
 * the argument list and passes them to PlacementBridge.setAdViewListener, returning null. Before
 * and after the call it steps the counters shared with the bridge, and their parity decides the
 * exit path.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import java.util.List;

public final class AdListenerSetter implements ScriptBridge.ScriptFunction {

    public AdListenerSetter(PlacementBridge placementBridge) {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // Arguments are positional: index 0 must be an AdView and index 1 an AdListener, or the
        // casts throw ClassCastException before any listener is set.
        AdView view = (AdView) list.get(0);
        AdListener listener = (AdListener) list.get(1);
        int step = PlacementBridge.cursorNext + 85;
        PlacementBridge.cursor = step % 128;
        int parity = step % 2;
        PlacementBridge.setAdViewListener(view, listener);
        int next = PlacementBridge.cursorNext + 71;
        PlacementBridge.cursor = next % 128;
        if ((next % 2 != 0 ? 17 : 88) == 88) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
