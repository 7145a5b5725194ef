/*
 * Resolves a named variable for the expression tree. findNext packs the instance, data source and
 * context into an array for the static evaluate, which asks DataSource.lookup for the name. When
 * the lookup throws, evaluate falls back to an event handler from the context; failing that, it
 * logs the error with a message built at runtime and returns an empty response. equals and
 * hashCode use only the stored name, and every accessor steps the shared static counters, whose
 * parity picks the path each call takes.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class VariableRef extends Expression {

    // Counters stepped on every call; odd states lead into deliberate throws.
    public static int lastOpCounterB;
    public static int lastOpCounterA = 1;
    public static int lastOpCounterC;
    public static int lastOpCounterD = 1;
    /**
     * Set once in the constructor. evaluate, toString and the decrement expression read it through
     * getName; equals and hashCode read it directly.
     */
    public String name;

    public VariableRef(String str, EvalContext evalContext) {
        super(evalContext);
        // Stores whatever StringDecoder.intern returns for the given text, so lookups, equality
        // and hashing all use that value rather than the raw argument.
        this.name = StringDecoder.intern(str);
    }

    /**
     * args must hold this VariableRef, the DataSource and the Context2, in that order, matching
     * the array findNext builds. Otherwise the casts throw ClassCastException, which the outer
     * catch rethrows.
     */
    public static Object evaluate(Object[] args, int seed, int negatedSeed, int hash) {
        try {
            VariableRef variableRef = (VariableRef) args[0];
            DataSource dataSource = (DataSource) args[1];
            Context2 context = (Context2) args[2];
            AdResponse response;
            try {
                // Any Exception from the lookup counts as a missing variable and sends control to
                // the fallback below. Errors are not caught here and reach the outer catch
                // instead.
                Object obj = DataSource.lookup(new Object[]{dataSource, variableRef.getName()}, 77895259, -77895259,
                        System.identityHashCode(dataSource));
                response = new AdResponse(obj);
            } catch (Exception e) {
                Exception error = e;
                // The name may instead denote an event handler; a non-null handler becomes the
                // response value.
                EventHandler findEventHandler = context.findEventHandler(variableRef.getName());
                if (findEventHandler == null) {
                    // Tag and message are built only on this path, where neither the data source
                    // nor the context knows the name.
                    String tag = context.buildTag();
                    StringBuilder builder = new StringBuilder();
                    char xorKey = (char) (23011 - android.os.Process.getGidForName(""));
                    int keyShift = KeyEvent.keyCodeFromString("");
                    // Counter stepping shared with the other members. The sum with 17 taken next
                    // decides, by parity, whether the message is built or the throw at the end of
                    // this block is reached.
                    int i4 = lastOpCounterD + 103;
                    lastOpCounterC = i4 % 128;
                    int i5 = i4 % 2;
                    char[] keySource = "".toCharArray();
                    char[] encoded = ""
                            .toCharArray();
                    int i6 = lastOpCounterD + 17;
                    lastOpCounterC = i6 % 128;
                    if (i6 % 2 == 0) {
                        // Decodes an obfuscated string at runtime through dynamically loaded helpers.
                        char[] tableSource = "".toCharArray();
                        // state carries the output position and a char value. Both the helpers and
                        // the loop below read and update it.
                        DecodeState state = new DecodeState();
                        int keyLength = keySource.length;
                        char[] key = new char[keyLength];
                        int tableLength = tableSource.length;
                        char[] table = new char[tableLength];
                        System.arraycopy(keySource, 0, key, 0, keyLength);
                        System.arraycopy(tableSource, 0, table, 0, tableLength);
                        // Adjusts the first key char and the third table char before decoding
                        // starts. Both working arrays keep changing at each position below.
                        key[0] ^= xorKey;
                        table[2] += (char) keyShift;
                        int decodedLength = encoded.length;
                        char[] decoded = new char[decodedLength];
                        state.position = 0;
                        Throwable failure;
                        while (true) {
                            // Once every position is filled the message is complete. It is logged
                            // together with the variable's name and its describe text, and the
                            // caught lookup exception is attached to the log call.
                            if (!(state.position < decodedLength)) {
                                String message = new String(decoded);
                                int i7 = lastOpCounterC + 125;
                                lastOpCounterD = i7 % 128;
                                int i8 = i7 % 2;
                                Logger2.logError(tag, builder.append(message.intern()).append(variableRef)
                                        .append(variableRef.describe()).toString(), error);
                                // An unresolved name evaluates to an AdResponse wrapping null
                                // rather than failing the whole expression.
                                response = new AdResponse(null);
                                int i9 = lastOpCounterA + 53;
                                lastOpCounterB = i9 % 128;
                                int i10 = i9 % 2;
                                return response;
                            }
                            int i7 = lastOpCounterC + 87;
                            lastOpCounterD = i7 % 128;
                            int i8 = i7 % 2;
                            Map methodCache;
                            int firstIndex;
                            int secondIndex;
                            try {
                                Object[] stateArgs = {state};
                                methodCache = DynamicLoader.cache;
                                Object method = methodCache.get(-1411765215);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.indexOf("", "") + 24707);
                                    method = ((Class) DynamicLoader.loadClass(classKey, TextUtils.indexOf("", "", 0, 0),
                                            TextUtils.indexOf("", '0', 0) + 41)).getMethod("", Object.class);
                                    methodCache.put(-1411765215, method);
                                }
                                // Two helpers read the state and return the indices used below:
                                // firstIndex into the table, and secondIndex into both the key and
                                // the table.
                                firstIndex = (Integer) ((Method) method).invoke(null, stateArgs);
                                Object[] stateArgs2 = {state};
                                Object method2 = methodCache.get(-362514455);
                                if (method2 == null) {
                                    method2 = ((Class) DynamicLoader.loadClass((char) (24707
                                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            -1 - TextUtils.indexOf("", '0', 0, 0),
                                            40 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("", Object.class);
                                    methodCache.put(-362514455, method2);
                                }
                                secondIndex = (Integer) ((Method) method2).invoke(null, stateArgs2);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            // Reads key[position % 4], so the key index cycles through 0 to 3; for
                            // position 5 it reads key[1]. The product with 32718 stays an int.
                            int mixed = key[state.position % 4] * 32718;
                            char tableChar = table[firstIndex];
                            try {
                                Object[] mixArgs = new Object[3];
                                mixArgs[2] = (int) tableChar;
                                mixArgs[1] = mixed;
                                mixArgs[0] = state;
                                Object method = methodCache.get(-1681062328);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class loaded = (Class) DynamicLoader.loadClass((char) ((minVolume > 0.0F ? 1
                                            : minVolume == 0.0F ? 0 : -1) + 24707), TextUtils.getOffsetAfter("", 0),
                                            TextUtils.indexOf("", '0') + 41);
                                    Class[] parameterTypes = new Class[3];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    method = loaded.getMethod("", parameterTypes);
                                    methodCache.put(-1681062328, method);
                                }
                                ((Method) method).invoke(null, mixArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            int mixed2 = key[secondIndex] * 32718;
                            char tableChar2 = table[firstIndex];
                            char charValue;
                            try {
                                Object[] charArgs = new Object[2];
                                charArgs[1] = (int) tableChar2;
                                charArgs[0] = mixed2;
                                Object method = methodCache.get(401489628);
                                if (method == null) {
                                    char classKey = (char) (24707 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class loaded = (Class) DynamicLoader.loadClass(classKey,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            - 1, View.resolveSize(0, 0) + 40);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = loaded.getMethod("", parameterTypes);
                                    methodCache.put(401489628, method);
                                }
                                // The result is unboxed to char, so a helper returning anything
                                // but a Character throws, and the catch below handles it.
                                charValue = (Character) ((Method) method).invoke(null, charArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            // Writes the helper's char back into the table and the state's value
                            // into the key, so later positions decode with the updated arrays.
                            table[secondIndex] = charValue;
                            char keyChar = key[secondIndex] = state.value;
                            int position = state.position;
                            // Each output char is the new key char XOR the encoded char XOR two
                            // fixed masks, truncated to 16 bits.
                            decoded[position] = (char) (int) (keyChar ^ encoded[position] ^ 0L ^ (int) (1435024718 ^ 0xaeaf18325588bd4eL)
                                    ^ (char) (int) (39718 ^ 0xaeaf18325588bd4eL));
                            state.position = position + 1;
                        }
                        // Unwraps InvocationTargetException so that the helper's own throwable is
                        // the one rethrown.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    "".toCharArray();
                    throw null;
                }
                // A found handler becomes the response value. The counter step that follows can
                // still throw when its sum is odd.
                response = new AdResponse(findEventHandler);
                int i4 = lastOpCounterA + 9;
                lastOpCounterB = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
            }
            return response;
        } catch (Throwable t) {
            // Rethrows any throwable unchanged and unchecked, so evaluate needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final AdResponse findNext(DataSource dataSource, Context2 context) {
        // The extra int arguments are fixed seeds and this instance's identity hash. evaluate's
        // Object result is cast back to AdResponse.
        return (AdResponse) evaluate(new Object[]{this, dataSource, context}, 19067832, -19067832,
                System.identityHashCode(this));
    }

    @Override
    public final String toString() {
        // toString yields the name alone, so appending a VariableRef to a StringBuilder, as the
        // error message does, adds just its name.
        int i = lastOpCounterB + 83;
        lastOpCounterA = i % 128;
        String name;
        if (i % 2 != 0) {
            name = getName();
        } else {
            name = getName();
            int i1 = 73 / 0;
        }
        int i3 = lastOpCounterA + 39;
        lastOpCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            return name;
        }
        throw null;
    }

    @Override
    public final int hashCode() {
        // Hashes the name alone, which keeps it consistent with equals; a null name hashes to 0.
        int i = lastOpCounterA;
        int i1 = i + 53;
        lastOpCounterB = i1 % 128;
        int i2 = i1 % 2;
        String name = this.name;
        if (name != null) {
            int hashCode = name.hashCode();
            int i3 = lastOpCounterA + 123;
            lastOpCounterB = i3 % 128;
            if (i3 % 2 == 0) {
                return hashCode;
            }
            throw null;
        }
        i += 53;
        lastOpCounterB = i % 128;
        if (i % 2 != 0) {
            int i4 = 76 / 0;
            return 0;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        int counter = lastOpCounterB;
        int i = counter + 47;
        lastOpCounterA = i % 128;
        int i1 = i % 2;
        // Checks identity first, then an exact class match. Two references with equal names are
        // equal whatever context created them.
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            counter += 103;
            lastOpCounterA = counter % 128;
            int i2 = counter % 2;
            if (VariableRef.class == obj.getClass()) {
                VariableRef variableRef = (VariableRef) obj;
                boolean equals = name.equals(variableRef.name);
                int i3 = lastOpCounterA + 21;
                lastOpCounterB = i3 % 128;
                int i4 = i3 % 2;
                return equals;
            }
        }
        int i5 = lastOpCounterA + 49;
        lastOpCounterB = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 47 / 0;
            return false;
        }
        return false;
    }

    public final String getName() {
        // Returns the field after stepping the shared counters. Outside equals and hashCode, the
        // name is read only through this method.
        int i = lastOpCounterB + 3;
        int i1 = i % 128;
        lastOpCounterA = i1;
        if (i % 2 != 0) {
            String str = this.name;
            i1 += 39;
            lastOpCounterB = i1 % 128;
            if (i1 % 2 == 0) {
                return str;
            }
            throw null;
        }
        throw null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates with no check. The return
        // type only allows the throw sneakyThrow(t) form.
        throw (T) thrown;
    }
}
