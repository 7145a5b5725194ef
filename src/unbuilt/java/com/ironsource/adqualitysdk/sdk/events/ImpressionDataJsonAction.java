/*
 * Returns the full JSONObject from ImpressionData.getAllData for the element at index 0. The
 * shared IronSourceCallbacks counters are threaded through a chain in which each reduced value
 * seeds the next sum.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.mediationsdk.impressionData.ImpressionData;

import java.util.List;

import org.json.JSONObject;

public final class ImpressionDataJsonAction implements AdFunction.Action {
    public ImpressionDataJsonAction(IronSourceCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int i = IronSourceCallbacks.stateHigh + 107;
        int i1 = IronSourceCallbacks.stateLow = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 121;
        IronSourceCallbacks.stateHigh = i3 % 128;
        int i4 = i3 % 2;
        JSONObject allData = data.getAllData();
        // The JSON is returned only when stateLow + 53 and stateLow + 95 are both odd. These agree
        // because 53 and 95 differ by an even amount, so any even stateLow works; for example, 0
        // gives 53 and 95, and allData comes back.
        int state = IronSourceCallbacks.stateLow;
        int i5 = state + 53;
        IronSourceCallbacks.stateHigh = i5 % 128;
        if ((i5 % 2 == 0 ? 1 : 0) != 1) {
            state += 95;
            IronSourceCallbacks.stateHigh = state % 128;
            if ((state % 2 == 0 ? 82 : 28) == 28) {
                return allData;
            }
            throw null;
        }
        throw null;
    }
}
