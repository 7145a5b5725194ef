/*
 * Reads a campaign's code string through the hub and returns it. The hub's shared cursors, cursorZ
 * and cursorA, are advanced before and after the read, and each is stored modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignCodeTask implements ScriptFunction {
    public CampaignCodeTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // With cursorZ 0, seqA is 65, so cursorA becomes 65 and the odd sum picks marker 24, which
        // lets the code through. An even sum picks 59.
        int seqA = CampaignTaskHub.cursorZ + 65;
        CampaignTaskHub.cursorA = seqA % 128;
        int marker = seqA % 2 == 0 ? 59 : 24;

        String code = CampaignTaskHub.campaignCode(campaign);
        if (marker != 24) {
            // fails with an ArithmeticException on an even cursor
            int failure = 9 / 0;
        }
        // Continuing that example, 65 + 69 = 134 is stored in cursorZ as 6.
        int seqB = CampaignTaskHub.cursorA + 69;
        CampaignTaskHub.cursorZ = seqB % 128;
        return code;
    }
}
