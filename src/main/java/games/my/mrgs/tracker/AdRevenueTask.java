/*
 * Reports one ad revenue event on two paths when run. First it forwards the raw values and params
 * to the appsFlyerProvider listener in the service's module registry, if one is set. Then, only
 * when the tracker has an endpoint and the two network strings and the currency are non-empty, it
 * builds a JSON event. That event goes to MRGSDevice.getOpenUDID together with a JsonEventConsumer
 * bound to the endpoint. The constructor only stores its arguments, so every check happens in run.
 */
package games.my.mrgs.tracker;

import com.applovin.exoplayer2.a.f_2;

import games.my.mrgs.utils.StringUtils;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.internal.AdRevenueListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRevenueTask implements Runnable {
    public final EventTracker tracker;
    public final String monetizationNetwork;
    public final String mediationNetwork;
    public final String currencyCode;
    public final double revenue;
    public final Map params;

    @Override
    public final void run() {
        // The listener call comes before any check, so it receives the values even when the
        // tracker later drops the event for a missing endpoint or an empty field.
        AdRevenueListener listener = ((ServiceImpl) MRGService.getInstance()).moduleRegistry.appsFlyerProvider;
        if (listener != null) {
            listener.logAdRevenue(monetizationNetwork, mediationNetwork, revenue, currencyCode, params);
        }

        String endpoint = tracker.getEndpoint("mrgs_ad_revenue_event", null);
        // The checks run in this order and only the first failure is logged; an empty endpoint
        // together with an empty currency logs only the endpoint message.
        if (StringUtils.isNullOrEmpty(endpoint)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause no endpoint. Skipping.");
        } else if (StringUtils.isNullOrEmpty(monetizationNetwork)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: monetizationNetwork cannot be null or empty.");
        } else if (StringUtils.isNullOrEmpty(mediationNetwork)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: mediationNetwork cannot be null or empty.");
        } else if (StringUtils.isNullOrEmpty(currencyCode)) {
            MRGSLog.d("MRGSTracker trackAdRevenue failed, cause: currencyCode cannot be null or empty.");
        } else {
            try {
                JSONObject event = new JSONObject();
                event.put("monetizationNetwork", monetizationNetwork);
                event.put("mediationNetwork", mediationNetwork);
                event.put("eventRevenueCurrency", currencyCode);
                event.put("eventRevenue", revenue);
                if (params != null && !params.isEmpty()) {
                    // Known keys become top-level fields, the rest goes to customParams
                    HashMap customParams = new HashMap<>(params);
                    event.putOpt("auctionId", customParams.remove("auction_id"));
                    event.putOpt("adUnit", customParams.remove("ad_unit"));
                    event.putOpt("adType", customParams.remove("ad_type"));
                    event.putOpt("adUnitName", customParams.remove("ad_unit_name"));
                    if (!customParams.isEmpty()) {
                        // customParams is stored as a JSON text string, not as a nested object.
                        event.put("customParams", new JSONObject(customParams).toString());
                    }
                }
                // Every kind value in JsonEventConsumer ends in tracker.addEvent, so the 1 here
                // does not change what accept does.
                JsonEventConsumer consumer = new JsonEventConsumer(tracker, endpoint, 1);
                MRGSDevice.getInstance().getOpenUDID(new f_2(12, event, consumer));
            } catch (JSONException cause) {
                MRGSLog.error("MRGSTracker trackAdRevenue failed failed, cause: " + cause);
            }
        }
    }

    public AdRevenueTask(EventTracker tracker, String monetizationNetwork, String mediationNetwork, String currencyCode, double revenue, Map params) {
        this.tracker = tracker;
        this.monetizationNetwork = monetizationNetwork;
        this.mediationNetwork = mediationNetwork;
        this.currencyCode = currencyCode;
        this.revenue = revenue;
        this.params = params;
    }
}
