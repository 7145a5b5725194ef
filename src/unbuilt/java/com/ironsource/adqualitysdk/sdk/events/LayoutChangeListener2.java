/*
 * Reacts to layout changes by asking the ConfigHolder2 tracker to act on its container, but only
 * while AdManager reports it is not ready; once ready, each callback does nothing. The work goes
 * through ConfigHolder2.dispatchByState, with the tracker, the container and this listener packed
 * into an array. Any Throwable from that call is logged through ErrorLogger with a tag and message
 * produced by decodeString. decodeString and its two static counters are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.Map;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    /**
     * These are modulo-128 counters that only decodeString updates.
     */
    public static int decodeCounter;
    public static int counterB;

    static {
        decodeCounter = 0;
        counterB = 1;
    }

    /**
     * Both are handed unchanged to ConfigHolder2 on every layout change while the manager is not
     * ready.
     */
    public ConfigHolder2 tracker;
    public ViewGroup container;

    public LayoutChangeListener2(ConfigHolder2 tracker, ViewGroup container) {
        this.tracker = tracker;
        this.container = container;
    }

    /**
     * Decodes an obfuscated string; the result is stored in outFinal[0].
     */
    public static void decodeString(String str, int key, Object[] outFinal) {
        try {
            int counter = decodeCounter + 19;
            counterB = counter % 128;
            int parity = counter % 2;
            char[] chars1 = (char[]) str.toCharArray();
            ArrayDecoder decoder = new ArrayDecoder();
            // The permute step yields the working array. Its first four chars serve as a repeating
            // XOR key and are dropped from the result.
            char[] decoded = ArrayDecoder.permute(-6608314183072049169L, chars1, key);
            decoder.start = 4;
            Throwable error;
            while (true) {
                int position = decoder.start;
                if ((position < decoded.length ? 0 : 1) != 0) {
                    // The result holds every char from index 4 onward, so it is four shorter than
                    // the permuted array.
                    outFinal[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                // decoder.length holds the output offset, position minus 4, which is also passed
                // to the reflected char method.
                int offset = decoder.length = position - 4;
                char k = decoded[position];
                // position % 4 cycles through the four key chars; for example, position 6 is XORed
                // with decoded[2] and uses offset 2.
                char m = decoded[position % 4];
                Map cache;
                char decodedChar;
                try {
                    Object[] args1 = new Object[3];
                    args1[2] = -3626707907654904731L;
                    args1[1] = (long) offset;
                    args1[0] = (long) (k ^ m);
                    // The resolved Method is cached under a fixed key, so the lookup runs only on
                    // the first call.
                    cache = ReflectionCache.methodCache;
                    Object method1 = cache.get(-1940136765);
                    if (method1 == null) {
                        long timeMillis = SystemClock.currentThreadTimeMillis();
                        Class class1 = (Class) ReflectionCache.lookupClass((char) (24708
                                - (timeMillis < -1L ? -1 : timeMillis == -1L ? 0 : 1)),
                                View.getDefaultSize(0, 0), TextUtils.indexOf("", "", 0) + 40);
                        Class[] params = new Class[3];
                        Class<Long> longType = long.class;
                        params[0] = longType;
                        params[1] = longType;
                        params[2] = longType;
                        method1 = class1.getMethod("", params);
                        cache.put(-1940136765, method1);
                    }
                    decodedChar = (Character) ((Method) method1).invoke(null, args1);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                decoded[position] = decodedChar;
                // The second reflected call receives the decoder twice. It is the only shown step
                // that can change decoder.start, so the loop relies on it to move forward.
                try {
                    Object[] args2 = new Object[2];
                    args2[1] = decoder;
                    args2[0] = decoder;
                    Object method2 = cache.get(-1478606331);
                    if (method2 == null) {
                        method2 = ((Class) ReflectionCache.lookupClass((char) (View.resolveSize(0, 0) + 24707),
                                TextUtils.lastIndexOf("", '0') + 1, 40 - (android.os.Process.myTid() >> 22)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-1478606331, method2);
                    }
                    ((Method) method2).invoke(null, args2);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                int round = counterB + 49;
                decodeCounter = round % 128;
                int roundParity = round % 2;
            }
            // An InvocationTargetException wraps the real failure, so its cause is rethrown when
            // present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onLayoutChange(
        View view,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom
    ) {
        // The layout coordinates are unused; only the ready state decides whether anything
        // happens.
        if (!AdManager.getInstance().isReady()) {
            try {
                // The seed is the current time truncated to int. The selector and offset are fixed
                // constants chosen for this call.
                ConfigHolder2.dispatchByState(new Object[]{tracker, container, this}, -1599075865, 1599075866,
                        (int) System.currentTimeMillis());
                return;
            } catch (Throwable e) {
                // Any failure is logged with a decoded tag and message, with false passed through.
                // The exception is not rethrown, so the layout pass continues.
                int tagKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
                Object[] tagHolder = new Object[1];
                decodeString("",
                        tagKey, tagHolder);
                String tag = ((String) tagHolder[0]).intern();
                int messageKey = TextUtils.indexOf("", "", 0) + 1;
                Object[] messageHolder = new Object[1];
                decodeString("",
                        messageKey, messageHolder);
                ErrorLogger.logError(tag, ((String) messageHolder[0]).intern(), e, false);
                return;
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
