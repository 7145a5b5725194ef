/*
 * Action returning getCampaign() of the g7.a_2.b_2 given as the first list element, on the path
 * where callTock + 15 is odd.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class CampaignFunction implements AdFunction.Action {
    @Override
    public final Object invoke2(List<Object> list, CallContext callContext) {
        int falseFlag = 0;
        g7.a_2.b_2 adUnit = (g7.a_2.b_2) list.get(0);
        int firstStep = AdFunctionProvider.callTock + 79;
        AdFunctionProvider.callTick = firstStep % 128;
        // marker records the parity of callTock + 79. Since 79 and 15 differ by 64, marker is 84
        // exactly when secondStep is odd, so the marker check always passes whenever the campaign
        // is read.
        int marker = firstStep % 2 == 0 ? 67 : 84;
        int secondStep = AdFunctionProvider.callTock + 15;
        AdFunctionProvider.callTick = secondStep % 128;
        if ((secondStep % 2 == 0 ? 1 : 0) != 1) {
            String campaign = adUnit.getCampaign();
            if (marker != 84) {
                try {
                    int unused = 63 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // callTick holds secondStep % 128, which is odd here, so thirdStep = callTick + 45 is
            // even and the campaign is returned.
            int thirdStep = AdFunctionProvider.callTick + 45;
            AdFunctionProvider.callTock = thirdStep % 128;
            if ((thirdStep % 2 != 0 ? 1 : falseFlag) != 1) {
                return campaign;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        adUnit.getCampaign();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The provider argument is not kept.
     */
    public CampaignFunction(AdFunctionProvider adFunctionProvider) {
    }
}
