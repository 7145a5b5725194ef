/*
 * Hands a banner view and its listener to the campaign hub's dispatch in one array, and returns
 * null whatever dispatch yields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;

import java.util.List;

import com.ironsource.adqualitysdk.sdk.events.CampaignBridge.CampaignTaskHub;
import com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction;

public final class BannerViewTask implements ScriptFunction {
    public BannerViewTask(CampaignTaskHub ignore) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext context) {
        // The clock reading is cast from long to int, which keeps only its low 32 bits. A list
        // with fewer than two items fails at get.
        CampaignTaskHub.dispatch(new Object[]{
                (MBBannerView) args.get(0),
                (BannerAdListener) args.get(1)
        }, 6572117, -6572113, (int) System.currentTimeMillis());
        return null;
    }
}
