package com.applovin.exoplayer2.a;

import android.app.Activity;

import app.coppa.AgreementCallback;

import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.gdpr.internal.ComplianceInfo;
import games.my.mrgs.gdpr.internal.GDPR;
import games.my.mrgs.utils.optional.Consumer;

/**
 * One holder for several callbacks; the int picks the branch and the objects are cast to what that
 * branch needs. Kind 7: the COPPA decision once compliance is known, for a user whose parent email
 * was handled before. An accepted agreement ends the flow; otherwise a user under COPPA sees the
 * dialog.
 */
public final class e implements Consumer<ComplianceInfo> {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public e(Object first, Object second, Object third, int kind) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = kind;
    }

    @Override
    public void accept(ComplianceInfo compliance) {
        switch (this.d) {
            default: {
                GDPR gdpr = (GDPR) this.a;
                Activity activity = (Activity) this.b;
                AgreementCallback callback = (AgreementCallback) this.c;
                if (gdpr.getGdprManager().hasAcceptedAgreement(activity)) {
                    callback.accept(false, MRGSCOPPAShowResult.Reason.AGREEMENT_ACCEPTED);
                } else {
                    callback.accept(compliance != null && compliance.isUnderCOPPA(), MRGSCOPPAShowResult.Reason.UNKNOWN);
                }
            }
        }
    }
}
