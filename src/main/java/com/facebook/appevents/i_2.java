package com.facebook.appevents;

import app.coppa.CandidatePage;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;
import java.util.function.Function;

/**
 * One holder for several functions and listeners; the int picks the branch. Kind 16: a pending
 * parent email to its check id. Kind 18: the purchase-update listener of the payment tracker's
 * billing client, which only reads history and so ignores updates.
 */
public final class i_2 implements Function<Object, Object>, PurchasesUpdatedListener {
    public final int a;

    public i_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.a) {
            default: {
                return ((CandidatePage) value).checkId;
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        switch (this.a) {
            default: {
                // Updates are not tracked here; the history query picks purchases up.
            }
        }
    }
}
