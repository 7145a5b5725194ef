/*
 * Android implementation of MRGSDevice that reports display, locale, network, memory, root and
 * identifier values, and caches most of them in fields on the first read. Display values come
 * through getDisplayMetrics2, which keeps the application's DisplayMetrics once they are obtained.
 * Slow lookups such as the root check, the /proc/meminfo read and the advertising, vendor,
 * OpenUDID and geo-IP fetches run on TaskExecutor background threads. They either fill a field
 * that later calls read or reply through a callback. getSendDictionary waits for the OpenUDID and
 * then collects most values into one MRGSMap.
 */
package games.my.mrgs.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coppa.dialog.TaskRunnable;
import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGSGeoIpInfo;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.utils.optional.BiConsumer;
import games.my.mrgs.utils.optional.Consumer;
import games.my.mrgs.internal.identifiers.AdvertisingIdProvider;
import games.my.mrgs.internal.identifiers.OpenUdidProvider;
import games.my.mrgs.internal.identifiers.PlatformSetupAlt;
import games.my.mrgs.utils.StringUtils;
import app.dispatch.DispatchRunnable;
import games.my.mrgs.utils.TaskExecutor;
import app.misc.utils.AdTrackingState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.TimeZone;

public final class AndroidDevice extends MRGSDevice {

    private static final String TAG = "MRGSDevice";
    private static final String PLATFORM_ANDROID = "Android";
    /**
     * Matches the value ActivityResultGoogleAccountHandler checks, which ties the picker result to
     * its handler.
     */
    private static final int APPLICATION_PROPERTY_REQUEST = 10012;

    /**
     * Written by AdvertisingIdFetchTask on a background thread; volatile so that main-thread
     * readers see the update.
     */
    public volatile String googleAdvertisingId;
    /**
     * Becomes true only after a non-null ID is stored, which lets retrieveGoogleAdvertisingId
     * answer without fetching.
     */
    public volatile boolean advertisingIdLoaded;

    /**
     * These cached display values use 0 to mean not read yet, so a metric that really is 0 is read
     * again on every call.
     */
    public int cachedApplicationWidth = 0;
    public int cachedApplicationHeight = 0;
    public float cachedScreenDpiX = 0;
    public float cachedScreenDpiY = 0;
    public float cachedScreenScaleDensity = 0;
    public DisplayMetrics displayMetrics = null;
    public String androidId = null;
    /**
     * null means the root check has not started, and isRooted sets it to false before the
     * background check may change it.
     */
    public volatile Boolean rooted = null;
    public String macAddressWiFi = null;
    public String macAddressWiFiMd5 = null;
    public String carrier = null;
    public String model = null;
    public volatile String openUdid = null;
    public volatile String hwMemoryMax = null;
    /**
     * Stops a second /proc/meminfo read from starting while one is still running.
     */
    public volatile boolean hwMemoryMaxPending = false;
    public volatile String hwMemoryUse = null;

    /**
     * Returns null when there is no app context or the lookup throws. A null result is not stored,
     * so the next call tries again.
     */
    public final DisplayMetrics getDisplayMetrics2() {
        if (displayMetrics == null) {
            try {
                Context appContext = MRGService.getAppContext();
                if (appContext != null) {
                    Context context = appContext.getApplicationContext();
                    if (context != null) {
                        final Resources resources = context.getResources();
                        displayMetrics = resources.getDisplayMetrics();
                    }
                }
            } catch (Throwable x) {
                Log.e(TAG, "getDisplayMetrics exception " + x.getMessage(), x);
            }
        }
        return displayMetrics;
    }

    @Override
    public final String getAdvertisingId() {
        MRGSLog.function();
        return AdvertisingIdProvider.getInstance().getId();
    }

    @Override
    @NonNull
    public final String getName() {
        MRGSLog.function();
        return getModel();
    }

    @Override
    @NonNull
    public final String getSystemName() {
        MRGSLog.function();
        return PLATFORM_ANDROID;
    }

    @Override
    @NonNull
    public final String getSystemVersion() {
        MRGSLog.function();
        return Build.VERSION.RELEASE;
    }

    @Override
    @NonNull
    public final String getPlatform() {
        MRGSLog.function();
        return PLATFORM_ANDROID;
    }

    @Override
    @NonNull
    public final String getModel() {
        MRGSLog.function();
        if (null == model) {
            // Built once, for example "Acme" and "X1" give "Acme X1".
            model = Build.MANUFACTURER + " " + Build.MODEL;
        }
        return model;
    }

    @Override
    public final int getApplicationWidth() {
        MRGSLog.function();
        if (cachedApplicationWidth == 0 && getDisplayMetrics2() != null) {
            cachedApplicationWidth = getDisplayMetrics2().widthPixels;
        }
        return cachedApplicationWidth;
    }

    @Override
    public final int getApplicationHeight() {
        MRGSLog.function();
        if (cachedApplicationHeight == 0 && getDisplayMetrics2() != null) {
            cachedApplicationHeight = getDisplayMetrics2().heightPixels;
        }
        return cachedApplicationHeight;
    }

    @Override
    public final int getScreenWidth() {
        // Screen size is reported with the same DisplayMetrics values as the application size.
        MRGSLog.function();
        return getApplicationWidth();
    }

    @Override
    public final int getScreenHeight() {
        MRGSLog.function();
        return getApplicationHeight();
    }

    @Override
    public final float getScreenDpiX() {
        MRGSLog.function();
        if (cachedScreenDpiX == 0 && getDisplayMetrics2() != null) {
            cachedScreenDpiX = getDisplayMetrics2().xdpi;
        }
        return cachedScreenDpiX;
    }

    @Override
    public final float getScreenDpiY() {
        MRGSLog.function();
        if (cachedScreenDpiY == 0 && getDisplayMetrics2() != null) {
            cachedScreenDpiY = getDisplayMetrics2().ydpi;
        }
        return cachedScreenDpiY;
    }

    @Override
    public final float getScreenScaleDensity() {
        MRGSLog.function();
        if (cachedScreenScaleDensity == 0 && getDisplayMetrics2() != null) {
            cachedScreenScaleDensity = getDisplayMetrics2().scaledDensity;
        }
        return cachedScreenScaleDensity;
    }

    @Override
    public final int getStatusBarHeight() {
        MRGSLog.function();
        if (getDisplayMetrics2() != null) {
            // A density of 2.75 gives ceil(25 * 2.75) = ceil(68.75) = 69 pixels.
            return (int) Math.ceil(25 * getDisplayMetrics2().density);   // 25 dp
        } else {
            return 0;
        }
    }

    @Override
    @NonNull
    public final String getLanguage() {
        MRGSLog.function();
        return Locale.getDefault().getLanguage();
    }

    @Override
    @NonNull
    public final String getTimeZone() {
        MRGSLog.function();
        // The offset is in minutes. Java integer division truncates toward zero, so for -210 you
        // get hrs = |-3| = 3, mins = |-30| = 30 and sign "-", which is formatted as "-0330".
        int offset = TimeZone.getDefault().getOffset((new java.util.Date()).getTime()) / 1000 / 60;
        int hrs = Math.abs(offset / 60);
        int mins = Math.abs(offset % 60);
        String sign = offset >= 0 ? "+" : "-";
        return String.format(Locale.ENGLISH, "%s%02d%02d", sign, hrs, mins);
    }

    @Override
    public final String getAndroidId() {
        MRGSLog.function();
        if (null == androidId) {
            androidId = Settings.Secure.getString(MRGService.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null setting is stored as "" so the lookup does not run again.
            if (null == androidId) {
                androidId = "";
            }
        }
        return androidId;
    }

    @Override
    @NonNull
    public final String getBuildSerial() {
        MRGSLog.function();
        return Build.SERIAL;
    }

    @Override
    public final boolean isRooted() {
        MRGSLog.function();
        // The first call returns false at once while the check runs in the background. Later calls
        // return whatever that thread has written to the volatile field.
        if (null == rooted) {
            rooted = false;
            TaskExecutor.runInBackground(new Runnable() {
                @Override
                public void run() {
                    if (new File("/system/app/Superuser.apk").exists()) {
                        rooted = true;
                    } else {
                        // If PATH is unset, the fixed directory list is skipped too and the value
                        // stays false.
                        final String path = System.getenv("PATH");
                        if (null != path) {
                            rooted = containsSuBinary(path.split(":"));
                            if (!rooted) {
                                rooted = containsSuBinary(new String[]{
                                        "/sbin/",
                                        "/system/bin/",
                                        "/system/xbin/",
                                        "/data/local/xbin/",
                                        "/data/local/bin/",
                                        "/system/sd/xbin/",
                                        "/system/bin/failsafe/",
                                        "/data/local/"});
                            }
                        }
                    }
                }
            });
        }
        return rooted;
    }

    /**
     * Stops at the first directory that holds a file named su. A missing trailing slash is added,
     * so "/system/bin" and "/system/bin/" both test "/system/bin/su".
     */
    public static boolean containsSuBinary(String[] binPaths) {
        for (String pref : binPaths) {
            StringBuilder builder = new StringBuilder();
            if (!pref.endsWith("/")) {
                pref += "/";
            }
            String path = builder.append(pref).append("su").toString();
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getCarrier() {
        MRGSLog.function();
        // Failures and null names are stored as "", so the telephony lookup runs only once.
        if (null == carrier) {
            try {
                TelephonyManager manager = (TelephonyManager) MRGService.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                carrier = manager.getSimOperatorName();
            } catch (Throwable throwable) {
                Log.e(TAG + "::getCarrier", "Throwable " + throwable.getMessage(), throwable);
            }
            if (null == carrier) {
                carrier = "";
            }
        }
        return carrier;
    }

    /**
     * Not cached. It tries the network country ISO, then the SIM country ISO, then the default
     * locale, and upper-cases the result, so "us" becomes "US".
     */
    @Override
    public final String getCountry() {
        MRGSLog.function();
        String country = "";
        try {
            TelephonyManager tManager = (TelephonyManager) MRGService.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tManager == null) {
                country = "";
            } else {
                country = tManager.getNetworkCountryIso();
                if (null == country || country.length() < 1) {
                    country = tManager.getSimCountryIso();
                }
            }
        } catch (Throwable throwable) {
            Log.e(TAG + "::getCountry", "Throwable " + throwable.getMessage(), throwable);
        }
        if ((null == country || country.length() < 1) && Locale.getDefault() != null) {
            country = Locale.getDefault().getCountry();
        }
        return null != country ? country.toUpperCase() : "";
    }

    @SuppressLint("HardwareIds")
    @Override
    public final String getMacAddressWiFi() {
        MRGSLog.function();
        try {
            // The uppercased MAC is cached only on success; an exception returns "" without
            // caching, so the next call tries again.
            if (null == macAddressWiFi) {
                @SuppressLint("WifiManagerLeak") WifiManager wifiMan;
                try {
                    wifiMan = (WifiManager) MRGService.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                } catch (Exception e) {
                    return "";
                }
                WifiInfo wifiInf = wifiMan.getConnectionInfo();
                macAddressWiFi = wifiInf.getMacAddress().toUpperCase();
            }
            return macAddressWiFi;
        } catch (Exception ignored) {
            return "";
        }
    }

    @Nullable
    @Override
    public final String getMacAddressWiFiMD5() {
        MRGSLog.function();
        // Any non-null value is hashed and cached, including the "" that getMacAddressWiFi returns
        // on failure.
        if (null == macAddressWiFiMd5) {
            String mac = getMacAddressWiFi();
            if (null != mac) {
                macAddressWiFiMd5 = AppUtils.md5(mac);
            }
        }
        return macAddressWiFiMd5;
    }

    @Override
    public final void getOpenUDID(final CallbackOpenUDID callback) {
        MRGSLog.function();
        Log.d(TAG, "getOpenUDID, called with callback = [" + callback + "]");
        // The cached value is delivered synchronously on the caller's thread.
        if (openUdid != null) {
            Log.d(TAG, "getOpenUDID, return cached result: " + openUdid);
            callback.result(openUdid);
            return;
        }

        Context context = MRGService.getAppContext();
        if (null == context) {
            Log.e(TAG, "Could getOpenUDID because context is null");
            // Without an app context the callback gets null and nothing is cached.
            callback.result(null);
            return;
        }

        OpenUdidProvider openUdidProvider = OpenUdidProvider.getInstance();
        // Storing the uuid in openUdid lets later calls take the cached path above.
        Consumer<String> uuidConsumer = new Consumer<String>() {
            @Override
            public void accept(@NonNull String uuid) {
                openUdid = uuid;
                callback.result(uuid);
            }
        };
        // A provider-cached value is also delivered synchronously. Otherwise the work goes to the
        // provider's executor along with whether the caller is on the main thread.
        if (openUdidProvider.cachedOpenUdid != null) {
            uuidConsumer.accept(openUdidProvider.cachedOpenUdid);
        } else {
            boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
            openUdidProvider.executor.submit(new com.applovin.impl.sdk.b0_2(openUdidProvider, uuidConsumer, isMainThread, context));
        }
    }

    @Override
    public final void getSendDictionary(@NonNull final MRGSDevice.Callback callback) {
        MRGSLog.function();
        // The map is built only once the OpenUDID arrives, so the callback runs on whichever
        // thread delivers that result.
        getOpenUDID(new MRGSDevice.CallbackOpenUDID() {
            @Override
            public void result(String uuid) {
                MRGSMap map = new MRGSMap();
                map.addObject("openUDID", uuid);
                MRGSLog.function();
                map.addObject("udid", OpenUdidProvider.getInstance().getUdid(MRGService.getAppContext()));
                // The advertising and vendor keys appear only when AdTrackingState reports a
                // value.
                if (AdTrackingState.hasAdvertisingId()) {
                    map.addObject("advertisingIdentifier", AdTrackingState.getAdvertisingId());
                }
                if (AdTrackingState.hasVendorId()) {
                    map.addObject("identifierForVendor", AdTrackingState.getVendorId());
                }
                map.addObject("language", getLanguage());
                map.addObject("country", getCountry());
                map.addObject("systemVersion", getSystemVersion());
                map.addObject("name", getName());
                map.addObject("model", getModel());
                map.addObject("localizedModel", getModel());
                map.addObject("systemName", getSystemName());
                // getHwMemoryMax can return null on its first call because the read happens in the
                // background.
                map.addObject("memoryMax", getHwMemoryMax());
                map.addObject("memoryUse", getHwMemoryUse());
                map.addObject("screenWidth", getScreenWidth());
                map.addObject("screenHeight", getScreenHeight());
                map.addObject("applicationWidth", getApplicationWidth());
                map.addObject("applicationHeight", getApplicationHeight());
                map.addObject("screenScale", 1);
                map.addObject("scaleDensity", getScreenScaleDensity());
                map.addObject("screenDpiX", getScreenDpiX());
                map.addObject("screenDpiY", getScreenDpiY());
                map.addObject("currentTime", AppUtils.getCurrentTime());
                map.addObject("timeZone", getTimeZone());
                map.addObject("platform", getPlatform());
                map.addObject("reachability", getReachability());
                map.addObject("carrier", getCarrier());
                boolean testDevice = false;
                // A failure while checking the test-device status counts as not a test device, and
                // in that case the key is left out rather than set to 0.
                try {
                    testDevice = MRGService.getInstance().isTestDevice();
                } catch (Exception ignored) {
                }
                if (testDevice) {
                    map.addObject("testDevice", 1);
                }
                // This can report "0" on the first call because isRooted finishes its check
                // asynchronously.
                map.addObject("jailbreak", isRooted() ? "1" : "0");
                callback.callback(map);
            }
        });
    }

    @Override
    public final int getReachability() {
        MRGSLog.function();
        ConnectivityManager connectivityManager = (ConnectivityManager) MRGService.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connectivityManager.getAllNetworks();
        boolean networkTypeConnected = false;
        boolean wifiConnected = false;

        for (Network network : networks) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo != null && networkInfo.isConnected()) {
                networkTypeConnected = true;
                int networkType = networkInfo.getType();
                // the last connected network decides the result
                wifiConnected = networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_ETHERNET;
            }
        }
        // 2 means Wi-Fi or Ethernet, 1 means another connected type, and 0 means no connected
        // network.
        if (networkTypeConnected) {
            return wifiConnected ? 2 : 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public final String getHwMemoryMax() {
        MRGSLog.function();
        // Returns null until the first background read finishes, and the pending flag keeps
        // repeated calls from starting another read.
        if (null == hwMemoryMax && !hwMemoryMaxPending) {
            hwMemoryMaxPending = true;
            TaskExecutor.runInBackground(new Runnable() {
                public void run() {
                    RandomAccessFile reader = null;
                    long totalInMb = 0;
                    long freeInMb = 0;
                    try {
                        reader = new RandomAccessFile("/proc/meminfo", "r");

                        // Read memory info into a four element long array
                        long[] memoryInfo = new long[4];
                        // Takes the first four lines and parses the number after the colon with
                        // "kB" removed, so "MemTotal: 3911212 kB" gives 3911212.
                        for (int i = 0; i < 4; i++) {
                            String info = reader.readLine();
                            String[] valueNameSplit = info.split(":");
                            String sizeWithSuffix = valueNameSplit[1];
                            sizeWithSuffix = sizeWithSuffix.replace("kB", "");
                            sizeWithSuffix = sizeWithSuffix.trim();
                            memoryInfo[i] = Long.parseLong(sizeWithSuffix);
                        }

                        // We want to display the memory size in MB, not kB
                        totalInMb = memoryInfo[0] / 1024;
                        // Values are in kB, so 3911212 / 1024 gives 3819 MB, with the remainder
                        // truncated.
                        freeInMb = (memoryInfo[1] + memoryInfo[2] + memoryInfo[3]) / 1024;

                        // The rate is used only for the debug log line.
                        float rate = (float) (totalInMb - freeInMb) / totalInMb;
                        MRGSLog.d("total " + totalInMb + " free " + freeInMb + " rate " + ((int) (rate * 100.f)));
                    } catch (Exception ex) {
                        Log.e("MRGService", ex.getMessage(), ex);
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e) {
                                Log.e("MRGService", e.getMessage(), e);
                            }
                        }
                        // Set in finally, so a failed read stores "0", or the total if it was
                        // already computed. The field is then non-null and the read is never
                        // retried.
                        hwMemoryMax = totalInMb + "";
                        hwMemoryMaxPending = false;
                    }
                }
            });
        }
        return hwMemoryMax;
    }

    @Override
    public final String getHwMemoryUse() {
        MRGSLog.function();
        if (null == hwMemoryUse) {
            // Cached after the first call, including the "0" stored when no ActivityManager is
            // available.
            final ActivityManager activityManager = (ActivityManager) (MRGService.getAppContext() != null ? MRGService.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) : null);
            if (null == activityManager) {
                hwMemoryUse = "0";
            } else {
                int uMem = 0;
                Debug.MemoryInfo[] mem = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
                if (null != mem && mem.length > 0) {
                    for (Debug.MemoryInfo memoryInfo : mem) {
                        // The value comes from the last returned entry, for example 153600 kB of
                        // PSS gives 150 MB.
                        uMem = memoryInfo.getTotalPss() / 1024; // Natively in kB
                    }
                }
                hwMemoryUse = "" + uMem;
            }
        }
        return hwMemoryUse;
    }

    @Override
    public final boolean hasVendorId() {
        MRGSLog.function();
        return PlatformSetupAlt.getInstance().hasId();
    }

    @Override
    public final void getVendorId(@NonNull Context context, @NonNull MRGSDevice.OnVendorIdCallback callback) {
        MRGSLog.function();
        final PlatformSetupAlt platformSetup = PlatformSetupAlt.getInstance();
        final String vendorId = platformSetup.getId();
        // A cached non-empty ID is still posted to the main thread; otherwise VendorIdFetchTask
        // fetches it in the background.
        if (StringUtils.isNotEmpty(vendorId)) {
            TaskExecutor.runOnMainThread(new VendorIdSuccessNotifier(callback, vendorId));
        } else {
            TaskExecutor.runInBackground(new VendorIdFetchTask(platformSetup, context, callback));
        }
    }

    @Override
    public final boolean isAdvertisingIdSet() {
        MRGSLog.function();
        return AdvertisingIdProvider.getInstance().hasId();
    }

    @Override
    public final void retrieveGoogleAdvertisingId(@NonNull MRGSDevice.AdvertisingIdCallback callback) {
        MRGSLog.function();
        // Both branches answer on the main thread, either directly here or through one of
        // AdvertisingIdFetchTask's notifiers.
        if (advertisingIdLoaded) {
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(googleAdvertisingId);
                }
            });
        } else {
            TaskExecutor.runInBackground(new AdvertisingIdFetchTask(this, callback));
        }
    }

    @Override
    public final void getAdvertisingId(@NonNull Context context, @NonNull MRGSDevice.AdvertisingIdCallback callback) {
        MRGSLog.function();
        final AdvertisingIdProvider advertisingIdProvider = AdvertisingIdProvider.getInstance();
        final String advertisingId = advertisingIdProvider.getId();
        // The same cached-or-fetch pattern as getVendorId, with AdvertisingIdLookupTask used as
        // the fetcher.
        if (StringUtils.isNotEmpty(advertisingId)) {
            TaskExecutor.runOnMainThread(new AdvertisingIdSuccessNotifier(callback, advertisingId));
        } else {
            TaskExecutor.runInBackground(new AdvertisingIdLookupTask(advertisingIdProvider, context, callback));
        }
    }

    @Override
    public final void getGoogleAccountAsync(Activity activity, final MRGSDevice.MRGSGoogleAccountListener listener) {
        MRGSLog.function();
        // Below Android N the listener gets null right away and no activity starts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            listener.onGoogleAccountReceived(null);
            return;
        }

        ServiceImpl serviceImpl = (ServiceImpl) MRGService.getInstance();
        final ActivityResultGoogleAccountHandler accountHandler = new ActivityResultGoogleAccountHandler(serviceImpl, listener);

        // The handler is registered before the activity starts, under the same lock it uses to
        // remove itself.
        synchronized (serviceImpl.pendingItems) {
            if (!serviceImpl.pendingItems.contains(accountHandler)) {
                serviceImpl.pendingItems.add(accountHandler);
            }
        }
        String[] googleAccountTypes = {"com.google"};

        Intent googleIntent = android.support.v4.media.b_2.h(googleAccountTypes);
        activity.startActivityForResult(googleIntent, APPLICATION_PROPERTY_REQUEST);
    }

    @Override
    public final void openApplicationDetailsSettings(@NonNull Context context) {
        MRGSLog.function();
        Intent openSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets the settings screen start from a non-Activity context.
        openSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens the details screen for this app's own package.
        openSettings.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(openSettings);
    }

    @Override
    public final void getGeoIpInfo(@NonNull BiConsumer<MRGSGeoIpInfo, MRGSError> callback) {
        MRGSLog.function();
        if (callback == null) {
            throw new NullPointerException("callback cannot be null");
        }
        GeoIpFetcher geoIpFetcher = GeoIpFetcher.instance;
        MRGSLog.function();
        // A cached result is dispatched straight away. Otherwise the callback joins the waiters,
        // and the fetching flag, changed only under the waiters lock, lets a single background
        // fetch serve every queued waiter.
        if (geoIpFetcher.geoIpInfo != null) {
            TaskExecutor.dispatch(new TaskRunnable(1, geoIpFetcher, callback));
        } else {
            synchronized (geoIpFetcher.waiters) {
                geoIpFetcher.waiters.add(callback);
                if (!geoIpFetcher.fetching) {
                    geoIpFetcher.fetching = true;
                    TaskExecutor.runInBackground(new DispatchRunnable(geoIpFetcher, 11));
                }
            }
        }
    }
}
