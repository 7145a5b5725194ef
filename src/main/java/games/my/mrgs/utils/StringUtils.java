package games.my.mrgs.utils;

/**
 * Text helpers shared by the SDK.
 */
public final class StringUtils {
    /**
     * Classes whose static FRAMEWORK_VERSION must match this SDK's version when they are present.
     */
    public static final String[] dependencies = {
            "games.my.mrgs.MRGServiceDependencies",
            "games.my.mrgs.MRGServiceUnityDependencies"
    };

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Hides all but the first and last two characters of a secret.
     */
    public static String mask(String s) {
        if (s == null) {
            return null;
        }
        if (s.length() <= 4) {
            return "****";
        }
        return s.substring(0, 2) + "****" + s.substring(s.length() - 2);
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
