/*
 * Represents a call of a named function with argument expressions, and evaluates it in findNext.
 * Arguments are resolved in order. If the name matches one decoded at run time, the first value is
 * printed with the context tag; any other name is dispatched to an ActionRunner looked up from the
 * DataSource, with fallbacks to the app info entry and then to the context's delegate. decrypt
 * turns packed int arrays into the strings used by format and findNext, and its key words and
 * per-round steps come from reflectively loaded methods cached in ReflectionCache. The four static
 * counters are shared by all instances and advanced modulo 128, and their parity chooses between
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FunctionCall extends Expression {
    public static int stateB;
    public static int stateA = 1;
    public static int stateC;
    public static int stateD = 1;
    /**
     * Eighteen encoded words from which decrypt derives its key, one key word per entry through
     * method t.
     */
    public static int[] encoded = {-1983919433, 794906205, -460282519, 1358109878, 1241330688, -2003903297, 1764487227,
            745450424, 931066520, 675235124, 502168675, 229077238, -931765275, 1660718792, 618819481, -1082091241,
            775033759, -136763803};
    public String name;
    public Expression[] arguments;

    public FunctionCall(String name, List<Expression> arguments, EvalContext context) {
        super(context);
        // The name is stored in the form NameUtil.normalize returns, so equals, hashCode and the
        // dispatch in findNext all see that form.
        this.name = NameUtil.normalize(name);
        // Copies the list into an array of the same size, keeping list order; a null list throws
        // here.
        Expression[] array = new Expression[arguments.size()];
        this.arguments = array;
        arguments.toArray(array);
    }

    // Decrypts the packed blocks of input into a string of the given length and stores it in result[0];
    // the key words and the round steps come from reflectively loaded methods.
    public static void decrypt(int[] input, int length, Object[] result) {
        try {
            BlockCipher cipher = new BlockCipher();
            char[] block = new char[4];
            char[] output = new char[input.length * 2];
            int[] source = encoded;
            int[] firstPassKey = new int[18];
            int index = 0;
            // A reflection failure in any loop below breaks out to the handler after the outer
            // loop, which rethrows the wrapped cause when there is one.
            Throwable error;
            while (true) {
                if (index < 18) {
                    int seed = stateD + 31;
                    stateC = seed % 128;
                    if ((seed % 2 != 0 ? 0 : 1) != 0) {
                        int word = source[index];
                        int decoded;
                        try {
                            Object[] args = {word};
                            // Each encoded word is mapped through method t, which is fetched once
                            // and then reused from the shared cache.
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-233583334);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0, 0) + 24708),
                                        Color.green(0), 40 - KeyEvent.normalizeMetaState(0))).getMethod("t", int.class);
                                cache.put(-233583334, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        firstPassKey[index] = decoded;
                        index++;
                        continue;
                    }
                    int word = source[index];
                    int decoded;
                    try {
                        Object[] args = {word};
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-233583334);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (24706 - TextUtils.lastIndexOf("", '0', 0)),
                                    TextUtils.indexOf("", ""), (KeyEvent.getMaxKeyCode() >> 16) + 40))
                                    .getMethod("t", int.class);
                            cache.put(-233583334, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    firstPassKey[index] = decoded;
                    index <<= 0;
                    continue;
                }
                int[] key = new int[18];
                int[] keySource = encoded;
                int keySeed = stateD + 79;
                stateC = keySeed % 128;
                int keyParity = keySeed % 2;
                // The key applied to the blocks is built here from the same encoded words and then
                // copied into key.
                int[] loadedKey = new int[18];
                int keyIndex = 0;
                decode: while (true) {
                    if (keyIndex < 18) {
                        int loadSeed = stateD + 29;
                        stateC = loadSeed % 128;
                        if (loadSeed % 2 != 0) {
                            int word = keySource[keyIndex];
                            int decoded;
                            try {
                                Object[] args = {word};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-233583334);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24707 - (KeyEvent.getMaxKeyCode() >> 16)),
                                            ExpandableListView.getPackedPositionType(0L), 40 - Color.alpha(0)))
                                            .getMethod("t", int.class);
                                    cache.put(-233583334, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            loadedKey[keyIndex] = decoded;
                            keyIndex >>>= 0;
                        } else {
                            int word = keySource[keyIndex];
                            int decoded;
                            try {
                                Object[] args = {word};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-233583334);
                                if (method == null) {
                                    char type = (char) (24706 - android.os.Process.getGidForName(""));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(type,
                                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                            40 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1)))
                                            .getMethod("t", int.class);
                                    cache.put(-233583334, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            loadedKey[keyIndex] = decoded;
                            keyIndex++;
                        }
                        continue;
                    }
                    System.arraycopy(loadedKey, 0, key, 0, 18);
                    // cipher.round marks the current position in input; this loop never advances
                    // it, so moving on to the next pair relies on method r, called at the end of
                    // each pass.
                    cipher.round = 0;
                    while (true) {
                        int position = cipher.round;
                        if ((position < input.length ? 73 : 36) == 36) {
                            break;
                        }
                        int blockSeed = stateC + 115;
                        stateD = blockSeed % 128;
                        int blockParity = blockSeed % 2;
                        // Each pass reads input[round] and input[round + 1] and splits both into
                        // 16-bit halves, so input must supply a second word for every position the
                        // loop visits.
                        int high = input[position];
                        char first = block[0] = (char) (high >> 16);
                        char second = block[1] = (char) high;
                        position++;
                        int low = input[position];
                        char third = block[2] = (char) (low >> 16);
                        char fourth = block[3] = (char) low;
                        // Reassembling the halves gives back the original words; for example,
                        // 0x00010002 splits into 1 and 2, and (1 << 16) + 2 restores it.
                        cipher.register = (first << 16) + second;
                        cipher.step = (third << 16) + fourth;
                        // The key is reversed before the rounds and again after them, so it is
                        // back in its original order for the next pair.
                        BlockCipher.reverseKey(key);
                        int round = 0;
                        while (round < 16) {
                            int roundSeed = stateD + 13;
                            stateC = roundSeed % 128;
                            if ((roundSeed % 2 != 0 ? 51 : 30) != 30) {
                                int mixed = BlockCipher.roundFunction(cipher.register &= key[round]);
                                int swapped;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    Map cache = ReflectionCache.methods;
                                    Object method = cache.get(-1385264787);
                                    if (method == null) {
                                        char type = (char) (24707 - (ViewConfiguration.getTouchSlop() >> 8));
                                        int start = -1 - android.os.Process.getGidForName("");
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.loadClass(type, start,
                                                41 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1)))
                                                .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                        cache.put(-1385264787, method);
                                    }
                                    swapped = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                cipher.register = cipher.step;
                                cipher.step = swapped;
                                round += 27;
                                continue;
                            }
                            // Each round mixes key[round] into register, runs roundFunction on it,
                            // has method q produce the new value, and then swaps the two halves of
                            // the block.
                            int mixed = BlockCipher.roundFunction(cipher.register ^= key[round]);
                            int swapped;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    float length1 = PointF.length(0.0F, 0.0F);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(
                                            (char) ((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 24707),
                                            1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            TextUtils.indexOf("", "", 0) + 40))
                                            .getMethod("q", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                swapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            cipher.register = cipher.step;
                            cipher.step = swapped;
                            round++;
                        }
                        // After the rounds, the last two key words are applied with the halves
                        // crossed: step takes register ^ key[16] and register takes step ^
                        // key[17].
                        int left = cipher.register;
                        int right = cipher.step;
                        int newStep = left ^ key[16];
                        cipher.step = newStep;
                        int newRegister = right ^ key[17];
                        cipher.register = newRegister;
                        // The new register fills the first two output chars and the new step the
                        // next two, high half first.
                        block[0] = (char) (newRegister >>> 16);
                        block[1] = (char) newRegister;
                        block[2] = (char) (newStep >>> 16);
                        block[3] = (char) newStep;
                        BlockCipher.reverseKey(key);
                        // Four chars are written at twice the round position into output, which
                        // holds input.length * 2 chars; the String built below throws if the
                        // caller's length exceeds that.
                        int offset = cipher.round * 2;
                        output[offset] = block[0];
                        output[offset + 1] = block[1];
                        output[offset + 2] = block[2];
                        output[offset + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 24708),
                                        -16777216 - Color.rgb(0, 0, 0), 40 - View.MeasureSpec.getMode(0)))
                                        .getMethod("r", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        int stepSeed = stateD + 5;
                        stateC = stepSeed % 128;
                        int stepParity = stepSeed % 2;
                    }
                    // Only the first length chars become the result, so any later decoded chars
                    // are dropped; result needs at least one slot.
                    String text = new String(output, 0, length);
                    int doneSeed = stateD + 41;
                    stateC = doneSeed % 128;
                    int doneParity = doneSeed % 2;
                    result[0] = text;
                    return;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored name unchanged; the counter updates around it do not affect the value.
     */
    public final String getName() {
        int seed = stateB + 49;
        int next = stateA = seed % 128;
        int parity = seed % 2;
        String name = this.name;
        int endSeed = next + 103;
        stateB = endSeed % 128;
        if ((endSeed % 2 != 0 ? 9 : 61) != 61) {
            try {
                int crash = 30 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    /**
     * Builds the text form: name, a decoded piece, and the arguments joined by
     * Expression.buildString. A second decoded piece is passed with that builder to
     * androidx.appcompat.widget.d_2.g, whose result is returned.
     */
    public String format(Object[] args) {
        StringBuilder builder = new StringBuilder().append(name);
        int[] firstPart = {-1276507644, -1904459201};
        // Both decoded pieces take their lengths from platform values, so each decrypt call
        // returns only that many of its four decoded chars.
        int firstLength = -TextUtils.indexOf("", '0', 0);
        Object[] firstOut = new Object[1];
        decrypt(firstPart, firstLength, firstOut);
        StringBuilder withArguments = builder.append(((String) firstOut[0]).intern()).append(Expression.buildString(args));
        int[] secondPart = {-302614563, -1637804946};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int secondLength = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] secondOut = new Object[1];
        decrypt(secondPart, secondLength, secondOut);
        String text = androidx.appcompat.widget.d_2.g((String) secondOut[0], withArguments);
        int seed = stateB + 89;
        stateA = seed % 128;
        if ((seed % 2 == 0 ? 44 : 31) == 31) {
            return text;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean equals(Object other) {
        int counter = FunctionCall.stateB;
        int seed = counter + 23;
        int next = seed % 128;
        stateA = next;
        int parity = seed % 2;
        // The same instance is equal at once.
        if (this == other) {
            counter += 75;
            stateA = counter % 128;
            if ((counter % 2 == 0 ? 76 : 60) != 60) {
                try {
                    int crash = 87 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        if ((other != null ? 0 : 1) != 1) {
            next += 77;
            FunctionCall.stateB = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                other.getClass();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Equality needs the same runtime class and an equal name, compared with name.equals,
            // so this call's name must be non-null. Arguments must also be equal element by
            // element under Arrays.equals, which handles null entries.
            if (getClass() == other.getClass()) {
                FunctionCall call = (FunctionCall) other;
                if ((!name.equals(call.name) ? 46 : 48) != 46) {
                    boolean equals = Arrays.equals(arguments, call.arguments);
                    int endSeed = FunctionCall.stateB + 67;
                    stateA = endSeed % 128;
                    int endParity = endSeed % 2;
                    return equals;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Resolves every argument expression in declaration order against the same data source and
     * context; null values are kept, so list indexes match argument positions.
     */
    public final ArrayList evaluateArguments(DataSource dataSource, Context2 context) {
        ArrayList values = new ArrayList<>();
        Expression[] arguments = this.arguments;
        int length = arguments.length;
        int i = 0;
        while ((i < length ? 1 : 0) == 1) {
            int seed = stateB + 37;
            stateA = seed % 128;
            int parity = seed % 2;
            values.add(arguments[i].resolve(dataSource, context).getValue());
            i++;
            int endSeed = stateA + 99;
            stateB = endSeed % 128;
            int endParity = endSeed % 2;
        }
        return values;
    }

    @Override
    public int hashCode() {
        int seed = stateB + 9;
        stateA = seed % 128;
        if ((seed % 2 == 0 ? 63 : 57) != 63) {
            String name = this.name;
            // Combines as 31 * nameHash + Arrays.hashCode(arguments), matching what equals
            // compares; a null name counts as 0.
            int nameHash = (name != null ? name.hashCode() : 0) * 31;
            int hash = Arrays.hashCode(arguments) + nameHash;
            int endSeed = stateB + 25;
            stateA = endSeed % 128;
            int endParity = endSeed % 2;
            return hash;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        int seed = stateA + 3;
        stateB = seed % 128;
        int parity = seed % 2;
        // Passes the unevaluated argument expressions, not their resolved values, to format.
        String format = format(this.arguments);
        int endSeed = stateA + 5;
        stateB = endSeed % 128;
        int endParity = endSeed % 2;
        return format;
    }

    @Override
    public AdResponse findNext(DataSource dataSource, Context2 context) {
        int seed = stateB + 83;
        stateA = seed % 128;
        int parity = seed % 2;
        List values;
        call: {
            if ((parity == 0 ? 22 : 6) != 22) {
                // Arguments are evaluated before the name is checked, so every path resolves them,
                // including the printing one.
                values = evaluateArguments(dataSource, context);
                String name = getName();
                int[] encodedName = {-490191636, 1132831469};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int nameLength = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decrypt(encodedName, nameLength, decoded);
                // The name is compared with an interned decoded string, and a match takes the
                // printing path below.
                if (!name.equals(((String) decoded[0]).intern())) {
                    break call;
                }
            } else {
                values = evaluateArguments(dataSource, context);
                String name = getName();
                int[] encodedName = {-490191636, 1132831469};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int nameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
                Object[] decoded = new Object[1];
                decrypt(encodedName, nameLength, decoded);
                if (!name.equals(((String) decoded[0]).intern())) {
                    break call;
                }
            }
            StringBuilder builder = new StringBuilder();
            int[] encodedPrefix = {-2112171742, 151423517};
            int prefixLength = 4 - (android.os.Process.myPid() >> 22);
            Object[] decoded = new Object[1];
            decrypt(encodedPrefix, prefixLength, decoded);
            // Prints the decoded prefix followed by context.getTag(), with the first argument
            // value as text, then returns an AdResponse holding null; with no arguments,
            // values.get(0) throws IndexOutOfBoundsException.
            Printer.print(builder.append(((String) decoded[0]).intern()).append(context.getTag()).toString(),
                    new StringBuilder().append(values.get(0)).toString());
            AdResponse response = new AdResponse(null);
            int endSeed = stateB + 37;
            stateA = endSeed % 128;
            if ((endSeed % 2 == 0 ? 4 : 6) != 4) {
                return response;
            }
            try {
                int crash = 85 / 0;
                return response;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            // Looks up an ActionRunner for this name from the DataSource, passing the data
            // source's identity hash obtained through a reflective call to
            // System.identityHashCode, then builds the response from the evaluated values.
            AdResponse result = ((ActionRunner) DataSource.lookup(new Object[]{dataSource, getName()}, 77895259, -77895259,
                    (Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, dataSource))).build(dataSource, context, values);
            return new AdResponse(result);
        } catch (Exception e) {
            // Any Exception from the lookup or build falls back to the app info entry registered
            // under the name, and that response has setFirstFlag(false) applied.
            if (context.getAppInfo().find(getName()) != null) {
                return context.getAppInfo().find(getName()).build(dataSource, context, values).setFirstFlag(false);
            }
            FunctionDelegate delegate = context.getDelegate();
            String name = getName();
            // checkState runs on the context before the delegate is asked to invoke the function
            // by name with the same values and data source; the delegate's result is wrapped as
            // is.
            context.checkState();
            Object value = delegate.invoke(context, name, values, dataSource);
            return new AdResponse(value);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
