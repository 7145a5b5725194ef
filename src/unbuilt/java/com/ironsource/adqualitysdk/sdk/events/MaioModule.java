/*
 * Links the maio ad SDK to ScriptBridge. buildName returns MaioAds.getSdkVersion(), and
 * lookupClass delegates to resolveClass, which maps a name onto one of six maio classes or null.
 * createFunctions registers one script function whose name comes from decode; that function passes
 * a listener on to MaioAds. decode expands the static key into a buffer with
 * StreamCursor.expandKey and treats the first four characters as a header. Each character after
 * the header is masked against a header character and then passed through a reflectively loaded,
 * cached static method. The static counters counterS and counterT are rewritten on most calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioModule extends ScriptBridge {
    /**
     * initKey sets this during class setup. decode combines it with a constant before expanding it
     * and passes the raw value to each per-character step.
     */
    public static long key;
    /**
     * Both counters are stored modulo 128, so they stay within 0..127.
     */
    public static int counterT = 1;
    public static int counterS;

    static {
        // This runs first, so key holds its value before any decode call.
        initKey();
        Gravity.getAbsoluteGravity(0, 0);
        android.os.Process.getGidForName("");
        TextUtils.lastIndexOf("", '0');
        SystemClock.elapsedRealtime();
        ImageFormat.getBitsPerPixel(0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getScrollBarFadeDuration();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getScrollBarSize();
        // Traced from the start: counterT is 1, so i is 26 and counterS becomes 26. Because 26 is
        // even, the ternary yields '$', and the throw is skipped.
        int i = counterT + 25;
        counterS = i % 128;
        if ((i % 2 != 0 ? 29 : '$') != '$') {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * The view ID is handed unchanged to ScriptBridge.
     */
    public MaioModule(String viewID) {
        super(viewID);
    }

    // Decodes a key-stream encrypted string; the first four characters are a header used to unmask the rest.
    public static void decode(String encoded, int length, Object[] out) {
        try {
            char[] source = encoded.toCharArray();
            StreamCursor cursor = new StreamCursor();
            // The buffer, not the source, sets how many characters are processed. length reaches
            // the result only through expandKey.
            char[] buffer = StreamCursor.expandKey(key ^ 0x69e1d51ccdf1838aL, source, length);
            // Positions 0..3 hold the header and are never rewritten. Processing starts right
            // after them.
            cursor.position = 4;
            while (true) {
                int position = cursor.position;
                if (position >= buffer.length) {
                    break;
                }
                // offset counts from the start of the payload. For example, position 6 gives
                // offset 2.
                int offset = cursor.offset = position - 4;
                // Header characters are reused cyclically. Position 4 is masked with buffer[0],
                // position 7 with buffer[3], and position 8 with buffer[0] again.
                long masked = buffer[position] ^ buffer[position % 4];
                long offsetValue = offset;
                long currentKey = key;
                Throwable failure;
                step: {
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentKey;
                        args[1] = offsetValue;
                        args[0] = masked;
                        // The first use loads the class and caches the Method under this key, so
                        // later characters skip the lookup.
                        cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(-1940136765);
                        if (method == null) {
                            Class loaded = (Class) ReflectiveLoader.loadClass((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 24707),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 41);
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = loaded.getMethod("", types);
                            cache.put(-1940136765, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // Replacing the character in place is possible because masks read only
                    // positions 0..3, which this loop never writes.
                    buffer[position] = charValue;
                    // The cursor goes in as both arguments. The loop then re-reads
                    // cursor.position, so this call is what moves processing forward.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-1478606331);
                        if (method == null) {
                            char seed = (char) (24707 - TextUtils.getTrimmedLength(""));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectiveLoader.loadClass(seed, 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    TextUtils.indexOf("", "", 0) + 40)).getMethod("", Object.class, Object.class);
                            cache.put(-1478606331, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reflection wraps exceptions thrown by the invoked method. Rethrowing the cause
                // surfaces the original exception when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four header characters are dropped. A buffer shorter than four characters gives
            // a negative count, and the String constructor throws.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * This forwards the listener to MaioAds.setMaioAdsListener. The counters are stepped before
     * and after the call.
     */
    public static void setListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int step = counterS + 91;
        counterT = step % 128;
        int parity = step % 2;
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        int next = counterT + 55;
        counterS = next % 128;
        int nextParity = next % 2;
    }

    /**
     * The static initializer calls this before anything else.
     */
    public static void initKey() {
        key = 5134267347139003618L;
    }

    /**
     * Only args[0] and args[1] are unpacked here. args[1] is the name to resolve. The result is
     * one of the Class objects in the second switch, or null.
     */
    public static Object resolveClass(Object[] args, int flag, int flagComplement, int token) {
        // target starts at 0 (MaioAds). A case that matches without assigning a value keeps that
        // result.
        int target = 0;
        MaioModule module = (MaioModule) args[0];
        String name = (String) args[1];
        switch (name.hashCode()) {
            case -1799290762:
                {
                    // Because + binds tighter than >>, this is (priority + 20) >> 6.
                    int length = android.os.Process.getThreadPriority(0) + 20 >> 6;
                    Object[] decoded = new Object[1];
                    decode("", length, decoded);
                    // On a match, target stays 0 and resolves to MaioAds. A mismatch sets -1.
                    if ((name.equals(((String) decoded[0]).intern()) ? 47 : 57) != 47) {
                        target = -1;
                    }
                    break;
                }
            case -1455130644:
                {
                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                    Object[] decoded = new Object[1];
                    decode("",
                            keyCodeFromString, decoded);
                    // A mismatch sets 1 and then -1. A match reaches target 2, which resolves to
                    // AdFullscreenActivity.
                    if (!name.equals(((String) decoded[0]).intern())) {
                        target = 1;
                    }
                    if (target != 1) {
                        int step = counterS + 69;
                        counterT = step % 128;
                        int parity = step % 2;
                        target = 2;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -1303622385:
                {
                    int length = ViewConfiguration.getScrollBarSize() >> 8;
                    Object[] decoded = new Object[1];
                    decode("",
                            length, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 7;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -1069735125:
                {
                    int alpha = Color.alpha(0);
                    Object[] decoded = new Object[1];
                    decode("",
                            alpha, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 5;
                        int step = counterT + 107;
                        counterS = step % 128;
                        int parity = step % 2;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -278703286:
                {
                    int length = android.os.Process.getGidForName("") + 1;
                    Object[] decoded = new Object[1];
                    decode("",
                            length, decoded);
                    // On a match, target goes through 1 to 6, which resolves to MaioAdsListener.
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 1;
                    }
                    if (target != 1) {
                        target = -1;
                        break;
                    }
                    target = 6;
                    break;
                }
            case 357386522:
                {
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    Object[] decoded = new Object[1];
                    decode("",
                            deadChar, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 3;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 1819361677:
                {
                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                    Object[] decoded = new Object[1];
                    decode("",
                            keyCodeFromString, decoded);
                    // On a match, target ends as 1 after the counters are stepped, which resolves
                    // to AdFullscreenActivity.
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 1;
                    }
                    if (target != 1) {
                        target = -1;
                        break;
                    }
                    int step = counterS + 37;
                    int current = counterT = step % 128;
                    int parity = step % 2;
                    int next = current + 121;
                    counterS = next % 128;
                    int nextParity = next % 2;
                    target = 1;
                    break;
                }
            case 1914325723:
                {
                    int size = View.MeasureSpec.getSize(0);
                    Object[] decoded = new Object[1];
                    decode("",
                            size, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 4;
                        break;
                    }
                    target = -1;
                    break;
                }
            default:
                target = -1;
                break;
        }
        Class cls;
        // The pairs 1–2 and 3–4 share a class. Every value not listed, including -1, gives null.
        switch (target) {
            case 0:
                cls = MaioAds.class;
                break;
            case 1:
            case 2:
                cls = AdFullscreenActivity.class;
                break;
            case 3:
            case 4:
                cls = HtmlBasedAdActivity.class;
                break;
            case 5:
                cls = MaioAdsInstance.class;
                break;
            case 6:
                cls = MaioAdsListener.class;
                break;
            case 7:
                cls = MaioAdsListenerInterface.class;
                break;
            default:
                cls = null;
                break;
        }
        return cls;
    }

    @Override
    public final Map<String, ScriptFunction> createFunctions() {
        HashMap<String, ScriptFunction> hashMap = new HashMap<>();
        int length = -1 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] decoded = new Object[1];
        decode("",
                length, decoded);
        hashMap.put(((String) decoded[0]).intern(), new ScriptFunction() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                // The first list element must be a MaioAdsListenerInterface. An empty list or a
                // value of another type throws before the listener is set.
                MaioAdsListenerInterface listener = (MaioAdsListenerInterface) list.get(0);
                int step = counterS + 17;
                counterT = step % 128;
                int parity = step % 2;
                MaioModule.setListener(listener);
                int next = counterT + 39;
                counterS = next % 128;
                int nextParity = next % 2;
                // The function returns no value to the script.
                return null;
            }
        });
        int step = counterT + 25;
        counterS = step % 128;
        int parity = step % 2;
        return hashMap;
    }

    @Override
    public final String buildName() {
        int step = counterT + 9;
        counterS = step % 128;
        int parity = step % 2;
        String sdkVersion = MaioAds.getSdkVersion();
        int next = counterT + 81;
        counterS = next % 128;
        int nextParity = next % 2;
        return sdkVersion;
    }

    @Override
    public final Class lookupClass(String str) {
        try {
            return (Class) resolveClass(new Object[]{this, str}, 2021672005, -2021672005,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            // Checked exceptions from the reflective call propagate undeclared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable propagates without a throws
     * clause on the caller.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
