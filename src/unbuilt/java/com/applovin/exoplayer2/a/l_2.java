/*
 * Captures an event time, load info and media load data together with a kind, and when invoked
 * passes all three and the listener to one of three static a_2 methods chosen by the kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;

public final class l_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;
    public final j_2 c;
    public final m_2 d;

    public l_2(b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoadData, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = loadInfo;
        this.d = mediaLoadData;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object listener) {
        // Kinds 0 and 1 pick their own targets; every other value falls to the default.
        switch (this.a) {
            case 0:
                a_2.s(this.b, this.c, this.d, (b_2) listener);
                return;
            case 1:
                a_2.K(this.b, this.c, this.d, (b_2) listener);
                return;
            default:
                a_2.M(this.b, this.c, this.d, (b_2) listener);
                return;
        }
    }
}
