package com.sellevan.common;

import android.app.Activity;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent gathering with the User Messaging Platform: the consent form is loaded and shown when
 * required, and the listener hears the outcome (null when consent gathering finished without an
 * error).
 */
public final class GoogleMobileAdsConsentManager {

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    /** Runs after the consent info update succeeded. */
    public static void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete);
    }

    /** Runs when the consent info update failed. */
    public static void onConsentInfoUpdateFailed(OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }
}
