/*
 * Holds three settings read from a JSON object: two flags and a label. The constructor uses no
 * fixed key strings. For each field it derives an offset and a key char from platform calls, has
 * decode build the key name into a one-element array, then reads that name with optBoolean or
 * optString. decode makes one output char per data char through reflective helpers cached in
 * ReflectionCache.methodCache, and XORs in the static cipher fields that initKeys sets during
 * class loading. The getters return the stored fields while stepping the shared static
 * accessCounter.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class AdEntry {
    /**
     * Cipher values assigned only by initKeys; decode XORs each with the same 64-bit constant and
     * folds all three into every output char.
     */
    public static long cipherKeyLong;
    public static int cipherKeyInt;
    public static char cipherKeyChar;
    /**
     * Shared step counter: getEnabled stores it back reduced % 128, so it stays in 0..127, while
     * the static block, getTrackingEnabled and getLabel only read it.
     */
    public static int accessCounter;
    public static int decodeShadow;
    /**
     * Starts at 1; each decode call overwrites it with (decodeShadow + 77) % 128 and then
     * (decodeShadow + 13) % 128.
     */
    public static int decodeCounter = 1;
    /**
     * Set once by the constructor; optBoolean leaves a flag false when the decoded key is absent,
     * and optString gives an empty label.
     */
    public boolean enabled;
    public boolean trackingEnabled;
    public String label;

    static {
        // Runs before any instance or decode call, so decode sees the cipher fields set by
        // initKeys rather than their zero defaults.
        initKeys();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        SystemClock.uptimeMillis();
        Color.rgb(0, 0, 0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        int step = accessCounter + 59;
        int wrapped = step % 128;
        int parity = step % 2;
    }

    public AdEntry(JSONObject jSONObject) {
        long elapsedCpuTime = Process.getElapsedCpuTime();
        // The key char is the sign of the process CPU time minus one: a positive time gives 1 - 1
        // = 0, and a zero time gives (char) -1, that is 0xFFFF.
        char enabledKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        int enabledOffset = TextUtils.getOffsetBefore("", 0);
        Object[] enabledName = new Object[1];
        decode(enabledOffset, enabledKey, "", "", enabledName);
        this.enabled = jSONObject.optBoolean(((String) enabledName[0]).intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) evaluates to 0, so the sign test yields key 0.
        char trackingKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        // resolveSizeAndState(0, 0, 0) resolves to size 0 with no state bits, so the offset is
        // 121176755 - 0 = 121176755.
        int trackingOffset = 121176755 - View.resolveSizeAndState(0, 0, 0);
        Object[] trackingName = new Object[1];
        decode(trackingOffset, trackingKey, "", "", trackingName);
        this.trackingEnabled = jSONObject.optBoolean(((String) trackingName[0]).intern());
        float labelFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign of a zero fraction is 0, so the key is 0 + 9036 = 9036.
        char labelKey = (char) ((labelFraction > 0.0F ? 1 : labelFraction == 0.0F ? 0 : -1) + 9036);
        // Packed position 0 is a group position, for which getPackedPositionChild returns -1,
        // giving an offset of -1 + 1 = 0.
        int labelOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
        Object[] labelName = new Object[1];
        decode(labelOffset, labelKey, "", "", labelName);
        this.label = StringDecoder.intern(jSONObject.optString(((String) labelName[0]).intern()));
    }

    // Decodes an obfuscated string and stores it in result[0].
    public static void decode(int offset, char key, String data, String keyData, Object[] result) {
        // The output has exactly as many chars as data; with empty data the loop body never runs.
        // Each pass makes four reflective calls whose Method objects are cached in
        // ReflectionCache.methodCache under fixed int keys, so each is looked up once and then
        // reused across passes and calls.
        try {
            // The counter arithmetic here only rewrites decodeShadow and decodeCounter, each
            // reduced % 128; none of these values reaches the output chars.
            int counter = AdEntry.decodeCounter;
            int step = counter + 27;
            decodeShadow = step % 128;
            int stepParity = step % 2;
            int step2 = counter + 63;
            decodeShadow = step2 % 128;
            int step2Parity = step2 % 2;
            char[] keySource = (char[]) keyData.toCharArray();
            int step3 = decodeShadow + 77;
            AdEntry.decodeCounter = step3 % 128;
            int step3Parity = step3 % 2;
            char[] dataChars = data.toCharArray();
            int step4 = decodeShadow + 13;
            AdEntry.decodeCounter = step4 % 128;
            int step4Parity = step4 % 2;
            char[] tableSource = (char[]) "".toCharArray();
            CharCursor cursor = new CharCursor();
            int keyLength = keySource.length;
            char[] keyChars = new char[keyLength];
            int tableLength = tableSource.length;
            char[] table = new char[tableLength];
            System.arraycopy(keySource, 0, keyChars, 0, keyLength);
            System.arraycopy(tableSource, 0, table, 0, tableLength);
            keyChars[0] ^= key;
            table[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] output = new char[dataLength];
            // cursor.count is both the loop position and the output index; only the end of each
            // pass advances it, by one.
            cursor.count = 0;
            Throwable failure;
            while (true) {
                // Returns once count reaches dataLength, after every output slot has been written
                // exactly once.
                if ((cursor.count < dataLength ? 97 : 13) != 97) {
                    result[0] = new String(output);
                    return;
                }
                Map map;
                int firstIndex;
                int secondIndex;
                try {
                    Object[] firstArgs = {cursor};
                    map = ReflectionCache.methodCache;
                    // On a cache miss the owner class is resolved through ReflectionCache.getClass
                    // and the method is stored, so later passes skip the lookup.
                    Object firstMethod = map.get(-1411765215);
                    if (firstMethod == null) {
                        firstMethod = ((Class) ReflectionCache.getClass((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 24707),
                                Process.myPid() >> 22, 40 - ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("", Object.class);
                        map.put(-1411765215, firstMethod);
                    }
                    // firstIndex selects the table slot read below; secondIndex selects the key
                    // slot rewritten at the end of the pass.
                    firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {cursor};
                    Object secondMethod = map.get(-362514455);
                    if (secondMethod == null) {
                        secondMethod = ((Class) ReflectionCache.getClass((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 24707),
                                View.MeasureSpec.getSize(0), TextUtils.indexOf("", '0') + 41))
                                .getMethod("", Object.class);
                        map.put(-362514455, secondMethod);
                    }
                    secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // count % 4 cycles through the first four key chars, so count 5 uses keyChars[1],
                // scaled by 32718.
                int mixedKey = keyChars[cursor.count % 4] * 32718;
                char tableChar = table[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixedKey;
                    args[0] = cursor;
                    Object method = map.get(-1681062328);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.getClass((char) (24707 - (Process.myPid() >> 22)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 1,
                                40 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        Class[] types = new Class[3];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        method = owner.getMethod("", types);
                        map.put(-1681062328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                int mixedKey2 = keyChars[secondIndex] * 32718;
                char tableChar2 = table[firstIndex];
                char symbol;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = mixedKey2;
                    Object method = map.get(401489628);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.getClass((char) (KeyEvent.keyCodeFromString("") + 24707),
                                ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 40);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = owner.getMethod("", types);
                        map.put(401489628, method);
                    }
                    // Unboxing the returned Character happens inside the try, so a null result is
                    // caught as a failure like any other.
                    symbol = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Writing back into table and keyChars makes each later char depend on all earlier
                // passes, so the passes must run in index order.
                table[secondIndex] = symbol;
                char current = keyChars[secondIndex] = cursor.symbol;
                int position = cursor.count;
                // Output char = current key symbol XOR data char XOR the three cipher fields, each
                // first XORed with the same constant; the result is truncated to 16 bits.
                output[position] = (char) (int) (current ^ dataChars[position] ^ (cipherKeyLong ^ 0xaeaf18325588bd4eL)
                        ^ (int) (cipherKeyInt ^ 0xaeaf18325588bd4eL)
                        ^ (char) (int) (cipherKeyChar ^ 0xaeaf18325588bd4eL));
                cursor.count = position + 1;
            }
            // Reflective calls wrap thrown exceptions in InvocationTargetException; throwing the
            // cause surfaces the original exception, and with no cause the failure itself is
            // thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape a method that declares none; its return type
            // exists only so the call can follow throw.
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static block before any decode; the values are used only in the XOR at the
     * output step.
     */
    public static void initKeys() {
        cipherKeyInt = 1435024718;
        cipherKeyLong = 4077119834921865968L;
        cipherKeyChar = '\ubd4e';
    }

    /**
     * Stores accessCounter = ((accessCounter + 63) % 128 + 89) % 128, so 0 gives 63 and then 152 %
     * 128 = 24; the returned flag does not depend on it.
     */
    public final boolean getEnabled() {
        int step = accessCounter + 63;
        int wrapped = step % 128;
        int parity = step % 2;
        boolean enabled = this.enabled;
        int step2 = wrapped + 89;
        accessCounter = step2 % 128;
        int parity2 = step2 % 2;
        return enabled;
    }

    /**
     * Reads accessCounter without storing it; when accessCounter + 13 is odd, as with 0 + 13, the
     * flag is returned directly.
     */
    public final boolean getTrackingEnabled() {
        int step = accessCounter + 13;
        int wrapped = step % 128;
        boolean trackingEnabled;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            trackingEnabled = this.trackingEnabled;
            try {
                int unused = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            trackingEnabled = this.trackingEnabled;
        }
        return trackingEnabled;
    }

    /**
     * Reads accessCounter but writes no static value, so a call leaves all counters as they were.
     */
    public final String getLabel() {
        int counter = AdEntry.accessCounter;
        int step = counter + 71;
        int wrapped = step % 128;
        int parity = step % 2;
        String label = this.label;
        int step2 = counter + 109;
        int wrapped2 = step2 % 128;
        int parity2 = step2 % 2;
        return label;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
