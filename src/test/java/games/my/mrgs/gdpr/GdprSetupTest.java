/*
 * Checks that setup refuses an empty secret, requests compliance for the app id and caches the
 * answer in the "mrgsgdpr" preferences. It then checks that, in a later process whose server is
 * shut down, shouldShowAgreement decides from that cache.
 */
package games.my.mrgs.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import games.my.mrgs.MrgsTestSdk;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GdprSetupTest {
    @Test
    public void setupFetchesAndCachesComplianceAndFallsBackToTheCache() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MrgsTestSdk sdk = MrgsTestSdk.fresh().compliance("{\"country\":\"US\",\"showGDPR\":0,\"gdprVersion\":3}");
        try {
            // An empty secret throws IllegalArgumentException before any request is made.
            MRGSGDPR.getInstance().setup(activity, "1234", "");
            fail("an empty secret is refused");
        } catch (IllegalArgumentException expected) {
        }
        MRGSGDPR.getInstance().setup(activity, "1234", "secret");
        // takeRequest waits up to ten seconds for the first request to reach the server.
        RecordedRequest request = sdk.server.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/pub/projectComplianceInfo.php?appId=1234", request.getPath());
        // The cache is written asynchronously, so the test polls for the latest_compliance key;
        // ServerVersion then holds gdprVersion 3.
        MrgsTestSdk.until(() -> activity.getSharedPreferences("mrgsgdpr", Context.MODE_PRIVATE).contains("latest_compliance"));
        assertEquals(3, activity.getSharedPreferences("mrgsgdpr", Context.MODE_PRIVATE).getInt("ServerVersion", 0));

        // A new process whose server does not answer: the cached compliance (not under GDPR) decides.
        MrgsTestSdk.fresh().server.shutdown();
        MRGSGDPR.getInstance().setup(activity, "1234", "secret");
        AtomicReference<MRGSGDPRShowReason> reason = new AtomicReference<>();
        AtomicReference<MRGSGDPRAgreement> agreement = new AtomicReference<>();
        MRGSGDPR.getInstance().shouldShowAgreement(activity, (r, a) -> { agreement.set(a); reason.set(r); });
        MrgsTestSdk.until(() -> reason.get() != null);
        // The cached showGDPR 0 gives NONE, yet the agreement is still returned with the cached
        // version 3.
        assertEquals(MRGSGDPRShowReason.NONE, reason.get());
        assertNotNull(agreement.get());
        assertEquals(3, agreement.get().getVersion());
    }
}
