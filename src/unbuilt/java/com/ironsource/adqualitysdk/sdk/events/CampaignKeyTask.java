/*
 * Returns a campaign's key string from the hub when the shared cursors fall on the required
 * parities. Otherwise the key is still read and the call throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignKeyTask implements ScriptFunction {
    public CampaignKeyTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx c = (CampaignEx) args.get(0);
        // cursorZ 0 gives r = 1, which is odd, so the key is read and kept. An odd cursorZ reads
        // the key and then throw null raises a NullPointerException.
        int r = CampaignTaskHub.cursorZ + 1;
        CampaignTaskHub.cursorA = r % 128;
        if (r % 2 != 0) {
            String k = CampaignTaskHub.campaignKey(c);
            // cursorA now holds cursorZ + 1, so this sum has the parity of cursorZ + 38. For
            // example, cursorZ 0 gives 38, which is even, and the key is returned.
            r = CampaignTaskHub.cursorA + 37;
            CampaignTaskHub.cursorZ = r % 128;
            if (r % 2 == 0) {
                return k;
            } else {
                throw null;
            }
        } else {
            CampaignTaskHub.campaignKey(c);
            throw null;
        }
    }
}
