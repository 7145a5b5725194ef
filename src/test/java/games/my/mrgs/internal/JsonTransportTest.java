package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import games.my.mrgs.tracker.MRGSTracker;
import games.my.mrgs.internal.http.HttpRequest;
import games.my.mrgs.internal.http.RetryInterceptor;
import games.my.mrgs.utils.AppUtils;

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
    private static final String EVENTS = "/api/" + CoreSdk.APP_ID + "/event/custom/";

    @Test
    public void eventsAreSentSignedRetriedOnServerErrors_andKeptWhileUnsent() throws Exception {
        long delay = RetryInterceptor.delayMillis;
        RetryInterceptor.delayMillis = 10;
        try {
            CoreSdk.Server server = new CoreSdk.Server();
            AtomicInteger tries = new AtomicInteger();
            server.answers = r -> !r.getPath().equals(EVENTS) ? null
                    : r.getBody().clone().readUtf8().contains("refused") ? new MockResponse().setResponseCode(400)
                    : tries.incrementAndGet() < 3 ? new MockResponse().setResponseCode(503) : null;
            CoreSdk.start(server.host());
            ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();

            // A 400 is not tried again.
            MRGSTracker.trackEvent("refused", Collections.emptyMap());
            CoreSdk.await(() -> { MRGSTracker.flush(); return server.seen(EVENTS).size() == 1; }, 20000);
            // Server errors are tried again, up to the third attempt that is answered.
            MRGSTracker.trackEvent("probe", Collections.singletonMap("level", 3));
            CoreSdk.await(() -> { MRGSTracker.flush(); return server.seen(EVENTS).size() == 4; }, 20000);
            List<RecordedRequest> sent = server.seen(EVENTS);
            for (RecordedRequest r : sent.subList(1, 4)) {
                String body = r.getBody().readUtf8();
                assertTrue(body.contains("\"probe\""));
                assertEquals("application/json", r.getHeader("Accept"));
                assertEquals("6.15.0:11401", r.getHeader("X-MRGS-Version"));
                assertEquals(CoreSdk.APP_ID, r.getHeader("X-MRGS-App-Id"));
                assertEquals(AppUtils.md5(EVENTS + body + r.getHeader("X-MRGS-Time") + CoreSdk.SECRET), r.getHeader("X-MRGS-Sign"));
            }
            CoreSdk.await(() -> TransferManagerV2.pendingRequests.isEmpty() && TransferManagerV2.sendQueue.isEmpty(), 5000);
            assertEquals(4, server.seen(EVENTS).size());

            // Unsent while the server does not answer: kept in pending, and in the store once the app is in the background.
            server.down = true;
            MRGSTracker.trackEvent("kept", Collections.emptyMap());
            CoreSdk.await(() -> { MRGSTracker.flush(); return !TransferManagerV2.pendingRequests.isEmpty(); }, 20000);
            app.pause().stop();
            CoreSdk.await(() -> {
                for (HttpRequest r : TransferManagerV2.dataStore.load()) {
                    if (new String(r.body.bytes(), StandardCharsets.UTF_8).contains("\"kept\"")) return true;
                }
                return false;
            }, 20000);
            server.https.shutdown();
        } finally {
            RetryInterceptor.delayMillis = delay;
        }
    }
}
