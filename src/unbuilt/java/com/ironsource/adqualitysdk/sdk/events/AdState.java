/*
 * AdState holds four strings (key, secret, label, host) and an enabled flag, all read from a JSON
 * object whose field names are built at runtime by decodeString rather than written as literals.
 * decodeString shifts each character by an offset and passes it through a method looked up by
 * reflection and cached in ReflectionCache.methodCache. It then optionally rotates the characters
 * left and reverses them, and hands the result back through a one-element array. The static
 * counters stateG, stateH, stateI and stateJ are advanced modulo 128 by nearly every method; they
 * are shared by all instances and use no synchronization. The static initializer must run
 * resetSeed before any decoding, because each decoded character depends on seedF.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class AdState {
    /**
     * Seed passed as the second argument to the per-character reflective method in decodeString;
     * resetSeed sets it.
     */
    public static int seedF;
    public static int stateG;
    public static int stateI;
    public static int stateJ;
    public static int stateH;
    /**
     * Filled by optString, so a field missing from the JSON gives an empty string; a null JSON
     * object leaves the field null.
     */
    public String key;
    public String secret;
    public String label;
    public String host;
    /**
     * optBoolean gives false when the decoded field name is absent or not a boolean.
     */
    public boolean enabled;

    static {
        stateH = 1;
        stateJ = 1;
        // Must run before any decodeString call so seedF is set when characters are decoded.
        resetSeed();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        android.os.Process.getThreadPriority(0);
        TextUtils.getOffsetBefore("", 0);
        MotionEvent.axisFromString("");
        MotionEvent.axisFromString("");
        View.getDefaultSize(0, 0);
        android.os.Process.myPid();
        ViewConfiguration.getKeyRepeatTimeout();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getScrollBarSize();
        View.resolveSize(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getMinimumFlingVelocity();
        KeyEvent.getDeadChar(0, 0);
        TextUtils.indexOf("", '0');
        // stateG is still 0 here, so stateH becomes (0 + 7) % 128 = 7.
        int next = stateG + 7;
        stateH = next % 128;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    public static void decodeString(int length, boolean reverse, String deviceId, int offset, int rotation, Object[] out) {
        try {
            // The result is built in three passes: shift and transform each character, rotate left
            // by rotation, then reverse if asked.
            int next = stateI + 121;
            stateJ = next % 128;
            // Indexed from 0 to length - 1, so deviceId needs at least length characters.
            char[] charArray = deviceId.toCharArray();
            ByteDecryptState state = new ByteDecryptState();
            char[] data = new char[length];
            state.second = 0;
            // The loop has no increment of its own; state.second advances only through the second
            // reflective call at the bottom of the body.
            while (state.second < length) {
                next = stateI + 79;
                stateJ = next % 128;
                int index = state.second;
                char shifted = data[index] = (char) (offset + (state.first = charArray[index]));
                Map methodCache = ReflectionCache.methodCache;
                char buf;
                try {
                    Object[] array = new Object[]{(int) shifted, seedF};
                    // Resolves the class and method once and caches them under this key, so later
                    // characters skip resolveClass and getMethod.
                    Object method = methodCache.get(-978061434);
                    if (method == null) {
                        char mirror = (char) (24755 - AndroidCharacter.getMirror('0'));
                        int red = Color.red(0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(mirror, red,
                                40 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        method = type.getMethod("", int.class, int.class);
                        methodCache.put(-978061434, method);
                    }
                    buf = (Character) ((Method) method).invoke(null, array);
                } catch (Throwable t) {
                    // Method.invoke wraps failures in InvocationTargetException; unwrapping the
                    // cause lets callers see the exception the target threw.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                data[index] = buf;
                try {
                    Object[] c3 = new Object[]{state, state};
                    Object method = methodCache.get(457053956);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass((char) (View.getDefaultSize(0, 0) + 24707),
                                ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                39 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(457053956, method);
                    }
                    ((Method) method).invoke(null, c3);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Left rotation, for example length 5 and rotation 2 turns "abcde" into "cdeab".
            // rotation must not exceed length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                state.third = rotation;
                char[] mdat = new char[length];
                System.arraycopy(data, 0, mdat, 0, length);
                System.arraycopy(mdat, state.third, data, 0, length - state.third);
                System.arraycopy(mdat, 0, data, length - state.third, state.third);
            }
            char[] result;
            if (!reverse) {
                result = data;
            } else {
                result = new char[length];
                // The first loop left state.second at length, so it is reset before reversing.
                state.second = 0;
                while (state.second < length) {
                    int index = state.second;
                    next = stateJ + 77;
                    stateI = next % 128;
                    // For example "cdeab" with length 5 becomes "baedc".
                    result[index] = data[length - index - 1];
                    try {
                        Object[] array3 = new Object[]{state, state};
                        Map methodCache2 = ReflectionCache.methodCache;
                        Object method = methodCache2.get(457053956);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass((char) (24707 - ExpandableListView.getPackedPositionGroup(0L)),
                                    -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    40 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache2.put(457053956, method);
                        }
                        ((Method) method).invoke(null, array3);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            String decoded = new String(result);
            next = stateI + 53;
            stateJ = next % 128;
            // The method returns void, so the string goes back to the caller through out[0].
            out[0] = decoded;
        } catch (Throwable t) {
            // Lets checked Throwables from the reflective calls escape without a throws clause.
            throw rethrow(t);
        }
    }

    public static void resetSeed() {
        seedF = -540420959;
    }

    /**
     * Only args[0] is read, and it must be an AdState or the cast throws ClassCastException; the
     * result is the boxed enabled flag.
     */
    public static Object readEnabled(Object[] args, int cnt, int delay, int total) {
        AdState adState = (AdState) args[0];
        int next = stateH + 17;
        int current = stateG = next % 128;
        boolean enabled = adState.enabled;
        int after = current + 27;
        stateH = after % 128;
        return enabled;
    }

    public AdState(JSONObject jsonObject) {
        // With a null argument every string stays null and enabled stays false.
        if (jsonObject != null) {
            Object[] array = new Object[1];
            decodeString(View.MeasureSpec.getMode(0) + 7, false, "",
                    208 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    MotionEvent.axisFromString("") + 8, array);
            // intern() makes each decoded field name share the pooled String instance.
            this.key = jsonObject.optString(((String) array[0]).intern());

            float scrollFriction = ViewConfiguration.getScrollFriction();
            int secretLength = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int secretOffset = (android.os.Process.myPid() >> 22) + 207;
            int secretRotation = 6 - TextUtils.getCapsMode("", 0, 0);
            Object[] array2 = new Object[1];
            decodeString(secretLength, true, "", secretOffset, secretRotation, array2);
            this.secret = jsonObject.optString(((String) array2[0]).intern());

            int labelLength = 5 - TextUtils.indexOf("", "", 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            int labelOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 208;
            int labelRotation = (ViewConfiguration.getTouchSlop() >> 8) + 3;
            Object[] array3 = new Object[1];
            decodeString(labelLength, false, "", labelOffset, labelRotation, array3);
            this.label = jsonObject.optString(((String) array3[0]).intern());

            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so hostLength is -16777216 +
            // 16777223 = 7.
            int hostLength = Color.rgb(0, 0, 0) + 16777223;
            int hostOffset = 207 - Color.red(0);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int hostRotation = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7;
            Object[] array4 = new Object[1];
            decodeString(hostLength, true, "", hostOffset, hostRotation, array4);
            this.host = jsonObject.optString(((String) array4[0]).intern());

            int enabledLength = ImageFormat.getBitsPerPixel(0) + 11;
            int enabledOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 202;
            int enabledRotation = 2 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] array5 = new Object[1];
            decodeString(enabledLength, false, "", enabledOffset, enabledRotation, array5);
            this.enabled = jsonObject.optBoolean(((String) array5[0]).intern());
        }
    }

    public final boolean isEnabled() {
        try {
            // An int obtained by reflection becomes readEnabled's last argument; the boolean that
            // comes back is the enabled field.
            return (Boolean) readEnabled(new Object[]{this}, -1668466735, 1668466735,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable t) {
            // Any failure, including from reflection, is rethrown unchanged and unchecked.
            throw rethrow(t);
        }
    }

    public final String getLabel() {
        // With stateG at 0, next is 71, which is odd, so the label is returned and stateG becomes
        // (71 + 95) % 128 = 38.
        int next = stateG + 71;
        int current = stateH = next % 128;
        if (next % 2 != 0) {
            String label = this.label;
            int after = current + 95;
            stateG = after % 128;
            return label;
        }
        throw null;
    }

    public final String getHost() {
        // The host is read on both branches; with stateH at 7, next is 20, which is even, so the
        // field is returned directly.
        int next = stateH + 13;
        stateG = next % 128;
        String host;
        if (next % 2 == 0) {
            host = this.host;
        } else {
            host = this.host;
            int zero = 59 / 0;
        }
        return host;
    }

    public final String getSecret() {
        // With stateG at 0, next is 105, which is odd, so the else branch returns the secret.
        int next = stateG + 105;
        stateH = next % 128;
        String secret;
        if (next % 2 == 0) {
            secret = this.secret;
            int zero = 67 / 0;
        } else {
            secret = this.secret;
        }
        return secret;
    }

    public final String getKey() {
        // With stateG at 0, next is 89, which is odd, so the key is returned.
        int next = stateG + 89;
        stateH = next % 128;
        if (next % 2 != 0) {
            return key;
        }
        throw null;
    }

    /**
     * The cast to the type variable is erased, so the compiler treats the Throwable as unchecked;
     * declaring RuntimeException as the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
