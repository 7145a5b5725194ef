package com.facebook.appevents;

import app.coppa.CandidatePage;

import java.util.function.Function;

/**
 * One holder for several functions; the int picks the branch. Kind 16: a pending parent email to
 * its check id.
 */
public final class i_2 implements Function<Object, Object> {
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
}
