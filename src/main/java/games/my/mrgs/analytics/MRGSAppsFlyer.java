/*
 * Abstract API over the AppsFlyer SDK covering consent, deep links, ids, events and conversion
 * callbacks. Instances are reached through MRGSAnalytics.getAppsFlyer. The static flag
 * customerUserIdAllowed is shared process-wide: forceCustomerUserId clears it, and from then on
 * the analytics module's setCustomerUserId stops overwriting the forced id.
 */
package games.my.mrgs.analytics;

import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConsent;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLinkListener;

import java.util.Map;

public abstract class MRGSAppsFlyer {

    public static boolean customerUserIdAllowed = true;

    public abstract void onCMPConsentCollectionFinished();

    public abstract void setConsentData(@NonNull AppsFlyerConsent appsFlyerConsent);

    public abstract void setDeepLinkListener(DeepLinkListener deeplinkListener);

    @NonNull
    public abstract String getAppsFlyerId();

    @NonNull
    public abstract String getCustomerUserId();

    public abstract void sendEvent(@NonNull String eventName, String eventValue);

    public abstract void sendEvent(@NonNull String eventName, Map<String, Object> eventValues);

    public abstract void setConversionListener(@NonNull MRGSAppsFlyerConversionListener conversionDataListener);

    public interface MRGSAppsFlyerConversionListener {

        void onAppOpenAttribution(String attributionData);

        void onAttributionFailure(String errorMessage);

        void onConversionDataFail(String errorMessage);

        void onConversionDataSuccess(String conversionData);
    }

    /**
     * Clears the flag before setting the id, so later module calls see it as false and leave this
     * id in place. Nothing in this method sets the flag back to true.
     */
    public static void forceCustomerUserId(String customerUserId) {
        customerUserIdAllowed = false;
        AppsFlyerLib.getInstance().setCustomerUserId(customerUserId);
        Log.v("MRGSAppsFlyer", "forceCustomerUserId: " + customerUserId);
    }
}
