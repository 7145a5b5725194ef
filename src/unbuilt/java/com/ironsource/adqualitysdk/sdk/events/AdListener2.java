/*
 * Turns each ad lifecycle callback into a named event and hands it to the Context2 bridge. Each
 * callback reaches dispatchEvent in one of three ways. Some decode their own label with
 * decodeString and call it directly. Others forward to another callback. The rest go through
 * dispatchByState, which picks a branch from the sum of two constants. dispatchEvent decodes a
 * prefix, combines it with the label, and passes the event JSON, WebView, optional extras and
 * owner view to Context2.dispatchEvent together with the enabled flag. The callbacks also step the
 * shared static counters counterA and counterB, and the parity of these counters chooses between
 * code paths.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public final class AdListener2 extends Listener {

    /**
     * Each step adds a fixed increment and reduces the result modulo 128, so both counters stay in
     * 0..127. They are shared by every instance and every thread without synchronization.
     */
    public static int counterA;
    public static int counterB;
    /**
     * These are the same kind of modulo-128 counter, but only decodeString updates them.
     */
    public static int decodeCounter;
    public static int decodeRound;
    /**
     * Source characters for decodeString's 30-entry lookup table; the decode reads indices 0 to 29
     * in order.
     */
    public static char[] keyChars;

    static {
        counterA = 0;
        counterB = 1;
        decodeCounter = 0;
        decodeRound = 1;
        keyChars = new char[]{};
    }

    /**
     * Receiver of every event this listener emits. enabled is passed unchanged to
     * Context2.dispatchEvent with each event and is never read here otherwise.
     */
    public Context2 bridge;
    public boolean enabled;

    public AdListener2(Context2 bridge, boolean enabled) {
        this.bridge = bridge;
        this.enabled = enabled;
    }

    /**
     * Decodes an obfuscated string; the result is stored in outFinal[0].
     */
    public static void decodeString(int key, String str, Object[] outFinal) {
        try {
            // ISO-8859-1 maps each char to exactly one byte, so data has one entry per input
            // character and the decoded string has the same length as the input.
            byte[] data = str.getBytes("ISO-8859-1");
            ByteCipher byteCipher = new ByteCipher();
            char[] sourceChars = AdListener2.keyChars;
            // Filled by the first loop: entry i is the char returned by a reflected int-to-char
            // method applied to keyChars[i].
            char[] decodeBuf = new char[30];
            int next = decodeCounter + 3;
            decodeRound = next % 128;
            int parity = next % 2;
            int index = 0;
            Throwable error;
            while (true) {
                if ((index < 30 ? 0 : 1) == 0) {
                    int round = decodeRound + 67;
                    decodeCounter = round % 128;
                    int roundParity = round % 2;
                    char keyChar = sourceChars[index];
                    char charValue;
                    try {
                        Object[] args = {(int) keyChar};
                        // The resolved Method is stored in the shared cache under a fixed int key,
                        // so the class lookup and getMethod run only on the first decode. The
                        // lookup arguments are computed from platform queries.
                        Map cache = ReflectionCache.methodCache;
                        Object carrier = cache.get(-233553543);
                        if (carrier == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            carrier = ((Class) ReflectionCache.lookupClass(
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24706),
                                    -1 - ImageFormat.getBitsPerPixel(0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 41)).getMethod("", int.class);
                            cache.put(-233553543, carrier);
                        }
                        charValue = (Character) ((Method) carrier).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decodeBuf[index] = charValue;
                    index++;
                    continue;
                }
                // With the table complete, a second reflected method maps a fixed int to key2, the
                // amount subtracted from every output char.
                int round = decodeCounter + 111;
                decodeRound = round % 128;
                int roundParity = round % 2;
                int key2;
                try {
                    Object[] args = {-84327216};
                    Map cache = ReflectionCache.methodCache;
                    Object carrier = cache.get(-233464170);
                    if (carrier == null) {
                        char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 24708);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        carrier = ((Class) ReflectionCache.lookupClass(classKey,
                                1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                40 - (android.os.Process.myTid() >> 22))).getMethod("", int.class);
                        cache.put(-233464170, carrier);
                    }
                    key2 = (Integer) ((Method) carrier).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The cursor's length is set to the input length and its position reset to 0; the
                // loop below returns once position reaches length.
                char[] hostBuf = new char[byteCipher.length = data.length];
                byteCipher.position = 0;
                while (true) {
                    int position = byteCipher.position;
                    int last = byteCipher.length;
                    if (position >= last) {
                        outFinal[0] = new String(hostBuf);
                        return;
                    }
                    last--;
                    // The output is built back to front: position p reads data[length - 1 - p],
                    // shifts it by key to index the table, then subtracts key2. For a 3-byte
                    // input, position 0 uses data[2] and position 2 uses data[0].
                    hostBuf[position] = (char) (decodeBuf[data[last - position] + key] - key2);
                    // This reflected call receives the cursor twice. It is the only step in the
                    // shown code that can change byteCipher.position, so the loop relies on it to
                    // advance.
                    try {
                        Object[] args = new Object[2];
                        args[1] = byteCipher;
                        args[0] = byteCipher;
                        Map cache = ReflectionCache.methodCache;
                        Object carrier = cache.get(-1719679730);
                        if (carrier == null) {
                            carrier = ((Class) ReflectionCache.lookupClass((char) (24707 - Color.blue(0)),
                                    View.MeasureSpec.makeMeasureSpec(0, 0),
                                    40 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-1719679730, carrier);
                        }
                        ((Method) carrier).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                }
                break;
            }
            // Control reaches this point only after a reflected call fails. Reflection wraps the
            // real exception in an InvocationTargetException, so the cause is rethrown when
            // present, and the raw throwable otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes the throwable on as is, checked or not, without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the action chosen by selector + selectorOffset; the seed cancels out.
     */
    public static Object dispatchByState(Object[] array, int selector, int selectorOffset, int seed) {
        int notSelector = ~selector;
        int notSeed = ~seed;
        int masked = ~(~selectorOffset | selector);
        // Bit by bit this reduces to selector + selectorOffset. The eight combinations of one bit
        // each of selector, offset and seed give 0,0,1,1,1,1,2,2, which is the sum of the selector
        // and offset bits. For onAdClosed, -1568473322 + 1568473323 = 1.
        int state = (masked | seed) * 54
                + ((~(selector | notSeed) | (~(notSelector | seed) | masked)) * 54
                + ((~(notSelector | selectorOffset) | ~(notSeed | selectorOffset)) * -108
                + (selectorOffset * -107 + selector * 55)));
        int one = 1;
        if (state != 1) {
            if (state != 2) {
                // Any state other than 1 or 2 lands here; onAdSkip passes 0. The array must hold
                // the listener, event JSON, WebView and owner view in that order. This branch
                // forwards to onAdClosed, which calls back in with state 1.
                AdListener2 listener = (AdListener2) array[0];
                JSONObject eventObject = (JSONObject) array[1];
                Object webView = array[2];
                Object owner = array[3];
                int next = counterB + 69;
                counterA = next % 128;
                int marker = next % 2 != 0 ? 80 : 95;
                listener.onAdClosed(eventObject, (WebView) webView, (View) owner);
                if (marker == 80) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int after = counterA + 125;
                counterB = after % 128;
                int afterParity = after % 2;
            } else {
                // State 2, used by onAdReward, forwards to onAdClicked. The casts need array[2] to
                // be a WebView or null and array[3] a View or null, or a ClassCastException is
                // thrown.
                AdListener2 listener = (AdListener2) array[0];
                JSONObject eventObject = (JSONObject) array[1];
                Object webView = array[2];
                Object owner = array[3];
                int next = counterB + 105;
                counterA = next % 128;
                int marker = next % 2 != 0 ? 63 : 55;
                listener.onAdClicked(eventObject, (WebView) webView, (View) owner);
                if (marker != 55) {
                    try {
                        int crash = 41 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int after = counterB + 33;
                counterA = after % 128;
                if ((after % 2 != 0 ? 0 : one) == 0) {
                    try {
                        int crash = 52 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        } else {
            // State 1, used by onAdClosed, decodes a label with a key from a platform query and
            // emits it with no extras.
            AdListener2 listener = (AdListener2) array[0];
            JSONObject eventObject = (JSONObject) array[1];
            WebView webView = (WebView) array[2];
            View owner = (View) array[3];
            int next = counterA + 27;
            counterB = next % 128;
            int parity = next % 2;
            int labelKey = 126 - ExpandableListView.getPackedPositionChild(0L);
            Object[] labelHolder = new Object[1];
            decodeString(labelKey, "", labelHolder);
            listener.dispatchEvent(((String) labelHolder[0]).intern(), eventObject, webView, null, owner);
            int after = counterA + 61;
            counterB = after % 128;
            int afterParity = after % 2;
        }
        // Every branch ends here with null; callers ignore the return value.
        return null;
    }

    public final void dispatchEvent(
        String event,
        JSONObject eventObject,
        WebView webView,
        Object extras,
        View owner
    ) {
        Context2 bridge = this.bridge;
        // The prefix and the event label are combined by a helper that also receives this fresh
        // builder. The resulting name is sent to Context2 along with the enabled flag and false.
        StringBuilder builder = new StringBuilder();
        int prefixKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        Object[] prefixHolder = new Object[1];
        decodeString(prefixKey, "", prefixHolder);
        // Arrays.asList accepts null elements, so a null extras argument still yields a
        // four-element list in the fixed order JSON, WebView, extras, owner. Several callbacks
        // pass null extras.
        Context2.dispatchEvent(bridge,
                android.support.v4.media.session.a_2.d((String) prefixHolder[0], builder, event), enabled, false,
                Arrays.asList(eventObject, webView, extras, owner));
        int next = counterA + 97;
        counterB = next % 128;
        if ((next % 2 != 0 ? 90 : 0) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdLoaded(JSONObject eventObject, WebView webView, View owner) {
        int next = counterA + 39;
        counterB = next % 128;
        int parity = next % 2;
        // Direct callbacks share this pattern: step a counter, decode their own label with a key
        // derived from a platform query, intern it and emit it through dispatchEvent.
        int labelKey = 126 - android.os.Process.getGidForName("");
        Object[] labelHolder = new Object[1];
        decodeString(labelKey, "", labelHolder);
        // intern returns the canonical instance, so repeated decodes of the same label share one
        // String.
        dispatchEvent(((String) labelHolder[0]).intern(), eventObject, webView, null, owner);
        int after = counterA + 103;
        counterB = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onAdClicked(JSONObject eventObject, WebView webView, View owner) {
        int next = counterB + 75;
        counterA = next % 128;
        int parity = next % 2;
        // The key is the window touch slop shifted right by 8, plus 127. The click event carries
        // no extras.
        int labelKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
        Object[] labelHolder = new Object[1];
        decodeString(labelKey, "", labelHolder);
        dispatchEvent(((String) labelHolder[0]).intern(), eventObject, webView, null, owner);
        int after = counterA + 55;
        counterB = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onAdError(
        JSONObject eventObject,
        WebView webView,
        Object error,
        View owner
    ) {
        int next = counterA + 41;
        counterB = next % 128;
        int parity = next % 2;
        // The error object travels as the extras element of the payload list.
        int labelKey = View.resolveSizeAndState(0, 0, 0) + 127;
        Object[] labelHolder = new Object[1];
        decodeString(labelKey, "", labelHolder);
        dispatchEvent(((String) labelHolder[0]).intern(), eventObject, webView, error, owner);
        int after = counterB + 107;
        counterA = after % 128;
        if ((after % 2 != 0 ? 5 : 86) == 86) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdFailed(
        JSONObject eventObject,
        WebView webView,
        Object error,
        View owner
    ) {
        int next = counterB + 85;
        counterA = next % 128;
        Object label;
        // The parity of the stepped counter chooses between two label keys, 49 or 126. Each key is
        // adjusted by the sign of the zoom-controls timeout, and the chosen label is emitted with
        // the error as extras.
        if ((next % 2 != 0 ? 44 : 4) != 4) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int labelKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 49;
            Object[] labelHolder = new Object[1];
            decodeString(labelKey, "", labelHolder);
            label = labelHolder[0];
        } else {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int labelKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
            Object[] labelHolder = new Object[1];
            decodeString(labelKey, "", labelHolder);
            label = labelHolder[0];
        }
        dispatchEvent(((String) label).intern(), eventObject, webView, error, owner);
        int after = counterA + 113;
        counterB = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onAdReady(JSONObject eventObject, WebView webView, View owner) {
        int next = counterA + 105;
        counterB = next % 128;
        int parity = next % 2;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] labelHolder = new Object[1];
        // The key is 128 minus the sign of the global-action-key timeout.
        decodeString(128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                "", labelHolder);
        dispatchEvent(((String) labelHolder[0]).intern(), eventObject, webView, null, owner);
        int after = counterA + 83;
        counterB = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdClosed(JSONObject eventObject, WebView webView, View owner) {
        // The selector and offset sum to 1, so dispatchByState takes its state-1 branch. The
        // identity hash, fetched reflectively, serves only as the seed and cannot change the
        // branch.
        try {
            dispatchByState(new Object[]{this, eventObject, webView, owner}, -1568473322, 1568473323,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            // Reflection and event failures propagate unchanged rather than being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onAdShown(
        JSONObject eventObject,
        WebView webView,
        Object extras,
        View owner
    ) {
        int next = counterA + 55;
        counterB = next % 128;
        int parity = next % 2;
        // extras is forwarded untouched as the third payload element.
        int labelKey = 126 - TextUtils.lastIndexOf("", '0', 0);
        Object[] labelHolder = new Object[1];
        decodeString(labelKey, "", labelHolder);
        dispatchEvent(((String) labelHolder[0]).intern(), eventObject, webView, extras, owner);
        int after = counterA + 47;
        counterB = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int crash = 16 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdExpired(JSONObject eventObject, WebView webView, View owner) {
        int next = counterB + 89;
        counterA = next % 128;
        Object label;
        // The counter's parity selects which label key is decoded; either label is emitted with no
        // extras.
        if ((next % 2 == 0 ? 39 : 2) != 39) {
            int labelKey = 124 / Color.blue(0);
            Object[] labelHolder = new Object[1];
            decodeString(labelKey, "", labelHolder);
            label = labelHolder[0];
        } else {
            int labelKey = Color.blue(0) + 127;
            Object[] labelHolder = new Object[1];
            decodeString(labelKey, "", labelHolder);
            label = labelHolder[0];
        }
        dispatchEvent(((String) label).intern(), eventObject, webView, null, owner);
    }

    @Override
    public final void onAdReward(
        JSONObject eventObject,
        Object webView,
        Object owner
    ) {
        try {
            // The selector and offset sum to 2, so this ends in onAdClicked after dispatchByState
            // casts webView and owner.
            dispatchByState(new Object[]{this, eventObject, webView, owner}, 1977335724, -1977335722,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onAdSkip(
        JSONObject eventObject,
        Object webView,
        Object owner
    ) {
        try {
            // The selector and offset sum to 0, so dispatchByState forwards to onAdClosed, which
            // re-enters with state 1.
            dispatchByState(new Object[]{this, eventObject, webView, owner}, -987345247, 987345247,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onAdImpression(
        JSONObject eventObject,
        Object webView,
        Object owner
    ) {
        int next = counterA + 65;
        counterB = next % 128;
        int flag = next % 2 == 0 ? 1 : 0;
        // An impression is reported through onAdReady. The casts throw ClassCastException for
        // arguments that are neither null nor of the cast type.
        onAdReady(eventObject, (WebView) webView, (View) owner);
        if (flag != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdPause(
        JSONObject eventObject,
        Object webView,
        Object owner
    ) {
        int next = counterB + 3;
        counterA = next % 128;
        int flag = next % 2 != 0 ? 1 : 0;
        // A pause is reported through onAdExpired with the same casts.
        onAdExpired(eventObject, (WebView) webView, (View) owner);
        if (flag == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdProgress(
        JSONObject eventObject,
        Object webView,
        Object extras,
        Object owner
    ) {
        int next = counterA + 11;
        counterB = next % 128;
        int flag = next % 2 == 0 ? 1 : 0;
        // Progress is reported through onAdShown, and extras passes through uncast.
        onAdShown(eventObject, (WebView) webView, extras, (View) owner);
        if (flag != 1) {
            int after = counterB + 39;
            counterA = after % 128;
            int afterParity = after % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdStop(
        JSONObject eventObject,
        Object webView,
        Object error,
        Object owner
    ) {
        int next = counterB + 9;
        counterA = next % 128;
        int flag = next % 2 != 0 ? 0 : 1;
        // A stop is reported through onAdError, with error carried as extras.
        onAdError(eventObject, (WebView) webView, error, (View) owner);
        if (flag == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdStart(
        JSONObject eventObject,
        Object webView,
        Object owner
    ) {
        int next = counterB + 97;
        counterA = next % 128;
        int parity = next % 2;
        // A start is reported through onAdLoaded.
        onAdLoaded(eventObject, (WebView) webView, (View) owner);
        int after = counterA + 31;
        counterB = after % 128;
        if ((after % 2 == 0 ? 63 : 47) == 47) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdResume(
        JSONObject eventObject,
        Object webView,
        Object error,
        Object owner
    ) {
        int next = counterB + 107;
        counterA = next % 128;
        int parity = next % 2;
        // A resume is reported through onAdFailed, with error carried as extras.
        onAdFailed(eventObject, (WebView) webView, error, (View) owner);
        int after = counterA + 21;
        counterB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The generic T is inferred as an unchecked type, so any Throwable leaves without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(...), so the
     * compiler treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
