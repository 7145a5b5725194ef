/*
 * Script function that ignores its arguments and returns the string from PlacementBridge.dispatch
 * under selectors that sum to 426764305 + -426764304 = 1, the decoded constant-string case.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class ConstantFn implements ScriptBridge.ScriptFunction {

    public ConstantFn(PlacementBridge placementBridge) {
    }

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        return (String) PlacementBridge.dispatch(new Object[0], 426764305, -426764304, (int) System.currentTimeMillis());
    }
}
