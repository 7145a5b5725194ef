/*
 * Looks up an owner object for the InneractiveAdSpot in the first list element with
 * InneractiveCallbacks.lookupSpotOwner and returns it unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.List;

public final class SpotOwnerLookupAction implements AdFunction.Action {
    public SpotOwnerLookupAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InneractiveAdSpot spot = (InneractiveAdSpot) list.get(0);
        int i = InneractiveCallbacks.stateLow + 55;
        InneractiveCallbacks.stateHigh = i % 128;
        int i1 = i % 2;
        Object owner = InneractiveCallbacks.lookupSpotOwner(spot);
        // Unlike the first update, this one reads stateHigh, so the two chain: stateLow 9 gives
        // stateHigh 64, then stateLow 103.
        int i2 = InneractiveCallbacks.stateHigh + 39;
        InneractiveCallbacks.stateLow = i2 % 128;
        int i3 = i2 % 2;
        return owner;
    }
}
