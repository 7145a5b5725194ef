/*
 * Returns the placement name of the Placement in the first list element, or null when that element
 * is null. IronSourceCallbacks' shared counters are stepped along both the lookup path and the
 * null path.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.mediationsdk.model.BasePlacement;
import com.ironsource.mediationsdk.model.Placement;

import java.util.List;

public final class PlacementNameAction implements AdFunction.Action {
    public PlacementNameAction(IronSourceCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The element is cast to Placement but held as BasePlacement, so any other BasePlacement
        // subtype fails the cast; a null element passes it.
        BasePlacement placement = (Placement) list.get(0);
        int i = IronSourceCallbacks.stateLow + 57;
        int i1 = i % 128;
        IronSourceCallbacks.stateHigh = i1;
        int i2 = i % 2 == 0 ? 51 : 90;
        String str = null;
        // A non-null placement takes the else branch. A null one leaves str null and only advances
        // stateLow: stateLow 0 sets stateHigh to 57, then 57 + 121 = 178 gives stateLow 50.
        if ((placement != null ? 15 : 46) != 15) {
            i1 += 121;
            IronSourceCallbacks.stateLow = i1 % 128;
            int i3 = i1 % 2;
        } else {
            int i3 = IronSourceCallbacks.stateLow + 41;
            IronSourceCallbacks.stateHigh = i3 % 128;
            if ((i3 % 2 == 0 ? 93 : 80) == 93) {
                placement.getPlacementName();
                throw null;
            }
            // The name is read here when stateLow + 41 is odd, that is, for an even stateLow.
            str = placement.getPlacementName();
        }
        if (i2 == 51) {
            int i3 = 44 / 0;
        }
        int i3 = IronSourceCallbacks.stateLow + 57;
        IronSourceCallbacks.stateHigh = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            int i4 = 63 / 0;
        }
        return str;
    }
}
