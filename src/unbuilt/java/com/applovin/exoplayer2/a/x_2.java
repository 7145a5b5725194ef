/*
 * Captures an event time, a boolean flag and a kind; on invoke the kind selects one of three
 * static a_2 methods, each given the event time, the flag and the listener.
 */
package com.applovin.exoplayer2.a;

public final class x_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;
    public final boolean c;

    public x_2(b_2.a_2 eventTime, boolean flag, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = flag;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object listener) {
        // Kinds other than 0 and 1 all use the default target.
        switch (this.a) {
            case 0:
                a_2.i(this.b, this.c, (b_2) listener);
                return;
            case 1:
                a_2.P(this.b, this.c, (b_2) listener);
                return;
            default:
                a_2.Z(this.b, this.c, (b_2) listener);
                return;
        }
    }
}
