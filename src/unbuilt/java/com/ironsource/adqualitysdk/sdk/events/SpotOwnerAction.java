/*
 * Passes the InneractiveAdViewUnitController from the first list element to
 * InneractiveCallbacks.dispatch with fixed codes and the current time as int, and casts the result
 * to InneractiveAdSpot; any other result type fails that cast.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;

import java.util.List;

public final class SpotOwnerAction implements AdFunction.Action {
    public SpotOwnerAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return (InneractiveAdSpot) InneractiveCallbacks.dispatch(new Object[]{(InneractiveAdViewUnitController) list.get(0)}, 308860697, -308860696, (int) System.currentTimeMillis());
    }
}
