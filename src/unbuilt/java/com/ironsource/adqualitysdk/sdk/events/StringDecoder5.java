/*
 * Turns encoded character data into strings and uses them to answer the ValueSource queries for an
 * SDK: a name pair, a module holder, a version and a class name. Each query method computes a key
 * byte and a length from platform calls, passes them to decrypt, and interns the string left in a
 * one-element array. decrypt builds a 16-character alphabet from keyTable through reflectively
 * resolved helpers, decodes characters two at a time against a grid of that alphabet, then applies
 * an XOR mask. The methods also advance static counters that they share, so each call changes
 * state seen by the others.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.smaato.sdk.core.SmaatoSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holds no instance fields, so every answer is rebuilt on each call; only the reflective method
 * handles in ClassResolver.methodCache persist between calls.
 */
public final class StringDecoder5 implements ValueSource {
    /**
     * lastSlot and cursor step each other: a method adds a constant to one and stores the sum
     * modulo 128 in the other, so after an update each stays within 0 to 127.
     */
    public static int lastSlot;
    public static int cursor = 1;
    /**
     * nextSlot and tickCounter form a second such pair, written only inside decrypt.
     */
    public static int nextSlot;
    public static int tickCounter = 1;
    /**
     * decrypt reads the first 16 entries of this table, one per alphabet slot, so it must hold at
     * least 16 characters before any decode runs.
     */
    public static char[] keyTable = {};

    /**
     * Decodes a pair-substituted string and stores the result in {@code outRef[0]}.
     * Helper methods are looked up reflectively and cached by key.
     */
    public static void decrypt(String input, int length, byte EGACOLOR, Object[] outRef) {
        // Every failure, including one raised inside a reflective helper, reaches the outer catch
        // and leaves through rethrow with its original type.
        try {
            // Advances nextSlot from tickCounter; these values do not enter the decoded text.
            int counter = tickCounter;
            int firstStep = counter + 125;
            nextSlot = firstStep % 128;
            int firstParity = firstStep % 2;
            int secondStep = counter + 59;
            nextSlot = secondStep % 128;
            final char[] chars;
            if ((secondStep % 2 != 0 ? 57 : 30) != 57) {
                chars = input.toCharArray();
            } else {
                chars = input.toCharArray();
                try {
                    int trap = 35 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // pair carries the current position and the two characters being decoded, plus the row
            // and column fields read back after the helper calls.
            final PairCursor pair = new PairCursor();
            final char[] table = keyTable;
            // The decode grid: 16 characters laid out in rows of width color, so the cell at row r
            // and column c sits at index r * color + c.
            final char[] alphabet = new char[16];
            int index = 0;
            Throwable failure;
            // The labelled loop fills the alphabet first and then decodes the pairs; it is left by
            // break only after a reflective failure, which leads to the rethrow below.
            decode:
            while (true) {
                if (index < 16) {
                    int step = nextSlot + 51;
                    tickCounter = step % 128;
                    int parity = step % 2;
                    // Each key character is mapped through a one-int helper; its Method is looked
                    // up once and cached under the same key as the color lookup below, so both
                    // lookups share one handle.
                    char key = table[index];
                    char mapped;
                    try {
                        Object[] args = {(int) key};
                        Map cache = ClassResolver.methodCache;
                        Object method = cache.get(-233523752);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve((char) (Gravity.getAbsoluteGravity(0, 0) + 24707),
                                    ExpandableListView.getPackedPositionChild(0L) + 1,
                                    39 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                            cache.put(-233523752, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    alphabet[index] = mapped;
                    index++;
                    continue;
                }
                // Once all 16 slots are filled, the same helper called with a fixed argument
                // yields color, the grid width used by every row and column computation below.
                int widthStep = tickCounter + 85;
                nextSlot = widthStep % 128;
                int widthParity = widthStep % 2;
                char color;
                try {
                    Object[] args = {55343};
                    Map cache = ClassResolver.methodCache;
                    Object method = cache.get(-233523752);
                    if (method == null) {
                        char seed = (char) (24707 - TextUtils.indexOf("", ""));
                        int measuredStates = View.combineMeasuredStates(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ClassResolver.resolve(seed, measuredStates,
                                41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", int.class);
                        cache.put(-233523752, method);
                    }
                    color = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // decrypted has exactly length slots, and each slot is read from chars, so chars
                // must hold at least length characters.
                final char[] decrypted = new char[length];
                int oddLength;
                // An odd length leaves the last character without a partner, so it is decoded
                // alone by subtracting EGACOLOR and the pair loop stops before it; for length 7,
                // oddLength is 6 and the pairs cover indices 0 to 5.
                if (length % 2 != 0) {
                    int oddCounter = tickCounter;
                    int oddStep = oddCounter + 57;
                    nextSlot = oddStep % 128;
                    if ((oddStep % 2 != 0 ? 1 : 0) != 0) {
                        oddLength = length + 120;
                        decrypted[oddLength] = (char) (chars[oddLength] - EGACOLOR);
                    } else {
                        oddLength = length - 1;
                        decrypted[oddLength] = (char) (chars[oddLength] - EGACOLOR);
                    }
                    oddCounter += 81;
                    nextSlot = oddCounter % 128;
                    int oddParity = oddCounter % 2;
                } else {
                    // Even lengths are covered entirely by pairs.
                    oddLength = length;
                }
                // Lengths of 0 or 1 skip the pair loop, so only the final XOR pass touches them.
                if (oddLength > 1) {
                    pair.pos = 0;
                    while (true) {
                        int pos = pair.pos;
                        if ((pos < oddLength ? 1 : 0) == 0) {
                            break;
                        }
                        char first = chars[pos];
                        pair.first = first;
                        int next = pos + 1;
                        char second = chars[next];
                        pair.second = second;
                        // Equal characters bypass the grid: each is simply shifted down by
                        // EGACOLOR, the same rule as for the odd trailing character.
                        if (first == second) {
                            decrypted[pos] = (char) (first - EGACOLOR);
                            decrypted[next] = (char) (second - EGACOLOR);
                        } else {
                            Map cache;
                            int located;
                            try {
                                // The 13-argument helper receives pair and color several times in
                                // a fixed order that matches the parameter types built below; its
                                // int result is compared with pair.colB.
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) color;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) color;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) color;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) color;
                                args[1] = pair;
                                args[0] = pair;
                                cache = ClassResolver.methodCache;
                                Object method = cache.get(551136299);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.resolve((char) (TextUtils.getTrimmedLength("") + 24707),
                                            View.combineMeasuredStates(0, 0), 40 - Drawable.resolveOpacity(0, 0));
                                    // The type array must match args slot for slot, int where
                                    // color is passed and Object where pair is passed, or
                                    // getMethod fails with NoSuchMethodException.
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    method = resolved.getMethod("", types);
                                    cache.put(551136299, method);
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int colB = pair.colB;
                            // When the located value equals pair.colB, a second helper supplies
                            // the first output index and the second comes from rowB and colB; for
                            // color 4, rowB 2 and colB 1 that second index is 2 * 4 + 1 = 9.
                            if ((located == colB ? 80 : 17) != 17) {
                                int shifted;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) color;
                                    args[8] = pair;
                                    args[7] = (int) color;
                                    args[6] = (int) color;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) color;
                                    args[2] = (int) color;
                                    args[1] = pair;
                                    args[0] = pair;
                                    // cache was assigned in the try block above, which either
                                    // completed or left the loop, so it is set by the time this
                                    // line runs.
                                    Object method = cache.get(1316879339);
                                    if (method == null) {
                                        Class resolved = (Class) ClassResolver.resolve((char) (24707
                                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                                TextUtils.indexOf("", "", 0), MotionEvent.axisFromString("") + 41);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        method = resolved.getMethod("", types);
                                        cache.put(1316879339, method);
                                    }
                                    shifted = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // pair.rowB and pair.colB are read after the helper returns, so
                                // any change it makes to pair shows up here.
                                int secondIndex = pair.rowB * color + pair.colB;
                                int at = pair.pos;
                                decrypted[at] = alphabet[shifted];
                                decrypted[at + 1] = alphabet[secondIndex];
                            } else {
                                int rowA = pair.rowA;
                                int rowB = pair.rowB;
                                // Same row: both columns move one step left with wrap-around;
                                // adding color - 1 instead of subtracting 1 keeps the value
                                // non-negative, so with color 4 a column of 0 becomes (0 + 3) % 4
                                // = 3 and a column of 2 becomes 1.
                                if (rowA == rowB) {
                                    int rowStep = nextSlot + 39;
                                    int rowCounter = tickCounter = rowStep % 128;
                                    int rowParity = rowStep % 2;
                                    // The shifted columns are written back into pair, so after
                                    // this branch pair no longer holds the original columns.
                                    int colA = pair.colA = (pair.colA + color - 1) % color;
                                    int newColB = pair.colB = (colB + color - 1) % color;
                                    int at = pair.pos;
                                    decrypted[at] = alphabet[rowA * color + colA];
                                    decrypted[at + 1] = alphabet[rowB * color + newColB];
                                    int exitStep = rowCounter + 9;
                                    nextSlot = exitStep % 128;
                                    int exitParity = exitStep % 2;
                                } else {
                                    int secondIndex = rowB * color + pair.colA;
                                    int at = pair.pos;
                                    decrypted[at] = alphabet[rowA * color + colB];
                                    decrypted[at + 1] = alphabet[secondIndex];
                                }
                            }
                        }
                        // Stepping by two keeps pos even, and oddLength is even, so while pos is
                        // below oddLength, pos + 1 is too.
                        pair.pos += 2;
                    }
                }
                // The mask covers all length characters, including the odd trailing one decoded
                // separately.
                for (int i = 0; i < length; i++) {
                    decrypted[i] ^= 0x359a;
                }
                // The result is reported only through outRef[0]; callers read and intern it
                // straight away.
                outRef[0] = new String(decrypted);
                return;
            }
            // Reflective invoke wraps a helper's exception, so the cause is thrown when present,
            // surfacing the helper's own exception instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes one string with a key byte and length built from platform calls and returns it
     * interned; args[0] is cast to StringDecoder5, so it must be an instance of this class or
     * null, or the cast throws.
     */
    public static Object decodeString(Object[] args, int params, int methodId, int hash) {
        StringDecoder5 self = (StringDecoder5) args[0];
        int step = cursor + 77;
        lastSlot = step % 128;
        int parity = step % 2;
        byte index = (byte) (126 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int length = KeyEvent.keyCodeFromString("") + 6;
        Object[] dataRef = new Object[1];
        decrypt("", length, index, dataRef);
        String decoded = ((String) dataRef[0]).intern();
        // The decoded string is returned when lastSlot + 85 is odd; cursor is updated either way.
        int exitStep = lastSlot + 85;
        cursor = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : 0) != 1) {
            return decoded;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final SdkInfo.NamePair getIdPair() {
        // Builds the pair from two separate decodes, each with its own key byte and length; the
        // first string becomes the first name of the NamePair and the second the second.
        int pairId = SdkInfo.NamePair.getIdPair;
        byte index = (byte) (56 - Drawable.resolveOpacity(0, 0));
        float origin = PointF.length(0.0F, 0.0F);
        int length = 17 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1);
        Object[] dataRef = new Object[1];
        decrypt("", length, index, dataRef);
        String firstName = ((String) dataRef[0]).intern();
        byte secondIndex = (byte) (23 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int secondLength = 3 - View.resolveSizeAndState(0, 0, 0);
        Object[] secondRef = new Object[1];
        decrypt("", secondLength, secondIndex, secondRef);
        String secondName = ((String) secondRef[0]).intern();
        SdkInfo.NamePair namePair = new SdkInfo.NamePair(firstName, secondName);
        int step = cursor + 63;
        lastSlot = step % 128;
        int parity = step % 2;
        return namePair;
    }

    @Override
    public final ScriptBridge getHolder() {
        // Wraps the decoded module name in a new ModuleBridge, so each call yields a fresh holder.
        Object modules = ModuleBridge.modules;
        byte index = (byte) (126 - TextUtils.getOffsetAfter("", 0));
        int length = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] dataRef = new Object[1];
        decrypt("", length, index, dataRef);
        String moduleName = ((String) dataRef[0]).intern();
        ModuleBridge module = new ModuleBridge(moduleName);
        int step = lastSlot + 73;
        cursor = step % 128;
        if ((step % 2 == 0 ? 28 : 35) != 35) {
            try {
                int trap = 13 / 0;
                return module;
            } catch (Throwable e) {
                throw e;
            }
        }
        return module;
    }

    @Override
    public final String getVersion() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The hash passed to decodeString comes from a reflective static call taking this; checked
        // exceptions from Class.forName, getMethod and invoke are declared here, not handled.
        return (String) decodeString(new Object[]{this}, -709946620, 709946620,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final Class getSdkClass() {
        // Returns SmaatoSdk.class when lastSlot is even: then lastSlot + 61 and lastSlot + 105 are
        // both odd, and cursor ends as (lastSlot + 105) % 128.
        int slot = lastSlot;
        int step = slot + 61;
        cursor = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            Class<SmaatoSdk> sdkClass = SmaatoSdk.class;
            slot += 105;
            cursor = slot % 128;
            if ((slot % 2 == 0 ? 25 : 81) == 81) {
                return sdkClass;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Class<SmaatoSdk> sdkClass = SmaatoSdk.class;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getClassName() {
        // Advances cursor, decodes the class name with its own key byte and length, then advances
        // lastSlot from the new cursor.
        int step = lastSlot + 35;
        cursor = step % 128;
        int parity = step % 2;
        byte index = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 42);
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 29;
        Object[] dataRef = new Object[1];
        decrypt("",
                length, index, dataRef);
        String className = ((String) dataRef[0]).intern();
        int exitStep = cursor + 125;
        lastSlot = exitStep % 128;
        int exitParity = exitStep % 2;
        return className;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged whether
        // checked or not; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
