package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import util.ArrayOps;

public final class AddExpression extends BinaryExpression {
    public static int stateIndex;
    public static int stateCounter = 1;
    public static char[] keyChars = {'\u8f2b'};

    public AddExpression(Expression first, Expression second, EvalContext ec) {
        super(first, second, ec);
    }

    @Override
    public final AdResponse findNext(DataSource data, Context2 ctx) {
        AdResponse left = getLeft().resolve(data, ctx);
        AdResponse right = getRight().resolve(data, ctx);
        if ((!(left.getValue() instanceof String) ? 51 : 21) == 51) {
            int step = stateCounter + 89;
            AddExpression.stateIndex = step % 128;
            if ((step % 2 != 0 ? 16 : 73) != 73) {
                boolean rightIsString = right.getValue() instanceof String;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (!(right.getValue() instanceof String)) {
                Number number = left.asNumber();
                Number number1 = right.asNumber();
                if (!(number instanceof Double)) {
                    int index = AddExpression.stateIndex;
                    int next = index + 41;
                    stateCounter = next % 128;
                    if (next % 2 == 0) {
                        boolean rightIsDouble = number1 instanceof Double;
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if (!(number1 instanceof Double)) {
                        if (!(number instanceof Long)) {
                            index += 109;
                            stateCounter = index % 128;
                            if ((index % 2 == 0 ? 62 : 58) == 62) {
                                boolean rightIsLong = number1 instanceof Long;
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            if (!(number1 instanceof Long)) {
                                int intValue = number.intValue();
                                Integer integer = number1.intValue() + intValue;
                                return new AdResponse(integer);
                            }
                        }
                        long longValue = number.longValue();
                        Long sum = number1.longValue() + longValue;
                        return new AdResponse(sum);
                    }
                }
                double doubleValue = number.doubleValue();
                Double d = number1.doubleValue() + doubleValue;
                return new AdResponse(d);
            }
        }
        String s = new StringBuilder().append(left.getValue()).append(right.getValue()).toString();
        AdResponse concatenated = new AdResponse(s);
        int step = stateCounter + 125;
        AddExpression.stateIndex = step % 128;
        int parity = step % 2;
        return concatenated;
    }

    @Override
    public final String render() {
        try {
            int step = stateCounter + 71;
            AddExpression.stateIndex = step % 128;
            int parity = step % 2;
            int[] params = {0, 1, 0, 1};
            byte[] bytes = "\u0001".getBytes("ISO-8859-1");
            ByteCursor cursor = new ByteCursor();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = AddExpression.keyChars;
            char[] chars = new char[1];
            int index = 0;
            while (true) {
                Throwable error;
                // Decodes the operator symbol from keyChars through reflectively resolved helpers
                decode: {
                    if ((index < 1 ? 1 : 0) != 0) {
                        char raw = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-234119572);
                            if (method == null) {
                                char key = (char) (24707 - TextUtils.getOffsetBefore("", 0));
                                int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.findClass(key, offset,
                                        40 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                        .getMethod("b", int.class);
                                map.put(-234119572, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        chars[index] = charValue;
                        index++;
                        continue;
                    }
                    char[] result = new char[length];
                    System.arraycopy(chars, start, result, 0, length);
                    if (bytes != null) {
                        char[] mixed = new char[length];
                        cursor.index = 0;
                        char last = '\0';
                        while (true) {
                            int position = cursor.index;
                            if (position >= length) {
                                result = mixed;
                                break;
                            }
                            if (bytes[position] == 1) {
                                char raw = result[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) last;
                                    args[0] = (int) raw;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(-518211080);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.findClass((char) (TextUtils.lastIndexOf("", '0') + 24708),
                                                View.MeasureSpec.getMode(0), 40 - TextUtils.getOffsetBefore("", 0));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = owner.getMethod("a", types);
                                        map.put(-518211080, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                                mixed[position] = charValue;
                            } else {
                                char raw = result[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) last;
                                    args[0] = (int) raw;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(1256796282);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.findClass((char) ((ViewConfiguration.getScrollBarSize() >> 8)
                                                + 24707), ViewConfiguration.getDoubleTapTimeout() >> 16,
                                                ExpandableListView.getPackedPositionType(0L) + 40);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = owner.getMethod("c", types);
                                        map.put(1256796282, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                                mixed[position] = charValue;
                            }
                            last = mixed[cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(698127355);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass((char) (View.combineMeasuredStates(0, 0) + 24707),
                                            -1 - TextUtils.indexOf("", '0', 0), 39 - TextUtils.lastIndexOf("", '0')))
                                            .getMethod("d", Object.class, Object.class);
                                    map.put(698127355, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                        }
                    }
                    if (rotation > 0) {
                        char[] rotated = new char[length];
                        ArrayOps.rotate(result, 0, rotated, 0, length, length, rotation, rotated, 0, result, rotation, rotated, rotation, result, 0);
                    }
                    if (shift > 0) {
                        int position = 0;
                        while (true) {
                            cursor.index = position;
                            if (position >= length) {
                                break;
                            }
                            result[position] -= params[2];
                            position++;
                        }
                    }
                    String text = new String(result).intern();
                    int next = stateCounter + 5;
                    AddExpression.stateIndex = next % 128;
                    if ((next % 2 != 0 ? 56 : 67) == 67) {
                        return text;
                    }
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
