package games.my.mrgs.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

import common.AppUtils;
import common.SettingsHolder;
import app.integration.IntegrationChecker;
import tasks.TaskAdapter;
import text.StringHelper;
import utils.TaskRunner;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.diagnostics.DiagnosticsState;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;

import java.util.ArrayList;
import java.util.UUID;

public final class ActivityLifecycleListener2 implements LifecycleTracker.LifecycleListener {
    public final ServiceImpl service;

    public ActivityLifecycleListener2(ServiceImpl serviceImpl) {
        this.service = serviceImpl;
    }

    public final void onActivityResumed(@NonNull Activity activity) {
        ServiceImpl service = this.service;
        SelfDiagnostics.state.activityResumed = true;
        MRGSLog.d(StringHelper.newBuilder("MRGService#onActivityResumed called: ").append(activity.getClass().getName()).toString());
        long currentTimeMillis = System.currentTimeMillis();
        for (ServiceModule module : (ArrayList<ServiceModule>) service.moduleRegistry.modules) {
            if (module instanceof LifecycleModule) {
                ((LifecycleModule) module).onActivityResumed(activity);
            }
        }
        MRGSLog.d("[TIMING] MRGService#onActivityResumed took " + (System.currentTimeMillis() - currentTimeMillis)
                + "ms");
    }

    public final void onApplicationStarted(@NonNull Activity activity) {
        ServiceImpl service = this.service;
        MRGSLog.d("App is starting");
        DiagnosticsState diagnostics = SelfDiagnostics.state;
        diagnostics.appStarted = true;
        // Starting the app cancels the start-timeout diagnostic.
        diagnostics.handler.removeCallbacks(diagnostics.startTimeoutCheck);
        MRGSLog.d("MRGService#onApplicationStarted called: " + activity.getClass().getName());
        IntegrationChecker.getInstance().appStarted = true;
        long currentTimeMillis = System.currentTimeMillis();
        // Starting clears the suspend state of both managers so queued traffic can resume.
        MRGSTransferManager.isSuspended = false;
        MRGSTransferManager.suspendedTime = 0L;
        ServerDataManager.isSuspended = false;
        ServerDataManager.suspendedTime = 0L;
        ServiceSettings settings = (ServiceSettings) SettingsHolder.getInstance();
        // The run check is posted only once per process.
        if (!diagnostics.runCheckScheduled) {
            diagnostics.runCheckScheduled = true;
            diagnostics.handler.postDelayed(diagnostics.applicationRunCheck, SelfDiagnostics.Tests.APPLICATION_RUN.getTimeout());
        }
        // a new session starts after at least 300 seconds of inactivity
        if ((settings.sessionStartTime = AppUtils.currentTimeSeconds()) - settings.lastActiveTime >= 300) {
            settings.sessionId = UUID.randomUUID().toString().replaceAll("-", "");
            MRGSLog.d(StringHelper.newBuilder("generateNewSessionId: ").append(settings.sessionId).toString());
        }
        // The daily session counter is reset when the stored day key differs from today.
        if (AppUtils.getInt("currentDayKey") != AppUtils.currentDay()) {
            AppUtils.putInt(0, "todaySessionKey");
            AppUtils.putInt(AppUtils.currentDay(), "currentDayKey");
        }
        diagnostics.sessionStarted = true;
        String applicationInfo = AppUtils.getString("MRGServiceApplication", null);
        long registerTime = -1L;
        try {
            // A missing saved info or registration key throws NullPointerException and leaves -1,
            // which counts as first launch. Seconds become milliseconds: 1700 becomes 1700000.
            registerTime = ((Integer) ServiceSettings.parseMap(applicationInfo).get("applicationRegisterTime")).intValue() * 1000L;
        } catch (NullPointerException e) {
            // no registration time saved yet
        }
        boolean isFirstLaunch = registerTime <= 0L;
        StartSessionCallback startSessionCallback = new StartSessionCallback(settings, isFirstLaunch);
        MRGSDevice.getInstance().getSendDictionary(startSessionCallback);
        for (ServiceModule module : (ArrayList<ServiceModule>) service.moduleRegistry.modules) {
            if (module instanceof LifecycleModule) {
                ((LifecycleModule) module).onApplicationStarted(activity);
            }
        }
        TaskRunner.run(new TaskAdapter(25, service, settings));
        MRGSLog.d("[TIMING] MRGService#onApplicationStarted took " + (System.currentTimeMillis() - currentTimeMillis)
                + "ms");
    }
}
