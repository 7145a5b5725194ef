/*
 * Extends the game's base Activity with platform services, mainly reporting errors and uncaught
 * exceptions to native code as JSON, scheduling local notifications through AlarmManager
 * broadcasts, and sending feedback or saving an error report. Other services are popups, toasts,
 * clipboard access, deep links and device or network queries. Background callers reach the UI
 * through runOnUiThread or syncRunOnUiThread, and m_destroyed stops queued UI work once the
 * activity is gone. Notifications need BeginSchedule before ScheduleNotification, because it
 * creates the message list. The highest tag scheduled is kept in the "nx_settings" preferences so
 * CancelAllNotifications can find earlier alarms after a restart. onCreate installs the crash
 * handler, restores that tag, creates the channels and initializes native extensions, all before
 * super.onCreate.
 */
package com.sellevan.common;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.ApplicationExitInfo;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.DRATATIA.Log;
import com.DRATATIA.net.NetworkBase;
import com.safedk.android.utils.Logger;
import com.jalsatix.Activity;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends Activity {

    private final String TAG = "BaseActivity";
    /**
     * Static and single-threaded, so feedback preparations from every instance run one at a time,
     * in submission order, off the UI thread.
     */
    private static final ExecutorService FEEDBACK_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Static so it keeps the handler that was the default before the first
     * UncaughtExceptionHandler was built, even when onCreate runs again on a new instance.
     */
    private static Thread.UncaughtExceptionHandler m_base_handler = null;
    /**
     * Request codes used to recognise results in onActivityResult and onRequestPermissionsResult;
     * results with other codes are passed to super.
     */
    private final int REQUEST_CODE_CREATE_REPORT_FILE = 100500125;
    private final int REQUEST_CODE_POST_NOTIFICATIONS = 100500126;

    /**
     * Values returned by getOrientation for Surface rotations 0, 90, 180 and 270 degrees in that
     * order.
     */
    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE_LEFT = 1;
    public static final int ORIENTATION_PORTRAIT_UPSIDEDOWN = 2;
    public static final int ORIENTATION_LANDSCAPE_RIGHT = 3;
    /**
     * Preferences key in "nx_settings" that stores the highest notification tag ever passed to
     * ScheduleNotification.
     */
    private static final String PREF_MAX_TAG = "notification_max_tag";

    public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
    {
        /**
         * Captures the previous default handler only while none is stored, so a second instance
         * does not capture one of these handlers and chain to itself.
         */
        public UncaughtExceptionHandler()
        {
            if (m_base_handler == null)
                m_base_handler = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Reports first, then restores the captured handler as the default and forwards the
            // exception to it, so the platform's normal crash handling still runs after the JSON
            // report.
            handleUncaughtException(t, e);
            if (m_base_handler != null) {
                Thread.setDefaultUncaughtExceptionHandler(m_base_handler);
                m_base_handler.uncaughtException(t, e);
            }
        }
    }

    /**
     * Name and description are string resource keys resolved through ResourcesHelper, while
     * channelId arrives already resolved. Returns at once below API 26, where channels do not
     * exist. The badge is set on and then turned off only when showBadge is false, so the final
     * state equals showBadge.
     */
    private void createNotificationChannel(String channelId, String nameKey, String descriptionKey, int importance, boolean enableLights, boolean enableVibration, boolean showBadge) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return;
        }

        String name = ResourcesHelper.getString(this, nameKey);
        String description = ResourcesHelper.getString(this, descriptionKey);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
        notificationChannel.setDescription(description);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.setShowBadge(true);
        notificationChannel.enableLights(enableLights);
        notificationChannel.enableVibration(enableVibration);
        if (!showBadge) {
            notificationChannel.setShowBadge(false);
        }

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        try {
            // A RuntimeException from the system is logged rather than thrown, so a bad channel
            // cannot abort onCreate.
            notificationManager.createNotificationChannel(notificationChannel);
        } catch (RuntimeException exception) {
            Log.e("Could not create notification channel " + nameKey, exception.toString());
        }
    }

    /**
     * Creates a default channel (IMPORTANCE_DEFAULT, lights, vibration, badge) and a night channel
     * (IMPORTANCE_LOW, lights, no vibration, no badge), with both ids read from string resources.
     */
    private void createNotificationChannels() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return;
        }

        createNotificationChannel(ResourcesHelper.getString(this, "default_notification_channel_id"), "regular_notification_channel_name", "regular_notification_channel_description", android.app.NotificationManager.IMPORTANCE_DEFAULT, true, true, true);
        createNotificationChannel(ResourcesHelper.getString(this, "night_notification_channel_id"), "night_notification_channel_name", "night_notification_channel_description", android.app.NotificationManager.IMPORTANCE_LOW, true, false, false);
    }

    /**
     * Takes the application context on the calling thread and queues the rest on
     * FEEDBACK_EXECUTOR. If the executor refuses the task, the RuntimeException is logged and no
     * mail is started.
     */
    public void SendFeedback(String feedbackEmail, String title, String body, String systemInfoAttachmentPath, String errorLogAttachmentPath) {
        Context applicationContext = getApplicationContext();
        try {
            FEEDBACK_EXECUTOR.execute(() -> launchFeedbackActivity(applicationContext, feedbackEmail, title, body, systemInfoAttachmentPath, errorLogAttachmentPath));
        } catch (RuntimeException e) {
            Log.e("Feedback", "failed scheduling feedback preparation: " + e);
        }
    }

    private void launchFeedbackActivity(
            Context context, String feedbackEmail, String title, String body, String systemInfoAttachmentPath, String errorLogAttachmentPath) {
        prepareFeedback(context, feedbackEmail, title, body, systemInfoAttachmentPath, errorLogAttachmentPath);
    }

    /**
     * Called on the UI thread once prepareFeedback finishes. The executor task can end after the
     * activity is destroyed, which is why the flag is checked before starting the mail activity.
     */
    private void feedbackStartActivity(Intent intent) {
        if (m_destroyed) {
            Log.w("Feedback", "skip startActivity because activity is destroyed");
            return;
        }
        try {
            safeStartActivity(this, intent);
        } catch (Exception e) {
            Log.e("Feedback", "startActivity failed: " + e);
        }
    }

    /**
     * Builds the save-file picker intent on the game thread, then switches to the UI thread to
     * start it. The chosen file comes back in onActivityResult under
     * REQUEST_CODE_CREATE_REPORT_FILE, where the archive is written.
     */
    private void onCreateErrorReportClick(final long delegate) {
        // The public Downloads directory is only a hint for where the picker opens, passed as
        // EXTRA_INITIAL_URI.
        File publicDownloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        runOnGameThread(new Runnable() {
            @Override
            public void run() {
                Uri pickerInitialUri = Uri.fromFile(publicDownloadDirectory);

                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/zip");
                intent.putExtra(Intent.EXTRA_TITLE,
                        ErrorReportGenerator.generateFileName(ResourcesHelper.getString(BaseActivity.this, "error_report_name")));
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        safeStartActivityForResult(BaseActivity.this, intent, REQUEST_CODE_CREATE_REPORT_FILE);
                    }
                });
            }
        });
    }

    /**
     * Builds an ACTION_SEND_MULTIPLE mail intent with the subject, body, recipient and up to two
     * attachments, then starts it on the UI thread. Any exception is logged and no mail is
     * started. FileProvider.getUriForFile, for instance, throws IllegalArgumentException for a
     * file outside its configured roots.
     */
    private void prepareFeedback(Context context, String feedbackEmail, String title, String body, String systemInfoAttachmentPath, String errorLogAttachmentPath)
    {
        try {
            final String packageName = context.getPackageName();
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            emailIntent.setData(Uri.parse("mailto:" + feedbackEmail));

            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{feedbackEmail});

            // Room for the two optional attachments; when both paths are null or empty the list
            // stays empty but is still attached as EXTRA_STREAM.
            ArrayList<Uri> uris = new ArrayList<Uri>(2);

            // convert from paths to Android friendly Parcelable Uri's
            if (systemInfoAttachmentPath != null && !systemInfoAttachmentPath.isEmpty()) {
                File systemInfoAttachmentFile = new File(systemInfoAttachmentPath);
                // The second argument false makes the file readable by every user, not just the
                // owner.
                systemInfoAttachmentFile.setReadable(true, false);
                // The authority is the package name plus ".fileprovider" and has to match the
                // authority of a FileProvider registered for this app.
                Uri uri = FileProvider.getUriForFile(context, packageName + ".fileprovider", systemInfoAttachmentFile);
                uris.add(uri);
            }
            if (errorLogAttachmentPath != null && !errorLogAttachmentPath.isEmpty()) {
                File errorLogAttachmentFile = new File(errorLogAttachmentPath);
                errorLogAttachmentFile.setReadable(true, false);
                Uri uri = FileProvider.getUriForFile(context, packageName + ".fileprovider", errorLogAttachmentFile);
                uris.add(uri);
            }

            // setFlags replaces any flags already set; this one lets the receiving mail app read
            // the content URIs in EXTRA_STREAM.
            emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            emailIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);

            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, (CharSequence) body);
            runOnUiThread(() -> feedbackStartActivity(emailIntent));
        }
        catch (Exception e) {
            Log.e("Feedback", "failed preparing feedback: " + e);
        }
    }

    public Uri resourceToUri(int ResID)
    {
        Resources res = this.getResources();
        Uri resUri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(res.getResourcePackageName(ResID))
                .appendPath(res.getResourceTypeName(ResID))
                .appendPath(res.getResourceEntryName(ResID))
                .build();
        Log.d(TAG, "resourceToUri: " + resUri.toString());
        return resUri;
    }

    /**
     * Highest tag seen by ScheduleNotification. onCreate loads it from preferences, and
     * CancelAllNotifications uses it as the lowest upper bound of the tags it checks.
     */
    int m_max_tag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Installed first so that failures in the rest of onCreate are also reported.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler());

        // Marks the activity as live for syncRunOnUiThread and feedbackStartActivity, which skip
        // work once onDestroy sets it.
        m_destroyed = false;

        SharedPreferences preferences = getSharedPreferences("nx_settings", MODE_PRIVATE);
        // Restores the stored tag so BeginSchedule can cancel alarms set by an earlier process.
        m_max_tag = preferences.getInt(PREF_MAX_TAG, 0);

        createNotificationChannels();

        // Runs ensureLoadLibrary before the native initializeExtensions call.
        ensureLoadLibrary();

        initializeExtensions();
        super.onCreate(savedInstanceState);

        // The native ANR handler is the fallback. The short-circuit means register is only called
        // when the profiler is supported, and installANRHandler runs when it is unsupported or
        // registration fails.
        if (!AnrPerfettoProfiler.isSupported() || !AnrPerfettoProfiler.register(this))
            installANRHandler();

        // Enables haptic feedback on the same view that getHapticView hands out.
        mSurfaceView.setHapticFeedbackEnabled(true);
    }

    @Override
    public void onError(final Exception e)
    {
        Log.e("activity", "Error : " + e);

        try {
            JSONObject object = new JSONObject();
            object.put("error", "Exception");
            String message = e.getMessage();
            object.put("reason", message != null ? message : "unknown" );
            object.put("severity", "critical");
            // Whole seconds since the epoch, since the milliseconds are divided by 1000.
            object.put("at", System.currentTimeMillis() / 1000);

            JSONArray stacktrace = new JSONArray();
            for (StackTraceElement elem : e.getStackTrace()) {
                JSONObject locnfo = new JSONObject();
                locnfo.put("a", elem.getClassName());
                locnfo.put("f", elem.getFileName() + ":" + elem.getLineNumber());
                locnfo.put("m", elem.getMethodName());
                stacktrace.put(locnfo);
            }
            object.put("backtrace", stacktrace);

            // Any failure while building or sending the JSON is swallowed, so reporting an error
            // never throws back into the caller.
            reportError(object.toString());
        }
        catch (Exception exception) {
            // unrecoverable
        }
    }

    /**
     * Same JSON layout as onError but with error "UncaughtException"; the thread argument is not
     * included. The nested handler calls this before forwarding to the previous default handler.
     */
    public void handleUncaughtException(Thread t, Throwable e)
    {
        Log.e("activity", "UncaughtException : " + e);

        try {
            JSONObject object = new JSONObject();
            object.put("error", "UncaughtException");
            String message = e.getMessage();
            object.put("reason", message != null ? message : "unknown" );
            object.put("severity", "critical");
            object.put("at", System.currentTimeMillis() / 1000);

            JSONArray stacktrace = new JSONArray();
            for (StackTraceElement elem : e.getStackTrace()) {
                JSONObject locnfo = new JSONObject();
                locnfo.put("a", elem.getClassName());
                locnfo.put("f", elem.getFileName() + ":" + elem.getLineNumber());
                locnfo.put("m", elem.getMethodName());
                stacktrace.put(locnfo);
            }
            object.put("backtrace", stacktrace);

            reportError(object.toString());
        }
        catch (Exception exception) {
            // unrecoverable
        }
    }

    /**
     * Capture Java stacktrace from main thread
     * @return string with json object
     *
     * json contains Array of objects
     */
    public String captureJavaStacktrace()
    {
        try {
            // Reads the main thread's stack from whatever thread calls it, using the same a/f/m
            // frame format as the error backtrace; any failure yields the string "[]".
            StackTraceElement elements[] = Looper.getMainLooper().getThread().getStackTrace();
            JSONArray array = new JSONArray();
            for (StackTraceElement sl : elements) {
                JSONObject object = new JSONObject();
                object.put("a", sl.getClassName());
                object.put("f", sl.getFileName() + ":" + sl.getLineNumber());
                object.put("m", sl.getMethodName());
                array.put(object);
            }
            return array.toString();
        } catch (Exception e) {
            return "[]";
        }
    }

    @Override
    public void onStop() {
        // Dismisses the popup from ShowPopup when the activity stops and clears the reference, so
        // a later ShowPopup does not dismiss it a second time.
        if (m_active_alert != null) {
            m_active_alert.dismiss();
            m_active_alert = null;
        }
        super.onStop();
    }

    /**
     * Volatile because onDestroy writes it on the UI thread while the feedback executor and
     * callers of syncRunOnUiThread read it on other threads.
     */
    private volatile boolean m_destroyed = false;

    @Override
    public void onDestroy() {
        m_destroyed = true;
        super.onDestroy();
    }

    @Override
    public NetworkBase createNetwork() {
        return new NetworkDiagnostics();
    }

    /**
     * Has no effect unless getNetwork returns a NetworkDiagnostics instance.
     */
    public void setNetworkDiagnosticsActive(boolean active) {
        NetworkBase networkBase = getNetwork();
        if (networkBase != null && networkBase instanceof NetworkDiagnostics) {
            ((NetworkDiagnostics) networkBase).setActive(active);
        }
    }

    /**
     * These hooks are empty or return fixed values. GDPR reads as accepted and not needed, CCPA
     * status is true and not needed, and geoIpInfo and showAppReview return false. Being public
     * and non-final, each can be overridden.
     */
    public void flushMyStat()
    {
    }

    public void gameGDPRAccepted()
    {
    }

    public void setGameGDPRSupported()
    {
    }

    public boolean needShowGameGDPR()
    {
        return false;
    }

    public boolean isGDPRAccepted()
    {
        return true;
    }

    public boolean waitGDPR()
    {
        return false;
    }

    public boolean getCCPAStatus()
    {
        return true;
    }

    public void setCCPAStatus(boolean accepted)
    {
    }

    public boolean needShowCCPA()
    {
        return false;
    }

    public void trackAdRevenue(String adUnitFormat, String revenueJson, double value, String currency)
    {
    }

    public void addMetricMyStat(int type, int id, int value, int param)
    {
    }

    public boolean geoIpInfo(long webToken)
    {
        return false;
    }

    public void loginMyStatUser(String userID, boolean noTrack) {
    }

    public boolean showAppReview(long webToken) {
        return false;
    }

    /**
     * Created at construction with the looper of the constructing thread; showToast posts its
     * delayed steps here.
     */
    Handler m_toast_handle = new Handler();
    /**
     * Non-null while a toast shown by showToast is inside its 3 second slot.
     */
    Toast m_toast = null;


    public void reportGameStarted()
    {
    }

    /**
     * Only "request_geo_ip_info" is handled, and it returns geoIpInfo's result. Any other command
     * returns false, and a null command throws.
     */
    public boolean callPlatformAsync(final String command, String json_args, final long web_callback) {
        if (command.equals("request_geo_ip_info")) {
            return geoIpInfo(web_callback);
        }
        return false;
    }

    @Override
    public String processPlatformExtension(String command, String json_args) {
        // An exception from the base implementation is logged and reported through onError, and
        // null is returned instead of the exception propagating.
        try {
            return super.processPlatformExtension(command, json_args);
        } catch (Exception e) {
            Log.e(TAG, "processPlatformExtension: " + e.toString());
            onError(e);
        }
        return null;
    }

    /**
     * Runs action on the main thread and blocks the caller up to 3 seconds. On the main thread it
     * runs directly, since waiting on its own queue would block. actionClaimed settles a race:
     * whichever of the posted runnable and the timed-out caller claims it first decides whether
     * the action runs. If the UI thread is busy for 5 seconds, the caller claims after 3, removes
     * the runnable and the action never runs.
     */
    public void syncRunOnUiThread(final Runnable action) {
        if (m_destroyed) {
            Log.w("syncRunOnUiThread", "skip sync run because activity is destroyed");
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
            return;
        }

        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean actionClaimed = new AtomicBoolean(false);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Runnable postedAction = new Runnable() {
            @Override
            public void run() {
                // The caller already gave up and claimed the action, so this only releases the
                // latch.
                if (!actionClaimed.compareAndSet(false, true)) {
                    latch.countDown();
                    return;
                }
                try {
                    // Rechecked because the activity can be destroyed while the runnable waits in
                    // the queue.
                    if (m_destroyed) {
                        Log.w("syncRunOnUiThread", "skip queued action because activity is destroyed");
                    } else {
                        action.run();
                    }
                } finally {
                    latch.countDown();
                }
            }
        };
        // post returns false when the main looper is exiting; claiming the action first keeps it
        // from running later.
        if (!mainHandler.post(postedAction)) {
            actionClaimed.set(true);
            Log.e("syncRunOnUiThread", "failed to post action to UI thread");
            return;
        }

        boolean completed = false;
        try {
            // elapsedRealtime is monotonic, so changes to the wall clock do not stretch or cut the
            // 3 second wait.
            long deadline = SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(3);
            while (!m_destroyed) {
                long remaining = deadline - SystemClock.elapsedRealtime();
                if (remaining <= 0) {
                    break;
                }
                // Waits in slices of at most 50 ms so that onDestroy ends the wait quickly; with
                // 120 ms remaining it waits 50, 50 and then 20.
                if (latch.await(Math.min(remaining, 50), TimeUnit.MILLISECONDS)) {
                    completed = true;
                    break;
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag, then falls through to the cancellation check as if the
            // wait had timed out.
            Thread.currentThread().interrupt();
        }
        // Only the side that claims the action may cancel it; if the runnable claimed it first,
        // the caller returns without waiting for it to finish.
        if (!completed && actionClaimed.compareAndSet(false, true)) {
            mainHandler.removeCallbacks(postedAction);
            if (m_destroyed) {
                Log.w("syncRunOnUiThread", "cancel queued action because activity is destroyed");
            } else {
                Log.e("syncRunOnUiThread", "cancel queued action after UI thread timeout");
            }
        } else if (!completed) {
            Log.w("syncRunOnUiThread", "UI action started before cancellation");
        }
    }

    private static native void reportError(String json);

    /**
     * Write settings value
     * @param name name string
     * @param value number value
     */
    public void set_settings_value(String name, long value) {
        // Uses the same "nx_settings" file as the notification tag; apply writes to disk
        // asynchronously.
        SharedPreferences settings = getSharedPreferences("nx_settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(name, value);
        editor.apply();
    }

    /** Read settings value
     * @param name name string
     * @param value default value
     * @return number value
     */
    public long get_settings_value(String name, long value) {
        SharedPreferences settings = getSharedPreferences("nx_settings", MODE_PRIVATE);
        // Returns the given default when the name is absent.
        return settings.getLong(name, value);
    }

    /**
     * BeginSchedule must run first, since it creates m_notifications. Each message is appended to
     * a rolling list capped at NotificationPublisher.MAX_LINES, and the whole list goes out as
     * "notification-full". Each alarm therefore carries every message since BeginSchedule, up to
     * the cap. The tag is the PendingIntent request code, so reusing a tag replaces that alarm's
     * extras.
     */
    public void ScheduleNotification(int after_sec, String title, String message, int tag, String icon_name, boolean silent, boolean icon_bg, boolean update_group) {
        try {
            if (m_notifications == null) {
                Log.e("[notification]", "failed schedule, not inited");
                return;
            }
            Log.d("[notification]", "ScheduleNotification: " + icon_name + " after: " + after_sec + " tag: " + tag + " silent: " + silent + " bg: " + icon_bg);
            android.util.Log.i("[notification]", "schedule: " + icon_name + " after: " + after_sec);
            // Persists a new highest tag so CancelAllNotifications can reach it after a restart.
            if (tag > m_max_tag) {
                m_max_tag = tag;
                SharedPreferences preferences = getSharedPreferences("nx_settings", MODE_PRIVATE);
                preferences.edit().putInt(PREF_MAX_TAG, m_max_tag).apply();
            }
            Intent notificationIntent = new Intent(getApplicationContext(), NotificationPublisher.class);
            // Drops the oldest messages so that, after the add below, the list holds at most
            // MAX_LINES entries.
            while (m_notifications.size() >= NotificationPublisher.MAX_LINES) {
                m_notifications.remove(0);
            }
            m_notifications.add(message);
            String[] array = new String[m_notifications.size()];
            array = m_notifications.toArray(array);
            notificationIntent.putExtra("notification-type", icon_name);
            notificationIntent.putExtra("notification-title", title);
            notificationIntent.putExtra("notification-full", array);
            notificationIntent.putExtra("notification-silent", silent);
            notificationIntent.putExtra("notification-custom-bg", icon_bg);
            notificationIntent.putExtra("notification-update-last", update_group);
            notificationIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            // The intents differ only in extras, which do not count in PendingIntent matching, so
            // the tag as request code is what keeps alarms apart. FLAG_UPDATE_CURRENT refreshes
            // the extras of an existing one.
            PendingIntent intent = PendingIntent.getBroadcast(getApplicationContext(), tag, notificationIntent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The long multiply avoids int overflow: 3,000,000 seconds is 3,000,000,000 ms, which
            // is beyond the int range. The elapsed-realtime base matches ELAPSED_REALTIME_WAKEUP
            // and keeps counting while the device sleeps.
            long futureInMillis = after_sec * 1000L + SystemClock.elapsedRealtime();
            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
            // From API 31 a window alarm is used, which may fire up to 600000 ms (10 minutes)
            // after the target, because exact alarms there need a special permission. Older
            // versions set an exact alarm.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
                alarmManager.setWindow(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, 600000, intent);
            else
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, intent);
        } catch (Exception e) {
            Log.e("[notification]", "Failed schedule: " + e.toString());
            onError(e);
        }
    }

    /**
     * Cancels pending alarms for tags 1 through max, raising max to m_max_tag first; with max 2
     * and m_max_tag 5, tags 1 to 5 are checked. FLAG_NO_CREATE returns only an existing
     * PendingIntent, so tags without an alarm are skipped.
     */
    public void CancelAllNotifications(int max) {
        if (max < m_max_tag) {
            max = m_max_tag;
        }
        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent notificationIntent = new Intent(this, NotificationPublisher.class);
        for (int i = 1; i <= max; i++) {
            PendingIntent intent = PendingIntent.getBroadcast(this, i, notificationIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (intent != null) {
                Log.d("[notification]", "cancel " + i);
                alarmManager.cancel(intent);
            }
        }
    }

    public void ClearAllNotifications() {
        // Removes notifications already shown; pending alarms are left for CancelAllNotifications.
        NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        if (manager != null)
            manager.cancelAll();
    }

    /**
     * Stays null until BeginSchedule runs; ScheduleNotification logs and returns while it is null.
     */
    ArrayList<String> m_notifications = null;

    /**
     * Starts a new batch by cancelling the alarms of earlier batches and clearing the message list
     * that each scheduled alarm carries.
     */
    public void BeginSchedule() {
        try {
            CancelAllNotifications(m_max_tag);
            m_notifications = new ArrayList<>(NotificationPublisher.MAX_LINES);
        } catch (Exception e) {
            Log.e("[notification]", "failed start schedule: " + e.toString());
        }
    }

    /**
     * Requests POST_NOTIFICATIONS only when it is not granted yet. The answer arrives in
     * onRequestPermissionsResult under REQUEST_CODE_POST_NOTIFICATIONS.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void RegisterNotifications() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Log.i("[notification]", "permission is already requested");
            } else {
                Log.i("[notification]", "permission request not from");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_POST_NOTIFICATIONS);
            }
        } catch (Exception e) {
            Log.e("[notification]", "failed permission request: " + e.toString());
        }
    }

    public  String GetStartedFromNotificationType()
    {
        // Reads the "notificationType" extra of the launch intent and removes it from that intent,
        // so a second call returns null. Null is also returned when there are no extras.
        final Intent launchedIntent = getIntent();
        String notificationType = null;

        Bundle bundle = launchedIntent.getExtras();
        if (bundle != null)
        {
            notificationType = bundle.getString("notificationType");
            if (notificationType != null)
            {
                launchedIntent.removeExtra("notificationType");
            }
        }
        return notificationType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled picker or missing data writes nothing; a toast appears only when
        // writeArchive reports success.
        if (requestCode == REQUEST_CODE_CREATE_REPORT_FILE) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedReportFileUri = data.getData();
                if (ErrorReportGenerator.writeArchive(this, selectedReportFileUri)) {
                    showToast("Error report saved");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the first grant result is checked; an empty result array, as after a cancelled request,
     * shows no toast.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_POST_NOTIFICATIONS) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    showToast("The app was allowed to post notifications");
                else
                    showToast("The app was not allowed to post notifications");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The shared text is the message, a newline, then the link, so "Join" with a link gives
     * "Join\n<link>". The chooser title is the "send_to" string resource. When that is missing,
     * getIdentifier returns 0, getText throws and the exception is logged.
     */
    public void ShareDeepLink(String message, String deepLink) {
        try {
            String package_name = getApplicationContext().getPackageName();

            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse(deepLink));

            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message + "\n" + deepLink);

            int id = getApplicationContext().getResources().getIdentifier("send_to", "string", getApplicationContext().getPackageName());

            safeStartActivity(this, Intent.createChooser(emailIntent, getApplicationContext().getResources().getText(id)));
        }
        catch (Exception e)
        {
            Log.e("ShareDeepLink", "is exception raises during sending : " + e);
        }
    }

    /**
     * Shows an alert on the UI thread with Cancel and Create report; Create report starts the
     * save-file flow through onCreateErrorReportClick.
     */
    public void ShowErrorPopup(final String title_arg, final String text_arg, final long delegate_arg) {
        try {
            Log.i("popup", "ShowErrorPopup");
            runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    builder.setTitle(title_arg);
                    builder.setMessage(text_arg);
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNeutralButton("Create report", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            onCreateErrorReportClick(delegate_arg);
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }
        catch (Exception e)
        {
            Log.e("popup", "is exception raises during ShowErrorPopup: " + e);
        }
    }

    private static native void onAsyncResolve(long context, String extra_args);
    private static native void initializeExtensions();

    public void asyncResolve(final long context, final String extra_args) {
        // Forwards to the native callback on the game thread, whatever thread asyncResolve is
        // called on.
        runOnGameThread(new Runnable() {
            public void run() {
                onAsyncResolve(context, extra_args);
            }
        });
    }

    public void showToast(final String text) {
        // Shows one toast per 3 second slot. A call made while a toast is showing retries after 3
        // seconds, and retries until the slot is free. Three calls at once give the first toast
        // now, the second about 3 seconds later and the third about 3 seconds after that.
        runOnUiThread(new Runnable() {
            public void run() {
                if (m_toast == null) {
                    m_toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
                    m_toast.show();
                    m_toast_handle.postDelayed(new Runnable() {
                        public void run() {
                            m_toast = null;
                        }
                    }, 3000);
                } else {
                    m_toast_handle.postDelayed(new Runnable() {
                        public void run() {
                            showToast(text);
                        }
                    }, 3000);
                }
            }
        });
    }

    public Object ShowPopup(String title, String message, String button_ok, String button_cancel, long context) {
        try {
            Log.i("popup", "ShowPopup");
            // The lock keeps ShowPopup and dismissPopup from racing on m_active_alert. Any popup
            // still open is dismissed first, so at most one tracked popup exists. The AsyncPopup
            // is returned as an opaque handle for dismissPopup, or null if showing failed.
            synchronized (this) {
                if (m_active_alert != null) {
                    m_active_alert.dismissFromGame();
                    m_active_alert = null;
                }
                m_active_alert = AsyncPopup.show(this, title, message, button_ok, button_cancel, context);
                return m_active_alert;
            }
        }
        catch (Exception e) {
            Log.e("popup", "is exception raises during ShowPopup: " + e);
        }
        return null;
    }

    public void dismissPopup(Object object) {
        try {

            Log.i("popup", "dismissPopup");
            // A handle that is not an AsyncPopup, or null, throws here or below, and the exception
            // is logged.
            AsyncPopup popup = (AsyncPopup) object;
            synchronized (this) {
                // The reference is cleared only when it still points to this popup, so dismissing
                // an older handle leaves a newer popup tracked.
                if (m_active_alert == popup) {
                    m_active_alert = null;
                }
            }
            popup.dismissFromGame();
        }
        catch (Exception e)
        {
            Log.e("popup", "is exception raises during dismissPopup: " + e);
        }
    }

    /**
     * Guarded by the activity's monitor in ShowPopup and dismissPopup.
     */
    private AsyncPopup m_active_alert = null;

    public String GetClipboardText() {
        // Only the first item of the primary clip is read; an empty clipboard or a clip without
        // text returns "".
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                CharSequence returnText = item.getText();
                // non-text clips (e.g. a URI) have no text
                if (returnText != null) {
                    return returnText.toString();
                }
            }
        }
        return "";
    }

    public void CopyToClipboard(final String text) {
        // Sets the primary clip on the UI thread with the label "simple text"; failures are
        // logged.
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("simple text", text);
                    clipboard.setPrimaryClip(clip);
                }
                catch (Exception e)
                {
                    Log.e("BaseActivity", "Failed copy to clipboard: " + e);
                }
            }
        });
    }

    public String getFacebookPageURL(String flat, String pageid) {
        final String FACEBOOK_URL = flat;
        String facebookPrefix = "fb://facewebmodal/f?href=";
        PackageManager packageManager = this.getPackageManager();
        try {
            PackageInfo pi = packageManager.getPackageInfo("com.facebook.katana", 0);
            Log.i("activity", "found katana v" + pi.versionCode);
            if (pi.versionCode >= 3002850) { //newer versions of fb app
                return facebookPrefix + URLEncoder.encode(pageid, "UTF-8");
            }
            else
            { //older versions of fb app
                return FACEBOOK_URL;
            }
        }
        catch (Exception e) {
            return pageid;
        }
    }

    public boolean openFacebookPage(String flat, String pageid) {
        // Returns true once startActivity returns, and false if anything throws, such as having no
        // activity for the URL.
        try {
            Log.i("activity", "open FB url: " + flat + "/" + pageid);
            String url = getFacebookPageURL(flat, pageid);
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            safeStartActivity(this, facebookIntent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isPackageInstalled(String packagename) {
        PackageManager packageManager = this.getPackageManager();
        try {
            // True only for an installed package whose version code is above 0; a missing package
            // throws NameNotFoundException and gives false.
            PackageInfo pi = packageManager.getPackageInfo(packagename, 0);
            if (pi == null) {
                return false;
            }
            int version = pi.versionCode;
            Log.i("activity", "found " + packagename + " v" + version);
            return version > 0;
        }
        catch (Exception e) {
            return false;
        }
    }

    public boolean openUniversalLink(String url) {
        PackageManager packageManager = this.getPackageManager();
        try {
            Uri data = Uri.parse(url);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, data);
            // Looks up the activities able to view the URL with MATCH_DEFAULT_ONLY and starts it
            // only when at least one exists. It returns false when there is none or when any step
            // throws.
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                for (ResolveInfo resolveInfo : list) {
                    String package_name = resolveInfo.resolvePackageName;
                    if (package_name != null) {
                        Log.i("activity", "found package : " + package_name);
                    }
                    Log.i("activity", "found : " + resolveInfo.toString());
                }
                safeStartActivity(this, intent);
                return true;
            }
            Log.i("activity", "dnt found any activity for handle url " + url);
        }
        catch (Exception e) {

        }
        return false;
    }

    public String getPackageVersionName(String packageName) {
        // Returns the package's versionName, or null when the package is missing or the lookup
        // fails.
        String version = null;
        final PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            Log.d(TAG, "package: " + packageName);
            Log.d(TAG, "version name: " + packageInfo.versionName);
            Log.d(TAG, "version code: " + packageInfo.versionCode);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Android System WebView is not found");
        } catch (Exception e) {
            Log.e(TAG, "Exception : " + e);
        }
        return version;
    }

    public String getNetworkOperator() {
        try {
            // Returns the operator name as reported, which may be empty. "unknown" is returned
            // when there is no telephony service or the call throws.
            TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                String caraccerName = manager.getNetworkOperatorName();
                if (caraccerName != null) {
                    return caraccerName;
                }
            }
        }
        catch (Exception e) {
            Log.e("getNetworkOperator", e.toString());
        }
        return "unknown";
    }

    public String getLocalIpAddress() {
        try {
            // Returns the first non-loopback address in interface enumeration order, which may be
            // IPv4 or IPv6. Null is returned when there is none or enumeration throws
            // SocketException.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipaddress = inetAddress.getHostAddress();
                        Log.d("ip", "***** IP=" + ipaddress);
                        return ipaddress;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("ip", ex.toString());
        }
        return null;
    }

    public String getNetworkType() {
        // No connected network gives "-", and Wi-Fi gives "WiFi". Mobile subtypes map to "2G",
        // "3G" or "LTE", and any other subtype gives null. Other connected types, Ethernet for
        // example, fall through to the final null.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WiFi";
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int networkType = activeNetworkInfo.getSubtype();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "LTE";
                    default:
                        return null;
                }
            }
        } else {
            return "-";
        }

        return null;
    }

    /**
     * check the android phone is online or not
     * @return boolean online-offline
     */
    public boolean isOnline() {
        // Starts as true so that an exception while querying reports online. Without an exception,
        // only a connected active network gives true.
        boolean online = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            }
            online = false;
        } catch (Exception e) {
        }
        return online;
    }

    /**
     * Get Orientation
     * @return 0 - portrait
     * @return 1 - right landscape - counterclockwise
     * @return 2 - portrait upside down
     * @return 3 - left landscape - clockwise rotation
     */
    public int getOrientation() {
        // Reads the default display's rotation; a value other than the four Surface rotations is
        // treated as portrait.
        final int rotation = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_0) {
            return ORIENTATION_PORTRAIT;
        } else if (rotation == Surface.ROTATION_90) {
            return ORIENTATION_LANDSCAPE_LEFT;
        } else if (rotation == Surface.ROTATION_180) {
            return ORIENTATION_PORTRAIT_UPSIDEDOWN;
        } else if (rotation == Surface.ROTATION_270) {
            return ORIENTATION_LANDSCAPE_RIGHT;
        }
        return ORIENTATION_PORTRAIT;
    }

    public boolean loadUrl(String url, int mode) {
        // Returns true when WebViewActivity.start returns and false when it throws.
        try {
            Log.i("activity", "load URL: " + url);
            WebViewActivity.start(this, url, mode);
            return true;
        } catch (Exception exception) {
            Log.e("activity", "failed load URL: " + exception);
        }
        return false;
    }

    public void clearInstallData() {
        // Both install-data methods delegate to InstallReceiver with the application context.
        InstallReceiver.clearData(getApplicationContext());
    }

    public String getInstallData() {
        return InstallReceiver.getData(getApplicationContext());
    }

    public String getANRHistory() {
        // Process exit history exists only from API 30, so older versions return an empty JSON
        // array. Null is returned when ActivityManager is missing or reading fails.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            return "[]";
        try {
            ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
            if (activityManager == null) {
                Log.e("anr_history", "ActivityManager is unavailable");
                return null;
            }
            JSONArray anrHistory = new JSONArray();
            // Package name with pid 0 and maxNum 0 asks for every recorded exit of every process
            // of this package. Each ANR becomes {id: "pid:timestamp", timestamp}, so pid 1234 at
            // timestamp 5000 gives id "1234:5000".
            for (ApplicationExitInfo exitInfo : activityManager.getHistoricalProcessExitReasons(this.getPackageName(), 0, 0)) {
                if (exitInfo.getReason() == ApplicationExitInfo.REASON_ANR) {
                    JSONObject entry = new JSONObject();
                    entry.put("id", exitInfo.getPid() + ":" + exitInfo.getTimestamp());
                    entry.put("timestamp", exitInfo.getTimestamp());
                    anrHistory.put(entry);
                }
            }
            return anrHistory.toString();
        } catch (Exception e) {
            Log.e("anr_history", "Cannot read process exit history: " + e);
        }
        return null;
    }

    public long getCacheFreeSpace() {
        try {
            // Measures the usable bytes on the volume of the app's files directory, not the cache
            // directory; 0 is returned on error.
            File cacheDir = getApplicationContext().getFilesDir();
            return cacheDir.getUsableSpace();
        } catch (Exception e) {
            Log.e("getCacheFreeSize: ", e.toString());
        }
        return 0;
    }

    public View getHapticView() {
        // The same view that onCreate enabled haptic feedback on.
        return mSurfaceView;
    }

    /**
     * Native ANR watchdog, installed by onCreate only when the profiler path is unavailable.
     */
    public native void installANRHandler();

    public native void uninstallANRHandler();

    public static void safeStartActivity(Context context, Intent intent) {
        // Logs a marker line, then starts the activity; a null intent is ignored. Exceptions such
        // as a missing target activity reach the caller, and every caller here catches them.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    private static void safeStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        // Same pattern for a result-returning start; onActivityResult receives the result under
        // requestCode.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
