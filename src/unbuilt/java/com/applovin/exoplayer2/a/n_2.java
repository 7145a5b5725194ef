/*
 * Captures an event time and a kind, and on invoke hands the event time and the listener, cast to
 * b_2, to one of four static a_2 methods.
 */
package com.applovin.exoplayer2.a;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;

    public n_2(b_2.a_2 eventTime, int kind) {
        this.a = kind;
        this.b = eventTime;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object listener) {
        // Values 0 to 2 map to their own methods; any other value uses the default branch.
        switch (this.a) {
            case 0:
                a_2.c0(this.b, (b_2) listener);
                return;
            case 1:
                a_2.r(this.b, (b_2) listener);
                return;
            case 2:
                a_2.m(this.b, (b_2) listener);
                return;
            default:
                a_2.J(this.b, (b_2) listener);
                return;
        }
    }
}
