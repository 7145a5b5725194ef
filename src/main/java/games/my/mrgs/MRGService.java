/*
 * Entry point of the SDK: a lazily created ServiceImpl singleton plus static helpers for setup,
 * the application context and activity results. Both service overloads hand their arguments
 * straight to ServiceImpl, one with a params object and module list, the other with an app id and
 * secret. getAppContext and onActivityResult cast the singleton to ServiceImpl to read its context
 * field or its pendingItems list. The abstract methods report state, give the current activity and
 * server time, set the host and run an integration check.
 */
package games.my.mrgs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import games.my.mrgs.internal.ActivityResultHandler;
import games.my.mrgs.internal.ModuleParams;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.utils.optional.Consumer;

/**
 * Entry point of the SDK.
 */
public abstract class MRGService {
    public static final String VERSION = "6.15.0";
    public static final int BUILD = 11401;

    private static volatile MRGService instance;

    @NonNull
    public static MRGService getInstance() {
        // Copying the volatile field into a local means the fast path reads it once, and the
        // method returns the same reference it checked.
        MRGService local = instance;
        if (local == null) {
            synchronized (MRGService.class) {
                local = instance;
                if (local == null) {
                    instance = local = new ServiceImpl();
                }
            }
        }
        return local;
    }

    /**
     * The application context handed to the SDK, or null before it has one.
     */
    public static Context getAppContext() {
        // The cast holds because getInstance only ever creates a ServiceImpl.
        return ((ServiceImpl) getInstance()).context;
    }

    public static void service(@NonNull Context context, @NonNull MRGServiceParams params, List<ModuleParams> modules, MRGSServerData.MRGSServerDataDelegate delegate) {
        ServiceImpl.service(context, params, modules, delegate);
    }

    public static void service(@NonNull Context context, @NonNull String appId, @NonNull String appSecret, MRGSServerData.MRGSServerDataDelegate delegate) {
        ServiceImpl.service(context, appId, appSecret, delegate);
    }

    /**
     * Hands an activity result to the SDK parts waiting for one, such as the account picker of
     * MRGSDevice.getGoogleAccountAsync. The activity that started them calls this from its
     * onActivityResult.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        ServiceImpl service = (ServiceImpl) getInstance();
        List<Object> handlers;
        // The list is snapshotted under its lock and the handlers run outside it. A handler can
        // therefore add or remove pending items during the callback without a
        // ConcurrentModificationException, and without the lock held.
        synchronized (service.pendingItems) {
            handlers = new ArrayList<Object>(service.pendingItems);
        }
        for (Object handler : handlers) {
            // Only pending items implementing ActivityResultHandler are notified. Each one
            // receives every result, so matching the request code is up to the handler.
            if (handler instanceof ActivityResultHandler) {
                ((ActivityResultHandler) handler).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public abstract boolean isDebuggable();

    public abstract boolean isTestDevice();

    public abstract boolean isCrashReportEnabled();

    public abstract boolean isInitialized();

    public abstract boolean isAppActive();

    public abstract Activity getCurrentActivity();

    public abstract int getServerTime();

    public abstract void setHost(String host);

    public abstract void checkIntegration();

    /**
     * Same check as the no-argument form, with the outcome passed to the given handler.
     */
    public abstract void checkIntegration(Consumer<MRGSIntegrationCheckResult> handler);
}
