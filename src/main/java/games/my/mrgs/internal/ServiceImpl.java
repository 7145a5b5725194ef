/*
 * Implements the MRGService singleton: it validates configuration, initializes modules,
 * networking, diagnostics and identifiers once, and then routes server responses. Initialization
 * must run first, through one of the static service overloads, which call initialize on the shared
 * instance; most other methods rely on the context, handler, serverTime and moduleRegistry it
 * sets. MRGSTransferManager reports each response to onSuccess or onFailure, which pass it on to
 * the listeners registered per action in transferListeners. Server-time responses update a shared
 * ServerTimeDelta that getServerTime reads. ServerData and PromoBanners payloads are posted to a
 * main-thread Handler for delivery to the delegate.
 */
package games.my.mrgs.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;

import games.my.mrgs.utils.StringUtils;
import games.my.mrgs.MRGSBroadcastReceiver;
import games.my.mrgs.MRGSIntegrationCheckResult;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGSServerData;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.diagnostics.DiagnosticsState;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;
import games.my.mrgs.internal.logger.MRGSFileLogger;
import iap.tracker.InAppPurchaseTracker;
import games.my.mrgs.utils.MRGSJson;
import games.my.mrgs.utils.optional.Consumer;

import app.integration.IntegrationChecker;
import app.integration.IntegrationCheckCallback;
import app.integration.IntegrationCheckRequest;
import app.integration.IntegrationCheckResult;
import app.integration.SdkVersionRegistry;
import games.my.mrgs.internal.AdRevenueListener;
import mrgs.remoteconfig.DefaultConfigManager;
import mrgs.remoteconfig.MRGSConfig;
import mrgs.remoteconfig.RemoteConfigManager;
import games.my.mrgs.internal.identifiers.AdvertisingIdProvider;
import games.my.mrgs.internal.identifiers.OpenUdidProvider;
import games.my.mrgs.internal.identifiers.PlatformSetupAlt;
import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.internal.CrashHandler;
import games.my.mrgs.internal.ModuleParams;
import games.my.mrgs.internal.SettingsHolder;
import app.config.ConfigStore;
import app.misc.utils.AdTrackingState;
import app.misc.utils.Preconditions;
import games.my.mrgs.utils.UserDefaults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceImpl extends MRGService implements MRGSTransferManager.TransferListener, RemoteConfigManager.ConfigListener {
    
    /**
     * Holds the primary and API host names that setHost rewrites and the network API client is
     * built from.
     */
    public final ServerUrls hostConfig = new ServerUrls();
    /**
     * Owns the initialized modules; onConfigUpdated, getAppsFlyerId, checkIntegration and the
     * billing check in initialize read from it.
     */
    public final ModuleManager moduleRegistry = new ModuleManager();
    public final ArrayList pendingItems = new ArrayList();
    /**
     * Maps a server action name to the list of listeners for that action; onSuccess and onFailure
     * look listeners up by the response's action.
     */
    public final HashMap transferListeners = new HashMap();
    /**
     * Shared across instances and created lazily under the class lock; volatile makes the
     * double-checked read in initialize see a fully built tracker.
     */
    public static volatile InAppPurchaseTracker paymentTracker;
    /**
     * Set in initialize from the process-wide ServerTimeDelta singleton; null before that, which
     * makes getServerTime return 0.
     */
    public ServerTimeDelta serverTime;
    public Context context;
    /**
     * Main-looper handler created during initialize; onSuccess posts server payloads to it, so it
     * must exist before such responses arrive.
     */
    public Handler handler = null;
    /**
     * Set at the start of initialize, whereas initialized is set only after all setup steps; a
     * second call is rejected as soon as initStarted is true.
     */
    public boolean initStarted = false;
    public boolean initialized = false;
    public boolean debuggable = false;
    public boolean testDevice = false;
    public boolean crashReportEnabled = false;
    public MRGSFileLogger fileLogger;
    public String utmSource = null;
    public final AtomicBoolean firstLaunch = new AtomicBoolean(true);
    public MRGSServerData.MRGSServerDataDelegate serverDataDelegate = null;

    /**
     * Compares the FRAMEWORK_VERSION of the first two dependency classes with "6.15.0". A missing
     * class or a null version counts as matching. A different version or a reflection error throws
     * a RuntimeException, and that aborts initialize.
     */
    public static void verifyFrameworkVersion() {
        String[] dependencies = StringUtils.dependencies;
        boolean equal = true;
        for (int index = 0; index < 2; index++) {
            String clasz = dependencies[index];
            if (Reflection.classExists(clasz)) {
                try {
                    String version = (String) Reflection.getStaticField(clasz, "FRAMEWORK_VERSION");
                    MRGSLog.vp("MRGSDependenciesChecker checking " + clasz +
                            " has version: " +
                            version +
                            " Framework version: 6.15.0");
                    if (version == null || version.equals("6.15.0")) {
                        continue;
                    }
                    equal = false;
                    break;
                } catch (Exception e) {
                    MRGSLog.error("Error comparing MRGService version", e);
                    equal = false;
                    break;
                }
            }
            // it is ok its not exist just ignore
        }
        
        if (!equal) {
            throw new RuntimeException("MRGService and MRGServiceDependencies have different version!!!");
        }
    }
    
    /**
     * Stores the application context rather than the given one, so a passed Activity is not kept
     * by the singleton.
     */
    public static void setAppContext(Context value) {
        if (value == null) {
            MRGSLog.error("setAppContext value is null!!!");
            return;
        }
        ServiceImpl instance = (ServiceImpl) getInstance();
        if (value instanceof Application) {
            instance.context = value;
        } else {
            instance.context = value.getApplicationContext();
        }
    }
    
    /**
     * Initializes from the MRGService.xml asset, validated against the given appId and appSecret.
     * Any read or parse failure, whether an IOException or another Throwable, is treated as not
     * loaded and ends in an IllegalArgumentException.
     */
    public static void service(@NonNull Context context, @NonNull String appId, @NonNull String appSecret, MRGSServerData.MRGSServerDataDelegate delegate) {
        // guards
        if (context == null)
            throw new NullPointerException("context cannot be null");
        
        Preconditions.checkNotEmpty(appId, "MRGS appId cannot be null or empty");
        Preconditions.checkNotEmpty(appSecret, "MRGS appSecret cannot be null or empty");
        
        // trying to read config from xml first
        ConfigStore conf = ConfigStore.INSTANCE;
        boolean loaded;
        try {
            loaded = conf.load(context.getAssets().open("MRGService.xml"), appId, appSecret);
        } catch (IOException e) {
            MRGSLog.d(ConfigStore.TAG + " couldn't check the MRGService.xml - " + e.getMessage());
            loaded = false;
        } catch (Throwable t) {
            MRGSLog.error(ConfigStore.TAG + " MRGService.xml other error - " + t.getMessage());
            loaded = false;
        }
        if (loaded) {
            // The XML path starts no modules from code and passes an empty module list; the
            // modules come from conf.params and whatever load filled in.
            service(context, conf.params, Collections.emptyList(), delegate);
        } else {
            String message = "Couldn't read MRGService.xml config! \n" +
                             "Make sure you put your xml config in root assets folder " +
                             "or use MRGService.service(Context, MRGServiceParams, List<MRGSModuleParams>, MRGSServerDataDelegate); " +
                             "to initialise MRGService through code. \n" +
                             "Learn more: https://service.example/Doc/ru/install/android/#2-";
            throw new IllegalArgumentException(message);
        }
    }
    
    /**
     * Finds the action under data's params, then GET, then action, and forwards the failure to
     * every listener registered for that action; any missing level stops routing silently.
     */
    @Override
    public final void onFailure(MRGSMap data, String error, MRGSMap map) {
        MRGSLog.error("uploadFailed error = " + error);
        MRGSMap mrgsMap = data != null ? (MRGSMap) data.valueForKey("params") : null;
        if (mrgsMap != null) {
            MRGSMap mrgsMap1 = (MRGSMap) mrgsMap.valueForKey("GET");
            if (mrgsMap1 != null) {
                String action = (String) mrgsMap1.valueForKey("action");
                MRGSLog.error("action = " + action + " uploadFailed error = " + error);
                List list = (List) transferListeners.get(action);
                if (list != null) {
                    // Iterates over a copy so that a listener can register or remove listeners
                    // during the callback without a ConcurrentModificationException.
                    for (MRGSTransferManager.TransferListener listener : new ArrayList<MRGSTransferManager.TransferListener>(list)) {
                        listener.onFailure(data, error, map);
                    }
                }
            }
        }
    }
    
    @Override
    public final void onSuccess(MRGSMap data, String loadData) {
        MRGSLog.function();
        MRGSLog.d("loadData = " + loadData);
        MRGSMap loadData1 = MRGSJson.mapWithString(loadData);
        if (loadData1 != null && loadData1.valueForKey("action") != null) {
            if (loadData1.containsKey("isTest")) {
                String value = (String) loadData1.get("isTest");
                // isTest can switch debuggable on but never off, while the file logger's test mode
                // follows each response's value.
                debuggable = debuggable || "1".equals(value);
                if (fileLogger != null) fileLogger.config.testMode = "1".equals(value);
            }
            String action = loadData1.valueForKey("action").toString();
            List list = (List) transferListeners.get(action);
            if (list != null) {
                for (MRGSTransferManager.TransferListener listener : new ArrayList<MRGSTransferManager.TransferListener>(list)) {
                    listener.onSuccess(data, loadData);
                }
            }
            
            if (loadData1.containsKey("currentTime")) {
                long currentTime = Long.parseLong(loadData1.valueForKey("currentTime").toString());
                ServerTimeDelta serverTime = this.serverTime;
                synchronized (serverTime) {
                    double serverSeconds = currentTime;
                    // The delta is server seconds minus seconds since boot. Example: a currentTime
                    // of 1000000 at an elapsedRealtime of 5000 ms gives 999995, and getServerTime
                    // at 65000 ms then returns 1000060.
                    double realtimeDelta = serverSeconds - SystemClock.elapsedRealtime() / 1000.0;
                    double wallDelta = serverSeconds - System.currentTimeMillis() / 1000.0;
                    double previousDelta = serverTime.timeDelta;
                    // timeDelta is NaN until a delta is known, which marks the first sync.
                    boolean hasPrevious = !Double.isNaN(previousDelta);
                    // the delta is replaced only when it drifted by more than a second
                    if (!hasPrevious || !(Math.abs(previousDelta - realtimeDelta) <= 1.0)) {
                        serverTime.timeDelta = realtimeDelta;
                        // Only the first sync is persisted: boot is the wall-clock second of
                        // device boot, and realtime and wall are the two deltas truncated to whole
                        // seconds.
                        if (!hasPrevious) {
                            long realtime = (long) realtimeDelta;
                            MRGSLog.d("Saving server time delta: " + realtime);
                            serverTime.getSharedPreferences("mrgs_server_time_delta", 0).edit()
                                    .putLong("boot",
                                    (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000L)
                                    .putLong("realtime", realtime).putLong("wall", (long) wallDelta).apply();
                        }
                    }
                }
            }
            // A successful Tracking response clears the stored referral params and marks the
            // referrer as checked, so later referral tracking finds nothing to send.
            if (action.equals("Tracking") &&
                    loadData1.containsKey("response") &&
                    loadData1.get("response").equals("OK")) {
                
                MRGSBroadcastReceiver.removeReferralParams();
                AppUtils.putBoolean("MRGSIsRefferChecked", true);
                
                Object vendor = data.getFromPath("SENDING_PARAMS", "VENDOR");
                // VENDOR is set only by sendSourceAppTracking, so only that request marks the
                // source as sent and stops it being resent on later launches.
                boolean isUpload = vendor != null ? ((Boolean) vendor).booleanValue() : false;
                if (isUpload) {
                    AppUtils.putBoolean("MRGSIsSourceSent", true);
                }
            }
            
            Object errorText = loadData1.valueForKey("errorText");
            // An errorText response is only logged, and the ServerData and PromoBanners branches
            // below are skipped.
            if (errorText != null) {
                String errorText_s = errorText.toString();
                MRGSLog.d("action = " + action);
                MRGSLog.d("errorText = " + errorText_s);
            } else if (action.equals("ServerData")) {
                
                MRGSMap response = (MRGSMap) loadData1.valueForKey("response");
                if (response != null) {
                    MRGSMap client = (MRGSMap) response.valueForKey("client");
                    
                    if (serverDataDelegate != null) {
                        if (client != null) {
                            
                            Message msg = new Message();
                            // arg1 tells the message handler which payload this is: 1000 for
                            // ServerData here and 1001 for PromoBanners below; only the client
                            // sub-map is passed.
                            msg.arg1 = 1000;
                            msg.obj = client;
                            handler.sendMessage(msg);
                        }
                    } else {
                        MRGSLog.error("_loadDelegate is null");
                    }
                }
            } else if (action.equals("PromoBanners")) {
                if (serverDataDelegate != null) {
                    MRGSMap response = (MRGSMap) loadData1.valueForKey("response");
                    MRGSMap client = (MRGSMap) response.valueForKey("client");
                    if (client != null) {
                        Message msg = new Message();
                        msg.arg1 = 1001;
                        msg.obj = client;
                        handler.sendMessage(msg);
                    }
                } else {
                    MRGSLog.error("_loadDelegate is null");
                }
            }
        }
    }
    
    @Override
    public final void onConfigUpdated(@NonNull MRGSConfig config) {
        for (MrgsModule module : (ArrayList<MrgsModule>) moduleRegistry.modules) {
            if (module instanceof RemoteConfigManager.ConfigListener) {
                ((RemoteConfigManager.ConfigListener) module).onConfigUpdated(config);
            }
        }
    }
    
    @Override
    public final void checkIntegration() {
        checkIntegration(null);
    }
    
    /**
     * Sends stored referral params as an immediate Tracking request. It returns false without
     * sending when there is no context, no params, or the _mrgs_removed marker is present, and
     * true once the request is dispatched.
     */
    public final boolean trackReferralIfNeeded() {
        if (context != null) {
            Map<String, String> m = MRGSBroadcastReceiver.retrieveReferralParams();
            MRGSMap tmpMap = new MRGSMap();
            tmpMap.putAll(m);
            if (tmpMap.size() > 0) {
                if (tmpMap.containsKey("_mrgs_removed")) {
                    return false;
                }
                
                MRGSMap params = new MRGSMap();
                params.put("GET", new MRGSMap("action", "Tracking"));
                params.put("POST", new MRGSMap("tracking", tmpMap));
                params.put("SENDING_PARAMS", new MRGSMap("SEND_NOW", Boolean.TRUE));
                MRGSTransferManager.dispatch(params);
                return true;
            }
        }
        return false;
    }
    
    public final String getAppsFlyerId() {
        // Prefers the ID from a registered AppsFlyer-capable module, falls back to AppsFlyerLib
        // directly when that class is present, and otherwise returns null.
        AdRevenueListener provider = moduleRegistry.appsFlyerProvider;
        String uid = provider != null ?
                provider.getAppsFlyerId() :
                Reflection.classExists("com.appsflyer.AppsFlyerLib") ?
                        AppsFlyerLib.getInstance().getAppsFlyerUID(context) :
                        null;
        return uid;
    }
    
    /**
     * Synchronized so that concurrent registrations cannot create two lists for one action; a
     * listener already registered for the action is not added again.
     */
    public final synchronized void addTransferListener(String action, MRGSTransferManager.TransferListener listener) {
        List list = (List) transferListeners.get(action);
        if (list == null) {
            list = new LinkedList();
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        transferListeners.put(action, list);
    }
    
    @Override
    public final Activity getCurrentActivity() {
        return LifecycleTracker.getInstance().getCurrentActivity();
    }
    
    @Override
    public final int getServerTime() {
        ServerTimeDelta timeDelta = this.serverTime;
        int serverSeconds;
        if (timeDelta != null) {
            double delta = timeDelta.timeDelta;
            if (Double.isNaN(delta)) {
                synchronized (timeDelta) {
                    delta = timeDelta.timeDelta;
                    // Re-checked inside the lock so that only one thread loads the cached delta
                    // while others reuse it.
                    if (Double.isNaN(delta)) {
                        delta = timeDelta.getCachedTimeDelta();
                        timeDelta.timeDelta = delta;
                    }
                }
            }
            
            long seconds;
            if (Double.isNaN(delta)) {
                seconds = 0L;
            } else {
                seconds = (long) ((double) SystemClock.elapsedRealtime() / (double) 1000 + delta);
            }
            
            // The long result is truncated to int.
            serverSeconds = (int) seconds;
        } else {
            serverSeconds = (int) 0L;
        }
        
        return serverSeconds;
    }
    
    /**
     * Runs the whole setup once under the instance lock. A repeat call only logs and flags the
     * integration checker. The init-timeout diagnostic is posted at the start and removed at the
     * end, so it fires if setup throws or takes longer than the check time.
     */
    public final synchronized void initialize(@NonNull Context context, @NonNull MRGServiceParams params, List<ModuleParams> modules, MRGSServerData.MRGSServerDataDelegate delegate) {
        if (initStarted) {
            MRGSLog.warning("MRGService initialization method was called more than once!");
            IntegrationChecker.getInstance().initRepeated = true;
            return;
        }
        
        initStarted = true;
        
        DiagnosticsState diagnostics = SelfDiagnostics.state;
        diagnostics.initializationCalled = true;
        diagnostics.handler.postDelayed(diagnostics.initTimeoutTask, SelfDiagnostics.Tests.CORE_INITIALIZATION.getCheckTime());
        
        long startTime = System.currentTimeMillis();
        MRGSLog.function();
        
        IntegrationChecker.getInstance().packageName = context.getPackageName();
        IntegrationChecker.getInstance().initialized = true;
        
        MRGSLog.d(String.format("MRGS Initialization (%s:%s)", "6.15.0", Integer.valueOf(11401)));
        
        // The application context is stored, as in setAppContext, so a passed Activity is not
        // retained.
        this.context = context.getApplicationContext();
        this.serverDataDelegate = delegate;
        
        MRGSFileLogger logger = null;
        try {
            // A logger failure is logged and leaves fileLogger null; later code such as onSuccess
            // checks for null before using it.
            logger = new MRGSFileLogger(context);
        } catch (Exception e) {
            Log.e("MRGService", "Couldn't create a logger.", e);
        }
        fileLogger = logger;
        ServerTimeDelta timeDelta;
        // One ServerTimeDelta is shared by the process and created lazily under the class lock, so
        // repeated instances reuse the same cached delta.
        synchronized (ServerTimeDelta.class) {
            timeDelta = ServerTimeDelta.instance;
            if (timeDelta == null) {
                timeDelta = new ServerTimeDelta(context.getApplicationContext());
                ServerTimeDelta.instance = timeDelta;
            }
        }
        serverTime = timeDelta;
        InternalLogger.getInstance().fileLogger = fileLogger;
        
        AppInfo appInfo = (AppInfo) SettingsHolder.get();
        appInfo.gameId = params.getAppId();
        appInfo.gameKey = params.getAppSecret();
        
        ConfigStore configStore = ConfigStore.INSTANCE;
        // Params and module params are copied into ConfigStore and saved. Null entries in modules
        // are skipped, and a second module of the same class replaces the first in the map.
        configStore.params = params.copy();
        if (modules != null && !modules.isEmpty()) {
            for (ModuleParams module : modules) {
                if (module != null) {
                    configStore.moduleParams.put(module.getClass(), module.copy());
                }
            }
        }
        configStore.saveSettings(this.context);
        
        MRGSLog.function();
        debuggable = params.isDebuggable();
        crashReportEnabled = params.isCrashReportEnabled();
        testDevice = params.isTestDevice();
        utmSource = params.getUtmSource();
        
        // Reflection failures throw only in debuggable builds; otherwise they stay quiet.
        Reflection.throwOnFailure = debuggable;
        
        // configure platforms
        MRGSPlatform platform = params.getPlatform();
        boolean isUserAnonymizationEnabled = params.isUserAnonymizationEnabled();
        // Anonymization and platform settings go to every identifier provider before modules
        // start, so modules see the configured identifiers.
        AdTrackingState.userAnonymizationEnabled = isUserAnonymizationEnabled;
        AdvertisingIdProvider.configure(platform, isUserAnonymizationEnabled);
        PlatformSetupAlt.configure(platform, isUserAnonymizationEnabled);
        OpenUdidProvider.getInstance().platform = platform;
        OpenUdidProvider.getInstance().userAnonymizationEnabled = isUserAnonymizationEnabled;
        
        // add modules
        HashMap modulesParams = configStore.moduleParams;
        HashMap moduleConfig = configStore.externalSdks;
        moduleRegistry.initModules(this, configStore.params, modulesParams, moduleConfig);
        
        // initialize handler
        ServiceMessageHandler handler = new ServiceMessageHandler(this);
        this.handler = new Handler(Looper.getMainLooper(), handler);
        
        // install crash handler on the current thread
        Thread current = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaught = Thread.getDefaultUncaughtExceptionHandler();
        // Only the calling thread gets the CrashHandler; it wraps the previous default handler,
        // and other threads keep the default.
        current.setUncaughtExceptionHandler(new CrashHandler(uncaught));
        MRGSLog.d("initialization MRGService!");
        
        // check Mrgs core and platform versions
        verifyFrameworkVersion();
        
        // The transfer manager reports responses back to this instance, which must therefore be
        // set up before the first dispatch below.
        MRGSTransferManager.initialize(this.fileLogger, this);
        TransferManagerV2.init(this);
        
        // Runs after the transfer manager starts, because it may dispatch a Tracking request
        // immediately.
        sendSourceAppTracking(context);
        
        if (delegate != null) {
            MRGSServerData.getInstance().enable();
        }
        
        DiagnosticsState sessionDiagnostics = SelfDiagnostics.state;
        sessionDiagnostics.sessionTrackingSubscribed = true;
        sessionDiagnostics.handler.postDelayed(sessionDiagnostics.task, SelfDiagnostics.Tests.TRACKING_SESSIONS.getCheckTime());
        
        LifecycleTracker.getInstance().setOnLifecycleListener(new ServiceLifecycleListener(this));
        
        // claim config
        MRGSServices.api = new network.MRGServiceApi(hostConfig, params.getAppId());
        // The config manager is told whether the mob-tracking bridge exists, receives updates
        // through this instance, and gets responses for the config action through the transfer
        // listeners; sendConfig then requests the remote config.
        DefaultConfigManager configManager = (DefaultConfigManager) RemoteConfigManager.getInstance();
        configManager.mobTrackingEnabled = moduleRegistry.mobTrackingBridge != null;
        configManager.listeners.add(this);
        addTransferListener("config", configManager);
        configManager.sendConfig();
        
        // --------------------------------------------- //
        // --- SDK considered to be fully initialized
        // --------------------------------------------- //
        
        initialized = true;
        IntegrationChecker.getInstance().ready = true;
        
        sessionDiagnostics.initializationFinished = true;
        sessionDiagnostics.handler.removeCallbacks(sessionDiagnostics.initTimeoutTask);
        
        // Automatic payment tracking uses the standalone tracker only when no module reports the
        // billing module's name; with the billing module present, nothing happens here.
        if (configStore.params.isAutomaticPaymentTracking()) {
            ModuleManager moduleManager = moduleRegistry;
            String billingModuleName = MRGSModules.BILLING.moduleName;
            boolean contains;
            if (!moduleManager.modules.isEmpty()) {
                contains = false;
                for (MrgsModule next : (ArrayList<MrgsModule>) moduleManager.modules) {
                    if (next.getName().equals(billingModuleName)) {
                        contains = true;
                        break;
                    }
                }
            } else {
                contains = false;
            }
            
            if (!contains) {
                // double check locking with static instance
                InAppPurchaseTracker instance = paymentTracker;
                if (instance == null) {
                    synchronized (ServiceImpl.class) {
                        instance = paymentTracker;
                        if (instance == null) {
                            instance = new InAppPurchaseTracker();
                            paymentTracker = instance;
                        }
                    }
                }
                // initialize is called on the shared tracker on every path, including one created
                // by an earlier instance.
                instance.initialize(context);
            }
        }
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        MRGSLog.d("[TIMING] MRGS.service() took " + elapsedTime + " ms");
    }
    
    @Override
    public final boolean isAppActive() {
        // True while the lifecycle tracker knows of at least one activity.
        return LifecycleTracker.getInstance().hasActivities();
    }
    
    @Override
    public final boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }
    
    @Override
    public final boolean isDebuggable() {
        return debuggable;
    }
    
    @Override
    public final boolean isInitialized() {
        return initialized;
    }
    
    @Override
    public final boolean isTestDevice() {
        return testDevice;
    }
    
    /**
     * Sends a utm source once per install. It is skipped when MRGSIsSourceSent is stored; a failed
     * read of that flag counts as not sent.
     */
    public final void sendSourceAppTracking(Context context) {
        boolean sent = false;
        try {
            sent = UserDefaults.getPreferences("UserDefaultsKey").getBoolean("MRGSIsSourceSent", false);
        } catch (Throwable t) {
            MRGSLog.error("Exception ", t);
        }
        if (sent) {
            return;
        }
        
        String utmSource = null;
        // A utm source from the params takes precedence over the vendor app lookup.
        if (StringUtils.isNotEmpty(this.utmSource)) {
            utmSource = this.utmSource;
        } else {
            try {
                Context vendorContext = context.createPackageContext("com.my.games.vendorapp", Context.CONTEXT_RESTRICTED);
                String packageName = context.getPackageName();
                // The vendor app is looked up for a string resource named after this app's
                // package; an identifier of 0 means none exists, and a missing vendor package is
                // only logged.
                int anInt = vendorContext.getResources().getIdentifier(packageName, "string", vendorContext.getPackageName());
                if (anInt > 0) {
                    utmSource = vendorContext.getResources().getString(anInt);
                }
            } catch (PackageManager.NameNotFoundException e) {
                MRGSLog.d(String.format("Could not find source app %s", "com.my.games.vendorapp"));
            }
        }
        
        if (utmSource != null && utmSource.length() > 0) {
            MRGSMap tracking = new MRGSMap();
            tracking.put("GET", new MRGSMap("action", "Tracking"));
            tracking.put("POST", new MRGSMap("tracking", new MRGSMap("utm_source", utmSource)));
            // VENDOR marks this request, so onSuccess can set MRGSIsSourceSent after a
            // successful response.
            tracking.put("SENDING_PARAMS", new MRGSMap("SEND_NOW", Boolean.TRUE).addObject("VENDOR", Boolean.TRUE));
            MRGSTransferManager.dispatch(tracking);
            
            // The source is stored and passed to the broadcast receiver when the request is
            // queued, not after the server confirms it.
            AppUtils.putString("MRGSUtmSource", utmSource);
            
            MRGSBroadcastReceiver.onVendorReceive(context, utmSource);
        }
        
    }
    
    @Override
    public final void setHost(String host) {
        ServerUrls config = this.hostConfig;
        Log.d("MRGService", "#setHost: " + host);
        if (config.primaryHost.equals(host)) {
            Log.d("MRGService", "setting host was skipped, cause: there's no changes");
        } else if (host == null) {
            Log.d("MRGService", "reset to default host");
            config.primaryHost = "service.example/";
            config.apiHost = "service-api.example/";
        } else {
            StringBuilder sb = new StringBuilder(host);
            if (host.startsWith("https://")) {
                sb.delete(0, 8);
            } else if (host.startsWith("http://")) {
                sb.delete(0, 7);
            }
            if (!host.endsWith("/")) {
                sb.append('/');
            }
            config.primaryHost = sb.toString();
            
            Log.d("MRGService", new StringBuilder("custom host was setup ")
                    .append(config.primaryHost)
                    .toString());
            
            // the api host gets "-api" inserted before the first dot when the host has a subdomain
            int hostIndex = config.primaryHost.indexOf(46);
            int lastHostIndex = config.primaryHost.lastIndexOf(46);
            config.apiHost = (hostIndex == -1 || hostIndex == lastHostIndex) ? sb.toString() : sb.insert(hostIndex, "-api").toString();
            
            Log.d("MRGService", new StringBuilder("custom host was setup ")
                    .append(config.apiHost)
                    .toString());
        }
    }
    
    @Override
    public final void checkIntegration(Consumer<MRGSIntegrationCheckResult> handler) {
        if (!initialized) {
            MRGSLog.error("MRGService#checkIntegration failed: MRGService wasn't initialised");
            if (handler != null) {
                MRGSIntegrationCheckResult.Status status;
                status = MRGSIntegrationCheckResult.Status.FAILED;
                handler.accept(new IntegrationCheckResult(status, "MRGService wasn't initialised"));
            }
            return;
        }
        MRGServiceParams params = ConfigStore.INSTANCE.params;
        IntegrationChecker instance = IntegrationChecker.getInstance();
        ModuleManager modules = moduleRegistry;
        if (!params.isDebuggable()) {
            Log.d("MRGService", "checkIntegration failed. Please enable debug mode");
            if (handler != null) {
                MRGSIntegrationCheckResult.Status status;
                status = MRGSIntegrationCheckResult.Status.DISABLED;
                handler.accept(new IntegrationCheckResult(status, "checkIntegration failed. Please enable debug mode"));
            }
        } else if (!instance.hasResult) {
            IntegrationCheckCallback callback = new IntegrationCheckCallback(instance, modules, params, handler);
            MRGService service = MRGService.getInstance();
            ((ServiceImpl) service).addTransferListener("checkIntegration", callback);
            String platformName = params.getPlatform().platformName;
            IntegrationCheckRequest request = new IntegrationCheckRequest(platformName);
            
            SdkVersionRegistry registry = SdkVersionRegistry.instance;
            if (registry == null) {
                synchronized (SdkVersionRegistry.class) {
                    registry = SdkVersionRegistry.instance;
                    if (registry == null) {
                        SdkVersionRegistry.instance = new SdkVersionRegistry();
                        registry = SdkVersionRegistry.instance;
                    }
                }
            }
            // LinkedHashMap keeps AppsFlyer first, followed by the registry's SDKs in entry order.
            Map sdkVersions = new LinkedHashMap();
            if (Reflection.classExists("com.appsflyer.AppsFlyerLib")) {
                Object appsFlyer = Reflection.invokeStaticMethod("com.appsflyer.AppsFlyerLib", "getInstance", new Class[0]);
                if (appsFlyer != null) {
                    try {
                        Object sdkVersion = Reflection.invokeMethod(appsFlyer, "getSdkVersion");
                        if (sdkVersion instanceof String) {
                            // the version is the second space-separated token
                            List parts = kotlin.text.m_2.I(sdkVersion.toString(), new String[]{" "}, 0, 6);
                            if (parts.size() >= 2) {
                                sdkVersions.put("AppsFlyer", (String) parts.get(1));
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }
            // Only SDK classes present at runtime are reported. An entry without a version method
            // is read from a static field, and one with a method calls it. A non-string value or a
            // thrown exception leaves that SDK out.
            for (SdkVersionRegistry.Entry entry : (ArrayList<SdkVersionRegistry.Entry>) registry.entries) {
                if (!Reflection.classExists(entry.className)) {
                    continue;
                }
                String versionMethod = entry.versionMethod;
                String version = null;
                if (versionMethod == null) {
                    String className = entry.className;
                    String fieldName = kotlin.text.m_2.r(className, "BuildConfig") ? "VERSION_NAME" : "VERSION";
                    try {
                        Object value = Reflection.getStaticField(className, fieldName);
                        if (value instanceof String) {
                            version = value.toString();
                        }
                    } catch (Exception ignored) {}
                } else {
                    String className = entry.className;
                    try {
                        Object value = Reflection.invokeStaticMethod(className, versionMethod, new Class[0]);
                        if (value instanceof String) {
                            version = value.toString();
                        }
                    } catch (Exception ignored) {}
                }
                if (version != null) {
                    sdkVersions.put(entry.name, version);
                }
            }
            request.postParams.put("sdks", sdkVersions);
            
            // Modules receive the request before it is dispatched, so they can add their own data
            // to it.
            modules.forwardEvent(request);
            Thread thread = MRGSTransferManager.transferThread;
            MRGSTransferManager.dispatch(request.toRequestMap());
        } else {
            // A stored result is answered locally without a new request.
            IntegrationCheckResult result = instance.buildResult(params);
            MRGSLog.d(result.checkResult);
            if (handler != null) {
                handler.accept(result);
            }
        }
    }
    
    /**
     * Synchronized on the class so that concurrent static calls reach initialize one at a time;
     * the null checks run before the shared instance is touched.
     */
    public static synchronized void service(@NonNull Context context, @NonNull MRGServiceParams params, List<ModuleParams> modules, MRGSServerData.MRGSServerDataDelegate delegate) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        if (params == null) {
            throw new NullPointerException("MRGServiceParams cannot be null");
        }
        
        MRGService service = MRGService.getInstance();
        ((ServiceImpl) service).initialize(context, params, modules, delegate);
    }
}
