package games.my.mrgs.analytics.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import billing.SubscriptionParams;
import billing.TrialParams;

import com.appsflyer.AppsFlyerLib;

import games.my.mrgs.analytics.MRGSAnalytics;
import games.my.mrgs.analytics.MRGSAppsFlyer;

import java.util.Map;
import java.util.TreeMap;

/**
 * Analytics entry point that sends everything through one AppsFlyer manager created with this
 * object.
 */
public final class InternalAnalytics extends MRGSAnalytics
{
    public final AppsFlyerManager tracker;

    public InternalAnalytics()
    {
        tracker = new AppsFlyerManager();
    }

    @Override
    public final void sendEvent(@NonNull final String identifier, @Nullable final Map<String, Object> parameters)
    {
        tracker.sendEvent(identifier, parameters);
    }

    /**
     * Sends an af_subscribe event straight through the AppsFlyer SDK; the TreeMap keeps the keys
     * sorted.
     */
    public final void sendSubscription(@NonNull final SubscriptionParams subscription)
    {
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        Context context = tracker.context;
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("subscription_method", subscription.method);
        map.put("af_subscription_id", subscription.subscriptionId);
        map.put("new_subscription", subscription.isNewSubscription);
        map.put("af_currency", subscription.currency);
        map.put("af_revenue", subscription.revenue);
        map.put("af_order_id", subscription.orderId);
        appsFlyer.logEvent(context, "af_subscribe", map);
        tracker.logDebug("sendSubscription  " + subscription);
    }

    /**
     * Trials are logged as af_start_trial with zero revenue, and the order id also fills
     * trial_method_identifier.
     */
    public final void sendTrial(@NonNull final TrialParams trial)
    {
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        Context context = tracker.context;
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("trial_method", trial.method);
        map.put("trial_method_identifier", trial.orderId);
        map.put("af_subscription_id", trial.subscriptionId);
        map.put("af_currency", trial.currency);
        map.put("af_revenue", 0.0F);
        map.put("af_order_id", trial.orderId);
        appsFlyer.logEvent(context, "af_start_trial", map);
        tracker.logDebug("sendTrial  " + trial);
    }

    /**
     * The same manager that takes the events is returned as the public AppsFlyer facade.
     */
    @Override
    @NonNull
    public final MRGSAppsFlyer getAppsFlyer()
    {
        return tracker;
    }
}
