package account;

import app.coppa.RequestCallback;

import games.my.mrgs.MRGSError;

/**
 * One holder for several main-thread deliveries; the int picks the branch. Kind 1: hands a
 * request's error to its callback.
 */
public final class ListenerTask implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public ListenerTask(Object first, Object second, int kind) {
        this.a = first;
        this.b = second;
        this.c = kind;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void run() {
        switch (this.c) {
            default: {
                ((RequestCallback) this.a).onError((MRGSError) this.b);
            }
        }
    }
}
