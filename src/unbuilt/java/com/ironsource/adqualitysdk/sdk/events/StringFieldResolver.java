/*
 * Converts a JSON object entry into a parsed expression node for JsonConfig's root section. A
 * value that is actually a String is wrapped in a decoded prefix and suffix before parsing; any
 * other value is parsed from its optString text. The text is tokenized and handed to
 * ExpressionParser, with the owner's network name obtained through JsonConfig.getNetworkName. Any
 * failure is logged with that name, the key and the raw value, and the entry becomes null. decode
 * is a two-char block decoder: it runs 16 mixing rounds per pair through a reflectively cached
 * helper.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class StringFieldResolver implements JsonHelper.ObjectValueReader<Object> {
    /**
     * Static counters stepped modulo 128 on entry to read and decode.
     */
    public static int sequenceMark;
    public static int sequencePhase = 1;
    public static int decodeMark;
    public static int decodePhase = 1;
    /**
     * Supplies the network name used for tokenizing, parsing and error logging.
     */
    public JsonConfig owner;

    public StringFieldResolver(JsonConfig owner) {
        this.owner = owner;
    }

    // Decodes a string two chars at a time through reflectively resolved helpers.
    public static void decode(String encoded, int length, Object[] out) {
        try {
            int step = decodeMark + 69;
            StringFieldResolver.decodePhase = step % 128;
            int parity = step % 2;
            char[] chars = encoded.toCharArray();
            PairCursor cursor = new PairCursor();
            // The buffer matches the input length; the result keeps only the first length chars.
            char[] decoded = new char[chars.length];
            cursor.index = 0;
            char[] pair = new char[2];
            int nextStep = decodeMark + 59;
            StringFieldResolver.decodePhase = nextStep % 128;
            int nextParity = nextStep % 2;
            while (true) {
                int index = cursor.index;
                if ((index < chars.length ? 54 : 59) != 54) {
                    // length may trim padding from the last pair; a length larger than the input
                    // length makes the String constructor throw.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
                // Each step consumes chars[index] and chars[index + 1], so an odd-length input
                // runs past the end and throws.
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // sum starts at 58224 and drops by 40503 after each round as a plain int: 58224 in
                // round 0, 17721 in round 1, −22782 in round 2.
                int sum = 58224;
                int roundStep = StringFieldResolver.decodePhase + 29;
                decodeMark = roundStep % 128;
                int roundParity = roundStep % 2;
                int round = 0;
                while (true) {
                    Throwable failure;
                    rounds: {
                        // Sixteen rounds per pair; each round mixes the second char using the
                        // first, then the first char using the updated second.
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            Map map;
                            char mixedSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = 43296;
                                args[2] = first >>> 5;
                                // Because + binds tighter than ^, this is (first + sum) ^ ((first
                                // << 4) + constant); the constant is narrowed to its low 16 bits
                                // by the (char)(int) cast.
                                args[1] = first + sum ^ (first << 4) + (char) (int) (41529 ^ 0x54ad9f9bbcea6c32L);
                                args[0] = (int) second;
                                map = ReflectionCache.methodCache;
                                Object method = map.get(-1774479005);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class helperClass = (Class) ReflectionCache.loadClass((char) ((scrollFriction > 0.0F ? 1
                                            : scrollFriction == 0.0F ? 0 : -1) + 24706), View.MeasureSpec.getMode(0),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 40);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = helperClass.getMethod("", parameterTypes);
                                    map.put(-1774479005, method);
                                }
                                mixedSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            // The new second char is stored before the first is mixed, so the
                            // first char's update uses it.
                            pair[1] = mixedSecond;
                            char current = pair[0];
                            char mixedFirst;
                            try {
                                Object[] args = new Object[4];
                                args[3] = 49266;
                                args[2] = mixedSecond >>> 5;
                                args[1] = mixedSecond + sum ^ (mixedSecond << 4) + (char) (int) (20255 ^ 0x54ad9f9bbcea6c32L);
                                args[0] = (int) current;
                                Object method = map.get(-1774479005);
                                if (method == null) {
                                    char classKey = (char) (24707 - ExpandableListView.getPackedPositionGroup(0L));
                                    int classOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class helperClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = helperClass.getMethod("", parameterTypes);
                                    map.put(-1774479005, method);
                                }
                                mixedFirst = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            pair[0] = mixedFirst;
                            // The sum changes only after both halves of the round have used it.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Writes the finished pair at the cursor position, then advances through
                        // the helper and leaves the round loop for the next pair.
                        int position = cursor.index;
                        decoded[position] = pair[0];
                        decoded[position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(33407234);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (View.combineMeasuredStates(0, 0) + 24707),
                                        ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40))
                                        .getMethod("", Object.class, Object.class);
                                map.put(33407234, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // The helper's own exception is unwrapped from the reflective wrapper when
                    // present.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Object read(JSONObject section, String key) {
        int step = sequenceMark + 119;
        sequencePhase = step % 128;
        int parity = step % 2;
        Throwable err;
        failed: {
            String expression;
            quoted: {
                try {
                    expression = section.optString(key);
                    // Only a real String value is wrapped; a missing key gives an empty expression
                    // that goes straight to parsing.
                    if (!(section.opt(key) instanceof String)) {
                        break quoted;
                    }
                    StringBuilder sb = new StringBuilder();
                    int prefixLength = Gravity.getAbsoluteGravity(0, 0) + 1;
                    Object[] prefix = new Object[1];
                    decode("", prefixLength, prefix);
                    StringBuilder withExpression = sb.append(((String) prefix[0]).intern()).append(expression);
                    int suffixLength = -TextUtils.indexOf("", '0', 0);
                    Object[] suffix = new Object[1];
                    decode("", suffixLength, suffix);
                    expression = withExpression.append(((String) suffix[0]).intern()).toString();
                } catch (Throwable th) {
                    err = th;
                    break failed;
                }
                int nextStep = sequencePhase + 31;
                sequenceMark = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            try {
                String networkName = JsonConfig.getNetworkName(this.owner);
                // The expression string is passed twice to the tokenizer, and the same network
                // name is given to the parser.
                List tokens = Tokenizer.tokenize(networkName, expression, expression);
                ExpressionParser parser = new ExpressionParser(networkName, expression);
                // The result is cast to ExpressionNode; any other type raises ClassCastException,
                // which is caught and logged below.
                return (ExpressionNode) ExpressionParser.dispatch(new Object[]{parser, tokens}, 677324785, -677324781,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, parser)).intValue());
            } catch (Throwable th) {
                err = th;
            }
        }
        // Reached on any failure: logs the network name, a decoded prefix, the key, a decoded
        // separator and the raw value, then returns null for this entry.
        String networkName = JsonConfig.getNetworkName(this.owner);
        StringBuilder sb2 = new StringBuilder();
        int prefixLength = 14 - View.resolveSize(0, 0);
        Object[] prefix = new Object[1];
        decode("", prefixLength, prefix);
        StringBuilder withKey = sb2.append(((String) prefix[0]).intern()).append(key);
        int separatorLength = 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] separator = new Object[1];
        decode("", separatorLength, separator);
        DebugLog.logError(networkName, withKey.append(((String) separator[0]).intern()).append(section.optString(key)).toString(), err);
        return null;
    }

    /**
     * Lets decode rethrow checked throwables without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
