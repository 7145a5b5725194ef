// Stand-in for Google Play services common: GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    /** Test state: code answered by isGooglePlayServicesAvailable (0 = SUCCESS, 1 = missing, 2 = update required, ...). */
    public static volatile int availabilityCode = 0;
    /** Test state: if set, isGooglePlayServicesAvailable throws it. */
    public static volatile RuntimeException availabilityFailure;
    /** Test recorder: the minimum version passed by the last check, -1 if none. */
    public static volatile int lastRequestedVersion = -1;

    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    GoogleApiAvailabilityLight() {}

    public static GoogleApiAvailabilityLight getInstance() { return INSTANCE; }

    public int isGooglePlayServicesAvailable(Context context) {
        return isGooglePlayServicesAvailable(context, GOOGLE_PLAY_SERVICES_VERSION_CODE);
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        lastRequestedVersion = minApkVersion;
        RuntimeException failure = availabilityFailure;
        if (failure != null) throw failure;
        return availabilityCode;
    }

    /** Restores the defaults above. */
    public static void reset() {
        availabilityCode = 0;
        availabilityFailure = null;
        lastRequestedVersion = -1;
    }
}
