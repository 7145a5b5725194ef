/*
 * Returns a campaign's path string from the hub. Two parity checks on the shared cursors gate the
 * return.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignPathTask implements ScriptFunction {
    public CampaignPathTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // An odd cursorZ makes this sum even, so the path is read and then throw null raises a
        // NullPointerException.
        int hubBranch = CampaignTaskHub.cursorZ + 95;
        CampaignTaskHub.cursorA = hubBranch % 128;
        if (hubBranch % 2 != 0) {
            String direct = CampaignTaskHub.campaignPath(campaign);
            // cursorA now holds cursorZ + 95, so this sum matches cursorZ's parity. For example,
            // cursorZ 0 gives 95 and then 164, stored as 36, which is even, so the path is
            // returned.
            int next = CampaignTaskHub.cursorA + 69;
            CampaignTaskHub.cursorZ = next % 128;
            if (next % 2 != 0) {
                // fails with an ArithmeticException on an odd cursor
                int failure = 53 / 0;
            }
            return direct;
        } else {
            CampaignTaskHub.campaignPath(campaign);
            throw null;
        }
    }
}
