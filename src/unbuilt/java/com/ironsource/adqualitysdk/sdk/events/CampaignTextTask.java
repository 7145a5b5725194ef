/*
 * Returns a campaign's text string from the hub when cursorA is odd. Otherwise the text is read
 * and the call throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignTextTask implements ScriptFunction {
    public CampaignTextTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx c = (CampaignEx) args.get(0);
        // cursorA 1 gives 12, which is even, so the text branch runs. cursorA 0 gives 11, and
        // throw null follows the read.
        int h = CampaignTaskHub.cursorA + 11;
        CampaignTaskHub.cursorZ = h % 128;
        if (h % 2 == 0) {
            String text = CampaignTaskHub.campaignText(c);
            // cursorZ holds cursorA + 11, so this sum shares cursorA's parity. For example, 12 +
            // 43 = 55, which is odd, is stored in cursorA and the text is returned.
            h = CampaignTaskHub.cursorZ + 43;
            CampaignTaskHub.cursorA = h % 128;
            if (h % 2 != 0) {
                return text;
            } else {
                throw null;
            }
        } else {
            CampaignTaskHub.campaignText(c);
            throw null;
        }
    }
}
