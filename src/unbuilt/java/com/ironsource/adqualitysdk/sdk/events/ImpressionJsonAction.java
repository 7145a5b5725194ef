/*
 * Turns the Inneractive ImpressionData in the first list element into a JSON String through
 * InneractiveCallbacks.getImpressionJson and returns that String.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.ImpressionData;

import java.util.List;

public final class ImpressionJsonAction implements AdFunction.Action {
    public ImpressionJsonAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        ImpressionData data = (ImpressionData) list.get(0);
        int i = InneractiveCallbacks.stateHigh + 21;
        InneractiveCallbacks.stateLow = i % 128;
        int i1 = i % 2;
        String json = InneractiveCallbacks.getImpressionJson(data);
        int i2 = InneractiveCallbacks.stateLow + 109;
        InneractiveCallbacks.stateHigh = i2 % 128;
        // The String is returned when stateLow + 109 is odd, which needs an even stateLow;
        // stateHigh 11 gives stateLow 32, then 141.
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return json;
        }
        throw null;
    }
}
