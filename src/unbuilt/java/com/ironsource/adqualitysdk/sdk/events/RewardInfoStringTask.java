/*
 * Returns a string for a RewardInfo from the hub when cursorA is odd. On the other parity it still
 * calls the hub, then throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.out.RewardInfo;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class RewardInfoStringTask implements ScriptFunction {
    public RewardInfoStringTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        RewardInfo reward = (RewardInfo) args.get(0);
        // cursorA 1 gives 40, which is even, so the text is returned and cursorA becomes 40 + 91 =
        // 131, stored as 3. cursorA 0 gives 39, which leads to throw null.
        int next = CampaignTaskHub.cursorA + 39;
        CampaignTaskHub.cursorZ = next % 128;
        boolean even = next % 2 == 0;
        if (even) {
            String text = CampaignTaskHub.rewardInfoString(reward);
            next = CampaignTaskHub.cursorZ + 91;
            CampaignTaskHub.cursorA = next % 128;
            return text;
        } else {
            CampaignTaskHub.rewardInfoString(reward);
            throw null;
        }
    }
}
