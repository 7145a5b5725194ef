/*
 * Reads a campaign's label string through the hub and returns it, stepping the shared cursors
 * before and after the read.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignLabelTask implements ScriptFunction {
    public CampaignLabelTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx c = (CampaignEx) args.get(0);
        // cursorZ 0 gives 27, which is odd, so marker is 69 and the label is returned. An odd
        // cursorZ gives an even sum and marker 63.
        int result = CampaignTaskHub.cursorZ + 27;
        CampaignTaskHub.cursorA = result % 128;
        int marker = result % 2 == 0 ? 63 : 69;

        String label = CampaignTaskHub.campaignLabel(c);
        if (marker != 69) {
            // fails with an ArithmeticException on an even cursor
            int failure = 34 / 0;
        }
        // Continuing, cursorA 27 plus 27 stores 54 in cursorZ.
        int c2 = CampaignTaskHub.cursorA + 27;
        CampaignTaskHub.cursorZ = c2 % 128;
        return label;
    }
}
