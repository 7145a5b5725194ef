/*
 * Lets scripts look up a campaign key: the first argument is cast to CampaignEx, its key comes
 * from KeyBuilder.buildKey, and KeyBuilder's shared static counterState is rewritten before and
 * after.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

/**
 * Script function that resolves the key of the {@link CampaignEx} passed as first argument.
 */
public final class CampaignKeyResolver implements ScriptBridge.ScriptFunction {
    /**
     * The builder argument is not stored; invoke2 uses KeyBuilder's static members.
     */
    public CampaignKeyResolver(CampaignDataHelper.KeyBuilder keyBuilder) {
    }

    @Override
    public final Object invoke2(List<Object> args, CallContext callContext) {
        // An empty list throws IndexOutOfBoundsException, and a non-CampaignEx throws
        // ClassCastException.
        CampaignEx campaign = (CampaignEx) args.get(0);
        int next = CampaignDataHelper.KeyBuilder.counterSeed + 69;
        CampaignDataHelper.KeyBuilder.counterState = next % 128;
        int parity = next % 2;
        String key = CampaignDataHelper.KeyBuilder.buildKey(campaign);
        int after = CampaignDataHelper.KeyBuilder.counterSeed + 41;
        CampaignDataHelper.KeyBuilder.counterState = after % 128;
        int afterParity = after % 2;
        return key;
    }
}
