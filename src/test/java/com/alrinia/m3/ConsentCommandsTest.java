/*
 * Drives the consent extension through the same string commands the engine sends and checks its
 * answers against stub Didomi and Firebase Analytics state. The setup clears the engine recorder
 * and both stubs, resets a static flag on the extension and swaps in a fresh extension before the
 * activity is built. The first test covers the full path: setup, consent collection, the status
 * report, preferences, the Firebase consent hand-off and reset. The second test covers a failed
 * initialisation, where only tcf_failed and the Firebase consent hand-off still answer.
 */
package com.alrinia.m3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;
import com.sellevan.common.DidomiPlatformExtension;

import engine.NativeEngine;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.Regulation;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConsentCommandsTest {
    private PlatformActivity activity;

    @Before
    public void start() throws Exception {
        NativeEngine.clear();
        Didomi.resetStub();
        FirebaseAnalytics.reset();
        // The flag is static, so it keeps whatever value an earlier test left. Clearing it lets
        // this test's extension start its own initialisation.
        Engine.setStatic(DidomiPlatformExtension.class, "s_initialization_started", false);
        ActivityController<PlatformActivity> controller = Robolectric.buildActivity(PlatformActivity.class);
        // The extension is swapped between building the controller and calling setup(), so the
        // activity's lifecycle callbacks reach this instance rather than the previously registered
        // one.
        Engine.fresh(new DidomiPlatformExtension("", ""));
        activity = controller.setup().get();
    }

    private String send(String key, String data) {
        return activity.processPlatformExtension(key, data);
    }

    private static Map<ConsentType, ConsentStatus> awaitFirebaseConsent() throws InterruptedException {
        // Polls every 10 ms, up to 100 times (about one second), because Firebase consent may
        // arrive from another thread. It then requires exactly one consent call, so a duplicate
        // hand-off fails the test.
        for (int i = 0; i < 100 && FirebaseAnalytics.consents.isEmpty(); i++) Thread.sleep(10);
        assertEquals(1, FirebaseAnalytics.consents.size());
        return FirebaseAnalytics.lastConsent();
    }

    @Test
    public void consentIsCollectedReportedAndHandedToFirebase() throws Exception {
        // Before setup, tcf_inited answers "false", while tcf_show_notice already answers "true".
        // Initialisation and the notice only happen once the queued main-looper work runs at
        // Engine.idle().
        assertEquals("false", send("tcf_inited", ""));
        assertEquals("true", send("tcf_show_notice", ""));
        assertEquals("true", send("tcf_setup", ""));
        Engine.idle();
        assertEquals(1, Didomi.initializeCount);
        assertTrue(Didomi.noticeVisible);
        assertEquals("true", send("tcf_inited", ""));
        assertEquals("false", send("tcf_failed", ""));

        Didomi.setRegulation(Regulation.GDPR);
        Didomi.setPurpose("cookies", true);
        Didomi.setPurpose("create_ads_profile", true);
        Didomi.setPurpose("select_personalized_ads", true);
        Didomi.setVendor("google", true);
        assertEquals("true", send("tcf_is_user_under_regulation", ""));
        assertEquals("true", send("tcf_accepted_advertising", ""));
        assertEquals("true", send("tcf_accepted_personalized_advertising", ""));
        // Closing the notice is what makes the extension push receive_consent_status. The same
        // first nativeResponse is awaited twice: once for its payload and once for its key.
        Didomi.closeNotice(false);
        JSONObject status = new JSONObject(NativeEngine.await("nativeResponse", 1, 0).second);
        assertEquals("receive_consent_status", NativeEngine.await("nativeResponse", 1, 0).first);
        assertEquals(true, status.getBoolean("under_regulation"));
        assertEquals(true, status.getBoolean("accepted_personalized_ads"));
        // The expected values are false for analytics storage but true for ad personalisation,
        // even though every purpose set above is accepted.
        assertEquals(false, status.getBoolean("firebase_analytics_storage"));
        assertEquals(true, status.getBoolean("firebase_ad_personalization"));

        assertEquals("true", send("tcf_show_preferences", ""));
        assertTrue(Didomi.preferencesVisible);
        assertEquals("true", send("tcf_set_firebase_consent", "{\"analytics_storage\":true,\"ad_storage\":true}"));
        // Only analytics_storage and ad_storage appear in the payload, yet all four consent types
        // are expected. The two types that are not named come back DENIED.
        assertEquals(Map.of(ConsentType.ANALYTICS_STORAGE, ConsentStatus.GRANTED, ConsentType.AD_STORAGE, ConsentStatus.GRANTED,
                ConsentType.AD_USER_DATA, ConsentStatus.DENIED, ConsentType.AD_PERSONALIZATION, ConsentStatus.DENIED), awaitFirebaseConsent());
        assertEquals("true", send("tcf_reset", ""));
        assertEquals(1, Didomi.resetCount);
    }

    @Test
    public void initialisationErrorLeavesOnlyFailedAndFirebaseConsent() throws Exception {
        assertEquals("true", send("tcf_show_notice", ""));
        // The notice is requested before setup, so the assertion below shows that a failing
        // initialisation stops the queued notice from ever being shown.
        Didomi.initFails = true;
        assertEquals("true", send("tcf_setup", ""));
        Engine.idle();
        assertEquals(0, Didomi.showNoticeCount);
        assertEquals("true", send("tcf_failed", ""));
        // After the failure, every other tcf command answers null instead of "true" or "false".
        for (String key : List.of("tcf_inited", "tcf_setup", "tcf_show_notice", "tcf_accepted_advertising", "tcf_reset"))
            assertNull(key, send(key, ""));
        // The payload here is the plain string "true" rather than a JSON object, and the test
        // expects ad personalisation to be GRANTED from it.
        assertEquals("true", send("tcf_set_firebase_consent", "true"));
        assertEquals(ConsentStatus.GRANTED, awaitFirebaseConsent().get(ConsentType.AD_PERSONALIZATION));
        // A failed initialisation must push nothing to the engine, not even a consent status.
        assertEquals(List.of(), NativeEngine.calls("nativeResponse"));
    }
}
