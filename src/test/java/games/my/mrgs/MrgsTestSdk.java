package games.my.mrgs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.config.ConfigStore;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSetIdClient;

import coppa.dialog.CoppaDialogFragment;

import games.my.mrgs.analytics.MRGSAnalytics;
import games.my.mrgs.analytics.MRGSAppsFlyer;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.gdpr.internal.CcpaManager;
import games.my.mrgs.internal.GeoIpFetcher;
import games.my.mrgs.internal.InternalLogger;
import games.my.mrgs.internal.MRGSInitProvider;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.ModuleParams;
import games.my.mrgs.internal.ServerTimeDelta;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.internal.SettingsHolder;
import games.my.mrgs.internal.TransferManagerV2;
import games.my.mrgs.internal.diagnostics.SelfDiagnostics;
import games.my.mrgs.internal.identifiers.AdvertisingIdProvider;
import games.my.mrgs.internal.identifiers.PlatformSetupAlt;
import games.my.mrgs.internal.lifecycle.LifecycleTracker;
import games.my.mrgs.tracker.EventTracker;
import games.my.mrgs.utils.TaskExecutor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import mrgs.remoteconfig.RemoteConfigManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The SDK as in a new process against a local HTTPS server that records every request: fresh() drops the
 * SDK's process-wide state and points it at a new server, start(...) runs it as the process and a caller
 * do; the waits idle the main looper and fail after 60 s. Also the GDPR and COPPA dialogs driven by URL.
 */
public final class MrgsTestSdk {
    public static final String COMPLIANCE = "/pub/projectComplianceInfo.php", SEND = "/api/app1/email/send/", CHECK = "/api/app1/email/check/";

    public final MrgsTestServer server = new MrgsTestServer();
    /** Every request answered, in the order received. */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** Non-null: a legacy request no answer takes gets its action named back with these members, after a round trip. */
    public volatile String echo;
    /** While down every connection is dropped unanswered (and not recorded). */
    public volatile boolean down;
    private final List<Function<RecordedRequest, MockResponse>> answers = new CopyOnWriteArrayList<>();

    private MrgsTestSdk() throws Exception {
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse peek() {
                return down ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : super.peek();
            }

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (down) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                requests.add(request);
                for (Function<RecordedRequest, MockResponse> answer : answers) {
                    MockResponse response = answer.apply(request);
                    if (response != null) return response;
                }
                String action = request.getHeader("action");
                if (echo == null || action == null) return json("{}");
                // A network's round trip, which lets the main thread do its part first as on a device.
                return json("{\"action\":\"" + action + "\",\"response\":\"OK\"" + echo + "}").setHeadersDelay(300, TimeUnit.MILLISECONDS);
            }
        });
    }

    /**
     * As a new process: the SDK's singletons, queues, caches and the stand-ins dropped (the service is a new
     * one that has its context from the start, as the threads of an earlier run keep going; a transfer thread
     * still alive serves on), then a new server that the SDK points at. Answers "{}" until told otherwise.
     */
    public static MrgsTestSdk fresh() throws Exception {
        ServiceImpl service = new ServiceImpl();
        service.context = RuntimeEnvironment.getApplication();
        setStatic(MRGService.class, "instance", service);
        for (Class<?> type : new Class<?>[]{MRGSUsers.class, MRGSServerData.class, MRGSDevice.class, EventTracker.class, SettingsHolder.class,
                ServerTimeDelta.class, RemoteConfigManager.class, InternalLogger.class, LifecycleTracker.class, MRGSAnalytics.class,
                MRGSGDPR.class, CcpaManager.class, MRGSCOPPA.class}) {
            setStatic(type, "instance", null);
        }
        ServiceImpl.paymentTracker = null;
        TaskExecutor.singleExecutor = null; // the device-id waits of the legacy queue start afresh
        if (MRGSTransferManager.transferThread != null && !MRGSTransferManager.transferThread.isAlive()) MRGSTransferManager.transferThread = null;
        if (TransferManagerV2.thread != null && !TransferManagerV2.thread.isAlive()) TransferManagerV2.thread = null;
        TransferManagerV2.httpClient = null;
        MRGSTransferManager.hasPendingSend = TransferManagerV2.hasPendingSend = false;
        synchronized (MRGSTransferManager.pendingRequests) {
            MRGSTransferManager.pendingRequests.clear();
            MRGSTransferManager.sendQueue.clear();
        }
        synchronized (TransferManagerV2.pendingRequests) {
            TransferManagerV2.pendingRequests.clear();
            TransferManagerV2.sendQueue.clear();
        }
        ConfigStore.INSTANCE.params = null;
        ConfigStore.INSTANCE.moduleParams.clear();
        for (Field field : SelfDiagnostics.state.getClass().getDeclaredFields()) {
            if (field.getType() == boolean.class) {
                field.setAccessible(true);
                field.setBoolean(SelfDiagnostics.state, false);
            }
        }
        AdvertisingIdProvider.getInstance().id = null;
        PlatformSetupAlt.getInstance().id = null;
        // The open UDID an earlier start cached stays: ForwardingJobTest's second test logs its purchase with it at once.
        GeoIpFetcher.instance.geoIpInfo = null;
        GeoIpFetcher.instance.fetching = false;
        MRGSAppsFlyer.customerUserIdAllowed = true;
        BillingClient.reset();
        AdvertisingIdClient.reset();
        AppSetIdClient.reset();
        AppsFlyerLib.reset();
        AppsFlyerAdRevenue.reset();
        MrgsTestSdk sdk = new MrgsTestSdk();
        MRGService.getInstance().setHost(sdk.host());
        return sdk;
    }

    /** As at process start (the init provider attached to the application, watching its activities), then MRGService.service from code. */
    public MrgsTestSdk start(MRGServiceParams params, List<ModuleParams> modules, MRGSServerData.MRGSServerDataDelegate delegate) {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getPackageName() + ".mrgsinitprovider";
        new MRGSInitProvider().attachInfo(app, info);
        MRGService.service(app, params, modules, delegate);
        return this;
    }

    public static MRGServiceParams params(String appId, String secret, boolean debuggable) {
        MRGServiceParams params = MRGServiceParams.init(appId, secret, MRGSPlatform.ANDROID);
        params.setDebuggable(debuggable);
        return params;
    }

    /** host:port, as setHost takes it. */
    public String host() {
        return server.host();
    }

    /** From now on requests that match are answered so (before earlier answers; an answer of null leaves them to those). */
    public void answer(Predicate<RecordedRequest> match, Function<RecordedRequest, MockResponse> answer) {
        answers.add(0, r -> match.test(r) ? answer.apply(r) : null);
    }

    public static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    /** A legacy request of this action. */
    public static Predicate<RecordedRequest> action(String action) {
        return r -> action.equals(r.getHeader("action"));
    }

    public static Predicate<RecordedRequest> path(String path) {
        return r -> path.equals(r.getPath());
    }

    public List<RecordedRequest> requests(Predicate<RecordedRequest> match) {
        return requests.stream().filter(match).collect(Collectors.toList());
    }

    /** The requests that match, once there are count of them. */
    public List<RecordedRequest> await(Predicate<RecordedRequest> match, int count) throws Exception {
        until(() -> requests(match).size() >= count);
        return requests(match);
    }

    /** The requests whose path or body holds the text, once there are count of them. */
    public List<RecordedRequest> await(String text, int count) throws Exception {
        return await(r -> (r.getPath() + " " + r.getBody().clone().readUtf8()).contains(text), count);
    }

    /** Idles the main looper until the condition holds (and once more after); fails after 60 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        until(condition, Duration.ZERO);
    }

    /** As until, the main looper's clock going on by step each turn (for what a dialog posts with a delay). */
    public static void until(Callable<Boolean> condition, Duration step) throws Exception {
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (condition.call()) break;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** GDPR: the server answers every compliance request with this object under "response", anything else with 500. */
    public MrgsTestSdk compliance(String json) {
        answer(r -> true, r -> new MockResponse().setResponseCode(500));
        answer(r -> r.getPath().startsWith(COMPLIANCE), r -> json("{\"response\":" + json + "}"));
        return this;
    }

    /** Waits for the GDPR agreement dialog and navigates its page to the URLs in turn, as the page does (the last one answers); returns the page shown. */
    public static String answerAgreement(Activity activity, String... urls) throws Exception {
        Duration step = Duration.ofMillis(10);
        until(() -> activity.getFragmentManager().findFragmentByTag("MRGSGDPR") != null, step);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("MRGSGDPR");
        assertTrue(dialog.getDialog().isShowing());
        WebView web = (WebView) ((ViewGroup) dialog.getView()).getChildAt(0);
        ShadowWebView page = shadowOf(web);
        String html = page.getLastLoadDataWithBaseURL().data;
        page.getWebViewClient().onPageFinished(web, "about:blank");
        until(() -> web.getVisibility() == View.VISIBLE, step);
        for (String url : urls) assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, url));
        until(() -> activity.getFragmentManager().findFragmentByTag("MRGSGDPR") == null, step);
        return html;
    }

    /** COPPA: a new process's SDK initialised as app1 against a server that puts the player under COPPA; the parent has not answered. */
    public static MrgsTestSdk startCoppa() throws Exception {
        MrgsTestSdk sdk = fresh();
        sdk.answer(r -> r.getPath().startsWith(COMPLIANCE), r -> json("{\"response\":{\"showCOPPA\":1,\"gdprVersion\":1}}"));
        sdk.coppaSend(200);
        sdk.coppaCheck("{\"email\":\"mum@example.com\",\"accepted\":false,\"active\":true}");
        return sdk.start(params("app1", "secret1", false), null, null);
    }

    /** COPPA: from now on each parent e-mail sent gets the next check id (c1, c2, …) with this code. */
    public void coppaSend(int code) {
        answer(path(SEND), r -> json("{\"response\":{\"checkId\":\"c" + requests(path(SEND)).size() + "\"}}").setResponseCode(code));
    }

    /** COPPA: from now on a check of the e-mails sent answers this status. */
    public void coppaCheck(String status) {
        answer(path(CHECK), r -> json("{\"response\":[" + status + "]}"));
    }

    /** A COPPA result listener that records "USER_OVERAGED", "error 3", … */
    public static MRGSCOPPA.OnShowResultListener coppaResults(List<String> list) {
        return new MRGSCOPPA.OnShowResultListener() {
            @Override public void onShowFinished(MRGSCOPPAShowResult result) { list.add(result.getReason().name()); }

            @Override public void onShowFailed(MRGSError error) { list.add("error " + error.getCode()); }
        };
    }

    /** The COPPA dialog shown once the main looper is idle, or null. */
    public static CoppaDialogFragment coppaDialog(Activity activity) {
        idle();
        return (CoppaDialogFragment) activity.getFragmentManager().findFragmentByTag("MRGSCoppaDialog");
    }

    /** The COPPA page shown, from its title on. */
    public static String page(CoppaDialogFragment dialog) {
        String html = shadowOf(dialog.webView).getLastLoadDataWithBaseURL().data;
        return html.substring(html.indexOf("<h1>") + 4);
    }

    /** The COPPA page navigates to url, as a tapped link or a sent form does. */
    public static void open(CoppaDialogFragment dialog, String url) {
        shadowOf(dialog.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.webView, url);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }
}
