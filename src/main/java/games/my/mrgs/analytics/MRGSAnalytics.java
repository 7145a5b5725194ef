/*
 * Abstract entry point for sending analytics events and for reaching the AppsFlyer wrapper.
 * getInstance lazily creates one shared InternalAnalytics using double-checked locking.
 */
package games.my.mrgs.analytics;

import androidx.annotation.NonNull;

import games.my.mrgs.analytics.internal.InternalAnalytics;

import java.util.Map;

public abstract class MRGSAnalytics {

    public static volatile InternalAnalytics instance;

    public abstract void sendEvent(@NonNull String eventName, Map<String, Object> eventValues);

    @NonNull
    public static MRGSAnalytics getInstance() {
        // Reading the volatile field once into a local keeps the fast path to a single read. The
        // second check inside the lock stops two racing threads from each creating an instance.
        InternalAnalytics localInstance = instance;
        if (localInstance == null) {
            synchronized (MRGSAnalytics.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new InternalAnalytics();
                }
            }
        }
        return localInstance;
    }

    @NonNull
    public abstract MRGSAppsFlyer getAppsFlyer();
}
