/*
 * Gets a campaign's token string from the hub's dispatch and returns it without any branch.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignTokenTask implements ScriptFunction {
    public CampaignTokenTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // Both writes go to cursorZ from cursorA, so the second one replaces this one. For
        // example, cursorA 0 gives 51 and then 1.
        int step = CampaignTaskHub.cursorA + 51;
        CampaignTaskHub.cursorZ = step % 128;
        // The campaign is sent with two fixed integers and the clock cast to int. A non-String
        // result fails the cast.
        String token = (String) CampaignTaskHub.dispatch(new Object[]{campaign}, -632224237, 632224245, (int) System.currentTimeMillis());
        step = CampaignTaskHub.cursorA + 1;
        CampaignTaskHub.cursorZ = step % 128;
        return token;
    }
}
