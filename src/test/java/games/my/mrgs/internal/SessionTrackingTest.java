/*
 * Checks that every return of the activity to the foreground sends an applicationRun request
 * carrying a 32-character session id in its query. A quick stop and restart keeps the session id
 * and drops the first-launch flag. Moving AppInfo's last active time back by 300 before the
 * restart makes the next run carry a new id.
 */
package games.my.mrgs.internal;

import static games.my.mrgs.MrgsTestSdk.action;
import static org.junit.Assert.*;

import android.app.Activity;

import games.my.mrgs.MrgsTestSdk;

import java.util.Collections;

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
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.echo = "";
        sdk.start(MrgsTestSdk.params("123", "secret", false), Collections.emptyList(), null);

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        RecordedRequest run = sdk.await(action("applicationRun"), 1).get(0);
        String session = sessionId(run);
        assertEquals(32, session.length());
        String body = run.getBody().readUtf8();
        // The form is encoded twice: %255B decodes to %5B and then to '[', so this is
        // application[isFirstLaunch]=1.
        assertTrue(body.contains("application%255BisFirstLaunch%255D%3D1"));
        // Only the key is checked; the build value after '=' may be anything.
        assertTrue(body.contains("application%255BapplicationBuild%255D%3D"));

        // Back within the idle time: the same session, no longer the first launch.
        activity.pause().stop();
        activity.restart().resume();
        run = sdk.await(action("applicationRun"), 2).get(1);
        assertEquals(session, sessionId(run));
        assertFalse(run.getBody().readUtf8().contains("isFirstLaunch"));

        // Back after the idle time the code sets (300 s): a new session.
        activity.pause().stop();
        ((AppInfo) SettingsHolder.getInstance()).lastActiveTime -= 300;
        activity.restart().resume();
        String next = sessionId(sdk.await(action("applicationRun"), 3).get(2));
        assertNotEquals(session, next);
        assertEquals(32, next.length());
    }

    private static String sessionId(RecordedRequest request) {
        // The session id travels in the query string, not in the body.
        return request.getRequestUrl().queryParameter("sessionId");
    }
}
