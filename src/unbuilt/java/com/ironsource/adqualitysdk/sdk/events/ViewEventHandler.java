/*
 * Turns view interactions into named events. Each direct handler decodes an event name from the
 * shared payload table with decode, interns it and hands it to sendEvent. sendEvent decodes a
 * second string and gives it, with that name, to a_2.d. It then passes the returned name, the JSON
 * object, view, optional extra object and activity to EventDispatcher.dispatchEvent. Six handlers
 * only forward to another handler, and three go through dispatch, whose selector reduces to the
 * sum of its first two int arguments. decode loads its helper methods by reflection and caches
 * them in ReflectionCache.methodCache, and the static counters are shared by all instances and
 * rewritten on every handler call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public final class ViewEventHandler extends BaseEventHandler {
    /**
     * Shared with eventCounter and cursorSlot; each update takes the value modulo 128, so after
     * the first update these counters stay in 0..127.
     */
    public static int eventSlot;
    public static int cursorSlot = 1;
    public static int eventCounter = 1;
    /**
     * Read only by decode: every string decoded here comes from these 117 bytes, read backwards
     * from a start index derived from decode's arguments.
     */
    public static byte[] payload = new byte[]{
            (byte) 170,
            (byte) 101,
            (byte) 88,
            (byte) 132,
            (byte) 127,
            (byte) 104,
            (byte) 103,
            (byte) 114,
            (byte) 175,
            (byte) 108,
            (byte) 137,
            (byte) 175,
            (byte) 184,
            (byte) 169,
            (byte) 167,
            (byte) 228,
            (byte) 178,
            (byte) 168,
            (byte) 183,
            (byte) 11,
            (byte) 190,
            (byte) 167,
            (byte) 166,
            (byte) 29,
            (byte) 14,
            (byte) 179,
            (byte) 20,
            (byte) 168,
            (byte) 61,
            (byte) 32,
            (byte) 238,
            (byte) 32,
            (byte) 59,
            (byte) 15,
            (byte) 29,
            (byte) 217,
            (byte) 174,
            (byte) 229,
            (byte) 57,
            (byte) 22,
            (byte) 25,
            (byte) 232,
            (byte) 58,
            (byte) 23,
            (byte) 18,
            (byte) 4,
            (byte) 18,
            (byte) 25,
            (byte) 229,
            (byte) 55,
            (byte) 27,
            (byte) 167,
            (byte) 111,
            (byte) 98,
            (byte) 24,
            (byte) 19,
            (byte) 61,
            (byte) 79,
            (byte) 19,
            (byte) 171,
            (byte) 169,
            (byte) 171,
            (byte) 195,
            (byte) 198,
            (byte) 187,
            (byte) 200,
            (byte) 213,
            (byte) 158,
            (byte) 182,
            (byte) 172,
            (byte) 149,
            (byte) 147,
            (byte) 160,
            (byte) 187,
            (byte) 153,
            (byte) 179,
            (byte) 83,
            (byte) 160,
            (byte) 187,
            (byte) 134,
            (byte) 135,
            (byte) 219,
            (byte) 104,
            (byte) 138,
            (byte) 136,
            (byte) 135,
            (byte) 188,
            (byte) 223,
            (byte) 131,
            (byte) 135,
            (byte) 152,
            (byte) 170,
            (byte) 186,
            (byte) 207,
            (byte) 17,
            (byte) 231,
            (byte) 0,
            (byte) 34,
            (byte) 61,
            (byte) 183,
            (byte) 34,
            (byte) 198,
            (byte) 174,
            (byte) 240,
            (byte) 161,
            (byte) 59,
            (byte) 165,
            (byte) 61,
            (byte) 173,
            (byte) 166,
            (byte) 145,
            (byte) 68,
            (byte) 143,
            (byte) 102,
            (byte) 158,
            (byte) 48,
            (byte) 159
    };
    /**
     * Receives every event that sendEvent builds.
     */
    public EventDispatcher dispatcher;
    /**
     * Passed unchanged as the async argument of each dispatchEvent call.
     */
    public boolean async;

    public ViewEventHandler(EventDispatcher eventDispatcher, boolean z) {
        this.dispatcher = eventDispatcher;
        this.async = z;
    }

    // Decodes an entry of the payload table into a string and stores it in os[0].
    public static void decode(byte b, short s, int i, int i1, int i2, Object[] os) {
        // A failure in any reflective step jumps past the labeled block with the Throwable kept in
        // failure; everything thrown, including the rethrows below, leaves through the outer catch
        // and rethrow.
        try {
            // charIntPair holds the running state: leftChar is the character just produced,
            // rightChar the one before, leftInt the count of characters emitted and rightInt the
            // next payload index.
            CharIntPair charIntPair = new CharIntPair();
            StringBuilder builder = new StringBuilder();
            Throwable failure;
            failed:
            {
                int length;
                try {
                    // Each helper Method is looked up once by class and name, then stored under a
                    // fixed integer key, so later calls skip findClass and getMethod.
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-1723014006);
                    if (method == null) {
                        // The platform calls here only shift fixed values;
                        // ExpandableListView.getPackedPositionGroup(0L) is 0, so the first
                        // argument is 24707.
                        Class type = (Class) ReflectionCache.findClass(
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 24707),
                                TextUtils.indexOf("", '0') + 1, 39 - TextUtils.lastIndexOf("", '0', 0));
                        method = type.getMethod("s", int.class, int.class);
                        methodCache.put(-1723014006, method);
                    }
                    // The returned int becomes the length; a result of -1 sets missing and makes
                    // the length come from the table instead.
                    length = (Integer) ((Method) method).invoke(null, i2, 1915735361);
                } catch (Throwable t) {
                    // Lookup errors and InvocationTargetException from the call both land here and
                    // are unwrapped after the block.
                    failure = t;
                    break failed;
                }
                // missing is also added to the start index below, so a length read from the table
                // moves the first read by one.
                int missing = length == -1 ? 1 : 0;
                if (missing != 0) {
                    // Every one of the 117 table bytes is passed through the reflective p method;
                    // any failure aborts the whole decode.
                    byte[] mapped = new byte[117];
                    for (int index = 0; index < 117; index++) {
                        byte value;
                        try {
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-233702498);
                            if (method == null) {
                                char key = (char) (24707 - (ViewConfiguration.getTouchSlop() >> 8));
                                int defaultSize = View.getDefaultSize(0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.findClass(key, defaultSize,
                                        40 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                        .getMethod("p", int.class);
                                methodCache.put(-233702498, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, (int) payload[index]);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        mapped[index] = value;
                    }
                    int position;
                    try {
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-1723014006);
                        if (method == null) {
                            char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 24707);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) ReflectionCache.findClass(key,
                                    1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                    (zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1) + 39);
                            method = type.getMethod("s", int.class, int.class);
                            methodCache.put(-1723014006, method);
                        }
                        // The reflective result for i1 is used as an index, so it must fall inside
                        // the 117-byte payload.
                        position = (Integer) ((Method) method).invoke(null, i1, 1018861644);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // The byte at that index, XORed with the long constant and offset by a fixed
                    // value, gives the length; the outer byte cast keeps it in -128..127.
                    length = (byte) ((byte) (int) (payload[position] ^ 0xa3783509722fcd70L)
                            + (int) (1915735361 ^ 0xa3783509722fcd70L));
                }
                // With a length of zero or less nothing is appended, and os[0] receives an empty
                // string.
                if (length > 0) {
                    // Start index for the backwards read; missing adds one when the length came
                    // from the table.
                    charIntPair.rightInt = i1 + length - 2 + (int) (1018861644 ^ 0xa3783509722fcd70L) + missing;
                    Object result;
                    try {
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-1587026704);
                        if (method == null) {
                            char key = (char) (24707 - Drawable.resolveOpacity(0, 0));
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.findClass(key,
                                    (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1,
                                    41 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                            method = type.getMethod("y", Object.class, int.class, int.class, Object.class);
                            methodCache.put(-1587026704, method);
                        }
                        // The returned object is cast to StringBuilder and receives
                        // charIntPair.leftChar as the first character.
                        result = ((Method) method).invoke(null, charIntPair, i, -61228212, builder);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    ((StringBuilder) result).append(charIntPair.leftChar);
                    charIntPair.rightChar = charIntPair.leftChar;
                    byte[] decoded = new byte[117];
                    for (int index = 0; index < 117; index++) {
                        decoded[index] = (byte) (int) (payload[index] ^ 0xa3783509722fcd70L);
                    }
                    // One character is already appended above, so counting starts at 1 and the
                    // loop runs length - 1 times.
                    charIntPair.leftInt = 1;
                    while (charIntPair.leftInt < length) {
                        // Only advances the shared counter; the characters produced do not depend
                        // on it.
                        cursorSlot = ((cursorSlot + 7) % 128 + 55) % 128;
                        // Table bytes are taken backwards from rightInt; an index outside 0..116
                        // throws ArrayIndexOutOfBoundsException, which the outer catch passes on
                        // unchanged.
                        byte value = (byte) (int) (payload[charIntPair.rightInt--] ^ 0xa3783509722fcd70L);
                        // Each character is the previous one plus ((byte) (value + s) ^ b), so the
                        // table stores differences: previous 'A' (65), value 3, s 2 and b 1 give 5
                        // ^ 1 = 4, hence 'E' (69).
                        builder.append(charIntPair.leftChar = (char) (charIntPair.rightChar + ((byte) (value + s) ^ b)));
                        charIntPair.rightChar = charIntPair.leftChar;
                        charIntPair.leftInt++;
                    }
                }
                os[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so its cause is thrown when present, otherwise the original failure.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Picks the handler branch from the mixed selector arguments.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        // Checking all eight bit combinations of i, i1 and i2 shows that the weighted bitwise
        // terms below add up to exactly i + i1 per bit, so the selector is i + i1 and i2 never
        // affects the branch.
        int notI1 = ~i1;
        int notI2 = ~i2;
        int common = ~(notI1 | i) | ~(notI1 | notI2) | ~(notI2 | i);
        int notI = ~i;
        // Worked example: handleLongPress passes 1127467369 and -1127467367, giving 2;
        // handleInput's pair sums to 1 and handlePinch's to 0.
        int selector = (~(notI | notI2) | ~(i1 | notI2)) * 590
                + (common * -1180 + ((~(i2 | (notI | i1)) | common) * 590 + (i1 * 591 + i * -589)));
        // Selector 1 forwards to handleTouchUp, 2 decodes and sends its own event, and any other
        // value forwards to handleTap.
        if (selector != 1) {
            if (selector != 2) {
                // os must hold the handler, JSONObject, view and activity in that order; a wrong
                // type fails with ClassCastException at these casts.
                ViewEventHandler handler = (ViewEventHandler) os[0];
                JSONObject object = (JSONObject) os[1];
                Object view = os[2];
                Object activity = os[3];
                eventSlot = (eventCounter + 59) % 128;
                handler.handleTap(object, (View) view, (Activity) activity);
                int next = eventCounter + 29;
                eventSlot = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
            } else {
                ViewEventHandler handler = (ViewEventHandler) os[0];
                JSONObject object = (JSONObject) os[1];
                View view = (View) os[2];
                Activity activity = (Activity) os[3];
                eventCounter = (eventSlot + 23) % 128;
                float minVolume = AudioTrack.getMinVolume();
                // Each decode argument is a constant adjusted by the sign or high bits of a
                // platform value; AudioTrack.getMinVolume() is 0.0, so s is 98.
                short s = (short) (98 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int i11 = (ViewConfiguration.getTouchSlop() >> 8) + 1904839205;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i12 = -1318409520 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                int i13 = android.os.Process.getGidForName("") - 49;
                float maxVolume = AudioTrack.getMaxVolume();
                byte b = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 60);
                Object[] result = new Object[1];
                decode(b, s, i11, i12, i13, result);
                // No extra object is sent for this event.
                handler.sendEvent(((String) result[0]).intern(), object, view, null, activity);
                eventSlot = (eventCounter + 27) % 128;
            }
        } else {
            ViewEventHandler handler = (ViewEventHandler) os[0];
            JSONObject object = (JSONObject) os[1];
            Object view = os[2];
            Object activity = os[3];
            int next = eventCounter + 103;
            eventSlot = next % 128;
            handler.handleTouchUp(object, (View) view, (Activity) activity);
            if (next % 2 != 0) {
                throw null;
            }
        }
        // Every branch returns null; callers use dispatch only for its side effects.
        return null;
    }

    /**
     * Decodes a second string, passes it with an empty StringBuilder and the handler's name s to
     * a_2.d, and sends the returned String as the event name together with the four objects.
     */
    public final void sendEvent(String s, JSONObject object, View view, Object o, Activity activity) {
        EventDispatcher dispatcher = this.dispatcher;
        StringBuilder builder = new StringBuilder();
        short s1 = (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 112);
        // Drawable.resolveOpacity(0, 0) returns 0 because both opacities are equal, so i is
        // 1904839194.
        int i = Drawable.resolveOpacity(0, 0) + 1904839194;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int i1 = -1318409430 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int i2 = (ViewConfiguration.getTapTimeout() >> 16) - 50;
        byte b1 = (byte) (MotionEvent.axisFromString("") + 77);
        Object[] result = new Object[1];
        decode(b1, s1, i, i1, i2, result);
        // Arrays.asList accepts null elements, so handlers without an extra object send null in
        // the third slot; the async flag and false follow the name.
        EventDispatcher.dispatchEvent(dispatcher, android.support.v4.media.session.a_2.d((String) result[0], builder, s), async, false,
                Arrays.asList(object, view, o, activity));
        eventCounter = (eventSlot + 23) % 128;
    }

    /**
     * Decodes this handler's own event name and sends it without an extra object; handlePinch also
     * reaches here through dispatch.
     */
    @Override
    public final void handleTap(JSONObject jSONObject, View view, Activity activity) {
        eventSlot = (eventCounter + 29) % 128;
        // View.MeasureSpec.getSize(0) is 0, so s is -9 here.
        short s = (short) (-9 - View.MeasureSpec.getSize(0));
        int i2 = 1904839205 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int i3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1318409532;
        int i4 = (ViewConfiguration.getEdgeSlop() >> 16) - 50;
        byte b = (byte) (ExpandableListView.getPackedPositionType(0L) - 13);
        Object[] result = new Object[1];
        decode(b, s, i2, i3, i4, result);
        // intern returns the canonical instance, so repeated events share one name string.
        sendEvent(((String) result[0]).intern(), jSONObject, view, null, activity);
        int next = eventSlot + 3;
        eventCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 58 / 0;
    }

    /**
     * Goes through dispatch with 1127467369 + (-1127467367) = 2, so it takes the branch that
     * decodes and sends its own event; the identity hash has no effect on that choice.
     */
    @Override
    public final void handleLongPress(JSONObject jSONObject, View view, Activity activity) {
        dispatch(new Object[]{this, jSONObject, view, activity}, 1127467369, -1127467367, System.identityHashCode(this));
    }

    /**
     * Sends its decoded name with obj as the extra object; handleCancel forwards here.
     */
    @Override
    public final void handleDoubleTap(JSONObject jSONObject, View view, Object obj, Activity activity) {
        eventCounter = (eventSlot + 71) % 128;
        // View.resolveSizeAndState(0, 0, 0) yields 0, so s is -122.
        short s = (short) (-122 - View.resolveSizeAndState(0, 0, 0));
        int i2 = 1904839205 + ExpandableListView.getPackedPositionGroup(0L);
        int i3 = View.resolveSizeAndState(0, 0, 0) - 1318409505;
        int i4 = -50 - (android.os.Process.myTid() >> 22);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // A positive elapsed CPU time makes b 44.
        byte b = (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 43);
        Object[] result = new Object[1];
        decode(b, s, i2, i3, i4, result);
        sendEvent(((String) result[0]).intern(), jSONObject, view, obj, activity);
        eventCounter = (eventSlot + 65) % 128;
    }

    /**
     * Sends its decoded name with obj as the extra object; handleScroll forwards here.
     */
    @Override
    public final void handleTouchDown(JSONObject jSONObject, View view, Object obj, Activity activity) {
        eventCounter = (eventSlot + 15) % 128;
        short s = (short) (-107 - android.os.Process.getGidForName(""));
        int i2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1904839205;
        int i3 = -1318409496 - ExpandableListView.getPackedPositionGroup(0L);
        int i4 = (ViewConfiguration.getTapTimeout() >> 16) - 50;
        // Color.green(0) is 0, so b is 2.
        byte b = (byte) (Color.green(0) + 2);
        Object[] result = new Object[1];
        decode(b, s, i2, i3, i4, result);
        sendEvent(((String) result[0]).intern(), jSONObject, view, obj, activity);
        eventSlot = (eventCounter + 109) % 128;
    }

    /**
     * Also reached from dispatch when the selector is 1, which is how handleInput arrives.
     */
    @Override
    public final void handleTouchUp(JSONObject jSONObject, View view, Activity activity) {
        eventCounter = (eventSlot + 105) % 128;
        // Color.alpha(0) is 0, so s is 62.
        short s = (short) (62 - Color.alpha(0));
        int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1904839205;
        int i3 = -1318409481 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int i4 = -49 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        byte b = (byte) (-94 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] result = new Object[1];
        decode(b, s, i2, i3, i4, result);
        sendEvent(((String) result[0]).intern(), jSONObject, view, null, activity);
        eventSlot = (eventCounter + 11) % 128;
    }

    /**
     * Sends its decoded name without an extra object; handleGesture forwards here.
     */
    @Override
    public final void handleSwipe(JSONObject jSONObject, View view, Activity activity) {
        eventCounter = (eventSlot + 77) % 128;
        // complexToFraction of 0 is 0.0, so the short argument below is -73.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i2 = 1904839226 - Drawable.resolveOpacity(0, 0);
        int i3 = -1318409473 - (ViewConfiguration.getTouchSlop() >> 8);
        int i4 = -50 - Color.alpha(0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionForGroup(0) is 0, so b is 111.
        byte b = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 111);
        Object[] result = new Object[1];
        decode(b, (short) (-73 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), i2, i3, i4, result);
        sendEvent(((String) result[0]).intern(), jSONObject, view, null, activity);
        int next = eventCounter + 37;
        eventSlot = next % 128;
        if (next % 2 != 0) {
            int trap = 83 / 0;
        }
    }

    /**
     * Sends its decoded name with obj as the extra object; handleFling forwards here.
     */
    @Override
    public final void handleDrag(JSONObject jSONObject, View view, Object obj, Activity activity) {
        eventSlot = (eventCounter + 1) % 128;
        // Color.rgb(0, 0, 0) is -16777216 (opaque black), so s is 26 and i3 below is -1318409461.
        short s = (short) (Color.rgb(0, 0, 0) + 16777242);
        int i2 = 1904839227 - View.combineMeasuredStates(0, 0);
        int i3 = -1335186677 - Color.rgb(0, 0, 0);
        int i4 = TextUtils.lastIndexOf("", '0', 0) - 49;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte b = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 21);
        Object[] result = new Object[1];
        decode(b, s, i2, i3, i4, result);
        sendEvent(((String) result[0]).intern(), jSONObject, view, obj, activity);
        eventSlot = (eventCounter + 91) % 128;
    }

    /**
     * Sends its decoded name without an extra object; handleRelease forwards here.
     */
    @Override
    public final void handleHover(JSONObject jSONObject, View view, Activity activity) {
        eventCounter = (eventSlot + 55) % 128;
        // View.MeasureSpec.getMode(0) is 0, so s is 115.
        short s = (short) (View.MeasureSpec.getMode(0) + 115);
        int i2 = 1904839207 - KeyEvent.getDeadChar(0, 0);
        int i3 = (android.os.Process.myPid() >> 22) - 1318409441;
        int i4 = -50 - TextUtils.getOffsetBefore("", 0);
        byte b = (byte) (TextUtils.getTrimmedLength("") + 59);
        Object[] result = new Object[1];
        decode(b, s, i2, i3, i4, result);
        sendEvent(((String) result[0]).intern(), jSONObject, view, null, activity);
        int next = eventSlot + 103;
        eventCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 78 / 0;
    }

    /**
     * Forwards to handleLongPress after casting obj to View and obj2 to Activity; a mismatched
     * type throws ClassCastException before any event is sent.
     */
    @Override
    public final void handleAction(JSONObject jSONObject, Object obj, Object obj2) {
        eventSlot = (eventCounter + 121) % 128;
        handleLongPress(jSONObject, (View) obj, (Activity) obj2);
        int next = eventCounter + 109;
        eventSlot = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int trap = 72 / 0;
    }

    /**
     * Forwards to handleSwipe, casting obj to View and obj2 to Activity first.
     */
    @Override
    public final void handleGesture(JSONObject jSONObject, Object obj, Object obj2) {
        int first = eventSlot + 23;
        eventCounter = first % 128;
        handleSwipe(jSONObject, (View) obj, (Activity) obj2);
        if (first % 2 != 0) {
            int next = eventSlot + 21;
            eventCounter = next % 128;
            if (next % 2 != 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Forwards to handleDrag, passing obj2 through as the extra object.
     */
    @Override
    public final void handleFling(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        int first = eventSlot + 19;
        eventCounter = first % 128;
        handleDrag(jSONObject, (View) obj, obj2, (Activity) obj3);
        if (first % 2 != 0) {
            eventSlot = (eventCounter + 29) % 128;
            return;
        }
        throw null;
    }

    /**
     * Forwards to handleTouchDown, passing obj2 through as the extra object.
     */
    @Override
    public final void handleScroll(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        eventCounter = (eventSlot + 63) % 128;
        handleTouchDown(jSONObject, (View) obj, obj2, (Activity) obj3);
        eventCounter = (eventSlot + 53) % 128;
    }

    /**
     * dispatch gets -128631069 + 128631070 = 1, so this ends in handleTouchUp; obj and obj2 are
     * cast to View and Activity there.
     */
    @Override
    public final void handleInput(JSONObject jSONObject, Object obj, Object obj2) {
        dispatch(new Object[]{this, jSONObject, obj, obj2}, -128631069, 128631070, System.identityHashCode(this));
    }

    /**
     * dispatch gets -764134860 + 764134860 = 0, so this ends in handleTap.
     */
    @Override
    public final void handlePinch(JSONObject jSONObject, Object obj, Object obj2) {
        dispatch(new Object[]{this, jSONObject, obj, obj2}, -764134860, 764134860, System.identityHashCode(this));
    }

    /**
     * Forwards to handleHover, casting obj to View and obj2 to Activity first.
     */
    @Override
    public final void handleRelease(JSONObject jSONObject, Object obj, Object obj2) {
        int first = eventCounter + 35;
        eventSlot = first % 128;
        handleHover(jSONObject, (View) obj, (Activity) obj2);
        if (first % 2 == 0) {
            eventCounter = (eventSlot + 27) % 128;
            return;
        }
        throw null;
    }

    /**
     * Forwards to handleDoubleTap, passing obj2 through as the extra object.
     */
    @Override
    public final void handleCancel(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        int first = eventSlot + 97;
        eventCounter = first % 128;
        handleDoubleTap(jSONObject, (View) obj, obj2, (Activity) obj3);
        if (first % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Throws any Throwable without wrapping: the cast to T is erased, so checked exceptions pass
     * undeclared; the RuntimeException return type only lets callers write throw rethrow(t), and
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
