/*
 * Returns InneractiveCallbacks.getSpotDetails for the InneractiveAdSpot in the first list element;
 * it makes no counter updates.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.List;

public final class SpotDetailsAction implements AdFunction.Action {
    public SpotDetailsAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return InneractiveCallbacks.getSpotDetails((InneractiveAdSpot) list.get(0));
    }
}
