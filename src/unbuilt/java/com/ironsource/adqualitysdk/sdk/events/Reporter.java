/*
 * Fills a script template with session values and loads it into a WebView. buildScript reads the
 * template from the static provider, obtains each placeholder text from decodeLongString or
 * decodeXorString, and replaces the settings key, the provider secret, the provider label (or
 * nothing, when secureMode is false) and the instance token in turn. injectScript passes the
 * result to UrlHandler.loadUrl and logs any Exception instead of propagating it. Both decoders
 * rebuild their text one character at a time through static helper methods that are found by
 * reflection and cached in ReflectionCache.methodCache under fixed integer keys. setProvider must
 * run before buildScript, since the template, secret and label all come from provider.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Matcher;

public final class Reporter {

    /**
     * Shared by every instance and read without a null check in buildScript, so building fails
     * with NullPointerException until setProvider has been called.
     */
    public static AdState provider;
    /**
     * Used only by decodeXorString, both XORed with a constant for prepare and passed unchanged as
     * the third argument of the per-character helper.
     */
    public static long keyA;
    /**
     * Used only by decodeLongString, where keyB XOR a constant is the mask applied to every long
     * value.
     */
    public static long keyB;
    /**
     * Rolling counters shared by all methods; each assignment is a small non-negative sum modulo
     * 128, so after initialization they stay within 0 to 127, and some branches depend on their
     * parity.
     */
    public static int sequenceA;
    public static int sequenceC;
    public static int sequenceD;
    public static int sequenceB;
    /**
     * Substituted for the last placeholder in buildScript.
     */
    public final String token;
    /**
     * When true the label placeholder receives provider.getLabel(); when false it is deleted from
     * the template.
     */
    public final boolean secureMode;

    static {
        sequenceB = 1;
        sequenceD = 1;
        // Sets both keys during class initialization, before any decoder can run.
        initKeys();
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getMinimumFlingVelocity();
        View.resolveSizeAndState(0, 0, 0);
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", '0', 0);
        Color.rgb(0, 0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        // sequenceA still holds its default 0 here, so sequenceB becomes 109, replacing the 1
        // assigned above.
        int i10 = sequenceA + 109;
        sequenceB = i10 % 128;
        int i11 = i10 % 2;
    }

    public Reporter(String token, boolean secureMode) {
        // Both values stay fixed for the instance and are read on every buildScript call.
        this.token = token;
        this.secureMode = secureMode;
    }

    /**
     * Decodes an obfuscated string into {@code result[0]}, one character at a time via reflected helpers.
     */
    public static void decodeXorString(String encoded, int seed, Object[] result) {
        // Every Throwable, checked or not, leaves through sneakyThrow, so callers need no throws
        // clause.
        try {
            int counter = sequenceC;
            int i10 = counter + 63;
            sequenceD = i10 % 128;
            // Decoding proceeds only when sequenceC is even: for sequenceC 0 the sums are 63 and
            // then 9, both odd, which passes both parity tests.
            if (i10 % 2 != 0) {
                counter += 9;
                sequenceD = counter % 128;
                if ((counter % 2 == 0 ? 84 : 93) != 84) {
                    char[] chars = encoded.toCharArray();
                    CharDecoderState state = new CharDecoderState();
                    // The buffer returned by prepare holds a four-slot key block followed by the
                    // text, which is why the index starts at 4 and the result skips the first four
                    // slots.
                    char[] decoded = CharDecoderState.prepare(keyA ^ 0x69e1d51ccdf1838aL, chars, seed);
                    state.index = 4;
                    while (true) {
                        int index = state.index;
                        // The loop body never increments state.index; only the second reflected
                        // call, which receives state, can move it forward.
                        if ((index < decoded.length ? 1 : 0) == 0) {
                            break;
                        }
                        // offset is the position within the text, e.g. buffer slot 6 is text
                        // position 2, and reaches the helper as a long.
                        int offset = state.offset = index - 4;
                        // Each text slot is XORed with a key slot chosen cyclically by index % 4:
                        // slot 6 uses slot 2, slot 8 uses slot 0.
                        long value = decoded[index] ^ decoded[index % 4];
                        long position = offset;
                        long key = keyA;
                        Throwable error;
                        failure: {
                            Map map;
                            char decodedChar;
                            try {
                                Object[] args = new Object[3];
                                args[2] = key;
                                args[1] = position;
                                args[0] = value;
                                map = ReflectionCache.methodCache;
                                // A helper is looked up only on a cache miss; later calls reuse
                                // the stored Method under the same integer key.
                                Object method = map.get(-1940136765);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char keyChar = (char) (24708
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    int classIndex = -1 - android.os.Process.getGidForName("");
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    // On a miss the owning class comes from
                                    // ReflectionCache.loadClass with arguments built from
                                    // framework calls, and the method is found by name with three
                                    // long parameters.
                                    Class owner = (Class) ReflectionCache.loadClass(keyChar, classIndex,
                                            40 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    Class[] parameterTypes = new Class[3];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    method = owner.getMethod("", parameterTypes);
                                    map.put(-1940136765, method);
                                }
                                // The helper is static, so it is invoked with a null receiver; a
                                // non-Character return would fail the cast with
                                // ClassCastException.
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // A failure leaves the labelled block and reaches the shared
                                // rethrow below instead of continuing the loop.
                                error = t;
                                break failure;
                            }
                            // Characters are written back in place; slots 0 to 3 are never
                            // overwritten, so the key block stays intact for every later
                            // character.
                            decoded[index] = decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = map.get(-1478606331);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24707 - Color.green(0)),
                                            TextUtils.indexOf("", '0') + 1, 40 - TextUtils.indexOf("", "", 0)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-1478606331, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            int i11 = sequenceD + 15;
                            // Keeps sequenceC in 0 to 127 for the next call of either decoder.
                            sequenceC = i11 % 128;
                            int i12 = i11 % 2;
                            continue;
                        }
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // throwing the cause surfaces the helper's own exception, while lookup
                        // failures are thrown as they are.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Drops the key block: a buffer of length 10 yields a string of 6 characters.
                    result[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                encoded.toCharArray();
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes an obfuscated string into {@code result[0]}, first into long values and then into characters.
     */
    public static void decodeLongString(String encoded, int seed, Object[] result) {
        try {
            int i10 = sequenceC + 47;
            sequenceD = i10 % 128;
            int i11 = i10 % 2;
            char[] chars = encoded.toCharArray();
            // state carries the seed and the index shared by both passes, and is handed to every
            // reflected helper.
            LongDecoderState state = new LongDecoderState();
            state.seed = seed;
            int length = chars.length;
            // One long per input character, so the output string has the same length as the input.
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                Throwable error;
                failure: {
                    // The first pass turns each character into a long; once the index reaches the
                    // end, the second pass turns the longs into characters.
                    if (index >= chars.length) {
                        char[] decoded = new char[length];
                        // Resets the shared index so the second pass starts again at 0.
                        state.index = 0;
                        while (true) {
                            int outIndex = state.index;
                            // The flag is 1 once outIndex reaches the end, and only then is the
                            // finished string stored.
                            if ((outIndex < chars.length ? 0 : 1) != 0) {
                                result[0] = new String(decoded);
                                return;
                            }
                            int i12 = sequenceC + 107;
                            sequenceD = i12 % 128;
                            if ((i12 % 2 == 0 ? 0 : 1) != 1) {
                                // The char cast keeps only the low 16 bits, so a value of 0x10041
                                // becomes 'A'.
                                decoded[outIndex] = (char) values[outIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(-813886210);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(
                                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 24707),
                                                Color.red(0), 39 - MotionEvent.axisFromString("")))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(-813886210, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    // Leaves the inner loop and falls through to the shared
                                    // rethrow after the labelled block.
                                    break;
                                }
                                try {
                                    int i13 = 32 / 0;
                                    continue;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                            // Same store as the other branch, followed by the helper cached under
                            // the same key, which must advance state.index for the pass to end.
                            decoded[outIndex] = (char) values[outIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-813886210);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            (char) (View.combineMeasuredStates(0, 0) + 24707),
                                            -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            40 - (ViewConfiguration.getTouchSlop() >> 8)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-813886210, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                        }
                    } else {
                        char symbol = chars[index];
                        Map map;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            // The character goes in as its int code, with state twice; the
                            // helper's result is cast to Long.
                            args[0] = (int) symbol;
                            map = ReflectionCache.methodCache;
                            Object method = map.get(-285149979);
                            if (method == null) {
                                char keyChar = (char) (View.resolveSizeAndState(0, 0, 0) + 24707);
                                int mode = View.MeasureSpec.getMode(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(keyChar, mode,
                                        41 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                map.put(-285149979, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failure;
                        }
                        // Every long is unmasked with the same value, keyB XOR a constant,
                        // whatever its position.
                        values[index] = longValue ^ (keyB ^ 0x729218563c0229ccL);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = map.get(-813886210);
                            if (method == null) {
                                char keyChar = (char) (24707 - (KeyEvent.getMaxKeyCode() >> 16));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(keyChar,
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        TextUtils.getTrimmedLength("") + 40))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The loop re-reads state.index at the top, so progress depends on the
                            // helper just called.
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                }
                // A helper's own exception is thrown rather than its reflective wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable t) {
            // The original throwable propagates unchanged; the returned value is never actually
            // produced.
            throw sneakyThrow(t);
        }
    }

    /**
     * Calling this again later resets any change made to keyA or keyB to the fixed values.
     */
    public static void initKeys() {
        keyA = -2435811779103773354L;
        keyB = -8380191893631708531L;
    }

    public static void setProvider(AdState a10) {
        int i10 = sequenceA + 105;
        int i11 = sequenceB = i10 % 128;
        int i12 = i10 % 2;
        // The field is static, so the new provider applies to every Reporter instance at once.
        provider = a10;
        int i13 = i11 + 37;
        sequenceA = i13 % 128;
        int i14 = i13 % 2;
    }

    public final String buildScript() {
        int i10 = sequenceB + 25;
        sequenceA = i10 % 128;
        int i11 = i10 % 2;
        // The template text in which the four placeholders are replaced below.
        String template = provider.getKey();
        // '0' has no mirror character, so getMirror returns it unchanged and the seed is 48 +
        // 22105 = 22153.
        int settingsSeed = AndroidCharacter.getMirror('0') + 22105;
        Object[] decoded = new Object[1];
        decodeLongString("", settingsSeed, decoded);
        // intern yields the canonical String instance; replaceAll still treats the placeholder as
        // a regular expression.
        String settingsPlaceholder = ((String) decoded[0]).intern();
        int i12 = sequenceB + 105;
        sequenceA = i12 % 128;
        // Substitution runs only when sequenceB + 105 is even.
        if ((i12 % 2 != 0 ? 0 : 1) != 0) {
            // Matcher.quoteReplacement keeps '$' and '\' in the settings key from being read as
            // group references or escapes.
            String replaceAll = template.replaceAll(settingsPlaceholder,
                    Matcher.quoteReplacement(Registry.getSessionState().getSettings().getKey()));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime counts time since boot and is positive on a running device, so the
            // seed is 456 + 1 = 457.
            int secretSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 456;
            Object[] secretPlaceholder = new Object[1];
            decodeLongString("", secretSeed, secretPlaceholder);
            String replaceAll2 = replaceAll.replaceAll(((String) secretPlaceholder[0]).intern(),
                    Matcher.quoteReplacement(provider.getSecret()));
            String replaceAll3;
            // secureMode true makes the expression 0, which is not 1, so this branch fills in the
            // provider label.
            if ((secureMode ? 0 : 1) != 1) {
                int i13 = sequenceB + 19;
                sequenceA = i13 % 128;
                Object labelPlaceholder;
                // Both branches decode the label placeholder, differing only in the seed derived
                // from the process id.
                if ((i13 % 2 != 0 ? 1 : 0) != 1) {
                    int labelSeed = android.os.Process.myPid() >> 22;
                    Object[] labelDecoded = new Object[1];
                    decodeXorString("", labelSeed, labelDecoded);
                    labelPlaceholder = labelDecoded[0];
                } else {
                    int labelSeed = android.os.Process.myPid() * 86;
                    Object[] labelDecoded = new Object[1];
                    decodeXorString("", labelSeed, labelDecoded);
                    labelPlaceholder = labelDecoded[0];
                }
                replaceAll3 = replaceAll2.replaceAll(((String) labelPlaceholder).intern(),
                        Matcher.quoteReplacement(provider.getLabel()));
            } else {
                // getTrimmedLength of an empty string is 0, so the seed here is 0.
                int labelSeed = TextUtils.getTrimmedLength("");
                Object[] labelDecoded = new Object[1];
                decodeXorString("", labelSeed, labelDecoded);
                // Without secureMode the label placeholder is deleted rather than filled.
                replaceAll3 = replaceAll2.replaceAll(((String) labelDecoded[0]).intern(), "");
            }
            // With measure spec 0 (UNSPECIFIED) resolveSize returns the requested size, giving a
            // seed of 0.
            int tokenSeed = View.resolveSize(0, 0);
            Object[] tokenPlaceholder = new Object[1];
            decodeXorString("", tokenSeed, tokenPlaceholder);
            // The token goes in last and is quoted like the other values so its characters are
            // copied literally.
            return replaceAll3.replaceAll(((String) tokenPlaceholder[0]).intern(), Matcher.quoteReplacement(token));
        }
        Registry.getSessionState().getSettings().getKey();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void injectScript(WebView view) {
        int i10 = sequenceB + 13;
        sequenceA = i10 % 128;
        int i11 = i10 % 2;
        try {
            // Any Exception from building or loading, including NullPointerException when no
            // provider is set, is caught and logged; Errors still propagate.
            String script = buildScript();
            UrlHandler.loadUrl(view, script);
        } catch (Exception e10) {
            // The tag and message prefix are decoded only on failure; the logged text is that
            // prefix followed by the exception's localized message.
            int tagSeed = KeyEvent.getMaxKeyCode() >> 16;
            Object[] tagDecoded = new Object[1];
            decodeXorString("", tagSeed, tagDecoded);
            String tag = ((String) tagDecoded[0]).intern();
            StringBuilder sb2 = new StringBuilder();
            // resolveOpacity returns its argument when both are equal, so it gives 0 here and the
            // seed is 62639.
            int messageSeed = 62639 - Drawable.resolveOpacity(0, 0);
            Object[] messageDecoded = new Object[1];
            decodeLongString("", messageSeed, messageDecoded);
            ErrorLogger.logExceptionSimple(tag,
                    sb2.append(((String) messageDecoded[0]).intern()).append(e10.getLocalizedMessage()).toString());
            return;
        }
        int i12 = sequenceB + 109;
        sequenceA = i12 % 128;
        int i13 = i12 % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown as its own type
        // without being wrapped or checked.
        throw (T) thrown;
    }
}
