/*
 * Action returning the app id of the g7.c_2 given as the first list element by calling dispatch
 * with -1053223663 and 1053223664. Their sum, 1, selects the app-id branch, and the time passed as
 * the third argument does not affect the choice.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class SessionFunction implements AdFunction.Action {
    @Override
    public final Object invoke2(List<Object> list, CallContext callContext) {
        return (String) AdFunctionProvider.dispatch(new Object[]{(g7.c_2) list.get(0)}, -1053223663, 1053223664,
                (int) System.currentTimeMillis());
    }

    /**
     * The provider argument is not kept.
     */
    public SessionFunction(AdFunctionProvider adFunctionProvider) {
    }
}
