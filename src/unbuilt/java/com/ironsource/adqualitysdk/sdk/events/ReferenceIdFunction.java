/*
 * Action returning the reference id of the g7.h_2 given as the first list element, through
 * AdFunctionProvider.referenceIdOf, on the path where callTick + 43 is even.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class ReferenceIdFunction implements AdFunction.Action {
    @Override
    public final Object invoke2(List<Object> list, CallContext callContext) {
        g7.h_2 ad = (g7.h_2) list.get(0);
        int tick = AdFunctionProvider.callTick + 43;
        AdFunctionProvider.callTock = tick % 128;
        int parity = tick % 2;
        int flag = 1;
        if ((parity != 0 ? 1 : 0) == 0) {
            String referenceId = AdFunctionProvider.referenceIdOf(ad);
            // callTock now holds the even tick reduced modulo 128, so next = callTock + 47 is odd
            // and the guarded block is skipped.
            int next = AdFunctionProvider.callTock + 47;
            AdFunctionProvider.callTick = next % 128;
            if ((next % 2 != 0 ? 0 : flag) != 0) {
                try {
                    int unused = 12 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return referenceId;
        }
        AdFunctionProvider.referenceIdOf(ad);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The provider argument is not kept.
     */
    public ReferenceIdFunction(AdFunctionProvider adFunctionProvider) {
    }
}
