/*
 * Holds a JSON configuration and reads values from it by keys that are rebuilt at run time from
 * the static charTable and intTable through decodeString and decodeKey rather than written out.
 * The constructor builds the key lists and a defaults object, loadJson replaces the config, and
 * the getters decode a key and look it up with a fallback. Per-character and per-round transforms
 * are methods found by reflection and cached in ReflectionCache.methodCache under fixed integer
 * keys. Four static tick counters are shared by all instances, and most methods advance them
 * modulo 128, so their values depend on every earlier call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigHolder {
    /**
     * Source characters for decodeString; decodeString copies a slice of it after passing every
     * entry through a reflected method. Set by initTables, which the static initializer runs
     * before any decoding.
     */
    public static char[] charTable;
    /**
     * Source words for decodeKey, used both as a table and as the subkey source; its decoded
     * length must be at least 18 because the block loop reads subkeys[16] and subkeys[17].
     */
    public static int[] intTable;
    /**
     * The tick counters are static, so every instance and thread shares them; each update keeps
     * them in 0..127 by taking the sum modulo 128.
     */
    public static int tickB;
    public static int tickC;
    public static int tickD;
    public static int tickA;
    /**
     * Fixed-size list of three decoded keys built by Arrays.asList; set works on it but add and
     * remove throw. getKeys passes it to JsonLists.dispatch.
     */
    public final List<String> keys;
    public final ArrayList collected;
    /**
     * Four decoded names; the constructor puts each one into defaults, so defaults has one entry
     * per distinct name.
     */
    public final List<String> keyNames;
    /**
     * Starts empty and is replaced as a whole by loadJson; all getters read from whichever object
     * is current.
     */
    public JSONObject config;
    /**
     * Fallback object that invokeDispatch returns when config has no nested object under its
     * decoded key.
     */
    public JSONObject defaults;

    static {
        // tickA and tickD start at 1 while tickB and tickC keep the default 0, which fixes the
        // first parities seen below.
        tickA = 1;
        tickD = 1;
        // Tables must exist before anything calls decodeString or decodeKey, and the constructor
        // calls both.
        initTables();
        View.getDefaultSize(0, 0);
        // With tickB still 0 this gives 77, so tickA becomes 77 % 128 = 77; 77 is odd, the test
        // below yields 1, and the throw is skipped.
        int counter = tickB + 77;
        tickA = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) != 1) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public ConfigHolder() {
        // The three key slots are filled in order: one from decodeString, one from decodeKey, and
        // an empty string last.
        String[] keyArray = new String[3];
        int[] data0 = {};
        Object[] out0 = new Object[1];
        // Results come back through a one-element out array; the cast and intern read out0[0], so
        // decodeString must have stored a String there.
        decodeString(data0, null, true, out0);
        keyArray[0] = ((String) out0[0]).intern();
        int[] data1 = {};
        int length1 = ExpandableListView.getPackedPositionChild(0L) + 16;
        Object[] out1 = new Object[1];
        decodeKey(data1, length1, out1);
        keyArray[1] = ((String) out1[0]).intern();
        keyArray[2] = "";
        // Arrays.asList wraps keyArray without copying, so keys shares storage with that array.
        keys = Arrays.asList(keyArray);
        collected = new ArrayList<>();
        String[] nameArray = new String[4];
        int[] data2 = {};
        int length2 = TextUtils.indexOf("", '0', 0) + 38;
        Object[] out2 = new Object[1];
        decodeKey(data2, length2, out2);
        nameArray[0] = ((String) out2[0]).intern();
        int[] data3 = {};
        int length3 = Color.red(0) + 41;
        Object[] out3 = new Object[1];
        decodeKey(data3, length3, out3);
        nameArray[1] = ((String) out3[0]).intern();
        int[] data4 = {};
        Object[] out4 = new Object[1];
        decodeString(data4, "",
                false, out4);
        nameArray[2] = ((String) out4[0]).intern();
        int[] data5 = {};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length5 = 47 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] out5 = new Object[1];
        decodeKey(data5, length5, out5);
        nameArray[3] = ((String) out5[0]).intern();
        // keyNames is built before defaults is filled, because the loop at the end of the
        // constructor iterates over it.
        keyNames = Arrays.asList(nameArray);
        int[] data6 = {-1281100317, -1291164654};
        int length6 = 3 - View.resolveSizeAndState(0, 0, 0);
        Object[] out6 = new Object[1];
        // Each of these decoded strings is interned and the result dropped, so the only lasting
        // effect is the string pool entry and the tick updates made during decoding.
        decodeKey(data6, length6, out6);
        ((String) out6[0]).intern();
        int[] data7 = {};
        Object[] out7 = new Object[1];
        decodeString(data7, "", true, out7);
        ((String) out7[0]).intern();
        int[] data8 = {1415849303, -1656112387};
        // The length passed to decodeKey is the number of characters kept from the decoded block
        // output, which holds two characters per input int; two ints give four characters, so a
        // length of 3 keeps the first three.
        int length8 = 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] out8 = new Object[1];
        decodeKey(data8, length8, out8);
        ((String) out8[0]).intern();
        int[] data9 = {};
        Object[] out9 = new Object[1];
        decodeString(data9, "", true, out9);
        ((String) out9[0]).intern();
        int[] data10 = {-1834437085, -76169513};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length10 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2;
        Object[] out10 = new Object[1];
        decodeKey(data10, length10, out10);
        ((String) out10[0]).intern();
        int[] data11 = {1668114594, 1679493546};
        int length11 = (ViewConfiguration.getTouchSlop() >> 8) + 3;
        Object[] out11 = new Object[1];
        decodeKey(data11, length11, out11);
        ((String) out11[0]).intern();
        int[] data12 = {};
        Object[] out12 = new Object[1];
        decodeString(data12, "", false, out12);
        ((String) out12[0]).intern();
        // Both objects start empty; loadJson can later replace config, while defaults stays the
        // object built here.
        config = new JSONObject();
        this.defaults = new JSONObject();
        try {
            // Every name gets the same kind of decoded value; a repeated name would overwrite its
            // earlier entry.
            for (String name : keyNames) {
                JSONObject defaultValues = this.defaults;
                int[] data13 = {};
                Object[] out13 = new Object[1];
                decodeString(data13, "", false, out13);
                defaultValues.put(name, ((String) out13[0]).intern());
            }
        } catch (JSONException e) {}
    }

    /**
     * Rebuilds a string from charTable in stages: copy length chars from offset, optionally chain
     * each char through one of two reflected methods chosen by the mask, optionally rotate,
     * optionally reverse, then subtract a shift. data holds offset, length, shift and rotation in
     * slots 0 to 3, so it needs at least four entries.
     */
    public static void decodeString(int[] data, String mask, boolean reverse, Object[] out) {
        try {
            Object maskBytes = mask;
            // A null mask skips the byte conversion and leaves flags null, which later turns off
            // the per-character chaining stage.
            if (mask != null) {
                int counter = tickC + 105;
                tickD = counter % 128;
                int parity = counter % 2;
                maskBytes = mask.getBytes("");
            }
            byte[] flags = (byte[]) maskBytes;
            // IndexHolder carries the loop position so that the reflected step method can read and
            // move it.
            IndexHolder indexHolder = new IndexHolder();
            int offset = data[0];
            int length = data[1];
            int shift = data[2];
            int rotation = data[3];
            char[] table = ConfigHolder.charTable;
            Throwable failure;
            decode: {
                // Each table entry is passed through a method looked up once and cached under
                // -234119572; later calls reuse the cached Method instead of loading the class
                // again.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-234119572);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", "", 0) + 24707),
                                        Color.argb(0, 0, 0, 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 40))
                                        .getMethod("", int.class);
                                cache.put(-234119572, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure, including an InvocationTargetException from the
                            // reflected call, leaves the decode block and is rethrown after
                            // unwrapping.
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                    }
                    int counter = tickD + 41;
                    tickC = counter % 128;
                    int parity = counter % 2;
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // Throws if offset plus length runs past the table, so offset and length must
                // describe a slice that fits.
                System.arraycopy(table, offset, chars, 0, length);
                if ((flags != null ? 1 : 0) != 0) {
                    // Each output char depends on the current char and the previous output char,
                    // so the chain must run left to right; previous starts at 0 for the first
                    // char.
                    char[] decoded = new char[length];
                    indexHolder.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = indexHolder.position;
                        if (position >= length) {
                            int counter = tickC + 97;
                            tickD = counter % 128;
                            int parity = counter % 2;
                            chars = decoded;
                            break;
                        }
                        int counter = tickC + 49;
                        tickD = counter % 128;
                        int parity = counter % 2;
                        // A mask byte of 1 selects the method cached under -518211080; any other
                        // byte value selects the one under 1256796282. Both take the current and
                        // previous chars as ints.
                        if (flags[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-518211080);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) (24707 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            View.MeasureSpec.getSize(0), 39 - TextUtils.indexOf("", '0', 0));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = target.getMethod("", parameterTypes);
                                    cache.put(-518211080, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1256796282);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) (24706 - TextUtils.indexOf("", '0', 0, 0)),
                                            ViewConfiguration.getScrollBarSize() >> 8,
                                            40 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = target.getMethod("", parameterTypes);
                                    cache.put(1256796282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // The char just produced becomes the previous value for the next position.
                        previous = decoded[indexHolder.position];
                        // The loop has no increment of its own; it only ends once this reflected
                        // call, given indexHolder twice, moves indexHolder.position to length or
                        // beyond.
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexHolder;
                            args[0] = indexHolder;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(698127355);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24706 - TextUtils.indexOf("", '0', 0, 0)),
                                        android.os.Process.myPid() >> 22,
                                        (ViewConfiguration.getTapTimeout() >> 16) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    helpers.CharArrays.rotate(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                }
                // 43 is chosen only when reverse is true, so this branch runs exactly for reverse;
                // for example, a b c becomes c b a.
                if ((reverse ? 43 : 57) != 57) {
                    int counter = tickC + 119;
                    tickD = counter % 128;
                    int parity = counter % 2;
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        indexHolder.position = index;
                        if ((index < length ? 1 : 0) == 0) {
                            break;
                        }
                        int step = tickD + 123;
                        tickC = step % 128;
                        int stepParity = step % 2;
                        // Mirrors positions: index 0 takes the last char and index length-1 takes
                        // the first.
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    chars = reversed;
                }
                // Subtracts data[2] from every char; with a shift of 3 a char with code 100
                // becomes 97. A shift of 0 or less leaves the chars unchanged.
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        indexHolder.position = index;
                        if ((index < length ? 88 : 40) == 40) {
                            break;
                        }
                        chars[index] -= data[2];
                        index++;
                    }
                }
                // The string is built from whichever array the last stage produced.
                out[0] = new String(chars);
                return;
            }
            // An InvocationTargetException carries the real exception as its cause, so the cause
            // is thrown when present and the wrapper itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns pairs of ints into four characters each through a 16-round Feistel network with 18
     * subkeys, then keeps the first length characters. The result array has data.length * 2 slots,
     * so length must not exceed that.
     */
    public static void decodeKey(int[] data, int length, Object[] out) {
        try {
            BlockMixer blockMixer = new BlockMixer();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] table = ConfigHolder.intTable;
            // One cache key serves all three lookups of the one-int-argument method, so whichever
            // lookup runs first fills the cache for the rest.
            Integer cacheKey = -233583334;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    int[] decodedTable = new int[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int entry = table[index];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(cacheKey);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24706 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        View.MeasureSpec.getMode(0) + 40)).getMethod("", int.class);
                                cache.put(cacheKey, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = intValue;
                    }
                    table = decodedTable;
                }
                // The subkey count comes from the decoded table, while the subkey values are
                // copied from a separately decoded pass over intTable.
                int tableLength = table.length;
                int[] subkeys = new int[tableLength];
                int[] source = ConfigHolder.intTable;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] decodedSource = new int[sourceLength];
                    int index = 0;
                    // The two branches differ only in the loop step and in how the class is
                    // located; which one runs depends on the parity of tickC + 41.
                    while ((index < sourceLength ? 1 : 0) != 0) {
                        int counter = tickC + 41;
                        tickD = counter % 128;
                        if (counter % 2 == 0) {
                            int entry = source[index];
                            int intValue;
                            try {
                                Object[] args = {entry};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(cacheKey);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24707),
                                            TextUtils.getCapsMode("", 0, 0), 40 - (KeyEvent.getMaxKeyCode() >> 16)))
                                            .getMethod("", int.class);
                                    cache.put(cacheKey, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedSource[index] = intValue;
                            index /= 1;
                        } else {
                            int entry = source[index];
                            int intValue;
                            try {
                                Object[] args = {entry};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(cacheKey);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24707 - ExpandableListView.getPackedPositionType(0L)),
                                            TextUtils.indexOf("", ""), Color.rgb(0, 0, 0) + 16777256))
                                            .getMethod("", int.class);
                                    cache.put(cacheKey, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedSource[index] = intValue;
                            index++;
                        }
                    }
                    source = decodedSource;
                }
                // Copies tableLength decoded words into subkeys; the source must be at least that
                // long or arraycopy throws.
                System.arraycopy(source, 0, subkeys, 0, tableLength);
                blockMixer.index = 0;
                blocks: while (true) {
                    int position = blockMixer.index;
                    if ((position < data.length ? 17 : 37) != 37) {
                        int counter = tickD + 55;
                        tickC = counter % 128;
                        int parity = counter % 2;
                        int firstWord = data[position];
                        // Each int is split into a high and a low 16-bit char; the two ints of a
                        // block are then rejoined into the left and right halves.
                        char c0 = block[0] = (char) (firstWord >> 16);
                        char c1 = block[1] = (char) firstWord;
                        position++;
                        int secondWord = data[position];
                        char c2 = block[2] = (char) (secondWord >> 16);
                        char c3 = block[3] = (char) secondWord;
                        blockMixer.left = (c0 << 16) + c1;
                        blockMixer.right = (c2 << 16) + c3;
                        // reorderSubkeys runs on the shared subkeys array before and after every
                        // block, so blocks must be processed in order and each depends on the ones
                        // before it.
                        BlockMixer.reorderSubkeys(subkeys);
                        for (int round = 0; round < 16; round++) {
                            int step = tickD + 93;
                            tickC = step % 128;
                            int stepParity = step % 2;
                            // Each round XORs left with its subkey, runs roundFunction on the
                            // result, and passes that value with the mixer to the cached reflected
                            // method, which returns the new right half.
                            int mixed = BlockMixer.roundFunction(blockMixer.left ^= subkeys[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = blockMixer;
                                args[2] = blockMixer;
                                args[1] = mixed;
                                args[0] = blockMixer;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    char seed = (char) (24707 - TextUtils.getTrimmedLength(""));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(seed,
                                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            40 - Color.green(0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            // The standard Feistel swap: the old right becomes left and the
                            // reflected result becomes right.
                            blockMixer.left = blockMixer.right;
                            blockMixer.right = intValue;
                        }
                        int left = blockMixer.left;
                        int right = blockMixer.right;
                        // After round 16 the halves swap again and take the last two subkeys,
                        // index 16 and index 17.
                        int newRight = left ^ subkeys[16];
                        blockMixer.right = newRight;
                        int newLeft = right ^ subkeys[17];
                        blockMixer.left = newLeft;
                        // The unsigned shift splits each half into high and low chars, giving four
                        // output chars per block.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockMixer.reorderSubkeys(subkeys);
                        // index counts ints and each block uses two ints and writes four chars, so
                        // the offset is index * 2; the block starting at int 2 fills chars 4 to 7.
                        int outIndex = blockMixer.index * 2;
                        result[outIndex] = block[0];
                        result[outIndex + 1] = block[1];
                        result[outIndex + 2] = block[2];
                        result[outIndex + 3] = block[3];
                        // The loop only advances through this reflected call on the mixer; the
                        // local position++ above does not change blockMixer.index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = blockMixer;
                            args[0] = blockMixer;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - (ViewConfiguration.getTapTimeout() >> 16)),
                                        TextUtils.indexOf("", '0', 0) + 1, 40 - (KeyEvent.getMaxKeyCode() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Chars past length are dropped; with three blocks (6 ints, 12 chars) and
                    // length 10, the last two chars are cut off.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both tables start empty; decoding reads offsets and indexes from them, so they must be
     * filled with real entries for any string to come out.
     */
    public static void initTables() {
        charTable = new char[]{};
        intTable = new int[]{};
    }

    /**
     * Picks one of two lookups from an arithmetic test of first, second and seed: a nested object
     * from config with defaults as its fallback, or an int from config. args[0] must be a
     * ConfigHolder.
     */
    public static Object invokeDispatch(Object[] args, int first, int second, int seed) {
        int notFirst = ~first;
        int combined = ~(notFirst | second);
        int notSecond = ~second;
        int notSeed = ~seed;
        Object result;
        if ((~(first | notSeed | second) | ~(notFirst | notSecond | notSeed)) * 614
                + ((~(notFirst | notSeed) | combined | ~(notSeed | second)) * -1228 + ((seed | combined | ~(notSecond | first)) * 614 + (second * -613 + first * 615))) != 1) {
            ConfigHolder holder = (ConfigHolder) args[0];
            int counter = tickA + 81;
            tickB = counter % 128;
            int parity = counter % 2;
            JSONObject config = holder.config;
            int[] data = {};
            Object[] out = new Object[1];
            decodeString(data, "", true, out);
            // optJSONObject returns null both when the key is missing and when its value is not an
            // object, and either case falls back to defaults.
            result = config.optJSONObject(((String) out[0]).intern());
            if ((result == null ? 83 : 3) != 3) {
                int next = tickB + 23;
                tickA = next % 128;
                int branch = next % 2 == 0 ? 44 : 31;
                JSONObject defaults = holder.defaults;
                if (branch == 44) {
                    try {
                        int unused = 49 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Returns the shared defaults object itself, so changes made by the caller also
                // show up in later fallbacks.
                result = defaults;
            }
        } else {
            ConfigHolder holder = (ConfigHolder) args[0];
            int counter = tickA + 117;
            tickB = counter % 128;
            // The parity of tickA + 117 chooses the int fallback: 119 when odd and 7 when even;
            // the key is decoded the same way in both branches.
            int branch = counter % 2 != 0 ? 95 : 13;
            JSONObject config = holder.config;
            String key;
            int fallback;
            if (branch != 95) {
                int[] data = {};
                Object[] out = new Object[1];
                decodeString(data, "", true, out);
                key = ((String) out[0]).intern();
                fallback = 7;
            } else {
                int[] data = {};
                Object[] out = new Object[1];
                decodeString(data, "", true, out);
                key = ((String) out[0]).intern();
                fallback = 119;
            }
            // optInt returns the fallback when the key is missing or its value cannot be read as a
            // number.
            result = config.optInt(key, fallback);
        }
        return result;
    }

    /**
     * Reads an int under a decoded key and returns 3000 when config has no usable value for it.
     */
    public final int getTimeout() {
        int counter = tickB + 43;
        tickA = counter % 128;
        int parity = counter % 2;
        JSONObject config = this.config;
        int[] data = {};
        int length = Drawable.resolveOpacity(0, 0) + 4;
        Object[] out = new Object[1];
        decodeKey(data, length, out);
        int timeout = config.optInt(((String) out[0]).intern(), 3000);
        int next = tickB + 97;
        tickA = next % 128;
        int nextParity = next % 2;
        return timeout;
    }

    /**
     * A null or empty json, or one that fails to parse, leaves config as it was; only a successful
     * parse replaces it.
     */
    public final void loadJson(String json) {
        int counter = tickA + 17;
        tickB = counter % 128;
        int parity = counter % 2;
        if (!TextUtils.isEmpty(json)) {
            try {
                // The new object replaces config completely, so values from an earlier load are
                // not kept.
                config = new JSONObject(json);
                return;
            } catch (JSONException e) {}
        }
        int next = tickB + 47;
        tickA = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Looks up a decoded key in config through JsonLists.dispatch, passing the shared keys list as
     * the third argument rather than a fresh list.
     */
    public final List<String> getKeys() {
        int counter = tickB + 45;
        tickA = counter % 128;
        int parity = counter % 2;
        JSONObject config = this.config;
        int[] data = {};
        int length = Gravity.getAbsoluteGravity(0, 0) + 3;
        Object[] out = new Object[1];
        decodeKey(data, length, out);
        List list = (List) JsonLists.dispatch(new Object[]{config, ((String) out[0]).intern(), keys}, 468831337, -468831335,
                (int) System.currentTimeMillis());
        int next = tickB + 117;
        tickA = next % 128;
        if ((next % 2 == 0 ? 6 : 32) != 6) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the string under a decoded key, or a decoded fallback when config has no value
     * there; the parity of tickB + 101 picks between two ways of computing the same key length.
     */
    public final String getString() {
        int counter = tickB + 101;
        tickA = counter % 128;
        int branch = counter % 2 == 0 ? 67 : 27;
        int zero = 0;
        JSONObject config;
        String key;
        Object fallback;
        if (branch != 67) {
            config = this.config;
            int[] data = {};
            int length = Color.alpha(0) + 4;
            Object[] out = new Object[1];
            decodeKey(data, length, out);
            key = ((String) out[0]).intern();
            int[] fallbackData = {};
            Object[] fallbackOut = new Object[1];
            decodeString(fallbackData, "", true, fallbackOut);
            fallback = fallbackOut[0];
        } else {
            config = this.config;
            int[] data = {};
            int length = 5 >>> Color.alpha(1);
            Object[] out = new Object[1];
            decodeKey(data, length, out);
            key = ((String) out[0]).intern();
            int[] fallbackData = {};
            Object[] fallbackOut = new Object[1];
            decodeString(fallbackData, "", true, fallbackOut);
            fallback = fallbackOut[0];
        }
        // optString turns non-string values into their text form, so a number under the key comes
        // back as its digits.
        String value = config.optString(key, ((String) fallback).intern());
        int next = tickA + 51;
        tickB = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 1) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unlike getKeys, this passes a new empty ArrayList as the third argument, so nothing here
     * refers to keys.
     */
    public final List<String> getList() {
        JSONObject config = this.config;
        int[] data = {};
        float length = PointF.length(0.0F, 0.0F);
        int keyLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3;
        Object[] out = new Object[1];
        decodeKey(data, keyLength, out);
        List list = (List) JsonLists.dispatch(new Object[]{config, ((String) out[0]).intern(), new ArrayList()}, 468831337, -468831335,
                (int) System.currentTimeMillis());
        int next = tickA + 75;
        tickB = next % 128;
        int parity = next % 2;
        return list;
    }

    /**
     * Returns the result of invokeDispatch as a JSONObject; the seed comes from a reflected call
     * that receives this holder, and any reflection failure propagates through the declared
     * exceptions.
     */
    public final JSONObject getObject() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (JSONObject) invokeDispatch(new Object[]{this}, 1479856788, -1479856788,
                (Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this));
    }

    /**
     * Same lookup pattern as getList under a different decoded key, passing a new empty list to
     * JsonLists.dispatch.
     */
    public final List<String> getArray() {
        JSONObject config = this.config;
        int[] data = {};
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 4;
        Object[] out = new Object[1];
        decodeKey(data, length, out);
        List list = (List) JsonLists.dispatch(new Object[]{config, ((String) out[0]).intern(), new ArrayList()}, 468831337, -468831335,
                (int) System.currentTimeMillis());
        int next = tickA + 71;
        tickB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no check at run time and the throwable is rethrown as
        // it is; callers write throw sneakyThrow(...), so the compiler sees a throw although the
        // method never returns normally.
        throw (T) thrown;
    }
}
