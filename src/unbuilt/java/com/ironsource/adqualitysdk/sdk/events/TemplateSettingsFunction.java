/*
 * Action returning getTemplateSettings() of the g7.a_2.b_2 given as the first list element, as a
 * g7.a_2.f_2.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class TemplateSettingsFunction implements AdFunction.Action {
    @Override
    public final Object invoke2(List<Object> list, CallContext callContext) {
        g7.a_2.b_2 adUnit = (g7.a_2.b_2) list.get(0);
        int firstStep = AdFunctionProvider.callTick + 103;
        AdFunctionProvider.callTock = firstStep % 128;
        // callTick is not reassigned before thirdStep, and 103, 101 and 45 are all odd. So all
        // three step sums share one parity.
        int marker = firstStep % 2 != 0 ? 34 : 98;
        int secondStep = AdFunctionProvider.callTick + 101;
        AdFunctionProvider.callTock = secondStep % 128;
        int secondParity = secondStep % 2;
        g7.a_2.f_2 templateSettings = adUnit.getTemplateSettings();
        int thirdStep = AdFunctionProvider.callTick + 45;
        int thirdTock = thirdStep % 128;
        AdFunctionProvider.callTock = thirdTock;
        // The return path needs an even thirdStep, which makes firstStep even and marker 98, so
        // the inner check is always skipped there.
        if ((thirdStep % 2 != 0 ? 1 : 0) == 0) {
            if (marker != 98) {
                try {
                    int unused = 18 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            thirdTock += 7;
            AdFunctionProvider.callTick = thirdTock % 128;
            int parity = thirdTock % 2;
            return templateSettings;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The provider argument is not kept.
     */
    public TemplateSettingsFunction(AdFunctionProvider adFunctionProvider) {
    }
}
