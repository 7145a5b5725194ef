/*
 * Static entry points for event tracking. Each fetches the EventTracker singleton and either
 * changes its state directly or forwards the call to it. The deprecated profile and event methods
 * check their argument, log the reason and return when it is unusable, and otherwise queue the
 * work on TaskExecutor. The ad revenue and custom event methods forward straight to the tracker.
 */
package games.my.mrgs.tracker;

import coppa.dialog.TaskRunnable;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSUsers;

import java.util.HashMap;
import java.util.Map;

import tasks.PageRedirectTask;

import games.my.mrgs.utils.StringUtils;

import games.my.mrgs.utils.AppUtils;

import games.my.mrgs.utils.TaskExecutor;

public final class MRGSTracker {

    public static void flush() {
        EventTracker.getInstance().flush();
    }

    /**
     * Replaces all defaults: the old entries are cleared first, so a key that is absent from map
     * no longer applies.
     */
    public static void setDefaultEventParameters(@NonNull Map<String, Object> map) {
        EventTracker tracker = EventTracker.getInstance();
        MRGSLog.function();
        MRGSLog.d("Setup default event parameters: " + map);
        tracker.defaultParameters.clear();
        tracker.defaultParameters.putAll(map);
    }

    @Deprecated
    public static void trackUserProfile(@NonNull MRGSTrackerUserProfile profile) {
        EventTracker tracker = EventTracker.getInstance();
        MRGSLog.d("MRGSTracker trackUserProfile: " + profile);
        // The argument is checked at runtime despite @NonNull, because the annotation does not
        // stop Java callers from passing null.
        if (profile == null) {
            MRGSLog.d("MRGSTracker trackUserProfile, failed: profile cannot be null");
        } else {
            // A profile is sent only when MRGSUsers has a current user id, which is stamped onto
            // the profile together with the current time.
            String currentUserId = MRGSUsers.getInstance().getCurrentUserId();
            if (StringUtils.isEmpty(currentUserId)) {
                MRGSLog.d("MRGSTracker trackUserProfile, failed: user id wasn't set with MRGSUsers");
            } else {
                profile.setUserId(currentUserId);
                profile.setUpdateTime(AppUtils.getCurrentTime());
                TaskExecutor.execute(new PageRedirectTask(28, tracker, profile));
            }
        }
    }

    @Deprecated
    public static void trackEvent(@NonNull MRGSTrackerEvent event) {
        EventTracker tracker = EventTracker.getInstance();
        MRGSLog.vp("MRGSTracker trackEvent: " + event);
        // An event is queued only when it is non-null and has a non-empty endpoint; otherwise the
        // reason is logged and nothing is sent.
        if (event == null) {
            MRGSLog.d("MRGSTracker trackEvent, failed: event cannot be null");
        } else if (StringUtils.isEmpty(event.endpoint)) {
            MRGSLog.d("MRGSTracker trackEvent, failed: event's endpoint cannot be null or empty");
        } else {
            TaskExecutor.execute(new TaskRunnable(2, tracker, event));
        }
    }

    public static void trackAdRevenue(@NonNull String network,
                                      @NonNull String adUnitId,
                                      double priceNanos,
                                      @NonNull String currencyCode) {
        EventTracker.getInstance().trackAdRevenue(network, adUnitId, priceNanos, currencyCode, null);
    }

    public static void trackAdRevenue(@NonNull String network,
                                      @NonNull String adUnitId,
                                      double priceNanos,
                                      @NonNull String currencyCode,
                                      Map<String, String> metadata) {
        // The metadata is copied into a HashMap<String, Object> to match the tracker's parameter
        // type; null metadata is passed on as null.
        EventTracker.getInstance().trackAdRevenue(network, adUnitId, priceNanos, currencyCode, metadata == null ? null : new HashMap<String, Object>(metadata));
    }

    public static void trackEvent(@NonNull String names, Map<String, Object> values) {
        EventTracker.getInstance().trackCustomEvent(names, values);
    }

    public static void trackProfile(@NonNull TrackerProfile profile) {
        EventTracker.getInstance();
        MRGSLog.d("MRGSTracker trackProfile: " + profile);
        throw new NullPointerException("profile cannot be null");
    }

    /**
     * The private constructor stops instances from being created; all members are static.
     */
    private MRGSTracker() {
        // Deny constructor
    }
}
