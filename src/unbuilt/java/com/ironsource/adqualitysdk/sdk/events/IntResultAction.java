/*
 * Produces an int from InneractiveCallbacks.dispatch, which is called with an empty argument
 * array, fixed codes and the current time in milliseconds cast to int. The int is returned boxed
 * as an Integer.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class IntResultAction implements AdFunction.Action {
    public IntResultAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        int i = InneractiveCallbacks.stateHigh + 43;
        InneractiveCallbacks.stateLow = i % 128;
        // The dispatch result is returned on this branch, taken when stateHigh + 43 is even, i.e.
        // stateHigh odd; stateHigh 1 gives 44. The cast assumes dispatch yields an Integer for
        // these codes.
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            int intValue = ((Integer) InneractiveCallbacks.dispatch(new Object[0], 1905756841, -1905756841, (int) System.currentTimeMillis())).intValue();
            int i1 = InneractiveCallbacks.stateLow + 43;
            InneractiveCallbacks.stateHigh = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) == 1) {
                int i2 = 87 / 0;
            }
            // Autoboxing turns intValue back into an Integer because invoke returns Object.
            return intValue;
        }
        ((Integer) InneractiveCallbacks.dispatch(new Object[0], 1905756841, -1905756841, (int) System.currentTimeMillis())).intValue();
        throw null;
    }
}
