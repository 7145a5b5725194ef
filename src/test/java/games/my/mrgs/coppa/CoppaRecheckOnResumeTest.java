package games.my.mrgs.coppa;

import static games.my.mrgs.coppa.CoppaTests.await;
import static games.my.mrgs.coppa.CoppaTests.dialog;
import static games.my.mrgs.coppa.CoppaTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ProviderInfo;

import com.alrinia.m3.Activity;

import games.my.mrgs.gdpr.MRGSGDPR;
import games.my.mrgs.internal.MRGSInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** J32: on resume the SDK asks the server about the parent e-mails sent and reports an approval given while away. */
@RunWith(RobolectricTestRunner.class)
public class CoppaRecheckOnResumeTest {
    @Test
    public void approvalGivenWhileAwayIsReportedOnResume() throws Exception {
        CoppaTests.Server server = CoppaTests.startSdk();
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.sellevan.m3.android.mrgsinitprovider";
        new MRGSInitProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        activity.setupCOPPAParams();
        MRGSCOPPA.getInstance().setUp("app1", "secret1");
        CoppaTests.Results results = new CoppaTests.Results();
        MRGSCOPPA.getInstance().setOnShowResultListener(results);
        MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity);
        await(() -> dialog(activity) != null);
        open(dialog(activity), "about:blank?answer=underAged");
        open(dialog(activity), "about:blank?parentEmail=mum%40example.com");
        server.body("/api/app1/email/send/");
        await(() -> CoppaTests.page(dialog(activity)).startsWith("Waiting for your parent"));

        // Back before the parent answered: asked, nothing to report.
        controller.pause().stop().restart().resume();
        assertEquals("{\"token\":[\"c1\"]}", server.body("/api/app1/email/check/"));
        CoppaTests.idle();
        assertTrue(results.list.isEmpty());

        // The player leaves; the parent approves; the player comes back.
        controller.pause().stop();
        server.status = "{\"email\":\"mum@example.com\",\"accepted\":true,\"active\":true}";
        controller.restart().resume();
        assertEquals("{\"token\":[\"c1\"]}", server.body("/api/app1/email/check/"));
        await(() -> !results.list.isEmpty());
        assertEquals(Collections.singletonList("AGREEMENT_ACCEPTED"), results.list);
        assertTrue(MRGSGDPR.getInstance().getAcceptedAgreement(activity) != null);
    }
}
