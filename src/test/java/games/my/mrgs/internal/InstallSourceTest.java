/*
 * Checks that install-source tracking is sent once per kind across SDK restarts that share
 * SharedPreferences. A referrer broadcast before the first start yields a Tracking request with
 * the referrer's parameters and sets MRGSIsRefferChecked. A later start with a utm source sends
 * only that source and sets MRGSIsSourceSent. A third start sends no Tracking request at all. The
 * flags live in the UserDefaultsKey preferences, which outlast each fresh SDK instance.
 */
package games.my.mrgs.internal;

import static games.my.mrgs.MrgsTestSdk.action;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import games.my.mrgs.MRGSBroadcastReceiver;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.MrgsTestSdk;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallSourceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences where the SDK stores its sent flags; read here to see when each flag lands.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("UserDefaultsKey", 0);

    @Test
    public void referralAndSourceAppAreEachTrackedOnce() throws Exception {
        // First start: the install referrer's parameters.
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.echo = "";
        // The referrer reaches the SDK through the broadcast receiver before the SDK is started.
        new MRGSBroadcastReceiver().onReceive(app, new Intent().putExtra("referrer", "utm_source=store&utm_campaign=spring"));
        sdk.start(MrgsTestSdk.params("123", "secret", false), Collections.emptyList(), null);
        String referral = sdk.await(action("Tracking"), 1).get(0).getBody().readUtf8();
        // The body is URL-encoded twice: %255B and %255D are brackets encoded twice, and %3D is an
        // equals sign encoded once.
        assertTrue(referral, referral.contains("tracking%255Butm_campaign%255D%3Dspring"));
        recorded("MRGSIsRefferChecked");
        assertFalse(prefs.getBoolean("MRGSIsSourceSent", false));

        // Next start with a source app: its source, and not the referral again.
        MRGServiceParams params = MrgsTestSdk.params("123", "secret", false);
        params.setUtmSource("vendor");
        sdk = start(params);
        String source = sdk.await(action("Tracking"), 1).get(0).getBody().readUtf8();
        assertTrue(source, source.contains("tracking%255Butm_source%255D%3Dvendor"));
        sdk.await(action("applicationRun"), 1);
        // Waiting for applicationRun first gives any second Tracking request time to arrive before
        // the count is taken.
        assertEquals(1, sdk.requests(action("Tracking")).size());
        recorded("MRGSIsSourceSent");

        // Next start: neither.
        sdk = start(params);
        sdk.await(action("applicationRun"), 1);
        assertTrue(sdk.requests(action("Tracking")).isEmpty());
    }

    /**
     * Each restart uses a fresh SDK with empty echo and a started activity, while the preference
     * flags carry over from the previous start.
     */
    private static MrgsTestSdk start(MRGServiceParams params) throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.echo = "";
        sdk.start(params, Collections.emptyList(), null);
        Robolectric.buildActivity(Activity.class).setup();
        return sdk;
    }

    /**
     * Polls for up to 10 seconds because the flag is written off the test thread. The key is the
     * failure message.
     */
    private void recorded(String key) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!prefs.getBoolean(key, false) && System.currentTimeMillis() < deadline) Thread.sleep(50);
        assertTrue(key, prefs.getBoolean(key, false));
    }
}
