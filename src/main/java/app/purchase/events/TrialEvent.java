/*
 * Holds a trial start for analytics: billing, transaction id, product id and currency, with no
 * price or recurrence. It is built from a purchase map, which is the deprecated path, or from
 * ProductInfo with billing fixed to "google".
 */
package app.purchase.events;

import androidx.annotation.NonNull;

import parsing.ParserBase;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.analytics.internal.PaymentCheck;
import games.my.mrgs.internal.MapValues;

public final class TrialEvent extends ParserBase {
    @NonNull public final String billing;
    @NonNull public final String transactionId;
    @NonNull public final String subscriptionId;
    @NonNull public final String currencyCode;

    @Deprecated
    public TrialEvent(@NonNull MRGSMap map) {
        // Missing keys default to "". A missing product map leaves subscriptionId and currencyCode
        // empty.
        billing = (String) MapValues.getValueOrDefault(map, "billing", "");
        transactionId = (String) MapValues.getValueOrDefault(map, "transactionId", "");
        final MRGSMap product = (MRGSMap) MapValues.getValueOrDefault(map, "product", new MRGSMap());
        subscriptionId = (String) MapValues.getValueOrDefault(product, "productIdentifier", "");
        currencyCode = (String) MapValues.getValueOrDefault(product, "localeIdentifier", "");
    }

    public TrialEvent(@NonNull String transactionId, @NonNull PaymentCheck.ProductInfo productInfo) {
        billing = "google";
        this.transactionId = transactionId;
        subscriptionId = productInfo.productId;
        currencyCode = productInfo.currency;
    }

    @Override
    @NonNull
    public String toString() {
        // Revenue is printed as a constant 0.0 because a trial carries no price field.
        return "TrialEvent{" +
                "method='" + billing + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", revenue=" + 0.f +
                '}';
    }
}
