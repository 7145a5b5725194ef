/*
 * Supplies an ad function whose name is built at run time from the static encodedChars table.
 * buildName turns seven entries into longs through two reflectively resolved transforms, narrows
 * each to a char and returns the interned string. The function map it creates is empty. isReady
 * and lookupClass answer from the parity of the static counters, which the methods advance modulo
 * 128. Resolved methods are kept in ReflectionCache.methodCache, and failures inside them are
 * unwrapped to their cause and rethrown unchecked.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class NameResolver extends AdFunction {
    /**
     * flowState/flowStep and loopState/loopStep are rolling counter pairs kept in 0..127. Each is
     * written as the other plus a constant, modulo 128. Being static, they are shared by all
     * instances.
     */
    public static int flowState;
    public static int flowStep = 1;
    public static int loopState;
    public static int loopStep = 1;
    /**
     * Source table for buildName, read from index offset onward; it needs at least offset + 7
     * entries, or the read throws ArrayIndexOutOfBoundsException.
     */
    public static char[] encodedChars = {};

    public NameResolver(String str) {
        super(str);
    }

    @Override
    public final Map<String, Action> createFunctions() {
        // A new empty map is built on each call, so a caller may add to it without affecting later
        // calls.
        HashMap<String, Action> map = new HashMap<>();
        int i = flowStep + 23;
        flowState = i % 128;
        int i1 = i % 2;
        return map;
    }

    @Override
    public final boolean isReady() {
        // Returns true when flowState + 59 is odd. From flowState 0 the sum is 59, so the result
        // is true and flowStep becomes 59.
        int i = flowState + 59;
        flowStep = i % 128;
        return (i % 2 == 0 ? 15 : 88) == 88;
    }

    // Decodes the function name from encodedChars using reflectively resolved long transforms.
    @Override
    public final String buildName() {
        try {
            int i = NameResolver.flowState + 77;
            flowStep = i % 128;
            int i1 = i % 2;
            // Color.red(0) is 0, so length is 7. With a positive thread time the sign term is 1,
            // so offset is 0. A jump-tap timeout below 65536 shifts to 0, which makes key char
            // 3222.
            int length = 7 - Color.red(0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3222);
            StepCounter counter = new StepCounter();
            long[] values = new long[length];
            counter.index = 0;
            // Phase one fills values. Each encodedChars[offset + i] goes through a one-argument
            // transform to a long, which a four-argument transform then combines with its
            // position, a fixed long constant and key. Phase two starts once counter.index reaches
            // length.
            while (true) {
                int i4 = counter.index;
                Throwable failure;
                step: {
                    if ((i4 < length ? 1 : 0) != 1) {
                        char[] chars = new char[length];
                        counter.index = 0;
                        while (true) {
                            int i5 = counter.index;
                            if ((i5 < length ? 0 : 1) != 0) {
                                // Interning returns the canonical copy, so repeated builds of the
                                // same name yield the same String instance.
                                String name = new String(chars);
                                int i6 = loopStep + 51;
                                loopState = i6 % 128;
                                int i7 = i6 % 2;
                                String interned = name.intern();
                                int i8 = flowStep + 41;
                                NameResolver.flowState = i8 % 128;
                                if ((i8 % 2 != 0 ? 0 : 1) != 1) {
                                    try {
                                        int i9 = 86 / 0;
                                        return interned;
                                    } catch (Throwable e1) {
                                        throw e1;
                                    }
                                }
                                return interned;
                            }
                            // Narrowing from long through int to char keeps the low 16 bits, so a
                            // value of 0x10041 becomes 'A'.
                            chars[i5] = (char) (int) values[i5];
                            // Neither phase changes counter.index itself; both rely on this
                            // reflective call to advance it.
                            try {
                                Object[] args = new Object[2];
                                args[1] = counter;
                                args[0] = counter;
                                Map map = ReflectionCache.methodCache;
                                Object o = map.get(1545420799);
                                if (o == null) {
                                    o = ((Class) ReflectionCache.classFor((char) (24707 - TextUtils.indexOf("", "", 0)),
                                            -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            40 - (android.os.Process.myTid() >> 22)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(1545420799, o);
                                }
                                ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break;
                            }
                            int i6 = loopState + 81;
                            loopStep = i6 % 128;
                            int i7 = i6 % 2;
                        }
                    } else {
                        char encoded = encodedChars[offset + i4];
                        Map map;
                        long longValue;
                        try {
                            Object[] args = {(int) encoded};
                            map = ReflectionCache.methodCache;
                            Object o = map.get(-234030199);
                            if (o == null) {
                                o = ((Class) ReflectionCache.classFor((char) (24707 - TextUtils.indexOf("", "", 0)),
                                        -1 - ImageFormat.getBitsPerPixel(0),
                                        40 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("", int.class);
                                map.put(-234030199, o);
                            }
                            longValue = (Long) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break step;
                        }
                        // The position passed to the four-argument transform is counter.index,
                        // equal to i4 on this pass, widened to long.
                        long position = counter.index;
                        long transformed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = -6778461730307050667L;
                            args[1] = position;
                            args[0] = longValue;
                            Object o = map.get(-67278466);
                            if (o == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class target = (Class) ReflectionCache.classFor((char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 24706),
                                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                        40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                Class[] types = new Class[4];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                types[3] = int.class;
                                o = target.getMethod("", types);
                                map.put(-67278466, o);
                            }
                            transformed = (Long) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break step;
                        }
                        values[i4] = transformed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Object o = map.get(1545420799);
                            if (o == null) {
                                o = ((Class) ReflectionCache.classFor((char) (24707 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        ViewConfiguration.getKeyRepeatTimeout() >> 16, 40 - View.resolveSize(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(1545420799, o);
                            }
                            ((Method) o).invoke(null, args);
                            // On success the outer loop restarts and rereads counter.index, which
                            // the call above is relied on to have moved.
                            continue;
                        } catch (Throwable e1) {
                            failure = e1;
                        }
                    }
                }
                // Any reflective failure ends up here. An InvocationTargetException is replaced by
                // the target's own exception, other exceptions are thrown as they are, and the
                // outer catch rethrows unchecked.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Class lookupClass(String str) {
        // Returns null when flowState + 113 is odd, which holds for any even flowState; 0 gives
        // 113.
        int i = NameResolver.flowState + 113;
        flowStep = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The erased cast lets checked exceptions leave without a throws clause, and the return type
     * lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
