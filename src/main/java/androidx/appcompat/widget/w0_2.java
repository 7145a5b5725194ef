/*
 * Static helper that joins three strings, in order, into one String.
 */
package androidx.appcompat.widget;

/**
 * String joining helper.
 */
public final class w0_2 {
    private w0_2() {
    }

    public static String g(String a, String b, String c) {
        return a + b + c;
    }
}
