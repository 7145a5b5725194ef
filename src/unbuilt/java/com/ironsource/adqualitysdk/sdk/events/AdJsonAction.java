/*
 * Returns the JSON form of the SAAd in the first list element, obtained through
 * SuperAwesomeCallbacks.getAdJson, while advancing that class's shared stateHigh and stateLow
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONObject;

import tv.superawesome.lib.samodelspace.saad.SAAd;

public final class AdJsonAction implements AdFunction.Action {
    public AdJsonAction(SuperAwesomeCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        SAAd ad = (SAAd) list.get(0);
        int i = SuperAwesomeCallbacks.stateHigh + 21;
        SuperAwesomeCallbacks.stateLow = i % 128;
        // The JSON is returned on this branch, taken when stateHigh + 21 is even; stateHigh 5
        // gives 26, so stateLow becomes 26 and the lookup runs.
        if ((i % 2 != 0 ? 73 : 16) == 16) {
            JSONObject object = SuperAwesomeCallbacks.getAdJson(ad);
            int i1 = SuperAwesomeCallbacks.stateHigh + 103;
            SuperAwesomeCallbacks.stateLow = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) == 1) {
                int i2 = 89 / 0;
            }
            return object;
        }
        SuperAwesomeCallbacks.getAdJson(ad);
        throw null;
    }
}
