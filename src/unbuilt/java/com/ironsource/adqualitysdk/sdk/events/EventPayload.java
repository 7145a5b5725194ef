/*
 * Holds one ad-quality event and turns it into a JSONObject: a name, an AdResult response, source
 * and target strings, a list of tags with no repeats, and a JSONObject of extra values. Scripted
 * callers reach it by name through call. call matches the method name against decoded strings,
 * maps it to a branch number, and then reads or writes one field, sometimes by way of
 * dispatchState. The two static decode methods rebuild those names at run time from the key
 * material that initKeys sets in the class initializer. Many paths also step four static counters
 * that all instances share; each is kept as a sum modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Arguments, whose static getArgument pulls typed values out of the argument list that
 * call receives.
 */
public class EventPayload extends Arguments implements Configurable {

    /**
     * Key that decryptString mixes with a fixed constant before permuting characters; only
     * initKeys assigns it.
     */
    public static long xorKey;
    /**
     * Raw key words for decryptIntArray. Each word is passed through a cached reflective
     * int-to-int method before use, and the decoded copies are never written back here.
     */
    public static int[] keyWords;
    /**
     * cursor, tick, phase and rotor are scratch counters. Each write takes another counter plus a
     * small constant modulo 128, so from their starting values of 0 or 1 they stay within 0 to
     * 127. The parity of the sum picks between paths in several methods.
     */
    public static int cursor;
    public static int tick;
    public static int phase;
    public static int rotor;

    /**
     * toJson writes this only together with response, and only when both are non-null.
     */
    public String eventName;
    /**
     * toJson writes its getValue() under the RESPONSE key; call branch 3 builds it from an integer
     * argument.
     */
    public AdResult response;
    /**
     * Read and set only through dispatchState branches 1 and the final else; toJson writes it when
     * non-null.
     */
    public String source;
    /**
     * Read and set directly by call branches 6 and 7; toJson writes it when non-null.
     */
    public String target;
    /**
     * Final, so the reference handed out by call branch 19 is always the object that toJson
     * serializes.
     */
    public final JSONObject extras = new JSONObject();
    /**
     * Raw ArrayList kept in insertion order. addTag is the only method here that adds to it, and
     * it drops empty and repeated strings. Branch 8 of call returns this same list.
     */
    public final ArrayList tags = new ArrayList<>();

    static {
        // rotor and phase start at 1, while cursor and tick keep their default 0. initKeys must
        // run here so that xorKey and keyWords are set before any call decodes a name.
        rotor = 1;
        phase = 1;
        initKeys();
        int zero = 0;
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getFadingEdgeLength();
        View.resolveSizeAndState(0, 0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.getCapsMode("", 0, 0);
        Color.red(0);
        TextUtils.getOffsetBefore("", 0);
        Color.red(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        android.os.Process.getThreadPriority(0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getScrollBarFadeDuration();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getMaximumFlingVelocity();
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getJumpTapTimeout();
        AudioTrack.getMinVolume();
        // On a fresh class load cursor is 0, so next is 85, rotor becomes 85 and the parity is
        // odd; the guard below is then not taken.
        int next = cursor + 85;
        rotor = next % 128;
        // the rolling counters guard against tampering: an unexpected parity fails hard
        if ((next % 2 != 0 ? 1 : zero) == 0) {
            throw null;
        }
    }

    /**
     * Rebuilds a string from encoded characters. ArrayDecoder permutes the input with a key
     * derived from xorKey and the given offset, then every character from position 4 on is
     * reworked in place. The first four characters are dropped from the result, which is stored in
     * output[0], so output needs at least one slot. Any failure is rethrown unchecked through
     * rethrow.
     */
    public static void decryptString(String input, int offset, Object[] output) {
        try {
            int step = tick + 31;
            phase = step % 128;
            char[] source = input.toCharArray();
            step = phase + 29;
            tick = step % 128;
            ArrayDecoder decoder = new ArrayDecoder();
            // The first four permuted characters act as a rolling mask: chars[index % 4] always
            // points into them. They stay unchanged because the loop writes only at positions 4
            // and above.
            char[] chars = ArrayDecoder.permute(xorKey ^ 0x69e1d51ccdf1838aL, source, offset);
            // Starts past the four mask characters. Nothing else in the loop changes position, so
            // the loop depends on the second reflective call to move it forward.
            decoder.position = 4;
            step = phase + 25;
            tick = step % 128;
            while (decoder.position < chars.length) {
                int index = decoder.position;
                // offset is the position within the result, index minus 4; at index 6 it is 2. It
                // is passed to the character method with the masked value and the key.
                int previous = decoder.offset = index - 4;
                long value = chars[index] ^ chars[index % 4];
                long previousIndex = previous;
                long key = xorKey;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = previousIndex;
                    args[0] = value;
                    // Methods are cached in ReflectionCache.methods under fixed integer ids. The
                    // class lookup and getMethod happen only on the first miss, and later
                    // iterations reuse the cached Method.
                    Map map = ReflectionCache.methods;
                    Object method = map.get(-1940136765);
                    if (method == null) {
                        char marker = (char) (Drawable.resolveOpacity(0, 0) + 24707);
                        int slop = ViewConfiguration.getEdgeSlop() >> 16;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) ReflectionCache.loadClass(marker, slop,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39);
                        Class[] parameterTypes = new Class[3];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        method = type.getMethod("", parameterTypes);
                        map.put(-1940136765, method);
                    }
                    // The static method returns a boxed Character that replaces the masked value
                    // at the same index.
                    chars[index] = (Character) ((Method) method).invoke(null, args);

                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = decoder;
                    stepArgs[0] = decoder;
                    // The only argument here is the decoder, and the loop ends only once its
                    // position reaches the array length, so this call is what moves decoding
                    // forward.
                    Object stepMethod = map.get(-1478606331);
                    if (stepMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char marker = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24707);
                        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        stepMethod = ((Class) ReflectionCache.loadClass(marker, measureSpec,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 39))
                                .getMethod("", Object.class, Object.class);
                        map.put(-1478606331, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable failure) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Throwing getCause passes the original exception up. Failures with no cause,
                    // such as a missing class or method, are rethrown as they are.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                step = tick + 75;
                phase = step % 128;
            }
            // Drops the four mask characters: a permuted array of 10 chars yields a 6-char string.
            output[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only tells Java that this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes pairs of ints as 64-bit blocks through a 16-round Feistel network keyed by a
     * schedule built from keyWords. Each block produces four chars, and the first length chars go
     * to output[0]. input.length should be even, because every block also reads the int after its
     * first. The schedule needs at least 18 words, because each block finishes with schedule[16]
     * and schedule[17].
     */
    public static void decryptIntArray(int[] input, int length, Object[] output) {
        try {
            // BlockState carries the left and right halves and the block index between this
            // method, its static helpers and the reflective round methods.
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Two chars per input int: 4 ints give 8 chars, of which only the first length are
            // kept.
            char[] result = new char[input.length * 2];
            int[] keys = keyWords;
            Integer keyMethodId = -233583334;
            // This first pass decodes keyWords through the cached int-to-int method; its result
            // sets keyCount, the schedule size.
            if (keys != null) {
                int step = phase + 115;
                tick = step % 128;
                int count = keys.length;
                int[] decoded = new int[count];
                int index = 0;
                while (index < count) {
                    int next = tick + 75;
                    phase = next % 128;
                    if (next % 2 == 0) {
                        int word = keys[index];
                        int value;
                        try {
                            Object[] args = {word};
                            Map map = ReflectionCache.methods;
                            Object method = map.get(keyMethodId);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24706 - TextUtils.lastIndexOf("", '0', 0)),
                                        ViewConfiguration.getLongPressTimeout() >> 16, 40 - Color.blue(0)))
                                        .getMethod("", int.class);
                                map.put(keyMethodId, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        decoded[index] = value;
                        index <<= 0;
                        continue;
                    }
                    int word = keys[index];
                    int value;
                    try {
                        Object[] args = {word};
                        Map map = ReflectionCache.methods;
                        Object method = map.get(keyMethodId);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 24707),
                                    ViewConfiguration.getTapTimeout() >> 16,
                                    ExpandableListView.getPackedPositionGroup(0L) + 40)).getMethod("", int.class);
                            map.put(keyMethodId, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    decoded[index] = value;
                    index++;
                }
                keys = decoded;
            }
            // keyCount fixes how many words are copied into the schedule below.
            int keyCount = keys.length;
            int[] schedule = new int[keyCount];
            // A second pass decodes keyWords again, and its result fills the schedule. It must
            // have at least keyCount words, or arraycopy throws.
            int[] sourceKeys = keyWords;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] decoded = new int[sourceCount];
                int index = 0;
                while (index < sourceCount) {
                    int word = sourceKeys[index];
                    int value;
                    try {
                        Object[] args = {word};
                        Map map = ReflectionCache.methods;
                        Object method = map.get(keyMethodId);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 24706),
                                    ViewConfiguration.getTapTimeout() >> 16,
                                    39 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                            map.put(keyMethodId, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    decoded[index] = value;
                    index++;
                    int next = tick + 13;
                    phase = next % 128;
                }
                sourceKeys = decoded;
            }
            System.arraycopy(sourceKeys, 0, schedule, 0, keyCount);
            state.index = 0;
            // state.index counts ints and moves two per block through the reflective call at the
            // end of the loop body.
            while (state.index < input.length) {
                int position = state.index;
                int first = input[position];
                // Each int is split into its high and low 16 bits: 0x00410042 gives c0 = 0x41 and
                // c1 = 0x42.
                char c0 = block[0] = (char) (first >> 16);
                char c1 = block[1] = (char) first;
                position++;
                int second = input[position];
                char c2 = block[2] = (char) (second >> 16);
                char c3 = block[3] = (char) second;
                // Rebuilding from the chars gives back the original int bit for bit, since c0 <<
                // 16 fills the high half and c1 the low half. For 0xFFFF0001 the shift wraps to
                // the same negative int.
                state.left = (c0 << 16) + c1;
                state.right = (c2 << 16) + c3;
                // mixKeys receives the shared schedule before and after every block, so blocks are
                // processed strictly in order.
                BlockState.mixKeys(schedule);
                int step = 0;
                while (step < 16) {
                    int next = tick + 75;
                    phase = next % 128;
                    if (next % 2 == 0) {
                        int mixed = BlockState.round(state.left |= schedule[step]);
                        int value;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-1385264787);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char marker = (char) ((zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1) + 24706);
                                int defaultSize = View.getDefaultSize(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(marker, defaultSize,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                map.put(-1385264787, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        state.left = state.right;
                        state.right = value;
                        step += 55;
                        continue;
                    }
                    // Each round XORs the left half with schedule[step], then passes round(left)
                    // and the state to the cached round method. The halves then shift: the old
                    // right becomes left and the returned value becomes right.
                    int mixed = BlockState.round(state.left ^= schedule[step]);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-1385264787);
                        if (method == null) {
                            char marker = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 24707);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(marker,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1, 41 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            map.put(-1385264787, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    state.left = state.right;
                    state.right = value;
                    step++;
                }
                // After 16 rounds the halves are swapped back and mixed with the two final
                // schedule words: the new right is left ^ schedule[16] and the new left is right ^
                // schedule[17].
                int left = state.left;
                int right = state.right;
                int newRight = left ^ schedule[16];
                state.right = newRight;
                int newLeft = right ^ schedule[17];
                state.left = newLeft;
                // The unsigned shift takes the high 16 bits as a char, and the plain casts take
                // the low 16 bits.
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                BlockState.mixKeys(schedule);
                // Block k starts at int 2k and at char 4k; index 2 maps to char 4.
                int outIndex = state.index * 2;
                result[outIndex] = block[0];
                result[outIndex + 1] = block[1];
                result[outIndex + 2] = block[2];
                result[outIndex + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map map = ReflectionCache.methods;
                    Object method = map.get(-631312887);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass((char) (24708
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                ViewConfiguration.getDoubleTapTimeout() >> 16,
                                40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        map.put(-631312887, method);
                    }
                    // advances state.index to the next block
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first length chars and drops any decoded chars past that count.
            // length must not exceed input.length * 2.
            output[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the key material for both decode methods. It runs from the static initializer, and
     * calling it again sets the same values.
     */
    public static void initKeys() {
        xorKey = 993190601017671415L;
        keyWords = new int[]{};
    }

    /**
     * Runs one of four operations on the payload in input[0], chosen from op, currKey and nextKey.
     * Checked over all eight combinations of one bit from each, the branch expression equals op +
     * currKey, and nextKey cancels out. For example, the source getter in call passes -301039962
     * and 301039963, giving branch 1. The source setter passes 558395051 and -558395051, giving 0,
     * which takes the final else.
     */
    public static Object dispatchState(Object[] input, int op, int currKey, int nextKey) {
        // the three keys encode which operation to run
        int mask = ~(~op | currKey);
        int notCurr = ~currKey;
        int notNext = ~nextKey;
        // For bits a, b and c, the weighted terms give 0, 1 or 2, exactly as a + b does. Because
        // the sum is linear in these per-bit values, the whole int equals op + currKey modulo
        // 2^32, and the value of nextKey has no effect.
        int branch = (~(currKey | notNext) | (~(nextKey | notCurr) | mask)) * 988
                + ((~(op | notNext) | ~(notCurr | op)) * -1976 + ((nextKey | mask) * 988 + (currKey * 989 + op * -1975)));
        boolean valid = true;
        String result;
        if (branch == 1) {
            EventPayload payload = (EventPayload) input[0];
            int next = rotor + 99;
            int current = cursor = next % 128;
            // Branch 1 returns the source field.
            result = payload.source;
            int check = current + 29;
            rotor = check % 128;
            if (check % 2 == 0) {
                int trap = 74 / 0;
            }
        } else if (branch == 2) {
            EventPayload payload = (EventPayload) input[0];
            int next = cursor + 111;
            rotor = next % 128;
            // Branch 2 reads the event name stored in extras, not the eventName field; optString
            // does not return null for a missing key.
            result = payload.extras.optString(JsonKeys.EVENT_NAME);
            int check = rotor + 85;
            cursor = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
        } else if (branch == 3) {
            // Branch 3 reports whether the payload is usable: true when eventName is non-empty,
            // and otherwise false only when source, target and tags are all empty. With no name,
            // no source or target, and one tag, it returns true.
            EventPayload payload = (EventPayload) input[0];
            int next = rotor + 61;
            cursor = next % 128;
            if (next % 2 != 0) {
                boolean empty = TextUtils.isEmpty(payload.eventName);
                int trap = 8 / 0;
                if (!empty) {
                    return valid;
                }
            } else if (!TextUtils.isEmpty(payload.eventName)) {
                return valid;
            }
            if (TextUtils.isEmpty(payload.source) && TextUtils.isEmpty(payload.target)) {
                int check = cursor + 41;
                rotor = check % 128;
                ArrayList tags = payload.tags;
                if (check % 2 == 0) {
                    tags.size();
                    throw null;
                }
                if (tags.size() <= 0) {
                    valid = false;
                }
            }
            return valid;
        } else {
            // Any other sum, including 0, sets source from input[1] and returns null, so this path
            // needs a two-element array.
            EventPayload payload = (EventPayload) input[0];
            String newSource = (String) input[1];
            int next = cursor + 115;
            int counter = next % 128;
            rotor = counter;
            boolean odd = next % 2 != 0;
            payload.source = newSource;
            if (!odd) {
                int trap = 72 / 0;
            }
            counter += 27;
            cursor = counter % 128;
            return null;
        }
        return result;
    }

    /**
     * Builds a fresh JSONObject on each call, so later changes to the payload do not reach a
     * returned object. putOpt skips null values, so an unset source or target leaves no key. A
     * JSONException stops further keys, but the partial object is still returned.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            String name = this.eventName;
            // Name and response are written as a pair: with a name but no response, neither key
            // appears.
            if (name != null && response != null) {
                json.putOpt(JsonKeys.EVENT_NAME, name);
                json.putOpt(JsonKeys.RESPONSE, response.getValue());
            }
            json.putOpt(JsonKeys.SOURCE, source);
            json.putOpt(JsonKeys.TARGET, target);
            if (tags.size() > 0) {
                // The JSONArray is built from the tags present at this moment; an empty list
                // leaves the key out.
                json.putOpt(JsonKeys.TAGS, new JSONArray(tags));
            }
            if (extras.length() > 0) {
                int next = rotor + 15;
                cursor = next % 128;
                // Extras are stored as their JSON text, a string value rather than a nested
                // object; empty extras leave the key out.
                json.putOpt(JsonKeys.EXTRAS, extras.toString());
            }
        } catch (JSONException ignored) {
        }
        int next = rotor + 115;
        cursor = next % 128;
        if (next % 2 != 0) {
            int trap = 75 / 0;
        }
        return json;
    }

    /**
     * The name's hashCode picks a case, the name is compared with a string decoded for that case,
     * and a match sets a branch number that the second switch runs. An unknown name, or a hash
     * match whose decoded string differs, gives branch -1 and returns null, as does any number
     * without a case. Setters return null and getters return the value. Any exception, including a
     * wrongly typed argument, is rethrown unchecked.
     */
    @Override
    public final Object call(String methodName, List<Object> arguments, CallContext ctx) {
        try {
            // The hash only narrows the search; the equals check below rejects other names that
            // share the same hash.
            int hashCode = methodName.hashCode();
            int branch;
            switch (hashCode) {
                case -2118395364: {
                    int offset = -ExpandableListView.getPackedPositionChild(0L);
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    // equals compares content, so the match does not depend on interning.
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        int next = rotor + 49;
                        cursor = next % 128;
                        branch = 0;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case -1836320845: {
                    int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (!methodName.equals(((String) decoded[0]).intern())) {
                        branch = -1;
                        break;
                    }
                    branch = 9;
                    break;
                }
                case -1700761801: {
                    int[] encoded = {};
                    // The char count passed to decryptIntArray is computed from platform calls;
                    // only that many decoded chars form the name compared below.
                    int length = Drawable.resolveOpacity(0, 0) + 10;
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        int next = rotor + 41;
                        cursor = next % 128;
                        if (next % 2 != 0) {
                            branch = 5;
                            break;
                        }
                        branch = 4;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case -1409157227: {
                    int[] encoded = {};
                    int length = 13 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 8;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case -1296571754: {
                    int[] encoded = {};
                    int length = (ViewConfiguration.getEdgeSlop() >> 16) + 17;
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (!methodName.equals(((String) decoded[0]).intern())) {
                        branch = -1;
                        break;
                    }
                    branch = 16;
                    break;
                }
                case -1247838300: {
                    int[] encoded = {};
                    int length = ExpandableListView.getPackedPositionGroup(0L) + 23;
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        int next = cursor + 91;
                        rotor = next % 128;
                        branch = next % 2 == 0 ? 100 : 19;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case -1207642840: {
                    int[] encoded = {};
                    int length = 15 - (android.os.Process.myPid() >> 22);
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 1;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case -1091371232: {
                    int offset = -TextUtils.lastIndexOf("", '0', 0);
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 10;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case -869156349: {
                    int offset = Drawable.resolveOpacity(0, 0) + 1;
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (!methodName.equals(((String) decoded[0]).intern())) {
                        branch = -1;
                        break;
                    }
                    branch = 21;
                    break;
                }
                case -772930430: {
                    int offset = 1 - View.resolveSizeAndState(0, 0, 0);
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 3;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case -407028174: {
                    int[] encoded = {};
                    int length = KeyEvent.getDeadChar(0, 0) + 16;
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 13;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case -356418934: {
                    int[] encoded = {};
                    int length = 17 - View.MeasureSpec.getSize(0);
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 15;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case -140869031: {
                    int offset = Color.rgb(0, 0, 0) + 16777217;
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 17;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case 205499235: {
                    int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        int next = cursor + 83;
                        rotor = next % 128;
                        branch = next % 2 == 0 ? 23 : 12;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case 236043435: {
                    float minVolume = AudioTrack.getMinVolume();
                    int offset = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 5;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case 770797430: {
                    int[] encoded = {};
                    int length = 19 - View.MeasureSpec.getMode(0);
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 2;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case 779164621: {
                    int[] encoded = {};
                    int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18;
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (!methodName.equals(((String) decoded[0]).intern())) {
                        branch = -1;
                        break;
                    }
                    branch = 18;
                    int next = rotor + 23;
                    cursor = next % 128;
                    break;
                }
                case 1308044955: {
                    int offset = 1 - Color.blue(0);
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 7;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case 1396624783: {
                    int offset = -android.os.Process.getGidForName("");
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (!methodName.equals(((String) decoded[0]).intern())) {
                        branch = -1;
                        break;
                    }
                    int next = cursor + 23;
                    rotor = next % 128;
                    branch = next % 2 == 0 ? 122 : 6;
                    break;
                }
                case 1924460979: {
                    int offset = 1 - KeyEvent.normalizeMetaState(0);
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 20;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case 1964255575: {
                    int offset = TextUtils.indexOf("", "") + 1;
                    Object[] decoded = new Object[1];
                    decryptString("", offset, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 11;
                        break;
                    }
                    branch = -1;
                    break;
                }
                case 2056496294: {
                    int[] encoded = {};
                    int length = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] decoded = new Object[1];
                    decryptIntArray(encoded, length, decoded);
                    if (methodName.equals(((String) decoded[0]).intern())) {
                        branch = 14;
                        break;
                    }
                    branch = -1;
                    break;
                }
                default:
                    branch = -1;
                    break;
            }
            switch (branch) {
                // Branch 0 returns the eventName field.
                case 0: {
                    int next = rotor + 109;
                    cursor = next % 128;
                    if (next % 2 == 0) {
                        return this.eventName;
                    }
                    throw null;
                }
                case 1: {
                    // Branch 1 stores the first argument as eventName with no emptiness check
                    // here.
                    String value = Arguments.getArgument(arguments, 0, String.class);
                    int current = cursor;
                    int next = current + 125;
                    rotor = next % 128;
                    this.eventName = value;
                    int check = current + 9;
                    rotor = check % 128;
                    if (check % 2 == 0) {
                        int trap = 71 / 0;
                    }
                    break;
                }
                case 2: {
                    int next = cursor + 7;
                    int counter = next % 128;
                    rotor = counter;
                    if (next % 2 != 0) {
                        // Branch 2 returns the response's value, or null when no response has been
                        // set.
                        AdResult response = this.response;
                        if (response != null) {
                            counter += 59;
                            int current = cursor = counter % 128;
                            int check = current + 7;
                            rotor = check % 128;
                            if (check % 2 != 0) {
                                return response.getValue();
                            }
                            throw null;
                        }
                        return null;
                    }
                    throw null;
                }
                case 3: {
                    // Branch 3 turns an integer argument into an AdResult. If getArgument yields
                    // null, intValue throws NullPointerException, which the outer catch rethrows.
                    AdResult result = AdResult.of(Arguments.getArgument(arguments, 0, Integer.class).intValue());
                    int next = cursor + 35;
                    int current = rotor = next % 128;
                    this.response = result;
                    int check = current + 71;
                    cursor = check % 128;
                    if (check % 2 == 0) {
                        break;
                    }
                    throw null;
                }
                case 4:
                    // Branches 4, 5, 11 and 20 go through dispatchState. The identity hash passed
                    // as nextKey does not affect the branch there, and op + currKey gives 1, 0, 2
                    // and 3 respectively.
                    return (String) dispatchState(new Object[]{this}, -301039962, 301039963,
                            (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this));
                case 5: {
                    // Branch 5 sums to 0, so dispatchState takes its setter path and stores the
                    // string argument as source.
                    dispatchState(new Object[]{this, (String) Arguments.getArgument(arguments, 0, String.class)}, 558395051, -558395051,
                            (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this));
                    break;
                }
                case 6: {
                    int next = cursor + 85;
                    int counter = next % 128;
                    rotor = counter;
                    if (next % 2 != 0) {
                        // Branch 6 returns the target field.
                        String target = this.target;
                        counter += 89;
                        cursor = counter % 128;
                        return target;
                    }
                    throw null;
                }
                case 7: {
                    String value = Arguments.getArgument(arguments, 0, String.class);
                    int current = cursor;
                    int next = current + 73;
                    rotor = next % 128;
                    // Branch 7 stores the first argument as target.
                    this.target = value;
                    int check = current + 27;
                    rotor = check % 128;
                    if (check % 2 != 0) {
                        break;
                    }
                    throw null;
                }
                case 8: {
                    int current = cursor;
                    int next = current + 25;
                    rotor = next % 128;
                    // Branch 8 returns the live list, not a copy, so caller changes bypass the
                    // empty and duplicate checks in addTag.
                    ArrayList tags = this.tags;
                    int check = current + 57;
                    rotor = check % 128;
                    return tags;
                }
                case 9:
                    // Branch 9 adds one tag through addTag.
                    addTag(Arguments.getArgument(arguments, 0, String.class));
                    break;
                case 10: {
                    // Branch 10 adds each element of a list argument through addTag, so empty
                    // strings and tags already present are skipped. An element that is not a
                    // String fails the cast, and the exception is rethrown.
                    List values = Arguments.getArgument(arguments, 0, List.class);
                    int next = rotor + 57;
                    cursor = next % 128;
                    Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        addTag((String) iterator.next());
                        int step = rotor + 53;
                        cursor = step % 128;
                    }
                    break;
                }
                case 11:
                    // Branch 11 sums to 2 and returns the event name stored in extras.
                    return (String) dispatchState(new Object[]{this}, -1450064408, 1450064410,
                            (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this));
                case 12: {
                    String value = Arguments.getArgument(arguments, 0, String.class);
                    int next = rotor + 91;
                    cursor = next % 128;
                    try {
                        // Branches 12, 14, 16 and 18 store strings in extras under the same keys
                        // toJson uses for the top-level fields, so toJson repeats them inside the
                        // extras text. JSONObject.put with a null value removes the key.
                        this.extras.put(JsonKeys.EVENT_NAME, value);
                    } catch (JSONException ignored) {
                        break;
                    }
                    if (next % 2 == 0) {
                        break;
                    }
                    throw null;
                }
                case 13: {
                    int next = rotor + 47;
                    cursor = next % 128;
                    // Branch 13 returns the source stored in extras, not the source field.
                    String value = this.extras.optString(JsonKeys.SOURCE);
                    int check = cursor + 35;
                    rotor = check % 128;
                    if (check % 2 != 0) {
                        return value;
                    }
                    throw null;
                }
                case 14: {
                    String value = Arguments.getArgument(arguments, 0, String.class);
                    int next = cursor + 31;
                    rotor = next % 128;
                    try {
                        this.extras.put(JsonKeys.SOURCE, value);
                    } catch (JSONException ignored) {
                        break;
                    }
                    int check = rotor + 51;
                    cursor = check % 128;
                    if (check % 2 == 0) {
                        break;
                    }
                    throw null;
                }
                case 15: {
                    int next = cursor + 63;
                    rotor = next % 128;
                    if (next % 2 != 0) {
                        // Branch 15 returns the target stored in extras, not the target field.
                        String value = this.extras.optString(JsonKeys.TARGET);
                        int current = cursor;
                        int check = current + 77;
                        rotor = check % 128;
                        if (check % 2 != 0) {
                            int last = current + 57;
                            rotor = last % 128;
                            if (last % 2 == 0) {
                                int trap = 55 / 0;
                            }
                            return value;
                        }
                        throw null;
                    }
                    this.extras.optString(JsonKeys.TARGET);
                    throw null;
                }
                case 16: {
                    String value = Arguments.getArgument(arguments, 0, String.class);
                    int next = rotor + 1;
                    cursor = next % 128;
                    try {
                        // Branch 16 stores a target string in extras.
                        this.extras.put(JsonKeys.TARGET, value);
                    } catch (JSONException ignored) {
                        break;
                    }
                    int check = cursor + 19;
                    rotor = check % 128;
                    break;
                }
                case 17: {
                    int next = rotor + 63;
                    cursor = next % 128;
                    if (next % 2 == 0) {
                        // Branch 17 returns the tags text stored in extras, which is separate from
                        // the tags list.
                        String value = this.extras.optString(JsonKeys.TAGS);
                        int check = rotor + 109;
                        cursor = check % 128;
                        return value;
                    }
                    this.extras.optString(JsonKeys.TAGS);
                    throw null;
                }
                case 18: {
                    String value = Arguments.getArgument(arguments, 0, String.class);
                    int next = rotor + 37;
                    cursor = next % 128;
                    try {
                        // Branch 18 stores a tags string in extras; it does not touch the tags
                        // list.
                        this.extras.put(JsonKeys.TAGS, value);
                    } catch (JSONException ignored) {
                        break;
                    }
                    if (next % 2 != 0) {
                        throw null;
                    }
                    int check = cursor + 33;
                    rotor = check % 128;
                    if (check % 2 != 0) {
                        break;
                    }
                    throw null;
                }
                case 19: {
                    int next = rotor + 1;
                    int current = cursor = next % 128;
                    // Branch 19 returns the live extras object, so callers can change what toJson
                    // serializes.
                    JSONObject extras = this.extras;
                    int check = current + 121;
                    rotor = check % 128;
                    return extras;
                }
                case 20:
                    // Branch 20 sums to 3 and returns the usable-payload check as a boxed Boolean.
                    return dispatchState(new Object[]{this}, 934742845, -934742842,
                            (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, this));
                case 21:
                    // Branch 21 returns a fresh JSONObject built by toJson.
                    return toJson();
                default:
                    break;
            }
            // Branches that break out of the switch, including every setter, end here and return
            // null.
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Adds a tag once: null or empty strings are ignored, and a string already in tags is not
     * added again. The check uses contains, so each add scans the whole list. Tags keep the order
     * in which they were first added.
     */
    public final void addTag(String tag) {
        int next = cursor + 47;
        rotor = next % 128;
        if (!TextUtils.isEmpty(tag)) {
            int check = rotor + 115;
            cursor = check % 128;
            if (check % 2 != 0) {
                tags.contains(tag);
                throw null;
            }
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        int last = rotor + 13;
        cursor = last % 128;
        if (last % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Throws the given Throwable as is. The unchecked cast to T lets checked exceptions pass
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * rethrow(x) so Java sees the path end. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
