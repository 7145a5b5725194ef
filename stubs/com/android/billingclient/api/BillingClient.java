// Stand-in for Google Play Billing 7.x: BillingClient with the purchase-history API. It connects at
// once and answers unpaid (no purchases); a test may put records into inAppHistory/subsHistory or
// set setupResponseCode. Answers are posted to the main looper.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {
    public static volatile int setupResponseCode = BillingResponseCode.OK;
    public static final List<PurchaseHistoryRecord> inAppHistory = new ArrayList<>();
    public static final List<PurchaseHistoryRecord> subsHistory = new ArrayList<>();

    public static void reset() {
        setupResponseCode = BillingResponseCode.OK;
        synchronized (inAppHistory) { inAppHistory.clear(); }
        synchronized (subsHistory) { subsHistory.clear(); }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) { this.context = context; }

        public Builder enablePendingPurchases() { return this; }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new Client();
        }
    }

    private static final class Client extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Nothing is contacted: the result is setupResponseCode as read at this call, and
            // onBillingServiceDisconnected is never called, unlike the real client, which binds to
            // the Google Play billing service.
            final BillingResult result = BillingResult.of(setupResponseCode, "");
            main.post(() -> listener.onBillingSetupFinished(result));
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
            // Always answers OK with a copy of subsHistory or inAppHistory, rather than querying
            // Google Play as the real client does.
            List<PurchaseHistoryRecord> source = SkuType.SUBS.equals(params.getProductType()) ? subsHistory : inAppHistory;
            final List<PurchaseHistoryRecord> records;
            synchronized (source) { records = new ArrayList<>(source); }
            main.post(() -> listener.onPurchaseHistoryResponse(BillingResult.of(BillingResponseCode.OK, ""), records));
        }
    }
}
