/*
 * Builds a JSON event payload and supplies the two static decoders that produce its key names.
 * buildPayload starts from the incoming object and adds fields from Settings2, the start time,
 * Build fields, the time zone, the SDK version and several helper classes. It dispatches the
 * event, then attaches parsed extras. Each key name is produced by decodeString or decodeStringAlt
 * into a one-element array. Both decoders read static tables that initCipherTables fills in the
 * static initializer. They map characters through methods loaded by MethodCache.loadClass and
 * cached in MethodCache.methods under fixed int keys. All instances share the static counters
 * scratchA to scratchD, which are updated without synchronization.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the Context, Settings2 and start time that buildPayload reads on every call; everything
 * else in the class is static and shared.
 */
@SuppressWarnings("ALL")
public class StringDecoder9 {

    /**
     * The four scratch counters are kept in 0..127 by the % 128 at each update. decodeString reads
     * the parity of scratchC to choose its initial carry, and buildPayload reads the parity of
     * scratchB to choose a rotation argument.
     */
    public static int scratchD;
    public static int scratchC;
    public Context context;
    public Settings2 config;
    /**
     * buildPayload writes this only when it is greater than zero, so zero or a negative value
     * leaves the start-time field out.
     */
    public long startTime;
    public static int scratchB;
    public static int scratchA;

    /**
     * Stores the three values buildPayload reads and also constructs a Session4 with the same
     * context.
     */
    public StringDecoder9(Context context, Settings2 config, long startTime) {
        this.context = context;
        this.config = config;
        this.startTime = startTime;
        new Session4(context);
    }

    static {
        // These counters are set before initCipherTables so that later decoder calls see the same
        // starting counter values.
        scratchB = 1;
        scratchD = 1;
        // initCipherTables must run before any decode, since both decoders read cipherChars,
        // cipherCharsAlt, cipherSeed and the flags it assigns.
        initCipherTables();
        TextUtils.indexOf("", "");
        // scratchA still holds its default 0 here, so i is 75 and scratchB becomes 75.
        int i = scratchA + 75;
        scratchB = i % 128;
        if (i % 2 == 0) {
        }
    }

    /**
     * Resets the decoder tables, the two flags and the seed; the static initializer calls it once
     * when the class loads.
     */
    public static void initCipherTables() {
        cipherChars = new char[]{};
        throwOnFailure = true;
        cipherCharsAlt = new char[]{};
        reverseOrder = true;
        cipherSeed = -84327249;
    }

    /**
     * Source table for decodeString; each entry is remapped before a slice of it is taken.
     */
    public static char[] cipherChars;
    /**
     * Read only by decodeStringAlt, after its decoding path has been skipped.
     */
    public static boolean throwOnFailure;
    public static char[] cipherCharsAlt;
    /**
     * decodeStringAlt only produces output when this is true.
     */
    public static boolean reverseOrder;
    /**
     * decodeStringAlt passes this through a reflected method and subtracts the returned offset
     * from every output character.
     */
    public static int cipherSeed;


    /**
     * Decodes an obfuscated string and stores the result in {@code outputSlot[0]}.
     */
    public static void decodeString(int[] scratchFields, String input, boolean reverseOutput, Object[] outputSlot) {
        try {
            byte[] inputBytes = input.getBytes("");
            scratchC = (scratchD + 83) % 128;
            if (scratchC % 2 != 0) {
            }
            byte[] inputBlock = inputBytes;
            ByteCipher state = new ByteCipher();
            // scratchFields must have at least four entries: [0] start index in the table, [1]
            // output length, [2] amount subtracted from each character at the end, [3] rotation.
            int start = scratchFields[0];
            int length = scratchFields[1];
            int delta = scratchFields[2];
            int rotation = scratchFields[3];
            char[] table = cipherChars;
            // Each table character is mapped through a one-argument method. The method is resolved
            // once and cached under -234119572, so the loadClass arguments are computed only on a
            // cache miss.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char tableChar = table[index];
                    try {
                        Object[] mappedArgs = new Object[]{(int) tableChar};
                        Map cache = MethodCache.methods;
                        Object method = cache.get(-234119572);
                        if (method == null) {
                            char classKey = (char) (24706 - TextUtils.indexOf("", '0'));
                            int sizeAndState = View.resolveSizeAndState(0, 0, 0);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) MethodCache.loadClass(classKey, sizeAndState,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 40))
                                    .getMethod("", int.class);
                            cache.put(-234119572, method);
                        }
                        decodedTable[index] = (Character) ((Method) method).invoke(null, mappedArgs);
                    } catch (Throwable throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown when present to surface the original error; otherwise the
                        // wrapper itself is rethrown.
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                }
                table = decodedTable;
            }
            char[] chunk = new char[length];
            // Takes the slice [start, start + length) of the mapped table. If that range runs past
            // the table, arraycopy throws, and the outer catch rethrows the exception.
            System.arraycopy(table, start, chunk, 0, length);
            if (inputBlock != null) {
                char[] mapped;
                char scratchE;
                // The starting carry depends on the parity of scratchC. For example, if scratchD
                // is 1 then scratchC is 32, which is even, so the carry starts at 0.
                scratchC = (scratchD + 31) % 128;
                if (scratchC % 2 != 0) {
                    mapped = new char[length];
                    state.position = 0x0;
                    scratchE = 1;
                } else {
                    mapped = new char[length];
                    state.position = 0x0;
                    scratchE = 0;
                }
                // Walks the positions of the slice, and inputBlock must hold at least length
                // bytes. The ternary maps a byte of 1 to 94, so positions whose byte is not 1 use
                // the method cached under 1256796282, and byte-1 positions use the one under
                // -518211080.
                while (true) {
                    int position = state.position;
                    if (position >= length) {
                        scratchD = (scratchC + 45) % 128;
                        if (scratchD % 2 != 0) {
                        }
                        // Once every position is mapped, the mapped characters replace the raw
                        // slice for the later steps.
                        chunk = mapped;
                        break;
                    }
                    if ((inputBlock[position] == 0x1 ? 94 : 96) != 94) {
                        try {
                            // Both transforms take the slice character plus the carry, which is
                            // the previous output character, or the starting value at position 0.
                            Object[] mappedArgs = new Object[]{(int) (chunk[position]), (int) (scratchE)};
                            Map cache = MethodCache.methods;
                            Object method = cache.get(1256796282);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class cipherClass = (Class) MethodCache.loadClass((char) (24708
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40);
                                method = cipherClass.getMethod("", int.class, int.class);
                                cache.put(1256796282, method);
                            }
                            mapped[position] = (Character) ((Method) method).invoke(null, mappedArgs);
                        } catch (Throwable throwable) {
                            Throwable t = throwable.getCause();
                            if (t != null) {
                                throw t;
                            }
                            throw throwable;
                        }
                    } else {
                        try {
                            Object[] mappedArgs = new Object[]{(int) (chunk[position]), (int) (scratchE)};
                            Map cache = MethodCache.methods;
                            Object method = cache.get(-518211080);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                char classKey = (char) ((packedPosition < 0L ? -1
                                        : packedPosition == 0L ? 0 : 1) + 24708);
                                int axis = MotionEvent.axisFromString("") + 1;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class cipherClass = (Class) MethodCache.loadClass(classKey, axis,
                                        40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                method = cipherClass.getMethod("", int.class, int.class);
                                cache.put(-518211080, method);
                            }
                            mapped[position] = (Character) ((Method) method).invoke(null, mappedArgs);
                        } catch (Throwable throwable) {
                            Throwable t = throwable.getCause();
                            if (t != null) {
                                throw t;
                            }
                            throw throwable;
                        }
                    }
                    // Chaining each output character into the next call makes every character
                    // depend on all characters before it.
                    scratchE = mapped[state.position];
                    // Advances the cipher state to the next position.
                    try {
                        // The same state object is passed as both arguments. The loop never
                        // increments state.position itself, so it relies on this call to move to
                        // the next position.
                        Object[] mappedArgs = new Object[]{(state), (state)};
                        Map cache = MethodCache.methods;
                        Object method = cache.get(698127355);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass((char) (24707 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    40 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(698127355, method);
                        }
                        ((Method) method).invoke(null, mappedArgs);
                    } catch (Throwable throwable) {
                        Throwable t = throwable.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw throwable;
                    }
                }
            }
            // A positive rotation passes the chunk, a fresh buffer of equal length and the
            // rotation to util.ArrayOps.copyRange.
            if (rotation > 0) {
                scratchC = (scratchD + 85) % 128;
                if (scratchC % 2 == 0) {
                }
                char[] rotated = new char[length];
                util.ArrayOps.copyRange(chunk, 0, rotated, 0, length, length, rotation, rotated, 0, chunk, rotation,
                        rotated, rotation, chunk, 0);
            }
            // Reverses the characters, so out[i] = chunk[length - 1 - i]; with length 3, out[0] is
            // chunk[2]. state.position tracks the index as it goes.
            if (reverseOutput) {
                char[] deflipped = new char[length];
                int deflipIdx = 0x0;
                while (true) {
                    state.position = deflipIdx;
                    if (deflipIdx >= length) {
                        break;
                    }
                    deflipped[deflipIdx] = chunk[length - deflipIdx - 1];
                    deflipIdx++;
                }
                chunk = deflipped;
            }
            // Subtracts scratchFields[2] from each character, and char arithmetic wraps modulo
            // 65536. For example, with a delta of 3, 'd' (100) becomes 'a' (97).
            if (delta > 0) {
                int index = 0;
                while (true) {
                    state.position = index;
                    if (index >= length) {
                        break;
                    }
                    scratchD = (scratchC + 97) % 128;
                    if (scratchD % 2 != 0) {
                    }
                    chunk[index] -= scratchFields[2];
                    index++;
                }
            }
            // Callers pass a one-element array and read the result from slot 0, because the method
            // returns nothing.
            outputSlot[0] = new String(chunk);
        } catch (Throwable throwable) {
            // rethrow lets checked exceptions leave this method without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Decodes an obfuscated string using the alternate table and stores the result in {@code outputSlot[0]}.
     */
    public static void decodeStringAlt(int rotation, String input, Object[] outputSlot) {
        try {
            // The decoding path runs only when the new scratchC is even.
            scratchC = (scratchD + 67) % 128;
            if (scratchC % 2 == 0) {
                byte[] inputBytes = input.getBytes("");
                IndexCursor state = new IndexCursor();
                // The alternate table is remapped character by character through a one-argument
                // method cached under -233553543, in the same pattern as decodeString.
                char[] table = cipherCharsAlt;
                if (table != null) {
                    int length = table.length;
                    char[] chunk = new char[length];
                    for (int i = 0; i < length; i++) {
                        scratchC = (scratchD + 99) % 128;
                        if (scratchC % 2 != 0) {
                        }
                        char tableChar = table[i];
                        try {
                            Object[] mappedArgs = new Object[]{(int) tableChar};
                            Map cache = MethodCache.methods;
                            Object method = cache.get(-233553543);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass((char) (24707 - TextUtils.getTrimmedLength("")),
                                        android.os.Process.myPid() >> 22, 40 - KeyEvent.getDeadChar(0, 0)))
                                        .getMethod("", int.class);
                                cache.put(-233553543, method);
                            }
                            chunk[i] = (Character) ((Method) method).invoke(null, mappedArgs);
                        } catch (Throwable throwable) {
                            Throwable t = throwable.getCause();
                            if (t != null) {
                                throw t;
                            }
                            throw throwable;
                        }
                    }
                    table = chunk;
                }
                // The seed becomes an integer offset through a reflected method cached under
                // -233464170. The returned Integer is unboxed, so a null result would throw.
                int seed = cipherSeed;
                int seedOffset;
                try {
                    Object[] mappedArgs = new Object[]{seed};
                    Map cache = MethodCache.methods;
                    Object method = cache.get(-233464170);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass((char) (24707 - Color.alpha(0)),
                                android.os.Process.getGidForName("") + 1, 40 - TextUtils.getOffsetAfter("", 0)))
                                .getMethod("", int.class);
                        cache.put(-233464170, method);
                    }
                    seedOffset = (Integer) ((Method) method).invoke(null, mappedArgs);
                } catch (Throwable throwable) {
                    Throwable t = throwable.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw throwable;
                }
                if (reverseOrder) {
                    scratchC = (scratchD + 71) % 128;
                    if (scratchC % 2 != 0) {
                    }
                    // The output is as long as the input byte array. state.length and
                    // state.position are the loop bounds, and the reflected call below advances
                    // them.
                    char[] chunk = new char[state.length = inputBytes.length];
                    state.position = 0x0;
                    while (true) {
                        int position = state.position;
                        int end = state.length;
                        // This is the only path that writes outputSlot[0] and returns normally.
                        if (position >= end) {
                            outputSlot[0x0] = new String(chunk);
                            return;
                        }
                        end--;
                        // The input is read backwards, since end - position is length - 1 -
                        // position. Each byte plus rotation indexes the table, and seedOffset is
                        // subtracted. With length 4 and rotation 127, position 0 reads
                        // inputBytes[3]; a byte of 5 selects table[132]. Because bytes are signed,
                        // negative values select indices below the rotation.
                        chunk[position] = (char) (table[inputBytes[end - position] + rotation] - seedOffset);
                        // Advances the cursor to the next position.
                        try {
                            // As in decodeString, the cursor is passed twice, and this call is
                            // what moves position forward, so the loop ends only through it.
                            Object[] mappedArgs = new Object[]{(state), (state)};
                            Map cache = MethodCache.methods;
                            Object method = cache.get(-1719679730);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass((char) (TextUtils.getOffsetBefore("", 0) + 24707),
                                        KeyEvent.getMaxKeyCode() >> 16, TextUtils.lastIndexOf("", '0') + 41))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-1719679730, method);
                            }
                            ((Method) method).invoke(null, mappedArgs);
                        } catch (Throwable throwable) {
                            Throwable t = throwable.getCause();
                            if (t != null) {
                                throw t;
                            }
                            throw throwable;
                        }
                    }
                }
                if (throwOnFailure) {
                    throw null;
                }
                throw null;
            }
            throw null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as an unchecked type at each call site, so the original throwable propagates
     * unchanged without being declared. The RuntimeException return type lets callers write throw
     * rethrow(t) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public final Settings2 getConfig() {
        scratchA = (scratchB + 67) % 128;
        if (scratchA % 2 != 0) {
        }
        // The counter updates around this read do not affect the value returned.
        Settings2 s = config;
        scratchB = (scratchA + 87) % 128;
        if (scratchB % 2 != 0) {
        }
        return s;
    }

    /**
     * Returns the event it builds. When includeGps is false, the result holds only the label and,
     * if present, the tag.
     */
    public JSONObject buildPayload(JSONObject payload, boolean isInstall, boolean includeGps, boolean isSending) throws JSONException {
        JSONObject data;
        data = payload;
        // A null payload is treated as an empty object, so JsonUtils.copyJson always receives a
        // non-null argument.
        if (data == null) {
            data = new JSONObject();
        }
        JSONObject event = JsonUtils.copyJson(data);
        String[] decodedKeys = new String[1];
        // Key names are decoded afresh on every call and interned before use.
        decodeString(new int[]{}, "", false, (Object[]) decodedKeys);
        event.put(decodedKeys[0].intern(), config.getLabel());
        String tag = config.getTag();
        // TextUtils.isEmpty is true for both null and empty strings, so the tag field is added
        // only when it has content.
        if (!TextUtils.isEmpty(tag)) {
            scratchB = (scratchA + 79) % 128;
            String[] tagKeys = new String[1];
            // The rotation argument for the tag key depends on the parity of the freshly updated
            // scratchB.
            if (scratchB % 2 == 0) {
                decodeStringAlt(38 >>> ViewConfiguration.getMaximumFlingVelocity() - 2, "", (Object[]) tagKeys);
            } else {
                decodeStringAlt((ViewConfiguration.getMaximumFlingVelocity() >> 0x10) + 127, "", (Object[]) tagKeys);
            }
            event.put(tagKeys[0].intern(), tag);
        }
        // Every field from here on, and the dispatch itself, happens only when includeGps is true.
        if (includeGps) {
            if (startTime > 0x0) {
                scratchB = (scratchA + 53) % 128;
                if (scratchB % 2 != 0) {
                }
                String[] startTimeKey = new String[1];
                decodeString(new int[]{}, "", false, (Object[]) startTimeKey);
                event.put(startTimeKey[0].intern(), startTime);
            }
            String[] flagKey = new String[1];
            decodeStringAlt(127 - Color.alpha(0), "", (Object[]) flagKey);
            event.put(flagKey[0].intern(), config.isFlag());
            float pointLength = PointF.length(0.0F, 0.0F);
            String[] gpsTypeKey = new String[1];
            decodeStringAlt(127 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), "", (Object[]) gpsTypeKey);
            event.put(gpsTypeKey[0].intern(), config.getDeviceIdType());
            String[] tokenKey = new String[1];
            decodeString(new int[]{}, "", false, (Object[]) tokenKey);
            event.put(tokenKey[0].intern(), config.getToken());
            String[] enabledKey = new String[1];
            decodeString(new int[]{}, "", false, (Object[]) enabledKey);
            event.put(enabledKey[0].intern(), config.isEnabled());
            String[] timezoneKey = new String[1];
            decodeStringAlt(127 - TextUtils.getCapsMode("", 0, 0), "", (Object[]) timezoneKey);
            // The raw offset in milliseconds is divided to give hours; for example, UTC+5:30 gives
            // 19800000 / 3600000 = 5.5. getRawOffset excludes daylight saving.
            event.put(timezoneKey[0].intern(), (double) Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0);
            String[] sdkKey = new String[1];
            decodeString(new int[]{}, "", false, (Object[]) sdkKey);
            event.put(sdkKey[0].intern(), IronSourceAdQuality.getSDKVersion());
            String[] deviceKey = new String[1];
            decodeStringAlt(127 - TextUtils.indexOf("", ""), "", (Object[]) deviceKey);
            event.put(deviceKey[0].intern(), DeviceInfo.getDeviceValue());
            String[] modelKey = new String[1];
            decodeStringAlt(128 + ExpandableListView.getPackedPositionChild(0L), "", (Object[]) modelKey);
            event.put(modelKey[0].intern(), Build.MODEL);
            String[] manufacturerKey = new String[1];
            decodeString(new int[]{}, "", false, (Object[]) manufacturerKey);
            event.put(manufacturerKey[0].intern(), Build.MANUFACTURER);
            String[] platformKey = new String[1];
            // Passing true reverses the decoded characters for this key, and also for the
            // isInstall key below.
            decodeString(new int[]{}, "", true, (Object[]) platformKey);
            String platformName = platformKey[0].intern();
            String[] platformValue = new String[1];
            decodeStringAlt((ViewConfiguration.getScrollDefaultDelay() >> 0x10) + 127, "", (Object[]) platformValue);
            event.put(platformName, platformValue[0].intern());
            String[] eventIdKey = new String[1];
            decodeString(new int[]{}, "", false, (Object[]) eventIdKey);
            event.put(eventIdKey[0].intern(), EventDispatcher2.getValue());
            // The helpers write into event in this order. JSONObject.put replaces an existing key,
            // so any later write to the same name wins.
            DeviceInfo.fill(context, event);
            EventDispatcher2.addInfo(context, event);
            EventDispatcher2.addFlags(context, event, isSending);
            EventDispatcher2.addCounts(event);
            EventDispatcher2.addTimes(event);
            String[] isInstallKey = new String[1];
            decodeString(new int[]{}, "", true, (Object[]) isInstallKey);
            // isInstall is written after the helper calls, so it replaces any value they may have
            // stored under the same key.
            event.put(isInstallKey[0].intern(), isInstall);
            EventDispatcher2.addExtras(context, event);
            // The cast keeps only the low 32 bits of the current time in milliseconds.
            EventDispatcher2.dispatch(new Object[]{event}, 1527827306, -1527827306, (int) System.currentTimeMillis());
            try {
                // A malformed extras string makes the JSONObject constructor throw JSONException,
                // which the catch below logs. The event is still returned, only without the
                // extras.
                JSONObject extrasJson = new JSONObject(config.getExtras());
                // Empty extras are skipped, so the key appears only when the object has at least
                // one entry.
                if (extrasJson.length() > 0) {
                    String[] bridgingKey = new String[1];
                    decodeStringAlt(ExpandableListView.getPackedPositionType(0L) + 127, "", (Object[]) bridgingKey);
                    event.putOpt(bridgingKey[0].intern(), extrasJson);
                }
            } catch (Exception ex) {
                // Both names passed to ErrorLogger are decoded keys, and the exception is logged
                // rather than rethrown.
                String[] appKey = new String[1];
                decodeStringAlt((ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, "", (Object[]) appKey);
                String appName = appKey[0].intern();
                String[] moduleKey = new String[1];
                decodeString(new int[]{}, "", false, (Object[]) moduleKey);
                ErrorLogger.logException(appName, moduleKey[0].intern(), ex);
            }
        }
        // This is the same object passed to EventDispatcher2.dispatch, plus the extras entry if
        // one was added afterwards.
        return event;
    }
}
