// Stand-in for the AppLovin MAX rewarded ad (com.applovin.mediation.ads.MaxRewardedAd).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAdBase
{
    static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity)
    {
        super(adUnitId, MaxAdFormat.REWARDED, activity);
    }

    /** One live instance per ad unit; destroy() drops it so the next call makes a new one. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity)
    {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null)
        {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, ad);
        }
        ad.activity = activity;
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener)
    {
        this.listener = listener;
    }

    @Override
    void onClosing(MaxAd ad)
    {
        // The reward always comes from the static rewardLabel and rewardAmount test fields, not
        // from the ad unit's reward set up on the server.
        if (listener != null)
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward(rewardLabel, rewardAmount));
    }

    @Override
    public void destroy()
    {
        super.destroy();
        synchronized (MaxRewardedAd.class)
        {
            INSTANCES.remove(adUnitId, this);
        }
    }
}
