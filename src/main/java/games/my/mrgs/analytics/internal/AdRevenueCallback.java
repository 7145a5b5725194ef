/*
 * Sends one ad impression's revenue to the AppsFlyer ad revenue SDK when a device identifier
 * arrives through the OpenUDID callback. The constructor stores the currency, the two network
 * names, the revenue and optional extra parameters. result copies the extra parameters, adds the
 * device id and any current user id, converts the currency code and mediation network name, and
 * then logs the revenue. An invalid or null currency is logged as an error and nothing is sent. A
 * missing SDK class clears MediationNetworkMapper.enabled.
 */
package games.my.mrgs.analytics.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSUsers;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import games.my.mrgs.utils.StringUtils;

public final class AdRevenueCallback implements MRGSDevice.CallbackOpenUDID
{
    /**
     * Extra parameters sent with the revenue event; may be null, and result only reads this map
     * and never changes it.
     */
    public final Map params;
    public final String currency;
    public final String mediationNetwork;
    public final String monetizationNetwork;
    public final double revenue;

    public AdRevenueCallback(@Nullable String currency, @NonNull String mediationNetwork, double revenue, @NonNull String monetizationNetwork, @Nullable Map params)
    {
        this.params = params;
        this.currency = currency;
        this.mediationNetwork = mediationNetwork;
        this.monetizationNetwork = monetizationNetwork;
        this.revenue = revenue;
    }

    @Override
    public final void result(String deviceId)
    {
        try {
            Map map;

            if (params != null) {
                // The params are copied into a new map so that adding the MRGS ids never changes
                // the caller's map.
                map = new HashMap(params);
            } else {
                map = new HashMap();
            }

            // The device id is stored as received, and HashMap also accepts null here.
            map.put("mrgs_device_id", deviceId);

            String userId = MRGSUsers.getInstance().getCurrentUserId();
            // The user id key is only added when a current user with a non-empty id exists.
            if (StringUtils.isNotEmpty(userId)) {
                map.put("mrgs_user_id", userId);
            }

            // Currency.getInstance throws IllegalArgumentException for an unknown code and
            // NullPointerException for null; both are caught.
            Currency currencyObj = Currency.getInstance(currency);
            // Names the mapper does not recognise become customMediation; a null name throws
            // NullPointerException from the String switch, which the catch below handles.
            MediationNetwork mappedSource = MediationNetworkMapper.toMediationNetwork(mediationNetwork);
            AppsFlyerAdRevenue.logAdRevenue(monetizationNetwork, mappedSource, currencyObj, revenue, map);
        }
        catch (IllegalArgumentException | NullPointerException e) {
            MRGSLog.error("MRGSAnalytics#logAdRevenue failed cause: " + e);
        }
        // the ad revenue classes are not available at runtime
        catch (NoClassDefFoundError e) {
            MRGSLog.error("MRGSAnalytics#logAdRevenue failed cause: " + e);
            // Clears the process-wide static flag to record that ad revenue logging cannot run in
            // this process.
            MediationNetworkMapper.enabled = false;
        }
    }
}
