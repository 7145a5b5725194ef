/*
 * Returns InneractiveCallbacks.getSpotContent for the InneractiveAdSpot in the first list element;
 * it makes no counter updates.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.List;

public final class SpotContentAction implements AdFunction.Action {
    public SpotContentAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return InneractiveCallbacks.getSpotContent((InneractiveAdSpot) list.get(0));
    }
}
