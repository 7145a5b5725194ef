/*
 * Registers the ImpressionDataListener from the first list element with
 * IronSource.addImpressionDataListener and returns null, stepping the shared IronSourceCallbacks
 * counters before and after the registration.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.List;

public final class AddImpressionListenerAction implements AdFunction.Action {
    public AddImpressionListenerAction(IronSourceCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionDataListener listener = (ImpressionDataListener) list.get(0);
        int i = IronSourceCallbacks.stateHigh + 117;
        int i1 = i % 128;
        IronSourceCallbacks.stateLow = i1;
        // Parity is fixed here, before registration, but checked only after it, so the listener is
        // registered on both paths; stateHigh 1 gives 118, an even sum that picks 79 and the null
        // return.
        int i2 = i % 2 != 0 ? 29 : 79;
        // Works from the reduced value just stored in stateLow: 118 + 69 = 187 gives stateHigh 59.
        i1 += 69;
        IronSourceCallbacks.stateHigh = i1 % 128;
        int i3 = i1 % 2;
        IronSource.addImpressionDataListener(listener);
        int i4 = IronSourceCallbacks.stateLow + 81;
        IronSourceCallbacks.stateHigh = i4 % 128;
        int i5 = i4 % 2;
        if (i2 == 79) {
            return null;
        }
        throw null;
    }
}
