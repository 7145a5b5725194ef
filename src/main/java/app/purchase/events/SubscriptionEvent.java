/*
 * Holds one subscription purchase for analytics, built either from a purchase map or from
 * PaymentCheck.ProductInfo. The map form reads billing, transactionId and a nested product map,
 * defaulting each missing value to "". Revenue is 0 for a free trial. Otherwise it is the
 * product's price, or the price inside product.offerPrice when the offer price is requested.
 */
package app.purchase.events;

import androidx.annotation.NonNull;

import parsing.ParserBase;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.analytics.internal.PaymentCheck;
import games.my.mrgs.internal.MapValues;

public final class SubscriptionEvent extends ParserBase {
    @NonNull public final String billing;
    @NonNull public final String transactionId;
    @NonNull public final String subscriptionId;
    @NonNull public final String currencyCode;
    public final float revenue;
    public final boolean isNewSubscription;

    public SubscriptionEvent(@NonNull MRGSMap map, boolean isRecurringPayment, boolean useOfferPrice, boolean isFreeTrial) {
        billing = (String) MapValues.getValueOrDefault(map, "billing", "");
        transactionId = (String) MapValues.getValueOrDefault(map, "transactionId", "");
        final MRGSMap product = (MRGSMap) MapValues.getValueOrDefault(map, "product", new MRGSMap());
        subscriptionId = (String) MapValues.getValueOrDefault(product, "productIdentifier", "");
        currencyCode = (String) MapValues.getValueOrDefault(product, "localeIdentifier", "");
        isNewSubscription = isRecurringPayment;
        if (isFreeTrial) {
            revenue = 0;
        } else {
            // If offerPrice is absent, an empty map is used here, so revenue ends up 0.
            final MRGSMap priceLocation = useOfferPrice ? (MRGSMap) MapValues.getValueOrDefault(product, "offerPrice", new MRGSMap()) : product;
            // Accepts Integer, Float, Double or String prices. For example, Double 4.99 is
            // narrowed to float, and "4.99" is parsed to 4.99f. Any other type or a missing price
            // gives 0. A non-numeric string makes Float.parseFloat throw NumberFormatException
            // from this constructor.
            Object value = MapValues.getValueOrDefault(priceLocation, "price", null);
            if (value instanceof Integer) {
                revenue = (Integer) value;
            } else if (value instanceof Float) {
                revenue = (Float) value;
            } else if (value instanceof Double) {
                revenue = ((Double) value).floatValue();
            } else if (value instanceof String) {
                revenue = Float.parseFloat((String) value);
            } else {
                revenue = 0;
            }
        }
    }

    public SubscriptionEvent(@NonNull String transactionId, @NonNull PaymentCheck.ProductInfo productInfo, boolean isRecurringPayment, boolean isFreeTrial) {
        // Billing is fixed to "google" here, and ProductInfo's price is cast to float unless the
        // purchase is a free trial.
        billing = "google";
        this.transactionId = transactionId;
        isNewSubscription = isRecurringPayment;
        subscriptionId = productInfo.productId;
        currencyCode = productInfo.currency;
        revenue = isFreeTrial ? 0 : (float) productInfo.price;
    }

    @Override
    @NonNull
    public String toString() {
        // The billing field is printed under the label "method".
        return "SubscriptionEvent{" +
                "method='" + billing + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", revenue=" + revenue +
                ", isNewSubscription=" + isNewSubscription +
                '}';
    }
}
