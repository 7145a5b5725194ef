/*
 * Sends a parent e-mail through the dialog, then cycles the activity through pause, stop, restart
 * and resume with an ActivityController. Each resume posts a CHECK with the stored token. It
 * reports nothing while the server holds no approval and AGREEMENT_ACCEPTED once it does. The
 * approving reply is queued while the activity is stopped, so only the request made on the next
 * resume can receive it.
 */
package games.my.mrgs.coppa;

import static games.my.mrgs.MrgsTestSdk.CHECK;
import static games.my.mrgs.MrgsTestSdk.SEND;
import static games.my.mrgs.MrgsTestSdk.coppaDialog;
import static games.my.mrgs.MrgsTestSdk.open;
import static games.my.mrgs.MrgsTestSdk.path;
import static games.my.mrgs.MrgsTestSdk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alrinia.m3.Activity;

import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.gdpr.MRGSGDPR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J32: on resume the SDK asks the server about the parent e-mails sent and reports an approval given while away. */
@RunWith(RobolectricTestRunner.class)
public class CoppaRecheckOnResumeTest {
    @Test
    public void approvalGivenWhileAwayIsReportedOnResume() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.startCoppa();
        // The controller is kept so that lifecycle steps can be driven later in the test.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        activity.setupCOPPAParams();
        MRGSCOPPA.getInstance().setUp("app1", "secret1");
        List<String> results = new ArrayList<>();
        MRGSCOPPA.getInstance().setOnShowResultListener(MrgsTestSdk.coppaResults(results));
        MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity);
        until(() -> coppaDialog(activity) != null);
        open(coppaDialog(activity), "about:blank?answer=underAged");
        open(coppaDialog(activity), "about:blank?parentEmail=mum%40example.com");
        // Waiting for the send ensures a token exists before the first lifecycle cycle.
        sdk.await(path(SEND), 1);
        until(() -> MrgsTestSdk.page(coppaDialog(activity)).startsWith("Waiting for your parent"));

        // Back before the parent answered: asked, nothing to report.
        controller.pause().stop().restart().resume();
        // The first resume checks token c1; idle then lets any reply handling finish before
        // results is asserted empty.
        assertEquals("{\"token\":[\"c1\"]}", sdk.await(path(CHECK), 1).get(0).getBody().readUtf8());
        MrgsTestSdk.idle();
        assertTrue(results.isEmpty());

        // The player leaves; the parent approves; the player comes back.
        controller.pause().stop();
        sdk.coppaCheck("{\"email\":\"mum@example.com\",\"accepted\":true,\"active\":true}");
        controller.restart().resume();
        // The second resume checks the same token c1, since no new e-mail was sent.
        assertEquals("{\"token\":[\"c1\"]}", sdk.await(path(CHECK), 2).get(1).getBody().readUtf8());
        until(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("AGREEMENT_ACCEPTED"), results);
        // The approval is also saved as an accepted GDPR agreement.
        assertTrue(MRGSGDPR.getInstance().getAcceptedAgreement(activity) != null);
    }
}
