/*
 * Turns ad personalization on or off in Firebase Analytics by calling members of the instance that
 * FirebaseAnalytics.getInstance returns, then logs the outcome through BasePrivacy.
 */
package games.my.mrgs.ccpa.internal.privacy;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

class FirebaseAnalyticsPrivacy extends BasePrivacy {

    private static final String LIBRARY_CLASS = "com.google.firebase.analytics.FirebaseAnalytics";

    @NonNull
    @Override
    public String getLibraryName() {
        return LIBRARY_CLASS;
    }

    public FirebaseAnalyticsPrivacy(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void allowShareData() {
        try {
            // Any throwable from these calls, including an error for an SDK class missing at run
            // time, is caught and logged rather than thrown.
            FirebaseAnalytics.getInstance(activity).a.zzb("allow_personalized_ads", "true");
            FirebaseAnalytics.getInstance(activity).a.zza(true);

            logSuccessCall(true);
        } catch (Throwable th) {
            logFailedCall(true, th);
        }
    }

    @Override
    public void preventShareData() {
        try {
            FirebaseAnalytics.getInstance(activity).a.zzb("allow_personalized_ads", "false");

            logSuccessCall(false);
        } catch (Throwable th) {
            logFailedCall(false, th);
        }
    }
}
