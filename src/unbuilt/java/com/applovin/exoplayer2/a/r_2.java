/*
 * Captures an event time, an int value and a kind; on invoke the kind selects one of three static
 * a_2 methods, each given the event time, the value and the listener.
 */
package com.applovin.exoplayer2.a;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;
    public final int c;

    public r_2(b_2.a_2 eventTime, int value, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = value;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object listener) {
        // Kinds other than 0 and 1 all use the default target.
        switch (this.a) {
            case 0:
                a_2.x(this.b, this.c, (b_2) listener);
                return;
            case 1:
                a_2.a0(this.b, this.c, (b_2) listener);
                return;
            default:
                a_2.Y(this.b, this.c, (b_2) listener);
                return;
        }
    }
}
