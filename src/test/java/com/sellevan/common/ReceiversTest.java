/*
 * Checks two broadcast receivers inside a Robolectric app. An install-referrer broadcast is kept
 * as a JSON string that the activity exposes and can clear. A log-extract request naming files is
 * answered with a LOGS broadcast. The test expects that answer only for the signed request,
 * listing only the file that exists, with a read grant to the requesting package. Results come
 * back asynchronously, so each test polls through Waits before it asserts.
 */
package com.sellevan.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alrinia.m3.PlatformActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    /** Records the URI grants the app hands out; Robolectric keeps none. */
    public static class GrantRecordingApp extends Application {
        /**
         * Each entry is "package uri", the form the last assertion of the signed-log test compares
         * against.
         */
        final List<String> grants = new ArrayList<>();

        @Override
        public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
            grants.add(toPackage + " " + uri);
        }
    }

    @Test
    public void installReferrerIsStoredUntilCleared() throws Exception {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=ads").putExtra("version", 3));
        // The stored data is polled while the main looper idles. Waits gives up after 200 rounds
        // of 10 ms and fails with "timed out".
        Waits.until(() -> !activity.getInstallData().isEmpty());
        // Only text extras are kept.
        assertEquals("{\"referrer\":\"utm_source=ads\"}", activity.getInstallData());
        activity.clearInstallData();
        // Once cleared, the data reads as the empty string, not null.
        assertEquals("", activity.getInstallData());
    }

    @Test
    @Config(application = GrantRecordingApp.class)
    public void signedLogRequestGetsItsFilesGrantedAndBroadcast() throws Exception {
        GrantRecordingApp app = (GrantRecordingApp) RuntimeEnvironment.getApplication();
        Files.write(new File(app.getFilesDir(), "curr_log.txt").toPath(), "log line".getBytes(StandardCharsets.UTF_8));
        Intent request = new Intent("com.sellevan.log_extract.REQUEST").putExtra("package", "com.example.logtool")
                .putStringArrayListExtra("files", new ArrayList<>(List.of("curr_log.txt", "missing.txt", "../shared_prefs/nx_settings.xml")));
        // The copy is sent without "sign", because the next line adds the extra only to the
        // original intent. That gives one unsigned request and one signed request.
        app.sendBroadcast(new Intent(request));
        app.sendBroadcast(request.putExtra("sign", "rbx.sign.valid"));
        Waits.until(() -> !answers(app).isEmpty());

        List<Intent> answers = answers(app);
        // Only one answer is expected for the two requests, so the unsigned one must go
        // unanswered.
        assertEquals(1, answers.size());
        assertEquals(app.getPackageName(), answers.get(0).getStringExtra("package"));
        List<Uri> files = answers.get(0).getParcelableArrayListExtra("files", Uri.class);
        // Of the three names asked for, only the file written above comes back, as a content URI
        // under the file provider's authority. The missing file and the path leading out of the
        // files directory are both left out.
        assertEquals(List.of(Uri.parse("content://com.sellevan.m3.android.fileprovider/files/curr_log.txt")), files);
        assertEquals(List.of("com.example.logtool " + files.get(0)), app.grants);
    }

    private static List<Intent> answers(Application app) {
        // The application's shadow also lists the test's own request broadcasts, so only LOGS
        // intents are kept.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "com.sellevan.log_extract.LOGS".equals(intent.getAction())).collect(Collectors.toList());
    }
}
