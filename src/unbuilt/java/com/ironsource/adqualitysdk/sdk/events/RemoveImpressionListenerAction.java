/*
 * Passes the ImpressionDataListener from the first list element to IronSourceCallbacks.dispatch
 * with fixed codes and the current time, and returns null. dispatch runs on either parity of the
 * shared counter.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.List;

public final class RemoveImpressionListenerAction implements AdFunction.Action {
    public RemoveImpressionListenerAction(IronSourceCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // i stays 0 and serves as the odd-parity value in the second check.
        int i = 0;
        ImpressionDataListener listener = (ImpressionDataListener) list.get(0);
        int i1 = IronSourceCallbacks.stateLow + 109;
        IronSourceCallbacks.stateHigh = i1 % 128;
        // The null return needs stateLow + 109 to be odd and then stateLow + 1 to be odd. stateLow
        // is not rewritten between the two checks, so both hold for any even stateLow; 0 gives 109
        // and 1.
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            IronSourceCallbacks.dispatch(new Object[]{listener}, 1840709235, -1840709234, (int) System.currentTimeMillis());
            int i2 = IronSourceCallbacks.stateLow + 1;
            IronSourceCallbacks.stateHigh = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : i) != 1) {
                return null;
            }
            throw null;
        }
        IronSourceCallbacks.dispatch(new Object[]{listener}, 1840709235, -1840709234, (int) System.currentTimeMillis());
        throw null;
    }
}
