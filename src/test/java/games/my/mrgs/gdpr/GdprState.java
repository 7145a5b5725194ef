package games.my.mrgs.gdpr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import games.my.mrgs.MRGService;
import games.my.mrgs.MrgsTestServer;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.gdpr.internal.CcpaManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.shadows.ShadowWebView;

/** Test helper: a process with no GDPR, CCPA, COPPA or service singletons yet, pointed at a fresh local server. */
public final class GdprState {
    private GdprState() {}

    private static MrgsTestServer s_server;

    public static MrgsTestServer fresh() throws Exception {
        if (s_server != null) s_server.shutdown();
        for (Class<?> type : new Class<?>[]{MRGSGDPR.class, MRGService.class, CcpaManager.class, MRGSCOPPA.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        s_server = new MrgsTestServer();
        MRGService.getInstance().setHost(s_server.host());
        return s_server;
    }

    /** The server answers every compliance request with this object under "response", anything else with 500. */
    public static void compliance(MrgsTestServer server, String json) {
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/pub/projectComplianceInfo.php")) return new MockResponse().setResponseCode(500);
                return new MockResponse().setBody("{\"response\":" + json + "}");
            }
        });
    }

    /** Waits for the agreement dialog and navigates its page to the URLs in turn, as the page does (the last one answers); returns the page shown. */
    public static String answerAgreement(Activity activity, String... urls) throws Exception {
        until(() -> activity.getFragmentManager().findFragmentByTag("MRGSGDPR") != null);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("MRGSGDPR");
        assertTrue(dialog.getDialog().isShowing());
        WebView web = (WebView) ((ViewGroup) dialog.getView()).getChildAt(0);
        ShadowWebView page = shadowOf(web);
        String html = page.getLastLoadDataWithBaseURL().data;
        page.getWebViewClient().onPageFinished(web, "about:blank");
        until(() -> web.getVisibility() == View.VISIBLE);
        for (String url : urls) assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, url));
        until(() -> activity.getFragmentManager().findFragmentByTag("MRGSGDPR") == null);
        return html;
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
