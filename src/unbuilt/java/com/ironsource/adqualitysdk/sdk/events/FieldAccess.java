/*
 * Evaluates a member access on the result of another expression. findNext resolves the target,
 * then either asks a Context2 value for the handler registered under fieldName or reads a
 * same-named field from the value by reflection. equals and hashCode compare and combine the
 * target and name null-safely. toString joins the target text, a separator decoded at run time and
 * the name. The methods advance the class-wide counters stateA and stateB modulo 128, shared by
 * all instances, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class FieldAccess extends Expression {
    /**
     * Class-wide counters, not per instance: methods add a constant to one and store the result
     * modulo 128 in the other, so their values depend on the order of all earlier calls in the
     * process.
     */
    public static int stateA;
    public static int stateB = 1;
    /**
     * findNext and toString call methods on this directly, so it must be non-null there, while
     * equals and hashCode accept a null target.
     */
    public Expression target;
    public String fieldName;

    public FieldAccess(Expression target, String fieldName, EvalContext evalContext) {
        super(evalContext);
        this.target = target;
        this.fieldName = fieldName;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance short-circuits to true before any field is compared.
        if ((this == other ? 0 : 1) != 1) {
            return true;
        }
        if (other != null) {
            int seed = FieldAccess.stateA + 39;
            stateB = seed % 128;
            int parity = seed % 2;
            Class type = other.getClass();
            // Requires the exact runtime class, so this never equals an object of any other class
            // even if its fields match.
            if (FieldAccess.class == type) {
                FieldAccess fieldAccess = (FieldAccess) other;
                Expression expression = this.target;
                // Null-safe target comparison: two null targets count as equal, while one null and
                // one non-null do not.
                if (expression != null ? !expression.equals(fieldAccess.target) : fieldAccess.target != null) {
                    return false;
                }
                String str = this.fieldName;
                // A non-null name is compared with String.equals; with a null name the result is
                // true only when the other name is also null.
                int marker = str != null ? 64 : 20;
                String str2 = fieldAccess.fieldName;
                if (marker != 64) {
                    if (str2 == null) {
                        int endSeed = FieldAccess.stateA + 113;
                        stateB = endSeed % 128;
                        if ((endSeed % 2 == 0 ? 0 : 1) != 0) {
                            return true;
                        }
                        try {
                            int crash = 92 / 0;
                            return true;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return false;
                }
                return str.equals(str2);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Expression expression = this.target;
        int nameHash = 0;
        int targetHash;
        // A null target contributes 0; otherwise its own hashCode is used.
        if ((expression != null ? 76 : 42) != 42) {
            int seed = stateB + 3;
            FieldAccess.stateA = seed % 128;
            if (seed % 2 != 0) {
                expression.hashCode();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            targetHash = expression.hashCode();
        } else {
            targetHash = 0;
        }
        // Combines as 31 * targetHash + nameHash, matching the fields equals compares; for
        // example, a target hashing to 2 and the name "a" (hash 97) give 62 + 97 = 159.
        int scaled = targetHash * 31;
        String str = this.fieldName;
        if ((str != null ? 1 : 0) != 0) {
            int seed = FieldAccess.stateA + 69;
            stateB = seed % 128;
            if (seed % 2 == 0) {
                str.hashCode();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            nameHash = str.hashCode();
            int endSeed = stateB + 125;
            FieldAccess.stateA = endSeed % 128;
            int endParity = endSeed % 2;
        }
        return scaled + nameHash;
    }

    @Override
    public final String toString() {
        try {
            // Starts with the target's text; a null target throws here, and the outer catch passes
            // the exception to the caller through sneakyThrow.
            StringBuilder builder = new StringBuilder().append(target.toString());
            int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            int flag = 1;
            int length = 1 - fadeShift;
            // The separator's length, per-character offset and rotation are computed from platform
            // values, and the loop below fills chars one position at a time up to that length.
            int offset = 110 - (ViewConfiguration.getTouchSlop() >> 8);
            int rotation = KeyEvent.getDeadChar(0, 0) + 1;
            char[] source = "\0".toCharArray();
            CharCursor cursor = new CharCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            while (true) {
                int index = cursor.index;
                if ((index < length ? 1 : 0) != 1) {
                    // Rotates the decoded characters right by the cursor's shift.
                    if (rotation > 0) {
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int shift = cursor.shift;
                        System.arraycopy(copy, 0, chars, length - shift, shift);
                        int rest = cursor.shift;
                        System.arraycopy(copy, rest, chars, 0, length - rest);
                    }
                    // The result is the target text, then the interned decoded separator, then
                    // fieldName; a null fieldName appends the text null.
                    String text = builder.append(new String(chars).intern()).append(fieldName).toString();
                    int seed = FieldAccess.stateA + 81;
                    stateB = seed % 128;
                    if ((seed % 2 != 0 ? 0 : flag) != 0) {
                        try {
                            int crash = 72 / 0;
                            return text;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return text;
                }
                // Each source character plus the offset is stored first, then passed to the
                // reflectively loaded method o, whose char result replaces it.
                char shifted = chars[index] = (char) ((cursor.current = source[index]) + offset);
                Throwable error;
                load: {
                    Map cache;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -540420990;
                        args[0] = (int) shifted;
                        // Reflected methods are cached in the shared ReflectionCache.methods map
                        // under fixed int keys, so the class load and getMethod lookup happen only
                        // on the first miss.
                        cache = ReflectionCache.methods;
                        Object method = cache.get(-978061434);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass((char) (24707 - Drawable.resolveOpacity(0, 0)),
                                    KeyEvent.getMaxKeyCode() >> 16, 40 - Drawable.resolveOpacity(0, 0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = loaded.getMethod("o", types);
                            cache.put(-978061434, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break load;
                    }
                    chars[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // Method m receives the cursor; this loop never increments cursor.index
                        // itself, so moving to the next position depends on that call.
                        Object method = cache.get(457053956);
                        if (method == null) {
                            char type = (char) (Color.red(0) + 24707);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(type,
                                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                    TextUtils.indexOf("", '0') + 41)).getMethod("m", Object.class, Object.class);
                            cache.put(457053956, method);
                        }
                        ((Method) method).invoke(null, args);
                        flag = 1;
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // A reflective invoke wraps failures of the called method, so the underlying cause
                // is rethrown when present, otherwise the reflection error itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final AdResponse findNext(DataSource dataSource, Context2 context) {
        int seed = FieldAccess.stateA + 57;
        stateB = seed % 128;
        Object value;
        lookup: {
            if ((seed % 2 == 0 ? 1 : 0) != 0) {
                value = target.resolve(dataSource, context).getValue();
                boolean isContext = value instanceof Context2;
                try {
                    int crash = 42 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!isContext) {
                    break lookup;
                }
            } else {
                // Resolves the target on every path before deciding how to read the member.
                value = target.resolve(dataSource, context).getValue();
                if (!(value instanceof Context2)) {
                    break lookup;
                }
            }
            // A Context2 value is asked for the handler under fieldName instead of being read by
            // reflection.
            AdResponse response = new AdResponse(((Context2) value).findEventHandler(fieldName));
            int endSeed = stateB + 23;
            FieldAccess.stateA = endSeed % 128;
            if ((endSeed % 2 != 0 ? 79 : 75) != 79) {
                return response;
            }
            try {
                int crash = 13 / 0;
                return response;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            // getDeclaredField only sees fields declared on the value's own runtime class, not
            // inherited ones, and get throws for a field not accessible from here. Any such
            // Exception, including the one from a null value, yields an AdResponse holding null
            // instead of propagating.
            return new AdResponse(value.getClass().getDeclaredField(fieldName).get(value));
        } catch (Exception e) {
            return new AdResponse(null);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
