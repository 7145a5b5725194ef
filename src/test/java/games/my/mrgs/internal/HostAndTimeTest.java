/*
 * Starts the SDK against the mock server and checks three things. Requests for the form API, the
 * JSON config API and the compliance page all reach the configured host. getServerTime takes the
 * server's currentTime from the reply and then moves with the device clock. isAppActive and
 * getCurrentActivity follow an activity through start and stop.
 */
package games.my.mrgs.internal;

import static games.my.mrgs.MrgsTestSdk.action;
import static games.my.mrgs.MrgsTestSdk.path;
import static org.junit.Assert.*;

import android.app.Activity;

import java.time.Duration;
import java.util.Collections;

import games.my.mrgs.MRGService;
import games.my.mrgs.MrgsTestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class HostAndTimeTest {
    @Test
    public void urlsGoToTheSetHostTimeFollowsTheServerAndLifecycleAnswers() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        MRGService service = MRGService.getInstance();
        // Extra reply content that gives the SDK a server time of 2000000000.
        sdk.echo = ",\"currentTime\":2000000000";
        assertFalse(service.isInitialized());
        sdk.start(MrgsTestSdk.params("123", "secret", false), Collections.emptyList(), null);
        assertTrue(service.isInitialized());
        // Initialization alone does not make the app active; that waits for an activity to start.
        assertFalse(service.isAppActive());
        assertNull(service.getCurrentActivity());

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(service.isAppActive());
        assertSame(activity.get(), service.getCurrentActivity());

        // Form API, JSON API and compliance URLs all reach the host set.
        sdk.await(action("applicationRun"), 1);
        sdk.await(path("/api/123/config"), 1);
        sdk.await(path("/pub/projectComplianceInfo.php?appId=123"), 1);

        // The server time arrives asynchronously, so it is polled for up to 10 seconds with a
        // tolerance of one.
        long deadline = System.currentTimeMillis() + 10_000;
        while (Math.abs(service.getServerTime() - 2_000_000_000) > 1 && System.currentTimeMillis() < deadline) Thread.sleep(50);
        assertEquals(2_000_000_000, service.getServerTime(), 1);
        // After 100 seconds on the clock the reading is 2000000100, so the server time tracks the
        // clock rather than staying fixed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
        assertEquals(2_000_000_100, service.getServerTime(), 1);

        // Pausing and stopping the only activity turns isAppActive back to false.
        activity.pause().stop();
        assertFalse(service.isAppActive());
    }
}
