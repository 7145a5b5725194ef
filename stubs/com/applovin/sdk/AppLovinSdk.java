// Stand-in for the AppLovin SDK entry point (com.applovin.sdk.AppLovinSdk).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.ads.MaxFullscreenAdBase;

public class AppLovinSdk
{
    public interface SdkInitializationListener
    {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /** Test control: initialize() never calls back until finishInitialization() is called. */
    public static boolean initHangs = false;
    /** Records for tests. */
    public static int initializeCount = 0;
    public static AppLovinSdkInitializationConfiguration lastInitConfiguration = null;
    public static int mediationDebuggerCount = 0;
    public static Context lastContext = null;

    private static AppLovinSdk instance;
    private static SdkInitializationListener pendingListener;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context)
    {
        lastContext = context;
        if (instance == null)
            instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinSdkSettings getSettings()
    {
        return settings;
    }

    /** Calls back on the main looper, like the real SDK, unless initHangs is set. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener)
    {
        initializeCount++;
        lastInitConfiguration = configuration;
        pendingListener = listener;
        if (!initHangs)
            new Handler(Looper.getMainLooper()).post(AppLovinSdk::finishInitialization);
    }

    /** Test hook: delivers onSdkInitialized to the pending listener now (e.g. after a hung init). */
    public static void finishInitialization()
    {
        SdkInitializationListener listener = pendingListener;
        pendingListener = null;
        if (listener != null)
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public void showMediationDebugger()
    {
        mediationDebuggerCount++;
    }

    /** Test hook: restores every AppLovin stand-in (SDK, privacy settings, ads) to its defaults. */
    public static synchronized void reset()
    {
        initHangs = false;
        initializeCount = 0;
        lastInitConfiguration = null;
        mediationDebuggerCount = 0;
        lastContext = null;
        instance = null;
        pendingListener = null;
        AppLovinPrivacySettings.userConsent = null;
        MaxFullscreenAdBase.resetAll();
    }
}
