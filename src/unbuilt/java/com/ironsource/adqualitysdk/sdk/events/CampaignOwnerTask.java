/*
 * Returns a campaign's owner value from the hub when cursorZ is even. An odd cursorZ still calls
 * the hub, then throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignOwnerTask implements ScriptFunction {
    public CampaignOwnerTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // cursorZ 0 gives 17, which is odd, so the owner is returned with cursorA set to 17.
        // cursorZ 1 gives 18, and throw null raises a NullPointerException.
        int branch = CampaignTaskHub.cursorZ + 17;
        CampaignTaskHub.cursorA = branch % 128;
        if (branch % 2 != 0) {
            return CampaignTaskHub.campaignOwner(campaign);
        } else {
            CampaignTaskHub.campaignOwner(campaign);
            throw null;
        }
    }
}
