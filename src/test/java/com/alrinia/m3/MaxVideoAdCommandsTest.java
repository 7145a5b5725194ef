/*
 * Exercises the AppLovin MAX video-ad extension through engine commands against stub SDK classes
 * whose static switches force load success, failure, hangs or a hanging initialisation. Time is
 * driven by advancing the paused main looper, so the retry delays, watchdogs and setup timeout can
 * be checked to the second. Answers pushed to the engine are read back from NativeEngine's
 * recorded nativeResponse calls, filtered by key. The same SDK setup and first preload sequence is
 * shared by most tests, and the shared VideoAdLoadCoordinator is used to show that only one load
 * runs at a time.
 */
package com.alrinia.m3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.ads.MaxFullscreenAdBase;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.sellevan.common.VideoAdLoadCoordinator;
import com.sellevan.common.VideoAdMaxPlatformExtension;

import engine.NativeEngine;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MaxVideoAdCommandsTest {
    private PlatformActivity activity;

    @Before
    public void start() throws Exception {
        NativeEngine.clear();
        AppLovinSdk.reset();
        ActivityController<PlatformActivity> controller = Robolectric.buildActivity(PlatformActivity.class);
        Engine.fresh(new VideoAdMaxPlatformExtension());
        activity = controller.setup().get();
    }

    private String send(String key, String data) {
        return activity.processPlatformExtension(key, data);
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task that falls due.
     * Retry and timeout behaviour is observed this way.
     */
    private static void pass(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Keeps the payloads of every nativeResponse whose key matches, in the order they were sent,
     * so repeated answers can be checked as a list.
     */
    private static List<String> answers(String key) {
        List<String> found = new ArrayList<>();
        for (NativeEngine.Call call : NativeEngine.calls("nativeResponse")) if (call.first.equals(key)) found.add(call.second);
        return found;
    }

    /** Sets the SDK up as the engine does and lets the first preload pass run. */
    private void setUpAndPreload(String setup) {
        // The setup state must go not_started, then starting before the looper runs, then ready
        // after it. Preload is only started once the state is ready.
        assertEquals("success", send("video_ad_prepare_setup_max", ""));
        assertEquals("not_started", send("video_ad_setup_state_max", ""));
        assertEquals("success", send("video_ad_setup_max", setup));
        assertEquals("starting", send("video_ad_setup_state_max", ""));
        Engine.idle();
        assertEquals("ready", send("video_ad_setup_state_max", ""));
        assertEquals("success", send("video_ad_start_preload_max", ""));
        Engine.idle();
        // Three seconds are enough for the first load attempt; the first retry in the failure test
        // only happens after 15 s.
        pass(3);
    }

    @Test
    public void rewardedAdLoadsShowsAndRewards() throws Exception {
        setUpAndPreload("{\"user_id\":\"u1\",\"rewarded\":true,\"interstitial\":true}");
        // Both ad units are enabled in the JSON, and their ids are expected in
        // rewarded-then-interstitial order.
        assertEquals(List.of("rewarded", "interstitial"), AppLovinSdk.lastInitConfiguration.getAdUnitIds());
        assertEquals(List.of("true"), answers("video_ad_ready_max"));
        assertEquals("success", send("is_video_ad_ready_max", ""));

        MaxFullscreenAdBase.rewardLabel = "coins";
        MaxFullscreenAdBase.rewardAmount = 5;
        // 0.0123456 × 1,000,000 = 12,345.6, and the impression expects 12346, so revenue is
        // rounded to micros rather than truncated.
        MaxFullscreenAdBase.revenue = 0.0123456;
        assertEquals("success", send("show_video_ad2_max", "{\"placement\":\"shop\",\"request\":7}"));
        Engine.idle();
        assertEquals(List.of("video_did_open", "video_did_close"), answers("video_ad_event_max"));
        assertEquals(12346, new JSONObject(answers("video_ad_impression_max").get(0)).getInt("value_micros"));
        JSONObject reward = new JSONObject(answers("video_ad_reward2_max").get(0));
        assertEquals(7, reward.getInt("request"));
        assertEquals("shop", reward.getString("placementName"));
        assertEquals("coins", reward.getString("rewardName"));
        assertEquals(5, reward.getInt("rewardAmount"));

        // Sixty seconds later the interstitial is reported ready through its own key,
        // video_is_ready_max.
        pass(60);
        assertEquals(List.of("true"), answers("video_is_ready_max"));
        assertEquals("success", send("show_interstitial_max", "{\"placement\":\"level\"}"));
        assertEquals("success", send("clear_video_ad_max", ""));
        assertEquals("success", send("video_ad_set_debug_max", "true"));
        assertTrue(AppLovinSdk.getInstance(activity).getSettings().isVerboseLoggingEnabled());
        assertEquals("success", send("is_set_consent_max", "true"));
        assertEquals(Boolean.TRUE, AppLovinPrivacySettings.userConsent);
        assertEquals("success", send("show_debugger_max", ""));
        assertEquals(1, AppLovinSdk.mediationDebuggerCount);
        assertEquals("success", send("is_max_supported", ""));
    }

    @Test
    public void failedLoadIsReportedAndRetriedAsThePolicySays() {
        MaxFullscreenAdBase.loadSucceeds = false;
        // A bare string instead of JSON is accepted as setup data, and the rewarded ad is still
        // created and loaded once.
        setUpAndPreload("u1");
        MaxRewardedAd ad = MaxFullscreenAdBase.last(MaxRewardedAd.class);
        assertEquals(1, ad.getLoadCount());
        assertEquals(List.of("false"), answers("video_ad_ready_max"));
        assertNull(send("is_video_ad_ready_max", ""));
        assertNull(send("show_video_ad2_max", "{\"placement\":\"shop\"}"));

        // The first retry comes exactly 15 s after the failure: nothing happens at 14 s, and the
        // load runs at 15 s.
        pass(14);
        assertEquals(1, ad.getLoadCount());
        pass(1);
        assertEquals(2, ad.getLoadCount());
        MaxFullscreenAdBase.loadSucceeds = true;
        // After the second failure the next retry waits 30 s, double the first delay. A success
        // then stops the retries and adds a single "true" answer.
        pass(29);
        assertEquals(2, ad.getLoadCount());
        pass(1);
        assertEquals(3, ad.getLoadCount());
        assertEquals(List.of("false", "false", "true"), answers("video_ad_ready_max"));
    }

    @Test
    public void oneLoadRunsAtATimeUntilItEndsOrItsWatchdogExpires() {
        // The first load never calls back, so the extension keeps the coordinator's single load
        // slot until its watchdog frees it.
        MaxFullscreenAdBase.loadHangs = true;
        setUpAndPreload("{\"user_id\":\"u1\",\"rewarded\":true}");
        MaxRewardedAd ad = MaxFullscreenAdBase.last(MaxRewardedAd.class);
        assertEquals(1, ad.getLoadCount());

        List<Long> granted = new ArrayList<>();
        Object otherProvider = new Object();
        // Another provider's request is accepted but not granted while the hanging load holds the
        // slot. The grant arrives only at the 60 s mark.
        assertTrue(VideoAdLoadCoordinator.request(otherProvider, "other", granted::add, generation -> {}));
        pass(59);
        assertTrue(granted.isEmpty());
        pass(1);
        assertEquals(1, granted.size());
        assertTrue(VideoAdLoadCoordinator.release(otherProvider, granted.get(0)));

        MaxFullscreenAdBase.loadHangs = false;
        // A callback arriving after the watchdog has expired is ignored: no ready answer is sent.
        // A fresh load runs 15 s later and is the one reported ready.
        ad.finishLoad(true);
        assertEquals(List.of(), answers("video_ad_ready_max"));
        pass(15);
        assertEquals(2, ad.getLoadCount());
        assertEquals(List.of("true"), answers("video_ad_ready_max"));
    }

    @Test
    public void aLoadThatNeverCallsBackIsRetriedAfterItsWatchdog() {
        MaxFullscreenAdBase.loadHangs = true;
        setUpAndPreload("{\"user_id\":\"u1\",\"rewarded\":true}");
        // 60 s of watchdog plus the 15 s retry delay brings the second load attempt.
        pass(60 + 15);
        assertEquals(2, MaxFullscreenAdBase.last(MaxRewardedAd.class).getLoadCount());
    }

    @Test
    public void commandsBeforeSetupIsReadyAreRefused() {
        // Preload is refused before setup. Setup with empty data and showing an ad before setup
        // both answer null.
        assertEquals("failed", send("video_ad_start_preload_max", ""));
        assertNull(send("video_ad_setup_max", ""));
        assertNull(send("show_interstitial_max", "{}"));
        AppLovinSdk.initHangs = true;
        assertEquals("success", send("video_ad_setup_max", "u1"));
        Engine.idle();
        assertEquals("failed", send("video_ad_start_preload_max", ""));
        // A hanging initialisation turns into "timeout" after 30 s. The state stays "timeout" even
        // when the SDK finishes later, and readiness checks keep answering null.
        pass(30);
        assertEquals("timeout", send("video_ad_setup_state_max", ""));
        AppLovinSdk.finishInitialization();
        Engine.idle();
        assertEquals("timeout", send("video_ad_setup_state_max", ""));
        assertNull(send("is_video_ad_ready_max", ""));
    }
}
