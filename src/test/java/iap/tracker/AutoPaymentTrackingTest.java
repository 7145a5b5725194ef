/*
 * Checks that purchases in the billing history are reported to the server once each, with
 * stat_only set, and not again after a restart. Purchases go into BillingClient's static
 * inAppHistory and subsHistory lists. The tracker's savedHistoryPurchases.dat file shows when a
 * start has read the history. The first start has no purchases. Each of the two runs that follow
 * adds the same three purchases and starts a fresh SDK, and only the first of those runs may
 * report them.
 */
package iap.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryRecord;

import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.utils.FileUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoPaymentTrackingTest {
    @Test
    public void eachPurchaseInTheHistoryIsReportedOnceAcrossRestarts() throws Exception {
        // The first start sees empty histories; its sdk is kept so the end of the test can check
        // it got no receipt check.
        MrgsTestSdk unpaid = MrgsTestSdk.fresh().start(MrgsTestSdk.params("123", "secret", true), null, null);
        File saved = new File(FileUtils.getStoragePath() + "savedHistoryPurchases.dat");
        MrgsTestSdk.until(saved::exists); // the history was read: none
        assertTrue(ServiceImpl.paymentTracker.getPurchaseHistory().isEmpty());

        for (int run = 0; run < 2; run++) { // three purchases, then a restart that restores the saved history
            MrgsTestSdk sdk = MrgsTestSdk.fresh();
            for (int i = 1; i <= 3; i++) {
                (i < 3 ? BillingClient.inAppHistory : BillingClient.subsHistory).add(new PurchaseHistoryRecord(
                        "{\"productId\":\"item_" + i + "\",\"purchaseToken\":\"token-" + i + "\",\"purchaseTime\":1700000000000}", "signature-" + i));
            }
            // Setting the modification time to 0 lets the wait below tell when this start has
            // written the history again.
            saved.setLastModified(0);
            sdk.start(MrgsTestSdk.params("123", "secret", true), null, null);
            MrgsTestSdk.until(() -> saved.lastModified() != 0);
            assertEquals(3, ServiceImpl.paymentTracker.getPurchaseHistory().size());
            // Only the first run waits for three reports; the second expects none.
            if (run == 0) sdk.await("action=BankCheckReceipt", 3);
            // Three seconds give late or repeated reports time to arrive before the count.
            Thread.sleep(3000);
            List<RecordedRequest> reports = sdk.await("action=BankCheckReceipt", 0);
            Set<String> ids = new HashSet<>();
            for (RecordedRequest report : reports) {
                String body = report.getBody().readUtf8();
                Matcher token = Pattern.compile("transactionIdentifier%3Dtoken-(\\d)").matcher(body);
                // The token digit must match the signature, e.g. token-2 with signature-2, and the
                // body must carry stat_only=1.
                assertTrue(body, token.find() && body.contains("signature-" + token.group(1)) && body.contains("stat_only%3D1"));
                Matcher id = Pattern.compile("requestUniqueId%3D([\\w-]+)").matcher(body);
                // add returns false on a repeat, so a request id or token seen twice within one
                // run fails the test.
                assertTrue(body, id.find() && ids.add(id.group(1)) && ids.add(token.group(0))); // each purchase reaches the server once
            }
            assertEquals(run == 0 ? 3 : 0, reports.size());
        }
        assertEquals(0, unpaid.await("BankCheckReceipt", 0).size());
    }
}
