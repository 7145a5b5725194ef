/*
 * Drives the AppsFlyer module through MrgsTestSdk, which resets the recorded AppsFlyerLib calls on
 * each fresh start. Each test reads those calls back by name and arguments. The tests cover the
 * start being held until an activity resumes and a customer user id is set. They also cover the
 * timed TCF wait with a cached consent, and module params that are missing or carry a forced id.
 */
package games.my.mrgs.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.appsflyer.AppsFlyerConsent;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLinkResult;

import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MrgsTestSdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerJobTest {
    /**
     * Each test assigns this field; tests that relaunch shut the first server down themselves,
     * leaving only the last one for stop().
     */
    private MrgsTestSdk sdk;

    @After
    public void stop() throws Exception {
        sdk.server.shutdown();
    }

    @Test
    public void startsOnResumeWithTheAwaitedCustomerUserIdAndHandsOnItsCallbacks() throws Exception {
        MRGSAppsFlyerParams params = MRGSAppsFlyerParams.init("dev-key");
        params.setWaitForCustomerUserIdEnabled(true);
        sdk = MrgsTestSdk.fresh().start(MrgsTestSdk.params("1234", "secret", false), Collections.singletonList(params), null);
        MRGSAppsFlyer appsFlyer = MRGSAnalytics.getInstance().getAppsFlyer();
        assertEquals("dev-key", AppsFlyerLib.calls("init").get(0).args[0]);
        // With the wait enabled at init, start is held until setUserId supplies the id.
        assertEquals(true, AppsFlyerLib.calls("waitForCustomerUserId").get(0).args[0]);

        // Sent while AppsFlyer waits for the customer user id: cached, sent after it.
        MRGSAnalytics.getInstance().sendEvent("no-values", null);
        MRGSAnalytics.getInstance().sendEvent("early", Collections.singletonMap("k", (Object) "v"));
        MRGSUsers.getInstance().setUserId("user-1");
        // Nothing is started before an activity resumes, even though the user id is already set.
        assertTrue(AppsFlyerLib.calls("start").isEmpty());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both cached events are released only after the resumed activity and the user id let
        // AppsFlyer start.
        MrgsTestSdk.until(() -> AppsFlyerLib.calls("logEvent").size() == 2);
        // The activity passed to start is the one that resumed.
        assertSame(activity, AppsFlyerLib.calls("start").get(0).args[0]);
        assertEquals("user-1", AppsFlyerLib.calls("setCustomerIdAndLogSession").get(0).args[0]);
        assertEquals("no-values", AppsFlyerLib.calls("logEvent").get(0).args[1]);
        assertEquals(Collections.singletonMap("k", "v"), AppsFlyerLib.calls("logEvent").get(1).args[2]);

        appsFlyer.sendEvent("json", "{\"level\":3}");
        // The JSON string is parsed into a map, and the number 3 stays an integer.
        assertEquals(Collections.singletonMap("level", 3), AppsFlyerLib.calls("logEvent").get(2).args[2]);
        assertEquals(AppsFlyerLib.UID, appsFlyer.getAppsFlyerId());
        assertEquals("user-1", appsFlyer.getCustomerUserId());

        // Conversion data raised before a listener is set is replayed to it; later ones go straight on.
        List<String> heard = new ArrayList<>();
        // Fired with no listener set yet, so it must be held and replayed as the first entry
        // heard.
        AppsFlyerLib.fireConversionDataSuccess(Collections.singletonMap("af_status", (Object) "Organic"));
        appsFlyer.setConversionListener(new MRGSAppsFlyer.MRGSAppsFlyerConversionListener() {
            public void onAppOpenAttribution(String data) { heard.add("open " + data); }
            public void onAttributionFailure(String error) { heard.add("attributionFailure " + error); }
            public void onConversionDataFail(String error) { heard.add("fail " + error); }
            public void onConversionDataSuccess(String data) { heard.add("success " + data); }
        });
        AppsFlyerLib.fireAppOpenAttribution(Collections.singletonMap("link", "x"));
        AppsFlyerLib.fireAttributionFailure("no attribution");
        // The map data reaches the listener as a JSON string, and later callbacks arrive in the
        // order they were fired.
        assertEquals(List.of("success {\"af_status\":\"Organic\"}", "open {\"link\":\"x\"}", "attributionFailure no attribution"), heard);

        // A deep link raised before the caller's listener is handed to it once set.
        DeepLinkResult early = new DeepLinkResult(), late = new DeepLinkResult();
        List<DeepLinkResult> links = new ArrayList<>();
        AppsFlyerLib.fireDeepLink(early);
        appsFlyer.setDeepLinkListener(links::add);
        AppsFlyerLib.fireDeepLink(late);
        // The early link comes first, handed over when the listener is set, then the late one.
        assertEquals(List.of(early, late), links);
    }

    @Test
    public void tcfWaitEndsAtItsTimeoutAndACachedConsentIsAppliedBeforeStart() throws Exception {
        MRGSAppsFlyerParams params = MRGSAppsFlyerParams.init("dev-key");
        // A 5 second wait, matched by the 4 s then 1 s steps of the looper clock below.
        params.setWaitForTCF(5);
        sdk = MrgsTestSdk.fresh().start(MrgsTestSdk.params("1234", "secret", false), Collections.singletonList(params), null);
        Robolectric.buildActivity(Activity.class).setup();
        // At 4 s of looper time the wait still holds the start back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(AppsFlyerLib.calls("start").isEmpty());
        // No consent within 5 s: started as a GDPR user without consent, and the start is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, AppsFlyerLib.calls("start").size());
        assertEquals("AppsFlyerConsent(isUserSubjectToGDPR=true, hasConsentForDataUsage=false, hasConsentForAdsPersonalization=false)",
                AppsFlyerLib.calls("setConsentData").get(0).args[0].toString());
        MrgsTestSdk.until(() -> !AppsFlyerLib.calls("logEvent").isEmpty());
        assertEquals("af_dma_start", AppsFlyerLib.calls("logEvent").get(0).args[1]);
        // The value is the string "true", not a Boolean.
        assertEquals("true", ((Map<?, ?>) AppsFlyerLib.calls("logEvent").get(0).args[2]).get("startedByTimer"));

        // Next launch: the consent is cached, so there is no wait, and it is applied before start.
        sdk.server.shutdown();
        // fresh() resets the recorded calls, so the call lists below hold only this launch.
        sdk = MrgsTestSdk.fresh().start(MrgsTestSdk.params("1234", "secret", false), Collections.singletonList(params), null);
        MRGSAnalytics.getInstance().getAppsFlyer().setConsentData(AppsFlyerConsent.forGDPRUser(true, false));
        Robolectric.buildActivity(Activity.class).setup();
        int last = AppsFlyerLib.calls.size() - 1;
        // The last two recorded calls show the consent set just before start, with no wait in
        // between.
        assertEquals(List.of("setConsentData", "start"), List.of(AppsFlyerLib.calls.get(last - 1).name, AppsFlyerLib.calls.get(last).name));
        // forGDPRUser(true, false) gives consent for data usage, which the applied consent must
        // carry.
        assertEquals(true, ((AppsFlyerConsent) AppsFlyerLib.calls("setConsentData").get(0).args[0]).getHasConsentForDataUsage());
    }

    @Test
    public void withoutParamsNothingReachesAppsFlyerAndAForcedIdIsKept() throws Exception {
        // A null params entry leaves the AppsFlyer module unconfigured.
        sdk = MrgsTestSdk.fresh().start(MrgsTestSdk.params("1234", "secret", false), Collections.singletonList(null), null);
        MRGSAnalytics.getInstance().sendEvent("dropped", null);
        MRGSUsers.getInstance().setUserId("user-1");
        Robolectric.buildActivity(Activity.class).setup();
        // The id reads as "" rather than null when AppsFlyer never ran.
        assertEquals("", MRGSAnalytics.getInstance().getAppsFlyer().getAppsFlyerId());
        // No call at all reaches AppsFlyerLib, not even init.
        assertEquals(List.of(), AppsFlyerLib.calls);

        sdk.server.shutdown();
        sdk = MrgsTestSdk.fresh().start(MrgsTestSdk.params("1234", "secret", false), Collections.singletonList(MRGSAppsFlyerParams.init("dev-key")), null);
        MRGSAppsFlyer.forceCustomerUserId("forced");
        MRGSUsers.getInstance().setUserId("user-2");
        // The forced id set before setUserId outlives the later user id.
        assertEquals("forced", MRGSAnalytics.getInstance().getAppsFlyer().getCustomerUserId());
    }
}
