package games.my.mrgs.coppa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import coppa.dialog.CoppaDialogFragment;

import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGSPlatform;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.MrgsTestServer;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** COPPA test helpers: a fresh SDK pointed at the local server, the dialog's page and links, results. */
final class CoppaTests {
    private CoppaTests() {}

    /** The COPPA server: compliance under COPPA, each e-mail send gives the next check id (c1, c2, …), e-mail check answers {@code status}. */
    static final class Server extends Dispatcher {
        volatile String status = "{\"email\":\"mum@example.com\",\"accepted\":false,\"active\":true}";
        volatile int sendCode = 200;
        int sent = 0;
        final List<RecordedRequest> requests = new ArrayList<>();
        final MrgsTestServer https;

        Server() throws Exception {
            https = new MrgsTestServer();
            https.server.setDispatcher(this);
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            synchronized (requests) { requests.add(request); }
            String path = request.getPath();
            if (path.startsWith("/pub/projectComplianceInfo.php")) return new MockResponse().setBody("{\"response\":{\"showCOPPA\":1,\"gdprVersion\":1}}");
            if (path.equals("/api/app1/email/send/")) return new MockResponse().setResponseCode(sendCode).setBody("{\"response\":{\"checkId\":\"c" + (++sent) + "\"}}");
            if (path.equals("/api/app1/email/check/")) return new MockResponse().setBody("{\"response\":[" + status + "]}");
            return new MockResponse().setBody("{}");
        }

        /** The body of the request sent to {@code path}, waiting for it while idling the main looper. */
        String body(String path) {
            RecordedRequest[] found = new RecordedRequest[1];
            await(() -> {
                synchronized (requests) {
                    for (RecordedRequest r : requests) if (r.getPath().equals(path)) { found[0] = r; requests.remove(r); return true; }
                }
                return false;
            });
            return found[0].getBody().readUtf8();
        }
    }

    /** A new process's SDK (MRGService, COPPA, GDPR and lifecycle-tracker singletons dropped), pointed at a new local server and initialised as app1. */
    static Server startSdk() throws Exception {
        // The SDK's threads of earlier tests keep running: the new service has its context from the start.
        ServiceImpl service = new ServiceImpl();
        service.context = RuntimeEnvironment.getApplication();
        setStatic(MRGService.class, "instance", service);
        setStatic(MRGSCOPPA.class, "instance", null);
        setStatic(MRGSGDPR.class, "instance", null);
        setStatic(LifecycleTracker.class, "instance", null);
        Server server = new Server();
        MRGService.getInstance().setHost(server.https.host());
        MRGService.service(RuntimeEnvironment.getApplication(), MRGServiceParams.init("app1", "secret1", MRGSPlatform.ANDROID), null, null);
        return server;
    }

    /** Records what the COPPA flow reports ("USER_OVERAGED", "error 3", …). */
    static final class Results implements MRGSCOPPA.OnShowResultListener {
        final List<String> list = new ArrayList<>();

        @Override public void onShowFinished(MRGSCOPPAShowResult result) { list.add(result.getReason().name()); }

        @Override public void onShowFailed(MRGSError error) { list.add("error " + error.getCode()); }
    }

    static CoppaDialogFragment dialog(Activity activity) {
        idle();
        return (CoppaDialogFragment) activity.getFragmentManager().findFragmentByTag("MRGSCoppaDialog");
    }

    /** The page shown, from its title on. */
    static String page(CoppaDialogFragment dialog) {
        String html = shadowOf(dialog.webView).getLastLoadDataWithBaseURL().data;
        return html.substring(html.indexOf("<h1>") + 4);
    }

    /** The page navigates to {@code url}, as a tapped link or a sent form does. */
    static void open(CoppaDialogFragment dialog, String url) {
        shadowOf(dialog.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.webView, url);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
