package games.my.mrgs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSetIdClient;

import games.my.mrgs.internal.GeoIpFetcher;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.internal.TransferManagerV2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * The SDK initialised afresh (its process-wide singletons dropped) against a local HTTPS server
 * that answers by the text a request's path or form names, and records every request.
 */
public final class ServicesSdk {
    public final MrgsTestServer server;
    public final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    private ServicesSdk() throws Exception {
        server = new MrgsTestServer();
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String text = request.getPath() + " " + request.getBody().clone().readUtf8();
                for (Map.Entry<String, MockResponse> answer : answers.entrySet()) {
                    if (text.contains(answer.getKey())) return answer.getValue();
                }
                return new MockResponse().setBody("{}");
            }
        });
    }

    /** Resets the SDK's singletons and the stand-ins, then points the SDK at a new server (not yet initialised). */
    public static ServicesSdk fresh() throws Exception {
        for (Class<?> type : new Class<?>[]{MRGService.class, MRGSUsers.class, MRGSServerData.class, MRGSDevice.class,
                games.my.mrgs.tracker.EventTracker.class, games.my.mrgs.internal.SettingsHolder.class,
                games.my.mrgs.internal.ServerTimeDelta.class, mrgs.remoteconfig.RemoteConfigManager.class,
                games.my.mrgs.internal.InternalLogger.class}) {
            setStatic(type, "instance", null);
        }
        ServiceImpl.setAppContext(RuntimeEnvironment.getApplication()); // no window without a context for the running workers
        setStatic(ServiceImpl.class, "paymentTracker", null);
        setStatic(TransferManagerV2.class, "httpClient", null);
        games.my.mrgs.utils.TaskExecutor.singleExecutor = null; // the device-id waits of the legacy queue start afresh
        if (MRGSTransferManager.transferThread != null && !MRGSTransferManager.transferThread.isAlive()) MRGSTransferManager.transferThread = null;
        if (TransferManagerV2.thread != null && !TransferManagerV2.thread.isAlive()) TransferManagerV2.thread = null;
        games.my.mrgs.internal.identifiers.AdvertisingIdProvider.getInstance().id = null;
        games.my.mrgs.internal.identifiers.PlatformSetupAlt.getInstance().id = null;
        games.my.mrgs.internal.identifiers.OpenUdidProvider.getInstance().cachedOpenUdid = null;
        GeoIpFetcher.instance.geoIpInfo = null;
        GeoIpFetcher.instance.fetching = false;
        synchronized (MRGSTransferManager.pendingRequests) {
            MRGSTransferManager.pendingRequests.clear();
            MRGSTransferManager.sendQueue.clear();
        }
        synchronized (TransferManagerV2.pendingRequests) {
            TransferManagerV2.pendingRequests.clear();
            TransferManagerV2.sendQueue.clear();
        }
        BillingClient.reset();
        AdvertisingIdClient.reset();
        AppSetIdClient.reset();
        ServicesSdk sdk = new ServicesSdk();
        MRGService.getInstance().setHost(sdk.server.host());
        return sdk;
    }

    /** fresh(), then init(delegate, true). */
    public static ServicesSdk start(MRGSServerData.MRGSServerDataDelegate delegate) throws Exception {
        ServicesSdk sdk = fresh();
        sdk.init(delegate, true);
        return sdk;
    }

    /** MRGService.service(...) with app id 123, as a caller initialises the SDK. */
    public void init(MRGSServerData.MRGSServerDataDelegate delegate, boolean debuggable) {
        MRGServiceParams params = MRGServiceParams.init("123", "secret", MRGSPlatform.ANDROID);
        params.setDebuggable(debuggable);
        MRGService.service(RuntimeEnvironment.getApplication(), params, null, delegate);
    }

    /** The requests whose path or body holds the text, waiting (idling the main looper) until there are count of them. */
    public List<RecordedRequest> await(String text, int count) {
        List<RecordedRequest> found = new ArrayList<>();
        until(() -> {
            found.clear();
            for (RecordedRequest r : requests) if ((r.getPath() + " " + r.getBody().clone().readUtf8()).contains(text)) found.add(r);
            return found.size() >= count;
        });
        return found;
    }

    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
