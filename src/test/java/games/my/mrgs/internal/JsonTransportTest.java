/*
 * Exercises the JSON transport behind MRGSTracker against a mock events endpoint. A 400 reply is
 * not retried. Replies of 503 are retried, with the delay cut to 10 ms, until the third attempt is
 * answered, and every attempt carries the JSON headers and an MD5 signature. While the server is
 * down, an event stays in TransferManagerV2's pending requests and, once the app goes to the
 * background, in its data store. A second test checks that MRGSJson turns maps nested in lists
 * into JSON objects.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.tracker.MRGSTracker;
import games.my.mrgs.internal.http.HttpRequest;
import games.my.mrgs.internal.http.RetryInterceptor;
import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.utils.MRGSJson;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JsonTransportTest {
    private static final String EVENTS = "/api/77/event/custom/";

    @Test
    public void eventsAreSentSignedRetriedOnServerErrors_andKeptWhileUnsent() throws Exception {
        long delay = RetryInterceptor.delayMillis;
        // Shortened so the retries finish quickly. The finally block restores it because the field
        // is static and shared with other tests.
        RetryInterceptor.delayMillis = 10;
        try {
            MrgsTestSdk sdk = MrgsTestSdk.fresh();
            sdk.echo = "";
            AtomicInteger tries = new AtomicInteger();
            // The body is read from a clone so the recorded request keeps its body for the checks
            // below. Only non-refused requests increment tries: attempts one and two get 503, and
            // the third gets the null answer.
            sdk.answer(MrgsTestSdk.path(EVENTS), r -> r.getBody().clone().readUtf8().contains("refused") ? new MockResponse().setResponseCode(400)
                    : tries.incrementAndGet() < 3 ? new MockResponse().setResponseCode(503) : null);
            sdk.start(MrgsTestSdk.params("77", "s3cret", false), null, null);
            ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();

            // A 400 is not tried again.
            MRGSTracker.trackEvent("refused", Collections.emptyMap());
            // Flush is repeated on each poll until the request shows up. A single request means
            // the 400 was not retried.
            MrgsTestSdk.until(() -> { MRGSTracker.flush(); return sdk.requests(MrgsTestSdk.path(EVENTS)).size() == 1; });
            // Server errors are tried again, up to the third attempt that is answered.
            MRGSTracker.trackEvent("probe", Collections.singletonMap("level", 3));
            // Four requests in all: the refused one plus three probe attempts.
            MrgsTestSdk.until(() -> { MRGSTracker.flush(); return sdk.requests(MrgsTestSdk.path(EVENTS)).size() == 4; });
            List<RecordedRequest> sent = sdk.requests(MrgsTestSdk.path(EVENTS));
            for (RecordedRequest r : sent.subList(1, 4)) {
                String body = r.getBody().readUtf8();
                assertTrue(body.contains("\"probe\""));
                assertEquals("application/json", r.getHeader("Accept"));
                assertEquals("6.15.0:11401", r.getHeader("X-MRGS-Version"));
                assertEquals("77", r.getHeader("X-MRGS-App-Id"));
                // The signature is the MD5 of path, body, the X-MRGS-Time header and the secret,
                // joined in that order, here "/api/77/event/custom/" + body + time + "s3cret".
                assertEquals(AppUtils.md5(EVENTS + body + r.getHeader("X-MRGS-Time") + "s3cret"), r.getHeader("X-MRGS-Sign"));
            }
            // Once both queues are empty nothing more is due, so the count of four is final.
            MrgsTestSdk.until(() -> TransferManagerV2.pendingRequests.isEmpty() && TransferManagerV2.sendQueue.isEmpty());
            assertEquals(4, sdk.requests(MrgsTestSdk.path(EVENTS)).size());

            // Unsent while the server does not answer: kept in pending, and in the store once the app is in the background.
            sdk.down = true;
            MRGSTracker.trackEvent("kept", Collections.emptyMap());
            MrgsTestSdk.until(() -> { MRGSTracker.flush(); return !TransferManagerV2.pendingRequests.isEmpty(); });
            // After the app moves to the background, the data store is polled until it holds the
            // kept event.
            app.pause().stop();
            MrgsTestSdk.until(() -> {
                for (HttpRequest r : TransferManagerV2.dataStore.load()) {
                    if (new String(r.body.bytes(), StandardCharsets.UTF_8).contains("\"kept\"")) return true;
                }
                return false;
            });
        } finally {
            RetryInterceptor.delayMillis = delay;
        }
    }

    @Test
    public void mapsInsideListsBecomeJsonObjects() throws Exception {
        // A singleton map holding a list of one map, expected to serialise as
        // {"items":[{"id":1}]}.
        Object json = MRGSJson.toJSON(Collections.singletonMap("items", Collections.singletonList(Collections.singletonMap("id", 1))));
        assertEquals("{\"items\":[{\"id\":1}]}", json.toString());
    }
}
