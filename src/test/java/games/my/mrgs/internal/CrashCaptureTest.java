package games.my.mrgs.internal;

import static games.my.mrgs.internal.MrgsCore.action;
import static games.my.mrgs.internal.MrgsCore.await;
import static org.junit.Assert.*;

import android.app.Activity;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.MrgsTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {
    @Test
    public void anUncaughtExceptionOnTheTransferThreadIsLoggedAndHandedOn() throws Exception {
        Thread.UncaughtExceptionHandler earlier = Thread.getDefaultUncaughtExceptionHandler();
        List<String> handed = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handed.add(thread.getName() + ": " + e));
        try {
            MrgsTestServer server = MrgsCore.fresh();
            // A server time the transfer thread cannot read makes it throw.
            MrgsCore.extra = ",\"currentTime\":\"soon\"";
            MRGServiceParams params = MrgsCore.params();
            params.setCrashReportEnabled(true);
            MrgsCore.start(params);
            Robolectric.buildActivity(Activity.class).setup();
            await(server, action("applicationRun"));

            // The thread ends through the SDK's handler, which hands the exception on.
            String crash = "MRGSTransferManagerThread: java.lang.NumberFormatException: For input string: \"soon\"";
            long deadline = System.currentTimeMillis() + 10_000;
            while (!handed.contains(crash) && System.currentTimeMillis() < deadline) Thread.sleep(50);
            assertTrue(handed.toString(), handed.contains(crash));
            boolean logged = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MRGService")) {
                logged |= item.type == Log.ERROR && item.msg.equals("Uncaught exception in thread MRGSTransferManagerThread")
                        && item.throwable instanceof NumberFormatException;
            }
            assertTrue(logged);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(earlier);
        }
    }
}
