// Stand-in for Google User Messaging Platform: no form is required, so the form is dismissed at once
// on the main looper; a test may set formError to make the flow report a failure.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public static volatile FormError formError;

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        final FormError error = formError;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }

    public static void reset() { formError = null; }
}
