/*
 * Returns a campaign's status string from the hub, checking the parity of the shared cursors twice
 * before returning.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignStatusTask implements ScriptFunction {
    public CampaignStatusTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // An odd cursorZ gives an even sum, so the status is read and then throw null raises a
        // NullPointerException.
        int marker = CampaignTaskHub.cursorZ + 69;
        CampaignTaskHub.cursorA = marker % 128;
        if (marker % 2 != 0) {
            String status = CampaignTaskHub.campaignStatus(campaign);
            // cursorA holds cursorZ + 69 here, so this sum shares cursorZ's parity. For example,
            // cursorZ 0 gives 69 and then 156, stored as 28, which is even, so the status is
            // returned.
            marker = CampaignTaskHub.cursorA + 87;
            CampaignTaskHub.cursorZ = marker % 128;
            if (marker % 2 == 0) {
                return status;
            } else {
                throw null;
            }
        } else {
            CampaignTaskHub.campaignStatus(campaign);
            throw null;
        }
    }
}
