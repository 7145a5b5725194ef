/*
 * Returns a campaign's URL string from the hub with no condition. cursorZ is advanced before the
 * read and cursorA after it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignUrlTask implements ScriptFunction {
    public CampaignUrlTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx c = (CampaignEx) args.get(0);
        // cursorA 0 gives cursorZ 49, and after the read 49 + 75 = 124 goes to cursorA.
        int h = CampaignTaskHub.cursorA + 49;
        CampaignTaskHub.cursorZ = h % 128;
        String url = CampaignTaskHub.campaignUrl(c);
        int c2 = CampaignTaskHub.cursorZ + 75;
        CampaignTaskHub.cursorA = c2 % 128;
        return url;
    }
}
