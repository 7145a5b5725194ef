package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class HandlerChain extends ChainNode {
    public static int stateA;
    public static int stateB = 1;
    public static int stateC;
    public static int stateD = 1;
    public static char[] encodedChars = {'\u8f17', '\u8f5e', '\u8f5e'};
    public VariableRef config;
    public ChainNode next;

    public HandlerChain(VariableRef variableRef, ChainNode next, TaggedValue taggedValue) {
        super(taggedValue);
        this.config = variableRef;
        this.next = next;
    }

    public static Object hashCodeImpl(Object[] args, int i, int i1, int i2) {
        int i3 = 0;
        HandlerChain handlerChain = (HandlerChain) args[0];
        int stateA = HandlerChain.stateA;
        int i4 = stateA + 35;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        VariableRef config = handlerChain.config;
        int i6;
        if ((config != null ? 1 : 0) != 1) {
            i6 = 0;
        } else {
            stateA += 55;
            stateB = stateA % 128;
            int i7 = stateA % 2;
            i6 = config.hashCode();
        }
        int i7 = i6 * 31;
        ChainNode next = handlerChain.next;
        return i7 + ((next != null ? 0 : 1) != 1 ? next.hashCode() : i3);
    }

    @Override
    public final boolean equals(Object obj) {
        int i = stateA + 13;
        int i1 = i % 128;
        stateB = i1;
        int i2 = i % 2;
        if ((this == obj ? 0 : 1) != 0) {
            if ((obj != null ? 68 : 0) == 68) {
                Class c = obj.getClass();
                if (HandlerChain.class == c) {
                    HandlerChain handlerChain = (HandlerChain) obj;
                    VariableRef config = this.config;
                    if ((config != null ? 55 : 16) != 55) {
                        if (handlerChain.config != null) {
                            return false;
                        }
                    } else {
                        int i3 = stateB + 39;
                        stateA = i3 % 128;
                        int i4 = i3 % 2;
                        if (!config.equals(handlerChain.config)) {
                            return false;
                        }
                    }
                    ChainNode next = this.next;
                    int i3 = next != null ? 1 : 68;
                    ChainNode otherNext = handlerChain.next;
                    if (i3 != 68) {
                        return next.equals(otherNext);
                    }
                    if (otherNext == null) {
                        return true;
                    }
                    int i4 = stateB + 63;
                    stateA = i4 % 128;
                    int i5 = i4 % 2;
                    return false;
                }
            }
            return false;
        }
        i1 += 43;
        stateA = i1 % 128;
        int i3 = i1 % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        try {
            return ((Integer) hashCodeImpl(new Object[]{this}, -27206667, 27206667,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue())).intValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        try {
            StringBuilder builder = new StringBuilder().append(config);
            int[] is = {0, 3, 50, 0};
            byte[] bytes = "\0\u0001\u0001".getBytes("ISO-8859-1");
            IndexHolder indexHolder = new IndexHolder();
            int i = 0;
            int i1 = is[0];
            int i2 = is[1];
            int i3 = is[2];
            int i4 = is[3];
            char[] source = HandlerChain.encodedChars;
            char[] cs = new char[3];
            // Runtime decoding of an obfuscated string constant through reflective helpers.
            while (true) {
                Throwable e;
                decode: {
                    if (i < 3) {
                        int i6 = stateC + 89;
                        stateD = i6 % 128;
                        if (i6 % 2 == 0) {
                            char c = source[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map map = ReflectionCache.methods;
                                Object o = map.get(-234119572);
                                if (o == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    o = ((Class) ReflectionCache.findClass((char) (24707
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            TextUtils.indexOf("", '0') + 1,
                                            40 - ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("b", int.class);
                                    map.put(-234119572, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cs[i] = charValue;
                            i += 0;
                        } else {
                            char c = source[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map map = ReflectionCache.methods;
                                Object o = map.get(-234119572);
                                if (o == null) {
                                    char c1 = (char) (Color.argb(0, 0, 0, 0) + 24707);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    o = ((Class) ReflectionCache.findClass(c1,
                                            1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            40 - TextUtils.getTrimmedLength(""))).getMethod("b", int.class);
                                    map.put(-234119572, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cs[i] = charValue;
                            i++;
                        }
                        int i7 = stateD + 33;
                        stateC = i7 % 128;
                        int i8 = i7 % 2;
                        continue;
                    }
                    char[] cs1 = new char[i2];
                    System.arraycopy(cs, i1, cs1, 0, i2);
                    if ((bytes != null ? 1 : 0) == 1) {
                        int i6 = stateD + 49;
                        stateC = i6 % 128;
                        int i7 = i6 % 2;
                        char[] cs2 = new char[i2];
                        char c = '\0';
                        indexHolder.index = 0;
                        while (true) {
                            int i8 = indexHolder.index;
                            if (i8 >= i2) {
                                cs1 = cs2;
                                break;
                            }
                            if (bytes[i8] == 1) {
                                int i9 = stateC + 15;
                                stateD = i9 % 128;
                                if (i9 % 2 == 0) {
                                    char c1 = cs1[i8];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) c;
                                        args[0] = (int) c1;
                                        Map map = ReflectionCache.methods;
                                        Object o = map.get(-518211080);
                                        if (o == null) {
                                            char c2 = (char) (24707 - View.resolveSize(0, 0));
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            Class c3 = (Class) ReflectionCache.findClass(c2,
                                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                                    40 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                            Class[] cs3 = new Class[2];
                                            cs3[1] = cs3[0] = int.class;
                                            o = c3.getMethod("a", cs3);
                                            map.put(-518211080, o);
                                        }
                                        charValue = (Character) ((Method) o).invoke(null, args);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break decode;
                                    }
                                    cs2[i8] = charValue;
                                    try {
                                        throw null;
                                    } catch (Throwable e1) {
                                        throw e1;
                                    }
                                }
                                char c1 = cs1[i8];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Map map = ReflectionCache.methods;
                                    Object o = map.get(-518211080);
                                    if (o == null) {
                                        Class c2 = (Class) ReflectionCache.findClass(
                                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24707),
                                                View.resolveSizeAndState(0, 0, 0),
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40);
                                        Class[] cs3 = new Class[2];
                                        cs3[1] = cs3[0] = int.class;
                                        o = c2.getMethod("a", cs3);
                                        map.put(-518211080, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                                cs2[i8] = charValue;
                            } else {
                                char c1 = cs1[i8];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Map map = ReflectionCache.methods;
                                    Object o = map.get(1256796282);
                                    if (o == null) {
                                        Class c2 = (Class) ReflectionCache.findClass((char) (24707 - View.resolveSize(0, 0)),
                                                View.getDefaultSize(0, 0), 40 - KeyEvent.normalizeMetaState(0));
                                        Class[] cs3 = new Class[2];
                                        cs3[1] = cs3[0] = int.class;
                                        o = c2.getMethod("c", cs3);
                                        map.put(1256796282, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                                cs2[i8] = charValue;
                            }
                            c = cs2[indexHolder.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexHolder;
                                args[0] = indexHolder;
                                Map map = ReflectionCache.methods;
                                Object o = map.get(698127355);
                                if (o == null) {
                                    o = ((Class) ReflectionCache.findClass((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16)
                                            + 24707), View.MeasureSpec.getMode(0), ImageFormat.getBitsPerPixel(0) + 41))
                                            .getMethod("d", Object.class, Object.class);
                                    map.put(698127355, o);
                                }
                                ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                        }
                    }
                    if ((i4 > 0 ? 46 : 49) != 49) {
                        char[] cs2 = new char[i2];
                        util.CharShifter.shift(cs1, 0, cs2, 0, i2, i2, i4, cs2, 0, cs1, i4, cs2, i4, cs1, 0);
                    }
                    if (i3 > 0) {
                        int i6 = stateC + 99;
                        stateD = i6 % 128;
                        int i7 = i6 % 2;
                        int i8 = 0;
                        while (true) {
                            indexHolder.index = i8;
                            if (i8 >= i2) {
                                break;
                            }
                            cs1[i8] -= is[2];
                            i8++;
                        }
                    }
                    String s = builder.append(new String(cs1).intern()).append(next).toString();
                    int i6 = stateB + 41;
                    stateA = i6 % 128;
                    int i7 = i6 % 2;
                    return s;
                }
                // Reflection failures surface their underlying cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final DynamicValue findNext(Request2 request2, EventDispatcher eventDispatcher) {
        int i = stateB + 41;
        stateA = i % 128;
        if ((i % 2 != 0 ? 68 : 10) == 10) {
            DynamicValue findNext = this.next.resolve(request2, eventDispatcher);
            request2.put(this.config.getName(), findNext.getValue());
            return findNext;
        }
        DynamicValue findNext2 = this.next.resolve(request2, eventDispatcher);
        request2.put(this.config.getName(), findNext2.getValue());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final VariableRef getConfig() {
        int stateB = HandlerChain.stateB;
        int i = stateB + 77;
        stateA = i % 128;
        int i1 = i % 2;
        VariableRef variableRef = this.config;
        int i2 = stateB + 77;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return variableRef;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
