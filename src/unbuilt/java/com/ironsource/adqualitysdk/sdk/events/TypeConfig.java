/*
 * Holds per-type settings: the inherited flags, options and role fields, plus a target class, a
 * mode, an enabled switch and a list of extra classes. Builder fills one TypeConfig through setter
 * methods or through invoke8, which maps a command name and argument list onto those setters.
 * invoke8 first narrows by the name's hash code, then confirms the match against a string that
 * decode rebuilds from packed ints and the key table. The static step/counter and
 * decodeStep/decodeCounter fields are shared by every Builder and kept in 0..127, and several
 * branches depend on their parity.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TypeConfig
        extends ViewConfig {
    /**
     * Filled by the Builder's command 6 and emptied in place by reset.
     */
    public ArrayList classes;
    public Class type;
    /**
     * Written only by the Builder's command 1; reset returns it to 0.
     */
    public int mode;
    /**
     * Starts as true after every reset; command 2 can switch it off.
     */
    public boolean enabled;
    
    public TypeConfig() {
        classes = new ArrayList();
        // classes has to be assigned before this call, because reset clears the list and would
        // throw NullPointerException on a null field.
        reset();
    }
    
    /**
     * Clears the inherited fields and this class's own fields in one pass. The list is cleared in
     * place rather than replaced, so a list already returned by getClasses becomes empty too.
     */
    public final void reset() {
        flags = 0;
        options = 0;
        hasRole = false;
        roleId = 0;
        type = null;
        mode = 0;
        enabled = true;
        classes.clear();
    }
    
    /**
     * Returns the live list, not a copy, so a caller's changes show up in the config.
     */
    public final List<Class> getClasses() {
        return classes;
    }
    
    public final boolean isEnabled() {
        return enabled;
    }
    
    public final int getMode() {
        return mode;
    }
    
    public final Class getType() {
        return type;
    }
    
    public final void setType(Class class1) {
        type = class1;
    }
    
    /**
     * Fills the config field through chained setters, or through invoke8 by command name. build
     * hands back that same object, so later calls on the builder keep changing it.
     */
    public static final class Builder
            extends ViewConfig.ViewConfigHelper implements Configurable {
        /**
         * Set by initKey to 18 words. decode uses the first 16 words as per-round keys and entries
         * 16 and 17 in the final step of each block.
         */
        public static int[] key;
        /**
         * counter/step and decodeCounter/decodeStep are static and shared by all builders. Each
         * update stores a sum modulo 128, and several branches test whether that sum is odd or
         * even.
         */
        public static int counter;
        public static int decodeCounter;
        public static int decodeStep;
        public static int step;
        public TypeConfig config = new TypeConfig();
        
        static {
            // Both counters are set and the key table is filled before anything can call decode.
            step = 1;
            decodeStep = 1;
            initKey();
            Color.argb(0, 0, 0, 0);
            TextUtils.getTrimmedLength("");
            Color.rgb(0, 0, 0);
            View.MeasureSpec.makeMeasureSpec(0, 0);
            // counter still holds its default 0 here, so next is 1. That is odd, the test picks
            // 98, and class initialization finishes normally.
            int next = counter + 1;
            step = next % 128;
            if ((next % 2 == 0 ? 12 : 98) != 98) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        /**
         * Casts any Throwable to the type parameter so a checked exception can leave a method that
         * declares none. Callers write "throw rethrow(x)" so the compiler treats that line as a
         * method exit.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable inputError) throws T {
            throw (T) (inputError);
        }
        
        // Decodes a string packed as pairs of ints, using the key table as round keys.
        public static void decode(int[] inputA, int length, Object[] output) {
            // Each pair of ints is one 64-bit block that becomes four chars. Failures in the
            // reflective steps leave the labeled block below and are rethrown after being
            // unwrapped.
            try {
                Cryptography cipher = new Cryptography();
                char[] block = new char[4];
                // Holds two chars per input int. For example, 10 ints give 20 slots, and only the
                // first length of them reach the result.
                char[] chars = new char[inputA.length * 2];
                int[] sourceKey = Builder.key;
                Throwable error;
                // Any failing reflective call stores its Throwable in error and breaks out here.
                // This skips the output assignment and falls through to the unwrap-and-throw code
                // after the block.
                failed: {
                    // When key is non-null, every entry goes through the reflected static method
                    // "t". The transformed array is used here only to size roundKey.
                    if ((sourceKey != null ? 40 : 67) != 67) {
                        int count = sourceKey.length;
                        int[] transformed = new int[count];
                        for (int index = 0; index < count; index++) {
                            int value = sourceKey[index];
                            int result;
                            try {
                                Object[] args = {value};
                                Map cache = ReflectionCache.methodCache;
                                // The Method is looked up once and cached in
                                // ReflectionCache.methodCache under a fixed int key. Later calls
                                // reuse it instead of loading the class again.
                                Object method = cache.get(-233583334);
                                if (method == null) {
                                    char c = (char) (View.MeasureSpec.getMode(0) + 24707);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(c,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                            39 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                            .getMethod("t", int.class);
                                    cache.put(-233583334, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            transformed[index] = result;
                        }
                        int next = decodeStep + 15;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                        sourceKey = transformed;
                    }
                    // If key were null, this dereference would throw NullPointerException, and the
                    // outer catch would pass it on.
                    int keyLength = sourceKey.length;
                    int[] roundKey = new int[keyLength];
                    // The key table is run through "t" again, and this second transformed array is
                    // what gets copied into roundKey.
                    int[] copyKey = Builder.key;
                    if (copyKey != null) {
                        int copyLength = copyKey.length;
                        int[] transformedCopy = new int[copyLength];
                        int index = 0;
                        while (index < copyLength) {
                            int next = decodeStep + 119;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                            int value = copyKey[index];
                            int result;
                            try {
                                Object[] args = {value};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-233583334);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (View.getDefaultSize(0, 0) + 24707),
                                            View.resolveSizeAndState(0, 0, 0),
                                            40 - ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("t", int.class);
                                    cache.put(-233583334, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            transformedCopy[index] = result;
                            index++;
                            int after = decodeCounter + 43;
                            decodeStep = after % 128;
                            int afterParity = after % 2;
                        }
                        int next = decodeCounter + 11;
                        decodeStep = next % 128;
                        int parity = next % 2;
                        copyKey = transformedCopy;
                    }
                    // Copies only keyLength words. Both arrays come from the same key table, so
                    // they have the same length.
                    System.arraycopy(copyKey, 0, roundKey, 0, keyLength);
                    // cipher.round indexes the input ints and is advanced only by the reflected
                    // "r" call at the end of each block. Nothing else in this loop changes it.
                    cipher.round = 0;
                    while (cipher.round < inputA.length) {
                        int position = cipher.round;
                        // Splits each int of the pair into a high and a low char, then rebuilds
                        // the two 32-bit halves from those chars in offset and state.
                        int first = inputA[position];
                        char c0 = block[0] = (char) (first >> 16);
                        char c1 = block[1] = (char) first;
                        position++;
                        int second = inputA[position];
                        char c2 = block[2] = (char) (second >> 16);
                        char c3 = block[3] = (char) second;
                        cipher.offset = (c0 << 16) + c1;
                        cipher.state = (c2 << 16) + c3;
                        // Called on roundKey once before the 16 rounds and once after the block,
                        // so every block starts from the same key order.
                        Cryptography.reverseArray(roundKey);
                        int roundIndex = 0;
                        // Each round mixes the current round key into offset, passes the result
                        // through substituteWord and the reflected method "q", then moves state
                        // into offset and the result into state.
                        while (roundIndex < 16) {
                            int next = decodeStep + 23;
                            decodeCounter = next % 128;
                            // The parity of decodeStep plus 23 chooses the branch. The even-sum
                            // branch combines the round key with XOR, and the other branch
                            // combines it with AND.
                            if ((next % 2 != 0 ? 1 : 0) != 1) {
                                int substituted = Cryptography.substituteWord(cipher.offset ^= roundKey[roundIndex]);
                                int result;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = substituted;
                                    args[0] = cipher;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-1385264787);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (24707
                                                - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                                ViewConfiguration.getDoubleTapTimeout() >> 16,
                                                View.getDefaultSize(0, 0) + 40))
                                                .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                        cache.put(-1385264787, method);
                                    }
                                    // "q" receives the cipher object three times and the
                                    // substituted word. Its integer result becomes the new right
                                    // half.
                                    result = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                cipher.offset = cipher.state;
                                cipher.state = result;
                                roundIndex++;
                                continue;
                            }
                            int substituted = Cryptography.substituteWord(cipher.offset &= roundKey[roundIndex]);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = substituted;
                                args[0] = cipher;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    char c4 = (char) (TextUtils.indexOf("", '0', 0) + 24708);
                                    int metaState = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(c4, metaState,
                                            41 - (globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1)))
                                            .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            cipher.offset = cipher.state;
                            cipher.state = result;
                            roundIndex += 53;
                        }
                        // Final step of a block: state becomes the old left half XOR roundKey[16],
                        // and offset becomes the old right half XOR roundKey[17]. The halves are
                        // swapped at the same time.
                        int left = cipher.offset;
                        int right = cipher.state;
                        int newState = left ^ roundKey[16];
                        cipher.state = newState;
                        int newOffset = right ^ roundKey[17];
                        cipher.offset = newOffset;
                        // Splits the new halves back into four chars, offset first and state
                        // second, in the order they are written to the output.
                        block[0] = (char) (newOffset >>> 16);
                        block[1] = (char) newOffset;
                        block[2] = (char) (newState >>> 16);
                        block[3] = (char) newState;
                        Cryptography.reverseArray(roundKey);
                        // The block's four chars go to chars starting at round * 2. For example,
                        // the block at input ints 2 and 3 fills chars 4 to 7.
                        int outIndex = cipher.round * 2;
                        chars[outIndex] = block[0];
                        chars[outIndex + 1] = block[1];
                        chars[outIndex + 2] = block[2];
                        chars[outIndex + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (KeyEvent.keyCodeFromString("") + 24707),
                                        ExpandableListView.getPackedPositionChild(0L) + 1,
                                        Color.argb(0, 0, 0, 0) + 40)).getMethod("r", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    // Cuts the string to the requested length. For example, 10 input ints give 20
                    // chars, and a length of 18 drops the last two.
                    output[0] = new String(chars, 0, length);
                    return;
                }
                // Reflective invoke wraps exceptions from the target, so the cause is thrown when
                // present. Otherwise the error itself is thrown.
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
         * Replaces the whole table each time it is called. decode reads the table at entry, so a
         * call in progress keeps the array it started with.
         */
        public static void initKey() {
            key = new int[]{773914253, 1715267526, 867139200, 99238700, 553968500, 19694433, -1415828658, 627989010,
                    -2129353698, 1901580074, 1485666220, -787499730, -1049753627, -223742743, 400109972, 991043242,
                    -1883857888, 1548583430};
        }
        
        // The mixed arguments select the action: set "enabled" from constantArray[1], or reset the config.
        public static Object withFlag(Object[] constantArray, int inputA, int inputB, int inputC) {
            int notA = ~inputA;
            int mixed = ~(inputA | ~inputB);
            Builder builder;
            if ((mixed | ~(inputB | (~inputC | notA))) * 521
                    + (mixed * -1042 + (~(notA | inputB | inputC) * 521 + (inputB * 522 + inputA * -520))) != 1) {
                builder = (Builder) constantArray[0];
                boolean value = (Boolean) constantArray[1];
                int current = step;
                int next = current + 43;
                counter = next % 128;
                int parity = next % 2;
                builder.config.enabled = value;
                int after = current + 37;
                counter = after % 128;
                int afterParity = after % 2;
            } else {
                builder = (Builder) constantArray[0];
                int next = step + 29;
                counter = next % 128;
                if ((next % 2 != 0 ? 78 : 18) != 18) {
                    builder.config.reset();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                builder.config.reset();
            }
            return builder;
        }
        
        /**
         * Stores the class in the config and returns this builder for chaining.
         */
        public final Builder setType(Class class1) {
            int next = step + 119;
            int current = counter = next % 128;
            int parity = next % 2;
            this.config.setType(class1);
            int after = current + 7;
            step = after % 128;
            int afterParity = after % 2;
            return this;
        }
        
        /**
         * ORs the bits into the config's flags, so repeated calls add bits and never clear any.
         * Only reset clears them.
         */
        public final Builder addFlags(int flags) {
            int next = step + 101;
            int current = counter = next % 128;
            if (next % 2 != 0) {}
            this.config.flags |= flags;
            int after = current + 1;
            step = after % 128;
            int afterParity = after % 2;
            return this;
        }
        
        /**
         * Returns the builder's own config, not a copy, when counter plus 121 is odd. That sum
         * also becomes the new step.
         */
        public final TypeConfig build() {
            int next = counter + 121;
            step = next % 128;
            if ((next % 2 == 0 ? 13 : 26) == 26) {
                return this.config;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        
        @Override
        public final Object invoke8(String s, List<Object> list, CallContext callContext) {
            try {
                // A null command name throws NullPointerException here. The outer catch rethrows
                // it.
                int hashCode = s.hashCode();
                int command;
                switch (hashCode) {
                    case -1347544616: {
                        int[] encoded = {9429910, -583635874, -1080562610, -1923451649, -95367150, 553939002,
                                -273883034, 1320090902, 2134072426, 547834927};
                        // Color.argb(0, 0, 0, 0) is 0, so length is 18. decode returns the first
                        // 18 of the 20 chars that these 10 ints produce.
                        int length = 18 - Color.argb(0, 0, 0, 0);
                        Object[] decoded = new Object[1];
                        decode(encoded, length, decoded);
                        // Several strings can share a hash code, so each case compares the full
                        // name with the decoded string. A name that only shares the hash gets -1.
                        if (!s.equals(((String) decoded[0]).intern())) {
                            command = -1;
                            break;
                        }
                        command = 2;
                        break;
                    }
                    case -923635536: {
                        int[] encoded = {1377276608, -136676436, -675027159, -7317553, 2001337640, 676355979,
                                110529798, 2062806319};
                        int length = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] decoded = new Object[1];
                        decode(encoded, length, decoded);
                        if (s.equals(((String) decoded[0]).intern())) {
                            int next = counter + 65;
                            step = next % 128;
                            int parity = next % 2;
                            command = 0;
                            break;
                        }
                        command = -1;
                        break;
                    }
                    case -216533736: {
                        int[] encoded = {-1079826845, 1529239156, -801879323, -1878583878, -1262321325, -1731450556};
                        int length = Color.red(0) + 10;
                        Object[] decoded = new Object[1];
                        decode(encoded, length, decoded);
                        if (s.equals(((String) decoded[0]).intern())) {
                            command = 1;
                            break;
                        }
                        command = -1;
                        break;
                    }
                    case 94094958: {
                        int[] encoded = {1903126006, 967968113, 110529798, 2062806319};
                        int length = (android.os.Process.myPid() >> 22) + 5;
                        Object[] decoded = new Object[1];
                        decode(encoded, length, decoded);
                        if (s.equals(((String) decoded[0]).intern())) {
                            int next = counter + 59;
                            step = next % 128;
                            int parity = next % 2;
                            command = 8;
                            break;
                        }
                        command = -1;
                        break;
                    }
                    case 108404047: {
                        int[] encoded = {-848272998, 970310517, -1087894932, 1534167579};
                        int length = ExpandableListView.getPackedPositionChild(0L) + 6;
                        Object[] decoded = new Object[1];
                        decode(encoded, length, decoded);
                        // A match gives command 7 when step plus 7 is odd. When that sum is even,
                        // the command is 118, which the second switch does not handle, so the call
                        // returns null.
                        if ((s.equals(((String) decoded[0]).intern()) ? 44 : 87) != 44) {
                            command = -1;
                            break;
                        }
                        int next = step + 7;
                        counter = next % 128;
                        command = next % 2 != 0 ? 118 : 7;
                        break;
                    }
                    case 387034026: {
                        int[] encoded = {9429910, -583635874, 769760870, -1679018553, 2005383160, 418245405,
                                -30306127, 692823710, 1894482290, -1503317253};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17;
                        Object[] decoded = new Object[1];
                        decode(encoded, length, decoded);
                        if (!s.equals(((String) decoded[0]).intern())) {
                            command = -1;
                            break;
                        }
                        int next = step + 5;
                        counter = next % 128;
                        int parity = next % 2;
                        command = 5;
                        break;
                    }
                    case 391966482: {
                        int[] encoded = {1944531588, -660670769, 44870085, 1209389659, 486579317, 1231283451,
                                794625547, 646077303, 293199534, -109291789, 1830568168, 1213191529};
                        int length = 21 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] decoded = new Object[1];
                        decode(encoded, length, decoded);
                        if (s.equals(((String) decoded[0]).intern())) {
                            command = 3;
                            break;
                        }
                        command = -1;
                        break;
                    }
                    case 1067445448: {
                        int[] encoded = {1939588798, -2079071051, -675027159, -7317553, 328129994, 1032858827,
                                -1156909916, 955016615};
                        int length = Color.argb(0, 0, 0, 0) + 15;
                        Object[] decoded = new Object[1];
                        decode(encoded, length, decoded);
                        if (s.equals(((String) decoded[0]).intern())) {
                            command = 6;
                            break;
                        }
                        command = -1;
                        break;
                    }
                    case 1423210564: {
                        int[] encoded = {1944531588, -660670769, 44870085, 1209389659, 486579317, 1231283451,
                                -567110305, -2109231800, 293199534, -109291789, 1830568168, 1213191529};
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 21;
                        Object[] decoded = new Object[1];
                        decode(encoded, length, decoded);
                        // For this name, the parity of step plus 107 decides the command. An odd
                        // sum gives 3, which ORs into flags, and an even sum gives 4, which ORs
                        // into options.
                        if (s.equals(((String) decoded[0]).intern())) {
                            int next = step + 107;
                            counter = next % 128;
                            if (next % 2 != 0) {
                                command = 3;
                                break;
                            }
                            command = 4;
                            break;
                        }
                        command = -1;
                        break;
                    }
                    default:
                        command = -1;
                        break;
                }
                switch (command) {
                    case 0:
                        // Arguments.get reads the list entry at the given index as the given type.
                        return setType(Arguments.get(list, 0, Class.class));
                    case 1: {
                        // Sets the config's mode from the first argument. When step plus 81 is
                        // even, this builder is returned.
                        int value = Arguments.get(list, 0, Integer.class).intValue();
                        int next = step + 81;
                        int current = next % 128;
                        counter = current;
                        if ((next % 2 != 0 ? 1 : 0) != 1) {
                            this.config.mode = value;
                            current += 61;
                            step = current % 128;
                            int parity = current % 2;
                            return this;
                        }
                        this.config.mode = value;
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    case 2:
                        // Passes inputA = 1384685459 and inputB = -1384685459. Their sum is 0,
                        // which is not 1, so withFlag stores the Boolean argument in enabled. The
                        // identity hash passed as inputC does not change which branch runs.
                        return (Builder) withFlag(new Object[]{this,
                                Boolean.valueOf(Arguments.get(list, 0, Boolean.class).booleanValue())}, 1384685459,
                                -1384685459,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                    case 3:
                        // ORs the integer argument into flags. The bits add to the ones already
                        // set.
                        return addFlags(Arguments.get(list, 0, Integer.class).intValue());
                    case 4:
                        // ORs the integer argument into options. Earlier option bits are kept.
                        return addOptions(Arguments.get(list, 0, Integer.class).intValue());
                    case 5: {
                        // The first argument sets hasRole. The second argument, if there is one,
                        // sets roleId; otherwise roleId becomes -1, so a one-argument call always
                        // replaces any earlier roleId.
                        boolean roleValue = Arguments.get(list, 0, Boolean.class).booleanValue();
                        int roleId;
                        if (list.size() > 1) {
                            int next = step + 15;
                            counter = next % 128;
                            int parity = next % 2;
                            roleId = Arguments.get(list, 1, Integer.class).intValue();
                        } else {
                            roleId = -1;
                        }
                        int current = step;
                        int next = current + 39;
                        counter = next % 128;
                        int parity = next % 2;
                        ViewConfig target = this.config;
                        target.hasRole = roleValue;
                        target.roleId = roleId;
                        int after = current + 17;
                        counter = after % 128;
                        if ((after % 2 != 0 ? 42 : 96) == 42) {
                            try {
                                int crash = 33 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return this;
                    }
                    case 6: {
                        // Appends the class argument to the config's list. Adding the same class
                        // twice leaves two entries.
                        Class type = Arguments.get(list, 0, Class.class);
                        int next = counter + 41;
                        step = next % 128;
                        if ((next % 2 == 0 ? 0 : 1) != 1) {
                            this.config.classes.add(type);
                            try {
                                int crash = 44 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            this.config.classes.add(type);
                        }
                        int after = step + 63;
                        counter = after % 128;
                        int parity = after % 2;
                        return this;
                    }
                    case 7:
                        // The sum -638132545 + 638132546 is 1, so withFlag takes the reset branch.
                        // The config then returns to defaults: enabled is true and the class list
                        // is empty.
                        return (Builder) withFlag(new Object[]{this}, -638132545, 638132546,
                                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                                .invoke(null, this)).intValue());
                    case 8:
                        // Ends the chain by handing back the config object that the earlier
                        // commands filled.
                        return build();
                    default:
                        // Covers command -1, which means no command name matched, and any other
                        // number not listed above.
                        return null;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        
        /**
         * ORs the bits into the config's options and returns this builder. As with addFlags, only
         * reset clears option bits.
         */
        public final Builder addOptions(int options) {
            int next = counter + 91;
            int current = step = next % 128;
            int parity = next % 2;
            this.config.options |= options;
            int after = current + 73;
            counter = after % 128;
            if ((after % 2 != 0 ? 10 : 35) != 35) {
                try {
                    int crash = 49 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }
    }
    
}
