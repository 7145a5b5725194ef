/*
 * Returns a campaign's name string from the hub. There is no branch, so the name comes back unless
 * the hub call throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignNameTask implements ScriptFunction {
    public CampaignNameTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // Both writes go to cursorZ and read cursorA, so only the second one survives. If
        // campaignName leaves cursorA alone, cursorA 0 leaves cursorZ at 47.
        int a = CampaignTaskHub.cursorA + 99;
        CampaignTaskHub.cursorZ = a % 128;
        String name = CampaignTaskHub.campaignName(campaign);
        a = CampaignTaskHub.cursorA + 47;
        CampaignTaskHub.cursorZ = a % 128;
        return name;
    }
}
