/*
 * Covers the path of errors from the activity to the native engine, and the export of crash logs.
 * Handled errors and uncaught exceptions each become a JSON report passed to the engine's
 * reportError call, and the default handler that was installed before the activity still receives
 * the crash afterwards. The exit history is filtered down to ANR entries. The second test follows
 * the error popup's save button through a create-document picker to a zip written into the
 * returned URI.
 */
package com.sellevan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alrinia.m3.PlatformActivity;

import engine.NativeEngine;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportingTest {
    @Test
    public void errorsReachTheEngineBeforeTheEarlierHandler() throws Exception {
        NativeEngine.clear();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> platform = new ArrayList<>();
        // As on a device: the runtime's crash handler is installed before the first activity.
        Field base = BaseActivity.class.getDeclaredField("m_base_handler");
        base.setAccessible(true);
        base.set(null, null);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> platform.add(error));
        try {
            PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
            activity.onError(new IllegalStateException("bad state"));
            // await waits up to 1000 ms for the first reportError call and exposes its payload as
            // first; the backtrace starts in this file because the exception is built here.
            JSONObject report = new JSONObject(NativeEngine.await("reportError", 1, 1000).first);
            assertEquals("Exception", report.getString("error"));
            assertEquals("bad state", report.getString("reason"));
            assertEquals("ErrorReportingTest.java", report.getJSONArray("backtrace").getJSONObject(0).getString("f").split(":")[0]);

            RuntimeException crash = new RuntimeException("crash");
            // Invoking the default handler directly, as the runtime does on a crash, must produce
            // the second report and then pass the same exception to the earlier handler exactly
            // once.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            report = new JSONObject(NativeEngine.await("reportError", 2, 1000).first);
            assertEquals("UncaughtException", report.getString("error"));
            assertEquals("crash", report.getString("reason"));
            assertEquals(List.of(crash), platform);

            ActivityManager activityManager = activity.getSystemService(ActivityManager.class);
            // There are two exit records for the package, one ANR and one crash; getANRHistory
            // keeps only the ANR, and its id begins with pid 1234 followed by a colon.
            shadowOf(activityManager).addApplicationExitInfo(activity.getPackageName(), 1234, ApplicationExitInfo.REASON_ANR, 0);
            shadowOf(activityManager).addApplicationExitInfo(activity.getPackageName(), 1235, ApplicationExitInfo.REASON_CRASH, 0);
            JSONArray anrs = new JSONArray(activity.getANRHistory());
            assertEquals(1, anrs.length());
            assertTrue(anrs.getJSONObject(0).getString("id").startsWith("1234:"));
        } finally {
            // Restores the JVM-wide handler so later tests do not feed this test's list.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void errorPopupSavesTheLogsIntoTheChosenDocument() throws Exception {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        // Both log files in the files directory are expected in the zip under their own names,
        // with their contents unchanged.
        Files.write(new File(activity.getFilesDir(), "curr_log.txt").toPath(), "current".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(activity.getFilesDir(), "prev_log.txt").toPath(), "previous".getBytes(StandardCharsets.UTF_8));

        activity.ShowErrorPopup("Oops", "Something failed", 5);
        // The neutral button starts the save flow; the picker may be started only after
        // main-looper work, so it is polled for.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowActivity.IntentForResult picker = awaitStartedForResult(activity);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("application/zip", picker.intent.getType());
        assertTrue(picker.intent.getStringExtra(Intent.EXTRA_TITLE).matches("error_report_[0-9_]+\\.zip"));

        // A cancelled picker writes nothing and shows no toast.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, ShadowToast.shownToastCount());

        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Freport.zip");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to the activity when it opens the chosen document,
        // so the zip bytes can be read back here.
        shadowOf(activity.getContentResolver()).registerOutputStream(document, written);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error report saved", ShadowToast.getTextOfLatestToast());
        Map<String, String> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(written.toByteArray()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertEquals(Map.of("curr_log.txt", "current", "prev_log.txt", "previous"), entries);
    }

    /**
     * Drains the main looper up to 200 times, 10 ms apart, because the request may be started
     * after work on another thread; fails if nothing arrives.
     */
    private static ShadowActivity.IntentForResult awaitStartedForResult(PlatformActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) return started;
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started for a result");
    }
}
