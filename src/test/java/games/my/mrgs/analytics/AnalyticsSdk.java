package games.my.mrgs.analytics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;

import app.config.ConfigStore;

import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.MrgsTestServer;
import games.my.mrgs.internal.MRGSInitProvider;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.TransferManagerV2;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import mrgs.remoteconfig.RemoteConfigManager;
import okhttp3.mockwebserver.Dispatcher;
import org.robolectric.RuntimeEnvironment;

/** Test helper: a fresh SDK (as in a new process) initialised with AppsFlyer params against the local server. */
final class AnalyticsSdk {
    private AnalyticsSdk() {}

    static MrgsTestServer start(Dispatcher dispatcher, MRGSAppsFlyerParams appsFlyer) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setStatic(MRGService.class, "instance", null);
        setStatic(MRGSUsers.class, "instance", null);
        MRGSAnalytics.instance = null;
        ConfigStore.INSTANCE.moduleParams.clear();
        synchronized (MRGSTransferManager.pendingRequests) {
            MRGSTransferManager.pendingRequests.clear();
            MRGSTransferManager.sendQueue.clear();
        }
        synchronized (TransferManagerV2.pendingRequests) {
            TransferManagerV2.pendingRequests.clear();
            TransferManagerV2.sendQueue.clear();
        }
        RemoteConfigManager.instance = null;
        MRGSAppsFlyer.customerUserIdAllowed = true;
        AppsFlyerLib.reset();
        AppsFlyerAdRevenue.reset();
        LifecycleTracker.instance = null;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.sellevan.m3.android.mrgsinitprovider";
        new MRGSInitProvider().attachInfo(app, info); // as at process start
        MrgsTestServer server = new MrgsTestServer();
        server.server.setDispatcher(dispatcher);
        MRGService.getInstance().setHost(server.host());
        MRGService.service(app, MRGServiceParams.init("1234", "secret", MRGSPlatform.ANDROID), Collections.singletonList(appsFlyer), null);
        return server;
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds, for at most 20 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
