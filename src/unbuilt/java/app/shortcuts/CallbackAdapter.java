/*
 * Bundles several unrelated callback roles into one class: a remote call, a Task continuation, a
 * completion listener, a RequestCallback factory, a WebView startup receiver and a lookup of
 * transport backend factories. Each constructor sets kind and fills payload and extra with the
 * objects one role needs. Each method casts those two fields to its own types without checking
 * kind, so an adapter must only be handed to the role it was built for, or the cast throws. Only
 * onComplete branches on kind, and within this class only getBackendFactory assigns extra after
 * construction, using it as a lazily filled cache.
 */
package app.shortcuts;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import androidx.webkit.StartUpLocation;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewOutcomeReceiver;
import androidx.webkit.WebViewStartUpResult;
import androidx.webkit.WebViewStartupException;

import app.handlers.MultiRoleHandler;

import app.time.Clock;

import app.factories.ServiceContainer;

import app.storage.StorageClient;

import app.tasks.TaskRegistry;

import app.requests.PendingTasks;

import app.providers.RequestCallback;

import app.backends.BackendConfig;
import app.backends.BackendEntry;

import app.webview.StartupStates;
import app.webview.WebViewStartup;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.internal.v2.appshortcuts.zzg;
import com.google.android.gms.games.internal.v2.appshortcuts.zzi;
import com.google.android.gms.games.internal.v2.appshortcuts.zzr;
import com.google.android.gms.games.internal.v2.appshortcuts.zzv;
import com.google.android.gms.internal.games_v2.zza;
import com.google.android.gms.internal.games_v2.zzc;
import com.google.android.gms.internal.games_v2.zzgm;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class CallbackAdapter
        implements Continuation,
                RemoteCall,
                OnCompleteListener,
                RequestCallback,
                WebViewOutcomeReceiver {

    /**
     * Role tag set by each constructor: 1 for the remote call, 3 for backend lookup and 6 for the
     * backend list. onComplete treats 2 as a TaskRegistry owner and every other value as
     * PendingTasks.
     */
    public final int kind;
    public final Object payload;
    /**
     * Not final because getBackendFactory swaps an initial null for the parsed name-to-class map
     * on first use.
     */
    public Object extra;

    /**
     * General form for roles without a dedicated constructor, such as get and onComplete; the
     * caller must pass a payload and extra of the types that role casts to.
     */
    public CallbackAdapter(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Prepares the remote call made by accept, which writes the zzr request and then the zzi value
     * into the parcel. The api argument is not kept.
     */
    public CallbackAdapter(AppShortcutsApi api, zzr request, zzi info) {
        this.kind = 1;
        this.payload = request;
        this.extra = info;
    }

    /**
     * Stores the config and starts extra as a one-element list holding a BackendEntry for that
     * config with the array {1}.
     */
    public CallbackAdapter(BackendConfig backendConfig) {
        this.kind = 6;
        this.payload = backendConfig;
        ArrayList list = new ArrayList();
        this.extra = list;
        list.add(new BackendEntry(backendConfig, new int[]{1}));
    }

    /**
     * Leaves extra null so that the first getBackendFactory call reads the service metadata and
     * caches the result there.
     */
    public CallbackAdapter(Context context) {
        this.kind = 3;
        this.extra = null;
        this.payload = context;
    }

    /**
     * Builds a new StorageClient on every call from the Context held by the ServiceContainer
     * payload and the Clock produced by the MultiRoleHandler extra. Nothing is cached, so each
     * call returns a distinct instance.
     */
    @Override // app.providers.RequestCallback
    public Object get() {
        Context context = (Context) ((ServiceContainer) this.payload).value;
        Clock clock = (Clock) ((MultiRoleHandler) this.extra).get();
        return new StorageClient(context, clock);
    }

    /**
     * The TaskResultCallback is created in mode 1, so the task completes with an Intent passed to
     * its a(Intent) method. It fails with status 17 on a null Intent and with status 10 if u0 is
     * called instead.
     */
    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object gamesClient, Object taskCompletionSource) throws RemoteException {
        GamesClient gamesClient2 = (GamesClient) gamesClient;
        TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) taskCompletionSource;
        zza service = (zza) ((zzv) gamesClient2.getService());
        Parcel parcel = service.zza();
        // Parcel data is read back sequentially, so the callback binder must come before the zzr
        // and zzi values written below.
        parcel.writeStrongBinder(new TaskResultCallback(1, taskCompletionSource2));
        zzr request = (zzr) this.payload;
        zzc.zzc(parcel, request);
        zzi requestedShortcuts = (zzi) this.extra;
        zzc.zzc(parcel, requestedShortcuts);
        // Sends the filled parcel with code 4. accept never settles the task itself; only the
        // TaskResultCallback written above does.
        service.zzc(4, parcel);
    }

    // Continuation: on failure, falls back to a result built from the two known shortcut lists
    @Override
    public Object then(Task task) {
        zzgm installed = (zzgm) this.payload;
        zzgm requested = (zzgm) this.extra;
        // A failed or cancelled task is unsuccessful. In that case payload and extra must both be
        // zzgm collections of zzi entries, each reduced by collectIdStrings, with zzgm.zzg()
        // filling the other two slots.
        if (!task.isSuccessful()) {
            return new zzg(
                    ShortcutInitializer.collectIdStrings(installed),
                    zzgm.zzg(),
                    ShortcutInitializer.collectIdStrings(requested),
                    zzgm.zzg()
            );
        }
        // getResult is reached only after success, so it does not throw here, and the result is
        // passed on unchanged.
        return (zzg) task.getResult();
    }

    // OnCompleteListener: removes the finished task source from its owner
    @Override
    public void onComplete(Task task) {
        // Only kind 2 selects the TaskRegistry branch, so an adapter built with kind 0 or any
        // other value through the general constructor falls into the PendingTasks branch.
        switch (kind) {
            case 2: {
                TaskRegistry taskRegistry = (TaskRegistry) this.payload;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.extra;
                // Holds the registry's lock object during removal, so this runs one at a time with
                // other blocks synchronized on it.
                synchronized (taskRegistry.lock) {
                    taskRegistry.tasks.remove(taskSource);
                }
                return;
            }
            default: {
                PendingTasks pendingTasks = (PendingTasks) this.payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                synchronized (pendingTasks.lock) {
                    pendingTasks.tasks.remove(taskCompletionSource);
                }
                return;
            }
        }
    }

    /**
     * Maps a backend name to a new instance of the CctBackendFactory class registered for it in
     * the TransportBackendDiscovery service metadata. Returns null when the name is unknown or the
     * class cannot be loaded or constructed. Needs the Context constructor, with extra null or an
     * already built map.
     */
    public CctBackendFactory getBackendFactory(String name) {
        Map map;
        Map stringMap;
        // Metadata is parsed only once. A failed read still caches the empty map, so later calls
        // return null without retrying.
        if (extra == null) {
            Context context = (Context) payload;

            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ComponentName component = new ComponentName(context, TransportBackendDiscovery.class);
                    // Flag 128 is PackageManager.GET_META_DATA; without it the metaData bundle
                    // would be null.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(component, 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }

            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                stringMap = Collections.EMPTY_MAP;
            } else {
                map = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Example: key "backend:com.x.Factory" with value "cct, legacy," maps both
                    // "cct" and "legacy" to "com.x.Factory". substring(8) strips the
                    // eight-character prefix, split with -1 keeps the trailing empty part, and
                    // trim plus the empty check drop it. If two keys list the same name, the one
                    // iterated last wins.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        String[] parts = ((String) value).split(",", -1);
                        for (String part : parts) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                map.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                stringMap = map;
            }
            extra = stringMap;
        }

        String backendClassName = (String) ((Map) this.extra).get(name);
        if (backendClassName == null) {
            return null;
        }

        // The class must extend CctBackendFactory and have a no-argument constructor. The caught
        // reflection failures are logged and the method returns null, while a ClassCastException
        // from asSubclass is not caught and propagates.
        try {
            return (CctBackendFactory)
                    Class.forName(backendClassName)
                            .asSubclass(CctBackendFactory.class)
                            .getDeclaredConstructor(null)
                            .newInstance(null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + backendClassName + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + backendClassName + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + backendClassName + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate " + backendClassName, e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate " + backendClassName, e);
        }

        return null;
    }

    // WebViewOutcomeReceiver
    @Override
    public void onError(Throwable throwable) {
        // Any Throwable that is not a WebViewStartupException makes this cast throw
        // ClassCastException.
        WebViewStartupException cause = (WebViewStartupException) throwable;
        synchronized (WebViewStartup.class) {
            int currentState = WebViewStartup.state;
            // Under the class lock, state 2 moves to 5 only if nothing has moved it first; any
            // other state is left as it is, and the executor is shut down either way.
            if (currentState == 2) {
                WebViewStartup.state = 5;
            }
        }
        ((ExecutorService) this.payload).shutdown();
        String trace = Log.getStackTraceString(cause);
        com.DRATATIA.Log.e("webview_startup", "Startup failed: " + trace);
    }

    // WebViewOutcomeReceiver
    @Override
    public void onResult(Object result) {
        WebViewStartUpResult result2 = (WebViewStartUpResult) result;
        // Elapsed time since WebViewStartup.startTime is taken before the shutdown and the lock,
        // so that work is not counted.
        long elapsedMs = SystemClock.elapsedRealtime() - WebViewStartup.startTime;
        ((ExecutorService) this.payload).shutdown();
        synchronized (WebViewStartup.class) {
            // markDone runs under the same class lock as the state check, and state 2 then becomes
            // 3, matching the 2-to-5 change in onError. Whichever callback takes the lock first
            // while the state is 2 decides the final value.
            WebViewStartup.markDone();
            int currentState = WebViewStartup.state;
            if (currentState == 2) {
                WebViewStartup.state = 3;
            }
        }
        // Diagnostics are read inside a try, so a RuntimeException from the result or the WebView
        // package lookup is logged instead of escaping the callback.
        try {
            // State is read again outside the lock, so the logged name is whatever value is
            // current at this point.
            int stateCode = WebViewStartup.state;
            String stateName = StartupStates.stateName(stateCode);
            com.DRATATIA.Log.i("webview_startup",
                    "Startup finished in " + elapsedMs
                            + " ms, state=" + stateName
                            + ", ui_total_ms=" + result2.getTotalTimeInUiThreadMillis()
                            + ", ui_max_task_ms=" + result2.getMaxTimePerTaskInUiThreadMillis());

            // extra must be a Context here. With no current WebView package the provider is logged
            // as "unknown"; otherwise it is logged as packageName/versionName.
            PackageInfo webViewPackage = WebViewCompat.getCurrentWebViewPackage((Context) this.extra);
            String providerName = "unknown";
            if (webViewPackage != null) {
                providerName = webViewPackage.packageName + '/' + webViewPackage.versionName;
            }
            com.DRATATIA.Log.i("webview_startup", "Provider=" + providerName);

            List locations = result2.getUiThreadBlockingStartUpLocations();
            // A null location list is skipped; otherwise each entry's stack information is logged
            // on its own line.
            if (locations != null) {
                for (Object location : locations) {
                    StartUpLocation startUpLocation = (StartUpLocation) location;
                    String stackInfo = startUpLocation.getStackInformation();
                    com.DRATATIA.Log.i("webview_startup", "UI startup location: " + stackInfo);
                }
            }
        } catch (RuntimeException e) {
            com.DRATATIA.Log.e("webview_startup", "Cannot read startup diagnostics: " + e);
        }
    }
}
