/*
 * Hands a campaign to the hub's relayCampaign and returns its result when cursorA is odd.
 * Otherwise the relay still happens and the call throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignRelayTask implements ScriptFunction {
    public CampaignRelayTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // cursorA 1 gives 98, which is even, so the relay result is returned. cursorA 0 gives 97,
        // and after relaying, throw null raises a NullPointerException.
        int hubType = CampaignTaskHub.cursorA + 97;
        CampaignTaskHub.cursorZ = hubType % 128;
        boolean odd = hubType % 2 != 0;
        if (!odd) {
            return CampaignTaskHub.relayCampaign(campaign);
        } else {
            CampaignTaskHub.relayCampaign(campaign);
            throw null;
        }
    }
}
