/*
 * Fetches a String key for the InneractiveAdRequest in the first list element through
 * InneractiveCallbacks.getRequestKey and returns it, advancing stateLow from stateHigh once
 * beforehand.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;

import java.util.List;

public final class RequestKeyAction implements AdFunction.Action {
    public RequestKeyAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InneractiveAdRequest request = (InneractiveAdRequest) list.get(0);
        int i = InneractiveCallbacks.stateHigh + 65;
        InneractiveCallbacks.stateLow = i % 128;
        // The key is returned when stateHigh + 65 is even, i.e. stateHigh odd; stateHigh 1 gives
        // 66, and stateLow becomes 66.
        int i1 = i % 2 != 0 ? 0 : 1;
        String key = InneractiveCallbacks.getRequestKey(request);
        if (i1 != 1) {
            int i2 = 77 / 0;
        }
        return key;
    }
}
