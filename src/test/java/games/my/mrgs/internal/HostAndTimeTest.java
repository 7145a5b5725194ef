package games.my.mrgs.internal;

import static games.my.mrgs.internal.MrgsCore.action;
import static games.my.mrgs.internal.MrgsCore.await;
import static org.junit.Assert.*;

import android.app.Activity;

import java.time.Duration;

import games.my.mrgs.MRGService;
import games.my.mrgs.MrgsTestServer;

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
        MrgsTestServer server = MrgsCore.fresh();
        MRGService service = MRGService.getInstance();
        MrgsCore.extra = ",\"currentTime\":2000000000";
        assertFalse(service.isInitialized());
        MrgsCore.start(MrgsCore.params());
        assertTrue(service.isInitialized());
        assertFalse(service.isAppActive());
        assertNull(service.getCurrentActivity());

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(service.isAppActive());
        assertSame(activity.get(), service.getCurrentActivity());

        // Form API, JSON API and compliance URLs all reach the host set.
        await(server, action("applicationRun"));
        await(server, r -> r.getPath().equals("/api/123/config"));
        await(server, r -> r.getPath().equals("/pub/projectComplianceInfo.php?appId=123"));

        long deadline = System.currentTimeMillis() + 10_000;
        while (Math.abs(service.getServerTime() - 2_000_000_000) > 1 && System.currentTimeMillis() < deadline) Thread.sleep(50);
        assertEquals(2_000_000_000, service.getServerTime(), 1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
        assertEquals(2_000_000_100, service.getServerTime(), 1);

        activity.pause().stop();
        assertFalse(service.isAppActive());
    }
}
