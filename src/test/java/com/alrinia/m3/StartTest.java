/*
 * Builds the launcher activity to check that the registered extensions get the activity during
 * create, and that the engine's initializeExtensions call and the notification channels exist by
 * then. It then steps through start, resume, pause, stop and destroy, watching private fields of
 * the MAX extension to see how they follow the lifecycle. A second test sends commands through
 * processPlatformExtension to show they reach their owning extension, that unknown keys answer
 * null and that a bad Game Stats payload is reported as an engine error.
 */
package com.alrinia.m3;

import static com.alrinia.m3.Engine.extension;
import static com.alrinia.m3.Engine.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;

import com.google.android.gms.games.PlayGames;
import com.sellevan.common.DidomiPlatformExtension;
import com.sellevan.common.VideoAdMaxPlatformExtension;

import engine.NativeEngine;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherGoesThroughItsLifecycleWithEveryExtension() throws Exception {
        // Only create() is run here, so each check before start() shows what is already in place
        // once onCreate returns.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        VideoAdMaxPlatformExtension max = extension(VideoAdMaxPlatformExtension.class);
        assertSame(activity, field(max, "m_activity"));
        assertSame(activity, field(extension(DidomiPlatformExtension.class), "m_activity"));
        assertNotNull(NativeEngine.await("initializeExtensions", 1, 0));
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The "regular" channel has default importance and the "night" channel low importance.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, notifications.getNotificationChannel("regular").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("night").getImportance());

        controller.start().resume();
        // Resume clears the extension's paused flag, pause sets it, and destroy drops its
        // reference to the activity.
        assertEquals(false, field(max, "m_paused"));
        controller.pause();
        assertEquals(true, field(max, "m_paused"));
        controller.stop().destroy();
        assertNull(field(max, "m_activity"));
    }

    @Test
    public void engineCommandsAreAnsweredByTheirExtension() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // share_data takes a plain, non-JSON string and answers "true".
        assertEquals("true", activity.processPlatformExtension("share_data", "hello"));
        assertEquals("hello", activity.processPlatformExtension("get_my_shared_data", ""));
        assertNull(activity.processPlatformExtension("no_such_command", ""));

        PlayGames.reset();
        // With the stub already authenticated, a plain GPSLogin still answers "progress", and
        // success arrives later as a nativeResponse.
        PlayGames.authenticated = true;
        assertEquals("progress", activity.processPlatformExtension("GPSLogin", ""));
        Engine.idle();
        assertEquals("success", NativeEngine.await("nativeResponse", 1, 1000).second);
        NativeEngine.clear();
        // An empty Game Stats list answers null and is reported through reportError. Its first
        // argument is a JSON object whose reason names the problem.
        assertNull(activity.processPlatformExtension("GPSSendGameStats", "[]"));
        JSONObject report = new JSONObject(NativeEngine.await("reportError", 1, 1000).first);
        assertEquals("Game Stats event list must not be empty", report.getString("reason"));
    }
}
