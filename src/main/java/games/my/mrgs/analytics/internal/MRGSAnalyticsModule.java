/*
 * Lifecycle module that connects the SDK core to AppsFlyer through the shared InternalAnalytics
 * instance and its AppsFlyerManager. initialize resolves AppsFlyer params from explicit module
 * params or the "AppsFlyer" JSON config, initializes the manager, sets up ad-revenue reporting,
 * and records the outcome in AnalyticsState. If the manager is enabled, it also registers transfer
 * listeners for payments and sessions. After that, activity callbacks start AppsFlyer on resume
 * and schedule a timer task on start. Metric calls become AppsFlyer events named by metric id or
 * code. setCustomerUserId either applies the id at once or defers it until the manager reports it
 * has started.
 */
package games.my.mrgs.analytics.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import games.my.mrgs.utils.optional.Consumer;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;

import app.integration.IntegrationChecker;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.analytics.MRGSAnalytics;
import games.my.mrgs.analytics.MRGSAppsFlyer;
import games.my.mrgs.analytics.MRGSAppsFlyerParams;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGSModules;
import games.my.mrgs.internal.ServiceImpl;

import games.my.mrgs.internal.AdRevenueListener;

import mrgs.remoteconfig.MRGSConfig;
import mrgs.remoteconfig.RemoteConfigManager;

import games.my.mrgs.internal.ModuleParams;

import games.my.mrgs.utils.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class MRGSAnalyticsModule extends MRGSLifecycleModule implements AdRevenueListener {

    public MRGSAnalyticsModule() {}

    @Override
    public void sendMetricWithId(int metricId,
                                 int value,
                                 int levelId,
                                 int objectId) {
        // The gate reads the params held by AppsFlyerManager, so metrics are dropped until init
        // has stored params with forwarding enabled.
        if (!isMetricsEnabled()) {
            MRGSLog.d("Forward Metrics is disabled couldn't send metric with id: " + metricId);
            return;
        }
        MRGSMap params = new MRGSMap();
        params.put("metricId", metricId);
        params.put("value", value);
        params.put("level", levelId);
        params.put("objectId", objectId);
        // The id goes under "metricId", so sendMetric names the event after the id. For example,
        // 42 becomes event "42", and a negative id is dropped there.
        sendMetric(params);
    }

    @Override
    public void sendMetricWithCode(int value,
                                   int levelId,
                                   int objectId,
                                   String metricCode) {
        if (!isMetricsEnabled()) {
            MRGSLog.d("Forward Metrics is disabled couldn't send metric with metric code: " + metricCode);
            return;
        }
        MRGSMap params = new MRGSMap();
        params.put("metricCode", metricCode);
        params.put("value", value);
        params.put("level", levelId);
        params.put("objectId", objectId);
        // No "metricId" is put, so sendMetric falls back to "metricCode" as the event name.
        sendMetric(params);
    }

    @Override
    public void logAdRevenue(@NonNull String adRevenueData,
                             @NonNull String adNetwork,
                             double value,
                             @NonNull String currency,
                             Map params) {
        // Two gates apply: the remote config must be present with AppsFlyer ad-revenue reporting
        // on, and initialize must have marked AdRevenueState initialized. The actual report is
        // made by AdRevenueCallback once the OpenUDID lookup answers.
        MRGSConfig config = RemoteConfigManager.getInstance().getConfig();
        if (config == null || !config.afAdRevenueReportingEnabled) {
            return;
        }
        if (!AdRevenueState.initialized) {
            MRGSLog.d("MRGSAnalytics#logAdRevenue wasn't sent, cause: AppsFlyerAdRevenue wasn't initialized.");
            return;
        }
        MRGSDevice.getInstance().getOpenUDID(new AdRevenueCallback(currency, adNetwork, value, adRevenueData, params));
    }

    @NonNull
    @Override
    public String getAppsFlyerId() {
        return ((InternalAnalytics) MRGSAnalytics.getInstance()).tracker.getAppsFlyerId();
    }

    /**
     * Returns false when the manager holds no params, for instance if initialize found no
     * AppsFlyer settings.
     */
    public static boolean isMetricsEnabled() {
        InternalAnalytics analytics = (InternalAnalytics) MRGSAnalytics.getInstance();
        AppsFlyerManager appsFlyerManager = analytics.tracker;
        MRGSAppsFlyerParams params = appsFlyerManager.params;
        return params != null && params.isForwardMetricsEnabled();
    }

    @NonNull
    @Override
    public String getName() {
        return MRGSModules.ANALYTICS.moduleName;
    }

    @NonNull
    @Override
    public String getVersionString() {
        return "6.15.0" + ":" + String.valueOf(11401);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        InternalAnalytics analytics = (InternalAnalytics) MRGSAnalytics.getInstance();
        AppsFlyerManager appsFlyerManager = analytics.tracker;
        // Start is skipped while the manager's tcfTimer is non-null.
        if (appsFlyerManager.isEnabled() && appsFlyerManager.tcfTimer == null) {
            appsFlyerManager.startAppsFlyer(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        InternalAnalytics analytics = (InternalAnalytics) MRGSAnalytics.getInstance();
        AppsFlyerManager appsFlyerManager = analytics.tracker;
        // Runs on TaskExecutor each time any activity starts, rather than on the lifecycle
        // callback thread.
        TaskExecutor.execute(new AnalyticsTimerTask(appsFlyerManager, 0));
    }

    @Override
    public boolean initialize(@NonNull ServiceImpl service,
                              @NonNull MRGServiceParams params,
                              @NonNull HashMap<Class<? extends ModuleParams>, ModuleParams> modulesParams,
                              @NonNull HashMap<String, JSONObject> modulesConfig) {
        AnalyticsState integrationState = IntegrationChecker.require(AnalyticsState.class);

        MRGSAppsFlyerParams afParams = null;
        // Explicitly passed params win. The JSON config is used only when no params were passed
        // and its "enable" flag is true. app_key goes through init's checkNotEmpty, which runs
        // outside the try block below.
        if (modulesParams.containsKey(MRGSAppsFlyerParams.class)) {
            afParams = (MRGSAppsFlyerParams) modulesParams.get(MRGSAppsFlyerParams.class);
        } else {
            JSONObject appsFlyerConfig = modulesConfig.get("AppsFlyer");
            if (appsFlyerConfig != null && appsFlyerConfig.optBoolean("enable", false)) {
                afParams = MRGSAppsFlyerParams.init(appsFlyerConfig.optString("app_key"));
                afParams.setAppInviteOneLink(appsFlyerConfig.optString("appInviteOneLinkID"));
                afParams.setDebuggable(appsFlyerConfig.optBoolean("debug", false));
                afParams.setForwardMetricsEnabled(appsFlyerConfig.optBoolean("forwardMetrics", false));
                // The config key is negative, so it is inverted: a missing key means payments are
                // forwarded.
                afParams.setForwardPaymentsEnabled(!appsFlyerConfig.optBoolean("dontForwardReportedPayments", false));
                afParams.setUseDeviceIdAsUserId(appsFlyerConfig.optBoolean("useDeviceIdAsUserId", false));
                afParams.setWaitForCustomerUserIdEnabled(appsFlyerConfig.optBoolean("userIdWaitEnabled", false));
                afParams.setUnifiedDeepLinkingEnabled(appsFlyerConfig.optBoolean("unifiedDeepLinkingEnabled", true));
                afParams.setWaitForTCF(appsFlyerConfig.optInt("waitForTCF", 0));
            }
        }

        // Stored even when null so that AnalyticsState.getWarning can report the missing settings.
        integrationState.params = afParams;
        Context context = service.context;

        boolean isEnabled;
        InternalAnalytics analytics = (InternalAnalytics) MRGSAnalytics.getInstance();
        if (afParams == null) {
            isEnabled = false;
            String message = "AppsFlyerParams is null";
            IntegrationChecker.getLogger().log("MRGSAnalytics", message);
            MRGSLog.error("MRGSAnalytics initialisation failed, cause: " + message);
        } else {
            boolean isHuaweiPlatform = params.getPlatform() == MRGSPlatform.HUAWEI;
            AppsFlyerManager manager = analytics.tracker;
            // OAID collection is turned on only when the core params name the Huawei platform.
            manager.collectOaid = isHuaweiPlatform;
            try {
                manager.init(context,
                        afParams,
                        params.isUserAnonymizationEnabled());
                isEnabled = true;
            } catch (RuntimeException re) {
                isEnabled = false;
                IntegrationChecker.getLogger().log("MRGSAnalytics", "init error: " + re);
                MRGSLog.error("MRGSAnalytics init error", re);
            }
        }

        // Ad revenue is set up whether or not AppsFlyer init succeeded. An IllegalStateException
        // is still treated as initialized. NoClassDefFoundError, raised when the ad-revenue
        // classes cannot be loaded, leaves it off, and logAdRevenue then skips reporting.
        try {
            AppsFlyerAdRevenue.Builder adRevBuilder = new AppsFlyerAdRevenue.Builder((Application) context);
            AppsFlyerAdRevenue.Config config = adRevBuilder.build();
            AppsFlyerAdRevenue.initialize(config);
            AdRevenueState.initialized = true;
        } catch (IllegalStateException e) {
            AdRevenueState.initialized = true;
        } catch (NoClassDefFoundError e) {
            AdRevenueState.initialized = false;
        }

        integrationState.enabled = isEnabled;

        InternalAnalytics internalAnalytics = (InternalAnalytics) MRGSAnalytics.getInstance();
        AppsFlyerManager appsFlyerManager = internalAnalytics.tracker;
        // These are the params as held by the manager after init, which is also what
        // isMetricsEnabled reads.
        MRGSAppsFlyerParams managerParams = appsFlyerManager.params;

        // Payment forwarding needs both a successful init and the manager's params allowing it.
        // Two listeners are added: one for receipt checks and one for Android payment records.
        if (isEnabled && managerParams != null && managerParams.isForwardPaymentsEnabled()) {
            integrationState.forwardPaymentsEnabled = true;
            service.addTransferListener("BankCheckReceipt", new PurchaseTracker());
            service.addTransferListener("payments_android_add", new PaymentTracker());
        }
        if (isEnabled && isMetricsEnabled()) {
            integrationState.forwardMetricsEnabled = true;
        }

        // Add transfer listener
        if (isEnabled) {
            service.addTransferListener("online", new SessionAnalytics());
        }

        // False when params were missing or manager init threw; true otherwise.
        return isEnabled;
    }

    @Override
    public void setCustomerUserId(@NonNull String customerUserId) {
        InternalAnalytics internalAnalytics = (InternalAnalytics) MRGSAnalytics.getInstance();
        AppsFlyerManager appsFlyerManager = internalAnalytics.tracker;
        MRGSLog.function();
        // Caller ids are ignored after forceCustomerUserId has cleared the shared flag, or when
        // the params use the device id as user id.
        if (MRGSAppsFlyer.customerUserIdAllowed && !appsFlyerManager.params.shouldUseDeviceIdAsUserId()) {
            // When the manager is not waiting for an id, it is set directly on AppsFlyerLib.
            // Otherwise the id is applied together with session logging.
            if (!appsFlyerManager.waitingForCustomerUserId) {
                MRGSLog.d("MRGSAppsFlyer#setCustomerUserId: " + customerUserId);
                AppsFlyerLib.getInstance().setCustomerUserId(customerUserId);
            } else {
                Consumer<Context> setCustomerIdAndLogSession =
                        appContext -> appsFlyerManager.setCustomerIdAndLogSession(appContext, customerUserId);
                // If the manager has not started yet, the action is stored as pendingCallback.
                // Only one is kept, so a later call replaces an earlier pending id.
                if (appsFlyerManager.started.get()) {
                    setCustomerIdAndLogSession.accept(MRGService.getAppContext());
                } else {
                    MRGSLog.d("MRGSAppsFlyer#setCustomerIdAndLogSession - 'postponed' and will be called later");
                    appsFlyerManager.pendingCallback = setCustomerIdAndLogSession;
                }
            }
        }
    }

    public static void sendMetric(@NonNull MRGSMap params) {
        MRGSAnalytics analytics = MRGSAnalytics.getInstance();
        Integer metricId = (Integer) params.get("metricId");

        // Negative ids are dropped silently. A null id is not an error here, since it selects the
        // metric-code path.
        if (metricId != null && metricId < 0) {
            return;
        }

        // The id takes precedence over the code. Example: with metricId null and metricCode
        // "lvl_up", the event is "lvl_up"; with neither present, nothing is sent.
        String eventName = metricId != null ? String.valueOf(metricId) : null;
        eventName = eventName != null ? eventName : (String) params.get("metricCode");
        if (eventName == null) {
            MRGSLog.vp("MRGSAnalytics cannot send addMetric, cause eventName is null");
            return;
        }

        // Each value goes through String.valueOf, so a missing entry is sent as the text "null".
        // The level is written twice, as "level" and as "af_level".
        Map<String, Object> eventValues = new HashMap<>(4);
        eventValues.put("value", String.valueOf(params.get("value")));
        eventValues.put("level", String.valueOf(params.get("level")));
        eventValues.put("af_level", String.valueOf(params.get("level")));
        eventValues.put("objectId", String.valueOf(params.get("objectId")));
        analytics.getAppsFlyer().sendEvent(eventName, eventValues);
    }
}
