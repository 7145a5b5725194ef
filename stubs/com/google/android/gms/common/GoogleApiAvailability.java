// Stand-in for Google Play services common: GoogleApiAvailability (state lives in GoogleApiAvailabilityLight).
package com.google.android.gms.common;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {}

    public static GoogleApiAvailability getInstance() { return INSTANCE; }
}
