/*
 * Checks crash capture with crash reports enabled. A server reply whose currentTime cannot be
 * parsed makes the transfer thread throw. The SDK's uncaught-exception handler must then log the
 * error under the MRGService tag and pass the exception on to the default handler that was
 * installed before start. The test installs a recording default handler, starts the SDK, polls for
 * the hand-off, scans the log, and restores the earlier handler.
 */
package games.my.mrgs.internal;

import static games.my.mrgs.MrgsTestSdk.action;
import static org.junit.Assert.*;

import android.app.Activity;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.MrgsTestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {
    @Test
    public void anUncaughtExceptionOnTheTransferThreadIsLoggedAndHandedOn() throws Exception {
        // Saved so the finally block can put back the process-wide handler; otherwise later tests
        // in the same JVM would report into this list.
        Thread.UncaughtExceptionHandler earlier = Thread.getDefaultUncaughtExceptionHandler();
        // Copy-on-write because the handler adds on the transfer thread while the test thread
        // polls the list.
        List<String> handed = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handed.add(thread.getName() + ": " + e));
        try {
            MrgsTestSdk sdk = MrgsTestSdk.fresh();
            // A server time the transfer thread cannot read makes it throw.
            sdk.echo = ",\"currentTime\":\"soon\"";
            MRGServiceParams params = MrgsTestSdk.params("123", "secret", false);
            params.setCrashReportEnabled(true);
            sdk.start(params, Collections.emptyList(), null);
            Robolectric.buildActivity(Activity.class).setup();
            sdk.await(action("applicationRun"), 1);

            // The thread ends through the SDK's handler, which hands the exception on.
            String crash = "MRGSTransferManagerThread: java.lang.NumberFormatException: For input string: \"soon\"";
            // Polls every 50 ms for up to 10 seconds, because the crash happens on another thread
            // after the reply arrives. On timeout, the list is the failure message, so it shows
            // what did arrive.
            long deadline = System.currentTimeMillis() + 10_000;
            while (!handed.contains(crash) && System.currentTimeMillis() < deadline) Thread.sleep(50);
            assertTrue(handed.toString(), handed.contains(crash));
            boolean logged = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MRGService")) {
                // The |= keeps logged true once any item matches. The level, the exact message and
                // the exception type must all match on the same item.
                logged |= item.type == Log.ERROR && item.msg.equals("Uncaught exception in thread MRGSTransferManagerThread")
                        && item.throwable instanceof NumberFormatException;
            }
            assertTrue(logged);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(earlier);
        }
    }
}
