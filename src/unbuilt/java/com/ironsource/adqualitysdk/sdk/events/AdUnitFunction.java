/*
 * Action that takes a g7.a_2 as the first list element and returns its adUnit(), advancing the
 * shared call counters of AdFunctionProvider on the way.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/**
 * Holds no state of its own.
 */
public final class AdUnitFunction implements AdFunction.Action {
    @Override
    public final Object invoke2(List<Object> list, CallContext callContext) {
        // An empty list throws IndexOutOfBoundsException, and an element of another type throws
        // ClassCastException.
        g7.a_2 ad = (g7.a_2) list.get(0);
        int tock = AdFunctionProvider.callTock;
        int firstStep = tock + 13;
        AdFunctionProvider.callTick = firstStep % 128;
        int firstParity = firstStep % 2;
        int secondStep = tock + 35;
        AdFunctionProvider.callTick = secondStep % 128;
        int secondParity = secondStep % 2;
        int flag = 1;
        // Both steps start from the same tock, so tock fixes skipCheck: tock + 35 is odd, and
        // skipCheck is 1, exactly when tock is even.
        int skipCheck = secondParity == 0 ? 0 : 1;
        g7.a_2.b_2 adUnit = ad.adUnit();
        if (skipCheck == 0) {
            try {
                int unused = 16 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int thirdStep = AdFunctionProvider.callTick + 39;
        int thirdTock = thirdStep % 128;
        AdFunctionProvider.callTock = thirdTock;
        if ((thirdStep % 2 == 0 ? 0 : flag) != 0) {
            try {
                int unused = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        thirdTock += 25;
        AdFunctionProvider.callTick = thirdTock % 128;
        if ((thirdTock % 2 == 0 ? 58 : 98) == 58) {
            try {
                int unused = 20 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adUnit;
    }

    /**
     * The provider argument is not kept.
     */
    public AdUnitFunction(AdFunctionProvider adFunctionProvider) {
    }
}
