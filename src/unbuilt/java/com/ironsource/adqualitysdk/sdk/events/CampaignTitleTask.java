/*
 * Returns a campaign's title string from the hub without branching. cursorA is stepped before the
 * read and cursorZ after it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignTitleTask implements ScriptFunction {
    public CampaignTitleTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx c = (CampaignEx) args.get(0);
        // With cursorZ 0, cursorA becomes 65, and after the read 65 + 59 = 124 goes to cursorZ.
        int t = CampaignTaskHub.cursorZ + 65;
        CampaignTaskHub.cursorA = t % 128;
        String title = CampaignTaskHub.campaignTitle(c);
        t = CampaignTaskHub.cursorA + 59;
        CampaignTaskHub.cursorZ = t % 128;
        return title;
    }
}
