/*
 * Argument guards: checkNotNull throws NullPointerException with the given message on null, and
 * checkNotEmpty throws IllegalArgumentException when StringUtils reports the text empty.
 */
package app.misc.utils;

import androidx.annotation.NonNull;

import games.my.mrgs.utils.StringUtils;

public final class Preconditions {
    @NonNull
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    @NonNull
    public static void checkNotEmpty(CharSequence text, String message) {
        if (StringUtils.isEmpty(text)) {
            throw new IllegalArgumentException(message);
        }
    }
}
