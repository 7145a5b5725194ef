/*
 * Static helpers for null values: equality where two nulls match, validation that throws
 * IllegalArgumentException naming the value, and substitution of a fallback for null.
 */
package games.my.mrgs.utils.optional;

public class Nulls {

    public static <T> boolean equals(final T obj1, final T obj2) {
        // Null only equals null; otherwise obj1.equals decides.
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    private Nulls() {
    }

    public static <T> T validate(final T val) throws IllegalArgumentException {
        return validate(val, null);
    }

    public static <T> T validate(final T val, final String valName) throws IllegalArgumentException {
        if (val == null) {
            if (valName == null) {
                throw new IllegalArgumentException("The value is null");
            } else {
                throw new IllegalArgumentException("'" + valName + "' is null");
            }
        }

        return val;
    }

    /**
     * Returns complement only when val is null, so a null complement still yields null.
     */
    public static <T> T complement(final T val, final T complement) {
        return val == null ? complement : val;
    }

}
