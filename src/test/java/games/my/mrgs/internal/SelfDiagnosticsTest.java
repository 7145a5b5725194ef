/*
 * Checks that an activity created and started but never resumed makes the session-tracking check
 * send a self-diagnostic event to the event/stat endpoint through MRGSTracker. The main looper is
 * moved one minute ahead in fake time so the check runs. The tracker is then flushed until the
 * event arrives, and its JSON is read for the reason and the state dump.
 */
package games.my.mrgs.internal;

import static games.my.mrgs.MrgsTestSdk.path;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;

import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.tracker.MRGSTracker;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsTest {
    @Test
    public void anAppStartWithoutResumeEndsInTheDiagnosticEvent() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.echo = "";
        sdk.start(MrgsTestSdk.params("123", "secret", false), Collections.emptyList(), null);
        // create().start() with no resume is the case under test: the app start is seen, the
        // resume never is.
        Robolectric.buildActivity(Activity.class).create().start();
        // The session-tracking check runs one minute after the start-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        // Flushing on every poll sends any event queued after an earlier flush.
        MrgsTestSdk.until(() -> { MRGSTracker.flush(); return !sdk.requests(path("/api/123/event/stat/")).isEmpty(); });
        RecordedRequest event = sdk.requests(path("/api/123/event/stat/")).get(0);
        // The body is a JSON array of events, with the diagnostic as its first element.
        JSONObject sent = new JSONArray(event.getBody().readUtf8()).getJSONObject(0);
        assertEquals("mrgs_sdk_self_diagnostic", sent.getString("eventName"));
        assertEquals("tracking_sessions", sent.getString("customString2"));
        assertEquals("disabled_tracking", sent.getString("customString3"));
        // The state dump goes as JSON.
        JSONObject core = sent.getJSONObject("customParams").getJSONObject("core");
        assertTrue(core.getBoolean("on_app_start_called"));
        assertFalse(core.getBoolean("on_activity_resume_called"));
    }
}
