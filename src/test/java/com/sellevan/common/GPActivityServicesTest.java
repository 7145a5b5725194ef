/*
 * Exercises the activity's Firebase, advertising-id and app-review hooks, resetting those clients
 * before the tests that depend on them. The user id set before consent is applied once
 * updateFirebaseConsentByGoogle turns collection on, while an event sent before consent is not
 * recorded. The ad id is read in the background and reads "pending" until that read ends. An app
 * review that fails at either step reports its handle back to the engine.
 */
package com.sellevan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.alrinia.m3.PlatformActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;

import engine.NativeEngine;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import playreview.ReviewClient;

@RunWith(RobolectricTestRunner.class)
public class GPActivityServicesTest {
    @Test
    public void analyticsStartsWithConsentAfterGdprAndTheAdIdIsRead() throws Exception {
        FirebaseAnalytics.reset();
        AdvertisingIdClient.reset();
        // GDPR counts as accepted, so onCreate starts the gated services; Analytics still waits for consent.
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        activity.registerFirebaseUser("player-1");
        activity.sendFirebaseEvent("early", "{}");
        // Granted analytics storage follows the second flag, and the three ad-related consent
        // types all follow the first flag, so all three are denied here.
        activity.updateFirebaseConsentByGoogle(false, true);
        // The app instance id is fetched asynchronously once collection is on, hence the wait.
        Waits.until(() -> "app-instance-id".equals(activity.getFirebaseAppInstanceId()));
        assertEquals(Boolean.TRUE, FirebaseAnalytics.collectionEnabled);
        assertEquals("player-1", FirebaseAnalytics.userId);
        assertEquals(Map.of(ConsentType.ANALYTICS_STORAGE, ConsentStatus.GRANTED, ConsentType.AD_STORAGE, ConsentStatus.DENIED,
                ConsentType.AD_USER_DATA, ConsentStatus.DENIED, ConsentType.AD_PERSONALIZATION, ConsentStatus.DENIED),
                FirebaseAnalytics.lastConsent());

        // Only the number and string values become bundle params; the array under items is
        // dropped, leaving two entries.
        activity.sendFirebaseEvent("level_up", "{\"level\":3,\"name\":\"forest\",\"items\":[1]}");
        Waits.until(() -> !FirebaseAnalytics.events.isEmpty());
        assertEquals(1, FirebaseAnalytics.events.size());
        assertEquals("level_up", FirebaseAnalytics.events.get(0).name());
        Bundle params = FirebaseAnalytics.events.get(0).params();
        assertEquals(3, params.getInt("level"));
        assertEquals("forest", params.getString("name"));
        assertEquals(2, params.size());

        Waits.until(() -> !"pending".equals(activity.getAdId()));
        assertEquals(AdvertisingIdClient.DEFAULT_ID, activity.getAdId());
    }

    @Test
    public void zeroOrLimitedAdIdAndDeniedStorageCountAsNone() throws Exception {
        AdvertisingIdClient.reset();
        // An id made of zeros, and below an id with limited tracking, both leave getAdId null once
        // the lookup ends.
        AdvertisingIdClient.info = new AdvertisingIdClient.Info("00000000-0000-0000-0000-000000000000", false);
        PlatformActivity zero = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        Waits.until(() -> !"pending".equals(zero.getAdId()));
        assertNull(zero.getAdId());
        // With analytics storage denied, no app instance id is fetched and the getter returns an
        // empty string.
        zero.updateFirebaseConsentByGoogle(true, false);
        assertEquals("", zero.getFirebaseAppInstanceId());

        AdvertisingIdClient.info = new AdvertisingIdClient.Info(AdvertisingIdClient.DEFAULT_ID, true);
        PlatformActivity limited = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        Waits.until(() -> !"pending".equals(limited.getAdId()));
        assertNull(limited.getAdId());
        // Resets the client so the forced info does not carry into later tests.
        AdvertisingIdClient.reset();
    }

    @Test
    public void appReviewRunsTheFlowAndReportsAFailedOne() throws Exception {
        ReviewClient.reset();
        NativeEngine.clear();
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        // showAppReview returns true at once; the flow runs on the main looper, so the launch
        // count and the failure callbacks are checked after idling.
        assertTrue(activity.showAppReview(7L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ReviewClient.launches.get());

        ReviewClient.outcome = ReviewClient.Outcome.LAUNCH_FAILS;
        assertTrue(activity.showAppReview(8L));
        shadowOf(Looper.getMainLooper()).idle();
        // A failed launch still counts as a launch, and it reports handle 8 through
        // onShowAppReviewFailed.
        assertEquals(8L, NativeEngine.await("onShowAppReviewFailed", 1, 1000).handle);

        ReviewClient.outcome = ReviewClient.Outcome.REQUEST_FAILS;
        assertTrue(activity.showAppReview(9L));
        shadowOf(Looper.getMainLooper()).idle();
        // When the review request itself fails, no launch is attempted, so the count stays at 2
        // after three calls.
        assertEquals(9L, NativeEngine.await("onShowAppReviewFailed", 2, 1000).handle);
        assertEquals(2, ReviewClient.launches.get());
        ReviewClient.reset();
    }
}
