package com.applovin.impl.adview;

import app.coppa.CoppaController;
import app.coppa.RequestCallback;

/**
 * One holder for several runnables; the int picks the branch and the objects are cast to what that
 * branch needs. Kind 5: send the parent email (first) for the app id (third) through the
 * controller's checker (second), answering the callback (fourth).
 */
public final class g0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public g0_2(int kind, Object first, Object second, Object third, Object fourth) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override
    public void run() {
        switch (this.a) {
            default: {
                CoppaController controller = (CoppaController) this.c;
                controller.checker.sendEmail((String) this.d, (String) this.b, (RequestCallback) this.e);
            }
        }
    }
}
