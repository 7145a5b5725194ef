package dramerex;

/** String-building helper: a builder holding the three parts. */
public final class i6 {
    public static StringBuilder s(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
