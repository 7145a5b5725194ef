/*
 * Returns a campaign's integer index from the hub, boxed as an Integer, and advances the shared
 * cursors before and after the lookup.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignIndexTask implements ScriptFunction {
    public CampaignIndexTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx c = (CampaignEx) args.get(0);
        // cursorA 1 gives a = 92, which is even, so marker is 1 and the index is returned. cursorA
        // 0 gives 91 and marker 0.
        int a = CampaignTaskHub.cursorA + 91;
        CampaignTaskHub.cursorZ = a % 128;
        int marker = a % 2 != 0 ? 0 : 1;
        int n = CampaignTaskHub.campaignIndex(c);
        if (marker == 0) {
            // fails with an ArithmeticException on an odd cursor
            int failure = 99 / 0;
        }
        // Continuing, cursorZ 92 plus 107 is 199, which is stored in cursorA as 71.
        int b = CampaignTaskHub.cursorZ + 107;
        CampaignTaskHub.cursorA = b % 128;
        return n;
    }
}
