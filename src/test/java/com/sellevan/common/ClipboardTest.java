/*
 * Checks that text copied through the activity becomes the first item of the system clipboard's
 * primary clip and is read back, and that an empty clipboard reads as an empty string.
 */
package com.sellevan.common;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;

import com.alrinia.m3.PlatformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {
    @Test
    public void copiedTextIsReadBackAndOtherClipsGiveEmptyText() {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        assertEquals("", activity.GetClipboardText());
        activity.CopyToClipboard("FRIEND-CODE-42");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("FRIEND-CODE-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("FRIEND-CODE-42", activity.GetClipboardText());

        // A raw-URI clip has no text item, so GetClipboardText must return the empty string rather
        // than the text copied earlier.
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("content://elsewhere/1")));
        assertEquals("", activity.GetClipboardText());
    }
}
