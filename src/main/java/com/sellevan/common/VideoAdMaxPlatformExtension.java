/*
 * Connects the AppLovin MAX rewarded and interstitial ads to the host app. The host sends
 * string-keyed commands through process, and results go back as string notifications through
 * nativeResponse. setup parses the request and posts runSetup to the main-thread handler. That
 * initializes the SDK, then creates the ad units and starts a preload loop. The loop, driven by
 * one reusable Runnable, loads one format at a time through a VideoAdLoadCoordinator slot and tags
 * each load with a per-format generation, so late or cancelled SDK callbacks are ignored. Activity
 * lifecycle calls pause, cancel or tear down this state, and the reward data of the last show
 * request sits in a static JSONObject.
 */
package com.sellevan.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;

import androidx.annotation.NonNull;

import com.DRATATIA.Log;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.jalsatix.Activity;
import com.jalsatix.PlatformExtension;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Every notification below goes out through the static PlatformExtension.nativeResponse, keyed by
 * a "video_ad_*_max" name for rewarded ads or a "video_is_*_max" name for interstitials.
 */
public class VideoAdMaxPlatformExtension extends PlatformExtension
{
    /**
     * Also handed to VideoAdStartupGate and VideoAdLoadPolicy.isUnderMemoryPressure.
     */
    private static final String TAG = "max_video_ad";

    /**
     * Static, so every instance shares it. Each show call overwrites it, onUserRewarded adds
     * reward fields to it, and sendAdReward sends it when not null.
     */
    private static JSONObject m_request_data;

    private MaxInterstitialAd interstitialAd;

    private MaxRewardedAd rewardedAd;

    /**
     * Format of the single tracked load, or null when none is tracked. A load callback counts only
     * when its format matches this.
     */
    private VideoAdLoadPolicy.AdFormat m_active_load_format;

    private Activity m_activity;

    /* package */ final VideoAdStartupGate m_startup_gate = new VideoAdStartupGate(TAG);

    /* package */ volatile boolean m_setup_completed = false;
    /* package */ volatile boolean m_setup_started = false;

    /**
     * Starts false but is set true by onActivityCreated, so no preload runs until
     * onActivityResumed clears it.
     */
    private volatile boolean m_paused = false;
    
    private volatile boolean m_destroyed = false;

    private volatile boolean m_rewarded_enabled = true;
    private volatile boolean m_interstitial_enabled = true;

    /**
     * Only one load may be tracked at a time across both formats. preloadNext and loadIfAllowed
     * refuse to start another while this is true.
     */
    private boolean m_load_in_flight = false;
    /**
     * Set while a coordinator request is pending, so preloadNext does not queue a second request
     * for the same or the other format.
     */
    private boolean m_waiting_for_load_slot = false;
    /**
     * True only after loadIfAllowed accepts a granted slot. releaseLoadSlot returns the slot to
     * the coordinator only while this is set.
     */
    private boolean m_owns_load_slot = false;

    private VideoAdLoadPolicy.LoadState m_rewarded_state =
        VideoAdLoadPolicy.LoadState.IDLE;

    private VideoAdLoadPolicy.LoadState m_interstitial_state =
        VideoAdLoadPolicy.LoadState.IDLE;

    /**
     * A value of 0 means no load is tracked for the format. Otherwise it holds the coordinator
     * generation passed to startLoad, which expireLoad compares against.
     */
    private long m_rewarded_load_generation = 0;
    private long m_interstitial_load_generation = 0;
    /**
     * Count of consecutive failures, fed to VideoAdLoadPolicy.retryAt and reset to 0 by a
     * successful load or by activity destruction.
     */
    private int m_rewarded_retry_attempt = 0;
    private int m_interstitial_retry_attempt = 0;
    /**
     * 0 means the rewarded format may load at once, since elapsedRealtime is already past it.
     */
    private long m_rewarded_retry_at = 0;
    /**
     * -1 means the startup hold is not armed yet. The first preloadNext pass replaces it with now
     * + 60000 ms.
     */
    private long m_interstitial_retry_at = -1;

    /* package */ final Handler m_handler = new Handler(Looper.getMainLooper());

    /**
     * Incremented on activity destruction. Each listener captures the value current when it was
     * created and drops callbacks once the value has moved on.
     */
    private volatile long m_ad_units_generation = 0;

    /**
     * A single shared instance, so removeCallbacks in schedulePreload can cancel the one pending
     * preload before posting a new one.
     */
    private final Runnable m_preload_task = new Runnable()
    {
        @Override
        public void run()
        {
            VideoAdMaxPlatformExtension.this.preloadNext();
        }
    };

    /**
     * After this, onUserRewarded logs and returns without sending a reward, and sendAdReward sends
     * nothing, until the next show call stores new data.
     */
    public void clearVideoAd()
    {
        m_request_data = null;
    }

    public MaxAdListener createMaxAdListener()
    {
        // Captured once per listener, so a listener attached to ad units that were later destroyed
        // fails isCurrentAdUnits for the rest of its life.
        final long generation = m_ad_units_generation;

        return new MaxAdListener()
        {
            public void onAdClicked(@NonNull MaxAd ad)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.d(TAG, "interst/onAdClicked");
                VideoAdMaxPlatformExtension.notifyIsEvent("video_click");
            }

            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                // Unlike the rewarded listener, this sends the whole MaxError string rather than
                // only its message.
                Log.d(TAG, "interst/onAdShowFailed " + error.getMessage());
                VideoAdMaxPlatformExtension.notifyIsError(error.toString());
                // Returning to IDLE after SHOWING lets preloadNext run again; the retry in 3 s
                // fetches a replacement ad.
                m_interstitial_state = VideoAdLoadPolicy.LoadState.IDLE;
                schedulePreload(3000L);
            }

            public void onAdDisplayed(@NonNull MaxAd ad)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.i(TAG, "stage=show format=" + ad.getFormat() + " network=" + ad.getNetworkName());
                Log.d(TAG, "interst/onAdDisplayed");
                // SHOWING blocks preloadNext and loadIfAllowed for both formats until the ad is
                // hidden or fails to display.
                m_interstitial_state = VideoAdLoadPolicy.LoadState.SHOWING;
                VideoAdMaxPlatformExtension.notifyIsEvent("video_did_open");
            }

            public void onAdHidden(@NonNull MaxAd ad)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.i(TAG, "stage=close format=" + ad.getFormat() + " network=" + ad.getNetworkName());
                VideoAdMaxPlatformExtension.notifyIsEvent("video_did_end");
                Log.d(TAG, "interst/onAdHidden");
                // Frees the interstitial for the next load, with preloading held off for 3 s after
                // the ad closes.
                m_interstitial_state = VideoAdLoadPolicy.LoadState.IDLE;
                schedulePreload(3000L);

                VideoAdMaxPlatformExtension.notifyIsEvent("video_did_close");
                Log.d(TAG, "interst/onAdRewarded " + m_request_data);
                // The interstitial path sends the stored request data as a reward on close,
                // unchanged and with no reward fields. sendAdReward sends nothing when
                // clearVideoAd has run or no show call has stored data.
                VideoAdMaxPlatformExtension.this.sendAdReward();
            }

            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.d(TAG, "interst/onAdLoadFailed");

                // failLoad returns false for a stale callback, so "false" is reported only for the
                // load that is being tracked.
                if (failLoad(
                        VideoAdLoadPolicy.AdFormat.INTERSTITIAL,
                        error.getMessage()
                    ))
                {
                    VideoAdMaxPlatformExtension.notifyIsReady("false");
                }
            }

            public void onAdLoaded(@NonNull MaxAd ad)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.i(TAG, "stage=load_ready format=" + ad.getFormat() + " network=" + ad.getNetworkName());

                Log.d(TAG, "interst/onAdLoaded");

                // A stale load result, for example one that arrives after a pause cancelled its
                // tracking, ends here and sends no info or ready notification.
                if (!finishLoad(VideoAdLoadPolicy.AdFormat.INTERSTITIAL))
                {
                    return;
                }

                try
                {
                    JSONObject ad_info = new JSONObject();
                    ad_info.put("ad_type", "interstitial");
                    ad_info.put("ad_platform", "max");
                    ad_info.put("ad_source", ad.getNetworkName());
                    ad_info.put("ad_format", "interstitial");
                    ad_info.put("ad_unit_name", ad.getCreativeId());
                    ad_info.put("ad_unit_id", ad.getAdUnitId());
                    // Converts dollars to micros rounded half up. For example, 0.0123456 becomes
                    // 12345.6 + 0.5 = 12346.1, and the int cast truncates that to 12346.
                    ad_info.put("value_micros", (int)((ad.getRevenue() * 1000000) + 0.5));
                    ad_info.put("currency", "USD");

                    Log.d(TAG, "interst/onAdLoaded " + ad_info.toString());

                    VideoAdMaxPlatformExtension.notifyIsInfo(ad_info.toString());
                    VideoAdMaxPlatformExtension.notifyIsReady("true");
                }
                catch (Exception e)
                {
                    // JSONObject.put throws JSONException on invalid values such as NaN; the catch
                    // also stops the ready notification for this load.
                    Log.e(TAG, "interst/onAdLoaded failed:" + e);
                }
            }
        };
    }

    public MaxAdRevenueListener createMaxAdRevenueListener()
    {
        // The same revenue listener type serves both ad units; each unit gets its own instance,
        // bound to the generation current when createAdUnits ran.
        final long generation = m_ad_units_generation;

        return new MaxAdRevenueListener()
        {
            public void onAdRevenuePaid(@NonNull MaxAd ad)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                try
                {
                    JSONObject ad_info = new JSONObject();
                    ad_info.put("ad_platform", "max");
                    ad_info.put("ad_source", ad.getNetworkName());
                    // Any format other than INTERSTITIAL is reported as rewarded video.
                    ad_info.put("ad_format", (ad.getFormat() == MaxAdFormat.INTERSTITIAL) ? "interstitial" : "rewarded_video");
                    ad_info.put("ad_unit_name", ad.getCreativeId());
                    ad_info.put("ad_unit_id", ad.getAdUnitId());
                    ad_info.put("currency", "USD");
                    // Same rounding to micros as in onAdLoaded; this reports the impression, not
                    // readiness.
                    ad_info.put("value_micros", (int)((ad.getRevenue() * 1000000) + 0.5));

                    VideoAdMaxPlatformExtension.notifyAdImpression(ad_info.toString());
                }
                catch (Exception e)
                {
                    Log.e(TAG, "onAdRevenuePaid failed:" + e);
                }
            }
        };
    }

    public MaxRewardedAdListener createMaxRewardedAdListener()
    {
        final long generation = m_ad_units_generation;

        return new MaxRewardedAdListener()
        {
            public void onAdClicked(@NonNull MaxAd ad)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.d(TAG, "rvid/onAdClicked");
                VideoAdMaxPlatformExtension.notifyAdEvent("video_click");
            }

            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.d(TAG, "rvid/onAdShowFailed" + error.getMessage());
                // Sends only the error message, while the interstitial path sends the full
                // MaxError string.
                VideoAdMaxPlatformExtension.notifyAdError(error.getMessage());
                m_rewarded_state = VideoAdLoadPolicy.LoadState.IDLE;
                schedulePreload(3000L);
            }

            public void onAdDisplayed(@NonNull MaxAd ad)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.i(TAG, "stage=show format=" + ad.getFormat() + " network=" + ad.getNetworkName());
                Log.d(TAG, "rvid/onAdDisplayed");
                m_rewarded_state = VideoAdLoadPolicy.LoadState.SHOWING;
                VideoAdMaxPlatformExtension.notifyAdEvent("video_did_open");
            }

            public void onAdHidden(@NonNull MaxAd ad)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.i(TAG, "stage=close format=" + ad.getFormat() + " network=" + ad.getNetworkName());
                Log.d(TAG, "rvid/onAdHidden");
                // Closing the rewarded ad sends no reward here; the reward goes out only from
                // onUserRewarded.
                m_rewarded_state = VideoAdLoadPolicy.LoadState.IDLE;
                schedulePreload(3000L);

                VideoAdMaxPlatformExtension.notifyAdEvent("video_did_close");
            }

            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.d(TAG, "rvid/onAdLoadFailed " + error.getMessage());

                if (failLoad(
                        VideoAdLoadPolicy.AdFormat.REWARDED,
                        error.getMessage()
                    ))
                {
                    VideoAdMaxPlatformExtension.notifyAdReady("false");
                }
            }

            public void onAdLoaded(@NonNull MaxAd ad)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.i(TAG, "stage=load_ready format=" + ad.getFormat() + " network=" + ad.getNetworkName());

                Log.d(TAG, "rvid/onAdLoaded");

                // finishLoad resets this format's retry counters and releases the coordinator slot
                // before the info and ready notifications go out.
                if (!finishLoad(VideoAdLoadPolicy.AdFormat.REWARDED))
                {
                    return;
                }

                try
                {
                    JSONObject ad_info = new JSONObject();
                    ad_info.put("ad_type", "video");
                    ad_info.put("ad_platform", "max");
                    ad_info.put("ad_source", ad.getNetworkName());
                    ad_info.put("ad_format", "rewarded_video");
                    ad_info.put("ad_unit_name", ad.getCreativeId());
                    ad_info.put("ad_unit_id", ad.getAdUnitId());
                    ad_info.put("value_micros", (int)((ad.getRevenue() * 1000000) + 0.5));
                    ad_info.put("currency", "USD");

                    Log.d(TAG, "rvid/onAdLoaded " + ad_info.toString());

                    VideoAdMaxPlatformExtension.notifyAdInfo(ad_info.toString());
                    VideoAdMaxPlatformExtension.notifyAdReady("true");
                }
                catch (Exception e)
                {
                    Log.e(TAG, "rvid/onAdLoaded failed:" + e);
                }
            }

            public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward)
            {
                if (!VideoAdMaxPlatformExtension.this.isCurrentAdUnits(generation))
                {
                    return;
                }

                Log.d(TAG, "rvid/onUserRewarded " + reward.getAmount() + " " + reward.getLabel());

                try
                {
                    // A reward with no stored request data, for example after clear_video_ad_max,
                    // is logged and dropped.
                    if (m_request_data == null)
                    {
                        Log.e(TAG, "rvid/video reward dnt requested");
                        return;
                    }

                    // Changes the shared static object in place, so later sends of m_request_data
                    // include these fields until the next show call replaces it.
                    m_request_data.put("placementName", ad.getPlacement());
                    m_request_data.put("rewardName", reward.getLabel());
                    m_request_data.put("rewardAmount", reward.getAmount());

                    Log.d(TAG, "rvid/onAdRewarded" + m_request_data.toString());

                    VideoAdMaxPlatformExtension.this.sendAdReward();
                }
                catch (Exception e)
                {
                    Log.e(TAG, "rvid/nRewardedVideoAdRewarded failed: " + e);
                }
            }
        };
    }

    public boolean interstitialEnabled()
    {
        return m_interstitial_enabled;
    }

    /**
     * request_data does not affect the result. The setup flags are read under the lock that setup
     * and runSetup use, and readiness then comes from the SDK's isReady.
     */
    public boolean isVideoAdReady(final String request_data)
    {
        try
        {
            synchronized (this)
            {
                // m_activity is null before onActivityCreated and after onActivityDestroyed, so no
                // ad is reported ready then.
                if (!m_setup_completed || m_destroyed || m_activity == null)
                {
                    return false;
                }
            }
            if (rewardedAd == null || !rewardedAd.isReady())
            {
                return false;
            }

            return true;
        }
        catch (Exception e)
        {
            Log.e("[vad]", "isVideoAdReady failed: " + e);
            return false;
        }
    }

    public void onActivityCreated(final Activity activity, Bundle savedInstanceState)
    {
        m_destroyed = false;
        m_activity = activity;
        
        m_paused = true;

        // After a destroy and recreate, setup is already complete but the ad units were dropped,
        // so they are rebuilt here. The first setup builds them from runSetup instead.
        if (m_setup_completed)
        {
            createAdUnits();
        }
    }

    public void onActivityDestroyed(Activity activity)
    {
        // Lifecycle calls for any activity other than the tracked one are ignored.
        if (m_activity != activity)
        {
            return;
        }

        m_destroyed = true;
        m_paused = true;
        m_activity = null;
        // Bumped before the units are destroyed, so any callback still queued from the old
        // listeners fails isCurrentAdUnits.
        m_ad_units_generation++;

        m_handler.removeCallbacks(m_preload_task);
        // Must run before the generations are zeroed below; it uses m_active_load_format to clear
        // the tracked load and drops the coordinator request.
        cancelLoadRequests();

        if (rewardedAd != null)
        {
            // Listeners are detached before destroy, so the SDK has nothing on this object left to
            // call.
            rewardedAd.setListener(null);
            rewardedAd.setRevenueListener(null);
            rewardedAd.destroy();
        }

        if (interstitialAd != null)
        {
            interstitialAd.setListener(null);
            interstitialAd.setRevenueListener(null);
            interstitialAd.destroy();
        }

        rewardedAd = null;
        interstitialAd = null;
        m_rewarded_state = VideoAdLoadPolicy.LoadState.IDLE;
        m_interstitial_state = VideoAdLoadPolicy.LoadState.IDLE;
        m_rewarded_load_generation = 0;
        m_interstitial_load_generation = 0;
        m_rewarded_retry_attempt = 0;
        m_interstitial_retry_attempt = 0;
        m_rewarded_retry_at = 0;
        // With both retry times at 0 rather than -1, preloadNext does not re-arm the 60 s
        // interstitial hold after the activity is recreated.
        m_interstitial_retry_at = 0;
        clearVideoAd();
    }

    public void onActivityPaused(Activity activity)
    {
        if (m_activity != activity)
        {
            return;
        }

        m_paused = true;
        // Stops the preload loop and drops the load slot. A load already started by the SDK still
        // completes, but its callback then finds generation 0 and only resets the state to IDLE
        // with a retry in 3 s.
        m_handler.removeCallbacks(m_preload_task);
        cancelLoadRequests();
    }

    public void onActivityResumed(Activity activity)
    {
        if (m_activity != activity)
        {
            return;
        }

        m_paused = false;
        // Restarts the loop 3 s after resume; preloadNext still returns early until setup has
        // completed.
        schedulePreload(3000L);
    }

    /**
     * Returns "success" for each handled key whose action succeeds and null for an unknown key or
     * a failed action. A refused video_ad_start_preload_max returns "failed". For
     * is_video_ad_ready_max, null means not ready.
     */
    public String process(final Activity activity, final String key, final String request_data)
    {
        if (key.equals("video_ad_prepare_setup_max"))
        {
            m_startup_gate.prepare_setup();
            return "success";
        }
        else if (key.equals("video_ad_setup_state_max"))
        {
            return m_startup_gate.get_state();
        }
        else if (key.equals("video_ad_start_preload_max"))
        {
            // The gate decides whether preloading may begin. If it refuses, nothing is scheduled.
            if (!m_startup_gate.start_preload())
            {
                return "failed";
            }
            // Posting runs delayedPreload on the main looper, which in turn puts the first preload
            // 3 s later.
            m_handler.post(new Runnable()
            {
                public void run()
                {
                    delayedPreload();
                }
            });
            return "success";
        }
        else if (key.equals("video_ad_setup_max"))
        {
            Log.i(TAG, "video_ad_setup_max: " + (request_data != null ? request_data : "nil"));
            if (!setup(activity, request_data))
            {
                return null;
            }
        }
        else if (key.equals("is_video_ad_ready_max"))
        {
            Log.i(TAG, "is_video_ad_ready_max: " + (request_data != null ? request_data : "nil"));
            if (!isVideoAdReady(request_data))
            {
                return null;
            }
        }
        else if (key.equals("show_video_ad2_max"))
        {
            Log.i(TAG, "show_video_ad2_max: " + (request_data != null ? request_data : "nil"));
            if (!showVideoAd(activity, request_data))
            {
                return null;
            }
        }
        else if (key.equals("show_interstitial_max"))
        {
            Log.i(TAG, "show_interstitial_max: " + (request_data != null ? request_data : "nil"));
            if (!showInterstitial(activity, request_data))
            {
                return null;
            }
        }
        else if (key.equals("clear_video_ad_max"))
        {
            Log.i(TAG, "clear_video_ad_max");
            clearVideoAd();
        }
        else if (key.equals("video_ad_set_debug_max"))
        {
            Log.i(TAG, "video_ad_set_debug_max: " + (request_data != null ? request_data : "nil"));
            // Only the exact string "true" turns verbose logging on; null or anything else turns
            // it off.
            setDebug(activity, request_data != null && request_data.equals("true"));
        }
        else if (key.equals("is_set_consent_max"))
        {
            Log.i(TAG, "is_set_consent_max: " + (request_data != null ? request_data : "nil"));
            // Consent follows the same exact-"true" rule; null or any other string passes false.
            final boolean has = request_data != null && request_data.equals("true");
            AppLovinPrivacySettings.setHasUserConsent(has, activity);
        }
        else if (key.equals("show_debugger_max"))
        {
            Log.i(TAG, "show_debugger_max");
            // Uses the SDK instance for the calling activity and needs no setup state from this
            // class.
            AppLovinSdk.getInstance(activity).showMediationDebugger();
        }
        else if (key.equals("is_max_supported"))
        {
            Log.i(TAG, "is_max_supported");
        }
        else return null;

        return "success";
    }

    public boolean rewardedVideoEnabled()
    {
        return m_rewarded_enabled;
    }

    /**
     * Sends only what m_request_data holds at call time. Both listener types call this, so the
     * interstitial close and the rewarded reward use the same data.
     */
    public void sendAdReward()
    {
        try
        {
            if (m_request_data == null)
            {
                return;
            }

            notifyAdReward(m_request_data.toString());
        }
        catch (Exception e)
        {
            Log.e(TAG, "sendReward failed: " + e);
        }
    }

    public void setDebug(final Activity activity, final boolean debug)
    {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        sdk.getSettings().setVerboseLogging(debug);
    }

    /**
     * Returns false if the activity was destroyed or is not the one from onActivityCreated, so
     * that callback must come first. Returns true at once if a setup is already running or done,
     * and then leaves the flags from the first call unchanged.
     */
    public boolean setup(final Activity activity, final String request_data)
    {
        Log.d(TAG, "setup");

        if (m_destroyed || m_activity != activity)
        {
            return false;
        }

        JSONObject json = null;

        // A parse failure is swallowed on purpose; the non-empty string then falls through and is
        // treated as the user id.
        if (request_data != null && !request_data.isEmpty())
        {
            try
            {
                json = new JSONObject(request_data);
            }
            catch (Exception e)
            {
            }
        }

        // Only a null or empty argument is rejected, because any other string yields either JSON
        // or a user id.
        if (json == null && (request_data == null || request_data.isEmpty()))
        {
            Log.e(TAG, "setup failed: empty args");
            return false;
        }

        // a non-JSON argument is taken as the user id itself
        final String user_id = (json != null) ? json.optString("user_id", "") : request_data;

        // only enable ad type if it exist in request
        // otherwise always enable
        final boolean rewarded = (json != null) ? json.optBoolean("rewarded", false) : true;
        // With JSON, a missing key disables the format. For example,
        // {"user_id":"u1","rewarded":true} gives user_id u1, rewarded on and interstitial off; the
        // plain string abc gives user_id abc with both formats on.
        final boolean intersitial = (json != null) ? json.optBoolean("interstitial", false) : true;

        synchronized (this)
        {
            // The check and the flag writes share one lock, so two concurrent calls cannot both
            // pass and start the SDK twice.
            if (m_setup_started || m_setup_completed)
            {
                return true;
            }

            m_rewarded_enabled = rewarded;
            m_interstitial_enabled = intersitial;

            // If the gate refuses, m_setup_started stays false, so a later setup call can try
            // again.
            if (!m_startup_gate.start())
            {
                return false;
            }
            m_setup_started = true;
        }

        // The SDK work is deferred to the main-thread handler, so setup returns true before
        // initialization has even started.
        m_handler.post(() -> runSetup(activity, user_id));

        return true;
    }

    private void runSetup(final Activity activity, final String user_id)
    {
        Trace.beginSection("ads.MAX.init");

        try
        {
            final String rewarded_ad_id = ResourcesHelper.getString(activity, "rewarded_ad_unit_id");
            final String interstitial_ad_id = ResourcesHelper.getString(activity, "interstitial_ad_unit_id");

            final ArrayList<String> ad_units = new ArrayList<String>();

            // Only enabled formats are listed in the SDK configuration. createAdUnits later checks
            // the same flags, so a disabled format never gets an ad unit.
            if (rewardedVideoEnabled())
            {
                ad_units.add(rewarded_ad_id);
            }

            if (interstitialEnabled())
            {
                ad_units.add(interstitial_ad_id);
            }

            final AppLovinSdkInitializationConfiguration config =
                AppLovinSdkInitializationConfiguration
                    .builder(ResourcesHelper.getString(activity, "max_sdk_key"))
                    .setMediationProvider("max")
                    .setAdUnitIds(ad_units)
                    .build();

            // Uses the application context for initialization, while ad units are built later with
            // the activity.
            final AppLovinSdk sdk = AppLovinSdk.getInstance(activity.getApplicationContext());
            sdk.getSettings().setUserIdentifier(user_id);
            sdk.initialize(config, new AppLovinSdk.SdkInitializationListener()
            {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration configuration)
                {
                    // The init result is moved back onto m_handler so the setup flags, ad units
                    // and preload loop are changed on the same looper as every other preload step.
                    m_handler.post(() ->
                        {
                            // If the gate is not ready, m_setup_completed stays false and no ad
                            // units are created.
                            if (!m_startup_gate.ready())
                            {
                                return;
                            }

                            synchronized (VideoAdMaxPlatformExtension.this)
                            {
                                m_setup_completed = true;
                                m_setup_started = false;
                            }

                            Log.i(TAG, "setup finished");

                            createAdUnits();

                            // A delay of 0 starts loading right away instead of the 3 s lifecycle
                            // delay.
                            schedulePreload(0);
                        }
                    );
                }
            });
        }
        catch (Exception e)
        {
            // The gate is told first, then both flags are cleared, so setup may be called again
            // after an exception.
            m_startup_gate.fail();
            Log.e(TAG, "setup failed: " + e.toString());
            synchronized (this)
            {
                m_setup_started = false;
                m_setup_completed = false;
            }
        }
        finally
        {
            Trace.endSection();
        }
    }

    /* package */ final void createAdUnits()
    {
        // The gate state string must be exactly "ready", which runSetup's init callback arranges
        // before calling this.
        if (!m_startup_gate.get_state().equals("ready")
            || m_destroyed
            || m_activity == null)
        {
            return;
        }

        final String bundle_id = m_activity.getPackageName();

        final String content_url =
            "https://play.google.com/store/apps/details?id=" + bundle_id;

        // Each unit is built only while null, so repeated calls keep existing units and their
        // listeners; destroy sets them to null again.
        if (rewardedVideoEnabled() && rewardedAd == null)
        {
            rewardedAd = MaxRewardedAd.getInstance(
                    ResourcesHelper.getString(m_activity, "rewarded_ad_unit_id"),
                    m_activity);

            rewardedAd.setExtraParameter("content_url", content_url);
            // Both listeners capture the current m_ad_units_generation here, which binds them to
            // this set of units.
            rewardedAd.setListener(createMaxRewardedAdListener());
            rewardedAd.setRevenueListener(createMaxAdRevenueListener());
        }

        if (interstitialEnabled() && interstitialAd == null)
        {
            interstitialAd = new MaxInterstitialAd(
                    ResourcesHelper.getString(m_activity, "interstitial_ad_unit_id"),
                    m_activity);

            interstitialAd.setExtraParameter("content_url", content_url);
            interstitialAd.setListener(createMaxAdListener());
            interstitialAd.setRevenueListener(createMaxAdRevenueListener());
        }
    }

    private boolean isCurrentAdUnits(final long generation)
    {
        // Fails for every callback once the activity is destroyed, even before the units are
        // rebuilt.
        return !m_destroyed && generation == m_ad_units_generation;
    }

    /* package */ final void schedulePreload(final long delay_millis)
    {
        // Any pending preload is removed first, so at most one is queued and the last delay wins,
        // even a longer one. For example, a pending run at 0 ms becomes a run 3 s out after
        // schedulePreload(3000).
        m_handler.removeCallbacks(m_preload_task);

        if (m_destroyed)
        {
            return;
        }

        // Negative delays are clamped to 0.
        m_handler.postDelayed(
            m_preload_task,
            Math.max(0, delay_millis)
        );
    }

    private void delayedPreload()
    {
        schedulePreload(3000L);
    }

    /**
     * Each pass starts at most one format: rewarded comes before interstitial. If neither is due,
     * the pass reschedules itself for the earliest retry time among the IDLE formats.
     */
    private void preloadNext()
    {
        // A pass does nothing while setup is incomplete, the activity is paused or gone, a load or
        // slot request is pending, or either ad is on screen. Load callbacks and lifecycle calls
        // schedule the next pass.
        if (!m_startup_gate.can_preload()
            || !m_setup_completed
            || m_destroyed
            || m_paused
            || m_load_in_flight
            || m_waiting_for_load_slot
            || m_rewarded_state == VideoAdLoadPolicy.LoadState.SHOWING
            || m_interstitial_state == VideoAdLoadPolicy.LoadState.SHOWING)
        {
            return;
        }

        // Under memory pressure the pass backs off for 30 s instead of loading.
        if (VideoAdLoadPolicy.isUnderMemoryPressure(m_activity, TAG))
        {
            schedulePreload(30000L);
            return;
        }

        final long now = SystemClock.elapsedRealtime();

        // hold back the first interstitial load after startup
        if (m_interstitial_retry_at < 0)
        {
            m_interstitial_retry_at = now + 60000L;
        }

        // READY, LOADING and SHOWING formats are skipped, so a loaded ad is not reloaded until it
        // has been shown or has failed.
        if (rewardedAd != null
            && m_rewarded_state == VideoAdLoadPolicy.LoadState.IDLE
            && now >= m_rewarded_retry_at
        )
        {
            requestLoad(VideoAdLoadPolicy.AdFormat.REWARDED);
            return;
        }
        else if (interstitialAd != null
            && m_interstitial_state == VideoAdLoadPolicy.LoadState.IDLE
            && now >= m_interstitial_retry_at
        )
        {
            requestLoad(VideoAdLoadPolicy.AdFormat.INTERSTITIAL);
            return;
        }

        // For example, with rewarded READY and the interstitial IDLE with retry_at = now + 60000,
        // only the interstitial counts and the next pass is in 60000 ms. If no format is IDLE,
        // nothing is scheduled here.
        long next_retry_at = Long.MAX_VALUE;
        if (rewardedAd != null
            && m_rewarded_state == VideoAdLoadPolicy.LoadState.IDLE)
        {
            next_retry_at = Math.min(next_retry_at, m_rewarded_retry_at);
        }
        if (interstitialAd != null
            && m_interstitial_state == VideoAdLoadPolicy.LoadState.IDLE)
        {
            next_retry_at = Math.min(next_retry_at, m_interstitial_retry_at);
        }

        if (next_retry_at != Long.MAX_VALUE)
        {
            schedulePreload(Math.max(0, next_retry_at - now));
        }
    }

    private void requestLoad(final VideoAdLoadPolicy.AdFormat format)
    {
        // Set before the request because the coordinator may call loadIfAllowed during request,
        // which clears the flag again.
        m_waiting_for_load_slot = true;
        final boolean requested =
            VideoAdLoadCoordinator.request(
                this,
                "MAX " + format,
                generation -> VideoAdMaxPlatformExtension.this.loadIfAllowed(
                    format,
                    generation
                ),
                generation -> VideoAdMaxPlatformExtension.this.expireLoad(
                    format,
                    generation
                )
            );
        // A refused request clears the flag, so a later preload pass can ask again.
        if (!requested)
            m_waiting_for_load_slot = false;
    }

    private VideoAdLoadPolicy.LoadState getState(final VideoAdLoadPolicy.AdFormat format)
    {
        return (format == VideoAdLoadPolicy.AdFormat.REWARDED)
            ? m_rewarded_state
            : m_interstitial_state;
    }

    private void setState(
        final VideoAdLoadPolicy.AdFormat format,
        final VideoAdLoadPolicy.LoadState state
    )
    {
        if (format == VideoAdLoadPolicy.AdFormat.REWARDED)
            m_rewarded_state = state;
        else
            m_interstitial_state = state;
    }

    private long getLoadGeneration(final VideoAdLoadPolicy.AdFormat format)
    {
        return (format == VideoAdLoadPolicy.AdFormat.REWARDED)
            ? m_rewarded_load_generation
            : m_interstitial_load_generation;
    }

    private void setLoadGeneration(
        final VideoAdLoadPolicy.AdFormat format,
        final long generation
    )
    {
        if (format == VideoAdLoadPolicy.AdFormat.REWARDED)
            m_rewarded_load_generation = generation;
        else
            m_interstitial_load_generation = generation;
    }

    private void loadIfAllowed(
        final VideoAdLoadPolicy.AdFormat format,
        final long generation
    )
    {
        // The slot was granted, so the wait flag is cleared before any early return.
        m_waiting_for_load_slot = false;
        final long retry_at = (format == VideoAdLoadPolicy.AdFormat.REWARDED)
            ? m_rewarded_retry_at
            : m_interstitial_retry_at;
        final VideoAdLoadPolicy.LoadState state = getState(format);

        // Conditions are checked again because time has passed since preloadNext. Any failure
        // hands the slot straight back, without marking it owned.
        if (!m_startup_gate.can_preload()
            || !m_setup_completed
            || m_destroyed
            || m_paused
            || m_load_in_flight
            || m_rewarded_state == VideoAdLoadPolicy.LoadState.SHOWING
            || m_interstitial_state == VideoAdLoadPolicy.LoadState.SHOWING
            || state != VideoAdLoadPolicy.LoadState.IDLE)
        {
            VideoAdLoadCoordinator.release(this, generation);
            return;
        }

        final long now = SystemClock.elapsedRealtime();
        // A slot granted before this format's retry time is returned, and the pass retries once
        // the time is reached.
        if (now < retry_at)
        {
            VideoAdLoadCoordinator.release(this, generation);
            schedulePreload(retry_at - now);
            return;
        }

        // From here on, releaseLoadSlot or cancelLoadRequests must end ownership of the slot.
        m_owns_load_slot = true;
        startLoad(format, generation);
    }

    private void startLoad(final VideoAdLoadPolicy.AdFormat format, final long generation)
    {
        Log.i(TAG, "stage=load_start format=" + format + " generation=" + generation);
        // The tracking fields are set before loadAd so that a callback arriving during the call
        // passes beginLoadCallback.
        m_load_in_flight = true;
        m_active_load_format = format;
        setLoadGeneration(format, generation);
        setState(format, VideoAdLoadPolicy.LoadState.LOADING);
        Trace.beginSection("ads.MAX.load");

        try
        {
            if (format == VideoAdLoadPolicy.AdFormat.REWARDED)
            {
                rewardedAd.loadAd();
            }
            else
            {
                interstitialAd.loadAd();
            }
        }
        catch (Exception e)
        {
            // A synchronous throw is treated like a failed load callback: the state returns to
            // IDLE, a retry is booked and the slot is released.
            failLoad(format, e.toString());
        }
        finally
        {
            Trace.endSection();
        }
    }

    private boolean beginLoadCallback(
        final VideoAdLoadPolicy.AdFormat format,
        final String event
    )
    {
        final long generation = getLoadGeneration(format);
        // A callback counts only while its format has a nonzero generation, is the active format
        // and is still LOADING. Any other callback is stale and is logged.
        if (generation != 0
            && m_active_load_format == format
            && getState(format) == VideoAdLoadPolicy.LoadState.LOADING)
        {
            return true;
        }

        Log.d(
            TAG,
            "ignore stale " + format + " load callback: " + event
        );

        // A generation of 0 with the state still LOADING means cancelLoadRequests dropped the
        // tracking but kept the state. The late callback moves the format back to IDLE
        // and tries again in 3 s, so it does not stay LOADING.
        if (generation == 0
            && getState(format) == VideoAdLoadPolicy.LoadState.LOADING)
        {
            setState(format, VideoAdLoadPolicy.LoadState.IDLE);
            schedulePreload(3000L);
        }

        return false;
    }

    /**
     * Returns true only for the tracked load, which lets the listener send "false" readiness only
     * then.
     */
    private boolean failLoad(
        final VideoAdLoadPolicy.AdFormat format,
        final String event
    )
    {
        if (!beginLoadCallback(format, "failed"))
        {
            return false;
        }

        Log.d(TAG, "load " + format + " failed: " + event);
        setState(format, VideoAdLoadPolicy.LoadState.IDLE);
        scheduleRetry(format);
        // getLoadGeneration is evaluated as the argument before releaseLoadSlot sets it to 0, so
        // the coordinator gets the generation of this load.
        releaseLoadSlot(format, getLoadGeneration(format));
        // Runs at once so the other format, or this one once its retry time passes, gets the next
        // pass.
        schedulePreload(0);
        return true;
    }

    private boolean finishLoad(final VideoAdLoadPolicy.AdFormat format)
    {
        if (!beginLoadCallback(format, "loaded"))
        {
            return false;
        }

        setState(format, VideoAdLoadPolicy.LoadState.READY);
        // Success clears this format's backoff. For the interstitial, retry_at becomes 0 rather
        // than -1, so the startup hold is not armed again.
        if (format == VideoAdLoadPolicy.AdFormat.REWARDED)
        {
            m_rewarded_retry_attempt = 0;
            m_rewarded_retry_at = 0;
        }
        else
        {
            m_interstitial_retry_attempt = 0;
            m_interstitial_retry_at = 0;
        }
        releaseLoadSlot(format, getLoadGeneration(format));
        schedulePreload(0);
        return true;
    }

    private void scheduleRetry(final VideoAdLoadPolicy.AdFormat format)
    {
        final long now = SystemClock.elapsedRealtime();
        // Pre-increment makes the first failure attempt 1, which VideoAdLoadPolicy.retryAt turns
        // into an absolute elapsedRealtime time.
        final int attempt = (format == VideoAdLoadPolicy.AdFormat.REWARDED)
            ? ++m_rewarded_retry_attempt
            : ++m_interstitial_retry_attempt;
        final long retry_at = VideoAdLoadPolicy.retryAt(attempt, now);
        if (format == VideoAdLoadPolicy.AdFormat.REWARDED)
        {
            m_rewarded_retry_at = retry_at;
        }
        else
        {
            m_interstitial_retry_at = retry_at;
        }

        // At attempt 5 or more the error is only logged; the retry time above is still set and
        // loading goes on.
        if (attempt >= 5)
        {
            Log.e(TAG, "load retry budget exhausted for " + format);
        }
    }

    /**
     * Watchdog for a load that got no callback in time. It clears the tracking, books a retry and
     * sets the state back to IDLE. A later callback for that load is then ignored as stale. The
     * coordinator slot is not released here.
     */
    private void expireLoad(
        final VideoAdLoadPolicy.AdFormat format,
        final long generation
    )
    {
        // The watchdog acts only if this format still tracks the same generation. A load that
        // already finished, failed or was cancelled has 0 or a new value, so its expiry does
        // nothing.
        if (getLoadGeneration(format) != generation
            || m_active_load_format != format)
        {
            return;
        }

        Log.e(
            TAG,
            "load watchdog expired for " + format + " generation " + generation
        );
        setLoadGeneration(format, 0);
        m_active_load_format = null;
        m_load_in_flight = false;
        m_owns_load_slot = false;
        // With the generation now 0 and the state IDLE, beginLoadCallback drops any later callback
        // for this load without changing the state.
        setState(format, VideoAdLoadPolicy.LoadState.IDLE);
        scheduleRetry(format);
        schedulePreload(0);
    }

    private void releaseLoadSlot(
        final VideoAdLoadPolicy.AdFormat format,
        final long generation
    )
    {
        // Tracking is always cleared, even when no slot is owned, so the next load can start.
        setLoadGeneration(format, 0);
        m_active_load_format = null;
        m_load_in_flight = false;

        // If ownership was dropped earlier, for example by cancelLoadRequests or expireLoad,
        // nothing is sent to the coordinator.
        if (!m_owns_load_slot)
        {
            return;
        }

        m_owns_load_slot = false;
        VideoAdLoadCoordinator.release(this, generation);
    }

    private void cancelLoadRequests()
    {
        // Pending and granted coordinator work for this instance is cancelled first, then the
        // local flags are cleared to match.
        VideoAdLoadCoordinator.cancel(this);
        m_waiting_for_load_slot = false;

        // Only the generation and the active format are cleared, while the state stays LOADING.
        // The late SDK callback then finds generation 0 and resets the format to IDLE.
        if (m_load_in_flight && m_active_load_format != null)
        {
            setLoadGeneration(m_active_load_format, 0);
            m_active_load_format = null;
            m_load_in_flight = false;
        }

        // Cleared unconditionally, so a later releaseLoadSlot for this load sends no release to
        // the coordinator after the cancel.
        m_owns_load_slot = false;
    }

    private static void notifyAdError(final String message)
    {
        PlatformExtension.nativeResponse("video_ad_error_max", message);
    }

    private static void notifyAdEvent(final String event)
    {
        PlatformExtension.nativeResponse("video_ad_event_max", event);
    }

    private static void notifyAdImpression(final String impression)
    {
        PlatformExtension.nativeResponse("video_ad_impression_max", impression);
    }

    private static void notifyAdInfo(final String info)
    {
        PlatformExtension.nativeResponse("video_ad_info_max", info);
    }

    private static void notifyAdReady(final String ready)
    {
        PlatformExtension.nativeResponse("video_ad_ready_max", ready);
    }

    private static void notifyAdReward(final String revard)
    {
        PlatformExtension.nativeResponse("video_ad_reward2_max", revard);
    }

    private static void notifyIsError(final String message)
    {
        PlatformExtension.nativeResponse("video_is_error_max", message);
    }

    private static void notifyIsEvent(final String event)
    {
        PlatformExtension.nativeResponse("video_is_event_max", event);
    }

    private static void notifyIsInfo(final String info)
    {
        PlatformExtension.nativeResponse("video_is_info_max", info);
    }

    private static void notifyIsReady(final String ready)
    {
        PlatformExtension.nativeResponse("video_is_ready_max", ready);
    }

    private static void notifyIsReward(final String revard)
    {
        PlatformExtension.nativeResponse("video_is_reward_max", revard);
    }

    public boolean showInterstitial(final Activity activity, final String request_data)
    {
        Log.d(TAG, "showInterstitial: " + request_data);

        if (m_destroyed || m_activity != activity)
        {
            return false;
        }

        // Saved before any change, so the catch block below can restore it.
        final VideoAdLoadPolicy.LoadState previous_state = m_interstitial_state;
        Trace.beginSection("ads.MAX.show.INTERSTITIAL");

        try
        {
            // Parsed into the shared static field before any readiness check, so this call
            // replaces the stored reward data even when it returns false.
            m_request_data = new JSONObject(request_data);
            String placement = m_request_data.optString("placement");

            // An empty or missing placement is passed to showAd as null.
            if (placement.isEmpty())
            {
                placement = null;
            }

            if (interstitialAd == null)
            {
                return false;
            }

            if (!interstitialAd.isReady())
            {
                return false;
            }

            // SHOWING is set before showAd so no preload pass starts while the ad opens;
            // onAdDisplayed sets it again and onAdHidden or onAdDisplayFailed returns it to IDLE.
            m_interstitial_state = VideoAdLoadPolicy.LoadState.SHOWING;
            interstitialAd.showAd(placement, activity);

            return true;
        }
        catch (Exception e)
        {
            // Any exception, including request data that is not JSON, restores the state held
            // before the call.
            m_interstitial_state = previous_state;
            Log.e(TAG, "showInterstitial failed: " + e.toString());
            return false;
        }
        finally
        {
            Trace.endSection();
        }
    }

    /**
     * Follows the same steps as showInterstitial for the rewarded unit: the request data is stored
     * first, the placement is normalized, readiness is checked and SHOWING is set before showAd.
     */
    public boolean showVideoAd(final Activity activity, final String request_data)
    {
        Log.d(TAG, "showVideoAd: " + request_data);

        if (m_destroyed || m_activity != activity)
        {
            return false;
        }

        final VideoAdLoadPolicy.LoadState previous_state = m_rewarded_state;
        Trace.beginSection("ads.MAX.show.REWARDED");

        try
        {
            // The data stored here is the base object that onUserRewarded extends with placement
            // and reward fields before it is sent.
            m_request_data = new JSONObject(request_data);
            String placement = m_request_data.optString("placement");

            if (placement.isEmpty())
            {
                placement = null;
            }

            if (rewardedAd == null)
            {
                return false;
            }

            if (!rewardedAd.isReady())
            {
                return false;
            }

            m_rewarded_state = VideoAdLoadPolicy.LoadState.SHOWING;
            rewardedAd.showAd(placement, activity);

            return true;
        }
        catch (Exception e)
        {
            // Restores the state held before the call on any exception, including request data
            // that is not JSON.
            m_rewarded_state = previous_state;
            Log.e(TAG, "showVideoAd failed: " + e.toString());
            return false;
        }
        finally
        {
            Trace.endSection();
        }
    }

}
