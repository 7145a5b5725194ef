/*
 * Checks that popups report back to the engine by handle and that toasts queue. A negative click
 * sends onAlertDialogCancel and then onAlertDialogClose with the popup's handle, and a neutral
 * click maps to onAlertDialogCancel2. A null second label hides its button. dismissPopup closes
 * the dialog that ShowPopup returned and still reports the close.
 */
package com.sellevan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.alrinia.m3.PlatformActivity;

import engine.NativeEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    @Test
    public void popupButtonsAndClosingReachTheEngine() throws Exception {
        NativeEngine.clear();
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        activity.ShowPopup("Quit?", "Progress is saved", "Quit", "Stay", 7);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit?", shadowOf(first).getTitle().toString());
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(NativeEngine.await("onAlertDialogCancel", 1, 1000));
        // Every way the popup ends sends a close event; this is the first one.
        assertEquals(7, NativeEngine.await("onAlertDialogClose", 1, 1000).handle);
        assertFalse(first.isShowing());

        activity.ShowPopup("Rate us", "", "Rate", "Later", 8);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second button label is placed on the neutral button.
        assertEquals(8, NativeEngine.await("onAlertDialogCancel2", 1, 1000).handle);

        Object third = activity.ShowPopup("Wait", "Loading", "OK", null, 9);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, shown.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        activity.dismissPopup(third);
        assertFalse(shown.isShowing());
        // This is the third close event, so the neutral click on the second popup also sent one.
        assertEquals(9, NativeEngine.await("onAlertDialogClose", 3, 1000).handle);

        activity.showToast("Saved");
        activity.showToast("Synced");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A second toast waits for the first to end instead of replacing it, so it shows only
        // after three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Synced", ShadowToast.getTextOfLatestToast());
    }
}
