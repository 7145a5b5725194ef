/*
 * Receives lifecycle events from LifecycleTracker for ServiceImpl, forwards resume, start and
 * pause to each registered MRGSLifecycleModule, and keeps session state in AppInfo. A start clears
 * hasPendingSend and lastSendTime on both transfer managers, begins a new session after 300
 * seconds of inactivity, resets the daily session counter when the day changes, and asks
 * MRGSDevice for the send dictionary with an ApplicationRunCallback. A stop sets those transfer
 * fields and records the last active time, which the next start compares against.
 */
package games.my.mrgs.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

import games.my.mrgs.utils.AppUtils;
import app.integration.IntegrationChecker;
import tasks.TaskAdapter;
import games.my.mrgs.utils.TaskExecutor;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.diagnostics.DiagnosticsState;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;

import java.util.ArrayList;
import java.util.UUID;

public final class ServiceLifecycleListener implements LifecycleTracker.LifecycleListener {
    /**
     * The service whose module registry receives the forwarded events.
     */
    public final ServiceImpl service;

    public ServiceLifecycleListener(ServiceImpl serviceImpl) {
        this.service = serviceImpl;
    }

    public final void onActivityResumed(@NonNull Activity activity) {
        // Records for self diagnostics that a resume was reached.
        SelfDiagnostics.state.onActivityResumeCalled = true;
        MRGSLog.d("MRGService#onActivityResumed called: " + activity.getClass().getName());
        long currentTimeMillis = System.currentTimeMillis();
        // Modules are visited in registry order, only MRGSLifecycleModule instances receive the
        // call, and the elapsed time is logged afterwards.
        for (MrgsModule module : (ArrayList<MrgsModule>) service.moduleRegistry.modules) {
            if (module instanceof MRGSLifecycleModule) {
                ((MRGSLifecycleModule) module).onActivityResumed(activity);
            }
        }
        MRGSLog.d("[TIMING] MRGService#onActivityResumed took " + (System.currentTimeMillis() - currentTimeMillis)
                + "ms");
    }

    public final void onApplicationStarted(@NonNull Activity activity) {
        MRGSLog.d("App is starting");
        DiagnosticsState diagnostics = SelfDiagnostics.state;
        diagnostics.onAppStartCalled = true;
        // The pending init timeout check is cancelled because the app has started.
        diagnostics.handler.removeCallbacks(diagnostics.initTimeoutTask);
        MRGSLog.d("MRGService#onApplicationStarted called: " + activity.getClass().getName());
        IntegrationChecker.getInstance().appStarted = true;
        long currentTimeMillis = System.currentTimeMillis();
        // This undoes what onActivityStopped set, for both transfer managers.
        MRGSTransferManager.hasPendingSend = false;
        MRGSTransferManager.lastSendTime = 0L;
        TransferManagerV2.hasPendingSend = false;
        TransferManagerV2.lastSendTime = 0L;
        AppInfo settings = (AppInfo) SettingsHolder.getInstance();
        // The application run check is scheduled only on the first start, because called stays
        // true afterwards.
        if (!diagnostics.called) {
            diagnostics.called = true;
            diagnostics.handler.postDelayed(diagnostics.appStartTask, SelfDiagnostics.Tests.APPLICATION_RUN.getCheckTime());
        }
        // a new session starts after at least 300 seconds of inactivity
        if ((settings.sessionStartTime = AppUtils.currentTimeSeconds()) - settings.lastActiveTime >= 300) {
            // sessionStartTime is updated on every start. For example, if the app was last active
            // at 1000, a start at 1299 keeps the id and a start at 1300 creates a new one: 32 hex
            // characters once the four dashes of the UUID are removed.
            settings.sessionId = UUID.randomUUID().toString().replaceAll("-", "");
            MRGSLog.d("generateNewSessionId: " + settings.sessionId);
        }
        // When the stored day differs from today, the per-day session counter is set to 0 and
        // today is stored.
        if (AppUtils.getInt("currentDayKey") != AppUtils.currentDay()) {
            AppUtils.putInt(0, "todaySessionKey");
            AppUtils.putInt(AppUtils.currentDay(), "currentDayKey");
        }
        diagnostics.sessionStarted = true;
        String applicationInfo = AppUtils.getString("MRGServiceApplication", null);
        long registerTime = -1L;
        try {
            // The stored register time is in seconds. Multiplying by 1000L makes the product a
            // long, so the millisecond value cannot overflow int. A missing key ends in the
            // NullPointerException caught below, which leaves -1.
            registerTime = ((Integer) AppInfo.decodeMap(applicationInfo).get("applicationRegisterTime")).intValue() * 1000L;
        } catch (NullPointerException e) {
            // no registration time saved yet
        }
        // Any register time of zero or below, including the -1 default, counts as a first launch.
        boolean isFirstLaunch = registerTime <= 0L;
        ApplicationRunCallback startSessionCallback = new ApplicationRunCallback(settings, isFirstLaunch);
        MRGSDevice.getInstance().getSendDictionary(startSessionCallback);
        for (MrgsModule module : (ArrayList<MrgsModule>) service.moduleRegistry.modules) {
            if (module instanceof MRGSLifecycleModule) {
                ((MRGSLifecycleModule) module).onActivityStarted(activity);
            }
        }
        TaskExecutor.run(new TaskAdapter(25, service, settings));
        MRGSLog.d("[TIMING] MRGService#onApplicationStarted took " + (System.currentTimeMillis() - currentTimeMillis)
                + "ms");
    }

    public final void onActivityPaused(@NonNull Activity activity) {
        // A pause is only forwarded; no session or transfer state changes here.
        for (MrgsModule module : (ArrayList<MrgsModule>) service.moduleRegistry.modules) {
            if (module instanceof MRGSLifecycleModule) {
                ((MRGSLifecycleModule) module).onActivityPaused(activity);
            }
        }
    }

    /**
     * The last started activity stopped: the transfers are suspended and the time is kept, so the
     * next start can tell whether a new session begins.
     */
    public final void onActivityStopped(@NonNull Activity activity) {
        MRGSLog.d("App is stopping");
        // nowSeconds feeds the transfer managers, while lastActiveTime uses currentTimeSeconds,
        // the same clock the next start compares with sessionStartTime.
        long now = AppUtils.nowSeconds();
        MRGSTransferManager.hasPendingSend = true;
        MRGSTransferManager.lastSendTime = now;
        TransferManagerV2.hasPendingSend = true;
        TransferManagerV2.lastSendTime = now;
        AppInfo settings = (AppInfo) SettingsHolder.getInstance();
        settings.lastActiveTime = AppUtils.currentTimeSeconds();
        settings.updateSessionTime();
        TaskExecutor.execute(new com.applovin.impl.sdk.k0_2(12));
    }
}
