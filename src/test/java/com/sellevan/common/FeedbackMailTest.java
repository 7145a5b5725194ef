/*
 * Checks that SendFeedback builds a multi-attachment send intent whose attachments are
 * file-provider content URIs, one under the files root and one under the cache root. It also
 * checks that those URIs resolve back to the right name and size. An empty path is left out of the
 * attachments.
 */
package com.sellevan.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.alrinia.m3.PlatformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackMailTest {
    @Test
    public void feedbackMailCarriesTheAttachmentsAsContentUris() throws Exception {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        File systemInfo = new File(activity.getFilesDir(), "system_info.txt");
        // The log sits in a cache subfolder, so its URI must keep the logs/ segment after the
        // cache root.
        File errorLog = new File(activity.getCacheDir(), "logs/error_log.txt");
        errorLog.getParentFile().mkdirs();
        Files.write(systemInfo.toPath(), "device: robolectric".getBytes(StandardCharsets.UTF_8));
        Files.write(errorLog.toPath(), "error: none".getBytes(StandardCharsets.UTF_8));

        // The paths are passed as plain strings; the expected URIs show that each one is mapped by
        // the root directory it lives under.
        activity.SendFeedback("support@example.com", "Feedback", "Hello", systemInfo.getPath(), errorLog.getPath());
        Intent mail = awaitStarted(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        List<Uri> uris = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.parse("content://com.sellevan.m3.android.fileprovider/files/system_info.txt"), uris.get(0));
        assertEquals(Uri.parse("content://com.sellevan.m3.android.fileprovider/cache/logs/error_log.txt"), uris.get(1));
        List<String> served = new ArrayList<>();
        for (Uri uri : uris) {
            // Querying the provider proves the URIs are served: the name and byte size must match
            // the files written above, 19 bytes for "device: robolectric" and 11 for "error:
            // none".
            try (Cursor file = activity.getContentResolver().query(uri, null, null, null, null)) {
                file.moveToFirst();
                served.add(file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)) + " " + file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
            }
        }
        assertEquals(List.of("system_info.txt 19", "error_log.txt 11"), served);

        // An empty first path leaves only the log URI in the attachment list.
        activity.SendFeedback("support@example.com", "Feedback", "Hello", "", errorLog.getPath());
        List<Uri> one = awaitStarted(activity).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(List.of(uris.get(1)), one);
    }

    /**
     * Drains the main looper up to 200 times, 10 ms apart, since the send intent may be started
     * after work off the main thread.
     */
    private static Intent awaitStarted(PlatformActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }
}
