/*
 * Captures an event time, two positions and an index, and on invoke passes them with the listener
 * to a static a_2 method.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final b_2.a_2 a;
    public final int b;
    public final an.e c;
    public final an.e d;

    /**
     * The constructor takes the index last, but invoke passes it second, right after the event
     * time.
     */
    public p_2(b_2.a_2 eventTime, an.e oldPosition, an.e newPosition, int index) {
        this.a = eventTime;
        this.b = index;
        this.c = oldPosition;
        this.d = newPosition;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object listener) {
        a_2.f0(this.a, this.b, this.c, this.d, (b_2) listener);
    }
}
