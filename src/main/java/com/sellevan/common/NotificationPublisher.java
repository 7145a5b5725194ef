/*
 * Posts app notifications from broadcast intents. onReceive copies the intent and hands it to a
 * shared cached thread pool, processIntent reads the title, text paragraphs, type and flags from
 * the extras, and showNotification builds the notification through getNotification and posts it. A
 * silent notification goes to the night channel with lights only, and custom_bg selects a
 * RemoteViews layout instead of the standard title, text and big-text style. With updateLast the
 * notification id ID and PendingIntent request code NOTIFICATION_TAG are reused, so the previous
 * notification is replaced; otherwise genID supplies fresh values for both from one shared
 * counter.
 */
package com.sellevan.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationPublisher extends BroadcastReceiver
{
	public static final String REGULAR_NOTIFICATION_CHANNEL_ID = "default_notification_channel_id";
	public static final String NIGHT_NOTIFICATION_CHANNEL_ID = "night_notification_channel_id";

	public static final String NOTIFICATION_EXTRA_TYPE = "notificationType";

	public static final String NOTIFICATION_LAST_TYPE = "notification-type";
	public static final String NOTIFICATION_SILENT = "notification-silent";
	public static final String NOTIFICATION_FULL_TEXT = "notification-full";
	public static final String NOTIFICATION_TITLE = "notification-title";
	public static final String NOTIFICATION_UPDATE_LAST = "notification-update-last";
	public static final String NOTIFICATION_CUSTOM_BG = "notification-custom-bg";

	public static final int MAX_LINES = 3;
	public static final int ID = 1;

	private static final int NOTIFICATION_TAG = 1000;
	static final String TAG = "[notification]";
	private static final java.util.concurrent.ExecutorService EXECUTOR =
			java.util.concurrent.Executors.newCachedThreadPool();
	/**
	 * Starts at ID + 1 = 2 and genID increments before returning, so the first generated value is
	 * 3 and generated ids stay apart from the fixed ID used by updateLast.
	 */
	private static final AtomicInteger id_gen_cntr = new AtomicInteger(ID + 1);

	public static int genID()
	{
		return id_gen_cntr.incrementAndGet();
	}

	/**
	 * Renders the drawable into a bitmap of its intrinsic size; a drawable without an intrinsic
	 * size makes createBitmap throw, which the caller on Android O and later catches and logs.
	 */
	private static Bitmap getBitmapFromDrawable(Drawable drawable)
	{
		Bitmap result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return result;
	}

	/**
	 * Joins paragraphs with newlines, e.g. {"a", "b"} gives "a\nb"; a null or empty array throws,
	 * which processIntent catches, so no notification is posted.
	 */
	private String getMergedContent(String[] parts_str)
	{
		StringBuilder content = new StringBuilder();
		content.append(parts_str[0]);
		for (int i = 1; i < parts_str.length; i++)
		{
			content.append('\n');
			content.append(parts_str[i]);
		}

		return content.toString();
	}

	private static Notification getNotification(Context context,
												String title, String text, String type, boolean silent, boolean custom_bg, boolean updateLast)
	{
		final String packageName = context.getPackageName();
		// Resources are resolved by name at runtime; a missing name yields id 0 rather than a
		// compile-time error.
		final int app_name = context.getResources().getIdentifier(
				"app_name",
				"string",
				packageName
		);
		final int icon_status_bar = context.getResources().getIdentifier(
				"icon_status_bar",
				"drawable",
				context.getPackageName()
		);
		final int ic_launcher = context.getResources().getIdentifier(
				"ic_launcher",
				"mipmap",
				packageName
		);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context,
				silent ?
						ResourcesHelper.getString(context, NIGHT_NOTIFICATION_CHANNEL_ID) :
						ResourcesHelper.getString(context, REGULAR_NOTIFICATION_CHANNEL_ID));

		// A null or empty title falls back to the app_name string.
		final String messageTitle = (title == null || title.isEmpty()) ?
				context.getResources().getString(app_name) :
				title;

		// The same RemoteViews serves as both the collapsed and expanded view, so the expanded
		// notification shows the same layout.
		if (custom_bg)
		{
			final int customNotificationLayout = context.getResources().getIdentifier(
					"custom_notification",
					"layout",
					packageName
			);
			RemoteViews remoteViews = new RemoteViews(
					context.getPackageName(),
					customNotificationLayout
			);
			int ic_background = context.getResources().getIdentifier(
					"notif_background",
					"drawable",
					packageName
			);
			final int notifImage = context.getResources().getIdentifier(
					"notification_layout_image_id",
					"id",
					packageName
			);
			final int notifTitle = context.getResources().getIdentifier(
					"notification_layout_title_id",
					"id",
					packageName
			);
			final int notifText = context.getResources().getIdentifier(
					"notification_layout_text_id",
					"id",
					packageName
			);
			final int notifBackground = context.getResources().getIdentifier(
					"notification_layout_background_image_id",
					"id",
					packageName
			);
			remoteViews.setTextViewText(notifTitle, messageTitle);
			remoteViews.setTextViewText(notifText, text);
			remoteViews.setImageViewResource(notifBackground, ic_background);
			remoteViews.setImageViewResource(notifImage, ic_launcher);
			builder.setCustomContentView(remoteViews);
			builder.setCustomBigContentView(remoteViews);
		}
		else
		{
			builder.setContentTitle(messageTitle);
			builder.setContentText(text);
			builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
			// On Android O and later the large icon comes from the package manager's application
			// icon; if that fails, the error is logged and the notification is still posted
			// without a large icon.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				try
				{
					builder.setLargeIcon(
							getBitmapFromDrawable(
									context.getPackageManager().getApplicationIcon
											(
													context.getPackageName()
											)
							)
					);
				}
				catch (Exception e)
				{
					Log.e(TAG, "failed set icon: " + e.toString());
				}
			}
			else
			{
				builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), ic_launcher));
			}
		}

		builder.setSmallIcon(icon_status_bar);
		builder.setAutoCancel(true);
		// Silent notifications keep only the default lights, without the default sound and
		// vibration.
		builder.setDefaults(silent ? NotificationCompat.DEFAULT_LIGHTS : NotificationCompat.DEFAULT_ALL);
		builder.setVisibility(android.app.Notification.VISIBILITY_PUBLIC);

		Intent launchActivityIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		// The opened activity can read the notification type from the launch intent under
		// NOTIFICATION_EXTRA_TYPE.
		launchActivityIntent.putExtra(NOTIFICATION_EXTRA_TYPE, type);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// Adds the launch activity's declared parents so that pressing back from the opened
		// activity follows that stack.
		stackBuilder.addParentStack(launchActivityIntent.getComponent());
		stackBuilder.addNextIntent(launchActivityIntent);

		// Android 12 and later require a mutability flag. With updateLast, FLAG_UPDATE_CURRENT
		// replaces the extras, including the type, of the existing PendingIntent with request code
		// NOTIFICATION_TAG. Without it, a new request code gives each notification its own extras.
		final int requestCode = updateLast ? NOTIFICATION_TAG : genID();
		int flag = PendingIntent.FLAG_IMMUTABLE;
		if (updateLast)
		{
			flag |= PendingIntent.FLAG_UPDATE_CURRENT;
		}

		PendingIntent resultPendingIntent =
				stackBuilder.getPendingIntent(
						requestCode,
						flag
				);
		builder.setContentIntent(resultPendingIntent);

		return builder.build();
	}

	public static void showNotification(Context context, String title, String text, String type, boolean silent, boolean custom_bg, boolean updateLast)
	{
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager == null)
		{
			return;
		}

		final android.app.Notification notification = getNotification(context, title, text, type, silent, custom_bg, updateLast);
		Log.i(TAG, "show");
		// The posting id follows the same rule as the request code: ID when replacing the last
		// notification, a fresh generated id otherwise.
		notificationManager.notify(updateLast ? ID : genID(), notification);
	}

	@Override
	public void onReceive(Context context, Intent originalIntent)
	{
		// goAsync keeps the broadcast alive after onReceive returns; finish must be called exactly
		// once, either here on a scheduling failure or in processIntent's finally block.
		final PendingResult result = goAsync();
		final Context appContext = context.getApplicationContext();
		// The intent is copied and the application context is taken because the work runs on a
		// pool thread after onReceive has returned.
		final Intent intent = new Intent(originalIntent);
		try
		{
			EXECUTOR.execute(() -> processIntent(intent, appContext, result));
		}
		catch (RuntimeException e)
		{
			Log.e(TAG, "Failed scheduling receiver work: " + e);
			result.finish();
		}
	}

	private void processIntent(Intent intent, Context context, PendingResult result)
	{
		try
		{
			String type = intent.getStringExtra(NOTIFICATION_LAST_TYPE);
			String title = intent.getStringExtra(NOTIFICATION_TITLE);

			String[] paragraphs = intent.getStringArrayExtra(NOTIFICATION_FULL_TEXT);
			final boolean silent = intent.getBooleanExtra(NOTIFICATION_SILENT, false);
			// When the extras are absent, custom_bg and update_last both default to true, while
			// silent defaults to false.
			final boolean custom_bg = intent.getBooleanExtra(NOTIFICATION_CUSTOM_BG, true);
			final boolean update_last = intent.getBooleanExtra(NOTIFICATION_UPDATE_LAST, true);

			String text = getMergedContent(paragraphs);
			Log.i(TAG, "onReceive: " + text + (silent ? " silent" : " with sound") + " intent: " + intent.toString());
			showNotification(context, title, text, type, silent, custom_bg, update_last);
		}
		catch (Exception ex)
		{
			Log.e(TAG, "onReceive failed: " + ex);
		}
		finally
		{
			// finish runs on success and on any exception, ending the asynchronous broadcast.
			result.finish();
		}
	}
}
