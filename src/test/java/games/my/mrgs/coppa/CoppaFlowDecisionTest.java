/*
 * Takes showCoppaFlowIfNeed through its early exits and through opening the dialog. Each outcome
 * goes to the listener set with setOnShowResultListener and, when one is passed, to a per-call
 * callback. results collects the listener's reports and legacy the callback's, both as a reason
 * name or "error N", so comparing the two lists shows which receivers each path reaches.
 */
package games.my.mrgs.coppa;

import static games.my.mrgs.MrgsTestSdk.coppaDialog;
import static games.my.mrgs.MrgsTestSdk.idle;
import static games.my.mrgs.MrgsTestSdk.page;
import static games.my.mrgs.MrgsTestSdk.path;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrinia.m3.Activity;

import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.gdpr.MRGSGDPR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J28–J30: the launcher's page files, setUp, the result listener, and showCoppaFlowIfNeed's decision. */
@RunWith(RobolectricTestRunner.class)
public class CoppaFlowDecisionTest {
    @Test
    public void flowAnswersFromSetUpAndComplianceOrOpensTheDialog() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.startCoppa();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setupCOPPAParams();
        MRGSCOPPA coppa = MRGSCOPPA.getInstance();
        List<String> results = new ArrayList<>();
        coppa.setOnShowResultListener(MrgsTestSdk.coppaResults(results));
        List<String> legacy = new ArrayList<>();
        // A non-null result is recorded as its reason name; otherwise the error code is recorded.
        MRGSCOPPA.OnShowResultCallback callback = (result, error) -> legacy.add(result != null ? result.getReason().name() : "error " + error.getCode());

        // Without an activity, and before setUp: errors 1 and 3, no dialog.
        coppa.showCoppaFlowIfNeed(null, callback);
        coppa.showCoppaFlowIfNeed(activity);
        assertNull(coppaDialog(activity));
        // The null-activity call reports error 1 to both the listener and its callback; the call
        // before setUp passes no callback, so error 3 reaches only the listener.
        assertEquals(Arrays.asList("error 1", "error 3"), results);
        assertEquals(Arrays.asList("error 1"), legacy);

        // Under COPPA by the server's compliance: the dialog opens on the launcher's birthday page.
        coppa.setUp("app1", "secret1");
        coppa.showCoppaFlowIfNeed(activity, callback);
        // After setUp, the flow first queries compliance for app1 with an empty body.
        assertEquals("", sdk.await(path("/pub/projectComplianceInfo.php?appId=app1"), 1).get(0).getBody().readUtf8());
        MrgsTestSdk.until(() -> coppaDialog(activity) != null);
        assertTrue(coppaDialog(activity).getDialog().isShowing());
        assertTrue(page(coppaDialog(activity)).startsWith("How old are you?"));
        // Opening the dialog adds no result; the two entries are still the earlier errors.
        assertEquals(2, results.size());

        // An agreement accepted through GDPR ends the flow with no new dialog.
        coppaDialog(activity).dismiss();
        // Storing an accepted agreement for app1 through GDPR is enough for the next flow to
        // finish at once.
        MRGSGDPR.getInstance().setUserHasAcceptedAgreement(activity, true, true, "app1");
        coppa.showCoppaFlowIfNeed(activity, callback);
        idle();
        assertNull(coppaDialog(activity));
        // The third listener entry and the second callback entry are the same AGREEMENT_ACCEPTED.
        assertEquals("AGREEMENT_ACCEPTED", results.get(2));
        assertEquals(Arrays.asList("error 1", "AGREEMENT_ACCEPTED"), legacy);
    }
}
