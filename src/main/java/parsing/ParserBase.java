package parsing;

/**
 * Base of the classes that read settings from XML or maps.
 */
public abstract class ParserBase {
    /**
     * A Boolean as it is; the text "true"/"1"/"yes" or "false"/"0"/"no" (any case); anything else,
     * null included, gives the default.
     */
    protected static boolean readBoolean(Object value, boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim().toLowerCase(java.util.Locale.US);
            if (text.equals("true") || text.equals("1") || text.equals("yes")) {
                return true;
            }
            if (text.equals("false") || text.equals("0") || text.equals("no")) {
                return false;
            }
        }
        return defaultValue;
    }
}
