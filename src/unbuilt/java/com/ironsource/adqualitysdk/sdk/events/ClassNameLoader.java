/*
 * Resolves a node holding a class name to the loaded class, wrapped in a DynamicValue. findNext
 * builds a short suffix string at run time from the static byte table, using helper methods found
 * by reflection and cached in ReflectionCache.methods. It strips that suffix from the stored name
 * and asks the dispatcher's class loader for the class. The equals and hashCode methods depend
 * only on the name. Every method also rewrites the shared static counters, whose parity chooses
 * between branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ClassNameLoader extends ChainNode {
    /**
     * The four counters are static, so all instances share them; each update keeps a value in the
     * range 0 to 127 through % 128.
     */
    public static int stateA;
    public static int stateB = 1;
    public static int stateC;
    public static int stateD = 1;
    /**
     * Six-entry table read only by findNext, both forwards and, during decoding, backwards from a
     * computed position.
     */
    public static byte[] encodedBytes = {112, 98, -123, 121, 69, 112};
    /**
     * Sole field used by equals and hashCode, and the name findNext strips and loads.
     */
    public String className;

    public ClassNameLoader(String str, TaggedValue taggedValue) {
        super(taggedValue);
        // The name is stored as returned by StringInterner.intern, not as passed in.
        this.className = StringInterner.intern(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = stateB + 1;
            int i1 = stateA = i % 128;
            int i2 = i % 2;
            int i3 = i1 + 53;
            stateB = i3 % 128;
            if ((i3 % 2 == 0 ? 29 : 14) != 14) {
                try {
                    int i4 = 17 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        // A null argument skips the whole block and falls through to return false.
        if ((obj != null ? 0 : 1) == 0) {
            int i = stateA + 101;
            stateB = i % 128;
            if (i % 2 == 0) {
                obj.getClass();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            Class c = obj.getClass();
            // Exact class comparison, so only another ClassNameLoader can compare equal.
            if (ClassNameLoader.class == c) {
                ClassNameLoader classNameLoader = (ClassNameLoader) obj;
                String str = this.className;
                int i1 = str != null ? 0 : 1;
                String str2 = classNameLoader.className;
                if (i1 != 0) {
                    if ((str2 == null ? 34 : 74) != 74) {
                        int i2 = stateA + 89;
                        stateB = i2 % 128;
                        if ((i2 % 2 == 0 ? 99 : 6) != 99) {
                            return true;
                        }
                    }
                    return false;
                }
                // With a non-null name, equality is plain String.equals on the two names.
                return str.equals(str2);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.className;
        // A null name hashes to 0; otherwise the String hash is returned, which matches equals for
        // non-null names.
        if ((str != null ? 71 : 30) != 71) {
            return 0;
        }
        int i = stateB + 53;
        stateA = i % 128;
        int i1 = i % 2;
        int hashCode = str.hashCode();
        int i2 = stateA + 65;
        stateB = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i3 = 86 / 0;
                return hashCode;
            } catch (Throwable e) {
                throw e;
            }
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        int i = stateA + 121;
        stateB = i % 128;
        if ((i % 2 == 0 ? 99 : 3) != 99) {
            return className;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final DynamicValue findNext(Request2 request2, EventDispatcher eventDispatcher) {
        try {
            // The dispatcher supplies the ScriptBridge that performs the final class lookup.
            ScriptBridge classLoader = eventDispatcher.getClassLoader();
            String str = this.className;
            // A right shift by 16 yields 0 for any non-negative value below 65536, so s is 0
            // unless the platform value is that large.
            short s = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so i is the
            // constant plus one.
            int i = -1277992343 - TextUtils.lastIndexOf("", '0');
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i1 = 530435964 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int i2 = (ViewConfiguration.getTouchSlop() >> 8) - 29;
            byte b = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            // state carries position, count, current and previous characters between the
            // reflective helpers and the loop below; builder collects the decoded suffix.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            Throwable e;
            // Decodes an obfuscated string constant, then loads the class named by the stripped class name.
            decode: {
                int intValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = 1915735379;
                    args[0] = i2;
                    // The Method is looked up once under its integer key and reused from
                    // ReflectionCache.methods on later calls.
                    Map map = ReflectionCache.methods;
                    Object o = map.get(-1723014006);
                    if (o == null) {
                        Class c = (Class) ReflectionCache.findClass((char) (24706 - TextUtils.lastIndexOf("", '0', 0)),
                                TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 40);
                        Class[] cs = new Class[2];
                        cs[1] = cs[0] = int.class;
                        o = c.getMethod("s", cs);
                        map.put(-1723014006, o);
                    }
                    intValue = (Integer) ((Method) o).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break decode;
                }
                int i3;
                // A result of -1 sets the flag i3 to 1, and the length is then taken from a table
                // entry instead; the flag is also added to the start position.
                if (intValue == -1) {
                    int i4 = stateD + 15;
                    stateC = i4 % 128;
                    int i5 = i4 % 2;
                    i3 = 1;
                } else {
                    i3 = 0;
                }
                if (i3 != 0) {
                    byte[] encoded = ClassNameLoader.encodedBytes;
                    byte[] bs = new byte[6];
                    int i4 = stateD + 47;
                    stateC = i4 % 128;
                    int i5 = i4 % 2;
                    for (int i6 = 0; (i6 < 6 ? 51 : 12) == 51; i6++) {
                        byte b1 = encoded[i6];
                        byte byteValue;
                        try {
                            Object[] args = {(int) b1};
                            Map map = ReflectionCache.methods;
                            Object o = map.get(-233702498);
                            if (o == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                o = ((Class) ReflectionCache.findClass((char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 24706), KeyEvent.getDeadChar(0, 0),
                                        40 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("p", int.class);
                                map.put(-233702498, o);
                            }
                            byteValue = (Byte) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                        bs[i6] = byteValue;
                    }
                    byte[] encoded1 = ClassNameLoader.encodedBytes;
                    int intValue1;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -1840382476;
                        args[0] = i1;
                        Map map = ReflectionCache.methods;
                        Object o = map.get(-1723014006);
                        if (o == null) {
                            Class c = (Class) ReflectionCache.findClass((char) (Color.red(0) + 24707),
                                    ViewConfiguration.getPressedStateDuration() >> 16, 40 - KeyEvent.getDeadChar(0, 0));
                            Class[] cs = new Class[2];
                            cs[1] = cs[0] = int.class;
                            o = c.getMethod("s", cs);
                            map.put(-1723014006, o);
                        }
                        intValue1 = (Integer) ((Method) o).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break decode;
                    }
                    // The replacement length is the table entry at index intValue1, combined with
                    // fixed constants by XOR and narrowed to a byte.
                    intValue = (byte) ((byte) (int) (encoded1[intValue1] ^ 0xa3783509722fcd70L)
                            + (int) (1915735379 ^ 0xa3783509722fcd70L));
                }
                // With a length of zero or less, no characters are decoded, builder stays empty
                // and the name is passed on with an empty suffix.
                if (intValue > 0) {
                    // Start index into the table for the backward walk below; it must stay within
                    // the six entries or the read throws ArrayIndexOutOfBoundsException.
                    state.position = i1 + intValue - 2 + (int) (-1840382476 ^ 0xa3783509722fcd70L) + i3;
                    Object o;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = 1040404660;
                        args[1] = i;
                        args[0] = state;
                        Map map = ReflectionCache.methods;
                        Object o1 = map.get(-1587026704);
                        if (o1 == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24706);
                            int i4 = ViewConfiguration.getWindowTouchSlop() >> 8;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class c1 = (Class) ReflectionCache.findClass(c, i4,
                                    40 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            Class[] cs = new Class[4];
                            cs[0] = Object.class;
                            cs[2] = cs[1] = int.class;
                            cs[3] = Object.class;
                            o1 = c1.getMethod("y", cs);
                            map.put(-1587026704, o1);
                        }
                        // Helper y receives state and builder, and its return value is used as the
                        // builder for appending the first character from state.current.
                        o = ((Method) o1).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break decode;
                    }
                    ((StringBuilder) o).append(state.current);
                    // previous must hold the first character before the loop, because each later
                    // character is computed relative to it.
                    state.previous = state.current;
                    byte[] encoded = ClassNameLoader.encodedBytes;
                    byte[] bs = new byte[6];
                    for (int i4 = 0; i4 < 6; i4++) {
                        bs[i4] = (byte) (int) (encoded[i4] ^ 0xa3783509722fcd70L);
                    }
                    // The six values written to bs here are not read again later in this method.
                    int i4 = stateC + 75;
                    stateD = i4 % 128;
                    int i5 = i4 % 2;
                    int i6 = 1;
                    // count runs from 1 up to intValue - 1, so together with the first character
                    // the suffix has intValue characters.
                    while (true) {
                        state.count = i6;
                        if (state.count >= intValue) {
                            break;
                        }
                        // Each step reads one entry and moves position down by one, so the table
                        // is consumed in reverse order.
                        byte b1 = (byte) (int) (ClassNameLoader.encodedBytes[state.position--] ^ 0xa3783509722fcd70L);
                        // Each character is the previous character plus the adjusted byte XOR b,
                        // so an error in one character carries into all later ones.
                        char c = state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                        int i7 = stateD + 13;
                        stateC = i7 % 128;
                        int i8 = i7 % 2;
                        builder.append(c);
                        state.previous = state.current;
                        i6 = state.count + 1;
                    }
                }
                // The decoded suffix is interned, removed from the stored name by
                // StringUtils.stripSuffix, and the rest is loaded; a failed load propagates
                // through the outer catch.
                Class c = classLoader.loadClass(StringUtils.stripSuffix(str, builder.toString().intern()));
                // The result wraps the Class object itself, not an instance of it.
                DynamicValue dynamicValue = new DynamicValue(c);
                int i4 = stateB + 65;
                stateA = i4 % 128;
                if ((i4 % 2 != 0 ? 49 : 57) != 49) {
                    return dynamicValue;
                }
                try {
                    int i5 = 58 / 0;
                    return dynamicValue;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            // Reflection failures surface their underlying cause.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Rethrows checked throwables, such as ClassNotFoundException, unchanged even though
            // findNext declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
