// Stand-in for Firebase Analytics: FirebaseAnalytics (records what the app sends for tests).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    public enum ConsentType { ANALYTICS_STORAGE, AD_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    public record Event(String name, Bundle params) {}

    // ---- test state (reset() restores these defaults) ----
    /** What getAppInstanceId() returns. */
    public static volatile String appInstanceId = "app-instance-id";
    /** If set, getAppInstanceId() fails with it. */
    public static volatile Exception appInstanceIdFailure;
    /** If true, getAppInstanceId() is cancelled. */
    public static volatile boolean appInstanceIdCanceled;

    // ---- test recorders ----
    /** Every map passed to setConsent, copied, in call order. */
    public static final List<Map<ConsentType, ConsentStatus>> consents = new CopyOnWriteArrayList<>();
    /** Last value of a.zzq (analytics collection enabled); null if never set. */
    public static volatile Boolean collectionEnabled;
    /** Last user id set with a.zzo; null if never set. */
    public static volatile String userId;
    /** Events logged with a.zzh, in call order (bundle copied). */
    public static final List<Event> events = new CopyOnWriteArrayList<>();

    private static FirebaseAnalytics instance;

    /** The measurement entry point the app calls directly. */
    public final Measurement a = new Measurement();

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        Map<ConsentType, ConsentStatus> copy = new EnumMap<>(ConsentType.class);
        copy.putAll(consentSettings);
        consents.add(copy);
    }

    public Task<String> getAppInstanceId() {
        if (appInstanceIdCanceled) return Tasks.forCanceled();
        Exception e = appInstanceIdFailure;
        return e != null ? Tasks.forException(e) : Tasks.forResult(appInstanceId);
    }

    /** The last map passed to setConsent, or null. */
    public static Map<ConsentType, ConsentStatus> lastConsent() {
        return consents.isEmpty() ? null : consents.get(consents.size() - 1);
    }

    /** Restores the defaults above and clears the recorders. */
    public static void reset() {
        appInstanceId = "app-instance-id";
        appInstanceIdFailure = null;
        appInstanceIdCanceled = false;
        consents.clear();
        collectionEnabled = null;
        userId = null;
        events.clear();
    }

    public static final class Measurement {
        Measurement() {}

        /** Sets analytics collection enabled. */
        public void zzq(Boolean enabled) { collectionEnabled = enabled; }

        /** Sets the user id. */
        public void zzo(String id) { userId = id; }

        /** Logs an event. */
        public void zzh(String name, Bundle params) { events.add(new Event(name, params == null ? null : new Bundle(params))); }
    }
}
