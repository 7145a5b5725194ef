/*
 * MRGSAnalytics implementation built around one AppsFlyerManager. Generic events are passed to
 * that tracker, and getAppsFlyer returns the same tracker. Subscription and trial events become
 * af_subscribe and af_start_trial events that are logged directly through AppsFlyerLib with the
 * tracker's app context and then echoed to the tracker's debug log.
 */
package games.my.mrgs.analytics.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.purchase.events.SubscriptionEvent;
import app.purchase.events.TrialEvent;

import com.appsflyer.AppsFlyerLib;

import games.my.mrgs.analytics.MRGSAnalytics;
import games.my.mrgs.analytics.MRGSAppsFlyer;

import java.util.Map;
import java.util.TreeMap;

public final class InternalAnalytics extends MRGSAnalytics
{
    public final AppsFlyerManager tracker;

    public InternalAnalytics()
    {
        // Each instance creates its own tracker once; the field is final, so every later call uses
        // this same manager.
        tracker = new AppsFlyerManager();
    }

    @Override
    public final void sendEvent(@NonNull final String identifier, @Nullable final Map<String, Object> parameters)
    {
        tracker.sendEvent(identifier, parameters);
    }

    public final void sendSubscription(@NonNull final SubscriptionEvent subscription)
    {
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        Context context = tracker.appContext;
        // TreeMap keeps the event parameters in sorted key order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("subscription_method", subscription.billing);
        map.put("af_subscription_id", subscription.subscriptionId);
        map.put("new_subscription", subscription.isNewSubscription);
        map.put("af_currency", subscription.currencyCode);
        map.put("af_revenue", subscription.revenue);
        map.put("af_order_id", subscription.transactionId);
        // Uses tracker.appContext as it stands at call time; this method does not set it.
        appsFlyer.logEvent(context, "af_subscribe", map);
        tracker.logDebug("sendSubscription  " + subscription);
    }

    public final void sendTrial(@NonNull final TrialEvent trial)
    {
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        Context context = tracker.appContext;
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("trial_method", trial.billing);
        // The transaction id fills both trial_method_identifier and af_order_id.
        map.put("trial_method_identifier", trial.transactionId);
        map.put("af_subscription_id", trial.subscriptionId);
        map.put("af_currency", trial.currencyCode);
        // A trial always reports zero revenue, stored as a float.
        map.put("af_revenue", 0.0F);
        map.put("af_order_id", trial.transactionId);
        appsFlyer.logEvent(context, "af_start_trial", map);
        tracker.logDebug("sendTrial  " + trial);
    }

    @Override
    @NonNull
    public final MRGSAppsFlyer getAppsFlyer()
    {
        return tracker;
    }
}
