/*
 * Supplies the values behind the ValueSource interface: a class name, a version, a MaioModule
 * holder, the MaioAds class and an InfoRegistry.IdPair. Each string is built by decodeString from
 * the shared encodedChars table and handed back through the first slot of a one-element output
 * array. The four public counters are shared state: each method moves one of them by a constant,
 * modulo 128, and branches on its parity. Some branches end in a thrown exception instead of a
 * result. Character transforms are looked up by reflection and cached in Reflection.cache, so the
 * first call to each one pays for the lookup.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import jp.maio.sdk.android.MaioAds;
import util.ArrayOps;

public final class InfoProvider2
        implements ValueSource {

    /**
     * Read by createIdPair, getClassName and getHolder, and written by getClassName, getVersion
     * and getSdkClass. Because every update is a non-negative sum taken modulo 128, it stays in
     * 0..127.
     */
    public static int lastSlot;
    /**
     * Read by getClassName, getVersion and getSdkClass, and written by createIdPair, getClassName
     * and getHolder. Its starting value of 1 decides which parity branch the first calls take.
     */
    public static int currentSlot = 1;
    /**
     * Scratch counter used only inside decodeString, where it is alternately written from cursor
     * and read back to update cursor.
     */
    public static int nextSlot;
    /**
     * Read on entry to decodeString and updated at several steps inside it. With its starting
     * value of 1, entry computes 100, which is even, so the decoding path runs.
     */
    public static int cursor = 1;
    /**
     * Source table for decodeString, which reads its entries 0 to 48 in order before any cropping.
     */
    public static char[] encodedChars = {};

    // Decodes an obfuscated string; the result is stored in objArrayOut[0].
    public static void decodeString(int[] iArray, String string, boolean flag, Object[] objArrayOut) {
        // The whole body sits in one try whose catch hands any throwable to rethrow. Checked
        // exceptions, such as UnsupportedEncodingException from getBytes, therefore leave this
        // method unchecked.
        try {
            // Decoding runs only when cursor + 99 is even. With cursor 1 that gives 100, so
            // nextSlot becomes 100 and the branch is taken; an odd sum skips to the throwing path
            // after the block.
            int entryState = InfoProvider2.cursor + 99;
            nextSlot = entryState % 128;
            if ((entryState % 2 != 0 ? 0 : 1) != 0) {
                // ISO-8859-1 gives one byte per char of the argument, so byte i lines up with
                // character position i in the mixing loop below.
                byte[] rawBytes = string.getBytes("ISO-8859-1");
                int bytesState = nextSlot + 17;
                InfoProvider2.cursor = bytesState % 128;
                int bytesParity = bytesState % 2;
                byte[] iso88591bytes = rawBytes;
                ByteCursor byteCursor = new ByteCursor();
                // Parameter layout: offset into the 49 deciphered chars, result length, amount
                // subtracted from each char, and rotation count.
                int offset = iArray[0];
                int length = iArray[1];
                int shift = iArray[2];
                int rotation = iArray[3];
                char[] encodedCharsSource = InfoProvider2.encodedChars;
                int startState = InfoProvider2.cursor + 89;
                nextSlot = startState % 128;
                char[] decodedChars;
                int index;
                // Both branches allocate 49 chars, but an odd startState begins at index 1 and
                // leaves decodedChars[0] as '\0'. For example, cursor 117 gives 206, which is
                // even, so all 49 slots are filled.
                if (startState % 2 != 0) {
                    decodedChars = new char[49];
                    index = 1;
                } else {
                    decodedChars = new char[49];
                    index = 0;
                }
                Throwable error;
                // Finishing normally returns at the end of this loop. Any reflective failure
                // stores its throwable in error and breaks out of the labelled loop to the rethrow
                // code after it.
                decode: while (true) {
                    // Decipher the source chars one by one
                    if (index < 49) {
                        int loopState = nextSlot + 107;
                        InfoProvider2.cursor = loopState % 128;
                        int loopParity = loopState % 2;
                        // Each table char is boxed as an int and run through a cached one-argument
                        // static method; the char it returns is stored at the same index.
                        char encoded = encodedCharsSource[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Map map = Reflection.cache;
                            // Methods are cached under fixed int keys. The first call locates the
                            // holder class through Reflection.findClass, with arguments computed
                            // from runtime platform values, and later calls reuse the cached
                            // Method.
                            Object method = map.get(-234119572);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) Reflection.findClass((char) (24708
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40))
                                        .getMethod("", int.class);
                                map.put(-234119572, method);
                            }
                            // The method is invoked statically with a null receiver and its
                            // Character result is unboxed. A failed lookup or invoke is caught
                            // just below.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        decodedChars[index] = charValue;
                        index++;
                        continue;
                    }
                    // Crop the deciphered chars
                    char[] chars = new char[length];
                    // Requires offset + length <= 49. Otherwise arraycopy throws
                    // IndexOutOfBoundsException, which reaches the outer catch and rethrow.
                    System.arraycopy(decodedChars, offset, chars, 0, length);
                    if ((iso88591bytes != null ? 38 : 89) == 38) {
                        char[] mixed = new char[length];
                        // The loop position lives in byteCursor.index rather than a local. It
                        // moves only through the reflected advance call further down, so the loop
                        // ends once that call pushes index to length or beyond.
                        byteCursor.index = 0;
                        // Starts as '\0' and afterwards holds the last mixed char, so each output
                        // char depends on the one produced before it.
                        char previous = '\0';
                        while (true) {
                            int position = byteCursor.index;
                            if ((position < length ? 1 : 0) == 0) {
                                break;
                            }
                            int mixState = InfoProvider2.cursor;
                            int mixBranch = mixState + 87;
                            nextSlot = mixBranch % 128;
                            // Picks the two-int mixer for this position. With an odd mixBranch, a
                            // byte of 0 selects the first method; with an even one, a byte of 1
                            // does. Every other case uses the second method.
                            if (mixBranch % 2 != 0 ? iso88591bytes[position] == 0 : (iso88591bytes[position] == 1 ? 18 : 40) != 40) {
                                // This sum feeds nextSlot only; cursor is left unchanged on this
                                // branch.
                                mixState += 115;
                                nextSlot = mixState % 128;
                                int mixParity = mixState % 2;
                                char current = chars[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    // Argument order is current char first, previous mixed char
                                    // second; the other branch below uses the same order.
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map map = Reflection.cache;
                                    Object method = map.get(-518211080);
                                    if (method == null) {
                                        Class holder = (Class) Reflection.findClass((char) (View.MeasureSpec.getMode(0) + 24707),
                                                48 - AndroidCharacter.getMirror('0'),
                                                40 - (android.os.Process.myPid() >> 22));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = holder.getMethod("", types);
                                        map.put(-518211080, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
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
                                    Map map = Reflection.cache;
                                    Object method = map.get(1256796282);
                                    if (method == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class holder = (Class) Reflection.findClass((char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 24706),
                                                TextUtils.getOffsetBefore("", 0),
                                                View.resolveSizeAndState(0, 0, 0) + 40);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = holder.getMethod("", types);
                                        map.put(1256796282, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                mixed[position] = charValue;
                            }
                            // Read before the advance call, while byteCursor.index still equals
                            // position, so previous is the char just written.
                            previous = mixed[byteCursor.index];
                            // Advance the cursor
                            try {
                                Object[] args = new Object[2];
                                // The same ByteCursor is passed as both arguments of the advance
                                // method.
                                args[1] = byteCursor;
                                args[0] = byteCursor;
                                Map map = Reflection.cache;
                                Object method = map.get(698127355);
                                if (method == null) {
                                    char key = (char) (24706 - (byte) KeyEvent.getModifierMetaStateMask());
                                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) Reflection.findClass(key, makeMeasureSpec,
                                            41
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(698127355, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // Updates cursor once per mixed character, so later parity checks
                            // depend on how many characters were processed.
                            int advanceState = nextSlot + 13;
                            InfoProvider2.cursor = advanceState % 128;
                            int advanceParity = advanceState % 2;
                        }
                        // Later steps work on the mixed chars in place of the cropped ones.
                        chars = mixed;
                    }
                    // chars is not reassigned here, so later steps see only what ArrayOps.rotate
                    // leaves in chars.
                    if ((rotation > 0 ? 81 : 35) == 81) {
                        int rotateState = InfoProvider2.cursor + 119;
                        nextSlot = rotateState % 128;
                        int rotateParity = rotateState % 2;
                        char[] rotated = new char[length];
                        ArrayOps.rotate(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                    }
                    // Reverses the chars when flag is set, via reversed[i] = chars[length - i -
                    // 1]; for length 3, "abc" becomes "cba".
                    if (flag) {
                        char[] reversed = new char[length];
                        int position = 0;
                        while (true) {
                            byteCursor.index = position;
                            if (position >= length) {
                                break;
                            }
                            reversed[position] = chars[length - position - 1];
                            position++;
                        }
                        chars = reversed;
                    }
                    // Subtracts iArray[2], the same value as shift, from every char; a shift of 3
                    // turns 'd' into 'a'.
                    if ((shift > 0 ? 70 : 5) != 5) {
                        int position = 0;
                        while (true) {
                            byteCursor.index = position;
                            if (position >= length) {
                                break;
                            }
                            int shiftState = nextSlot + 51;
                            InfoProvider2.cursor = shiftState % 128;
                            int shiftParity = shiftState % 2;
                            chars[position] -= iArray[2];
                            position++;
                        }
                    }
                    // Callers must pass an output array of at least one element; the decoded
                    // string is left in slot 0.
                    objArrayOut[0] = new String(chars);
                    return;
                }
                // Unwraps the cause so an InvocationTargetException from invoke surfaces as the
                // exception the target threw. Because this is still inside the outer try, it then
                // passes through rethrow unchanged.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // On the odd entry path nothing is decoded: throw null raises a NullPointerException,
            // which the outer catch hands to rethrow.
            string.getBytes("ISO-8859-1");
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * objArray[0] must be an InfoProvider2, or the cast throws ClassCastException. Two strings are
     * decoded, the first with reversal and the second without, interned and paired. If lastSlot +
     * 105 is even, 33 / 0 throws ArithmeticException instead of returning; with lastSlot 0 the sum
     * is 105, which is odd, so the pair is returned.
     */
    public static Object createIdPair(Object[] objArray, int i, int i2, int i3) {
        InfoProvider2 provider = (InfoProvider2) objArray[0];
        int seed = InfoRegistry.IdPair.seed;
        int[] firstParams = {};
        Object[] firstOut = new Object[1];
        decodeString(firstParams, "", true, firstOut);
        // intern returns the canonical instance, so repeated calls hand back the same String
        // object for equal text.
        String first = ((String) firstOut[0]).intern();
        int[] secondParams = {};
        Object[] secondOut = new Object[1];
        decodeString(secondParams, "", false, secondOut);
        String second = ((String) secondOut[0]).intern();
        InfoRegistry.IdPair idPair = new InfoRegistry.IdPair(first, second);
        int state = lastSlot + 105;
        currentSlot = state % 128;
        if ((state % 2 == 0 ? 48 : 60) != 60) {
            try {
                int fault = 33 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return idPair;
    }

    /**
     * Both parity branches make the same call, so parity only moves the counters. The result is
     * returned only when currentSlot + 1 is even. For example, lastSlot 0 gives currentSlot 23,
     * then lastSlot 24, which is even, so the string is returned; an odd value reaches throw null
     * instead.
     */
    @Override
    public final String getClassName() {
        int state = lastSlot + 23;
        currentSlot = state % 128;
        int parity = state % 2;
        int fallback = 0;
        Object decoded;
        if ((parity == 0 ? 0 : 1) != 0) {
            int[] iArray = {};
            Object[] objArray = new Object[1];
            decodeString(iArray, "",
                    false, objArray);
            decoded = objArray[0];
        } else {
            int[] iArray = {};
            Object[] objArray = new Object[1];
            decodeString(iArray, "",
                    false, objArray);
            decoded = objArray[0];
        }
        String str2 = ((String) decoded).intern();
        int exitState = currentSlot + 1;
        lastSlot = exitState % 128;
        if ((exitState % 2 == 0 ? 1 : fallback) == 1) {
            return str2;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Decodes one string with reversal and wraps it in a MaioModule. It returns only when lastSlot
     * + 47 is odd, for example 24 + 47 = 71, and otherwise throws a NullPointerException. Only
     * currentSlot is written, so lastSlot stays as it was.
     */
    @Override
    public final ScriptBridge getHolder() {
        long j = MaioModule.key;
        int[] iArray = {};
        Object[] objArray = new Object[1];
        decodeString(iArray, "", true, objArray);
        String str = ((String) objArray[0]).intern();
        MaioModule maioModule = new MaioModule(str);
        int state = lastSlot + 47;
        currentSlot = state % 128;
        if ((state % 2 == 0 ? 73 : 92) == 92) {
            return maioModule;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Parity chooses the reversal flag: an even currentSlot + 43 decodes with reversal and an odd
     * one without. With currentSlot 1 the sum is 44, so the reversed form is returned. Neither
     * branch throws on its own.
     */
    @Override
    public final String getVersion() {
        int state = currentSlot + 43;
        lastSlot = state % 128;
        Object decoded;
        if ((state % 2 != 0 ? 1 : 0) != 1) {
            int[] iArray = {};
            Object[] objArray = new Object[1];
            decodeString(iArray, "", true, objArray);
            decoded = objArray[0];
        } else {
            int[] iArray = {};
            Object[] objArray = new Object[1];
            decodeString(iArray, "", false, objArray);
            decoded = objArray[0];
        }
        return ((String) decoded).intern();
    }

    /**
     * Returns MaioAds.class when currentSlot + 125 is even; with currentSlot 1 that gives 126. An
     * odd sum reaches throw null.
     */
    @Override
    public final Class getSdkClass() {
        int state = InfoProvider2.currentSlot + 125;
        lastSlot = state % 128;
        if ((state % 2 != 0 ? 72 : 43) == 43) {
            return MaioAds.class;
        }
        Class<MaioAds> clz = MaioAds.class;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Wraps this in a one-element array for createIdPair. The last int comes from
     * System.identityHashCode called by reflection, and any failure there, or inside createIdPair,
     * passes through rethrow.
     */
    @Override
    public final InfoRegistry.IdPair getIdPair() {
        try {
            return (InfoRegistry.IdPair) createIdPair(new Object[]{this}, 1387434028, -1387434028,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast has no effect and the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...), which
        // ends that code path for the compiler.
        throw (T) thrown;
    }
}
