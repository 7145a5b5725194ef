/*
 * Follows a local notification from scheduling to the tap that reopens the activity.
 * ScheduleNotification sets no alarm before BeginSchedule; after it, each call sets an alarm.
 * Firing an alarm posts a notification whose content intent carries its type, and
 * GetStartedFromNotificationType returns that type once. CancelAllNotifications removes pending
 * alarms, and ClearAllNotifications removes posted notifications.
 */
package com.sellevan.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.alrinia.m3.PlatformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    @Test
    public void scheduledNotificationIsPostedAndItsTapTellsTheType() throws Exception {
        ActivityController<PlatformActivity> controller = Robolectric.buildActivity(PlatformActivity.class).setup();
        PlatformActivity activity = controller.get();
        activity.RegisterNotifications();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        activity.ScheduleNotification(60, "Early", "before BeginSchedule", 1, "early", false, false, false);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        activity.BeginSchedule();
        activity.ScheduleNotification(60, "Lives", "Your lives are full", 1, "lives", true, false, false);
        // The alarm with delay 60 is next before the one with 600, so the first alarm fired is the
        // lives one.
        activity.ScheduleNotification(600, "", "A new level waits", 2, "level", false, true, false);
        assertEquals(2, alarms.getScheduledAlarms().size());

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        Notification posted = awaitNotification(notifications);
        // The lives notification, scheduled with the first flag set, posts on the "night" channel.
        assertEquals("night", posted.getChannelId());
        assertEquals("Lives", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your lives are full", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent[] tap = shadowOf(posted.contentIntent).getSavedIntents();
        // The last saved intent is the one the tap would deliver; replaying it through newIntent
        // records the started-from type.
        controller.newIntent(tap[tap.length - 1]);
        assertEquals("lives", activity.GetStartedFromNotificationType());
        // The type is consumed on read, so a second call returns null.
        assertNull(activity.GetStartedFromNotificationType());

        // Clearing the shown notification first lets awaitNotification pick up the next one as the
        // first entry.
        activity.ClearAllNotifications();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        tap = shadowOf(awaitNotification(notifications).contentIntent).getSavedIntents();
        controller.newIntent(tap[tap.length - 1]);
        assertEquals("level", activity.GetStartedFromNotificationType());

        activity.CancelAllNotifications(0);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        activity.ClearAllNotifications();
        assertTrue(notifications.getAllNotifications().isEmpty());

        // A tag scheduled again after BeginSchedule shows its new title.
        activity.BeginSchedule();
        activity.ScheduleNotification(60, "Coins", "Daily coins", 1, "coins", true, false, false);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertEquals("Coins", awaitNotification(notifications).extras.getString(Notification.EXTRA_TITLE));
    }

    /**
     * Returns the first posted notification. It drains the main looper up to 200 times, 10 ms
     * apart, because posting can finish after the alarm's work runs off the main thread.
     */
    private static Notification awaitNotification(ShadowNotificationManager notifications) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Notification> all = notifications.getAllNotifications();
            if (!all.isEmpty()) return all.get(0);
            Thread.sleep(10);
        }
        throw new AssertionError("no notification posted");
    }
}
