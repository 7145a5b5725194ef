/*
 * Drives the COPPA dialog end to end by feeding its web view the URLs that its page links and
 * forms would load. Each step then checks the page text, the loader, the latest alert, the request
 * bodies the test server recorded and the results the listener collected. Every test calls
 * MrgsTestSdk.startCoppa before showFlow, which builds an activity, sets up COPPA with fixed
 * credentials, registers a listener that appends to results and waits until the dialog fragment
 * appears. await is read here as the list of requests made to a path, indexed from the first.
 */
package games.my.mrgs.coppa;

import static games.my.mrgs.MrgsTestSdk.CHECK;
import static games.my.mrgs.MrgsTestSdk.SEND;
import static games.my.mrgs.MrgsTestSdk.coppaDialog;
import static games.my.mrgs.MrgsTestSdk.open;
import static games.my.mrgs.MrgsTestSdk.page;
import static games.my.mrgs.MrgsTestSdk.path;
import static games.my.mrgs.MrgsTestSdk.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.coppa.CoppaParameters;

import com.alrinia.m3.Activity;

import coppa.dialog.CoppaDialogFragment;
import coppa.dialog.CoppaPresenter;

import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.gdpr.MRGSGDPR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J31: the COPPA dialog's pages, driven by the URLs their links and forms navigate to. */
@RunWith(RobolectricTestRunner.class)
public class CoppaDialogTest {
    /**
     * Reassigned by every showFlow call, so the second flow in failuresShowAlertsOrEndTheFlow runs
     * on a new activity and coppaDialog lookups follow it.
     */
    private Activity activity;
    /**
     * Holds every result the listener reports, in order, across all flows of one test; later
     * assertions compare against the whole list.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * The listener is registered before showCoppaFlowIfNeed so that this flow's outcome lands in
     * results; the fragment is returned only once until has seen it attached.
     */
    private CoppaDialogFragment showFlow() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setupCOPPAParams();
        MRGSCOPPA.getInstance().setUp("app1", "secret1");
        MRGSCOPPA.getInstance().setOnShowResultListener(MrgsTestSdk.coppaResults(results));
        MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity);
        until(() -> coppaDialog(activity) != null);
        return coppaDialog(activity);
    }

    /**
     * Reads the most recent alert dialog, so an assertion only reflects the step just taken when
     * that step raised a new alert.
     */
    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void parentsApprovalAcceptsTheAgreement() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.startCoppa();
        CoppaDialogFragment dialog = showFlow();
        // The loader starts hidden, before any request has been made.
        assertEquals(View.INVISIBLE, dialog.loaderView.getVisibility());

        // Under age: the e-mail page; a malformed address is refused there.
        open(dialog, "about:blank?answer=underAged");
        assertTrue(page(dialog).startsWith("Ask your parent"));
        // "mum" has no @, so it fails the format check; no request is sent and the page does not
        // change.
        open(dialog, "about:blank?parentEmail=mum");
        assertEquals("Invalid email format.", alert());
        assertTrue(page(dialog).startsWith("Ask your parent"));

        // A valid address goes to the server under the loader, then the check page names it.
        open(dialog, "about:blank?parentEmail=mum%40example.com");
        assertEquals(View.VISIBLE, dialog.loaderView.getVisibility());
        assertEquals("Sending…", dialog.loaderText.getText().toString());
        assertEquals("{\"email\":\"mum@example.com\"}", sdk.await(path(SEND), 1).get(0).getBody().readUtf8());
        until(() -> page(dialog).startsWith("Waiting for your parent"));
        assertTrue(page(dialog).contains("<b>mum@example.com</b>"));
        assertEquals(View.INVISIBLE, dialog.loaderView.getVisibility());

        // Sending again waits for the cool-down; five minutes later it goes out.
        open(dialog, "about:blank?action=sendEmailAgain");
        assertTrue(alert().startsWith("Request limit exceeded."));
        // Moving lastCheckTime back by TIMEOUT_SECONDS makes the presenter treat the cool-down as
        // elapsed, without the test having to wait.
        dialog.presenter.lastCheckTime -= CoppaPresenter.TIMEOUT_SECONDS;
        open(dialog, "about:blank?action=sendEmailAgain");
        assertEquals("{\"email\":\"mum@example.com\"}", sdk.await(path(SEND), 2).get(1).getBody().readUtf8());

        // Another address, then the confirmation asks the server about every check sent.
        open(dialog, "about:blank?action=changeEmail");
        assertTrue(page(dialog).startsWith("Ask your parent"));
        open(dialog, "about:blank?parentEmail=dad%40example.com");
        assertEquals("{\"email\":\"dad@example.com\"}", sdk.await(path(SEND), 3).get(2).getBody().readUtf8());
        until(() -> page(dialog).contains("<b>dad@example.com</b>"));
        // The check reply is queued before checkConfirm so that the CHECK request triggered next
        // receives it.
        sdk.coppaCheck("{\"email\":\"dad@example.com\",\"accepted\":true,\"active\":true}");
        open(dialog, "about:blank?action=checkConfirm");
        assertEquals("Checking…", dialog.loaderText.getText().toString());
        // Three sends so far (two to mum, one to dad) give three tokens, c1 to c3, all sent in one
        // request.
        assertEquals("{\"token\":[\"c1\",\"c2\",\"c3\"]}", sdk.await(path(CHECK), 1).get(0).getBody().readUtf8());

        // The approval accepts the agreement and closes the dialog; the next flow answers at once.
        until(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("AGREEMENT_ACCEPTED"), results);
        assertNull(coppaDialog(activity));
        // The approval is stored as agreed version 1.
        assertEquals(1, MRGSGDPR.getInstance().getAgreedVersion(activity));
        // The stored acceptance answers this second flow without a dialog, adding a second
        // AGREEMENT_ACCEPTED.
        MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity);
        until(() -> results.size() == 2);
        assertEquals("AGREEMENT_ACCEPTED", results.get(1));
        assertNull(coppaDialog(activity));
    }

    @Test
    public void overAgeEndsTheFlowAndRestrictModeTurnsAway() throws Exception {
        MrgsTestSdk.startCoppa();
        ((CoppaParameters) MRGSCOPPA.getInstance().getParameters()).extraPage = true;
        CoppaDialogFragment dialog = showFlow();
        open(dialog, "about:blank?answer=underAged");
        assertTrue(page(dialog).startsWith("Sorry"));
        open(dialog, "about:blank?action=back");
        assertTrue(page(dialog).startsWith("How old are you?"));
        // The overAged answer closes the dialog and reports USER_OVERAGED.
        open(dialog, "about:blank?answer=overAged");
        assertNull(coppaDialog(activity));
        // The stored answer ends the next flow without a dialog.
        MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity);
        // idle runs pending tasks, so the dialog's absence is checked only after the flow has
        // finished.
        MrgsTestSdk.idle();
        assertNull(coppaDialog(activity));
        // One USER_OVERAGED comes from the dialog answer and the other from the stored answer on
        // the second flow.
        assertEquals(Arrays.asList("USER_OVERAGED", "USER_OVERAGED"), results);
    }

    @Test
    public void failuresShowAlertsOrEndTheFlow() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.startCoppa();
        CoppaDialogFragment dialog = showFlow();
        open(dialog, "about:blank?answer=underAged");
        // The next send receives a 500, so the loader hides and an alert appears; the 200 queued
        // afterwards lets the retry through.
        sdk.coppaSend(500);
        open(dialog, "about:blank?parentEmail=mum%40example.com");
        until(() -> dialog.loaderView.getVisibility() == View.INVISIBLE);
        assertEquals("Failed to send email. Try again later.", alert());
        sdk.coppaSend(200);
        open(dialog, "about:blank?parentEmail=mum%40example.com");
        until(() -> page(dialog).startsWith("Waiting for your parent"));

        // Back steps to the e-mail and birthday pages, then closes the flow.
        dialog.getDialog().onBackPressed();
        assertTrue(page(dialog).startsWith("Ask your parent"));
        dialog.getDialog().onBackPressed();
        assertTrue(page(dialog).startsWith("How old are you?"));
        dialog.getDialog().onBackPressed();
        MrgsTestSdk.idle();
        assertNull(coppaDialog(activity));

        // The next flow opens on the stored e-mail; every check expired: back to the e-mail page with a notice.
        CoppaDialogFragment again = showFlow();
        assertTrue(page(again).contains("<b>mum@example.com</b>"));
        sdk.coppaCheck("{\"email\":\"mum@example.com\",\"accepted\":false,\"active\":false}");
        open(again, "about:blank?action=checkConfirm");
        // Only one token, c2, goes out, because only one send succeeded in this test.
        assertEquals("{\"token\":[\"c2\"]}", sdk.await(path(CHECK), 1).get(0).getBody().readUtf8());
        until(() -> page(again).startsWith("Ask your parent"));
        assertEquals("The approval timeout has expired, you need to re-enter email.", alert());

        // A page that fails to load ends the flow.
        shadowOf(again.webView).getWebViewClient().onReceivedError(again.webView, -2, "offline", "about:blank");
        MrgsTestSdk.idle();
        assertNull(coppaDialog(activity));
        // Closing the first flow with back reported "error 5"; the load failure reported "error
        // 0". The expired check added no result.
        assertEquals(Arrays.asList("error 5", "error 0"), results);
    }
}
