/*
 * Fetches a campaign's hash string through the hub's dispatch, passing the campaign, two fixed
 * integers and the clock. Two parity checks on the shared cursors decide whether the hash is
 * returned or the call throws.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class CampaignHashTask implements ScriptFunction {
    public CampaignHashTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        // With cursorZ 0, m is 19 and odd, so the returning branch runs. An even m still
        // dispatches, but then throw null raises a NullPointerException.
        int m = CampaignTaskHub.cursorZ + 19;
        CampaignTaskHub.cursorA = m % 128;
        if (m % 2 != 0) {
            String hash = (String) CampaignTaskHub.dispatch(new Object[]{campaign}, -769958650, 769958653, (int) System.currentTimeMillis());
            // 19 and 125 are both odd, so this sum has the same parity as the first one unless
            // dispatch moved cursorZ. In that case the hash is returned.
            m = CampaignTaskHub.cursorZ + 125;
            CampaignTaskHub.cursorA = m % 128;
            if (m % 2 != 0) {
                return hash;
            } else {
                throw null;
            }
        } else {
            String one = (String) CampaignTaskHub.dispatch(new Object[]{campaign}, -769958650, 769958653, (int) System.currentTimeMillis());
            throw null;
        }
    }
}
