/*
 * Turns encoded character runs into strings, and offers small reflection helpers that read their
 * arguments by position from a List. decode copies a slice of the shared static table and can pass
 * each char through mapping methods loaded by reflection, which are cached in
 * DynamicLoader.methodCache under int keys. It then rotates, reverses and shifts the chars and
 * stores the String in out[0]. Nearly every method reads and rewrites the four static counters,
 * and their parity picks between branches; these fields are not synchronized, so concurrent
 * callers interleave their updates. newInstance calls decode to build its error message.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StringDecryptor2 extends BridgeBase {
    /**
     * Source characters that decode slices by offset and count; initTable sets it when the class
     * is initialized.
     */
    public static char[] table;
    /**
     * The four counters form a rolling state: each step adds a constant to one field and stores
     * the sum mod 128 in another, so from their starting values they stay within 0..127.
     */
    public static int reflectCounter;
    public static int decodeCounter;
    public static int decodeState;
    public static int reflectState;

    static {
        // The states start at 1 and the counters at the default 0, which fixes the first parity
        // choices.
        reflectState = 1;
        decodeState = 1;
        initTable();
        int step = reflectCounter + 35;
        reflectState = step % 128;
        // With reflectCounter still 0, step is 35, which is odd, so 77 equals 77, no throw happens
        // and reflectState becomes 35; an even step would raise a NullPointerException from class
        // initialization.
        if ((step % 2 == 0 ? 16 : 77) != 77) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an entry of the shared character table into out[0] using offset, length, shift and rotation from params.
    public static void decode(int[] params, String flags, Object[] out) {
        try {
            int seed = decodeState + 63;
            decodeCounter = seed % 128;
            int parity = seed % 2;
            byte[] flagBytes = flags.getBytes("");
            ByteCursor cursor = new ByteCursor();
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = StringDecryptor2.table;
            Throwable failure;
            // Any failure in a reflective call breaks out of this labelled block to the unwrapping
            // code after it, so no partial result is stored in out.
            decoding: {
                // If the table exists, each char is first mapped through a one-int method that is
                // resolved once and cached under its key; the mapped copy replaces chars for the
                // rest of the call, and table itself is left unchanged.
                if (chars != null) {
                    int step = decodeCounter + 35;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    int tableLength = chars.length;
                    char[] decoded = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char source = chars[index];
                        char mapped;
                        try {
                            Object[] args = {(int) source};
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(-234119572);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass((char) (24707 - View.MeasureSpec.getSize(0)),
                                        TextUtils.getOffsetAfter("", 0), 40 - View.combineMeasuredStates(0, 0)))
                                        .getMethod("", int.class);
                                cache.put(-234119572, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decoded[index] = mapped;
                    }
                    chars = decoded;
                }
                // Takes count chars starting at offset; offset plus count must not exceed the
                // array length, or arraycopy throws IndexOutOfBoundsException.
                char[] working = new char[count];
                System.arraycopy(chars, offset, working, 0, count);
                // Only when flag bytes exist is each position combined with the previous output
                // char by a two-int method, so each output depends on all earlier ones; flagBytes
                // needs at least count entries.
                if ((flagBytes != null ? 1 : 0) == 1) {
                    char[] mixed = new char[count];
                    cursor.position = 0;
                    int step = decodeState + 1;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    char previous = '\0';
                    // The loop ends once cursor.position reaches count, and then the mixed array
                    // replaces working.
                    while (true) {
                        int index = cursor.position;
                        if ((index < count ? 1 : 0) != 1) {
                            working = mixed;
                            break;
                        }
                        // A flag byte of 1 selects the method cached under -518211080; any other
                        // byte selects the one cached under 1256796282.
                        if (flagBytes[index] == 1) {
                            int branchSeed = decodeCounter + 115;
                            decodeState = branchSeed % 128;
                            // On an even seed the mapped char is stored and the block that follows
                            // throws a NullPointerException, which leaves decode through the outer
                            // catch.
                            if (branchSeed % 2 == 0) {
                                char current = working[index];
                                char mapped;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map cache = DynamicLoader.methodCache;
                                    Object method = cache.get(-518211080);
                                    if (method == null) {
                                        Class loaderClass = (Class) DynamicLoader.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 24708),
                                                Color.argb(0, 0, 0, 0), 40 - Color.alpha(0));
                                        Class[] paramTypes = new Class[2];
                                        paramTypes[1] = paramTypes[0] = int.class;
                                        method = loaderClass.getMethod("", paramTypes);
                                        cache.put(-518211080, method);
                                    }
                                    mapped = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                mixed[index] = mapped;
                                try {
                                    throw null;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            char current = working[index];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = DynamicLoader.methodCache;
                                Object method = cache.get(-518211080);
                                if (method == null) {
                                    char key = (char) (View.combineMeasuredStates(0, 0) + 24707);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class loaderClass = (Class) DynamicLoader.loadClass(key,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            - 1, Color.alpha(0) + 40);
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = loaderClass.getMethod("", paramTypes);
                                    cache.put(-518211080, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mixed[index] = mapped;
                        } else {
                            char current = working[index];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = DynamicLoader.methodCache;
                                Object method = cache.get(1256796282);
                                if (method == null) {
                                    char key = (char) (24707 - Color.alpha(0));
                                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class loaderClass = (Class) DynamicLoader.loadClass(key, resolveOpacity,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 39);
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = loaderClass.getMethod("", paramTypes);
                                    cache.put(1256796282, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mixed[index] = mapped;
                        }
                        // previous takes the char just written at the current position, before the
                        // cursor moves on.
                        previous = mixed[cursor.position];
                        // The loop itself never changes cursor.position; any advance comes from
                        // this reflected call, which receives the cursor as both arguments.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(698127355);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) DynamicLoader.loadClass((char) (24706
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                }
                // Rotation applies only when it is positive, and the parity of decodeCounter + 23
                // picks which of two copy paths runs.
                if (rotation > 0) {
                    int step = decodeCounter + 23;
                    decodeState = step % 128;
                    if ((step % 2 == 0 ? 36 : 20) != 36) {
                        char[] rotated = new char[count];
                        outline.ArrayOutline.copySegments(working, 0, rotated, 0, count, count, rotation, rotated, 0,
                                working, rotation, rotated, rotation, working, 0);
                    } else {
                        char[] rotated = new char[count];
                        System.arraycopy(working, 1, rotated, 1, count);
                        System.arraycopy(rotated, 1, working, count << rotation, rotation);
                        System.arraycopy(rotated, rotation, working, 0, count - rotation);
                    }
                }
                // Reverses the chars: reversed[i] = working[count - 1 - i], so "abc" with count 3
                // becomes "cba".
                char[] reversed = new char[count];
                cursor.position = 0;
                while (true) {
                    int index = cursor.position;
                    if (index >= count) {
                        break;
                    }
                    int step = decodeCounter + 115;
                    int state = decodeState = step % 128;
                    int stepParity = step % 2;
                    reversed[index] = working[count - index - 1];
                    index++;
                    cursor.position = index;
                    int nextStep = state + 19;
                    decodeCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                int finalStep = decodeCounter + 121;
                decodeState = finalStep % 128;
                int finalParity = finalStep % 2;
                // When shift is positive, the parity of decodeCounter + 5 picks the operation at
                // each position. On an odd seed params[2] is subtracted and the index advances:
                // with shift 2, 'e' (101) becomes 'c' (99), and because char is unsigned, 1
                // becomes 65535. On an even seed the char is left-shifted and index /= 1 leaves
                // the index where it was, so the same position comes up again with the updated
                // state.
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        cursor.position = index;
                        if ((index < count ? 1 : 0) != 1) {
                            break;
                        }
                        int shiftSeed = decodeCounter + 5;
                        decodeState = shiftSeed % 128;
                        if (shiftSeed % 2 == 0) {
                            reversed[index] <<= params[2];
                            index /= 1;
                            continue;
                        }
                        reversed[index] -= params[2];
                        index++;
                    }
                }
                // The result goes only into out[0]; the method returns nothing.
                out[0] = new String(reversed);
                return;
            }
            // A failure in Method.invoke usually arrives as an InvocationTargetException that
            // wraps the real exception; unwrapping it lets callers see the underlying Throwable.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any Throwable, checked ones included, unchanged even though
            // decode declares none.
            throw sneakyThrow(undeclared);
        }
    }

    public static void initTable() {
        // An empty table gives any decode with a positive count nothing to copy from.
        table = new char[]{};
    }

    /**
     * The parity of reflectState + 81 picks 0 or 1, which serves as both the list index of the
     * element type and the array length. Example: reflectState 1 gives 82, which is even, so the
     * result is 87 and the index is 0; element 0 is read as a Class, a zero-length array of it is
     * made, and that array's class is returned.
     */
    public static Class arrayClassOf(List<Object> list) {
        int step = reflectState + 81;
        reflectCounter = step % 128;
        int index;
        if ((step % 2 != 0 ? 48 : 87) != 48) {
            index = 0;
        } else {
            index = 1;
        }
        return Array.newInstance(getAs(list, index, Class.class), index).getClass();
    }

    /**
     * Reads a target from element 0, a method name from element 1 and a list of parameter types
     * from element 2, then reports whether ReflectionHelper.findCachedMethod finds a non-null
     * match.
     */
    public static boolean hasMethod(List<Object> list) {
        Object target = getAs(list, 0, Object.class);
        int one = 1;
        if ((ReflectionHelper.findCachedMethod(target, getAs(list, 1, String.class), getAs(list, 2, List.class)) != null ? 1 : 0) != 1) {
            int step = reflectCounter + 71;
            reflectState = step % 128;
            // On a miss, an odd step returns false and an even step throws a NullPointerException.
            if ((step % 2 == 0 ? 6 : one) != 6) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = reflectState + 75;
        reflectCounter = step % 128;
        int parity = step % 2;
        return true;
    }

    /**
     * Element 0 is the class; element 1, if present, replaces the empty argument list, and element
     * 2, if present, gives explicit parameter types.
     */
    public static Object newInstance(EventDispatcher eventDispatcher, List<Object> list) {
        Class clazz = getAs(list, 0, Class.class);
        List emptyList = new ArrayList<>();
        if ((list.size() > 1 ? 0 : 83) != 83) {
            emptyList = getAs(list, 1, List.class);
        }
        List parameterTypes;
        if (list.size() > 2) {
            parameterTypes = getAs(list, 2, List.class);
        } else {
            parameterTypes = null;
        }
        int hasTypes = parameterTypes != null ? 1 : 0;
        try {
            // With explicit types the constructor is chosen through newInstanceWith; otherwise
            // newInstanceOf receives only the arguments.
            if (hasTypes != 0) {
                Class[] clsArr = new Class[parameterTypes.size()];
                // The types list is copied into a Class[]; an element that is not a Class makes
                // toArray throw ArrayStoreException, which the catch below handles.
                parameterTypes.toArray(clsArr);
                return ReflectionHelper.newInstanceWith(clazz, emptyList, clsArr);
            }
            return ReflectionHelper.newInstanceOf(clazz, emptyList);
        } catch (Exception e) {
            String sessionId = eventDispatcher.getSession().getId();
            StringBuilder builder = new StringBuilder();
            int[] prefixParams = {};
            Object[] prefixOut = new Object[1];
            // Each decode call fills a one-element out array, and its String is interned and
            // appended in turn.
            decode(prefixParams, "",
                    prefixOut);
            StringBuilder withClass = builder.append(((String) prefixOut[0]).intern()).append(clazz.getName());
            int[] argsParams = {};
            Object[] argsOut = new Object[1];
            decode(argsParams, "", argsOut);
            StringBuilder withArgs = withClass.append(((String) argsOut[0]).intern()).append(emptyList);
            String typesText;
            if (parameterTypes != null) {
                StringBuilder typesBuilder = new StringBuilder();
                int[] typesParams = {};
                Object[] typesOut = new Object[1];
                decode(typesParams, "", typesOut);
                typesText = typesBuilder.append(((String) typesOut[0]).intern()).append(parameterTypes).toString();
                int step = reflectState + 81;
                reflectCounter = step % 128;
                int parity = step % 2;
            } else {
                int step = reflectCounter + 27;
                reflectState = step % 128;
                int parity = step % 2;
                typesText = "";
            }
            Logger2.logError(sessionId, withArgs.append(typesText).toString(), e);
            int step = reflectState + 91;
            reflectCounter = step % 128;
            int parity = step % 2;
            return null;
        }
    }

    /**
     * Reads element 0 as a Number and keeps only the low 16 bits of intValue, so 65601 becomes 65,
     * which is 'A'.
     */
    public static char toChar(List<Object> list) {
        int step = reflectCounter + 39;
        reflectState = step % 128;
        int parity = step % 2;
        char intValue = (char) getAs(list, 0, Number.class).intValue();
        int nextStep = reflectCounter + 19;
        reflectState = nextStep % 128;
        // When nextStep is even, the division by zero inside the try throws an
        // ArithmeticException, which is rethrown; only an odd step returns the char.
        if ((nextStep % 2 == 0 ? 75 : 53) != 53) {
            try {
                int fault = 37 / 0;
                return intValue;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intValue;
    }

    /**
     * The cast to T is unchecked, so the Throwable is thrown as it is; the RuntimeException return
     * type lets callers write throw sneakyThrow(e) so the compiler sees the method end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
