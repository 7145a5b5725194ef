/*
 * Checks the reason shouldShowAgreement gives under several compliance answers, each served to a
 * new process by process(). It also shows how onlyEU, an acceptance and resetModule change that
 * reason. reason() waits for the asynchronous callback by polling an AtomicReference with until.
 * The agreed version carries over between processes, so the later cases build on the acceptance
 * made earlier.
 */
package games.my.mrgs.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import games.my.mrgs.MrgsTestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GdprDecisionsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A new process whose server offers this compliance; GDPR set up. */
    private MRGSGDPR process(String compliance) throws Exception {
        MrgsTestSdk.fresh().compliance(compliance);
        MRGSGDPR.getInstance().setup(activity, "1234", "secret");
        return MRGSGDPR.getInstance();
    }

    /**
     * Only the reason is kept and the agreement is ignored; the first non-null value is returned.
     */
    private MRGSGDPRShowReason reason(MRGSGDPR gdpr) throws Exception {
        AtomicReference<MRGSGDPRShowReason> reason = new AtomicReference<>();
        gdpr.shouldShowAgreement(activity, (r, a) -> reason.set(r));
        MrgsTestSdk.until(() -> reason.get() != null);
        return reason.get();
    }

    @Test
    public void reasonsFollowComplianceAndTheAgreedVersion() throws Exception {
        MRGSGDPR gdpr = process("{\"showGDPR\":0,\"gdprVersion\":2}");
        // showGDPR 0 gives NONE before onlyEU is changed, and the same compliance gives INITIAL
        // after onlyEU(false).
        assertEquals(MRGSGDPRShowReason.NONE, reason(gdpr));
        gdpr.onlyEU(false);
        assertEquals(MRGSGDPRShowReason.INITIAL, reason(gdpr));
        // Accepting with advertising stores the compliance's version 2 as the agreed version.
        gdpr.onAgreementAccepted(activity, true);
        assertEquals(2, gdpr.getAgreedVersion(activity));
        MRGSGDPRAcceptedAgreement accepted = gdpr.getAcceptedAgreement(activity);
        assertEquals(2, accepted.getVersion());
        assertTrue(accepted.isAdvertisingAccepted());
        assertTrue(!accepted.getGDPRHash().isEmpty());
        assertEquals(MRGSGDPRShowReason.NONE, reason(gdpr));

        // The server's version 3 is above the agreed 2, so the reason is VERSION_UPDATE.
        assertEquals(MRGSGDPRShowReason.VERSION_UPDATE, reason(process("{\"gdprVersion\":3}")));
        // With changingGdprVersion 3 and a new publisher, the reason becomes PUBLISHER_UPDATE
        // rather than VERSION_UPDATE.
        gdpr = process("{\"gdprVersion\":3,\"changingGdprVersion\":3,\"newPublisher\":\"Other Games\"}");
        assertEquals(MRGSGDPRShowReason.PUBLISHER_UPDATE, reason(gdpr));
        assertEquals(Collections.singletonList("en"), gdpr.getSupportedLocalizations(activity));
        assertEquals("en", gdpr.getLocalizations(activity).get(0).getLanguage());

        // After a reset the agreed version reads -1 and there is no accepted agreement.
        gdpr.resetModule(activity);
        assertEquals(-1, gdpr.getAgreedVersion(activity));
        assertNull(gdpr.getAcceptedAgreement(activity));
    }
}
