/*
 * Action returning the URL of the g7.a_2.c_2 given as the first list element, through
 * AdFunctionProvider.urlOf, on the path where callTick + 3 is even.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class UrlFunction implements AdFunction.Action {
    @Override
    public final Object invoke2(List<Object> list, CallContext callContext) {
        g7.a_2.c_2 request = (g7.a_2.c_2) list.get(0);
        int tick = AdFunctionProvider.callTick + 3;
        AdFunctionProvider.callTock = tick % 128;
        if ((tick % 2 != 0 ? 5 : 67) != 5) {
            // urlOf returns when callTick + 19 is even. callTick has not changed since tick was
            // computed here, and 3 and 19 are both odd, so that sum is even too.
            String url = AdFunctionProvider.urlOf(request);
            int next = AdFunctionProvider.callTick + 77;
            AdFunctionProvider.callTock = next % 128;
            int parity = next % 2;
            return url;
        }
        AdFunctionProvider.urlOf(request);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The provider argument is not kept.
     */
    public UrlFunction(AdFunctionProvider adFunctionProvider) {
    }
}
