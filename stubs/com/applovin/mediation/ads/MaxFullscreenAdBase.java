// Stand-in support for the AppLovin MAX full-screen ads (MaxRewardedAd, MaxInterstitialAd): shared behaviour and test controls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MaxFullscreenAdBase
{
    /* Test controls; AppLovinSdk.reset() restores these defaults. */
    /** Outcome of each following loadAd: onAdLoaded when true, onAdLoadFailed when false. */
    public static boolean loadSucceeds = true;
    /** loadAd never calls back; a test may later call finishLoad(boolean). */
    public static boolean loadHangs = false;
    /** showAd fires onAdDisplayFailed instead of showing. */
    public static boolean showFails = false;
    /** showAd closes the ad by itself; when false the ad stays open until close(). */
    public static boolean autoClose = true;
    public static int loadErrorCode = 204;
    public static String loadErrorMessage = "No fill";
    public static String networkName = "AppLovin";
    public static String creativeId = "test_creative";
    /** Revenue in USD reported by every MaxAd. */
    public static double revenue = 0.0;
    public static String rewardLabel = "";
    public static int rewardAmount = 0;
    /* Records. */
    public static int totalLoadCount = 0;
    /** Every ad object created, oldest first. */
    public static final List<MaxFullscreenAdBase> created = new ArrayList<>();

    final String adUnitId;
    final MaxAdFormat format;
    Activity activity;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final Map<String, String> extraParameters = new HashMap<>();
    private boolean ready, destroyed, showing;
    private int loadCount, showCount;
    private String lastPlacement;
    private MaxAd shownAd;

    MaxFullscreenAdBase(String adUnitId, MaxAdFormat format, Activity activity)
    {
        this.adUnitId = adUnitId;
        this.format = format;
        this.activity = activity;
        created.add(this);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void setExtraParameter(String key, String value) { extraParameters.put(key, value); }

    public boolean isReady() { return ready && !destroyed; }

    /** The result is posted to the main looper. */
    public void loadAd()
    {
        loadCount++;
        totalLoadCount++;
        if (destroyed || loadHangs)
            return;
        final boolean success = loadSucceeds;
        new Handler(Looper.getMainLooper()).post(() -> finishLoad(success));
    }

    /** Test hook: delivers a load result now (e.g. for a hung load). */
    public void finishLoad(boolean success)
    {
        if (destroyed)
            return;
        ready = success;
        MaxAdListener l = listener;
        if (l == null)
            return;
        if (success)
            l.onAdLoaded(makeAd(null));
        else
            l.onAdLoadFailed(adUnitId, new MaxError(loadErrorCode, loadErrorMessage));
    }

    /** The callbacks are posted to the main looper: onAdDisplayed, onAdRevenuePaid, then close() if autoClose. */
    public void showAd(String placement, Activity activity)
    {
        showCount++;
        lastPlacement = placement;
        final boolean canShow = isReady() && !showFails;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (destroyed)
                return;
            MaxAd ad = makeAd(placement);
            if (!canShow)
            {
                if (listener != null)
                    listener.onAdDisplayFailed(ad, new MaxError(-1, "Ad not ready to be shown"));
                return;
            }
            showing = true;
            shownAd = ad;
            if (listener != null)
                listener.onAdDisplayed(ad);
            if (revenueListener != null)
                revenueListener.onAdRevenuePaid(ad);
            if (autoClose)
                close();
        });
    }

    /** Test hook: the user closes the showing ad (rewarded ads reward first), then onAdHidden. */
    public void close()
    {
        if (!showing || destroyed)
            return;
        showing = false;
        onClosing(shownAd);
        if (listener != null)
            listener.onAdHidden(shownAd);
    }

    void onClosing(MaxAd ad) {}

    public void destroy()
    {
        destroyed = true;
        ready = false;
        showing = false;
    }

    MaxAd makeAd(String placement)
    {
        return new MaxAd(format, adUnitId, networkName, creativeId, revenue, placement);
    }

    /* Test accessors. */
    public int getLoadCount() { return loadCount; }

    public int getShowCount() { return showCount; }

    public String getLastPlacement() { return lastPlacement; }

    public boolean isShowing() { return showing; }

    public boolean isDestroyed() { return destroyed; }

    public String getAdUnitId() { return adUnitId; }

    public Activity getActivity() { return activity; }

    public MaxAdListener getListener() { return listener; }

    public MaxAdRevenueListener getRevenueListener() { return revenueListener; }

    public String getExtraParameter(String key) { return extraParameters.get(key); }

    /** Test accessor: the newest created ad of the given type, or null. */
    public static <T extends MaxFullscreenAdBase> T last(Class<T> type)
    {
        for (int i = created.size() - 1; i >= 0; i--)
            if (type.isInstance(created.get(i)))
                return type.cast(created.get(i));
        return null;
    }

    /** Restores the test controls and forgets all ads; called by AppLovinSdk.reset(). */
    public static void resetAll()
    {
        loadSucceeds = true;
        loadHangs = false;
        showFails = false;
        autoClose = true;
        loadErrorCode = 204;
        loadErrorMessage = "No fill";
        networkName = "AppLovin";
        creativeId = "test_creative";
        revenue = 0.0;
        rewardLabel = "";
        rewardAmount = 0;
        totalLoadCount = 0;
        created.clear();
        MaxRewardedAd.INSTANCES.clear();
    }
}
