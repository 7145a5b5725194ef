/*
 * Provides regex and string helpers: it collects matches of patterns in text, tries several
 * patterns held in a JSONArray, checks length bounds, compares dotted version strings and trims
 * suffixes. Several helpers get their literal patterns and separators at run time from decodeInto,
 * which builds a string from the static encodedTable through helper methods that are looked up by
 * reflection and cached in ReflectionCache.methods. firstMatch and findAllMatches both go through
 * dispatch, which picks a branch from an arithmetic test on its int arguments and then calls
 * findMatches. The four static counters are shared mutable state that most methods rewrite, and
 * some branches depend on their parity, so the order of calls, including calls from other threads,
 * affects which path runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

import outline.StringBuilders;

public final class ClassNames {
    /**
     * Each counter is reassigned as a non-negative sum taken modulo 128, so it stays in 0..127;
     * only its parity is tested when choosing branches.
     */
    public static int guardState;
    public static int guardCounter = 1;
    public static int decodeState;
    public static int decodeCounter = 1;
    /**
     * decodeInto reads these bytes by index. Its fixed loops assume 40 entries, which is this
     * table's length (16 + 16 + 8).
     */
    public static byte[] encodedTable =  {
            (byte)147, (byte)253, (byte)116, (byte)229, (byte)214, (byte)135, (byte)35, (byte)202, (byte)129, (byte)248, (byte)192, (byte)177, (byte)166, (byte)225, (byte)160, (byte)151, 
            (byte)1, (byte)128, (byte)214, (byte)177, (byte)140, (byte)69, (byte)146, (byte)168, (byte)50, (byte)64, (byte)156, (byte)112, (byte)73, (byte)102, (byte)108, (byte)70, 
            (byte)52, (byte)112, (byte)112, (byte)112, (byte)112, (byte)112, (byte)112, (byte)112
        };

    // Decodes an obfuscated string from encodedTable and stores it in out[0].
    public static void decodeInto(byte mask, short rot, int k1, int k2, int k3, Object[] out) {
        // Every Throwable, checked or not, ends in the outer catch and leaves through sneakyThrow,
        // so callers see it unwrapped and undeclared.
        try {
            CharIntPair p = new CharIntPair();
            StringBuilder sb = new StringBuilder();
            Throwable failure;
            // A `break decode` from any failed reflective call skips straight to the rethrow after
            // this block, with `failure` set.
            decode: {
                int start;
                try {
                    Object[] args = new Object[2];
                    args[1] = 1915735406;
                    args[0] = k3;
                    // The "s"(int, int) helper is resolved once through ReflectionCache.loadClass,
                    // then stored under a fixed integer key, so later calls reuse the cached
                    // Method. Later lookups under the same key get the same entry.
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(-1723014006);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (KeyEvent.keyCodeFromString("") + 24707),
                                KeyEvent.getDeadChar(0, 0), 40 - Drawable.resolveOpacity(0, 0));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod("s", types);
                        cache.put(-1723014006, method);
                    }
                    // `start` is the number of characters to produce. A value of -1 switches to
                    // the table-driven path below, which recomputes it.
                    start = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int neg;
                if (start == -1) {
                    neg = 1;
                } else {
                    neg = 0;
                }
                // On this path `neg` is 1. Besides recomputing `start`, it adds one to the
                // starting read index at the line that sets p.ri.
                if (neg != 0) {
                    int state = decodeState + 75;
                    decodeCounter = state % 128;
                    byte[] table;
                    if (state % 2 == 0) {
                        table = encodedTable;
                        // always throws ArithmeticException
                        int unused = 20 / 0;
                    } else {
                        table = encodedTable;
                    }
                    int length = table.length;
                    byte[] tmp = new byte[length];
                    int i = 0;
                    while (i < length) {
                        byte value = table[i];
                        byte mapped;
                        try {
                            Object[] args = {(int) value};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-233702498);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                                        + 24707), View.MeasureSpec.getMode(0),
                                        ExpandableListView.getPackedPositionChild(0L) + 41)).getMethod("p", int.class);
                                cache.put(-233702498, method);
                            }
                            mapped = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        tmp[i] = mapped;
                        i++;
                        int next = decodeState + 75;
                        decodeCounter = next % 128;
                    }
                    byte[] source = encodedTable;
                    int idx;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -938219553;
                        args[0] = k2;
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-1723014006);
                        if (method == null) {
                            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 24708);
                            int shifted = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                            float length1 = PointF.length(0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(key, shifted,
                                    40 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("s", types);
                            cache.put(-1723014006, method);
                        }
                        idx = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    // Both operands are narrowed to byte, so the recomputed `start` lies in
                    // -128..127. Any value of zero or below skips character generation entirely.
                    start = (byte) ((byte) (int) (source[idx] ^ 0xa3783509722fcd70L)
                            + (int) (1915735406 ^ 0xa3783509722fcd70L));
                }
                // When `start` is not positive, nothing is appended and out[0] receives an empty
                // string.
                if (start > 0) {
                    // p.ri is the table index for the next character's byte. The loop below moves
                    // it downward, one entry per character.
                    p.ri = k2 + start - 2 + (int) (-938219553 ^ 0xa3783509722fcd70L) + neg;
                    Object target;
                    try {
                        // The "y" helper receives the shared CharIntPair and the builder. The
                        // caller appends p.lc to the builder it returns, which yields the first of
                        // the `start` characters.
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = 828663951;
                        args[1] = k1;
                        args[0] = p;
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-1587026704);
                        if (method == null) {
                            char key = (char) (Color.alpha(0) + 24707);
                            int green = Color.green(0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(key, green,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 39);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = type.getMethod("y", types);
                            cache.put(-1587026704, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) target).append(p.lc);
                    // p.rc keeps the previous character, because each later character is computed
                    // as an offset from it.
                    p.rc = p.lc;
                    byte[] table = encodedTable;
                    int state = decodeCounter + 31;
                    decodeState = state % 128;
                    byte[] enc;
                    int from;
                    if (state % 2 != 0) {
                        enc = new byte[40];
                        from = 1;
                    } else {
                        enc = new byte[40];
                        from = 0;
                    }
                    for (; from < 40; from++) {
                        enc[from] = (byte) (int) (table[from] ^ 0xa3783509722fcd70L);
                    }
                    p.li = 1;
                    // Counting the first character, the loop produces `start` characters in all.
                    // For example, start = 3 gives one character before the loop, then li = 1 and
                    // li = 2 inside it.
                    while (p.li < start) {
                        int current = decodeCounter;
                        int next = current + 93;
                        decodeState = next % 128;
                        int alt = current + 99;
                        decodeState = alt % 128;
                        if (alt % 2 != 0) {
                            byte[] source = encodedTable;
                            int pos = p.ri;
                            p.ri = pos * 0;
                            byte b = (byte) (int) (source[pos] | 0xa3783509722fcd70L);
                            p.lc = (char) (p.rc >> ((byte) (b >> rot) ^ mask));
                        } else {
                            // The post-decrement walks encodedTable backwards from the index set
                            // earlier. For example, if the previous char is 65 and ((byte)(b +
                            // rot) ^ mask) is 2, the new char is 67.
                            byte b = (byte) (int) (encodedTable[p.ri--] ^ 0xa3783509722fcd70L);
                            p.lc = (char) (p.rc + ((byte) (b + rot) ^ mask));
                        }
                        sb.append(p.lc);
                        p.rc = p.lc;
                        p.li++;
                    }
                }
                // The result is returned through out[0] rather than as a return value; callers
                // pass a fresh one-element array.
                out[0] = sb.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present, letting callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns matched strings in the order they are found. Each match adds either the whole match,
     * if the pattern has no groups, or every group from 1 to n in order; a group that took no part
     * in the match adds null. For example, "(\d)-(\d)" on "1-2 3-4" gives [1, 2, 3, 4], while
     * stopOnFirst returns after the first element added, giving [1].
     */
    public static ArrayList findMatches(String content, String regex, boolean stopOnFirst) {
        ArrayList matches = new ArrayList();
        Matcher matcher = Pattern.compile(regex).matcher(content);
        while (matcher.find()) {
            // groupCount depends only on the pattern, so every iteration takes the same one of
            // these two ways.
            if (matcher.groupCount() == 0) {
                matches.add(matcher.group());
                if (!stopOnFirst) {
                    continue;
                }
                int state = guardCounter + 95;
                guardState = state % 128;
                return matches;
            }
            for (int i = 1; i <= matcher.groupCount(); i++) {
                int state = guardState + 57;
                guardCounter = state % 128;
                matches.add(matcher.group(i));
                if (state % 2 == 0) {
                    // always throws ArithmeticException
                    int unused = 10 / 0;
                }
                if (stopOnFirst) {
                    return matches;
                }
            }
        }
        return matches;
    }

    /**
     * Runs findMatches, collecting all matches, for each pattern string in the array and
     * concatenates the lists in array order. Duplicates across patterns are kept.
     */
    public static List<String> collectMatches(String content, JSONArray array) {
        ArrayList matches = new ArrayList();
        int i = 0;
        while (i < array.length()) {
            int state = guardCounter + 93;
            guardState = state % 128;
            if (state % 2 != 0) {
                matches.addAll(findMatches(content, array.optString(i), false));
                i += 90;
            } else {
                matches.addAll(findMatches(content, array.optString(i), false));
                i++;
            }
        }
        int state = guardState + 11;
        guardCounter = state % 128;
        if (state % 2 != 0) {
            return matches;
        }
        throw null;
    }

    /**
     * Returns true only for a non-null, non-empty header whose length is at most maxLength. For
     * example, ("abc", 3) gives true and ("abcd", 3) gives false; a null header counts as empty,
     * because TextUtils.isEmpty accepts null.
     */
    public static boolean isLengthWithin(String header, int maxLength) {
        int state = guardCounter + 97;
        guardState = state % 128;
        if (state % 2 == 0) {
            if (!TextUtils.isEmpty(header) && header.length() > 0 && header.length() <= maxLength) {
                int next = guardState + 9;
                guardCounter = next % 128;
                return true;
            }
            return false;
        }
        TextUtils.isEmpty(header);
        throw null;
    }

    public static int compareVersions(String version1, String version2) {
        // Each decodeInto call gets its five arguments as sums of constants and results of static
        // Android calls. The strings it yields are passed to replaceAll and split, so they act as
        // regular expressions rather than literal text.
        short rot1 = (short) (58 - (ViewConfiguration.getEdgeSlop() >> 16));
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int k2a = 1170462032 - ExpandableListView.getPackedPositionChild(0L);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int k3a = -22 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        byte mask1 = (byte) (ExpandableListView.getPackedPositionType(0L) + 50);
        Object[] delim = new Object[1];
        decodeInto(mask1, rot1, -1129031075 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1), k2a, k3a, delim);
        // Every match of the first pattern is removed from version1 before splitting. version2
        // goes through the same two steps with separately computed arguments.
        String ver1 = version1.replaceAll(((String) delim[0]).intern(), "");

        short rot2 = (short) (-92 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int k1b = TextUtils.getOffsetBefore("", 0) - 1129031075;
        int k2b = (ViewConfiguration.getPressedStateDuration() >> 16) + 1170462039;
        int k3b = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 28;
        byte mask2 = (byte) (37 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] separator = new Object[1];
        decodeInto(mask2, rot2, k1b, k2b, k3b, separator);
        String[] v1Parts = ver1.split(((String) separator[0]).intern());

        short rot3 = (short) (58 - KeyEvent.keyCodeFromString(""));
        int k1c = Color.rgb(0, 0, 0) - 1112253860;
        int k2c = 1170462033 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int k3c = (ViewConfiguration.getJumpTapTimeout() >> 16) - 23;
        byte mask3 = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 50);
        Object[] delim2 = new Object[1];
        decodeInto(mask3, rot3, k1c, k2c, k3c, delim2);
        String ver2 = version2.replaceAll(((String) delim2[0]).intern(), "");

        short rot4 = (short) (-92 - KeyEvent.normalizeMetaState(0));
        int k1d = -1129031075 - (ViewConfiguration.getTapTimeout() >> 16);
        int k2d = 1170462039 - TextUtils.indexOf("", "", 0, 0);
        int k3d = -28 - KeyEvent.keyCodeFromString("");
        byte mask4 = (byte) (TextUtils.indexOf("", "", 0) + 37);
        Object[] separator2 = new Object[1];
        decodeInto(mask4, rot4, k1d, k2d, k3d, separator2);
        String[] v2Parts = ver2.split(((String) separator2[0]).intern());

        int i = 0;
        // Finds the first index where the parts differ as strings. Equal parts are skipped, and
        // the scan stops at the shorter array's length.
        while (i < v1Parts.length && i < v2Parts.length) {
            int state = guardState + 51;
            guardCounter = state % 128;
            if (!v1Parts[i].equals(v2Parts[i])) {
                break;
            }
            i++;
        }
        if (i < v1Parts.length) {
            int state = guardState + 25;
            guardCounter = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            if (i < v2Parts.length) {
                // The differing parts are parsed as Integer, so a non-numeric part throws
                // NumberFormatException. Parts that differ only as text, such as "01" and "1",
                // compare equal here, so 0 is returned without looking at later parts.
                int diff = Integer.signum(Integer.valueOf(v1Parts[i]).compareTo(Integer.valueOf(v2Parts[i])));
                int next = guardState + 115;
                guardCounter = next % 128;
                if (next % 2 != 0) {
                    return diff;
                }
                throw null;
            }
        }

        // Reached when one part list is a prefix of the other. The longer list counts as newer, so
        // [1, 2] against [1, 2, 0] gives -1, and equal lists give 0.
        return Integer.signum(v1Parts.length - v2Parts.length);
    }

    // The mixed selector arguments choose between the first-match lookup (with optional regex wrapping)
    // and the all-matches lookup.
    public static Object dispatch(Object[] args, int selector, int selectorCheck, int seed) {
        // A result not equal to 1 takes the single-match branch, which reads three arguments; a
        // result equal to 1 takes the list branch, which reads two. The selector pair passed by
        // each public caller must therefore match the shape of its args array.
        int inverted = ~seed;
        Object result;
        if ((selector | selectorCheck | seed) * 220
                + ((~(inverted | selectorCheck) | selector) * -440
                + ((~(~selector | ~selectorCheck) | ~(inverted | selector | selectorCheck)) * 220
                + (selectorCheck * -219 + selector * 221))) != 1) {
            String content = (String) args[0];
            String regex = (String) args[1];
            boolean wrapRegex = (Boolean) args[2];
            int state = guardState + 123;
            int reduced = state % 128;
            guardCounter = reduced;
            // Only with wrapRegex set and a non-empty regex is the pattern changed: a head is
            // added when the regex lacks a prefix it must start with, and a tail when it lacks a
            // suffix it must end with. The prefix and suffix strings come from decodeInto.
            if (wrapRegex) {
                reduced += 61;
                int current = guardState = reduced % 128;
                int next = current + 51;
                guardCounter = next % 128;
                if (!TextUtils.isEmpty(regex)) {
                    int step = guardState + 121;
                    guardCounter = step % 128;
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    short rot = (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 63);
                    int k1 = MotionEvent.axisFromString("") - 1129031072;
                    float complexValue = TypedValue.complexToFloat(0);
                    int k2 = 1170462053 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                    int k3 = Color.rgb(0, 0, 0) + 16777187;
                    byte mask = (byte) (Drawable.resolveOpacity(0, 0) + 72);
                    Object[] prefix = new Object[1];
                    decodeInto(mask, rot, k1, k2, k3, prefix);
                    // The head is combined with the regex only when the regex does not already
                    // start with the prefix, so an already wrapped pattern keeps a single head.
                    if (!regex.startsWith(((String) prefix[0]).intern())) {
                        StringBuilder builder = new StringBuilder();
                        short prefixRot = (short) (Gravity.getAbsoluteGravity(0, 0) + 115);
                        int prefixK1 = (android.os.Process.myPid() >> 22) - 1129031073;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int prefixK2 = 1170462054
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int prefixK3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 23;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte prefixMask = (byte) (-93 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                        Object[] head = new Object[1];
                        decodeInto(prefixMask, prefixRot, prefixK1, prefixK2, prefixK3, head);
                        regex = android.support.v4.media.session.a_2.d((String) head[0], builder, regex);
                    }
                    short suffixRot = (short) (TextUtils.indexOf("", '0', 0) - 124);
                    int suffixK1 = -1129031083 - AndroidCharacter.getMirror('0');
                    int suffixK2 = 1170462060 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int suffixK3 = -29 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    byte suffixMask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 106);
                    Object[] suffix = new Object[1];
                    decodeInto(suffixMask, suffixRot, suffixK1, suffixK2, suffixK3, suffix);
                    // The tail is handled in the same way, so an already wrapped pattern keeps a
                    // single tail.
                    if (!regex.endsWith(((String) suffix[0]).intern())) {
                        StringBuilder builder = StringBuilders.of(regex);
                        short tailRot = (short) (87 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        int tailK1 = -1129031076 - Gravity.getAbsoluteGravity(0, 0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int tailK2 = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1170462059;
                        int tailK3 = TextUtils.indexOf("", "", 0) - 23;
                        byte tailMask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 102);
                        Object[] tail = new Object[1];
                        decodeInto(tailMask, tailRot, tailK1, tailK2, tailK3, tail);
                        regex = androidx.appcompat.widget.d_2.g((String) tail[0], builder);
                    }
                }
            }
            // With stopOnFirst set, the list holds at most one element: the whole first match, or
            // the first group of the first match.
            ArrayList found = findMatches(content, regex, true);
            // An empty list gives null. A first group that did not take part also yields null,
            // through the cast below.
            if (found.size() <= 0) {
                result = null;
                int next = guardCounter + 61;
                guardState = next % 128;
                if (next % 2 != 0) {
                    // always throws ArithmeticException
                    int unused = 77 / 0;
                }
            } else {
                result = (String) found.get(0);
            }
        } else {
            // The list branch returns every match and capture from findMatches, without any change
            // to the pattern.
            String content = (String) args[0];
            String regex = (String) args[1];
            int state = guardState + 123;
            guardCounter = state % 128;
            result = findMatches(content, regex, false);
            int next = guardCounter + 39;
            guardState = next % 128;
        }
        return result;
    }

    public static String firstMatch(String content, String regex, boolean wrapRegex) {
        // The seed is the low 32 bits of the current time in milliseconds, taken by the int cast.
        return (String) dispatch(new Object[]{content, regex, Boolean.valueOf(wrapRegex)}, -1554928744, 1554928744, (int) (System.currentTimeMillis()));
    }

    /**
     * Returns the full ordered list from findMatches, whole matches or group captures, and an
     * empty list when nothing matches.
     */
    public static List<String> findAllMatches(String content, String regex) {
        return (List) dispatch(new Object[]{content, regex}, 1596542527, -1596542526, (int) System.currentTimeMillis());
    }

    /**
     * Returns false for null or empty input. Otherwise String.matches requires the whole string to
     * fit the pattern from decodeInto, not just a part of it.
     */
    public static boolean matchesPattern(String version) {
        if (TextUtils.isEmpty(version)) {
            int state = guardCounter + 9;
            guardState = state % 128;
            return false;
        }
        short rot = (short) (-50 - TextUtils.indexOf("", "", 0, 0));
        int k1 = -1129031074 - (byte) KeyEvent.getModifierMetaStateMask();
        int k2 = 1170462040 - View.MeasureSpec.getMode(0);
        int k3 = View.MeasureSpec.getMode(0) - 16;
        byte mask = (byte) (114 - TextUtils.getOffsetAfter("", 0));
        Object[] pattern = new Object[1];
        decodeInto(mask, rot, k1, k2, k3, pattern);
        // The pattern is rebuilt through decodeInto on every call; nothing is cached here.
        boolean matches = version.matches(((String) pattern[0]).intern());
        int state = guardCounter + 103;
        guardState = state % 128;
        if (state % 2 != 0) {
            // always throws ArithmeticException
            int unused = 40 / 0;
            return matches;
        }
        return matches;
    }

    /**
     * Tries the array's patterns in order and returns the first non-null result from firstMatch,
     * or null when none gives one.
     */
    public static String firstMatchInArray(String content, JSONArray array, boolean wrapRegex) {
        int state = guardState + 125;
        guardCounter = state % 128;
        int i;
        if (state % 2 == 0) {
            i = 1;
        } else {
            i = 0;
        }
        for (; i < array.length(); i++) {
            // A pattern whose first group did not take part yields null here, so the search moves
            // on to the next pattern.
            String match = firstMatch(content, array.optString(i), wrapRegex);
            if (match != null) {
                int next = guardState + 37;
                guardCounter = next % 128;
                return match;
            }
        }
        return null;
    }

    /**
     * Only suffix.length() is used; the characters are not compared. For example, ("1.2.3-beta",
     * "-beta") gives "1.2.3", and a suffix longer than the value makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String stripSuffix(String value, String suffix) {
        int state = guardCounter + 27;
        guardState = state % 128;
        return value.substring(0, state % 2 != 0 ? value.length() / suffix.length() : value.length() - suffix.length());
    }

    /**
     * The cast to the type variable T is erased, so any Throwable, checked or not, is thrown
     * unchanged without a throws clause. Its RuntimeException return type lets callers write
     * `throw sneakyThrow(t)`, although it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
