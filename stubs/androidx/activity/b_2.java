// Stand-in for the Facebook SDK's app-activation task (a merged Runnable named androidx.activity.b_2, kind 26): nothing to activate.
package androidx.activity;

public final class b_2 implements Runnable {
    public final Object a;
    public final int b;

    public b_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override public void run() { }
}
