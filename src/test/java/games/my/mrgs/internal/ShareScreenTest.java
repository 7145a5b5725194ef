/*
 * Drives MRGSShareActivityProxy, which opens the system share chooser for MRGSShareOptions and
 * reports the outcome to a ResultReceiver. open puts the options and a receiver into a bundle
 * under "data" on the launch intent and sets the activity up. The test checks the chooser and the
 * send intent it wraps, plays the user's pick through the chooser's IntentSender and delivers the
 * activity result. It then opens a second proxy whose attachment lies outside the shared folders.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import games.my.mrgs.MRGSShareOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Result codes in arrival order, shared by every proxy this test opens, so the last check sees
     * both codes.
     */
    private final List<Integer> results = new ArrayList<>();

    private MRGSShareActivityProxy open(MRGSShareOptions options) {
        Bundle data = new Bundle();
        data.putParcelable("options", options);
        // The receiver runs on the main looper, so the test idles that looper before reading
        // results.
        data.putParcelable("resultReceiver", new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                results.add(resultCode);
            }
        });
        return Robolectric.buildActivity(MRGSShareActivityProxy.class, new Intent(app, MRGSShareActivityProxy.class).putExtra("data", data)).setup().get();
    }

    @Test
    public void opensTheChooserAndReportsTheResultAndTheChosenTarget() throws Exception {
        ShadowLog.setLoggable("MRGService", Log.DEBUG);
        InternalLogger.instance = null;
        File shot = new File(app.getFilesDir(), "shot.png");
        // The attachment is a real file in the files directory, which the provider maps to a
        // content URI ending in files/shot.png.
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        MRGSShareActivityProxy proxy = open(new MRGSShareOptions("Share", "Subject", "Look", Collections.singletonList("a@b.example"), Collections.singletonList(shot.getPath())));
        ShadowActivity.IntentForResult chooser = shadowOf(proxy).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("content://com.sellevan.m3.android.fileprovider/files/shot.png"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Look", share.getStringExtra(Intent.EXTRA_TEXT));
        assertArrayEquals(new String[]{"a@b.example"}, share.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The read grant lets the chosen app open that content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The user picks a target: the chooser tells the share receiver, then the proxy its caller.
        IntentSender chosen = chooser.intent.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        // Firing the chooser's result sender with EXTRA_CHOSEN_COMPONENT plays the system
        // reporting the picked target, which gets logged as package/class.
        chosen.sendIntent(app, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("mail.example", "mail.example.Send")), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("MRGService").stream().anyMatch(l -> l.msg.contains("mail.example/mail.example.Send")));
        // The proxy passes RESULT_OK from its activity result on to the ResultReceiver, then
        // finishes.
        shadowOf(proxy).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Activity.RESULT_OK), results);
        assertTrue(proxy.isFinishing());

        // A mistake: an attachment outside the shared folders; the caller hears RESULT_CANCELED.
        MRGSShareActivityProxy failed = open(new MRGSShareOptions("Share", null, "Look", null, Collections.singletonList("/etc/hosts")));
        shadowOf(Looper.getMainLooper()).idle();
        // The first RESULT_OK is still in the list, so the order is OK then CANCELED.
        assertEquals(Arrays.asList(Activity.RESULT_OK, Activity.RESULT_CANCELED), results);
        assertTrue(failed.isFinishing());
    }
}
