package tasks;

import app.coppa.RequestCallback;

/**
 * One holder for several main-thread deliveries; the int picks the branch. Kind 23: hands a
 * request's result to its callback.
 */
public final class CallbackTask implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public CallbackTask(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void run() {
        switch (this.a) {
            default: {
                ((RequestCallback) this.b).onSuccess(this.c);
            }
        }
    }
}
