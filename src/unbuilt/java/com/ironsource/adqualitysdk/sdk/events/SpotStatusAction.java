/*
 * Returns the status value that InneractiveCallbacks.getSpotStatus gives for the InneractiveAdSpot
 * in the first list element.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.List;

public final class SpotStatusAction implements AdFunction.Action {
    public SpotStatusAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InneractiveAdSpot spot = (InneractiveAdSpot) list.get(0);
        int i = InneractiveCallbacks.stateHigh + 123;
        InneractiveCallbacks.stateLow = i % 128;
        // The status is returned when stateHigh + 123 is even, i.e. stateHigh odd; stateHigh 5
        // gives 128, so stateLow becomes 0.
        if ((i % 2 != 0 ? 28 : 16) == 16) {
            return InneractiveCallbacks.getSpotStatus(spot);
        }
        InneractiveCallbacks.getSpotStatus(spot);
        throw null;
    }
}
