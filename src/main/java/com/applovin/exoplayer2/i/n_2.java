package com.applovin.exoplayer2.i;

import app.coppa.AgreementCallback;

import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.utils.optional.Consumer;

/**
 * One holder for several callbacks; the int picks the branch and the object is cast to what that
 * branch needs. Kind 13: the COPPA decision from the compliance flag (under COPPA shows the dialog).
 * Kind 11: an ironSource controller step handed to ironSource's handler.
 */
public final class n_2 implements Consumer<Boolean>, Runnable {
    public final Object a;
    public final int b;

    public n_2(Object first, int kind) {
        this.a = first;
        this.b = kind;
    }

    @Override
    public void accept(Boolean underCoppa) {
        switch (this.b) {
            default: {
                AgreementCallback callback = (AgreementCallback) this.a;
                callback.accept(underCoppa, MRGSCOPPAShowResult.Reason.UNKNOWN);
            }
        }
    }

    @Override
    public void run() {
        switch (this.b) {
            default: {
                com.ironsource.sdk.controller.v_2.a((com.ironsource.sdk.controller.v_2) this.a);
            }
        }
    }
}
