/*
 * Holds mutable identity and configuration values: device id type, extra key/value pairs, token,
 * tag, label and three boolean switches. Callers read and write them through plain accessors. The
 * constructor fills the defaults, and the token default is produced by the private decode()
 * helper. Only the token accessors synchronize on the instance, so the other fields have no
 * locking or visibility guarantee between threads.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class UserIdentity {
    /**
     * Stays null until setDeviceIdType is called, because the constructor does not set it.
     */
    public ISAdQualityDeviceIdType deviceIdType;
    /**
     * Starts as an empty HashMap, and setExtras may replace it with any map, including null.
     */
    public Map<String, String> extras;
    public boolean flag;
    /**
     * Starts false and is switched on only by markReady; no method here sets it back to false.
     */
    public boolean ready;
    public String tag;
    /**
     * Read and written only under the instance lock through getToken and setToken.
     */
    public String token;
    public String label = "";
    public boolean enabled;

    /**
     * Sets every default except deviceIdType; label already has its value from its field
     * initializer.
     */
    public UserIdentity() {
        // The default token is decoded from a fixed key and interned, so every instance starts
        // with the same String object.
        token = decode("", Gravity.getAbsoluteGravity(0, 0) + 26407).intern();
        enabled = true;
        tag = "";
        flag = false;
        extras = new HashMap<>();
        ready = false;
    }

    // Decodes an obfuscated string with the given key
    private static String decode(String encoded, int key) {
        try {
            try {
                // Same two-pass scheme as SegmentReporter.decodeString, but it returns the text
                // directly and XORs with a different constant. The same key therefore gives
                // different text in the two classes.
                char[] chars = encoded.toCharArray();
                DecoderState state = new DecoderState();
                state.key = key;
                int length = chars.length;
                long[] values = new long[length];
                state.index = 0;
                while (state.index < chars.length) {
                    int index = state.index;
                    char c = chars[index];
                    // It shares ClassResolver.methodCache and its integer keys with
                    // SegmentReporter, so a method already cached by either class is reused by the
                    // other.
                    Map map = ClassResolver.methodCache;
                    Object method = map.get(-285149979);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve((char) (24707 - View.resolveSizeAndState(0, 0, 0)),
                                ViewConfiguration.getFadingEdgeLength() >> 16, TextUtils.indexOf("", "") + 40))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    long value = (Long) ((Method) method).invoke(null, (int) c, state, state);
                    values[index] = value ^ 0x1d91b5d6f6e5a069L;
                    Object advance = map.get(-813886210);
                    if (advance == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        advance = ((Class) ClassResolver.resolve((char) (24707 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                40 - (android.os.Process.myPid() >> 22))).getMethod("", Object.class, Object.class);
                        map.put(-813886210, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                char[] decoded = new char[length];
                // The index is reset before the second pass because the first pass left it at the
                // end.
                state.index = 0;
                while (state.index < chars.length) {
                    int index = state.index;
                    decoded[index] = (char) values[index];
                    Map map = ClassResolver.methodCache;
                    Object advance = map.get(-813886210);
                    if (advance == null) {
                        char first = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 24707);
                        int second = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        advance = ((Class) ClassResolver.resolve(first, second,
                                41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                return new String(decoded);
            } catch (Throwable e) {
                // The cause is unwrapped so callers see the target's own exception, not the
                // reflection wrapper.
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping; the constructor therefore fails with whatever the decode
            // steps threw.
            throw sneakyThrow(thrown);
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        return this.deviceIdType;
    }

    public final void setDeviceIdType(final ISAdQualityDeviceIdType value) {
        this.deviceIdType = value;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it are visible to every
     * holder of this object.
     */
    public final Map<String, String> getExtras() {
        return this.extras;
    }

    /**
     * Stores the caller's reference, and later changes to that map show through getExtras.
     */
    public final void setExtras(final Map<String, String> value) {
        this.extras = value;
    }

    public final boolean isReady() {
        return this.ready;
    }

    /**
     * The checked exceptions are declared, so callers must handle them even though the body only
     * assigns the field.
     */
    public final void markReady() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        this.ready = true;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(final boolean value) {
        this.enabled = value;
    }

    /**
     * Synchronized together with setToken, so a reader sees the latest token written under the
     * same lock.
     */
    public final synchronized String getToken() {
        return this.token;
    }

    public final synchronized void setToken(final String value) {
        this.token = value;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public final void setFlag(final boolean value) {
        this.flag = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(final String value) {
        this.label = value;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * Like markReady, this declares reflective checked exceptions that callers must handle; the
     * body only stores the value.
     */
    public final void setTag(final String value) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        this.tag = value;
    }

    /**
     * Generic unchecked cast that lets decode() rethrow checked exceptions without declaring them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
