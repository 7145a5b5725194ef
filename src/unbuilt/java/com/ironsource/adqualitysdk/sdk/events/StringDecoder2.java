/*
 * Implements an equality comparison: identical references, equal strings and a zero compare result
 * match, and getSymbol returns interned text produced by decode. decode converts the two alphabet
 * characters through a reflectively resolved converter and copies a slice. Each position then goes
 * through one of two reflective converters chained on the previous output, and the slice is
 * optionally rotated and finally shifted down. Static counters are stepped modulo 128 on each
 * call, and the methods pick their path by the parity of those counters. Resolved Method objects
 * are cached in MethodResolver.methodCache.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Equality comparison: objects by identity, strings by {@code equals}, and a
 * compare result matches when it is zero.
 */
public final class StringDecoder2 extends ComparisonOperation {

    /**
     * Written in this class only by matchesStrings, which keeps an even value even: 0 gives
     * createdUID 111 and then ReadBlock (111 + 75) % 128 = 58. The other methods branch on its
     * parity.
     */
    public static int ReadBlock;
    /**
     * Scratch counter, always assigned a value modulo 128 that is derived from ReadBlock.
     */
    public static int createdUID = 1;
    /**
     * Paired with FUNCTION_64 and stepped modulo 128 inside decode; the parity of ALAPHABET_LENGTH
     * plus 53 chooses the rotation branch there.
     */
    public static int ALAPHABET_LENGTH;
    public static int FUNCTION_64 = 1;
    /**
     * Source characters for decode; only entries 0 and 1 are read.
     */
    public static char[] alphabet = {'\u8f04', '\u8f4a'};

    /**
     * Hands both operand nodes and the tagged value to ComparisonOperation unchanged.
     */
    public StringDecoder2(ChainNode ChainNode, ChainNode ChainNode2, TaggedValue variableRef) {
        super(ChainNode, ChainNode2, variableRef);
    }

    /**
     * Decodes a slice of {@link #alphabet} described by {@code args} (start,
     * length, shift, rotation) and stores the resulting string in {@code result[0]}.
     */
    public static void decode(int[] args, Object[] result) {
        try {
            int counter = FUNCTION_64 + 101;
            ALAPHABET_LENGTH = counter % 128;
            if (counter % 2 != 0) {
                int trap = 18 / 0;
            }
            // Per-position mask of two bytes: a byte equal to 1 selects the first converter for
            // that position, and any other value selects the second.
            byte[] ignoredCaseMask = (byte[]) "\0\0".getBytes("ISO-8859-1");
            IndexHolder indexHolder = new IndexHolder();
            // args must hold at least four ints: the start index into the converted alphabet, the
            // slice length, the subtractive shift and the rotation amount.
            int middle = args[0];
            int cipherKey = args[1];
            int keyCode = args[2];
            final int getCapsMode = args[3];
            char[] alphabet = StringDecoder2.alphabet;
            char[] decodedChars = new char[2];
            int byteIndex = 0;
            Throwable failure;
            outer: while (true) {
                // Converts alphabet[0] and alphabet[1] one by one into decodedChars through the
                // cached one-argument converter.
                if (byteIndex < 2) {
                    char c = alphabet[byteIndex];
                    char converted;
                    try {
                        Object[] callArgs = {(int) c};
                        Map map = MethodResolver.methodCache;
                        Object method = map.get(-234119572);
                        if (method == null) {
                            method = ((Class) MethodResolver.loadClass((char) (24707 - TextUtils.indexOf("", "", 0)),
                                    android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    40 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                            map.put(-234119572, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decodedChars[byteIndex] = converted;
                    byteIndex++;
                    continue;
                }
                char[] originalChars = new char[cipherKey];
                // The slice must fit in the two converted characters, so middle plus cipherKey
                // must not exceed 2 or arraycopy throws before any later step.
                System.arraycopy(decodedChars, middle, originalChars, 0, cipherKey);
                if (ignoredCaseMask != null) {
                    char[] result1 = new char[cipherKey];
                    // indexHolder.index is the loop position, and nothing in this loop increments
                    // it directly, so the loop ends only because the reflective call receiving
                    // indexHolder advances it.
                    indexHolder.index = 0;
                    // Each conversion also receives the previous converted character, starting
                    // from '\0' at position 0, so every position depends on the one before it.
                    char nextCharacter = '\0';
                    while (true) {
                        int position = indexHolder.index;
                        if (position >= cipherKey) {
                            originalChars = result1;
                            break;
                        }
                        // The mask is read by position, so a cipherKey above its length of 2 would
                        // throw here.
                        if (ignoredCaseMask[position] == 1) {
                            char source = originalChars[position];
                            char converted;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) nextCharacter;
                                callArgs[0] = (int) source;
                                Map map = MethodResolver.methodCache;
                                Object method = map.get(-518211080);
                                if (method == null) {
                                    Class owner = (Class) MethodResolver.loadClass((char) (24707
                                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                            android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            40 - (android.os.Process.myPid() >> 22));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    map.put(-518211080, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break outer;
                            }
                            result1[position] = converted;
                        } else {
                            char source = originalChars[position];
                            char converted;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) nextCharacter;
                                callArgs[0] = (int) source;
                                Map map = MethodResolver.methodCache;
                                Object method = map.get(1256796282);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class owner = (Class) MethodResolver.loadClass((char) (24708
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            ViewConfiguration.getTapTimeout() >> 16,
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 40);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    map.put(1256796282, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break outer;
                            }
                            result1[position] = converted;
                        }
                        // Read after storing, so the next position is chained to this position's
                        // converted value.
                        nextCharacter = result1[indexHolder.index];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = indexHolder;
                            callArgs[0] = indexHolder;
                            Map map = MethodResolver.methodCache;
                            Object method = map.get(698127355);
                            if (method == null) {
                                char keyChar = (char) (24707 - Color.blue(0));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) MethodResolver.loadClass(keyChar, complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        TextUtils.getTrimmedLength("") + 40)).getMethod("", Object.class, Object.class);
                                map.put(698127355, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break outer;
                        }
                    }
                }
                // Rotation happens only for a positive amount; the parity of ALAPHABET_LENGTH + 53
                // picks between the inline array copies and ArrayRotation.rotate. For example,
                // ALAPHABET_LENGTH 0 gives 53, which is odd, so the helper runs.
                if (getCapsMode > 0) {
                    int counter2 = ALAPHABET_LENGTH + 53;
                    FUNCTION_64 = counter2 % 128;
                    if (counter2 % 2 == 0) {
                        char[] rotated = new char[cipherKey];
                        System.arraycopy(originalChars, 0, rotated, 1, cipherKey);
                        System.arraycopy(rotated, 1, originalChars, cipherKey - getCapsMode, getCapsMode);
                        System.arraycopy(rotated, getCapsMode, originalChars, 1, cipherKey >>> getCapsMode);
                    } else {
                        char[] rotated = new char[cipherKey];
                        helpers.ArrayRotation.rotate(originalChars, 0, rotated, 0, cipherKey, cipherKey, getCapsMode, rotated, 0,
                                originalChars, getCapsMode, rotated, getCapsMode, originalChars, 0);
                    }
                }
                // Subtracts args[2] from every character in place. For example, a shift of 3 turns
                // 'd' into 'a'.
                if (keyCode > 0) {
                    indexHolder.index = 0;
                    while (true) {
                        int position = indexHolder.index;
                        if (position >= cipherKey) {
                            break;
                        }
                        originalChars[position] -= args[2];
                        position++;
                        indexHolder.index = position;
                        ALAPHABET_LENGTH = (FUNCTION_64 + 7) % 128;
                    }
                }
                result[0] = new String(originalChars);
                return;
            }
            // Throws the wrapped cause of a failed reflective call when there is one, else the
            // recorded throwable; the outer catch passes it through rethrow unchanged.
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
     * While ReadBlock is even, ReadBlock + 9 is odd, so identical references return true;
     * differing references return false.
     */
    @Override
    public final boolean matchesObjects(Object obj, Object obj2) {
        if (obj == obj2) {
            int counter = ReadBlock + 9;
            createdUID = counter % 128;
            boolean z = counter % 2 != 0;
            createdUID = (ReadBlock + 99) % 128;
            return z;
        }
        int counter = ReadBlock + 31;
        createdUID = counter % 128;
        if (counter % 2 == 0) {
            int trap = 18 / 0;
        }
        return false;
    }

    @Override
    public final boolean matchesStrings(String str, String str2) {
        // Only this method writes ReadBlock in this class, and it maps even to even, keeping the
        // parity checks in the other methods on their returning path.
        createdUID = (ReadBlock + 111) % 128;
        boolean equals = str.equals(str2);
        ReadBlock = (createdUID + 75) % 128;
        return equals;
    }

    /**
     * Matches only a compare result of zero; with ReadBlock even, ReadBlock + 61 is odd, which
     * selects the returning branch.
     */
    @Override
    public final boolean testCompareResult(int compareResult) {
        int counter = ReadBlock + 61;
        createdUID = counter % 128;
        if (counter % 2 != 0) {
            if (compareResult == 0) {
                return true;
            }
            createdUID = (ReadBlock + 43) % 128;
            return false;
        }
        throw new NullPointerException();
    }

    @Override
    public final String getSymbol() {
        // Both parity branches call decode the same way; the text is interned, so repeated calls
        // return one shared String instance.
        int counter = ReadBlock + 29;
        createdUID = counter % 128;
        Object decoded;
        if ((counter % 2 == 0 ? 36 : 5) != 5) {
            int[] key = {};
            Object[] objArr2 = new Object[1];
            decode(key, objArr2);
            decoded = objArr2[0];
        } else {
            int[] key = {};
            Object[] objArr2 = new Object[1];
            decode(key, objArr2);
            decoded = objArr2[0];
        }
        String intern = ((String) decoded).intern();
        int counter2 = ReadBlock + 75;
        createdUID = counter2 % 128;
        if (counter2 % 2 != 0) {
            return intern;
        }
        throw new NullPointerException();
    }

    /**
     * Throws any Throwable unchanged: the unchecked cast to T hides checked types from the
     * compiler, and the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
