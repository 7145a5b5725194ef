/*
 * Accepts the GDPR agreement so that show and agreement events are queued as JSON under "events"
 * in the "mrgsgdpr" preferences. It then resumes the activity and reads server requests until both
 * events have been sent. The test checks their ids and fields and waits for the stored queue to
 * become "[]".
 */
package games.my.mrgs.gdpr;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import games.my.mrgs.MrgsTestSdk;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GdprStatisticsTest {
    @Test
    public void showAndAcceptEventsAreKeptAndSentOnResume() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh().compliance("{\"showGDPR\":1,\"gdprVersion\":2,\"country\":\"DE\"}");
        // The SDK is started before the activity exists so that queued events have somewhere to be
        // sent.
        sdk.start(MrgsTestSdk.params("1234", "secret", false), Collections.emptyList(), null);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        MRGSGDPR gdpr = MRGSGDPR.getInstance();
        gdpr.setup(activity, "1234", "secret");
        gdpr.showAgreement(activity);
        // Accepting without advertising queues both a show event and an agreement event.
        MrgsTestSdk.answerAgreement(activity, "about:blank?accept=1&advertising=0");
        String kept = activity.getSharedPreferences("mrgsgdpr", Context.MODE_PRIVATE).getString("events", "");
        assertTrue(kept, kept.contains("\"event\":\"show\"") && kept.contains("\"event\":\"agreement\""));

        // Sent with the device ids when an activity resumes, and no longer kept.
        controller.pause().resume();
        String sent = "";
        // Requests are taken one at a time; those without action=mrgsgdpr in the path are skipped,
        // until both events have been seen.
        for (RecordedRequest request; !(sent.contains("event=show") && sent.contains("event=agreement")); ) {
            request = sdk.server.server.takeRequest(10, TimeUnit.SECONDS);
            if (request.getPath().contains("action=mrgsgdpr")) sent += request.getPath() + " " + request.getBody().readUtf8() + "\n";
        }
        // %3D is an encoded "=", so each sent line must carry openUDID= and idfa=.
        for (String event : sent.split("\n")) assertTrue(event, event.contains("openUDID%3D") && event.contains("idfa%3D"));
        // advertising 0 and version 2 match the answer given and the compliance's gdprVersion.
        assertTrue(sent, sent.contains("advertising%3D0") && sent.contains("version%3D2"));
        MrgsTestSdk.until(() -> activity.getSharedPreferences("mrgsgdpr", Context.MODE_PRIVATE).getString("events", "").equals("[]"));
    }
}
