// Stand-in for Google Play services common API: Status.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Status {
    /** Request codes passed to startResolutionForResult, in call order (test recorder). */
    public static final List<Integer> resolutionRequests = new CopyOnWriteArrayList<>();

    /** The status code (0 = success, 4 = sign-in required, ...). */
    public final int f;
    private final String message;

    public Status(int statusCode) { this(statusCode, null); }

    public Status(int statusCode, String statusMessage) {
        f = statusCode;
        message = statusMessage;
    }

    public int getStatusCode() { return f; }

    public String getStatusMessage() { return message; }

    public boolean isSuccess() { return f <= 0; }

    /** Records the request code in resolutionRequests; no resolution screen exists here. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        resolutionRequests.add(requestCode);
    }

    @Override public String toString() { return "Status{statusCode=" + f + ", resolution=null, message=" + message + "}"; }
}
