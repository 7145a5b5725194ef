package kotlin.text;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers.
 */
public final class m_2 {
    private m_2() {
    }

    /**
     * Splits s at each occurrence of any of the delimiters; limit 0 means no limit. The last
     * argument is unused.
     */
    public static List<String> I(CharSequence s, String[] delimiters, int limit, int unused) {
        List<String> parts = new ArrayList<>();
        String text = s.toString();
        int start = 0;
        // With limit n, the loop stops after n-1 cuts and the last piece takes the rest; for
        // example, "a,b;c" with {",", ";"} and limit 2 gives ["a", "b;c"].
        while (limit == 0 || parts.size() < limit - 1) {
            int best = -1;
            String found = null;
            for (String d : delimiters) {
                int i = text.indexOf(d, start);
                // When two delimiters match at the same index, the one listed first wins, because
                // a later one needs a strictly smaller index.
                if (i >= 0 && (best < 0 || i < best)) {
                    best = i;
                    found = d;
                }
            }
            if (best < 0) {
                break;
            }
            parts.add(text.substring(start, best));
            start = best + found.length();
        }
        parts.add(text.substring(start));
        return parts;
    }

    public static boolean r(String s, String suffix) {
        return s.endsWith(suffix);
    }
}
