/*
 * Checks how the messaging service obtains, caches and refreshes the push token, and how it
 * reports Play services availability, using Firebase and GoogleApiAvailabilityLight stubs. The
 * first token request starts a fetch and returns null. A successful fetch is pushed to the engine
 * as send_token and kept for later calls, while a refresh through onNewToken only updates the
 * cached value.
 */
package com.alrinia.m3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalsatix.SBFirebaseMessangingService;

import engine.NativeEngine;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private PlatformActivity activity;

    @Before
    public void start() {
        NativeEngine.clear();
        FirebaseMessaging.reset();
        // The stub's executor runs tasks inline on the caller. Anything the service posts to the
        // main looper still needs Engine.idle().
        FirebaseMessaging.executor = Runnable::run;
        GoogleApiAvailabilityLight.reset();
        activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
    }

    @Test
    public void tokenIsFetchedCachedHandedToTheEngineAndRefreshed() {
        assertNull(SBFirebaseMessangingService.getToken_2(activity));
        Engine.idle();
        NativeEngine.Call sent = NativeEngine.calls("nativeResponse").get(0);
        assertEquals("send_token", sent.first);
        assertEquals("test-fcm-token", sent.second);
        assertEquals("test-fcm-token", SBFirebaseMessangingService.getToken_2(activity));
        assertEquals(1, FirebaseMessaging.tokenRequests.get());

        // A refreshed token replaces the cached value, but the engine still has only the one
        // send_token call from the first fetch.
        Robolectric.buildService(SBFirebaseMessangingService.class).create().get().onNewToken("refreshed-token");
        assertEquals("refreshed-token", SBFirebaseMessangingService.getToken_2(activity));
        assertEquals(1, NativeEngine.calls("nativeResponse").size());

        assertTrue(SBFirebaseMessangingService.isGooglePlayServicesAvailable(activity));
    }

    @Test
    public void failedFetchCachesNothingAndUnavailableServicesAnswerFalse() {
        // A failed fetch leaves nothing cached and sends nothing, so the next call fetches again.
        // That gives two token requests and only one send.
        FirebaseMessaging.tokenFailure = new IOException("SERVICE_NOT_AVAILABLE");
        assertNull(SBFirebaseMessangingService.getToken_2(activity));
        Engine.idle();
        FirebaseMessaging.tokenFailure = null;
        assertNull(SBFirebaseMessangingService.getToken_2(activity));
        Engine.idle();
        assertEquals(2, FirebaseMessaging.tokenRequests.get());
        assertEquals(List.of("test-fcm-token"), NativeEngine.calls("nativeResponse").stream().map(call -> call.second).toList());

        // Any availability code other than the one accepted in the first test yields false.
        GoogleApiAvailabilityLight.availabilityCode = 2;
        assertFalse(SBFirebaseMessangingService.isGooglePlayServicesAvailable(activity));
        // An exception from the availability check is turned into false instead of propagating.
        GoogleApiAvailabilityLight.availabilityFailure = new IllegalStateException("no services");
        assertFalse(SBFirebaseMessangingService.isGooglePlayServicesAvailable(activity));
    }
}
