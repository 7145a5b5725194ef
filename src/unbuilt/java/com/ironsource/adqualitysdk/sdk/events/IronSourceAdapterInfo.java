/*
 * Supplies the ValueSource description of the IronSource mediation integration: class name,
 * version, callback holder, SDK class and an id name pair. Each string comes from decode, which
 * scrambles the encoded characters with CipherState.scramble and a key. It then treats the first
 * four characters as a fixed prefix that is mixed into every later character, and returns only the
 * part after that prefix. The shared static counters advance modulo 128 on each call, and their
 * parity picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.mediationsdk.IronSource;

import java.lang.reflect.Method;
import java.util.Map;

public final class IronSourceAdapterInfo implements ValueSource {
    public static int stateLow;
    public static int stateHigh = 1;
    public static int decodeLow;
    public static int decodeHigh = 1;

    // Decodes an obfuscated string and stores it in result[0].
    public static void decode(String encoded, int key, Object[] result) {
        try {
            int step = decodeHigh + 5;
            decodeLow = step % 128;
            if (step % 2 == 0) {
                char[] source = encoded.toCharArray();
                CipherState state = new CipherState();
                char[] chars = CipherState.scramble(-8616044678765245307L, source, key);
                // Positions 0 to 3 are never written by the loop, so the mixer characters they
                // provide stay the same throughout.
                state.index = 4;
                int next = decodeLow + 107;
                decodeHigh = next % 128;
                while (true) {
                    int index = state.index;
                    if (index >= chars.length) {
                        break;
                    }
                    int loopStep = decodeHigh + 39;
                    decodeLow = loopStep % 128;
                    // state.offset is the position counted from the end of the prefix; for index
                    // 5, offset is 1 and the mixer is chars[1].
                    int offset = state.offset = index - 4;
                    char current = chars[index];
                    char mixer = chars[index % 4];
                    Map cache;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -2194242443757744369L;
                        args[1] = (long) offset;
                        // XOR with the prefix character is done before the reflective transform,
                        // which then gets the mixed value, the offset and a fixed long.
                        args[0] = (long) (current ^ mixer);
                        cache = MethodCache.methods;
                        Object method = cache.get(-1940136765);
                        if (method == null) {
                            char classKey = (char) (24706 - TextUtils.indexOf("", '0', 0, 0));
                            int defaultSize = View.getDefaultSize(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) MethodCache.findClass(classKey, defaultSize,
                                    41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            method = owner.getMethod("", long.class, long.class, long.class);
                            cache.put(-1940136765, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    chars[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The loop body does not change state.index, so the loop ends only if this
                        // call, which receives state, moves it forward.
                        Object method = cache.get(-1478606331);
                        if (method == null) {
                            char classKey = (char) (24706 - TextUtils.indexOf("", '0', 0, 0));
                            int velocityBits = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) MethodCache.findClass(classKey, velocityBits,
                                    41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-1478606331, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int afterStep = decodeHigh + 75;
                    decodeLow = afterStep % 128;
                }
                // Drops the four-character prefix, so a 10-character array yields a 6-character
                // string; an array shorter than 4 would make the count negative.
                result[0] = new String(chars, 4, chars.length - 4);
                return;
            }
            encoded.toCharArray();
            throw null;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Decodes two names with keys taken from platform lookups and pairs them. The int parameters
     * are not read here, and args[0] must be an IronSourceAdapterInfo.
     */
    public static Object buildKeyPair(Object[] args, int seed, int mask, int hash) {
        IronSourceAdapterInfo self = (IronSourceAdapterInfo) args[0];
        int classTag = EncodedString.NamePair.classTag;
        int firstKey = -Process.getGidForName("");
        Object[] firstResult = new Object[1];
        decode("", firstKey, firstResult);
        String first = ((String) firstResult[0]).intern();
        int secondKey = -MotionEvent.axisFromString("");
        Object[] secondResult = new Object[1];
        decode("", secondKey, secondResult);
        String second = ((String) secondResult[0]).intern();
        EncodedString.NamePair pair = new EncodedString.NamePair(first, second);
        int step = stateHigh + 91;
        stateLow = step % 128;
        return pair;
    }

    /**
     * The parity of stateLow + 13 chooses which key expression is used before the class name is
     * decoded.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final String getClassName() {
        int step = stateLow + 13;
        stateHigh = step % 128;
        Object decoded;
        if (step % 2 == 0) {
            int key = 1 / (ViewConfiguration.getJumpTapTimeout() - 47);
            Object[] result = new Object[1];
            decode("", key, result);
            decoded = result[0];
        } else {
            int key = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
            Object[] result = new Object[1];
            decode("", key, result);
            decoded = result[0];
        }
        String className = ((String) decoded).intern();
        int check = stateLow + 93;
        stateHigh = check % 128;
        if (check % 2 != 0) {
            return className;
        }
        throw null;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final EncodedString.NamePair getIdPair() {
        try {
            return (EncodedString.NamePair) buildKeyPair(new Object[]{this}, -1058826197, 1058826197,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Decodes a holder name and wraps it in a new IronSourceCallbacks, which serves as the
     * ScriptBridge.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final ScriptBridge getHolder() {
        Object callbacks = IronSourceCallbacks.instance;
        int key = 1 - TextUtils.indexOf("", "", 0, 0);
        Object[] result = new Object[1];
        decode("", key, result);
        String name = ((String) result[0]).intern();
        IronSourceCallbacks holder = new IronSourceCallbacks(name);
        int check = stateLow + 93;
        stateHigh = check % 128;
        if (check % 2 != 0) {
            return holder;
        }
        throw null;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final Class getSdkClass() {
        // stateHigh is assigned twice from the same starting value, so only the second sum,
        // stateLow + 69, is kept.
        int current = stateLow;
        int step = current + 87;
        stateHigh = step % 128;
        int check = current + 69;
        stateHigh = check % 128;
        if (check % 2 != 0) {
            return IronSource.class;
        }
        throw null;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.ValueSource
    public final String getVersion() {
        int step = stateLow + 39;
        stateHigh = step % 128;
        // complexToFloat(0) is 0.0, so the sign test gives 0 and the key is 1.
        float complexToFloat = TypedValue.complexToFloat(0);
        int key = 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decode("", key, result);
        String version = ((String) result[0]).intern();
        int check = stateLow + 9;
        stateHigh = check % 128;
        return version;
    }

    /**
     * The unchecked cast to T, erased at run time, lets checked exceptions pass through methods
     * that do not declare them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
