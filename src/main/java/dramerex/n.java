package dramerex;

/** String-building helper: the two parts joined. */
public final class n {
    public static String k(String first, String second) {
        return first + second;
    }
}
