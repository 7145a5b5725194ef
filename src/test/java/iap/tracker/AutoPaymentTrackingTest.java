package iap.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryRecord;

import games.my.mrgs.MrgsTestSdk;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.utils.FileUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoPaymentTrackingTest {
    @Test
    public void aPurchaseInTheHistoryIsReportedOnceAcrossRestarts() throws Exception {
        MrgsTestSdk unpaid = MrgsTestSdk.fresh().start(MrgsTestSdk.params("123", "secret", true), null, null);
        File saved = new File(FileUtils.getStoragePath() + "savedHistoryPurchases.dat");
        MrgsTestSdk.until(saved::exists); // the history was read: none
        assertTrue(ServiceImpl.paymentTracker.getPurchaseHistory().isEmpty());

        for (int run = 0; run < 2; run++) { // a purchase, then a restart that restores the saved history
            MrgsTestSdk sdk = MrgsTestSdk.fresh();
            BillingClient.inAppHistory.add(new PurchaseHistoryRecord(
                    "{\"productId\":\"gems_100\",\"purchaseToken\":\"token-1\",\"purchaseTime\":1700000000000}", "signature-1"));
            saved.setLastModified(0);
            sdk.start(MrgsTestSdk.params("123", "secret", true), null, null);
            MrgsTestSdk.until(() -> saved.lastModified() != 0);
            assertEquals(1, ServiceImpl.paymentTracker.getPurchaseHistory().size());
            if (run == 0) {
                String body = sdk.await("action=BankCheckReceipt", 1).get(0).getBody().readUtf8();
                assertTrue(body, body.contains("token-1") && body.contains("signature-1") && body.contains("stat_only%3D1"));
            } else {
                Thread.sleep(1000);
                assertEquals(0, sdk.await("BankCheckReceipt", 0).size());
            }
        }
        assertEquals(0, unpaid.await("BankCheckReceipt", 0).size());
    }
}
