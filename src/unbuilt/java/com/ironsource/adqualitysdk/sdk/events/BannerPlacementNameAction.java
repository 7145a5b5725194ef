/*
 * Reads the placement name from the IronSourceBannerLayout in the first list element and returns
 * it as the action result, stepping the shared IronSourceCallbacks counters in two chained pairs
 * around the getter.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.List;

public final class BannerPlacementNameAction implements AdFunction.Action {
    public BannerPlacementNameAction(IronSourceCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        IronSourceBannerLayout layout = (IronSourceBannerLayout) list.get(0);
        int i = IronSourceCallbacks.stateHigh + 83;
        // The reduced sum is stored in stateLow and reused at once for stateHigh: stateHigh 10
        // gives 93, then 93 + 7 = 100.
        int i1 = IronSourceCallbacks.stateLow = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 7;
        IronSourceCallbacks.stateHigh = i3 % 128;
        int i4 = i3 % 2;
        String placementName = layout.getPlacementName();
        int i5 = IronSourceCallbacks.stateHigh + 45;
        int i6 = IronSourceCallbacks.stateLow = i5 % 128;
        int i7 = i5 % 2;
        int i8 = i6 + 101;
        IronSourceCallbacks.stateHigh = i8 % 128;
        int i9 = i8 % 2;
        return placementName;
    }
}
