/*
 * Returns the hub's rewardInfo result for a RewardInfo when cursorZ is even, and throws after the
 * same call otherwise.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.out.RewardInfo;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class RewardInfoTask implements ScriptFunction {
    public RewardInfoTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        RewardInfo r = (RewardInfo) args.get(0);
        // cursorZ 0 gives 17, which is odd, so the value is returned with cursorA at 17. cursorZ 1
        // gives 18 and a NullPointerException.
        int branch = CampaignTaskHub.cursorZ + 17;
        CampaignTaskHub.cursorA = branch % 128;
        if (branch % 2 != 0) {
            return CampaignTaskHub.rewardInfo(r);
        } else {
            CampaignTaskHub.rewardInfo(r);
            throw null;
        }
    }
}
