// Stand-in for the AppsFlyer SDK entry point (com.appsflyer.AppsFlyerLib): records what the code calls and lets tests raise the conversion and deep-link callbacks.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each method here only records its call and keeps the given listeners or customer id, unlike
 * AppsFlyer's SDK. start and logEvent send nothing, and no conversion or deep-link callback
 * arrives unless a test fires one.
 */
public class AppsFlyerLib {
    /** One recorded call: the method name and its arguments. */
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object... args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            return name + Arrays.toString(args);
        }
    }

    /** The id getAppsFlyerUID answers. */
    public static final String UID = "1700000000000-1234567890123456789";

    /** Records for tests, in call order. */
    public static final List<Call> calls = new CopyOnWriteArrayList<>();
    public static volatile AppsFlyerConversionListener conversionListener;
    public static volatile DeepLinkListener deepLinkListener;

    private static AppsFlyerLib instance;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    /** The calls of one name, in order. */
    public static List<Call> calls(String name) {
        List<Call> result = new ArrayList<>();
        for (Call call : calls) {
            if (call.name.equals(name)) {
                result.add(call);
            }
        }
        return result;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        calls.add(new Call("init", devKey, listener, context));
        conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        calls.add(new Call("start", context));
    }

    public void setHost(String hostPrefix, String hostName) {
        calls.add(new Call("setHost", hostPrefix, hostName));
    }

    public void setDebugLog(boolean enabled) {
        calls.add(new Call("setDebugLog", enabled));
    }

    public void setLogLevel(AFLogger.LogLevel level) {
        calls.add(new Call("setLogLevel", level));
    }

    public void anonymizeUser(boolean anonymize) {
        calls.add(new Call("anonymizeUser", anonymize));
    }

    public void setCollectOaid(boolean collect) {
        calls.add(new Call("setCollectOaid", collect));
    }

    public void setCustomerUserId(String id) {
        calls.add(new Call("setCustomerUserId", id));
        AppsFlyerProperties.getInstance().set("AppUserId", id);
    }

    public void waitForCustomerUserId(boolean wait) {
        calls.add(new Call("waitForCustomerUserId", wait));
    }

    public void setCustomerIdAndLogSession(String id, Context context) {
        calls.add(new Call("setCustomerIdAndLogSession", id, context));
        AppsFlyerProperties.getInstance().set("AppUserId", id);
    }

    public void setCurrencyCode(String currencyCode) {
        calls.add(new Call("setCurrencyCode", currencyCode));
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        calls.add(new Call("logEvent", context, eventName, eventValues));
    }

    public void enableTCFDataCollection(boolean enabled) {
        calls.add(new Call("enableTCFDataCollection", enabled));
    }

    public void setConsentData(AppsFlyerConsent consent) {
        calls.add(new Call("setConsentData", consent));
    }

    public void setAppInviteOneLink(String oneLinkId) {
        calls.add(new Call("setAppInviteOneLink", oneLinkId));
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        calls.add(new Call("subscribeForDeepLink", listener));
        deepLinkListener = listener;
    }

    /**
     * Gives the same fixed UID for any context, whereas AppsFlyer's SDK makes an id for each
     * install.
     */
    public String getAppsFlyerUID(Context context) {
        return UID;
    }

    /** Called through reflection only. */
    public String getSdkVersion() {
        // A fixed string in this stub, whereas AppsFlyer's method reports the version of the SDK
        // that is built in.
        return "version: 6.15.0 (build 1)";
    }

    /** Test hooks: deliver a callback to the listener given to init, now, on the caller's thread. */
    public static void fireConversionDataSuccess(Map<String, Object> data) {
        conversionListener.onConversionDataSuccess(data);
    }

    public static void fireConversionDataFail(String error) {
        conversionListener.onConversionDataFail(error);
    }

    public static void fireAppOpenAttribution(Map<String, String> data) {
        conversionListener.onAppOpenAttribution(data);
    }

    public static void fireAttributionFailure(String error) {
        conversionListener.onAttributionFailure(error);
    }

    /** Test hook: delivers a deep link to the last subscribed listener, now. */
    public static void fireDeepLink(DeepLinkResult result) {
        deepLinkListener.onDeepLinking(result);
    }

    /** Test hook: forgets every record, listener and property. */
    public static synchronized void reset() {
        calls.clear();
        conversionListener = null;
        deepLinkListener = null;
        instance = null;
        AppsFlyerProperties.getInstance().clear();
    }
}
