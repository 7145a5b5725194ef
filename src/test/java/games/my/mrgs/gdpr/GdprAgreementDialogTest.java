/*
 * Shows the GDPR agreement with showAgreement and answers its page with
 * MrgsTestSdk.answerAgreement, which loads the given URLs in turn and returns the page HTML. Each
 * answer is reported twice, to the OnShowListener and to the per-call callback, and both append to
 * results; showAndAnswer asserts that count. The test declines, accepts, and then asks again when
 * nothing has changed.
 */
package games.my.mrgs.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import games.my.mrgs.MRGSError;
import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.gdpr.internal.ui.web.MRGSWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GdprAgreementDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds MRGSGDRPShowResult and MRGSError objects in arrival order; the index checks below
     * depend on two entries per answer.
     */
    private final List<Object> results = new ArrayList<>();

    private String showAndAnswer(MRGSGDPR gdpr, String... urls) throws Exception {
        int before = results.size();
        // The callback stores whichever of result and error is non-null.
        gdpr.showAgreement(activity, (result, error) -> results.add(result != null ? result : error));
        String html = MrgsTestSdk.answerAgreement(activity, urls);
        assertEquals(before + 2, results.size());
        return html;
    }

    @Test
    public void theAgreementPageAcceptsOrDeclines() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh().compliance("{\"showGDPR\":1,\"gdprVersion\":2,\"country\":\"DE\",\"newPublisher\":\"PubA\"}");
        MRGSGDPR gdpr = MRGSGDPR.getInstance();
        gdpr.setup(activity, "1234", "secret");
        gdpr.setOnShowListener(new MRGSGDPR.OnShowListener() {
            @Override
            public void onAgreementAccepted(MRGSGDRPShowResult result) {
                results.add(result);
            }

            @Override
            public void onAgreementError(MRGSError error) {
                results.add(error);
            }
        });

        // The terms link opens in the web screen (no browser here); then the page declines.
        String terms = "https://" + sdk.host() + "/pub/terms.php?appId=1234";
        // The first URL acts as a click on the terms link and the second declines both the
        // agreement and advertising.
        String html = showAndAnswer(gdpr, terms, "about:blank?accept=0&advertising=0");
        assertTrue(html, html.contains("<h3>Your data</h3>") && html.contains(terms));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(MRGSWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(terms, link.getStringExtra("url"));
        // After the decline, results holds exactly the two reports, and both are "Canceled"
        // errors.
        for (Object declined : results) assertEquals("Canceled", ((MRGSError) declined).message);
        assertNull(gdpr.getAcceptedAgreement(activity));

        showAndAnswer(gdpr, "about:blank?accept=1&advertising=1");
        // Indices 2 and 3 are the two reports of the acceptance, which are asserted equal below.
        MRGSGDRPShowResult accepted = (MRGSGDRPShowResult) results.get(3);
        assertEquals(MRGSGDRPShowResult.Reason.AGREEMENT_ACCEPTED, accepted.getReason());
        // Version 2 comes from gdprVersion in the compliance, advertising from advertising=1, and
        // the publisher from newPublisher.
        assertEquals(2, accepted.getAcceptedAgreement().getVersion());
        assertTrue(accepted.getAcceptedAgreement().isAdvertisingAccepted());
        assertEquals("PubA", gdpr.getAcceptedAgreement(activity).getPublisher());
        assertEquals(accepted, results.get(2));
        assertEquals(2, gdpr.getAgreedVersion(activity));

        // Up to date: no dialog, the result says so.
        gdpr.showAgreement(activity, (result, error) -> results.add(result));
        // Two more entries bring results to six; the last one is read as NO_AGREEMENT_UPDATES.
        MrgsTestSdk.until(() -> results.size() == 6);
        assertEquals(MRGSGDRPShowResult.Reason.NO_AGREEMENT_UPDATES, ((MRGSGDRPShowResult) results.get(5)).getReason());
        // No fragment tagged MRGSGDPR was added, so no dialog was shown.
        assertNull(activity.getFragmentManager().findFragmentByTag("MRGSGDPR"));
    }
}
