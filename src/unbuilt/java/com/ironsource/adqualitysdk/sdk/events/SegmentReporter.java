/*
 * Builds a JSON payload from an ISAdQualitySegment and sends it as one event through the AdSession
 * passed to the constructor. report() calls segmentToJson() for the body and decodeString() for
 * the event name. segmentToJson() also calls decodeString() once for each key it adds.
 * decodeString() turns a string and an int key into text in two passes over a shared DecoderState.
 * Its per-character methods are found by reflection and cached in ClassResolver.methodCache, so
 * each is looked up once.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Segments to event
public final class SegmentReporter {

    /**
     * Session that receives every event this reporter builds; it is set once in the constructor
     * and never replaced.
     */
    public final AdSession sender;

    public SegmentReporter(AdSession session) {
        sender = session;
    }

    /**
     * Sends one event per call, and nothing is cached or skipped across calls. The name comes from
     * decodeString() and the body from segmentToJson(), so a segment with no fields set still
     * produces an event carrying only its custom data.
     */
    public final void report(ISAdQualitySegment segment) {
        Object[] result = new Object[1];
        decodeString("", android.os.Process.getGidForName("") + 61212, result);
        // The decoded name is interned, so repeated reports share one String instance for the
        // event name.
        sender.sendEvent(((String) result[0]).intern(), segmentToJson(segment));
    }

    // Decodes an obfuscated string with the given key and stores it in out[0]
    public static void decodeString(String encoded, int key, Object[] out) {
        try {
            try {
                // First pass: each input char goes through the cached transform method together
                // with the shared DecoderState, and the long it returns is XORed with a fixed
                // constant. Second pass: the results are narrowed to chars.
                char[] chars = encoded.toCharArray();
                DecoderState state = new DecoderState();
                state.key = key;
                int length = chars.length;
                long[] values = new long[length];
                state.index = 0;
                while (state.index < chars.length) {
                    int index = state.index;
                    char c = chars[index];
                    // Reflective lookups are cached under fixed integer keys, so getMethod runs
                    // only the first time across all calls and threads that share the map.
                    Map map = ClassResolver.methodCache;
                    Object method = map.get(-285149979);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve((char) (24707 - (KeyEvent.getMaxKeyCode() >> 16)),
                                -1 - TextUtils.lastIndexOf("", '0'),
                                40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    // The state object is passed in both Object slots, so the transform can read
                    // and update key and index on the same instance.
                    long value = (Long) ((Method) method).invoke(null, (int) c, state, state);
                    values[index] = value ^ 0xe4b1dfed09fd71b1L;
                    Object advance = map.get(-813886210);
                    if (advance == null) {
                        advance = ((Class) ClassResolver.resolve((char) (TextUtils.indexOf("", "", 0, 0) + 24707),
                                Color.blue(0),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 40))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                char[] decoded = new char[length];
                // The index is reset because the first pass left it at the end of the array.
                state.index = 0;
                while (state.index < chars.length) {
                    int index = state.index;
                    // Only the low 16 bits of each long survive the cast to char.
                    decoded[index] = (char) values[index];
                    Map map = ClassResolver.methodCache;
                    Object advance = map.get(-813886210);
                    if (advance == null) {
                        advance = ((Class) ClassResolver.resolve((char) (24706 - (byte) KeyEvent.getModifierMetaStateMask()),
                                ViewConfiguration.getScrollBarSize() >> 8,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 40))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                // The result goes into out[0] instead of being returned, which matches the calling
                // style of every call site in this file.
                out[0] = new String(decoded);
            } catch (Throwable e) {
                // Reflection wraps a target failure in an exception whose cause is the real error,
                // so the cause is rethrown when present.
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        } catch (Throwable thrown) {
            // The throwable is passed on unchanged without being wrapped, even when it is a
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from the segment's custom data and adds a standard field only when it differs from
     * its unset marker: an empty name or gender, age or level of -1, a null paying flag, a
     * purchase total of -1.0, or a creation date of 0. For example, a segment with age 25 and
     * everything else unset yields the custom entries plus one age key.
     */
    public static JSONObject segmentToJson(ISAdQualitySegment segment) {
        JSONObject json = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                Object[] result = new Object[1];
                decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 60209, result);
                json.put(((String) result[0]).intern(), segment.getName());
            }
            if (segment.getAge() != -1) {
                Object[] result = new Object[1];
                decodeString("", Gravity.getAbsoluteGravity(0, 0) + 50047, result);
                json.put(((String) result[0]).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                Object[] result = new Object[1];
                decodeString("", MotionEvent.axisFromString("") + 500, result);
                json.put(((String) result[0]).intern(), segment.getGender());
            }
            if (segment.getLevel() != -1) {
                Object[] result = new Object[1];
                decodeString("", 3527 - TextUtils.indexOf("", ""), result);
                json.put(((String) result[0]).intern(), segment.getLevel());
            }
            if (segment.getIsPaying() != null) {
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] result = new Object[1];
                decodeString("", 52362 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), result);
                // The paying flag is read through get() only after the null check, so an unset
                // flag adds no key.
                json.put(((String) result[0]).intern(), segment.getIsPaying().get());
            }
            // This is an exact double comparison, so only exactly -1.0 counts as unset and any
            // other value, including 0.0, is written.
            if (segment.getInAppPurchasesTotal() != -1.0) {
                Object[] result = new Object[1];
                decodeString("", 809 - (ViewConfiguration.getPressedStateDuration() >> 16), result);
                json.put(((String) result[0]).intern(), segment.getInAppPurchasesTotal());
            }
            if (segment.getUserCreationDate() != 0L) {
                Object[] result = new Object[1];
                decodeString("", ExpandableListView.getPackedPositionType(0L) + 35311, result);
                json.put(((String) result[0]).intern(), segment.getUserCreationDate());
            }
        } catch (JSONException e) {
            // keep the fields added before the failure
        }
        return json;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
     * sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
