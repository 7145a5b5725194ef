/*
 * Exposes a fullscreen ad activity's container view as the action result. The activity arrives as
 * the first list element, InneractiveCallbacks.getActivityContainer resolves its ViewGroup, and
 * the shared InneractiveCallbacks counters are advanced around the call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewGroup;

import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;

import java.util.List;

public final class ActivityContainerAction implements AdFunction.Action {
    public ActivityContainerAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InneractiveFullscreenAdActivity activity = (InneractiveFullscreenAdActivity) list.get(0);
        int i = InneractiveCallbacks.stateLow + 73;
        InneractiveCallbacks.stateHigh = i % 128;
        int i1 = i % 2;
        ViewGroup group = InneractiveCallbacks.getActivityContainer(activity);
        // stateLow is read again unchanged, so this write replaces the earlier one; for example,
        // stateLow 10 leaves stateHigh at 73.
        int i2 = InneractiveCallbacks.stateLow + 63;
        InneractiveCallbacks.stateHigh = i2 % 128;
        int i3 = i2 % 2;
        return group;
    }
}
