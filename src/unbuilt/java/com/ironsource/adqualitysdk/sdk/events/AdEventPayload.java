/*
 * Holds the URLs and timing settings attached to one ad event, and serves them through a
 * string-keyed call interface. Five URL lists collect addresses through a shared selector method
 * that drops empty and repeated entries. A JSONObject of extras holds single URLs under fixed
 * EventNames keys, and two TimeSetting fields hold numeric settings. invoke maps an incoming key
 * to an operation by hash code plus an equality check against a name produced at run time by one
 * of two static string routines, then reads or writes the matching field. toJson flattens the
 * non-empty parts into one JSON object, while static counters kept below 128 are advanced by most
 * methods and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Arguments, whose static getArgument pulls typed values out of invoke's argument list,
 * and implements Configurable through invoke.
 */
public class AdEventPayload extends Arguments implements Configurable {

    /**
     * Read only by decryptString, where it is combined with a fixed 64-bit constant before each
     * use; initKeys sets it.
     */
    public static long keyMask;
    /**
     * keyLong, keyInt and keyChar are read only by decryptChars. There each is XORed with the same
     * 64-bit constant and folded into every output character.
     */
    public static long keyLong;
    public static int keyInt;
    public static char keyChar;
    /**
     * Four counters shared by all instances. Every write in this class stores a remainder modulo
     * 128, so they stay in 0..127, and their parity selects branches in many methods. counterA and
     * counterC start at 1, the other two at 0.
     */
    public static int counterA = 1;
    public static int counterB;
    public static int counterC = 1;
    public static int counterD;
    /**
     * Written only through setAdInfo, which ignores null. toJson reports its getValue() under
     * EventNames.timeSettingKey.
     */
    public TimeSetting adInfo;
    /**
     * Written by setExtraInfo and returned by dispatch selector 3. toJson reports it under
     * EventNames.extraInfoKey.
     */
    public TimeSetting extraInfo;
    /**
     * The five URL lists are public and final, so the reference never changes. Code holding a list
     * can still add to it directly and bypass the add-if-absent check in dispatch selector 4.
     */
    public final ArrayList clickUrls = new ArrayList<>();
    public final ArrayList impressionUrls = new ArrayList<>();
    public final ArrayList redirectUrls = new ArrayList<>();
    public final ArrayList errorUrls = new ArrayList<>();
    public final ArrayList trackingUrls = new ArrayList<>();
    /**
     * Holds single-URL entries that the set methods store under EventNames keys. setExtras
     * replaces this reference with whatever JsonUtils.copyJson returns, so earlier entries are
     * gone afterwards.
     */
    public JSONObject extras = new JSONObject();

    static {
        // initKeys runs first so the key fields are set before either string routine can run. The
        // framework calls below take fixed arguments, and their return values are discarded.
        initKeys();
        MotionEvent.axisFromString("");
        ViewConfiguration.getEdgeSlop();
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getScrollBarSize();
        TextUtils.indexOf("", '0', 0, 0);
        View.resolveSize(0, 0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionType(0L);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getLongPressTimeout();
        TextUtils.getTrimmedLength("");
        TypedValue.complexToFloat(0);
        Drawable.resolveOpacity(0, 0);
        android.os.Process.getGidForName("");
        TextUtils.lastIndexOf("", '0');
        Color.argb(0, 0, 0, 0);
        Color.rgb(0, 0, 0);
        Color.blue(0);
        Drawable.resolveOpacity(0, 0);
        Color.green(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getScrollDefaultDelay();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getTouchSlop();
        TextUtils.indexOf("", "", 0, 0);
        AudioTrack.getMaxVolume();
        AudioTrack.getMaxVolume();
        TextUtils.getOffsetAfter("", 0);
        View.MeasureSpec.getSize(0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getPressedStateDuration();
        MotionEvent.axisFromString("");
        AudioTrack.getMaxVolume();
        Gravity.getAbsoluteGravity(0, 0);
        ImageFormat.getBitsPerPixel(0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getPressedStateDuration();
        View.combineMeasuredStates(0, 0);
        MotionEvent.axisFromString("");
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getScrollFriction();
        View.getDefaultSize(0, 0);
        int i = counterA + 37;
        counterD = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // The cipher steps are resolved reflectively and cached by id.
    public static void decryptString(String keyValue, int mask, Object[] result) {
        int i = counterB + 107;
        counterC = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Works in two passes over the key characters. The first turns each character into a long
        // through a cached reflective call and a keyMask-derived mask; the second narrows each
        // long to a char. result[0] receives the finished string.
        char[] keyChars = keyValue.toCharArray();
        // state.left carries the caller's mask into every reflective call, and state.right serves
        // as the character index for both passes.
        CipherState state = new CipherState();
        state.left = mask;
        int length = keyChars.length;
        long[] values = new long[length];
        // The loop never increments state.right itself. Progress depends on the method cached
        // under -813886210, which receives the state after each character.
        state.right = 0;
        try {
            while (state.right < keyChars.length) {
                int index = state.right;
                int currentCounter = counterC + 19;
                counterB = currentCounter % 128;
                char c = keyChars[index];
                // ReflectionCache.methods is a shared cache keyed by fixed int ids. On a miss, the
                // method is looked up once on the class that ReflectionCache.loadClass returns and
                // then stored, so later characters and later calls skip the lookup.
                Map map = ReflectionCache.methods;
                // Both branches call the same two cached methods. They differ only in how the
                // returned long is combined with keyMask, chosen by the parity of counterC + 19.
                if (currentCounter % 2 != 0) {
                    Object method = map.get(-285149979);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (24707 - ExpandableListView.getPackedPositionGroup(0L)),
                                -1 - ImageFormat.getBitsPerPixel(0),
                                40 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    long value = (Long) ((Method) method).invoke(null, new Object[]{(int) c, state, state});
                    // Subtraction binds tighter than &, so value is masked with (keyMask -
                    // constant). It is not (value & keyMask) minus the constant.
                    values[index] = value & keyMask - 8255687825576569292L;
                    Object next = map.get(-813886210);
                    if (next == null) {
                        char c1 = (char) (24707 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        next = ((Class) ReflectionCache.loadClass(c1, 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                KeyEvent.normalizeMetaState(0) + 40)).getMethod("", Object.class, Object.class);
                        map.put(-813886210, next);
                    }
                    ((Method) next).invoke(null, new Object[]{state, state});
                } else {
                    Object method = map.get(-285149979);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 24707),
                                TextUtils.indexOf("", '0', 0) + 1,
                                40 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    long value = (Long) ((Method) method).invoke(null, new Object[]{(int) c, state, state});
                    // This branch XORs instead: value ^ (keyMask ^ constant). The two branches can
                    // therefore give different longs for the same character.
                    values[index] = value ^ (keyMask ^ 0x729218563c0229ccL);
                    Object next = map.get(-813886210);
                    if (next == null) {
                        next = ((Class) ReflectionCache.loadClass((char) (24707 - View.resolveSize(0, 0)), TextUtils.indexOf("", ""),
                                40 - View.getDefaultSize(0, 0))).getMethod("", Object.class, Object.class);
                        map.put(-813886210, next);
                    }
                    ((Method) next).invoke(null, new Object[]{state, state});
                }
            }
            // Second pass: state.right is reset to 0 so the same advancing method walks the
            // indexes again from the start.
            char[] decryptedChars = new char[length];
            state.right = 0;
            while (state.right < keyChars.length) {
                int index = state.right;
                // The cast through int keeps only the low 16 bits of each long as the output char.
                decryptedChars[index] = (char) (int) values[index];
                Map map = ReflectionCache.methods;
                Object next = map.get(-813886210);
                if (next == null) {
                    next = ((Class) ReflectionCache.loadClass((char) (24707 - TextUtils.getOffsetBefore("", 0)),
                            Color.alpha(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 40))
                            .getMethod("", Object.class, Object.class);
                    map.put(-813886210, next);
                }
                ((Method) next).invoke(null, new Object[]{state, state});
            }
            // Assigned only after both passes finish. If anything throws, result[0] keeps whatever
            // the caller put there.
            result[0] = new String(decryptedChars);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    /**
     * Produces one output character per character of keyValue in result[0]. Each key character is
     * mixed with a running state kept in two char arrays and a CharCounter, and with the keyLong,
     * keyInt and keyChar fields. initialBytes seeds the first state array, and initialValue is
     * XORed into its first element.
     */
    public static void decryptChars(int mask, char initialValue, String keyValue, String initialBytes, Object[] result) {
        int i = counterB + 29;
        counterC = i % 128;
        char[] table = initialBytes.toCharArray();
        int nextCounter = counterC + 61;
        counterB = nextCounter % 128;
        char[] keyChars = keyValue.toCharArray();
        char[] seed = "".toCharArray();
        CharCounter data = new CharCounter();
        int length = table.length;
        char[] left = new char[length];
        int seedLength = seed.length;
        char[] right = new char[seedLength];
        // Both state arrays are copies, so the caller's strings are never changed; later steps
        // overwrite entries in left and right.
        System.arraycopy(table, 0, left, 0, length);
        System.arraycopy(seed, 0, right, 0, seedLength);
        left[0] ^= initialValue;
        right[2] += (char) mask;
        int keyLength = keyChars.length;
        char[] charBuffer = new char[keyLength];
        // data.count is the output index. Unlike decryptString, this loop advances it explicitly
        // at the end of each iteration.
        data.count = 0;
        try {
            while (data.count < keyLength) {
                int loopCounter = counterB + 115;
                counterC = loopCounter % 128;
                // Uses the same shared method cache as decryptString, with its own four ids; each
                // is resolved once and reused across characters and calls.
                Map map = ReflectionCache.methods;
                Object method = map.get(-1411765215);
                if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = ((Class) ReflectionCache.loadClass((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24706),
                            TextUtils.indexOf("", ""), 40 - Color.green(0))).getMethod("", Object.class);
                    map.put(-1411765215, method);
                }
                // Two cached reflective calls read the current CharCounter and return the indexes
                // used below: seedIndex into right, and targetIndex into both arrays.
                int seedIndex = (Integer) ((Method) method).invoke(null, new Object[]{data});
                Object method1 = map.get(-362514455);
                if (method1 == null) {
                    char c1 = (char) (24707 - (android.os.Process.myTid() >> 22));
                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method1 = ((Class) ReflectionCache.loadClass(c1, offsetAfter,
                            41 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                            .getMethod("", Object.class);
                    map.put(-362514455, method1);
                }
                int targetIndex = (Integer) ((Method) method1).invoke(null, new Object[]{data});
                // Reads left at count % 4, so only the first four entries of left feed this step.
                // For count 5 it reads left[1].
                int direction = left[data.count % 4] * 32718;
                char modifier = right[seedIndex];
                Object method2 = map.get(-1681062328);
                if (method2 == null) {
                    Class cipherClass = (Class) ReflectionCache.loadClass((char) (Color.blue(0) + 24707), View.getDefaultSize(0, 0),
                            (ViewConfiguration.getTapTimeout() >> 16) + 40);
                    method2 = cipherClass.getMethod("", Object.class, int.class, int.class);
                    map.put(-1681062328, method2);
                }
                ((Method) method2).invoke(null, new Object[]{data, direction, (int) modifier});
                int product = left[targetIndex] * 32718;
                char modifier2 = right[seedIndex];
                Object method3 = map.get(401489628);
                if (method3 == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class cipherClass = (Class) ReflectionCache.loadClass((char) (24707
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 39);
                    method3 = cipherClass.getMethod("", int.class, int.class);
                    map.put(401489628, method3);
                }
                // The returned char replaces right[targetIndex], so later iterations that pick the
                // same index see the updated value.
                char mixed = (Character) ((Method) method3).invoke(null, new Object[]{product, (int) modifier2});
                right[targetIndex] = mixed;
                // left[targetIndex] takes data.value, and the same value becomes current for this
                // character's output.
                char current = left[targetIndex] = data.value;
                int index = data.count;
                // Each key field is XORed with one shared 64-bit constant. The long XOR chain is
                // then narrowed through int to char, so only the low 16 bits reach the output
                // character.
                charBuffer[index] = (char) (int) (current ^ keyChars[index] ^ (keyLong ^ 0xaeaf18325588bd4eL)
                        ^ (int) (keyInt ^ 0xaeaf18325588bd4eL) ^ (char) (int) (keyChar ^ 0xaeaf18325588bd4eL));
                // Advancing the count here is what ends the loop after keyLength characters. An
                // empty keyValue skips the loop and yields an empty string.
                data.count = index + 1;
            }
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        // Sits after the try, but a throw still skips it because the catch always rethrows.
        result[0] = new String(charBuffer);
    }

    /**
     * Adds each string of list to arrayList through dispatch selector 4, which skips empty strings
     * and entries already present; a null list adds nothing. Each element is cast to String, so a
     * non-string element throws ClassCastException.
     */
    public static void addUniqueUrls(List list, ArrayList arrayList) {
        if (list != null) {
            int i = counterA + 17;
            counterD = i % 128;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // 156293914 + (-156293910) = 4 picks the add-if-absent case. The current time
                // passed as the last argument does not affect which case runs.
                dispatch(new Object[]{(String) iterator.next(), arrayList}, 156293914, -156293910,
                        (int) System.currentTimeMillis());
                int i2 = counterA + 7;
                counterD = i2 % 128;
            }
        }
        int i = counterD + 11;
        counterA = i % 128;
    }

    /**
     * Sets the key fields read by the two string routines. The static initializer calls it before
     * anything else in the class runs.
     */
    public static void initKeys() {
        keyMask = 4392550421932270966L;
        keyInt = 1435024718;
        keyLong = -118002610392887809L;
        keyChar = '\ubd4e';
    }

    // Selects an internal operation from the three selector values.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
        // The switch value reduces to i + i1 for every i2. Checking all eight bit combinations of
        // (i, i1, i2), the masked terms cancel against the (i | i1) term, leaving 471(i + i1) -
        // 470(i | i1) - 470(i & i1) = i + i1. For example, 1966709555 + (-1966709553) = 2 selects
        // the click list, and -823039200 + 823039200 = 0 reaches the default case.
        int i3 = ~i1;
        int i4 = ~(i1 | (~i2 | i));
        switch ((~(i | i3 | i2) | i4) * 470
                + ((~(~i | i3) | ~(i3 | i2) | i4) * -470 + ((i | i1) * -470 + (i1 * 471 + i * 471)))) {
            // Selector 1 returns the live impressionUrls list, so changes through it change this
            // payload.
            case 1: {
                AdEventPayload adEventPayload = (AdEventPayload) objArr[0];
                int i5 = counterD + 117;
                int i6 = i5 % 128;
                counterA = i6;
                ArrayList arrayList = adEventPayload.impressionUrls;
                if (i5 % 2 == 0) {
                    throw null;
                }
                i6 += 83;
                counterD = i6 % 128;
                if (i6 % 2 != 0) {
                    int ignored = 71 / 0;
                }
                return arrayList;
            }
            // Selector 2 returns the live clickUrls list.
            case 2: {
                AdEventPayload adEventPayload2 = (AdEventPayload) objArr[0];
                int i6 = counterA;
                int i7 = i6 + 115;
                counterD = i7 % 128;
                ArrayList arrayList = adEventPayload2.clickUrls;
                int i8 = i6 + 5;
                counterD = i8 % 128;
                if (i8 % 2 != 0) {
                    int ignored = 92 / 0;
                }
                return arrayList;
            }
            // Selector 3 returns extraInfo, which stays null until setExtraInfo receives a
            // non-null value.
            case 3: {
                AdEventPayload adEventPayload3 = (AdEventPayload) objArr[0];
                int i9 = counterA + 95;
                counterD = i9 % 128;
                TimeSetting timeSetting = adEventPayload3.extraInfo;
                if (i9 % 2 != 0) {
                    int ignored = 16 / 0;
                }
                return timeSetting;
            }
            // Selector 4 expects objArr as {String, List}. It does nothing for a null list and
            // returns early for a null or empty string (TextUtils.isEmpty). It appends only when
            // contains() finds no equal entry, so first-arrival order is kept.
            case 4: {
                String str = (String) objArr[0];
                List list = (List) objArr[1];
                if (list != null) {
                    int i10 = counterA + 9;
                    counterD = i10 % 128;
                    if (i10 % 2 == 0) {
                        if (TextUtils.isEmpty(str)) {
                            return null;
                        }
                    } else {
                        boolean empty = TextUtils.isEmpty(str);
                        int ignored = 62 / 0;
                        if (empty) {
                            return null;
                        }
                    }
                    // contains compares with String.equals, so the check is exact and
                    // case-sensitive: "A" and "a" are both kept.
                    if (!list.contains(str)) {
                        list.add(str);
                        int i11 = counterD + 61;
                        counterA = i11 % 128;
                    }
                }
                return null;
            }
            // Selector 5 expects {AdEventPayload, String} and stores the string in extras under
            // EventNames.primaryUrlKey. A JSONException from put ends the case with null.
            case 5: {
                AdEventPayload adEventPayload4 = (AdEventPayload) objArr[0];
                String str2 = (String) objArr[1];
                int i12 = counterA + 55;
                counterD = i12 % 128;
                try {
                    if (i12 % 2 == 0) {
                        adEventPayload4.extras.put(EventNames.primaryUrlKey, str2);
                    } else {
                        adEventPayload4.extras.put(EventNames.primaryUrlKey, str2);
                        int ignored = 57 / 0;
                    }
                } catch (JSONException unused) {
                    return null;
                }
                int i13 = counterD + 7;
                counterA = i13 % 128;
                if (i13 % 2 != 0) {
                    return null;
                }
                throw null;
            }
            // Selector 6 returns the live errorUrls list.
            case 6: {
                AdEventPayload adEventPayload5 = (AdEventPayload) objArr[0];
                int i14 = counterD;
                int i15 = i14 + 13;
                counterA = i15 % 128;
                ArrayList arrayList2 = adEventPayload5.errorUrls;
                if (i15 % 2 == 0) {
                    throw null;
                }
                int i16 = i14 + 21;
                counterA = i16 % 128;
                if (i16 % 2 == 0) {
                    int ignored = 84 / 0;
                }
                return arrayList2;
            }
            // Every other selector value, including 0, lands here and returns the current extras
            // object itself.
            default: {
                AdEventPayload adEventPayload6 = (AdEventPayload) objArr[0];
                int i17 = counterD;
                int i18 = i17 + 53;
                counterA = i18 % 128;
                JSONObject jSONObject = adEventPayload6.extras;
                int i19 = i17 + 93;
                counterA = i19 % 128;
                return jSONObject;
            }
        }
    }

    /**
     * Builds a fresh object on each call. Only non-null settings, non-empty lists and non-empty
     * extras are written, so an empty payload yields {}. A JSONException stops the filling, but
     * the partly built object is still returned.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            TimeSetting timeSetting = this.adInfo;
            if (timeSetting != null) {
                // The setting's getValue() is written, not the TimeSetting object.
                jSONObject.put(EventNames.timeSettingKey, timeSetting.getValue());
            }
            TimeSetting timeSetting2 = this.extraInfo;
            if (timeSetting2 != null) {
                int i = counterD + 79;
                counterA = i % 128;
                jSONObject.put(EventNames.extraInfoKey, timeSetting2.getValue());
            }
            if (this.clickUrls.size() > 0) {
                // Each non-empty list becomes a JSONArray of its entries at the time of the call,
                // in list order.
                jSONObject.put(EventNames.clickUrlsKey, new JSONArray(this.clickUrls));
            }
            if (impressionUrls.size() > 0) {
                jSONObject.put(EventNames.impressionUrlsKey, new JSONArray(impressionUrls));
                int i2 = counterD + 13;
                counterA = i2 % 128;
            }
            if (redirectUrls.size() > 0) {
                jSONObject.put(EventNames.redirectUrlsKey, new JSONArray(redirectUrls));
            }
            if (errorUrls.size() > 0) {
                jSONObject.put(EventNames.errorUrlsKey, new JSONArray(errorUrls));
                int i3 = counterA + 7;
                counterD = i3 % 128;
            }
            if (trackingUrls.size() > 0) {
                jSONObject.put(EventNames.trackingUrlsKey, new JSONArray(trackingUrls));
            }
            // An empty extras object is skipped. Its toString() text is stored, so readers get a
            // JSON string rather than a nested object.
            if (this.extras.length() > 0) {
                int i4 = counterA + 123;
                counterD = i4 % 128;
                jSONObject.putOpt(EventNames.extrasKey, this.extras.toString());
                if (i4 % 2 != 0) {
                    throw null;
                }
            }
        } catch (JSONException unused) {
        }
        int i5 = counterD + 53;
        counterA = i5 % 128;
        return jSONObject;
    }

    /**
     * Checks only clickUrls, impressionUrls and trackingUrls. With one tracking URL and nothing
     * else the result is true, while a payload holding only redirect or error URLs gives false.
     * The result is boxed to Boolean so invoke can return it.
     */
    public final Boolean hasUrls() {
        boolean z;
        if (this.clickUrls.size() <= 0) {
            int i = counterD + 9;
            counterA = i % 128;
            if (impressionUrls.size() <= 0 && this.trackingUrls.size() <= 0) {
                int i2 = counterA + 87;
                counterD = i2 % 128;
                z = false;
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        Boolean b = z;
        int i = counterD + 47;
        counterA = i % 128;
        if (i % 2 == 0) {
            int ignored = 70 / 0;
        }
        return b;
    }

    /**
     * Reads extras under EventNames.impressionUrlsKey, the key setImpressionUrl writes. optString
     * returns an empty string when the key is absent.
     */
    public final String getImpressionUrl() {
        int i = counterA + 37;
        counterD = i % 128;
        String optString = this.extras.optString(EventNames.impressionUrlsKey);
        int i2 = counterA + 75;
        counterD = i2 % 128;
        return optString;
    }

    /**
     * Reads extras under EventNames.errorUrlsKey, the same key setClickUrl writes, so the two form
     * a pair over that key.
     */
    public final String getClickUrl() {
        int i = counterD + 53;
        counterA = i % 128;
        String optString = this.extras.optString(EventNames.errorUrlsKey);
        int i2 = counterA + 109;
        counterD = i2 % 128;
        return optString;
    }

    /**
     * Reads the value that dispatch selector 5 stores under EventNames.primaryUrlKey; the result
     * is empty when nothing was stored.
     */
    public final String getPrimaryUrl() {
        int i = counterA + 103;
        counterD = i % 128;
        String optString = this.extras.optString(EventNames.primaryUrlKey);
        int i2 = counterA + 45;
        counterD = i2 % 128;
        if (i2 % 2 != 0) {
            int ignored = 41 / 0;
        }
        return optString;
    }

    /**
     * Reads EventNames.redirectUrlsKey, the key setErrorUrl writes.
     */
    public final String getErrorUrl() {
        int i = counterA + 45;
        counterD = i % 128;
        String optString = this.extras.optString(EventNames.redirectUrlsKey);
        int i2 = counterA + 3;
        counterD = i2 % 128;
        return optString;
    }

    /**
     * Reads EventNames.clickUrlsKey, the key setLandingUrl writes.
     */
    public final String getLandingUrl() {
        int i = counterA + 3;
        counterD = i % 128;
        if (i % 2 == 0) {
            String optString = this.extras.optString(EventNames.clickUrlsKey);
            int i2 = counterD + 25;
            counterA = i2 % 128;
            return optString;
        }
        this.extras.optString(EventNames.clickUrlsKey);
        throw null;
    }

    /**
     * Stores str in extras under EventNames.errorUrlsKey, and a JSONException from put is dropped.
     * With org.json, putting a null value removes the key instead.
     */
    public final void setClickUrl(String str) {
        int i = counterA + 89;
        counterD = i % 128;
        try {
            if (i % 2 == 0) {
                this.extras.put(EventNames.errorUrlsKey, str);
                return;
            }
            this.extras.put(EventNames.errorUrlsKey, str);
            int ignored = 63 / 0;
        } catch (JSONException unused) {
        }
    }

    /**
     * Writes EventNames.impressionUrlsKey, read back by getImpressionUrl; a JSONException leaves
     * extras unchanged.
     */
    public final void setImpressionUrl(String str) {
        try {
            int i = counterD + 103;
            counterA = i % 128;
            this.extras.put(EventNames.impressionUrlsKey, str);
            int i2 = counterD + 125;
            counterA = i2 % 128;
        } catch (JSONException unused) {
        }
    }

    /**
     * Writes EventNames.clickUrlsKey, read back by getLandingUrl.
     */
    public final void setLandingUrl(String str) {
        try {
            int i = counterA + 39;
            counterD = i % 128;
            if (i % 2 == 0) {
                this.extras.put(EventNames.clickUrlsKey, str);
                return;
            }
            this.extras.put(EventNames.clickUrlsKey, str);
            throw null;
        } catch (JSONException unused) {
        }
    }

    /**
     * Writes EventNames.redirectUrlsKey, read back by getErrorUrl.
     */
    public final void setErrorUrl(String str) {
        try {
            int i = counterA + 19;
            counterD = i % 128;
            if (i % 2 == 0) {
                this.extras.put(EventNames.redirectUrlsKey, str);
                return;
            }
            this.extras.put(EventNames.redirectUrlsKey, str);
            int ignored = 80 / 0;
        } catch (JSONException unused) {
        }
    }

    /**
     * Writes EventNames.trackingUrlsKey, read back by getRedirectUrl. A JSONException returns
     * before the counter update.
     */
    public final void setRedirectUrl(String str) {
        try {
            int i = counterD + 85;
            counterA = i % 128;
            this.extras.put(EventNames.trackingUrlsKey, str);
        } catch (JSONException unused) {
            return;
        }
        int i2 = counterD + 123;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Delegates to addUniqueUrls, so duplicates and empty strings are skipped and a null list is
     * ignored.
     */
    public final void addTrackingUrls(List<String> list) {
        int i = counterD + 105;
        counterA = i % 128;
        int i2 = i % 2;
        addUniqueUrls(list, this.trackingUrls);
        if (!(i2 != 0)) {
            throw null;
        }
    }

    /**
     * A null setting is ignored and the previous adInfo is kept.
     */
    public final void setAdInfo(TimeSetting timeSetting) {
        int i = counterA + 117;
        int i1 = i % 128;
        counterD = i1;
        if (i % 2 != 0) {
            int ignored = 61 / 0;
        }
        if (timeSetting == null) {
            return;
        }
        i1 += 13;
        counterA = i1 % 128;
        this.adInfo = timeSetting;
    }

    /**
     * Works like setAdInfo for extraInfo: null leaves the current value in place.
     */
    public final void setExtraInfo(TimeSetting timeSetting) {
        int i = counterD + 35;
        int i1 = i % 128;
        counterA = i1;
        if (timeSetting != null) {
            this.extraInfo = timeSetting;
            int i3 = i1 + 95;
            counterD = i3 % 128;
        }
        i1 += 125;
        counterD = i1 % 128;
        if (i1 % 2 != 0) {
            int ignored = 48 / 0;
        }
    }

    /**
     * Appends one URL to trackingUrls through selector 4 (156293914 + -156293910 = 4), which skips
     * empty and already-present URLs.
     */
    public final void addTrackingUrl(String str) {
        int i = counterD + 59;
        counterA = i % 128;
        if (i % 2 == 0) {
            dispatch(new Object[]{str, this.trackingUrls}, 156293914, -156293910, (int) System.currentTimeMillis());
            int ignored = 91 / 0;
        } else {
            dispatch(new Object[]{str, this.trackingUrls}, 156293914, -156293910, (int) System.currentTimeMillis());
        }
        int i1 = counterD + 43;
        counterA = i1 % 128;
    }

    /**
     * Replaces extras with the result of JsonUtils.copyJson. Every entry the set methods stored
     * before, including the primary URL, is no longer in this payload's extras.
     */
    public final void setExtras(JSONObject jSONObject) {
        int i = counterA + 29;
        counterD = i % 128;
        this.extras = JsonUtils.copyJson(jSONObject);
        int i2 = counterA + 27;
        counterD = i2 % 128;
    }

    /**
     * Reads EventNames.trackingUrlsKey, the key setRedirectUrl writes.
     */
    public final String getRedirectUrl() {
        int i = counterA + 23;
        counterD = i % 128;
        if (i % 2 == 0) {
            return this.extras.optString(EventNames.trackingUrlsKey);
        }
        this.extras.optString(EventNames.trackingUrlsKey);
        throw null;
    }

    /**
     * Finds the operation in two stages. A switch on key.hashCode() narrows the key to one
     * candidate, then key must equal the name produced at run time by decryptString or
     * decryptChars, so a string that merely shares the hash ends with index -1. The second switch
     * runs the operation: setters and unknown keys return null, and getters return a list, a
     * setting value, a string, a Boolean or a JSONObject.
     */
    @Override
    public final Object invoke(String key, List<Object> args, CallContext callContext) {
        try {
            // Only the hash codes listed below can match. Any other key leaves index at -1, and
            // the call returns null.
            int hashCode = key.hashCode();
            int index;
            // The labeled block lets a matching case jump past the fallback index = -1 with break
            // found.
            found: {
                switch (hashCode) {
                    case -1836320845: {
                        char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int i2 = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        Object[] decoded = new Object[1];
                        // The candidate name is produced on every call for this hash, not cached.
                        // equals then compares contents, so intern() does not change the outcome.
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 7;
                            break found;
                        }
                        // A hash match without a name match leaves only the switch, reaching index
                        // = -1.
                        break;
                    }
                    case -1833890347: {
                        int i2 = 25793 - View.getDefaultSize(0, 0);
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 9;
                            break found;
                        }
                        break;
                    }
                    case -1803337567: {
                        char c = (char) (64862 - MotionEvent.axisFromString(""));
                        int i2 = Color.red(0) - 1076204496;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 27;
                            break found;
                        }
                        break;
                    }
                    case -1712168770: {
                        char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        int i2 = Color.rgb(0, 0, 0) - 762566874;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            int i3 = counterA + 119;
                            counterD = i3 % 128;
                            if (i3 % 2 != 0) {
                                index = 9;
                                break found;
                            }
                            index = 14;
                            break found;
                        }
                        break;
                    }
                    case -1409157227: {
                        int i2 = (ViewConfiguration.getTapTimeout() >> 16) + 51383;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 0;
                            break found;
                        }
                        break;
                    }
                    case -1362450249: {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int i2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8008;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 33;
                            break found;
                        }
                        break;
                    }
                    case -1273813711: {
                        char c = (char) (29939 - Color.blue(0));
                        int i2 = Color.alpha(0) + 2004874140;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 23;
                            break found;
                        }
                        break;
                    }
                    case -1249364341: {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char c = (char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 1377);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i2 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 31;
                            break found;
                        }
                        break;
                    }
                    case -1245993915: {
                        int i2 = 36973 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 22;
                            break found;
                        }
                        break;
                    }
                    case -1190960472: {
                        int i2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2237;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 29;
                            break found;
                        }
                        break;
                    }
                    case -1099149698: {
                        int i2 = 1181 - TextUtils.getOffsetBefore("", 0);
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 6;
                            break found;
                        }
                        break;
                    }
                    case -1091371232: {
                        int i2 = Drawable.resolveOpacity(0, 0) + 58567;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 8;
                            break found;
                        }
                        break;
                    }
                    case -1016025794: {
                        int i2 = Color.alpha(0) + 32297;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 10;
                            break found;
                        }
                        break;
                    }
                    case -924327250: {
                        char c = (char) (35163 - ExpandableListView.getPackedPositionGroup(0L));
                        int i2 = KeyEvent.getMaxKeyCode() >> 16;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 12;
                            break found;
                        }
                        break;
                    }
                    case -905814529: {
                        char c = (char) (View.getDefaultSize(0, 0) + 43724);
                        int i2 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            int i3 = counterA + 19;
                            counterD = i3 % 128;
                            index = 32;
                            break found;
                        }
                        break;
                    }
                    case -890333697: {
                        char c = (char) (Color.green(0) + 55222);
                        int i2 = TextUtils.getCapsMode("", 0, 0) - 241481978;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 5;
                            break found;
                        }
                        break;
                    }
                    case -887729623: {
                        int i2 = 20011 - View.combineMeasuredStates(0, 0);
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 1;
                            break found;
                        }
                        break;
                    }
                    case -869156349: {
                        char c = (char) (TextUtils.indexOf("", '0', 0) + 22470);
                        int i2 = TextUtils.lastIndexOf("", '0') + 1;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 34;
                            break found;
                        }
                        break;
                    }
                    case -747967915: {
                        int i2 = 6779 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 13;
                            break found;
                        }
                        break;
                    }
                    case -333660891: {
                        char c = (char) (8343 - KeyEvent.getDeadChar(0, 0));
                        int i2 = Color.green(0) - 498153498;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 24;
                            break found;
                        }
                        break;
                    }
                    case -259609707: {
                        int i2 = 44500 - TextUtils.indexOf("", '0', 0, 0);
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 28;
                            break found;
                        }
                        break;
                    }
                    case -140869031: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i2 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11196;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 20;
                            break found;
                        }
                        break;
                    }
                    case 20418827: {
                        int i2 = 18371 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 17;
                            break found;
                        }
                        break;
                    }
                    case 108267695: {
                        char c = (char) (36616 - Color.alpha(0));
                        int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 25;
                            break found;
                        }
                        break;
                    }
                    case 177098421: {
                        int i2 = 51631 - View.resolveSize(0, 0);
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            int i3 = counterA + 121;
                            counterD = i3 % 128;
                            if (i3 % 2 != 0) {
                                index = 31;
                                break found;
                            }
                            index = 15;
                            break found;
                        }
                        break;
                    }
                    case 213978610: {
                        int i2 = android.os.Process.getGidForName("") + 23400;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 18;
                            break found;
                        }
                        break;
                    }
                    case 779164621: {
                        int i2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 56527;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 19;
                            break found;
                        }
                        break;
                    }
                    case 801466981: {
                        char c = (char) (TextUtils.getTrimmedLength("") + 42882);
                        int i2 = (ViewConfiguration.getScrollBarSize() >> 8) + 391637936;
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            int i3 = counterD + 101;
                            counterA = i3 % 128;
                            index = 11;
                            break found;
                        }
                        break;
                    }
                    case 1195083870: {
                        int i2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 63977;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            int i3 = counterD + 51;
                            counterA = i3 % 128;
                            index = 16;
                            break found;
                        }
                        break;
                    }
                    case 1323380041: {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30858;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 2;
                            break found;
                        }
                        break;
                    }
                    case 1340011123: {
                        int i2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41443;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            int i3 = counterA + 87;
                            counterD = i3 % 128;
                            index = 3;
                            break found;
                        }
                        break;
                    }
                    case 1345250484: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int i2 = -1467062351 - KeyEvent.keyCodeFromString("");
                        Object[] decoded = new Object[1];
                        decryptChars(i2, c, "", "", decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 30;
                            break found;
                        }
                        break;
                    }
                    case 1939710523: {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int i2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5580;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 26;
                            break found;
                        }
                        break;
                    }
                    case 2108820561: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33966;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 21;
                            break found;
                        }
                        break;
                    }
                    case 2109208793: {
                        int i2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50767;
                        Object[] decoded = new Object[1];
                        decryptString("", i2, decoded);
                        if (key.equals(((String) decoded[0]).intern())) {
                            index = 4;
                            break found;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Reached by unknown hash codes and by hash collisions that failed the equality
                // check.
                index = -1;
            }
            // Getters return straight from their case, while setters and add operations break to
            // the shared return null at the end.
            switch (index) {
                case 0:
                    // 1966709555 + (-1966709553) = 2 returns clickUrls from dispatch. The
                    // reflective last argument does not change the case.
                    return (List) dispatch(new Object[]{this}, 1966709555, -1966709553,
                            (Integer) Class.forName("").getMethod("", Object.class).invoke(null, this));
                case 1:
                    // 244384461 + (-244384460) = 1 returns impressionUrls.
                    return (List) dispatch(new Object[]{this}, 244384461, -244384460,
                            (Integer) Class.forName("").getMethod("", Object.class).invoke(null, this));
                // Returns trackingUrls directly rather than through dispatch.
                case 2: {
                    int i2 = counterA + 25;
                    int i3 = counterD = i2 % 128;
                    ArrayList urls = this.trackingUrls;
                    int i6 = i3 + 105;
                    counterA = i6 % 128;
                    return urls;
                }
                case 3:
                    // 1578423886 + (-1578423880) = 6 returns errorUrls.
                    return (List) dispatch(new Object[]{this}, 1578423886, -1578423880,
                            (Integer) Class.forName("").getMethod("", Object.class).invoke(null, this));
                case 4: {
                    int i2 = counterA + 121;
                    int i3 = i2 % 128;
                    counterD = i3;
                    if (i2 % 2 == 0) {
                        ArrayList urls = this.redirectUrls;
                        i3 += 61;
                        counterA = i3 % 128;
                        return urls;
                    }
                    throw null;
                }
                // Returns adInfo.getValue(). adInfo is null until setAdInfo receives a non-null
                // setting, and in that state the call throws NullPointerException.
                case 5: {
                    int counter = counterD;
                    int i2 = counter + 99;
                    counterA = i2 % 128;
                    if (i2 % 2 != 0) {
                        TimeSetting timeSetting = this.adInfo;
                        int i3 = counter + 13;
                        counterA = i3 % 128;
                        if (i3 % 2 != 0) {
                            return timeSetting.getValue();
                        }
                        throw null;
                    }
                    throw null;
                }
                case 6:
                    // 1460292895 + (-1460292892) = 3 fetches extraInfo and returns its getValue();
                    // a null extraInfo makes that call throw.
                    return ((TimeSetting) dispatch(new Object[]{this}, 1460292895, -1460292892,
                            (Integer) Class.forName("").getMethod("", Object.class).invoke(null, this))).getValue();
                // Argument 0 must be a String. It is added to clickUrls only if non-empty and not
                // already present.
                case 7: {
                    String arg = Arguments.getArgument(args, 0, String.class);
                    int i2 = counterA + 125;
                    counterD = i2 % 128;
                    dispatch(new Object[]{arg, this.clickUrls}, 156293914, -156293910, (int) System.currentTimeMillis());
                    int i4 = counterA + 19;
                    counterD = i4 % 128;
                    break;
                }
                case 8: {
                    // Argument 0 is a List of strings merged into clickUrls without duplicates; a
                    // null list adds nothing.
                    List argList = Arguments.getArgument(args, 0, List.class);
                    int i2 = counterA + 43;
                    counterD = i2 % 128;
                    addUniqueUrls(argList, this.clickUrls);
                    if (i2 % 2 != 0) {
                        int ignored = 59 / 0;
                    }
                    break;
                }
                // Adds one URL to impressionUrls under the same empty and duplicate rules.
                case 9: {
                    String arg = Arguments.getArgument(args, 0, String.class);
                    int i2 = counterD + 41;
                    counterA = i2 % 128;
                    if (i2 % 2 != 0) {
                        dispatch(new Object[]{arg, impressionUrls}, 156293914, -156293910, (int) System.currentTimeMillis());
                        break;
                    }
                    dispatch(new Object[]{arg, impressionUrls}, 156293914, -156293910, (int) System.currentTimeMillis());
                    int ignored = 99 / 0;
                    break;
                }
                // Merges a list into impressionUrls through addUniqueUrls.
                case 10: {
                    List argList = Arguments.getArgument(args, 0, List.class);
                    int i2 = counterD + 85;
                    counterA = i2 % 128;
                    addUniqueUrls(argList, impressionUrls);
                    int i4 = counterA + 81;
                    counterD = i4 % 128;
                    break;
                }
                // Adds one URL to redirectUrls through selector 4.
                case 11: {
                    String arg = Arguments.getArgument(args, 0, String.class);
                    int i2 = counterD + 47;
                    counterA = i2 % 128;
                    if (i2 % 2 != 0) {
                        dispatch(new Object[]{arg, this.redirectUrls}, 156293914, -156293910, (int) System.currentTimeMillis());
                        int i3 = counterD + 17;
                        counterA = i3 % 128;
                        if (i3 % 2 != 0) {
                            break;
                        }
                        throw null;
                    }
                    dispatch(new Object[]{arg, this.redirectUrls}, 156293914, -156293910, (int) System.currentTimeMillis());
                    throw null;
                }
                // Merges a list into redirectUrls.
                case 12: {
                    List argList = Arguments.getArgument(args, 0, List.class);
                    int i2 = counterA + 1;
                    counterD = i2 % 128;
                    addUniqueUrls(argList, this.redirectUrls);
                    int i4 = counterD + 23;
                    counterA = i4 % 128;
                    if (i4 % 2 == 0) {
                        int ignored = 44 / 0;
                    }
                    break;
                }
                // Adds one URL to errorUrls through selector 4.
                case 13: {
                    String arg = Arguments.getArgument(args, 0, String.class);
                    int i2 = counterA + 9;
                    counterD = i2 % 128;
                    if (i2 % 2 == 0) {
                        dispatch(new Object[]{arg, errorUrls}, 156293914, -156293910, (int) System.currentTimeMillis());
                        break;
                    }
                    dispatch(new Object[]{arg, errorUrls}, 156293914, -156293910, (int) System.currentTimeMillis());
                    throw null;
                }
                // Merges a list into errorUrls.
                case 14: {
                    List argList = Arguments.getArgument(args, 0, List.class);
                    int i2 = counterA + 95;
                    counterD = i2 % 128;
                    boolean even = i2 % 2 == 0;
                    addUniqueUrls(argList, errorUrls);
                    if (even) {
                        int i4 = counterA + 57;
                        counterD = i4 % 128;
                        break;
                    }
                    throw null;
                }
                // Cases 15 and 16 go through the public tracking methods, which apply the same
                // rules to trackingUrls.
                case 15:
                    addTrackingUrl(Arguments.getArgument(args, 0, String.class));
                    break;
                case 16:
                    addTrackingUrls(Arguments.getArgument(args, 0, List.class));
                    break;
                // Argument 0 must be an Integer, turned into a setting by TimeSetting.fromValue.
                // setAdInfo ignores a null result.
                case 17:
                    setAdInfo(TimeSetting.fromValue(Arguments.getArgument(args, 0, Integer.class).intValue()));
                    break;
                case 18:
                    setExtraInfo(TimeSetting.fromValue(Arguments.getArgument(args, 0, Integer.class).intValue()));
                    break;
                // Cases 19 to 28 pair a setter and a getter over one extras key each. Setters take
                // argument 0 as a String and return null.
                case 19:
                    setLandingUrl(Arguments.getArgument(args, 0, String.class));
                    break;
                case 20:
                    return getLandingUrl();
                case 21:
                    setImpressionUrl(Arguments.getArgument(args, 0, String.class));
                    break;
                case 22:
                    return getImpressionUrl();
                case 23:
                    setRedirectUrl(Arguments.getArgument(args, 0, String.class));
                    break;
                case 24:
                    return getRedirectUrl();
                case 25:
                    setClickUrl(Arguments.getArgument(args, 0, String.class));
                    break;
                case 26:
                    return getClickUrl();
                case 27:
                    setErrorUrl(Arguments.getArgument(args, 0, String.class));
                    break;
                case 28:
                    return getErrorUrl();
                case 29:
                    // -823039200 + 823039200 = 0 falls to dispatch's default case, which returns
                    // extras itself.
                    return (JSONObject) dispatch(new Object[]{this}, -823039200, 823039200,
                            (Integer) Class.forName("").getMethod("", Object.class).invoke(null, this));
                case 30:
                    // Argument 0 must be a JSONObject. extras becomes JsonUtils.copyJson of it.
                    setExtras(Arguments.getArgument(args, 0, JSONObject.class));
                    break;
                case 31:
                    return getPrimaryUrl();
                case 32:
                    // 1300801612 + (-1300801607) = 5 stores argument 0 under
                    // EventNames.primaryUrlKey; case 31 reads it back through getPrimaryUrl.
                    dispatch(new Object[]{this, (String) Arguments.getArgument(args, 0, String.class)}, 1300801612, -1300801607,
                            (Integer) Class.forName("").getMethod("", Object.class).invoke(null, this));
                    break;
                case 33:
                    // Returns the Boolean computed by hasUrls.
                    return hasUrls();
                case 34:
                    return toJson();
                default:
                    break;
            }
            // Shared return for setters, add operations and unmatched keys.
            return null;
        } catch (Throwable throwable) {
            // Any failure, including one raised through reflection, is rethrown as caught. Unlike
            // in the string routines, its cause is not unwrapped first.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e), so the
        // compiler sees every path end.
        throw (T) thrown;
    }
}
