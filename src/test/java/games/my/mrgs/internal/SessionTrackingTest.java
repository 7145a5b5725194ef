package games.my.mrgs.internal;

import static games.my.mrgs.internal.MrgsCore.action;
import static games.my.mrgs.internal.MrgsCore.await;
import static org.junit.Assert.*;

import android.app.Activity;

import games.my.mrgs.MrgsTestServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackingTest {
    @Test
    public void startsSendApplicationRunWithTheSessionId() throws Exception {
        MrgsTestServer server = MrgsCore.fresh();
        MrgsCore.start(MrgsCore.params());

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        RecordedRequest run = await(server, action("applicationRun"));
        String session = sessionId(run);
        assertEquals(32, session.length());
        assertTrue(run.getBody().readUtf8().contains("application%255BisFirstLaunch%255D%3D1"));

        // Back within the idle time: the same session, no longer the first launch.
        activity.pause().stop();
        activity.restart().resume();
        run = await(server, action("applicationRun"));
        assertEquals(session, sessionId(run));
        assertFalse(run.getBody().readUtf8().contains("isFirstLaunch"));

        // Back after the idle time the code sets (300 s): a new session.
        activity.pause().stop();
        ((AppInfo) SettingsHolder.getInstance()).lastActiveTime -= 300;
        activity.restart().resume();
        String next = sessionId(await(server, action("applicationRun")));
        assertNotEquals(session, next);
        assertEquals(32, next.length());
    }

    private static String sessionId(RecordedRequest request) {
        return request.getRequestUrl().queryParameter("sessionId");
    }
}
