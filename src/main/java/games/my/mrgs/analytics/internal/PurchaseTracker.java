/*
 * Turns the server's purchase validation response into AppsFlyer purchase, subscription or trial
 * events. onSuccess parses the response and stops on a null input, an error reply, a server-side
 * (S2S) report or a purchase already reported. Subscriptions go to trackTrial or
 * trackSubscription, chosen by isTrialPeriod. Other purchases try the Google data first, then the
 * Samsung item, then the Huawei item, then Amazon billing, and the first source found is used.
 * Every path sends through the InternalAnalytics singleton, and onFailure does nothing.
 */
package games.my.mrgs.analytics.internal;

import app.purchase.events.SubscriptionEvent;
import app.purchase.events.TrialEvent;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.analytics.MRGSAnalytics;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.MapValues;
import games.my.mrgs.utils.MRGSJson;

import games.my.mrgs.utils.StringUtils;

@Deprecated
public final class PurchaseTracker implements MRGSTransferManager.TransferListener
{
    @Override
    public final void onSuccess(final MRGSMap transferParams, final String response)
    {
        // Without transfer params there is nothing to match the response to, so the call returns
        // at once.
        if (transferParams == null) {
            return;
        }

        MRGSMap responseMap = MRGSJson.mapWithString(response);

        // sanity checks
        if (responseMap == null || responseMap.valueForKey("action") == null || responseMap.valueForKey("errorText") != null) {
            return;
        }

        // A missing sendToAf key counts as true, so reporting only stops when the server sends an
        // explicit false.
        boolean sendToAf = (boolean) MapValues.getValueOrDefault(responseMap, "sendToAf", true);
        if (!sendToAf) {
            MRGSLog.d("MRGSAnalytics Purchase won't be reported to AppsFlyer from client. It's reported via S2S.");
            return;
        }

        // A missing status reads as -1, which keeps sentBefore true below.
        int status = (int) responseMap.get("status", -1);
        MRGSLog.vp("MRGSAnalytics status: " + status);

        // Decision table: a status below 0 counts as already sent. With status 0 or above, an
        // isFirstClientValidation key wins, so status 2 with the value true is reported. Without
        // that key, only status 0 is reported; status 2 counts as already sent.
        boolean sentBefore = true;
        if (status >= 0) {
            if (responseMap.containsKey("isFirstClientValidation")) {
                boolean isFirstClientValidation = (boolean) responseMap.get("isFirstClientValidation", false);
                MRGSLog.vp("MRGSAnalytics isFirstClientValidation: " + isFirstClientValidation);
                sentBefore = !isFirstClientValidation;
            }
            else if (status == 0) {
                sentBefore = false;
            }
        }

        if (sentBefore) { // purchase hit was sent already
            MRGSLog.vp("MRGSAnalytics trackPurchase was sent before: " + responseMap);
            return;
        }

        MRGSLog.vp("MRGSAnalytics trackPurchase: " + responseMap);

        MRGSMap postParams = (MRGSMap) MapValues.getValueOrDefault(transferParams, "POST", null);

        boolean isSubscription;
        if (postParams == null) {
            MRGSLog.vp("MRGSAnalyticsModule isPurchaseSubscription, failed: post params is null");
            isSubscription = false;
        }
        else {
            // Only a productType of exactly "subs" counts as a subscription; a missing productType
            // falls through to the one-time purchase paths.
            isSubscription = "subs".equals((String) MapValues.getValueOrDefault(postParams, "productType", null));
        }

        if (isSubscription) {
            // isTrialPeriod defaults to false, so a subscription without the key is reported as a
            // paid subscription.
            if ((boolean) MapValues.getValueOrDefault(responseMap, "isTrialPeriod", false)) {
                trackTrial(transferParams);
            }
            else {
                trackSubscription(responseMap, transferParams);
            }
            return;
        }

        // Non-subscription purchases

        final MRGSMap sendingParams = (MRGSMap) transferParams.get("SENDING_PARAMS");
        // Reads the same POST entry as postParams above.
        MRGSMap postParams2 = (MRGSMap) MapValues.getValueOrDefault(transferParams, "POST", null);

        if (sendingParams == null) {
            MRGSLog.vp("MRGSAnalytics trackPurchase, failed: sending params is null");
            return;
        }

        // during an intro offer the offer price is reported as the discount price
        boolean isInIntroOfferPeriod = (boolean) MapValues.getValueOrDefault(responseMap, "isInIntroOfferPeriod", false);
        // During an intro offer, offerPrice.price overwrites discount_price. Its default of
        // integer 0 is not a String or Double, so getDiscountPrice later reads it as 0.
        if (postParams2 != null && isInIntroOfferPeriod) {
            final MRGSMap product = (MRGSMap) MapValues.getValueOrDefault(postParams2, "product", new MRGSMap());
            if (!product.isEmpty()) {
                if (product.containsKey("offerPrice")) {
                    MRGSMap offerPrice = (MRGSMap) MapValues.getValueOrDefault(product, "offerPrice", null);
                    if (offerPrice != null) {
                        sendingParams.put("discount_price", MapValues.getValueOrDefault(offerPrice, "price", 0));
                    }
                }
            }
        }

        // Only an int value of 1 marks a test purchase; test purchases are reported with a value
        // of 0.
        boolean isTest = (int) MapValues.getValueOrDefault(responseMap, "isTestPurchase", 0) == 1;

        // purchaseSent starts false and each source below runs only while it is still false, so at
        // most one source is reported.
        boolean purchaseSent = false;

        if (!purchaseSent)
        {
            final String dataSignature = (String) sendingParams.get("GOOGLE_SIGNATURE");
            final String purchaseData = (String) sendingParams.get("GOOGLE_DATA");
            final String skuDetails = (String) sendingParams.get("GOOGLE_ITEM");
            // The quantity defaults to 1 when the key is absent.
            final int quantity = (int) sendingParams.get("quantity", 1);
            final double discountPrice = getDiscountPrice(sendingParams);

            // Once all three Google strings are present, this path counts as handled even if the
            // product details lack fields and nothing is sent. The Samsung, Huawei and Amazon
            // sources are then not tried.
            if (checkPurchaseParams(skuDetails, purchaseData, dataSignature))
            {
                InternalAnalytics analytics = (InternalAnalytics) MRGSAnalytics.getInstance();

                String productId = null;
                String orderId = "";
                double price = 0.0;
                String currency = null;

                MRGSMap skuDetailsMap = MRGSJson.mapWithString(skuDetails);
                if (skuDetailsMap != null) {
                    Object id = skuDetailsMap.get("productId");
                    Object priceMicros = skuDetailsMap.get("price_amount_micros");
                    Object currencyCode = skuDetailsMap.get("price_currency_code");
                    Object type = skuDetailsMap.get("type");

                    if (id != null && priceMicros != null && currencyCode != null && type != null) {
                        productId = id.toString();

                        try {
                            MRGSMap dataMap = MRGSJson.mapWithString(purchaseData);
                            if (dataMap != null) {
                                // The order id defaults to "", and any exception while parsing the
                                // purchase data also leaves it as "".
                                orderId = (String) dataMap.get("orderId", "");
                            }
                        }
                        catch (Exception e) {
                            orderId = "";
                        }

                        // Converts micros to currency units: 4990000 becomes 4.99.
                        price = Double.valueOf(priceMicros.toString()) * 1.e-6;
                        currency = currencyCode.toString();

                        // Reported value: 0 for a test purchase, otherwise the discount price if
                        // it is non-zero, otherwise the list price. Example: list price 4.99 with
                        // discount 2.99 sends 2.99.
                        analytics.tracker.sendPurchase(productId, orderId, currency, quantity, isTest ? 0 : (discountPrice != 0 ? discountPrice : price));
                    }
                }
                purchaseSent = true;
            }
        }

        if (!purchaseSent)
        {
            final MRGSMap samsungItem = (MRGSMap) sendingParams.get("SAMSUNG_ITEM");

            if (samsungItem != null)
            {
                // The discount is stored in the item map because trackPurchase reads it from
                // there.
                samsungItem.put("discount_price", getDiscountPrice(sendingParams));
                trackPurchase(samsungItem, isTest);
                purchaseSent = true;
            }
        }

        if (!purchaseSent)
        {
            MRGSMap huaweiItem = (MRGSMap) sendingParams.get("HUAWEI_ITEM");

            if (huaweiItem != null) {
                huaweiItem.put("discount_price", getDiscountPrice(sendingParams));
                trackPurchase(huaweiItem, isTest);
                purchaseSent = true;
            }
        }

        if (!purchaseSent)
        {
            String billing = postParams2 != null ? (String) postParams2.get("billing") : null;

            if (billing != null && billing.equals("amazon")) {
                MRGSMap product = (MRGSMap) postParams2.get("product");
                if (product != null) {
                    // Amazon's price comes from the response's paymentAmount rather than from the
                    // product map, and the transaction id comes from the POST params.
                    product.put("price_amount", responseMap.get("paymentAmount"));
                    product.put("transaction_id", postParams2.get("transactionId"));

                    trackAmazonPurchase(product);
                    purchaseSent = true;
                }
            }

            // Reached only when none of the four sources supplied usable params.
            if (!purchaseSent)
                MRGSLog.error("MRGSAnalytics trackPurchase, failed: unknown params: " + sendingParams);
        }
    }

    /**
     * A failed validation transfer produces no analytics event.
     */
    @Override
    public final void onFailure(MRGSMap transferParams, String errorMessage, MRGSMap errorResponse)
    {
    }

    /**
     * Builds a TrialEvent from the POST params and sends it. An empty map throws on purpose, so it
     * takes the same logged path as any error from the TrialEvent constructor.
     */
    private static void trackTrial(MRGSMap transferParams)
    {
        MRGSMap postParams = (MRGSMap) MapValues.getValueOrDefault(transferParams, "POST", null);
        if (postParams == null) {
            MRGSLog.vp("MRGSAnalyticsModule trackTrial, failed: post params is null");
            return;
        }

        try {
            if (postParams.isEmpty()) {
                throw new IllegalArgumentException("post params cannot be null or empty");
            }
            TrialEvent trial = new TrialEvent(postParams);
            ((InternalAnalytics) MRGSAnalytics.getInstance()).sendTrial(trial);
        }
        catch (Throwable e) {
            MRGSLog.vp("MRGSAnalyticsModule trackTrial, failed: " + e);
        }
    }

    private static void trackSubscription(MRGSMap responseMap, MRGSMap transferParams)
    {
        MRGSMap postParams = (MRGSMap) MapValues.getValueOrDefault(transferParams, "POST", null);
        if (postParams == null) {
            MRGSLog.vp("MRGSAnalyticsModule trackSubscription, failed: post params is null");
            return;
        }

        try {
            // Status 0 marks a new subscription and any other status a renewal or repeat; a
            // missing status becomes -1, which counts as not new.
            boolean isNewSubscription = (int) responseMap.get("status", -1) == 0;
            boolean isInIntroOfferPeriod = (boolean) MapValues.getValueOrDefault(responseMap, "isInIntroOfferPeriod", false);
            boolean isTest = (int) MapValues.getValueOrDefault(responseMap, "isTestPurchase", 0) == 1;
            if (postParams.isEmpty()) {
                throw new IllegalArgumentException("post params cannot be null or empty");
            }
            SubscriptionEvent subscription = new SubscriptionEvent(postParams, isNewSubscription, isInIntroOfferPeriod, isTest);
            ((InternalAnalytics) MRGSAnalytics.getInstance()).sendSubscription(subscription);
        }
        catch (Throwable e) {
            MRGSLog.vp("MRGSAnalyticsModule trackSubscription, failed: " + e);
        }
    }

    /**
     * Sends a Samsung or Huawei item only when the product id, micros price, currency and type are
     * all present. The value rule is the same as the Google path: 0 for a test, otherwise the
     * non-zero discount, otherwise the price.
     */
    private static void trackPurchase(MRGSMap item, boolean isTest)
    {
        InternalAnalytics analytics = (InternalAnalytics) MRGSAnalytics.getInstance();

        Object id = item.get("productId");
        Object priceMicros = item.get("price_amount_micros");
        Object currencyCode = item.get("price_currency_code");
        Object type = item.get("type");
        Object discount = item.get("discount_price");
        int quantity = (int) item.get("quantity", 1);

        if (id != null && priceMicros != null && currencyCode != null && type != null) {
            String productId = id.toString();
            String transactionId = "";
            try {
                transactionId = (String) item.get("transaction_id", "");
            }
            catch (Exception e) {
                // an unreadable transaction id is sent as empty
            }
            double price = Double.valueOf(priceMicros.toString()) * 1.e-6;
            // Both callers store discount_price before calling, so it is non-null here and its
            // string form parses as a double.
            double discountPrice = Double.valueOf(discount.toString());
            String currency = currencyCode.toString();

            analytics.tracker.sendPurchase(productId, transactionId, currency, quantity, isTest ? 0 : (discountPrice != 0 ? discountPrice : price));
        }
    }

    /**
     * Amazon amounts are already in currency units, so they are not divided like micros. The test
     * flag is not applied, and a missing or empty currency is sent as "USD".
     */
    private static void trackAmazonPurchase(MRGSMap product)
    {
        InternalAnalytics analytics = (InternalAnalytics) MRGSAnalytics.getInstance();

        Object id = product.get("productIdentifier");
        Object amount = product.get("price_amount");
        Object currencyCode = product.get("price_currency_code");
        Object type = product.get("type");
        int quantity = (int) product.get("quantity", 1);

        // Unlike the other sources, a currency code is not required here.
        if (id != null && amount != null && type != null) {
            String productId = id.toString();
            String transactionId = "";
            try {
                transactionId = (String) product.get("transaction_id", "");
            }
            catch (Exception e) {
                // an unreadable transaction id is sent as empty
            }
            double price = Double.parseDouble(amount.toString());
            String currency;
            if (currencyCode == null) {
                currency = null;
            }
            else {
                currency = currencyCode.toString();
            }

            analytics.tracker.sendPurchase(productId, transactionId, StringUtils.isNotEmpty(currency) ? currency : "USD", quantity, price);
        }
    }

    /**
     * The checks run in order, and only the first empty value is logged before returning false.
     */
    private static boolean checkPurchaseParams(String skuDetails, String purchaseData, String dataSignature)
    {
        if (StringUtils.isEmpty(skuDetails)) {
            MRGSLog.vp("MRGSAnalyticsModule:checkPurchaseParams error: skuDetails is empty");
            return false;
        }

        if (StringUtils.isEmpty(purchaseData)) {
            MRGSLog.vp("MRGSAnalyticsModule:checkPurchaseParams error: purchaseData is empty");
            return false;
        }

        if (StringUtils.isEmpty(dataSignature)) {
            MRGSLog.vp("MRGSAnalyticsModule:checkPurchaseParams error: dataSignature is empty");
            return false;
        }

        return true;
    }

    /**
     * Reads discount_price: a String is parsed, so "1.99" gives 1.99 and a bad string throws
     * NumberFormatException. A Double is used as it is. Any other type, including Integer or null,
     * gives 0.
     */
    public static double getDiscountPrice(MRGSMap sendingParams)
    {
        double discountPrice;
        Object price = sendingParams.get("discount_price");
        if (price instanceof String) {
            discountPrice = Double.parseDouble((String) price);
        }
        else if (price instanceof Double) {
            discountPrice = (double) price;
        }
        else {
            discountPrice = 0;
        }

        return discountPrice;
    }
}
