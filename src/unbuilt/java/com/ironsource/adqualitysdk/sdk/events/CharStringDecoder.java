/*
 * Turns slices of the encodedChars table into interned strings and hands them out through the
 * ValueSource methods, along with a fixed SDK class. decode walks a slice with an IndexHolder2
 * cursor. For each character it calls three static methods that are found by reflection, and it
 * caches those Method objects in ClassResolver.methodCache under fixed integer keys. getIdPair,
 * getVersion, getClassName and createHolder (reached through getHolder) each build a length, an
 * offset and a key from Android framework calls that reduce to fixed numbers, then call decode.
 * All of these methods share the static flowState and flowSeed fields and update them on every
 * call. Branches and returns depend on the parity of those fields, so one call's result can depend
 * on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.bidmachine.BidMachine;

import java.lang.reflect.Method;
import java.util.Map;

public final class CharStringDecoder implements ValueSource {
    /**
     * flowSeed starts at 1, and the two fields feed each other: a method reads one, adds a
     * constant and stores the sum modulo 128 in the other, so both stay in 0 to 127.
     */
    public static int flowState;
    public static int flowSeed = 1;
    /**
     * Read only by decode, one element per output character at offset + position, so each caller's
     * offset plus length must stay inside the array; getClassName's second branch reads 0 to 23,
     * getIdPair 24 to 44 and 45 to 47, createHolder 48 to 57 and getVersion's second branch 58 to
     * 65.
     */
    public static char[] encodedChars = {'\u5f4f', '\ua156', '\ua336', '\ua519', '\ua733', '\ua9d9', '\uabf1',
            '\uad9e', '\uafbd', '\ub059', '\ub279', '\ub41d', '\ub637', '\ub89b', '\ubad6', '\ubc9e', '\ubeb2',
            '\ubf64', '\u8169', '\u8308', '\u8522', '\u87c4', '\u89e2', '\u8b8a', '\u5f45', '\ua156', '\ua376',
            '\ua515', '\ua73f', '\ua9de', '\uabe8', '\uad90', '\uafac', '\ub042', '\ub23f', '\ub411', '\ub63b',
            '\ub8d1', '\ubaf9', '\ubc96', '\ubeb5', '\ubf41', '\u8161', '\u8305', '\u852f', '\u1f05', '\ue103',
            '\ue33c', '\u437c', '\ubd68', '\ubf44', '\ub92e', '\ubb03', '\ub5e6', '\ub7cc', '\ub1ae', '\ub388',
            '\uac6c', '\u6d6d', '\u9377', '\u9151', '\u973e', '\u951c', '\u9bf8', '\u99d8', '\u9fac'};

    // Decodes length chars of encodedChars starting at offset with the given key into result[0].
    public static void decode(int length, int offset, char key, Object[] result) {
        // Two passes share one cursor: the first fills values with one long per encoded character,
        // the second narrows each long to a char; a failed reflective call breaks out to the
        // unwrapping code after the loop.
        try {
            // The loop never increments cursor.index itself; both passes rely on the reflective
            // "h", handed the cursor twice, to move it, so neither pass ends unless that call
            // advances the index.
            IndexHolder2 cursor = new IndexHolder2();
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int position = cursor.index;
                // True once the first pass has covered all length characters; a length of 0 goes
                // straight to the second pass and yields a zero-length string.
                if ((position < length ? 0 : 1) != 0) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int charIndex = cursor.index;
                        if (charIndex >= length) {
                            // Reached only after the second pass has converted every value;
                            // callers read the string back from result[0].
                            result[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the long produced by "f".
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = cursor;
                            arguments[0] = cursor;
                            Map cache = ClassResolver.methodCache;
                            // The Method objects are shared through ClassResolver.methodCache
                            // under fixed int keys, so the class lookup and getMethod run only on
                            // a cache miss; other call sites using the same key reuse the entry.
                            Object method = cache.get(1545420799);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // With standard framework values the arguments come to 24707, 0
                                // and 40: a positive scroll friction subtracts 1 from 24708,
                                // getPackedPositionChild(0L) is -1 so -1 - (-1) is 0, and indexOf
                                // over empty strings returns its start, 0.
                                method = ((Class) ClassResolver.resolve((char) (24708
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        -1 - ExpandableListView.getPackedPositionChild(0L),
                                        TextUtils.indexOf("", "", 0, 0) + 40))
                                        .getMethod("h", Object.class, Object.class);
                                cache.put(1545420799, method);
                            }
                            // Advances the cursor index.
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only by a failure break from the second pass, because a completed
                    // pass returns.
                    break;
                }
                // A position of p reads encodedChars[offset + p].
                char encodedChar = encodedChars[offset + position];
                Map cache;
                long expanded;
                try {
                    Object[] arguments = {(int) encodedChar};
                    cache = ClassResolver.methodCache;
                    Object method = cache.get(-234030199);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // Reduces to the same triple: getPackedPositionForChild(0, 0) sets the
                        // sign bit, so 24706 - (-1) is 24707; lastIndexOf on an empty string is
                        // -1, giving 0; and -1 + 41 is 40.
                        method = ((Class) ClassResolver.resolve((char) (24706
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                -1 - TextUtils.lastIndexOf("", '0', 0),
                                ExpandableListView.getPackedPositionChild(0L) + 41)).getMethod("e", int.class);
                        cache.put(-234030199, method);
                    }
                    // "e" receives the character as an int and returns the long that becomes the
                    // first argument of "f".
                    expanded = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Nothing has moved the cursor since position was read, so "f" receives the
                // character's position together with the fixed long constant and the key.
                long currentIndex = cursor.index;
                long decoded;
                try {
                    Object[] arguments = new Object[4];
                    arguments[3] = (int) key;
                    arguments[2] = 4569976509159088441L;
                    arguments[1] = currentIndex;
                    arguments[0] = expanded;
                    // Reuses the cache reference assigned in the previous try block.
                    Object method = cache.get(-67278466);
                    if (method == null) {
                        char classKey = (char) (TextUtils.indexOf("", "", 0) + 24707);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Also resolves with 24707, 0 and 40, because elapsedRealtime is positive
                        // and resolveSize(0, 0) is 0.
                        Class target = (Class) ClassResolver.resolve(classKey,
                                1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                View.resolveSize(0, 0) + 40);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = target.getMethod("f", parameterTypes);
                        cache.put(-67278466, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                values[position] = decoded;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = cursor;
                    arguments[0] = cursor;
                    Object method = cache.get(1545420799);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24707),
                                TextUtils.indexOf("", ""), View.resolveSize(0, 0) + 40))
                                .getMethod("h", Object.class, Object.class);
                        cache.put(1545420799, method);
                    }
                    ((Method) method).invoke(null, arguments);
                    // Only a successful advance continues the first pass; any exception falls
                    // through to the break below.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective invoke wraps exceptions thrown by the target in
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave decode without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes 10 characters at offset 48 with key 7224, because MeasureSpec.getSize(0),
     * getDefaultSize(0, 0) and normalizeMetaState(0) each give 0, and wraps the interned string in
     * a StringHolder. It sets flowState from flowSeed + 23 and returns only when that sum is even;
     * with the initial flowSeed of 1 the sum is 24, so the holder comes back.
     */
    public static Object createHolder(Object[] args, int key, int negatedKey, int identityHash) {
        CharStringDecoder decoder = (CharStringDecoder) args[0];
        Object loadState = StringHolder.loadState;
        int length = 10 - View.MeasureSpec.getSize(0);
        int offset = 48 - View.getDefaultSize(0, 0);
        char charKey = (char) (KeyEvent.normalizeMetaState(0) + 7224);
        Object[] result = new Object[1];
        decode(length, offset, charKey, result);
        String name = ((String) result[0]).intern();
        StringHolder stringHolder = new StringHolder(name);
        int step = CharStringDecoder.flowSeed + 23;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 0) {
            try {
                int fault = 39 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return stringHolder;
    }

    @Override
    public final Identifiers.NamePair getIdPair() {
        int loadState = Identifiers.NamePair.loadState;
        // The first string has length 21, because getKeyRepeatTimeout() >> 16 is 0 for timeouts
        // under 65536 ms, and offset 24, because indexOf on an empty string returns -1; the key is
        // 0.
        int firstLength = 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int firstOffset = 23 - TextUtils.indexOf("", '0');
        int zero = 0;
        char firstKey = (char) TextUtils.indexOf("", "", 0, 0);
        Object[] firstResult = new Object[1];
        decode(firstLength, firstOffset, firstKey, firstResult);
        String first = ((String) firstResult[0]).intern();
        // The mirror of '0' is '0' itself (48), so the length is 3; lastIndexOf gives -1, so the
        // offset is 45; PointF.length(0, 0) is 0, so the key is 16404.
        int secondLength = AndroidCharacter.getMirror('0') - 45;
        int secondOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 46;
        float pointLength = PointF.length(0.0F, 0.0F);
        char secondKey = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 16404);
        Object[] secondResult = new Object[1];
        decode(secondLength, secondOffset, secondKey, secondResult);
        String second = ((String) secondResult[0]).intern();
        Identifiers.NamePair namePair = new Identifiers.NamePair(first, second);
        // Sets flowSeed from flowState + 87 and returns the pair only when that sum is odd; with
        // flowState 0 it is 87, so the pair is returned.
        int step = flowState + 87;
        CharStringDecoder.flowSeed = step % 128;
        if ((step % 2 != 0 ? 1 : zero) == 1) {
            return namePair;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @Override
    public final ValueHolder getHolder() {
        try {
            // Passes this in a one-element array plus its identity hash, looked up through
            // reflection.
            return (ValueHolder) createHolder(new Object[]{this}, -1103808189, 1103808189,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String getVersion() {
        // flowSeed + 3 picks the branch: with the initial flowSeed of 1 the sum is 4, which is
        // even, so the second branch runs.
        int step = CharStringDecoder.flowSeed + 3;
        flowState = step % 128;
        Object decoded;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            // A shift distance of 66 on an int uses only its low five bits, so this shifts by 2.
            int length = (ViewConfiguration.getTapTimeout() >>> 66) * 30;
            int offset = 51 % (ViewConfiguration.getEdgeSlop() - 19);
            char key = (char) (ViewConfiguration.getScrollBarSize() / 60 * 186);
            Object[] result = new Object[1];
            decode(length, offset, key, result);
            decoded = result[0];
        } else {
            // With tap timeout and edge slop below 65536 and a scroll bar size below 256, this
            // decodes 8 characters at offset 58 with key 12842.
            int length = 8 - (ViewConfiguration.getTapTimeout() >> 16);
            int offset = 58 - (ViewConfiguration.getEdgeSlop() >> 16);
            char key = (char) (12842 - (ViewConfiguration.getScrollBarSize() >> 8));
            Object[] result = new Object[1];
            decode(length, offset, key, result);
            decoded = result[0];
        }
        String version = ((String) decoded).intern();
        // Returns only when flowState + 59 is odd, and stores that sum modulo 128 in flowSeed.
        int nextStep = flowState + 59;
        CharStringDecoder.flowSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 47 : 71) == 71) {
            return version;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @Override
    public final Class getSdkClass() {
        // flowState is written twice, the second time from flowSeed + 29. BidMachine.class is
        // returned only when that sum is even, that is when flowSeed is odd, as it is initially.
        int seed = CharStringDecoder.flowSeed;
        int step = seed + 23;
        flowState = step % 128;
        int parity = step % 2;
        Class<BidMachine> sdkClass = BidMachine.class;
        int nextStep = seed + 29;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) == 0) {
            return sdkClass;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @Override
    public final String getClassName() {
        // An odd flowSeed + 77 selects the first branch. Otherwise the second branch decodes 24
        // characters from offset 0 with key 0, since resolveOpacity(0, 0) is 0, getOffsetBefore at
        // 0 is 0, and -1 - (-1) is 0.
        int step = CharStringDecoder.flowSeed + 77;
        flowState = step % 128;
        Object decoded;
        if ((step % 2 != 0 ? 51 : 30) != 30) {
            int length = 89 >>> Drawable.resolveOpacity(1, 0);
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            char key = (char) (-1 / TextUtils.indexOf("", '3', 1, 0));
            Object[] result = new Object[1];
            decode(length, offsetBefore, key, result);
            decoded = result[0];
        } else {
            int length = 24 - Drawable.resolveOpacity(0, 0);
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            Object[] result = new Object[1];
            decode(length, offsetBefore, key, result);
            decoded = result[0];
        }
        return ((String) decoded).intern();
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler treats the throw as unchecked; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
