package games.my.mrgs.coppa;

import static games.my.mrgs.coppa.CoppaTests.dialog;
import static games.my.mrgs.coppa.CoppaTests.idle;
import static games.my.mrgs.coppa.CoppaTests.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrinia.m3.Activity;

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
        CoppaTests.Server server = CoppaTests.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setupCOPPAParams();
        MRGSCOPPA coppa = MRGSCOPPA.getInstance();
        CoppaTests.Results results = new CoppaTests.Results();
        coppa.setOnShowResultListener(results);
        List<String> legacy = new ArrayList<>();
        MRGSCOPPA.OnShowResultCallback callback = (result, error) -> legacy.add(result != null ? result.getReason().name() : "error " + error.getCode());

        // Without an activity, and before setUp: errors 1 and 3, no dialog.
        coppa.showCoppaFlowIfNeed(null, callback);
        coppa.showCoppaFlowIfNeed(activity);
        assertNull(dialog(activity));
        assertEquals(Arrays.asList("error 1", "error 3"), results.list);
        assertEquals(Arrays.asList("error 1"), legacy);

        // Under COPPA by the server's compliance: the dialog opens on the launcher's birthday page.
        coppa.setUp("app1", "secret1");
        coppa.showCoppaFlowIfNeed(activity, callback);
        assertEquals("", server.body("/pub/projectComplianceInfo.php?appId=app1"));
        CoppaTests.await(() -> dialog(activity) != null);
        assertTrue(dialog(activity).getDialog().isShowing());
        assertTrue(page(dialog(activity)).startsWith("How old are you?"));
        assertEquals(2, results.list.size());

        // An agreement accepted through GDPR ends the flow with no new dialog.
        dialog(activity).dismiss();
        MRGSGDPR.getInstance().setUserHasAcceptedAgreement(activity, true, true, "app1");
        coppa.showCoppaFlowIfNeed(activity, callback);
        idle();
        assertNull(dialog(activity));
        assertEquals("AGREEMENT_ACCEPTED", results.list.get(2));
        assertEquals(Arrays.asList("error 1", "AGREEMENT_ACCEPTED"), legacy);
    }
}
