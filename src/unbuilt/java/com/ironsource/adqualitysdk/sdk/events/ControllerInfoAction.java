/*
 * Fetches an info object for the InneractiveUnitController in the first list element through
 * InneractiveCallbacks.getControllerInfo and returns it unchanged, updating stateHigh from
 * stateLow before and after the call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.List;

public final class ControllerInfoAction implements AdFunction.Action {
    public ControllerInfoAction(InneractiveCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        InneractiveUnitController controller = (InneractiveUnitController) list.get(0);
        int i = InneractiveCallbacks.stateLow + 41;
        InneractiveCallbacks.stateHigh = i % 128;
        // The flag is computed before the lookup but acted on only after it, so getControllerInfo
        // runs on either parity.
        int i1 = i % 2 == 0 ? 1 : 0;
        Object info = InneractiveCallbacks.getControllerInfo(controller);
        if (i1 == 1) {
            int i2 = 80 / 0;
        }
        int i2 = InneractiveCallbacks.stateLow + 27;
        InneractiveCallbacks.stateHigh = i2 % 128;
        int i3 = i2 % 2;
        return info;
    }
}
