/*
 * Retrieves an SAInterface from SuperAwesomeCallbacks.getInterstitialCallback and returns it,
 * stepping the shared counters; it reads nothing from the list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import tv.superawesome.sdk.publisher.SAInterface;

public final class InterstitialCallbackAction implements AdFunction.Action {
    public InterstitialCallbackAction(SuperAwesomeCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = SuperAwesomeCallbacks.stateLow + 5;
        SuperAwesomeCallbacks.stateHigh = i % 128;
        // The listener comes back when stateLow + 5 is odd, i.e. stateLow even; stateLow 2 sets
        // stateHigh to 7, then stateLow to 62.
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            SAInterface listener = SuperAwesomeCallbacks.getInterstitialCallback();
            int i1 = SuperAwesomeCallbacks.stateHigh + 55;
            SuperAwesomeCallbacks.stateLow = i1 % 128;
            int i2 = i1 % 2;
            return listener;
        }
        SuperAwesomeCallbacks.getInterstitialCallback();
        throw null;
    }
}
