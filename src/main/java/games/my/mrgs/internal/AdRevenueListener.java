package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The analytics module as the core sees it: attribution id, customer user id, ad revenue and
 * metrics.
 */
public interface AdRevenueListener {
    String getAppsFlyerId();

    void setCustomerUserId(@NonNull String customerUserId);

    void logAdRevenue(@NonNull String monetizationNetwork, @NonNull String mediationNetwork, double revenue,
                      @NonNull String currency, Map params);

    void sendMetricWithId(int metricId, int value, int levelId, int objectId);

    void sendMetricWithCode(int value, int levelId, int objectId, String metricCode);
}
