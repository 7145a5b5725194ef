/*
 * Checks hooks the platform activity exposes: named settings stored in shared preferences, fixed
 * consent answers, and thread hand-offs. syncRunOnUiThread must run its task on the main thread
 * and return only after the task is done. asyncResolve must reach the engine's onAsyncResolve on
 * the thread named GameThread. After destroy, handed-off work must not run.
 */
package com.sellevan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.alrinia.m3.PlatformActivity;

import engine.NativeEngine;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityHooksTest {
    @Test
    public void settingsValuesAreKeptByName() {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        activity.set_settings_value("music_volume", 70L);
        assertEquals(70L, activity.get_settings_value("music_volume", 0L));
        // The value is stored under the same key in the "nx_settings" preferences file, as a long.
        assertEquals(70L, activity.getSharedPreferences("nx_settings", Context.MODE_PRIVATE).getLong("music_volume", 0L));
        // A name never set returns the supplied default.
        assertEquals(5L, activity.get_settings_value("no_such_setting", 5L));
    }

    @Test
    public void consentHooksAnswerGivenConsentAndNoDialog() {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        // Whatever is set, the hooks report GDPR accepted, no GDPR dialog, no wait, CCPA status
        // true and no CCPA dialog.
        activity.setGameGDPRSupported();
        activity.gameGDPRAccepted();
        activity.setCCPAStatus(false);
        assertTrue(activity.isGDPRAccepted());
        assertFalse(activity.needShowGameGDPR());
        assertFalse(activity.waitGDPR());
        assertTrue(activity.getCCPAStatus());
        assertFalse(activity.needShowCCPA());
    }

    @Test
    public void handOffsRunOnTheUiAndGameThreads() throws Exception {
        ActivityController<PlatformActivity> controller = Robolectric.buildActivity(PlatformActivity.class).setup();
        PlatformActivity activity = controller.get();
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        AtomicBoolean doneOnReturn = new AtomicBoolean();
        // The caller runs off the main thread, so the hand-off must cross to the main looper.
        // doneOnReturn checks that the task had already finished when syncRunOnUiThread returned.
        Thread caller = new Thread(() -> {
            activity.syncRunOnUiThread(() -> ranOn.set(Thread.currentThread()));
            doneOnReturn.set(ranOn.get() != null);
        });
        caller.start();
        Waits.until(() -> !caller.isAlive());
        assertSame(Looper.getMainLooper().getThread(), ranOn.get());
        assertTrue(doneOnReturn.get());

        NativeEngine.clear();
        AtomicReference<String> resolvedOn = new AtomicReference<>();
        // The listener records which thread delivers onAsyncResolve. It is cleared in finally so
        // it cannot leak into other tests.
        NativeEngine.listener = call -> {
            if (call.name.equals("onAsyncResolve")) resolvedOn.set(Thread.currentThread().getName());
        };
        try {
            activity.asyncResolve(42L, "{\"id\":7}");
            Waits.until(() -> resolvedOn.get() != null);
        } finally {
            NativeEngine.listener = null;
        }
        NativeEngine.Call call = NativeEngine.calls("onAsyncResolve").get(0);
        // The handle and the JSON payload reach the engine unchanged, as handle and first
        // argument.
        assertEquals(42L, call.handle);
        assertEquals("{\"id\":7}", call.first);
        assertEquals("GameThread", resolvedOn.get());

        // Once the activity is destroyed nothing runs.
        controller.pause().stop().destroy();
        AtomicBoolean ranAfterDestroy = new AtomicBoolean();
        // Once the activity is destroyed, the call must return without running the task.
        activity.syncRunOnUiThread(() -> ranAfterDestroy.set(true));
        assertFalse(ranAfterDestroy.get());
    }
}
