/*
 * Defers one of twelve unrelated actions to a later run() call, chosen by the integer a and
 * applied to the object b. The actions are: rebuilding a media view, calling into connection
 * helpers, timing out a pending task, clicking a text field's view, resizing a loading window,
 * tearing down a service connection, flushing overlay listeners, syncing app shortcuts, launching
 * an activity and exiting, settling a bottom sheet, and opening a pending connection. Each action
 * casts b to its own type, so the code and the object must be paired correctly. The static helper
 * logs an activity launch and screens its intent before starting it.
 */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;
import com.google.android.gms.games.internal.v2.appshortcuts.zzg;
import com.google.android.gms.games.internal.v2.appshortcuts.zzr;
import com.google.android.gms.games.internal.v2.appshortcuts.zzt;
import com.google.android.gms.games.zzd;
import com.google.android.gms.internal.games_v2.zzgm;
import com.google.android.gms.internal.games_v2.zzhc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import common.Clock;

import app.handlers.MultiRoleHandler;

import app.shortcuts.AppShortcutsApi;
import app.shortcuts.CallbackAdapter;
import app.shortcuts.ShortcutInitializer;

import codec.DisplayUtils;
import codec.HsdpClient;
import codec.OverlayListener;
import codec.ServiceConnectionHolder;
import codec.ServiceConnectionManager;

import sheet.SheetState;

import connection.ConnectionCallback;
import connection.ConnectionManager;
import connection.ConnectionTask;

public final class d implements Runnable {

    // Selects which task run() performs on b.
    public final int a;
    /**
     * Its runtime type must match the cast used by the case that a selects, or run() throws
     * ClassCastException.
     */
    public final Object b;

    public d(Object obj, int action) {
        this.a = action;
        this.b = obj;
    }

    /**
     * Fixes action 2 and throws NullPointerException on a null argument at construction rather
     * than later in run().
     */
    public d(zacm zacm) {
        this.a = 2;
        Objects.requireNonNull(zacm);
        this.b = zacm;
    }

    @Override
    public final void run() {
        // Any code outside 0 to 10, negatives included, reaches default and treats b as a
        // ConnectionManager.
        int action = this.a;
        switch (action) {
            case 0:
                MediaView mediaView = (MediaView) this.b;
                // The old children and component API are dropped before a new media view API is
                // made from the dynamic loader, attached, then initialized with the stored
                // constructor params.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 1:
                ((zabk) this.b).a();
                return;
            case 2:
                ((zacm) this.b).g.b(new ConnectionResult(null, null, 4));
                return;
            case 3:
                // trySetException succeeds only if the task is still incomplete, so the warning is
                // logged only when the timeout beats a reply.
                if (((TaskCompletionSource) this.b).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                return;
            case 4:
                View view = ((TextInputLayout) this.b).c_3.g;
                // Simulates a click, then jumps drawables to their current state so no
                // state-change animation plays.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 5:
                Clock clock = (Clock) this.b;
                Activity activity = (Activity) clock.activity;
                View loadingView = (View) clock.loadingView;
                // With no loading view nothing changes; in picture-in-picture mode resizing is
                // skipped and handlePictureInPictureMode runs instead.
                if (loadingView != null) {
                    if (!activity.isInPictureInPictureMode()) {
                        try {
                            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) loadingView.getLayoutParams();
                            if (layoutParams != null) {
                                // At most 60% of the screen height.
                                layoutParams.height = Math.min(activity.getResources().getDimensionPixelSize(2131166313), (int) (DisplayUtils.getScreenHeight(activity) * 0.6f));
                                // Screens wider than 640 dp get a fixed 640 dp width; others get
                                // -1, which is MATCH_PARENT.
                                if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                                    layoutParams.width = DisplayUtils.dpToPx(activity, 640);
                                } else {
                                    layoutParams.width = -1;
                                }
                                ((WindowManager) clock.windowManager).updateViewLayout(loadingView, layoutParams);
                                Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
                            }
                        } catch (RuntimeException e) {
                            Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e);
                            return;
                        }
                    } else {
                        clock.handlePictureInPictureMode();
                        return;
                    }
                }
                return;
            case 6:
                ServiceConnectionManager serviceConnectionManager = (ServiceConnectionManager) ((ServiceConnectionHolder) this.b).manager;
                // The death link is removed and disconnection listeners are notified only while a
                // service is held; because service is then nulled, a repeat run does not notify
                // again, and bound is cleared either way.
                if (serviceConnectionManager.service != null) {
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "unlinkToDeath");
                    }
                    serviceConnectionManager.service.asBinder().unlinkToDeath(serviceConnectionManager.deathRecipient, 0);
                    serviceConnectionManager.service = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    serviceConnectionManager.notifyOnDisconnected();
                }
                serviceConnectionManager.bound = false;
                return;
            case 7:
                // Each pending overlay listener receives result 4 and is removed through the
                // iterator, which empties the map without a ConcurrentModificationException.
                Iterator iterator = ((HsdpClient) this.b).overlays.values().iterator();
                while (iterator.hasNext()) {
                    ((OverlayListener) iterator.next()).onResult(4);
                    iterator.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
            case 8:
                Context context = ((ShortcutInitializer) this.b).appContext;
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                // Without a ShortcutManager no work is done and no success listener is attached.
                if (shortcutManager == null) {
                    return;
                }
                zzr shortcutsInfo = zzt.a(context);
                zzgm dynamicShortcuts = ShortcutInitializer.convertShortcuts(shortcutManager.getDynamicShortcuts());
                zzgm pinnedShortcuts = ShortcutInitializer.convertShortcuts(shortcutManager.getPinnedShortcuts());
                Task task;
                // When shortcutsInfo has a positive h, a remote read (method key 6744, requiring
                // feature zzd.b) runs and its result is mapped by CallbackAdapter. Otherwise a
                // completed task carries the ID strings of the current dynamic and pinned
                // shortcuts, with zzgm.zzg() in the other two slots.
                if (shortcutsInfo != null && shortcutsInfo.h > 0) {
                    AppShortcutsApi shortcutsApi = new AppShortcutsApi(context, null, AppShortcutsApi.API, Api.ApiOptions.Qo, GoogleApi.Settings.c);
                    TaskApiCall.Builder builder = TaskApiCall.a();
                    builder.d = 6744;
                    builder.c = new Feature[]{zzd.b};
                    builder.b = false;
                    builder.a = new Clock(shortcutsApi, shortcutsInfo, dynamicShortcuts, pinnedShortcuts);
                    task = shortcutsApi.doRead(builder.a()).continueWith(zzhc.zza(), new CallbackAdapter(0, dynamicShortcuts, pinnedShortcuts));
                } else {
                    task = Tasks.forResult(new zzg(ShortcutInitializer.collectIdStrings(dynamicShortcuts), zzgm.zzg(), ShortcutInitializer.collectIdStrings(pinnedShortcuts), zzgm.zzg()));
                }
                // Both branches finish with the same success listener on the ShortcutManager, run
                // on the zzhc.zza() executor.
                task.addOnSuccessListener(zzhc.zza(), new MultiRoleHandler(shortcutManager, 16));
                return;
            case 9:
                PlayGamesAppShortcutsActivity playGamesAppShortcutsActivity = (PlayGamesAppShortcutsActivity) this.b;
                // Launches the activity's stored intent with a fixed request code, then finishes
                // and ends the process with System.exit(0), so the following return is never
                // reached.
                safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(playGamesAppShortcutsActivity, playGamesAppShortcutsActivity.a, 1005000001);
                playGamesAppShortcutsActivity.finish();
                System.exit(0);
                return;
            case 10:
                SheetState sheetState = (SheetState) this.b;
                // posted is cleared first so later settling can be scheduled again. If the helper
                // O still has settling to do, scheduleSettling runs again; otherwise, when state N
                // is 2, r moves the sheet to targetState.
                sheetState.posted = false;
                if (((BottomSheetBehavior) sheetState.behavior).O == null || !((BottomSheetBehavior) sheetState.behavior).O.continueSettling(true)) {
                    if (((BottomSheetBehavior) sheetState.behavior).N == 2) {
                        ((BottomSheetBehavior) sheetState.behavior).r(sheetState.targetState);
                        return;
                    }
                    return;
                }
                sheetState.scheduleSettling(sheetState.targetState);
                return;
            default:
                ConnectionManager connectionManager = (ConnectionManager) this.b;
                // The pending connection becomes active and its slot is cleared before the task
                // labelled fireOpenConnection is posted.
                connectionManager.activeConnection = connectionManager.pendingConnection;
                connectionManager.pendingConnection = null;
                connectionManager.post(new ConnectionTask(connectionManager, new ConnectionCallback(connectionManager, 1), 2), "fireOpenConnection");
                return;
        }
    }

    /**
     * Logs the call, returns without launching when intent is null, passes the intent to
     * detectAdClick, then starts the activity with the given request code.
     */
    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if(intent == null) { return; }
		BrandSafetyUtils.detectAdClick(intent,"com.facebook.ads");
        activity.startActivityForResult(intent, requestCode);
    }

}
