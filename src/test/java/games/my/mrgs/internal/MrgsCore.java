package games.my.mrgs.internal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import app.config.ConfigStore;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.MrgsTestServer;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;
import games.my.mrgs.tracker.EventTracker;
import mrgs.remoteconfig.RemoteConfigManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/** Test helpers for the SDK core: a fresh process state, the local server, bounded waits. */
final class MrgsCore {
    /** Extra JSON members of the server's answers to the form requests (e.g. "currentTime"). */
    static volatile String extra = "";
    /** Requests received and not yet taken by await. */
    private static final List<RecordedRequest> seen = new ArrayList<>();

    private MrgsCore() {}

    /** Puts the SDK's singletons back as in a new process and starts a server that the SDK points at. */
    static MrgsTestServer fresh() throws Exception {
        for (Class<?> type : new Class<?>[]{MRGService.class, MRGSDevice.class, SettingsHolder.class}) {
            set(type, "instance", null);
        }
        LifecycleTracker.instance = null;
        EventTracker.instance = null;
        RemoteConfigManager.instance = null;
        // Empty queues and new transfer threads, as in a new process (an old thread stops on the new lock or shares it).
        MRGSTransferManager.pendingRequests.clear();
        MRGSTransferManager.sendQueue.clear();
        TransferManagerV2.pendingRequests.clear();
        TransferManagerV2.sendQueue.clear();
        MRGSTransferManager.transferThread = null;
        TransferManagerV2.thread = null;
        TransferManagerV2.httpClient = null;
        ServerTimeDelta.instance = null;
        InternalLogger.instance = null;
        ConfigStore.INSTANCE.params = null;
        ConfigStore.INSTANCE.moduleParams.clear();
        for (Field field : SelfDiagnostics.state.getClass().getDeclaredFields()) {
            if (field.getType() == boolean.class) {
                field.setAccessible(true);
                field.setBoolean(SelfDiagnostics.state, false);
            }
        }
        extra = "";
        seen.clear();
        MrgsTestServer server = new MrgsTestServer();
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String action = request.getHeader("action");
                if (action == null) return new MockResponse().setBody("{}");
                // A network's round trip, which lets the main thread do its part first as on a device.
                return new MockResponse().setHeadersDelay(300, TimeUnit.MILLISECONDS)
                        .setBody("{\"action\":\"" + action + "\",\"response\":\"OK\"" + extra + "}");
            }
        });
        MRGService.getInstance().setHost(server.host());
        return server;
    }

    /** As at process start (the init provider watches the activities), then MRGService.service from code. */
    static void start(MRGServiceParams params) {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getPackageName() + ".mrgsinitprovider";
        new MRGSInitProvider().attachInfo(app, info);
        MRGService.service(app, params, Collections.emptyList(), null);
    }

    static MRGServiceParams params() {
        return MRGServiceParams.init("123", "secret", MRGSPlatform.ANDROID);
    }

    /** The earliest request not yet taken that matches, idling the main looper while it waits (at most 30 s). */
    static RecordedRequest await(MrgsTestServer server, Predicate<RecordedRequest> match) throws Exception {
        return await(server, match, () -> {});
    }

    /** As await, running meanwhile on each turn of the wait. */
    static RecordedRequest await(MrgsTestServer server, Predicate<RecordedRequest> match, Runnable meanwhile) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            for (RecordedRequest request : seen) {
                if (match.test(request)) {
                    seen.remove(request);
                    return request;
                }
            }
            if (System.currentTimeMillis() > deadline) throw new AssertionError("no matching request");
            shadowOf(Looper.getMainLooper()).idle();
            meanwhile.run();
            RecordedRequest request = server.server.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null) seen.add(request);
        }
    }

    /** Whether a request not yet taken matches. */
    static boolean received(Predicate<RecordedRequest> match) {
        return seen.stream().anyMatch(match);
    }

    /** A form request with the given GET action. */
    static Predicate<RecordedRequest> action(String action) {
        return request -> action.equals(request.getHeader("action"));
    }

    static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
