// Stand-in for Google Play services Ads Identifier: AdvertisingIdClient.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AdvertisingIdClient {
    public static final String DEFAULT_ID = "38400000-8cf0-11bd-b23e-10b96e40000d";

    /** Test state: what getAdvertisingIdInfo returns (may be null). */
    public static volatile Info info = new Info(DEFAULT_ID, false);
    /**
     * Test state: if set, getAdvertisingIdInfo throws it. An IOException, GooglePlayServicesNotAvailableException,
     * GooglePlayServicesRepairableException or RuntimeException is thrown as is; any other is wrapped in IOException.
     */
    public static volatile Exception failure;
    /** Test recorder: number of getAdvertisingIdInfo calls. */
    public static final AtomicInteger calls = new AtomicInteger();

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        calls.incrementAndGet();
        Exception e = failure;
        if (e == null) return info;
        if (e instanceof IOException io) throw io;
        if (e instanceof GooglePlayServicesNotAvailableException na) throw na;
        if (e instanceof GooglePlayServicesRepairableException re) throw re;
        if (e instanceof RuntimeException rt) throw rt;
        throw new IOException(e);
    }

    /** Restores the defaults above. */
    public static void reset() {
        info = new Info(DEFAULT_ID, false);
        failure = null;
        calls.set(0);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            id = advertisingId;
            limitAdTracking = limitAdTrackingEnabled;
        }

        public String getId() { return id; }

        public boolean isLimitAdTrackingEnabled() { return limitAdTracking; }

        @Override public String toString() { return "{" + id + "}" + limitAdTracking; }
    }
}
