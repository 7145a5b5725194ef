/*
 * Checks checkIntegration. Outside debug mode it answers DISABLED. In debug mode it posts the
 * platform and SDK versions to the server, and a bundle id mismatch in the reply becomes a FAILED
 * result. A further call in debug mode gets the same status without another request.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.integration.IntegrationChecker;

import games.my.mrgs.MRGSIntegrationCheckResult;
import games.my.mrgs.MRGService;
import games.my.mrgs.MrgsTestSdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegrationCheckTest {
    @Test
    public void theServersSettingsReachTheResultOnlyInDebugMode() throws Exception {
        IntegrationChecker checker = IntegrationChecker.getInstance();
        // Resets the checker singleton so a result left by an earlier test cannot answer this one.
        checker.hasResult = checker.checked = false;
        checker.settings = null;
        List<MRGSIntegrationCheckResult> results = new CopyOnWriteArrayList<>();

        MrgsTestSdk sdk = MrgsTestSdk.fresh().start(MrgsTestSdk.params("123", "secret", false), null, null);
        MRGService.getInstance().checkIntegration(results::add);
        // Read without waiting, because in non-debug mode the listener has already been called
        // when checkIntegration returns.
        assertEquals(MRGSIntegrationCheckResult.Status.DISABLED, results.get(0).getStatus());

        sdk = MrgsTestSdk.fresh().start(MrgsTestSdk.params("123", "secret", true), null, null);
        sdk.answer(MrgsTestSdk.action("checkIntegration"), r -> MrgsTestSdk.json(
                "{\"action\":\"checkIntegration\",\"response\":{\"bundle_id\":\"other.app\"}}"));
        MRGService.getInstance().checkIntegration(results::add);
        MrgsTestSdk.until(() -> results.size() == 2);
        String sent = sdk.await("action=checkIntegration", 1).get(0).getBody().readUtf8();
        // The sent body is URL-encoded twice, as the %255B and %255D brackets show.
        assertTrue(sent, sent.contains("platform%3Dandroid") && sent.contains("sdks%255BAppsFlyer%255D%3D6.15.0"));
        MRGSIntegrationCheckResult result = results.get(1);
        assertEquals(MRGSIntegrationCheckResult.Status.FAILED, result.getStatus());
        // The result text names the bundle id the server returned.
        assertTrue(result.getCheckResult(), result.getCheckResult().contains("the server's other.app"));

        MRGService.getInstance().checkIntegration(results::add);
        assertEquals(result.getStatus(), results.get(2).getStatus());
        // Still only one request after the third call.
        assertEquals(1, sdk.await("action=checkIntegration", 1).size());
    }
}
