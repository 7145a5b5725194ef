/*
 * Static helpers that join strings, returning a new String or StringBuilder, or appending to a
 * builder the caller passes in.
 */
package androidx.activity.result;

/**
 * String joining helpers.
 */
public final class c_2 {
    private c_2() {
    }

    public static String c(String a, String b) {
        return a + b;
    }

    public static StringBuilder d(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static void i(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
