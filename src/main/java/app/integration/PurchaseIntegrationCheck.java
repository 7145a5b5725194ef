/*
 * Purchase-reporting check that contributes no message, only advice text while no purchases have
 * been reported.
 */
package app.integration;

import androidx.annotation.NonNull;

public final class PurchaseIntegrationCheck extends IntegrationCheck {
    public boolean purchasesReported;

    private PurchaseIntegrationCheck() {
    }

    @Override
    @NonNull
    public final String getCheckMessage() {
        return "";
    }

    @Override
    @NonNull
    public final String getDetails() {
        // purchasesReported starts false, so the advice below is returned until something sets the
        // flag.
        if (this.purchasesReported) {
            return "";
        }
        return "If You are not using MRGS Billing API, please provide purchase info with method MRGSMetrics#addPurchase(MRGSPurchaseEvent).\n";
    }
}
