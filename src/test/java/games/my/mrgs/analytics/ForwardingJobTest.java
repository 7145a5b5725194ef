/*
 * Checks which SDK reports become AppsFlyer events, and with what values. start() serves canned
 * answers keyed by action name and starts the SDK with the given AppsFlyer params. The tests
 * trigger purchases through the transfer queues or by calling onSuccess directly, and reach
 * metrics and ad revenue through the module registry. events() renders each recorded logEvent as a
 * name and a sorted map, so assertions compare whole strings.
 */
package games.my.mrgs.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.internal.AdRevenueListener;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.ServerRequest;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.internal.TransferManagerV2;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.http.HttpRequest;
import games.my.mrgs.tracker.MRGSTracker;
import games.my.mrgs.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mrgs.remoteconfig.RemoteConfigManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForwardingJobTest {
    /**
     * Replaced by each test; stop() shuts down whichever server it holds last.
     */
    private MrgsTestSdk sdk;

    @After
    public void stop() throws Exception {
        sdk.server.shutdown();
    }

    /** A new process whose server answers as the MRGS server does (each answer names its action), started with these AppsFlyer params. */
    static MrgsTestSdk start(Map<String, String> byAction, MRGSAppsFlyerParams params) throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        // This answer matches every request and never returns null, so it decides all answers for
        // this server.
        sdk.answer(r -> true, r -> {
            String action = r.getHeader("action");
            // Requests without an action header are keyed by path. For example,
            // "/api/1234/payments/android/add/" loses its prefix and trailing slash and becomes
            // "payments_android_add". Unknown keys get "{}".
            if (action == null) action = r.getPath().replaceFirst("^/api/1234/", "").replaceAll("/$", "").replace('/', '_');
            return MrgsTestSdk.json(byAction.getOrDefault(action, "{}"));
        });
        return sdk.start(MrgsTestSdk.params("1234", "secret", false), Collections.singletonList(params), null);
    }

    static List<String> events() {
        List<String> names = new ArrayList<>();
        // The TreeMap sorts the keys so the string is stable. An event without values is rendered
        // as its name alone.
        for (AppsFlyerLib.Call call : AppsFlyerLib.calls("logEvent")) names.add(call.args[1] + (call.args[2] == null ? "" : " " + new TreeMap<>((Map<?, ?>) call.args[2])));
        return names;
    }

    @Test
    public void purchasesSessionTimeMetricsAndAdRevenueReachAppsFlyer() throws Exception {
        MRGSAppsFlyerParams params = MRGSAppsFlyerParams.init("dev-key");
        // The second test shows metrics are not forwarded without this flag.
        params.setForwardMetricsEnabled(true);
        // The config answer turns on ad revenue reporting; trackAdRevenue below waits for that
        // config first.
        sdk = start(Map.of(
                "config", "{\"action\":\"config\",\"response\":{\"afAdRevenueReportingEnabled\":true}}",
                "BankCheckReceipt", "{\"action\":\"BankCheckReceipt\",\"status\":0}",
                "payments_android_add", "{\"action\":\"payments_android_add\",\"status\":200,\"response\":{\"transactionId\":\"GPA.2\","
                        + "\"isSubscription\":true,\"status\":0,\"products\":[{\"productId\":\"vip\",\"price\":4.5,\"currency\":\"USD\"}]}}",
                "online", "{\"action\":\"online\"}"), params);
        Robolectric.buildActivity(Activity.class).setup();

        // A validated Google in-app purchase, then a subscription trial (the billing module's receipt checks).
        ServerRequest.BankCheckRequest purchase = new ServerRequest.BankCheckRequest(false);
        // price_amount_micros 1990000 divided by 1,000,000 gives the af_revenue 1.99 expected
        // below.
        purchase.sendingParams.put("GOOGLE_ITEM", "{\"productId\":\"gems\",\"price_amount_micros\":1990000,\"price_currency_code\":\"EUR\",\"type\":\"inapp\"}");
        purchase.sendingParams.put("GOOGLE_DATA", "{\"orderId\":\"GPA.1\"}");
        purchase.sendingParams.put("GOOGLE_SIGNATURE", "signature");
        // The purchase goes through the legacy queue; the BankCheckReceipt answer with status 0 is
        // what produces af_purchase.
        MRGSTransferManager.dispatch(purchase.toRequestMap());
        MrgsTestSdk.until(() -> events().size() == 1);
        assertEquals("af_purchase {af_content_id=gems, af_currency=EUR, af_order_id=GPA.1, af_quantity=1, af_revenue=1.99}", events().get(0));
        assertEquals("EUR", AppsFlyerLib.calls("setCurrencyCode").get(0).args[0]);

        // The payment service's answer for a new subscription.
        HttpRequest subscription = new HttpRequest.Builder().url("https://" + sdk.host() + "/api/1234/payments/android/add/")
                .method(Method.POST, HttpRequest.BodyFactory.create(MediaType.APPLICATION_JSON, "{}")).build();
        // The same lock that fresh() takes guards this queue; the server answers from the
        // payments_android_add entry selected by the path.
        synchronized (TransferManagerV2.pendingRequests) {
            TransferManagerV2.pendingRequests.add(subscription);
        }
        MrgsTestSdk.until(() -> events().size() == 2);
        // Price, currency and product come from the first entry of the answer's products array.
        assertEquals("af_subscribe {af_currency=USD, af_order_id=GPA.2, af_revenue=4.5, af_subscription_id=vip, new_subscription=true, subscription_method=google}", events().get(1));

        // 30 minutes played in all: the next "online" answer reports the 10 and 30 minute marks.
        AppUtils.putValue(1800, "allSessionKey");
        MRGSTransferManager.dispatch(new MRGSMap("GET", new MRGSMap("action", "online")));
        MrgsTestSdk.until(() -> events().size() == 4);
        // Both marks were passed at once, so two events arrive, in ascending order.
        assertEquals(List.of("mrgs_cumulative_session_time_10min", "mrgs_cumulative_session_time_30min"), events().subList(2, 4));

        AdRevenueListener module = ((ServiceImpl) MRGService.getInstance()).moduleRegistry.appsFlyerProvider;
        // For an id metric the event name is the id 7, with value 100, level 3 under both af_level
        // and level, and objectId 42. For a code metric the arguments 1, 2 and 3 become value,
        // level and objectId, and the event is named by the code.
        module.sendMetricWithId(7, 100, 3, 42);
        module.sendMetricWithCode(1, 2, 3, "quest");
        assertEquals(List.of("7 {af_level=3, level=3, objectId=42, value=100}", "quest {af_level=2, level=2, objectId=3, value=1}"), events().subList(4, 6));

        // Ad revenue is reported only once the remote config is loaded, since that config holds
        // the reporting flag.
        MrgsTestSdk.until(() -> RemoteConfigManager.getInstance().getConfig() != null);
        MRGSTracker.trackAdRevenue("AdMob", "ApplovinMax", 0.05, "USD", Collections.singletonMap("ad_unit", "banner"));
        MrgsTestSdk.until(() -> !AppsFlyerAdRevenue.logged.isEmpty());
        AppsFlyerAdRevenue.Revenue revenue = AppsFlyerAdRevenue.logged.get(0);
        // The name "ApplovinMax" maps to MediationNetwork.applovinmax. The revenue, currency and
        // extra params pass through unchanged.
        assertEquals("AdMob " + MediationNetwork.applovinmax + " USD 0.05 banner", revenue.monetizationNetwork + " " + revenue.mediationNetwork + " "
                + revenue.currency + " " + revenue.revenue + " " + revenue.params.get("ad_unit"));
        System.out.println("REV PARAMS " + revenue.params);
    }

    @Test
    public void answersAndValuesThatAreNotForwardedAsIs() throws Exception {
        // Metric forwarding is not enabled here, so the metric sent below must not add an event.
        sdk = start(Map.of("config", "{\"action\":\"config\",\"response\":{\"afAdRevenueReportingEnabled\":true}}"),
                MRGSAppsFlyerParams.init("dev-key"));
        ServiceImpl service = (ServiceImpl) MRGService.getInstance();
        ServerRequest.BankCheckRequest purchase = new ServerRequest.BankCheckRequest(false);
        purchase.sendingParams.put("GOOGLE_ITEM", "{\"productId\":\"gems\",\"price_amount_micros\":1990000,\"price_currency_code\":\"EUR\",\"type\":\"inapp\"}");
        purchase.sendingParams.put("GOOGLE_DATA", "{\"orderId\":\"GPA.1\"}");
        purchase.sendingParams.put("GOOGLE_SIGNATURE", "signature");
        // Reported by the server itself, or validated before: not sent again. A first validation of a test purchase: no revenue.
        service.onSuccess(purchase.toRequestMap(), "{\"action\":\"BankCheckReceipt\",\"status\":0,\"sendToAf\":false}");
        service.onSuccess(purchase.toRequestMap(), "{\"action\":\"BankCheckReceipt\",\"status\":1}");
        service.onSuccess(purchase.toRequestMap(), "{\"action\":\"BankCheckReceipt\",\"status\":1,\"isFirstClientValidation\":true,\"isTestPurchase\":1}");
        // A failed payment-service answer is dropped; a trial is a trial, without revenue.
        String trial = "\"response\":{\"transactionId\":\"GPA.3\",\"isSubscription\":true,\"isTrialPeriod\":true,\"status\":0,"
                + "\"products\":[{\"productId\":\"vip\",\"price\":4.5,\"currency\":\"USD\"}]}}";
        service.onSuccess(new MRGSMap(), "{\"action\":\"payments_android_add\",\"status\":500," + trial);
        // Only this answer produces an event: af_start_trial with revenue 0.0, whose trial
        // identifier repeats the transaction id.
        service.onSuccess(new MRGSMap(), "{\"action\":\"payments_android_add\",\"status\":200," + trial);
        // Metric forwarding is off unless the params enable it.
        service.moduleRegistry.appsFlyerProvider.sendMetricWithId(7, 100, 3, 42);
        // Exactly two events arrive: the zero-revenue test purchase and the trial.
        MrgsTestSdk.until(() -> events().size() == 2);
        assertEquals(List.of("af_purchase {af_content_id=gems, af_currency=EUR, af_order_id=GPA.1, af_quantity=1, af_revenue=0.0}",
                "af_start_trial {af_currency=USD, af_order_id=GPA.3, af_revenue=0.0, af_subscription_id=vip, trial_method=google, trial_method_identifier=GPA.3}"), events());

        // An unknown currency is not logged; an unknown mediation is logged as custom mediation.
        MrgsTestSdk.until(() -> RemoteConfigManager.getInstance().getConfig() != null);
        service.moduleRegistry.appsFlyerProvider.logAdRevenue("AdMob", "ApplovinMax", 0.05, "XYZ", null);
        service.moduleRegistry.appsFlyerProvider.logAdRevenue("AdMob", "OwnMediation", 0.07, "USD", null);
        // Of the two calls, only the USD one is logged.
        assertEquals(1, AppsFlyerAdRevenue.logged.size());
        assertEquals(MediationNetwork.customMediation, AppsFlyerAdRevenue.logged.get(0).mediationNetwork);
    }
}
