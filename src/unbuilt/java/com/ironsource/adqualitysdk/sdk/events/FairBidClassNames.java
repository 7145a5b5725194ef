/*
 * Supplies the values the ValueSource interface asks for on behalf of the FairBid class: two
 * names, a name pair, a FairBidBridge and the target class. Every string comes from the static
 * decode routine, which rebuilds characters through helper methods found once by reflection and
 * kept in ReflectionCache.methods, then returns the text through a one-element out array. Each
 * result is interned before use. The public static counters stateIndex and stateCursor are shared
 * by all methods, are advanced modulo 128 on each call, and their parity picks which branch a
 * method takes.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.FairBid;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class FairBidClassNames implements ValueSource {
    // Branch counters updated by the methods of this class.
    public static int stateIndex;
    public static int stateCursor = 1;

    // Decodes an encoded string and stores the result in out[0].
    public static void decode(String encodedText, int key, Object[] out) {
        try {
            char[] chars = encodedText.toCharArray();
            SplitPartInterpreter interpreter = new SplitPartInterpreter();
            // The prepared buffer holds four leading key characters before the text; the loop
            // starts at position 4, and each later character is mixed with one of those four, so
            // position 6 is XORed with buffer[2].
            char[] buffer = SplitPartInterpreter.prepare(-9197748248393884102L, chars, key);
            interpreter.position = 4;
            while (true) {
                int position = interpreter.position;
                // The 75/48 choice only encodes the bounds test, so the loop ends once position
                // reaches buffer.length.
                if ((position < buffer.length ? 75 : 48) == 48) {
                    break;
                }
                // The offset is the zero-based index into the decoded text, so position 4 gives
                // offset 0.
                int offset = interpreter.offset = position - 4;
                long mixed = buffer[position] ^ buffer[position % 4];
                long offsetValue = offset;
                Throwable failure;
                step: {
                    Map map;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -1604726569673990736L;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        // Each helper is looked up by its integer key in the shared cache and
                        // resolved through loadClass and getMethod only on the first miss, so
                        // later calls skip the reflective lookup.
                        map = ReflectionCache.methods;
                        Object method = map.get(-1940136765);
                        if (method == null) {
                            char classKey = (char) (24707 - (ViewConfiguration.getTapTimeout() >> 16));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(classKey,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                    39 - TextUtils.lastIndexOf("", '0', 0));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = owner.getMethod("", types);
                            map.put(-1940136765, method);
                        }
                        // The helper's char result replaces the character in place, which lets one
                        // buffer carry both the input and the output.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break step;
                    }
                    buffer[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = interpreter;
                        args[0] = interpreter;
                        // Nothing in this method changes interpreter.position after it is set to
                        // 4, so each loop step relies on this second helper call before continue
                        // re-reads the position.
                        Object method = map.get(-1478606331);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass((char) (24708
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    ViewConfiguration.getScrollBarSize() >> 8, 39 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-1478606331, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                // Method.invoke wraps errors from the helper in InvocationTargetException;
                // rethrowing the cause when there is one passes the helper's own exception to the
                // caller.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four leading key characters are dropped, so a buffer of length n yields a string
            // of n - 4 characters.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave the method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casts args[0] to this class, so any other object there causes a ClassCastException, then
     * advances stateCursor to (stateIndex + 77) % 128 and returns FairBid.class.
     */
    public static Class targetClass(Object[] args) {
        FairBidClassNames self = (FairBidClassNames) args[0];
        int step = stateIndex + 77;
        stateCursor = step % 128;
        Class<FairBid> target;
        if ((step % 2 == 0 ? 21 : 18) != 21) {
            target = FairBid.class;
        } else {
            target = FairBid.class;
            try {
                int unused = 47 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return target;
    }

    /**
     * The three int parameters are ignored; only args is passed on to targetClass.
     */
    public static Object resolveTargetClass(Object[] args, int first, int second, int hash) {
        return targetClass(args);
    }

    @Override
    public final String getPrimaryName() {
        int step = stateCursor + 53;
        stateIndex = step % 128;
        Object result;
        if ((step % 2 != 0 ? 95 : 17) != 95) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int key = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] out = new Object[1];
            decode("", key, out);
            result = out[0];
        } else {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int key = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) * 0;
            Object[] out = new Object[1];
            decode("", key, out);
            result = out[0];
        }
        // Interning returns the canonical String instance, so equal decoded names compare equal
        // with ==.
        String name = ((String) result).intern();
        int next = stateIndex + 109;
        stateCursor = next % 128;
        int parity = next % 2;
        return name;
    }

    @Override
    public final EncodedString.NamePair getNamePair() {
        int token = EncodedString.NamePair.token;
        int key = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] out = new Object[1];
        decode("", key, out);
        String first = ((String) out[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int secondKey = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] secondOut = new Object[1];
        decode("", secondKey, secondOut);
        String second = ((String) secondOut[0]).intern();
        EncodedString.NamePair pair = new EncodedString.NamePair(first, second);
        int step = stateIndex + 125;
        stateCursor = step % 128;
        int parity = step % 2;
        return pair;
    }

    @Override
    public final ScriptBridge createBridge() {
        Object shared = FairBidBridge.reference;
        // View.resolveSize(0, 0) with an unspecified measure spec returns the given size of 0, so
        // the decode key is 0.
        int resolveSize = View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decode("", resolveSize, out);
        String name = ((String) out[0]).intern();
        FairBidBridge bridge = new FairBidBridge(name);
        int step = stateIndex + 21;
        stateCursor = step % 128;
        int parity = step % 2;
        return bridge;
    }

    @Override
    public final String getSecondaryName() {
        int step = stateIndex + 21;
        stateCursor = step % 128;
        int parity = step % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        int key = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decode("", key, out);
        String name = ((String) out[0]).intern();
        int next = stateIndex + 85;
        stateCursor = next % 128;
        if ((next % 2 == 0 ? 1 : 74) != 1) {
            return name;
        }
        try {
            int unused = 17 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getTargetClass() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // A reflective call produces the int argument, and any failure there surfaces as one of
        // the declared checked exceptions; resolveTargetClass ignores the int values, so the
        // result is FairBid.class.
        return (Class) resolveTargetClass(new Object[]{this}, -1714825795, 1714825795,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * The unchecked cast to T makes the compiler treat a checked throwable as unchecked; the
     * method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
