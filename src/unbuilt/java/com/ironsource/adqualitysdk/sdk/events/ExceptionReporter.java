/*
 * Logs an exception report for a script call. reportException decodes a message from the static
 * char table, appends it and the hex hash of the report type to the receiver's tag, and passes the
 * result with the caller's throwable and optional extras to ErrorLogger.logJson. The decoding maps
 * table characters through methods found by reflection and cached in ReflectionCache.methodCache,
 * then slices, chains, rotates, reverses and shifts them. The static counters flowSeed and
 * flowState are updated step by step as the decoding runs. A failure inside a reflective call is
 * unwrapped to its cause and rethrown unchecked.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import util.ArrayOps;

public final class ExceptionReporter extends Arguments {
    /**
     * Source characters for the message decoded in reportException; filled by the static
     * initializer through initTable, and a null table skips the per-character mapping step.
     */
    public static char[] table;

    /**
     * Holds values in 0..127: each update stores another counter plus a constant, modulo 128.
     */
    public static int flowState;

    /**
     * Starts at 1, so the first update at the mapping step gives 1 + 35 = 36 for flowState.
     */
    public static int flowSeed = 1;

    static {
        // Runs before any reportException call, so the table is set before it is read.
        initTable();
    }

    public static void initTable() {
        table = new char[]{};
    }

    /**
     * Expects args[0] as the report type string and args[1] as the throwable; args[2] may be a
     * JSONObject of extra data or a Boolean callstack flag, and args[3] is read as a Boolean only
     * when args[2] is the JSONObject. Returns null on success; errors, checked or not, leave
     * through rethrow.
     */
    public static Object reportException(EventDispatcher receiver, List<Object> args) {
        try {
            String type = Arguments.getAs(args, 0, String.class);
            // The tag is the prefix of the logged text; the decoded message and the type hash are
            // appended to it further down.
            StringBuilder md5 = new StringBuilder().append(receiver.buildTag());
            int[] params = {};
            byte[] flags = (byte[]) "".getBytes("ISO-8859-1");
            DecodeCursor cursor = new DecodeCursor();
            // Slice layout: start offset into the table, number of characters, amount subtracted
            // at the end, and rotation amount.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ExceptionReporter.table;
            Throwable error;
            failed: {
                // A non-null table is mapped character by character through a cached one-int
                // reflective method into a new array, so the static table itself is not changed.
                if ((source == null ? 1 : 0) != 1) {
                    int tableLength = source.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = source[i];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Map map = ReflectionCache.methodCache;
                            // The Method is looked up once and kept in the shared cache under this
                            // fixed key; later calls skip findClass and getMethod.
                            Object method = map.get(-234119572);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.findClass((char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 24706),
                                        KeyEvent.getMaxKeyCode() >> 16, View.MeasureSpec.getMode(0) + 40))
                                        .getMethod("", int.class);
                                map.put(-234119572, method);
                            }
                            // invoke wraps exceptions from the target method in
                            // InvocationTargetException; the catch keeps it and the end of the
                            // method rethrows its cause.
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving the labelled block skips logging and jumps straight to the
                            // rethrow at the end.
                            break failed;
                        }
                        mapped[i] = charValue;
                    }
                    int step = flowSeed + 35;
                    flowState = step % 128;
                    int parity = step % 2;
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies length characters starting at start; start plus length past the end of
                // the table makes arraycopy throw.
                System.arraycopy(source, start, chars, 0, length);
                // Chaining pass: each output character is computed from the current character and
                // the previous output character, so each result feeds into the next position.
                if (flags != null) {
                    int step = flowSeed + 37;
                    flowState = step % 128;
                    int parity = step % 2;
                    char[] output = new char[length];
                    cursor.position = 0;
                    // The first position is chained to '\0' since it has no predecessor.
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            chars = output;
                            break;
                        }
                        // flags selects per position between two reflective methods: value 1 uses
                        // the one cached under -518211080, any other value the one under
                        // 1256796282.
                        if (flags[position] == 1) {
                            int step2 = flowState + 63;
                            flowSeed = step2 % 128;
                            if (step2 % 2 == 0) {
                                char current = chars[position];
                                char charValue;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(-518211080);
                                    if (method == null) {
                                        char classKey = (char) (24707 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class owner = (Class) ReflectionCache.findClass(classKey,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                                40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = owner.getMethod("", types);
                                        map.put(-518211080, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                output[position] = charValue;
                                try {
                                    throw null;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map map = ReflectionCache.methodCache;
                                // Shares its cache key with the lookup above, so whichever runs
                                // first fills the entry used by both.
                                Object method = map.get(-518211080);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.findClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 24707), -16777216 - Color.rgb(0, 0, 0),
                                            Gravity.getAbsoluteGravity(0, 0) + 40);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    map.put(-518211080, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            output[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(1256796282);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.findClass((char) (TextUtils.getCapsMode("", 0, 0) + 24707),
                                            -1 - TextUtils.indexOf("", '0'),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    map.put(1256796282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            output[position] = charValue;
                        }
                        // Reads back the value just written, making it the chain input for the
                        // next position.
                        previous = output[cursor.position];
                        // cursor.position is not written anywhere in this loop except through this
                        // call, which receives cursor as both arguments, so the call is what moves
                        // the loop on.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(698127355);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 24707);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.findClass(classKey,
                                        1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        40 - Color.red(0))).getMethod("", Object.class, Object.class);
                                map.put(698127355, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                }
                // A positive rotation hands the characters to ArrayOps.copyRotated together with a
                // scratch buffer of the same length.
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    ArrayOps.copyRotated(chars, 0, buffer, 0, length, length, rotation, buffer, 0, chars, rotation, buffer, rotation, chars, 0);
                }
                // Builds the characters back to front: position i takes chars[length - i - 1], so
                // for length 3 'abc' becomes 'cba'.
                char[] reversed = new char[length];
                cursor.position = 0;
                int step = flowSeed + 15;
                flowState = step % 128;
                int parity = step % 2;
                while (true) {
                    int position = cursor.position;
                    if (position >= length) {
                        break;
                    }
                    int step2 = flowSeed + 77;
                    flowState = step2 % 128;
                    int parity2 = step2 % 2;
                    reversed[position] = chars[length - position - 1];
                    position++;
                    cursor.position = position;
                }
                // Subtracts the shift from every character, e.g. a shift of 3 turns 'd' into 'a';
                // zero or less leaves them unchanged.
                if (shift > 0) {
                    cursor.position = 0;
                    int step2 = flowSeed + 59;
                    flowState = step2 % 128;
                    int parity2 = step2 % 2;
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] -= params[2];
                        position++;
                        cursor.position = position;
                    }
                }
                // Tag, then the interned decoded message, then the hex hash of the type: type "a"
                // has hashCode 97 and is appended as "61".
                String text = md5.append(new String(reversed).intern()).append(Integer.toHexString(type.hashCode()))
                        .toString();

                final int size = args.size();

                final Throwable th = Arguments.getAs(args, 1, Throwable.class);
                // With only type and throwable given, extra data defaults to null and the
                // callstack flag to false.
                if (size > 2) {
                    JSONObject extraData;
                    boolean logCallstack = false;
                    // A JSONObject in slot 2 may be followed by a Boolean flag in slot 3; a
                    // Boolean in slot 2 means no extra data; any other value in slot 2 is ignored.
                    if (Arguments.isInstanceAt(args, 2, JSONObject.class)) {
                        extraData = Arguments.getAs(args, 2, JSONObject.class);
                        if (size > 3 && Arguments.isInstanceAt(args, 3, Boolean.class)) {
                            logCallstack = Arguments.getAs(args, 3, Boolean.class);
                        }
                    } else if (Arguments.isInstanceAt(args, 2, Boolean.class)) {
                        logCallstack = Arguments.getAs(args, 2, Boolean.class);
                        extraData = null;
                    } else {
                        extraData = null;
                    }

                    // buildTag is called again here, so the tag argument is taken fresh while text
                    // already holds the earlier copy.
                    ErrorLogger.logJson(receiver.buildTag(), type, text, th, extraData, logCallstack);
                } else {
                    ErrorLogger.logJson(receiver.buildTag(), type, text, th, null, false);
                }

                return null;
            }
            // Unwraps the exception thrown inside a reflectively invoked method; without a cause
            // the captured throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any throwable, checked ones included, without a throws clause: the cast to T is
     * unchecked and erased, so the compiler accepts it; the RuntimeException return type lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
