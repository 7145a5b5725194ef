/*
 * Checks MRGSTracker's event path. Events get default parameters plus user, device and session
 * fields, are queued per endpoint in EventTracker.pendingEvents, are held back until the SDK
 * starts, and are then sent as JSON arrays. Engine calls go through bridge, which invokes
 * TrackerUtils' private static methods by reflection. Both device ids are fetched before the
 * start. Custom events go out in batches of 20, and ad revenue goes to its own endpoint.
 */
package games.my.mrgs.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MrgsTestSdk;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackerEventsTest {
    @Test
    public void eventsAreEnrichedBatchedPerEndpointAndSentOnceInitialised() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        // The engine's bridge: TrackerUtils' private statics, as the native code calls them.
        bridge("setDefaultEventParameters", new Class<?>[]{String.class}, "{\"level\":3}");
        MRGSTracker.trackEvent("early", Collections.singletonMap("k", "v"));
        // The event is queued under the endpoint path event/custom/ even before any start.
        MrgsTestSdk.until(() -> EventTracker.getInstance().pendingEvents.containsKey("event/custom/"));
        MRGSTracker.flush();
        // After the flush, 300 ms pass with no request, so flushing before initialisation sends
        // nothing.
        Thread.sleep(300);
        assertTrue("nothing is sent before initialisation", sdk.requests.isEmpty());

        boolean[] ids = new boolean[2];
        MRGSDevice.getInstance().getAdvertisingId(RuntimeEnvironment.getApplication(), new MRGSDevice.AdvertisingIdCallback() {
            public void onSuccess(String id) { ids[0] = true; }
            public void onFailure(Exception e) {}
        });
        MRGSDevice.getInstance().getVendorId(RuntimeEnvironment.getApplication(), new MRGSDevice.OnVendorIdCallback() {
            public void onSuccess(String id) { ids[1] = true; }
            public void onFailure(Exception e) {}
        });
        // Waits for both device ids, so they are known before the events below are built.
        MrgsTestSdk.until(() -> ids[0] && ids[1]);
        sdk.start(MrgsTestSdk.params("123", "secret", true), null, null);
        // The early event goes out as the first custom batch, with its map keys at the top level
        // and the default level 3 added.
        JSONObject early = new JSONArray(body(sdk.await("/api/123/event/custom/", 1).get(0))).getJSONObject(0);
        assertEquals("early", early.getString("eventName"));
        assertEquals("v", early.getString("k"));
        assertEquals(3, early.getInt("level"));

        MRGSUsers.getInstance().setUserId("u1");
        // Arguments follow the method's order: monetization network, currency, mediation network,
        // revenue amount, then a JSON string of params.
        bridge("trackAdRevenue", new Class<?>[]{String.class, String.class, String.class, double.class, String.class},
                "applovin", "USD", "max", 0.25, "{\"ad_unit\":\"unit1\",\"placement\":\"p\"}");
        // Nineteen custom events fill the queue to one short of the batch size.
        for (int i = 0; i < 19; i++) bridge("trackEvent", new Class<?>[]{String.class, String.class}, "e" + i, "{\"n\":" + i + "}");
        MrgsTestSdk.until(() -> EventTracker.getInstance().pendingEvents.get("event/custom/").size() == 19);
        // Only the early batch has gone out; 19 queued events do not start a send.
        assertEquals("fewer than 20 events wait", 1, sdk.await("/event/custom/", 1).size());
        // The twentieth event completes the batch, which is then sent with no flush.
        MRGSTracker.trackEvent("e19", null);

        // The second custom request holds all 20 events, and e19, added last, is at index 19.
        JSONArray batch = new JSONArray(body(sdk.await("/api/123/event/custom/", 2).get(1)));
        assertEquals(20, batch.length());
        JSONObject last = batch.getJSONObject(19);
        assertEquals("e19", last.getString("eventName"));
        assertEquals("u1", last.getString("userId"));
        assertEquals(3, last.getInt("level"));
        assertEquals(AdvertisingIdClientDefault(), last.getString("idfa"));
        assertTrue(last.has("idfv") && last.has("deviceId") && last.has("sessionId") && last.has("eventTime") && last.has("appBuild")
                && last.has("country") && last.has("language"));
        assertEquals("6.15.0:11401", last.getString("mrgsSDKVersion"));

        JSONObject revenue = new JSONArray(body(sdk.await("/api/123/event/adRevenue/", 1).get(0))).getJSONObject(0);
        assertEquals("applovin", revenue.getString("monetizationNetwork"));
        assertEquals("max", revenue.getString("mediationNetwork"));
        assertEquals("USD", revenue.getString("eventRevenueCurrency"));
        assertEquals(0.25, revenue.getDouble("eventRevenue"), 0);
        assertEquals("unit1", revenue.getString("adUnit"));
        // customParams arrives as a string holding JSON, so it is parsed again; ad_unit is also
        // raised to the top level as adUnit.
        assertEquals("p", new JSONObject(revenue.getString("customParams")).getString("placement"));
        // Revenue events carry no eventName, unlike custom events.
        assertFalse(revenue.has("eventName"));
    }

    /**
     * The method is found by exact parameter types, with double.class for the primitive, and
     * invoked with a null target because it is static.
     */
    private static void bridge(String name, Class<?>[] types, Object... args) throws Exception {
        Method method = TrackerUtils.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        method.invoke(null, args);
    }

    private static String AdvertisingIdClientDefault() {
        return com.google.android.gms.ads.identifier.AdvertisingIdClient.DEFAULT_ID;
    }

    private static String body(RecordedRequest request) {
        // clone reads a copy of the Okio buffer, so the body is still there if the same request is
        // read again.
        return request.getBody().clone().readUtf8();
    }
}
