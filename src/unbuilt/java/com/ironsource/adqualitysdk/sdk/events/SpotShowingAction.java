/*
 * Reports whether the InneractiveAdSpot in the first list element is showing, via
 * InneractiveCallbacks.isSpotShowing, and returns the boxed boolean; the shared counters choose
 * the path.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.List;

public final class SpotShowingAction implements AdFunction.Action {
    public SpotShowingAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InneractiveAdSpot spot = (InneractiveAdSpot) list.get(0);
        int i = InneractiveCallbacks.stateLow + 79;
        InneractiveCallbacks.stateHigh = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        // The result is returned when stateLow + 79 is odd and then stateLow + 15 is odd too.
        // stateLow is not rewritten in between, so any even stateLow satisfies both; 0 gives 79
        // and 15.
        if ((i1 == 0 ? 1 : 0) == 0) {
            boolean showing = InneractiveCallbacks.isSpotShowing(spot);
            int i3 = InneractiveCallbacks.stateLow + 15;
            InneractiveCallbacks.stateHigh = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                int i4 = 54 / 0;
            }
            return showing;
        }
        InneractiveCallbacks.isSpotShowing(spot);
        throw null;
    }
}
