package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class CompositeFilter extends BaseHandler {
    public static int counterA;
    public static int counterB = 1;
    public static char[] charTable = {};
    public ChainNode primaryFilter;
    public BaseHandler secondaryFilter;

    public CompositeFilter(ChainNode primaryFilter, BaseHandler secondaryFilter) {
        this.primaryFilter = primaryFilter;
        this.secondaryFilter = secondaryFilter;
    }

    // Decodes an encoded string and stores the result in out[0].
    public static void decodeStrings(int[] params, String mask, boolean reverse, Object[] out) {
        try {
            byte[] flags = mask != null ? mask.getBytes("ISO-8859-1") : null;
            DecodeCursor cursor = new DecodeCursor();
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] alphabet = charTable;
            char[] decoded = new char[9];
            int tableIndex = 0;
            Throwable error;
            decode:
            while (true) {
                if (tableIndex < 9) {
                    char entry = alphabet[tableIndex];
                    char charValue;
                    try {
                        Object[] args = {(int) entry};
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-234119572);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L) + 24708),
                                    TextUtils.indexOf("", '0', 0) + 1, KeyEvent.getDeadChar(0, 0) + 40))
                                    .getMethod("", int.class);
                            map.put(-234119572, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[tableIndex] = charValue;
                    tableIndex++;
                    continue;
                }
                char[] chars = new char[length];
                System.arraycopy(decoded, start, chars, 0, length);
                if (flags != null) {
                    char[] mixed = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            chars = mixed;
                            break;
                        }
                        if (flags[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-518211080);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getTouchSlop() >> 8) + 24707),
                                            ExpandableListView.getPackedPositionGroup(0L),
                                            40 - (android.os.Process.myTid() >> 22));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod("", types);
                                    map.put(-518211080, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(1256796282);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (24707
                                            - ExpandableListView.getPackedPositionGroup(0L)),
                                            View.combineMeasuredStates(0, 0),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 40);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod("", types);
                                    map.put(1256796282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        previous = mixed[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(698127355);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24706),
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40))
                                        .getMethod("", Object.class, Object.class);
                                map.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    ArrayTools.Rotation.apply(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                }
                char[] result;
                if (reverse) {
                    result = new char[length];
                    int position = 0;
                    while (true) {
                        cursor.position = position;
                        if (position >= length) {
                            break;
                        }
                        result[position] = chars[length - position - 1];
                        position++;
                    }
                } else {
                    result = chars;
                }
                if (delta > 0) {
                    int position = 0;
                    while (true) {
                        cursor.position = position;
                        if (position >= length) {
                            break;
                        }
                        result[position] -= params[2];
                        position++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        int start = counterA;
        int i = start + 71;
        int next = counterB = i % 128;
        if (this == obj) {
            int j = start + 21;
            counterB = j % 128;
            return j % 2 != 0;
        }
        if (obj != null) {
            final int j = next + 51;
            counterA = j % 128;
            if (j % 2 != 0) {
                throw null;
            }
            final Class class1 = obj.getClass();
            if (CompositeFilter.class == class1) {
                final CompositeFilter ceFilter = (CompositeFilter) obj;
                final ChainNode getter = this.primaryFilter;
                if (getter != null ? !getter.equals(ceFilter.primaryFilter) : ceFilter.primaryFilter != null) {
                    return false;
                }
                final BaseHandler handler = this.secondaryFilter;
                final BaseHandler otherHandler = ceFilter.secondaryFilter;
                if (handler != null) {
                    return handler.equals(otherHandler);
                }
                if (otherHandler == null) {
                    final int j3 = counterB + 105;
                    counterA = j3 % 128;
                    return j3 % 2 == 0;
                }
                final int index = counterA + 33;
                counterB = index % 128;
                if (index % 2 != 0) {
                    return false;
                }
                throw null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final ChainNode getter = primaryFilter;
        int index = 0;
        int i;
        if (getter != null) {
            int step = counterA + 33;
            counterB = step % 128;
            if (step % 2 == 0) {
                i = getter.hashCode();
                int trap = 2 / 0;
            } else {
                i = getter.hashCode();
            }
        } else {
            i = 0;
        }
        final int hashCode = i * 31;
        final BaseHandler handler = this.secondaryFilter;
        if (handler != null) {
            int j = counterB + 27;
            counterA = j % 128;
            index = handler.hashCode();
        } else {
            int j = counterB + 83;
            counterA = j % 128;
        }
        return hashCode + index;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        int[] prefixParams = {};
        Object[] prefixOut = new Object[1];
        decodeStrings(prefixParams, null, true, prefixOut);
        final StringBuilder append = sb.append(((String) prefixOut[0]).intern()).append(primaryFilter);
        int[] separatorParams = {};
        Object[] separatorOut = new Object[1];
        decodeStrings(separatorParams, "\u0001\u0001", false, separatorOut);
        final String string = append.append(((String) separatorOut[0]).intern()).append(secondaryFilter).toString();
        final int i = counterA + 1;
        counterB = i % 128;
        if (i % 2 != 0) {
            return string;
        }
        throw null;
    }

    @Override
    public final DynamicValue resolveResult(Request2 request, EventDispatcher dispatcher) {
        while (true) {
            if (primaryFilter.resolve(request, dispatcher).isTruthy()) {
                final int i = counterA + 115;
                counterB = i % 128;
                if (i % 2 == 0) {
                    secondaryFilter.resolveResult(request, dispatcher).hasIdentityHashCheck();
                    throw null;
                }
                final DynamicValue k = secondaryFilter.resolveResult(request, dispatcher);
                if (!k.hasIdentityHashCheck()) {
                    if (k.hasIdentityHash()) {
                        int j = counterA;
                        int i2 = j + 5;
                        counterB = i2 % 128;
                        if (i2 % 2 == 0) {
                            int trap = 69 / 0;
                        }
                        j += 107;
                        counterB = j % 128;
                        return k;
                    }
                    continue;
                }
            }
            return new DynamicValue(null);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(final Throwable t) throws T {
        throw (T) t;
    }
}
