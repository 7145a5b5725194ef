/*
 * Reports whether the InneractiveAdSpot in the first list element is ready, via
 * InneractiveCallbacks.isSpotReady, and returns the boolean boxed as a Boolean.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.List;

public final class SpotReadyAction implements AdFunction.Action {
    public SpotReadyAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InneractiveAdSpot spot = (InneractiveAdSpot) list.get(0);
        int i = InneractiveCallbacks.stateHigh + 67;
        InneractiveCallbacks.stateLow = i % 128;
        int i1 = i % 2;
        boolean ready = InneractiveCallbacks.isSpotReady(spot);
        int i2 = InneractiveCallbacks.stateLow + 9;
        InneractiveCallbacks.stateHigh = i2 % 128;
        // Both branches return the same value, so the parity of stateLow + 9 affects only the
        // counters, not the result.
        if ((i2 % 2 != 0 ? 1 : 0) == 1) {
            return ready;
        }
        return ready;
    }
}
