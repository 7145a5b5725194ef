/*
 * Static adapters that read positional values from an argument list and forward them to
 * StringUtils or to the Registry's tracker, returning the result. The static hint and dither
 * counters are advanced modulo 128 on each call, and in some methods their parity picks which
 * indexes are read.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONArray;

public final class StringBridge extends BridgeBase {

    public static int hint = 1;

    public static int dither;

    static {
        initialize();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getTapTimeout();
        KeyEvent.keyCodeFromString("");
        TextUtils.lastIndexOf("", '0', 0);
        // dither starts at (1 + 71) % 128 = 72.
        int next = hint + 71;
        dither = next % 128;
    }

    /**
     * Returns StringUtils.compareVersions on two strings from the list. On a first call with
     * dither 72, next is 159, which is odd, so indexes 0 and 1 are read.
     */
    public static int equalsStrings(List<Object> list) {
        int next = dither + 87;
        hint = next % 128;
        String first;
        Object second;
        if (next % 2 != 0) {
            first = BridgeBase.getAs(list, 0, String.class);
            second = BridgeBase.getAs(list, 1, String.class);
        } else {
            first = BridgeBase.getAs(list, 0, String.class);
            second = BridgeBase.getAs(list, 0, String.class);
        }
        return StringUtils.compareVersions(first, (String) second);
    }

    /**
     * The flag is the Boolean at index 2 and defaults to true for a two-element list. A String at
     * index 1 goes to StringUtils.dispatch; anything else is read as a List, wrapped in a
     * JSONArray and passed to firstMatchInArray.
     */
    public static String formatString(List<Object> list) {
        String text = BridgeBase.getAs(list, 0, String.class);
        boolean isTrue;
        if (list.size() > 2) {
            int next = hint + 43;
            dither = next % 128;
            isTrue = BridgeBase.getAs(list, 2, Boolean.class).booleanValue();
            int after = dither + 125;
            hint = after % 128;
        } else {
            isTrue = true;
        }
        if (list.get(1) instanceof String) {
            int next = hint + 95;
            dither = next % 128;
            return (String) StringUtils.dispatch(new Object[]{text, (String) BridgeBase.getAs(list, 1, String.class),
                    Boolean.valueOf(isTrue)}, -1554928744, 1554928744, (int) System.currentTimeMillis());
        }
        return StringUtils.firstMatchInArray(text, new JSONArray(BridgeBase.getAs(list, 1, List.class)), isTrue);
    }

    /**
     * The count passed to the tracker's query comes from index 2 or index 5, depending on the
     * counter's parity.
     */
    public static List<String> queryStringList(List<Object> list) {
        int next = StringBridge.dither + 1;
        hint = next % 128;
        Object target;
        List values;
        Object limit;
        if (next % 2 == 0) {
            target = BridgeBase.getAs(list, 0, Object.class);
            values = BridgeBase.getAs(list, 1, List.class);
            limit = BridgeBase.getAs(list, 5, Integer.class);
        } else {
            target = BridgeBase.getAs(list, 0, Object.class);
            values = BridgeBase.getAs(list, 1, List.class);
            limit = BridgeBase.getAs(list, 2, Integer.class);
        }
        int count = ((Integer) limit).intValue();
        List<String> result = Registry.getInstance().getTracker().query(target, values, count);
        int after = StringBridge.dither + 25;
        hint = after % 128;
        if (after % 2 != 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Like formatString without a flag: a String at index 1 goes to StringUtils.dispatch, and a
     * List goes to collectMatchedInArray as a JSONArray.
     */
    public static List<String> parseStringArray(List<Object> list) {
        int next = dither + 9;
        hint = next % 128;
        String text = BridgeBase.getAs(list, 0, String.class);
        if (list.get(1) instanceof String) {
            int step = hint + 23;
            dither = step % 128;
            return (List) StringUtils.dispatch(new Object[]{text, (String) BridgeBase.getAs(list, 1, String.class)},
                    1596542527, -1596542526, (int) System.currentTimeMillis());
        }
        return StringUtils.collectMatchedInArray(text, new JSONArray(BridgeBase.getAs(list, 1, List.class)));
    }

    /**
     * Empty; the static initializer calls it before seeding dither.
     */
    public static void initialize() {}
}
