package games.my.mrgs.internal;

import static games.my.mrgs.internal.MrgsCore.action;
import static games.my.mrgs.internal.MrgsCore.await;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import games.my.mrgs.MRGSBroadcastReceiver;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.MrgsTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallSourceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("UserDefaultsKey", 0);

    @Test
    public void referralAndSourceAppAreEachTrackedOnce() throws Exception {
        // First start: the install referrer's parameters.
        MrgsTestServer server = MrgsCore.fresh();
        new MRGSBroadcastReceiver().onReceive(app, new Intent().putExtra("referrer", "utm_source=store&utm_campaign=spring"));
        MrgsCore.start(MrgsCore.params());
        String referral = await(server, action("Tracking")).getBody().readUtf8();
        assertTrue(referral, referral.contains("tracking%255Butm_campaign%255D%3Dspring"));
        recorded("MRGSIsRefferChecked");
        assertFalse(prefs.getBoolean("MRGSIsSourceSent", false));

        // Next start with a source app: its source, and not the referral again.
        MRGServiceParams params = MrgsCore.params();
        params.setUtmSource("vendor");
        server = start(params);
        String source = await(server, action("Tracking")).getBody().readUtf8();
        assertTrue(source, source.contains("tracking%255Butm_source%255D%3Dvendor"));
        await(server, action("applicationRun"));
        assertFalse(MrgsCore.received(action("Tracking")));
        recorded("MRGSIsSourceSent");

        // Next start: neither.
        server = start(params);
        await(server, action("applicationRun"));
        assertFalse(MrgsCore.received(action("Tracking")));
    }

    private static MrgsTestServer start(MRGServiceParams params) throws Exception {
        MrgsTestServer server = MrgsCore.fresh();
        MrgsCore.start(params);
        Robolectric.buildActivity(Activity.class).setup();
        return server;
    }

    private void recorded(String key) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!prefs.getBoolean(key, false) && System.currentTimeMillis() < deadline) Thread.sleep(50);
        assertTrue(key, prefs.getBoolean(key, false));
    }
}
