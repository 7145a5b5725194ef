/*
 * Holds what a script run needs (a token list, a start offset, a scan-config builder and a built
 * session) and provides Invoker, which scripts drive by command name to fill that state.
 * Invoker.invoke turns each command string into an action number in two steps: it switches on the
 * string's hash, then confirms the match against a name decoded at run time by decodeChars or
 * decodeBlocks. A second switch applies the action to the engine builder or the session builder,
 * taking the single argument from list index 0. Most actions return the Invoker so calls can
 * chain, while the build action stores the session in the shared ScriptContext and returns that
 * context. Both decoders read static tables set by initTables, resolve their helper methods by
 * reflection through ReflectionCache.methodCache, and step static counters that every call shares.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Fields are public and written directly by Invoker; a context made through Invoker always has
 * engine, tokens and offset set, and session stays null until the build command runs.
 */
public class ScriptContext {

    /**
     * Set in the Invoker constructor by plain assignment, so the caller's list object is shared
     * rather than copied.
     */
    public List<String> tokens;
    /**
     * Start position handed to engine.create together with tokens; nothing here checks it against
     * the list size.
     */
    public int offset;
    public Flow.ScanConfigBuilder engine;
    /**
     * Null until Invoker handles the build command.
     */
    public Session session;

    /**
     * Delegates to the engine builder with this context's own tokens and offset; engine must be
     * set first, as it is for a context made by Invoker, or the call throws NullPointerException.
     */
    public final Flow createEngine(final ClassMatcher matcher) {
        return engine.create(matcher, tokens, offset);
    }

    /**
     * Returns null for a context whose build command has not run yet.
     */
    public final Session getSession() {
        return session;
    }

    /**
     * Adapter between script calls and the two builders: each invoke call names one setting, and
     * the same context and helper persist across calls, so settings accumulate on one instance.
     */
    public static final class Invoker extends BridgeBase implements Configurable {
        /**
         * Character table that decodeChars reads at offset plus index; assigned by initTables.
         */
        public static char[] encodedChars;
        /**
         * Passed as the third argument of the per-character decode method for every character of
         * every run.
         */
        public static long charKey;
        /**
         * Round-key source for decodeBlocks; each entry goes through a reflective int-to-int step
         * before use, and the output step reads keys[16] and keys[17], so at least 18 entries are
         * needed.
         */
        public static int[] keySchedule;
        /**
         * branchSeed and branchState advance each other: each update adds a constant to one and
         * stores the sum mod 128 in the other, and invoke tests the parity of that sum to choose a
         * path.
         */
        public static int branchSeed = 1;
        /**
         * cipherSeed and cipherState follow the same alternating mod-128 pattern inside the
         * decoders; all four counters are static and unsynchronized, so concurrent calls
         * interleave their updates.
         */
        public static int cipherState;
        public static int cipherSeed = 1;
        public static int branchState;

        /**
         * Collects registered classes and the ad request for the session that the build command
         * creates.
         */
        public Session.SessionBuilder helper;
        /**
         * The context this Invoker fills in and hands back from the build command.
         */
        public ScriptContext context;

        static {
            // Runs first so encodedChars, charKey and keySchedule are assigned before any static
            // decode call can read them.
            initTables();
            android.os.Process.myTid();
            ViewConfiguration.getGlobalActionKeyTimeout();
            Color.green(0);
            android.os.Process.getGidForName("");
            ViewConfiguration.getJumpTapTimeout();
            View.combineMeasuredStates(0, 0);
            ExpandableListView.getPackedPositionForGroup(0);
            View.resolveSize(0, 0);
            AndroidCharacter.getMirror('0');
            TextUtils.indexOf("", "", 0, 0);
            ViewConfiguration.getFadingEdgeLength();
            ExpandableListView.getPackedPositionForChild(0, 0);
            Color.blue(0);
            TextUtils.lastIndexOf("", '0');
            ViewConfiguration.getFadingEdgeLength();
            KeyEvent.getModifierMetaStateMask();
            TextUtils.indexOf("", '0');
            Gravity.getAbsoluteGravity(0, 0);
            Color.rgb(0, 0, 0);
            Drawable.resolveOpacity(0, 0);
            Color.argb(0, 0, 0, 0);
            Color.blue(0);
            android.os.Process.myPid();
            View.combineMeasuredStates(0, 0);
            TypedValue.complexToFloat(0);
            SystemClock.currentThreadTimeMillis();
            Color.blue(0);
            android.os.Process.getElapsedCpuTime();
            View.combineMeasuredStates(0, 0);
            ViewConfiguration.getKeyRepeatDelay();
            ViewConfiguration.getGlobalActionKeyTimeout();
            TextUtils.getTrimmedLength("");
            // With branchSeed at its initial 1 this gives seed 102 and branchState 102; 102 is
            // even, so the test picks 2, which equals 2, and the initializer finishes normally.
            int seed = branchSeed + 101;
            branchState = seed % 128;
            if ((seed % 2 != 0 ? 72 : 2) != 2) {
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        }

        /**
         * Each Invoker gets a fresh context and engine builder, so separate Invokers never share
         * settings; tokens is stored by reference.
         */
        public Invoker(List<String> tokens, int offset) {
            this.context = new ScriptContext();
            this.context.engine = new Flow.ScanConfigBuilder();
            this.context.tokens = tokens;
            this.context.offset = offset;
            this.helper = new Session.SessionBuilder();
        }

        // Decodes a run of characters from the encoded table into out[0].
        public static void decodeChars(int length, int offset, char key, Object[] out) {
            // Works in two passes over argBox.index: the first fills values with one decoded long
            // per source character, the second narrows each long to a char and builds the string.
            // Any failure from a reflective call is stored in error and leaves both loops for the
            // shared handler.
            try {
                ArgBox argBox = new ArgBox();
                // One slot per output character; with length 0 the first test passes at once, the
                // narrowing loop never runs, and out[0] becomes an empty string.
                long[] values = new long[length];
                argBox.index = 0;
                // No counter is incremented here; argBox.index only moves through the reflective
                // call made after each value, so the loop's progress depends on that call.
                while (true) {
                    int index = argBox.index;
                    Throwable error;
                    decode: {
                        // Once every value is decoded, control switches to the narrowing pass,
                        // which resets argBox.index to 0.
                        if (index >= length) {
                            char[] chars = new char[length];
                            argBox.index = 0;
                            while (true) {
                                int charIndex = argBox.index;
                                // The 35/44 pair only encodes charIndex < length; when the index
                                // reaches length, the string is stored in out[0] and the method
                                // returns.
                                if ((charIndex < length ? 35 : 44) != 35) {
                                    out[0] = new String(chars);
                                    return;
                                }
                                // Steps the cipher counters; the parity of the sum selects which
                                // of two code paths stores the character.
                                int next = cipherSeed + 21;
                                cipherState = next % 128;
                                if ((next % 2 != 0 ? 14 : 22) == 14) {
                                    chars[charIndex] = (char) (int) values[charIndex];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = argBox;
                                        args[0] = argBox;
                                        // Methods are cached in ReflectionCache.methodCache under
                                        // fixed int keys, so class resolution runs only on the
                                        // first miss for each key; the key is autoboxed to Integer
                                        // for the lookup.
                                        Map map = ReflectionCache.methodCache;
                                        Object method = map.get(1545420799);
                                        if (method == null) {
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            // Each sign ternary reduces its platform value to -1,
                                            // 0 or 1 before the constant is added, and the result
                                            // is cast to the char the class lookup expects.
                                            method = ((Class) ReflectionCache.resolveClass((char) ((elapsedCpuTime < 0L ? -1
                                                    : elapsedCpuTime == 0L ? 0 : 1) + 24706),
                                                    -1 - android.os.Process.getGidForName(""),
                                                    40 - KeyEvent.getDeadChar(0, 0)))
                                                    .getMethod("", Object.class, Object.class);
                                            map.put(1545420799, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        // Stores the failure and leaves the narrowing loop; the
                                        // code after the labeled block then unwraps it.
                                        error = e1;
                                        break;
                                    }
                                    try {
                                        throw null;
                                    } catch (Throwable e1) {
                                        throw e1;
                                    }
                                }
                                // The char cast keeps only the low 16 bits of the long, so 0x10041
                                // becomes 0x0041.
                                chars[charIndex] = (char) (int) values[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = argBox;
                                    args[0] = argBox;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(1545420799);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                                + 24707), TextUtils.getTrimmedLength(""),
                                                40 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(1545420799, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break;
                                }
                            }
                        } else {
                            // First pass: decode the source character at offset + index.
                            int next = cipherState + 39;
                            cipherSeed = next % 128;
                            int parity = next % 2;
                            // offset + index must stay inside encodedChars, or
                            // ArrayIndexOutOfBoundsException reaches the outer catch and is
                            // rethrown to the caller.
                            char encoded = encodedChars[offset + index];
                            Map map;
                            long charValue;
                            try {
                                // The char is widened to int and boxed to match the method's int
                                // parameter; the Long result is unboxed into charValue.
                                Object[] args = {(int) encoded};
                                map = ReflectionCache.methodCache;
                                Object method = map.get(-234030199);
                                if (method == null) {
                                    char classKey = (char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(classKey, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                            40 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class);
                                    map.put(-234030199, method);
                                }
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                // break decode skips the rest of this pass and lands at the shared
                                // unwrap code below the labeled block.
                                break decode;
                            }
                            // The decode step receives the character value, its position in the
                            // run, charKey and the caller's key, in that order.
                            long position = argBox.index;
                            long keyValue = charKey;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = position;
                                args[0] = charValue;
                                Object method = map.get(-67278466);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.resolveClass((char) (TextUtils.getOffsetAfter("", 0) + 24707),
                                            ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                            40 - TextUtils.getOffsetAfter("", 0));
                                    // The parameter array must match the (long, long, long, int)
                                    // signature exactly for getMethod to find it; the int argument
                                    // is boxed from the char key.
                                    Class[] parameterTypes = new Class[4];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    parameterTypes[3] = int.class;
                                    method = target.getMethod("", parameterTypes);
                                    map.put(-67278466, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            // Stored at index, the value of argBox.index read at the top of this
                            // pass.
                            values[index] = decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = argBox;
                                args[0] = argBox;
                                Object method = map.get(1545420799);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (24707 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            TextUtils.indexOf("", '0', 0, 0) + 1,
                                            40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Step succeeded: loop back and read the advanced argBox.index.
                                continue;
                            } catch (Throwable e1) {
                                error = e1;
                            }
                        }
                    }
                    // Method.invoke wraps exceptions thrown by its target in
                    // InvocationTargetException, so the cause, when present, is the real failure
                    // and is thrown in its place.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            } catch (Throwable undeclared) {
                // rethrow lets checked throwables escape even though the method declares no throws
                // clause.
                throw rethrow(undeclared);
            }
        }

        // Decodes pairs of encoded ints through a 16-round block mix into out[0].
        public static void decodeBlocks(int[] data, int outLength, Object[] out) {
            // Prepares round keys from keySchedule, then transforms data two ints at a time,
            // writing four chars per pair into result; the first outLength chars of result become
            // the string.
            try {
                BlockMixer mixer = new BlockMixer();
                char[] block = new char[4];
                // Two chars per input int: 4 ints give 8 chars, so outLength must not exceed twice
                // data.length.
                char[] result = new char[data.length * 2];
                int[] schedule = keySchedule;
                Throwable error;
                failed: {
                    // The 41/85 pair encodes schedule != null; when it is set, each entry passes
                    // through the reflective int step into a new array.
                    if ((schedule != null ? 41 : 85) != 85) {
                        int next = cipherState + 101;
                        cipherSeed = next % 128;
                        int count;
                        int[] decoded;
                        int index;
                        // Both branches size decoded to the schedule length; only the start index
                        // differs, and with start 1 decoded[0] keeps its default 0.
                        if (next % 2 == 0) {
                            count = schedule.length;
                            decoded = new int[count];
                            index = 1;
                        } else {
                            count = schedule.length;
                            decoded = new int[count];
                            index = 0;
                        }
                        while ((index < count ? 77 : 10) != 10) {
                            int entry = schedule[index];
                            int value;
                            try {
                                Object[] args = {entry};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-233583334);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (Color.argb(0, 0, 0, 0) + 24707),
                                            KeyEvent.normalizeMetaState(0), 40 - View.resolveSizeAndState(0, 0, 0)))
                                            .getMethod("", int.class);
                                    map.put(-233583334, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            decoded[index] = value;
                            index++;
                            int step = cipherState + 13;
                            cipherSeed = step % 128;
                            int parity = step % 2;
                        }
                        // schedule now refers to the transformed copy; keySchedule itself is left
                        // unchanged.
                        schedule = decoded;
                    }
                    // count, taken from schedule, fixes the size of keys.
                    int count = schedule.length;
                    int[] keys = new int[count];
                    // keys is filled from a second, fully transformed copy of keySchedule, not
                    // from schedule; arraycopy needs source to hold at least count entries.
                    int[] source = keySchedule;
                    if (source != null) {
                        int next = cipherSeed + 115;
                        cipherState = next % 128;
                        int parity = next % 2;
                        int sourceLength = source.length;
                        int[] decoded = new int[sourceLength];
                        for (int index = 0; (index < sourceLength ? 52 : 99) != 99; index++) {
                            int entry = source[index];
                            int value;
                            try {
                                Object[] args = {entry};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-233583334);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (View.MeasureSpec.getSize(0) + 24707),
                                            TextUtils.getOffsetBefore("", 0),
                                            40 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                            .getMethod("", int.class);
                                    map.put(-233583334, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            decoded[index] = value;
                        }
                        source = decoded;
                    }
                    // Copies count entries; keys must hold at least 18 because the output step
                    // reads keys[16] and keys[17].
                    System.arraycopy(source, 0, keys, 0, count);
                    // mixer.position indexes data and advances only through the reflective call at
                    // the end of each block.
                    mixer.position = 0;
                    blocks:
                    while (true) {
                        int position = mixer.position;
                        // Each pass reads data[position] and data[position + 1], so data needs an
                        // even length; an odd length reads past the end and fails.
                        if (position < data.length) {
                            int next = cipherSeed + 21;
                            cipherState = next % 128;
                            int parity = next % 2;
                            int first = data[position];
                            // Splitting into 16-bit halves and rejoining them restores the int:
                            // 0x12345678 gives high 0x1234 and low 0x5678, and (0x1234 << 16) +
                            // 0x5678 is 0x12345678 again; negative values such as 0xFFFF0001
                            // round-trip the same way.
                            char high1 = block[0] = (char) (first >> 16);
                            char low1 = block[1] = (char) first;
                            // Only the local copy advances; mixer.position still marks the first
                            // int of the pair, which the output index below relies on.
                            position++;
                            int second = data[position];
                            char high2 = block[2] = (char) (second >> 16);
                            char low2 = block[3] = (char) second;
                            mixer.left = (high1 << 16) + low1;
                            mixer.right = (high2 << 16) + low2;
                            // Called once before the rounds and once after the output step, so
                            // every block runs with the same sequence of calls on keys.
                            BlockMixer.reverse(keys);
                            int round = 0;
                            // Each round keys left with keys[round] and passes the mixed value and
                            // mixer to a reflective step, then swaps the halves: left takes the
                            // old right, and right takes the returned value.
                            while (round < 16) {
                                int step = cipherSeed + 3;
                                cipherState = step % 128;
                                // The 85/77 pair encodes the parity of step; an even step takes
                                // the XOR round, which advances round by one.
                                if ((step % 2 != 0 ? 85 : 77) != 85) {
                                    // The compound assignment updates mixer.left before mix reads
                                    // it, so the keyed value stays in left until the swap below
                                    // overwrites it.
                                    int mixed = BlockMixer.mix(mixer.left ^= keys[round]);
                                    int value;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = mixer;
                                        args[2] = mixer;
                                        // Argument order is (mixer, mixed, mixer, mixer), matching
                                        // the (Object, int, Object, Object) signature resolved
                                        // below.
                                        args[1] = mixed;
                                        args[0] = mixer;
                                        Map map = ReflectionCache.methodCache;
                                        Object method = map.get(-1385264787);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.resolveClass((char) (24707 - KeyEvent.normalizeMetaState(0)),
                                                    android.os.Process.getThreadPriority(0) + 20 >> 6,
                                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            map.put(-1385264787, method);
                                        }
                                        value = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break blocks;
                                    }
                                    mixer.left = mixer.right;
                                    mixer.right = value;
                                    round++;
                                    continue;
                                }
                                int mixed = BlockMixer.mix(mixer.left &= keys[round]);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = mixer;
                                    args[2] = mixer;
                                    args[1] = mixed;
                                    args[0] = mixer;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(-1385264787);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectionCache.resolveClass((char) (24708
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                                40 - View.combineMeasuredStates(0, 0)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        map.put(-1385264787, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break blocks;
                                }
                                mixer.left = mixer.right;
                                mixer.right = value;
                                round += 14;
                            }
                            // After the rounds the halves cross and are keyed once more: the new
                            // right is left ^ keys[16], and the new left is right ^ keys[17].
                            int left = mixer.left;
                            int right = mixer.right;
                            int newRight = left ^ keys[16];
                            mixer.right = newRight;
                            int newLeft = right ^ keys[17];
                            mixer.left = newLeft;
                            // The unsigned shift avoids sign extension, though the char cast keeps
                            // only 16 bits either way.
                            block[0] = (char) (newLeft >>> 16);
                            block[1] = (char) newLeft;
                            block[2] = (char) (newRight >>> 16);
                            block[3] = (char) newRight;
                            BlockMixer.reverse(keys);
                            // mixer.position is the index of the pair's first int, so doubling it
                            // gives the pair's first char: the pair at ints 2 and 3 writes
                            // result[4] through result[7].
                            int resultIndex = mixer.position * 2;
                            result[resultIndex] = block[0];
                            result[resultIndex + 1] = block[1];
                            result[resultIndex + 2] = block[2];
                            result[resultIndex + 3] = block[3];
                            // This call must move mixer.position past the pair, since the loop has
                            // no other increment.
                            try {
                                Object[] args = new Object[2];
                                args[1] = mixer;
                                args[0] = mixer;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-631312887);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            android.os.Process.myPid() >> 22,
                                            40 - ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-631312887, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                        }
                        // Reached once mixer.position is at or beyond data.length; new String
                        // throws if outLength exceeds result.length.
                        out[0] = new String(result, 0, outLength);
                        return;
                    }
                }
                // Same unwrapping as in decodeChars: a wrapped cause is thrown in place of the
                // reflection exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Assigns all three decoding tables at once; both decoders read them on every call, so
         * reassigning them changes every later decode.
         */
        public static void initTables() {
            encodedChars = new char[]{};
            charKey = -8196684888678343385L;
            keySchedule = new int[]{};
        }

        // Maps an encoded command name to a builder call; returns this, the finished context, or null.
        @Override
        public final Object invoke(String str, List<Object> list, CallContext callContext) {
            // Switching on the hash narrows the name to one candidate; each case then decodes that
            // candidate and compares with equals, so a different string with the same hash gets
            // action -1. A null str throws NullPointerException here.
            int hashCode = str.hashCode();
            // Used as the match result in one case below, where any value other than 55 means a
            // match.
            int fallback = 14;
            // The initial action 1 (setWidth) survives only when a matching case assigns no
            // action, as in case 1766229249.
            int action = 1;
            switch (hashCode) {
                case -1930334554: {
                    int[] data = {};
                    float pointLength = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0, its sign is 0, so length is 15.
                    int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 15;
                    Object[] out = new Object[1];
                    decodeBlocks(data, length, out);
                    // intern returns a String with the same contents, and equals compares
                    // contents, so the outcome of the match does not depend on interning.
                    if (str.equals(((String) out[0]).intern())) {
                        int next = branchState + 27;
                        branchSeed = next % 128;
                        // The parity of the counter decides between action 114 and 7; 114 has no
                        // case in the action switch and returns null, while 7 sets deep.
                        if (next % 2 == 0) {
                            action = 114;
                            break;
                        }
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -1826216039: {
                    int length = TextUtils.indexOf("", "") + 10;
                    int offset = 99 - TextUtils.getCapsMode("", 0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeChars(length, offset, key, out);
                    if (str.equals(((String) out[0]).intern())) {
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -994397843: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The sign of the timeout reduces to -1, 0 or 1, so length is 18, 19 or 20.
                    int length = 19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int offset = 81 - (android.os.Process.myTid() >> 22);
                    char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12395);
                    Object[] out = new Object[1];
                    decodeChars(length, offset, key, out);
                    if ((str.equals(((String) out[0]).intern()) ? 4 : 30) != 4) {
                        action = -1;
                        break;
                    }
                    action = 6;
                    break;
                }
                case -941967812: {
                    // Color.red(0) is 0, so 18 characters are decoded.
                    int length = 18 - Color.red(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = 41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    float scrollFriction1 = ViewConfiguration.getScrollFriction();
                    char key = (char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 19159);
                    Object[] out = new Object[1];
                    decodeChars(length, offset, key, out);
                    // On a match the ternary yields fallback (14), which differs from 55, so
                    // action becomes 3 (setHeight); on a mismatch it yields 55 and action becomes
                    // -1.
                    if ((!str.equals(((String) out[0]).intern()) ? 55 : fallback) != 55) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -770599694: {
                    int length = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    // View.getDefaultSize(0, 0) is 0, so key is 0, and Drawable.resolveOpacity(0,
                    // 0) gives offset 0.
                    char key = (char) View.getDefaultSize(0, 0);
                    Object[] out = new Object[1];
                    decodeChars(length, resolveOpacity, key, out);
                    if (str.equals(((String) out[0]).intern())) {
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -235079533: {
                    int[] data = {};
                    int length = (android.os.Process.myTid() >> 22) + 18;
                    Object[] out = new Object[1];
                    decodeBlocks(data, length, out);
                    // 36 marks a match; any other result maps to -1.
                    if ((str.equals(((String) out[0]).intern()) ? 36 : 0) != 36) {
                        action = -1;
                        break;
                    }
                    action = 10;
                    break;
                }
                case -213689933: {
                    int length = Color.red(0) + 23;
                    int offset = android.os.Process.getGidForName("") + 59;
                    char key = (char) (3705 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    Object[] out = new Object[1];
                    decodeChars(length, offset, key, out);
                    if (str.equals(((String) out[0]).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 94094958: {
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5;
                    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 119;
                    char key = (char) (31878 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    Object[] out = new Object[1];
                    decodeChars(length, offset, key, out);
                    if ((str.equals(((String) out[0]).intern()) ? 73 : 9) != 9) {
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 841006591: {
                    int[] data = {};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The chain compares with -1 rather than 0, so length is 27, 26 or 25 as the
                    // thread time is below, equal to or above -1.
                    int length = 26 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeBlocks(data, length, out);
                    // A match sets action 0, which the next test turns into 8; no match leaves
                    // action at 1, which the test turns into -1.
                    if (str.equals(((String) out[0]).intern())) {
                        action = 0;
                    }
                    if (action != 0) {
                        action = -1;
                        break;
                    }
                    int next = branchState + 29;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    action = 8;
                    break;
                }
                case 902024524: {
                    int length = AndroidCharacter.getMirror('0') - 38;
                    int offset = Color.red(0) + 109;
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    Object[] out = new Object[1];
                    decodeChars(length, offset, key, out);
                    if (str.equals(((String) out[0]).intern())) {
                        int next = branchSeed + 45;
                        branchState = next % 128;
                        int parity = next % 2;
                        action = 13;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 923334616: {
                    int[] data = {};
                    // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so length is 17.
                    int length = Color.rgb(0, 0, 0) + 16777233;
                    Object[] out = new Object[1];
                    decodeBlocks(data, length, out);
                    if (str.equals(((String) out[0]).intern())) {
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1080975014: {
                    int[] data = {};
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
                    Object[] out = new Object[1];
                    decodeBlocks(data, length, out);
                    if ((str.equals(((String) out[0]).intern()) ? 97 : 45) != 97) {
                        action = -1;
                        break;
                    }
                    action = 9;
                    break;
                }
                case 1083215325: {
                    int[] data = {};
                    // Gravity.getAbsoluteGravity(0, 0) is 0, so 16 characters are kept.
                    int length = Gravity.getAbsoluteGravity(0, 0) + 16;
                    Object[] out = new Object[1];
                    decodeBlocks(data, length, out);
                    // Inverted check: a mismatch sets action 0 and ends at -1, while a match keeps
                    // action 1, which becomes 11 (registerFirst).
                    if (!str.equals(((String) out[0]).intern())) {
                        action = 0;
                    }
                    if (action != 0) {
                        int next = branchState + 95;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        action = 11;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1202614773: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20;
                    int offset = 18 - MotionEvent.axisFromString("");
                    // Color.argb(0, 0, 0, 0) is 0, so the key char is 0.
                    char key = (char) Color.argb(0, 0, 0, 0);
                    Object[] out = new Object[1];
                    decodeChars(length, offset, key, out);
                    if ((str.equals(((String) out[0]).intern()) ? 47 : 52) != 52) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1689765750: {
                    int[] data = {};
                    int length = 28 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeBlocks(data, length, out);
                    if (str.equals(((String) out[0]).intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 1766229249: {
                    int[] data = {};
                    int length = KeyEvent.keyCodeFromString("") + 26;
                    Object[] out = new Object[1];
                    decodeBlocks(data, length, out);
                    // A match leaves action at its initial 1, so this name maps to setWidth.
                    if (str.equals(((String) out[0]).intern())) {
                        int next = branchState + 83;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        break;
                    }
                    action = -1;
                    break;
                }
                // Any hash not listed is an unknown command, and invoke returns null for it.
                default:
                    action = -1;
                    break;
            }
            // Each action reads its single argument from list index 0 through BridgeBase.getAs
            // with the expected type; setter and register actions return this so script calls can
            // chain.
            switch (action) {
                case 0: {
                    // intValue unboxes the Integer, so if getAs yields null the call throws
                    // NullPointerException.
                    this.context.engine.setMaxDepth(BridgeBase.getAs(list, 0, Integer.class).intValue());
                    int next = branchSeed + 93;
                    branchState = next % 128;
                    if (next % 2 == 0) {
                        return this;
                    }
                    try {
                        throw null;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                // Reached from case 1766229249 through the initial action value.
                case 1:
                    this.context.engine.setWidth(BridgeBase.getAs(list, 0, Integer.class).intValue());
                    return this;
                case 2: {
                    this.context.engine.setCache(BridgeBase.getAs(list, 0, Boolean.class).booleanValue());
                    int next = branchState + 111;
                    branchSeed = next % 128;
                    if (next % 2 == 0) {
                        try {
                            int result = 5 / 0;
                            return this;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    return this;
                }
                case 3:
                    this.context.engine.setHeight(BridgeBase.getAs(list, 0, Integer.class).intValue());
                    return this;
                case 4:
                    this.context.engine.setTimeout(BridgeBase.getAs(list, 0, Integer.class).intValue());
                    return this;
                case 5:
                    this.context.engine.setEnabled(BridgeBase.getAs(list, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    this.context.engine.setRetries(BridgeBase.getAs(list, 0, Integer.class).intValue());
                    return this;
                case 7:
                    this.context.engine.setDeep(BridgeBase.getAs(list, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    this.context.engine.setLimit(BridgeBase.getAs(list, 0, Integer.class).intValue());
                    return this;
                case 9:
                    this.context.engine.setVerbose(BridgeBase.getAs(list, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    this.context.engine.setStrict(BridgeBase.getAs(list, 0, Boolean.class).booleanValue());
                    return this;
                case 11:
                    // The three register actions differ only in which helper method receives the
                    // Class argument.
                    this.helper.registerFirst(BridgeBase.getAs(list, 0, Class.class));
                    return this;
                case 12:
                    this.helper.register(BridgeBase.getAs(list, 0, Class.class));
                    return this;
                case 13:
                    this.helper.registerLast(BridgeBase.getAs(list, 0, Class.class));
                    return this;
                case 14: {
                    // The same request object goes to both builders, so the session and the scan
                    // engine see one AdRequest.
                    AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
                    this.helper.addRequest(adRequest);
                    this.context.engine.setRequest(adRequest);
                    return this;
                }
                case 15: {
                    int next = branchState + 9;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    // Builds the session from the helper's state at this call and stores it in the
                    // shared context.
                    this.context.session = this.helper.build();
                    ScriptContext context = this.context;
                    int after = branchSeed + 49;
                    branchState = after % 128;
                    int afterParity = after % 2;
                    // Returns the context rather than this, so only this command hands a script
                    // the finished context object.
                    return context;
                }
                // Covers -1 from the name switch and any action value without a case of its own.
                default:
                    return null;
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so it never throws ClassCastException and
            // checked throwables pass through; the RuntimeException return type lets callers write
            // throw rethrow(e), so the compiler sees that path end.
            throw (T) thrown;
        }
    }

}
