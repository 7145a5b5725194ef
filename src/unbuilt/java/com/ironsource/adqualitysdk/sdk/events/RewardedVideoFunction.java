/*
 * Action reporting isRewardedVideo() of the g7.h_2 given as the first list element, returned as a
 * boxed Boolean.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class RewardedVideoFunction implements AdFunction.Action {
    @Override
    public final Object invoke2(List<Object> list, CallContext callContext) {
        int falseFlag = 0;
        g7.h_2 ad = (g7.h_2) list.get(0);
        int tick = AdFunctionProvider.callTick;
        int firstStep = tick + 53;
        AdFunctionProvider.callTock = firstStep % 128;
        int firstParity = firstStep % 2;
        int secondStep = tick + 85;
        AdFunctionProvider.callTock = secondStep % 128;
        int secondParity = secondStep % 2;
        boolean rewardedVideo = ad.isRewardedVideo();
        // tock is (callTick + 85) % 128, and the value is returned when tock + 19 is odd. Starting
        // from callTick 1, tock is 86 and 86 + 19 = 105, which is odd.
        int tock = AdFunctionProvider.callTock;
        int thirdStep = tock + 19;
        AdFunctionProvider.callTick = thirdStep % 128;
        if ((thirdStep % 2 == 0 ? 1 : falseFlag) != 1) {
            tock += 29;
            AdFunctionProvider.callTick = tock % 128;
            int parity = tock % 2;
            return rewardedVideo;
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
    public RewardedVideoFunction(AdFunctionProvider adFunctionProvider) {
    }
}
