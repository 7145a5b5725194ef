package games.my.mrgs.internal;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ProviderInfo;
import android.os.Looper;

import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.MrgsTestServer;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;
import games.my.mrgs.tracker.EventTracker;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import mrgs.remoteconfig.RemoteConfigManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the SDK started afresh against the test server, a recording server, bounded waits. */
final class CoreSdk {
    static final String APP_ID = "77";
    static final String SECRET = "s3cret";
    static final String API = "/pub/api.php?";

    private CoreSdk() {}

    /**
     * As in a new process: the SDK's singletons and queues dropped, its provider attached as Android
     * does at process start, then MRGService.service against host.
     */
    static ServiceImpl start(String host) throws Exception {
        setStatic(MRGService.class, "instance", null);
        setStatic(SettingsHolder.class, "instance", null);
        RemoteConfigManager.instance = null;
        ServerTimeDelta.instance = null;
        LifecycleTracker.instance = null;
        EventTracker.instance = null;
        MRGSTransferManager.hasPendingSend = false;
        TransferManagerV2.hasPendingSend = false;
        TransferManagerV2.httpClient = null;
        synchronized (MRGSTransferManager.pendingRequests) {
            MRGSTransferManager.pendingRequests.clear();
            MRGSTransferManager.sendQueue.clear();
        }
        synchronized (TransferManagerV2.pendingRequests) {
            TransferManagerV2.pendingRequests.clear();
            TransferManagerV2.sendQueue.clear();
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.sellevan.m3.android.mrgsinitprovider";
        new MRGSInitProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
        MRGService.getInstance().setHost(host);
        MRGService.service(RuntimeEnvironment.getApplication(), new MRGServiceParams(APP_ID, SECRET, MRGSPlatform.ANDROID), null, null);
        return (ServiceImpl) MRGService.getInstance();
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds; fails after timeoutMs. */
    static void await(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The test server, recording what it gets; answers are given per request (null: echo the legacy
     * action). While down it drops every connection unanswered.
     */
    static final class Server {
        final List<RecordedRequest> seen = new CopyOnWriteArrayList<>();
        final MrgsTestServer https;
        volatile Function<RecordedRequest, MockResponse> answers = r -> null;
        volatile boolean down;

        Server() throws Exception {
            https = new MrgsTestServer();
            https.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse peek() {
                    return down ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : super.peek();
                }

                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    if (down) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                    seen.add(request);
                    MockResponse answer = answers.apply(request);
                    return answer != null ? answer : json("{\"action\":\"" + request.getHeader("action") + "\",\"response\":\"OK\"}");
                }
            });
        }

        String host() {
            return https.host();
        }

        List<RecordedRequest> seen(String pathStart) {
            List<RecordedRequest> found = new CopyOnWriteArrayList<>();
            for (RecordedRequest r : seen) if (r.getPath() != null && r.getPath().startsWith(pathStart)) found.add(r);
            return found;
        }

        /** The legacy requests (pub/api.php) of an action. */
        List<RecordedRequest> legacy(String action) {
            List<RecordedRequest> found = new CopyOnWriteArrayList<>();
            for (RecordedRequest r : seen(API)) if (action.equals(r.getHeader("action"))) found.add(r);
            return found;
        }

        static MockResponse json(String body) {
            return new MockResponse().setBody(body);
        }
    }
}
