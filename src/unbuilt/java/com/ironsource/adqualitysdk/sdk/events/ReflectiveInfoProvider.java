/*
 * Supplies the identifying data for the AppLovin SDK. getSdkClass returns AppLovinSdk.class, and
 * the other getters build their strings with decodeString and intern them. decodeString permutes
 * the encoded chars, then from index 4 on maps each char, XORed with one of the first four,
 * through a cached reflected method, and keeps everything after the first four chars. The counters
 * lastState, nextState, stateCursor and stateSeed are shared static state advanced modulo 128, and
 * their parity chooses branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveInfoProvider implements InfoProvider {
    public static int lastState;
    public static int nextState = 1;
    public static int stateCursor;
    public static int stateSeed = 1;

    // Decodes an obfuscated string and stores the result in out[0].
    public static void decodeString(String encoded, int offset, Object[] out) {
        try {
            // Decoding runs only when the step is even. With the initial stateSeed = 1 the step is
            // 96, so decoding runs.
            int state = stateSeed + 95;
            stateCursor = state % 128;
            if (state % 2 == 0) {
                char[] source = encoded.toCharArray();
                CharPermuter permuter = new CharPermuter();
                // Later lookups read chars, not source, so the result depends on this permutation
                // with a fixed seed and the caller's offset.
                char[] chars = CharPermuter.permute(4893922019784713639L, source, offset);
                // The first four chars act as a repeating key, so decoding starts at index 4.
                permuter.start = 4;
                while (true) {
                    int position = permuter.start;
                    if ((position < chars.length ? 0 : 1) == 1) {
                        break;
                    }
                    int step = stateCursor + 105;
                    stateSeed = step % 128;
                    int parity = step % 2;
                    // permuter.length holds the output index, so position 4 maps to 0, position 5
                    // to 1, and so on.
                    int index = permuter.length = position - 4;
                    // position % 4 cycles through the four key chars; for example, position 6 is
                    // XORed with chars[2].
                    long mixed = chars[position] ^ chars[position % 4];
                    long indexValue = index;
                    Throwable failure;
                    failed: {
                        Map cache;
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 3029622072151860781L;
                            args[1] = indexValue;
                            args[0] = mixed;
                            cache = ReflectionCache.methods;
                            Object method = cache.get(-1940136765);
                            // Memoized under a fixed key, like the other reflective lookups, so it
                            // is resolved only once.
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(
                                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 24707),
                                        TextUtils.indexOf("", '0', 0, 0) + 1,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 40);
                                Class[] parameterTypes = new Class[3];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                method = target.getMethod("", parameterTypes);
                                cache.put(-1940136765, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // Overwrites the char in place, so the output region is decoded within the
                        // same array.
                        chars[position] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = permuter;
                            args[0] = permuter;
                            Object method = cache.get(-1478606331);
                            if (method == null) {
                                char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 24707);
                                int mirrorOffset = AndroidCharacter.getMirror('0') - 48;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classKey, mirrorOffset,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-1478606331, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The shown code never increments permuter.start, so moving to the
                            // next char depends on this reflected call with permuter.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Unwraps the InvocationTargetException so the reflected method's own
                    // exception is rethrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Drops the four key chars, so the result has chars.length - 4 characters.
                out[0] = new String(chars, 4, chars.length - 4);
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reflective entry point for getClassName; args[0] is the provider instance.
    public static Object lookupString(Object[] args, int key, int negatedKey, int identityHash) {
        ReflectiveInfoProvider provider = (ReflectiveInfoProvider) args[0];
        int state = nextState + 15;
        lastState = state % 128;
        int parity = state % 2;
        // TextUtils.lastIndexOf("", '0', 0, 0) is -1, so offset is 1.
        int offset = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] out = new Object[1];
        decodeString("",
                offset, out);
        String value = ((String) out[0]).intern();
        int next = nextState + 91;
        lastState = next % 128;
        int nextParity = next % 2;
        return value;
    }

    @Override
    public final String getClassName() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The int arguments are ignored by lookupString; only args[0] is passed through.
        return (String) lookupString(new Object[]{this}, 148787917, -148787917,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    @Override
    public final Descriptors.NamePair getIdPair() {
        int index = Descriptors.NamePair.callIndex;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive on a running device, so nameOffset is 1.
        int nameOffset = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        Object[] nameOut = new Object[1];
        decodeString("",
                nameOffset, nameOut);
        String name = ((String) nameOut[0]).intern();
        // getDeadChar(0, 0) is 0, so valueOffset is also 1.
        int valueOffset = 1 - KeyEvent.getDeadChar(0, 0);
        Object[] valueOut = new Object[1];
        decodeString("", valueOffset, valueOut);
        String value = ((String) valueOut[0]).intern();
        Descriptors.NamePair idPair = new Descriptors.NamePair(name, value);
        int state = lastState + 31;
        nextState = state % 128;
        if ((state % 2 == 0 ? 40 : 26) != 26) {
            try {
                int unreachable = 93 / 0;
                return idPair;
            } catch (Throwable e) {
                throw e;
            }
        }
        return idPair;
    }

    @Override
    public final String getVersion() {
        int state = lastState + 103;
        nextState = state % 128;
        Object decoded;
        // On the odd path getAbsoluteGravity(0, 0) is 0, so the offset is 1; on the even path 0
        // shifted by anything stays 0.
        if ((state % 2 == 0 ? 0 : 1) != 0) {
            int offset = 1 - Gravity.getAbsoluteGravity(0, 0);
            Object[] out = new Object[1];
            decodeString("", offset, out);
            decoded = out[0];
        } else {
            int offset = 0 >> Gravity.getAbsoluteGravity(1, 0);
            Object[] out = new Object[1];
            decodeString("", offset, out);
            decoded = out[0];
        }
        String version = ((String) decoded).intern();
        int next = lastState + 21;
        nextState = next % 128;
        if ((next % 2 == 0 ? 91 : 56) != 91) {
            return version;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int current = nextState;
        int state = current + 105;
        lastState = state % 128;
        // Returns the class when the step is even. With the initial nextState = 1 the step is 106,
        // which is even.
        if ((state % 2 != 0 ? 19 : 99) != 19) {
            current += 103;
            lastState = current % 128;
            int parity = current % 2;
            return AppLovinSdk.class;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ScriptBridge getHolder() {
        Object mask = StateMask.maskH;
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() is 0.0, so offset is 1, and the decoded name is wrapped in a
        // StateMask.
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
        Object[] out = new Object[1];
        decodeString("", offset, out);
        String name = ((String) out[0]).intern();
        StateMask holder = new StateMask(name);
        int state = nextState + 3;
        lastState = state % 128;
        int parity = state % 2;
        return holder;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
