/*
 * Returns a RewardInfo's text string from the hub without branching, writing cursorZ from cursorA
 * before and after the read.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.out.RewardInfo;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class RewardTextTask implements ScriptFunction {
    public RewardTextTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        RewardInfo reward = (RewardInfo) args.get(0);
        // The second write replaces this one. For example, cursorA 0 gives 5 and then 117,
        // provided rewardText leaves cursorA unchanged.
        int h = CampaignTaskHub.cursorA + 5;
        CampaignTaskHub.cursorZ = h % 128;
        String text = CampaignTaskHub.rewardText(reward);
        h = CampaignTaskHub.cursorA + 117;
        CampaignTaskHub.cursorZ = h % 128;
        return text;
    }
}
