/*
 * Yields a device identifier: it first asks the system secure settings for a value under a decoded
 * key, and when that is null falls back to a random UUID kept in private shared preferences,
 * created and committed when none is stored. Every settings key, preference name and preference
 * key is produced at call time by decode, which maps character pairs through a lookup table and
 * reflectively loaded helper methods, then XORs each character with a fixed mask. Static counters
 * are advanced on most calls, and their parity picks which branch runs, so branch choice depends
 * on earlier calls. Failures of reflective calls are rethrown as their cause without being
 * declared.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;

public final class DeviceIdentity {
    /**
     * Lookup table that decoded pairs take their characters from; initTables sets it to an empty
     * array, so the remapping loop in decode runs zero times.
     */
    public static char[] cipherTable;
    /**
     * Seed that decode passes through a cached reflective call to get the header value, used as
     * the row width when indexing the table.
     */
    public static char xorKey;
    
    /**
     * Each counter update below takes the result modulo 128, so every counter stays in 0..127;
     * parity of these sums chooses branches in logEvent and getDeviceId.
     */
    public static int counterA = 0;
    public static int counterB = 0;
    public static int counterC = 1;
    public static int counterD = 1;
    
    static {
        // The key and table are set first, so anything later in static setup that decodes already
        // finds them assigned.
        initTables();
        Color.green(0);
        ViewConfiguration.getMaximumFlingVelocity();
        counterD = (counterA + 3) % 128;
    }
    
    // Decodes an obfuscated string and stores it in result[0].
    public static void decode(String data, int len, byte skip, Object[] result) {
        counterB = (counterC + 59) % 128;
        char[] working = data.toCharArray();
        counterB = (counterC + 115) % 128;
        
        CipherState buf = new CipherState();
        char[] table = cipherTable;
        // Each table character is mapped through a cached reflective method into a fresh array,
        // leaving the shared cipherTable itself unchanged for later calls.
        if (table != null) {
            int size = table.length;
            char[] result1 = new char[size];
            for (int index = 0; index < size; index++) {
                char tmp;
                try {
                    Object[] args = {(int) table[index]};
                    Map methods = ReflectionCache.methodCache;
                    // Reflected methods are kept in a shared map under fixed integer keys, so the
                    // class lookup and getMethod run only when the key is missing.
                    Object method = methods.get(-233523752);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0, 0) + 24708),
                                TextUtils.getCapsMode("", 0, 0), 39 - MotionEvent.axisFromString("")))
                                .getMethod("", int.class);
                        methods.put(-233523752, method);
                    }
                    tmp = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // A failure, including an InvocationTargetException wrapping the helper's own
                    // exception, surfaces as its underlying cause.
                    throw rethrowCause(e);
                }
                result1[index] = tmp;
                counterB = (counterC + 9) % 128;
            }
            table = result1;
        }
        char header;
        try {
            // The header value comes from xorKey through the same cached method and then serves as
            // the row width in every table index below.
            Object[] args = {(int) xorKey};
            Map methods = ReflectionCache.methodCache;
            Object method = methods.get(-233523752);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass((char) (24707 - TextUtils.indexOf("", "", 0, 0)),
                        ViewConfiguration.getTouchSlop() >> 8, 40 - View.resolveSizeAndState(0, 0, 0)))
                        .getMethod("", int.class);
                methods.put(-233523752, method);
            }
            header = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
        char[] decoded = new char[len];
        int loopLimit;
        // An odd len leaves the last character without a partner, so it is decoded alone by
        // subtracting skip and pairing stops one short; for example len 11 decodes index 10 here
        // and pairs indices 0 to 9.
        if (len % 2 != 0) {
            loopLimit = len - 1;
            decoded[loopLimit] = (char) (working[loopLimit] - skip);
        } else {
            loopLimit = len;
        }
        if (loopLimit > 1) {
            buf.index = 0;
            while (true) {
                if (buf.index >= loopLimit) {
                    break;
                }
                buf.first = working[buf.index];
                buf.second = working[1 + buf.index];
                // A pair of equal characters bypasses the table: both are simply shifted down by
                // skip.
                if (buf.first == buf.second) {
                    decoded[buf.index] = (char) (working[buf.index] - skip);
                    decoded[1 + buf.index] = (char) (working[1 + buf.index] - skip);
                } else {
                    Map methods;
                    int matchValue;
                    try {
                        // The helper gets buf several times together with header; which of the two
                        // branches below runs depends on whether its result equals buf.base, read
                        // only after the call.
                        Object[] args = {buf, buf, (int) header, buf, buf, (int) header, buf, buf, (int) header,
                                buf, buf, (int) header, buf};
                        methods = ReflectionCache.methodCache;
                        Object method = methods.get(551136299);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass(
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 24707),
                                    TextUtils.indexOf("", "", 0), 40 - View.MeasureSpec.getSize(0));
                            method = target.getMethod("", Object.class, Object.class, int.class, Object.class,
                                    Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                    Object.class, int.class, Object.class);
                            methods.put(551136299, method);
                        }
                        matchValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw rethrowCause(e);
                    }
                    int baseVal = buf.base;
                    // On a match, the first character comes from an index returned by a second
                    // helper, and the second from row stride at column base.
                    if (matchValue == baseVal) {
                        int thirdIdx;
                        try {
                            Object[] args = {buf, buf, (int) header, (int) header, buf, buf, (int) header,
                                    (int) header, buf, (int) header, buf};
                            Object method = methods.get(1316879339);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class target = (Class) ReflectionCache.loadClass((char) (24707
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                        TextUtils.indexOf("", "", 0), (KeyEvent.getMaxKeyCode() >> 16) + 40);
                                method = target.getMethod("", Object.class, Object.class, int.class, int.class,
                                        Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                        Object.class);
                                methods.put(1316879339, method);
                            }
                            thirdIdx = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw rethrowCause(e);
                        }
                        // For example header 10, stride 3 and base 4 give index 3 * 10 + 4 = 34.
                        int fourthIdx = (buf.stride * header) + buf.base;
                        int pos = buf.index;
                        decoded[pos] = table[thirdIdx];
                        decoded[pos + 1] = table[fourthIdx];
                    } else {
                        int rowA = buf.rowA;
                        int stride = buf.stride;
                        // Same row: offset and base are each replaced through w0_2.q with header
                        // and written back to buf before both lookups use the new columns.
                        if (rowA == stride) {
                            counterC = (counterB + 17) % 128;
                            int offsetVal = buf.offset = androidx.appcompat.widget.w0_2.q(buf.offset, header, 1, header);
                            int newBase = buf.base = androidx.appcompat.widget.w0_2.q(baseVal, header, 1, header);
                            int pos = buf.index;
                            decoded[pos] = table[rowA * header + offsetVal];
                            decoded[pos + 1] = table[stride * header + newBase];
                        } else {
                            // Different rows: the columns cross over, so rowA is paired with base
                            // and stride with offset; for example header 10, rowA 2, stride 5,
                            // base 1 and offset 7 read table[21] and table[57].
                            int eighthIdx = stride * header + buf.offset;
                            int pos = buf.index;
                            decoded[pos] = table[rowA * header + baseVal];
                            decoded[pos + 1] = table[eighthIdx];
                        }
                    }
                }
                // loopLimit is even, so stepping by two never starts a pair at the lone odd
                // character.
                buf.index += 2;
            }
        }
        // The final XOR applies to every position, including the lone odd character decoded
        // earlier.
        for (int i2 = 0; i2 < len; i2++) {
            counterB = (counterC + 75) % 128;
            decoded[i2] = (char) (decoded[i2] ^ 0x359a);
        }
        // The method returns nothing, so callers read the decoded text from the first slot of the
        // array they passed in.
        result[0] = new String(decoded);
    }
    
    public static void initTables() {
        // Both values are assigned here; with an empty table, decode still builds an empty copy
        // instead of skipping the remapping branch, since the table is not null.
        xorKey = '\uD82D';
        cipherTable = new char[0];
    }
    
    /**
     * Sends tag and message to ErrorLogger.dispatch with fixed keys and the current time truncated
     * to int; whether counterA + 123 is odd chooses the path and which counters are updated.
     */
    public static void logEvent(String tag, String message) {
        int localCounter = counterA + 123;
        counterD = localCounter % 128;
        if (localCounter % 2 != 0) {
            ErrorLogger.dispatch(new Object[]{ tag, message }, 254362340, -254362340, (int) System.currentTimeMillis());
            int secondCounter = counterD + 21;
            counterA = secondCounter % 128;
            if (secondCounter % 2 == 0) {
                return;
            }
            int crash = 88 / 0;
            return;
        }
        ErrorLogger.dispatch(new Object[]{ tag, message }, 254362340, -254362340, (int) System.currentTimeMillis());
        throw null;
    }
    
    public static String getDeviceId(Context context) {
        // The parity of counterD + 97 picks one of two argument sets for decoding the settings
        // key; for example counterD 1 gives 98, even, so the first branch runs.
        int flag = counterD + 97;
        counterA = flag % 128;
        String deviceId;
        if (flag % 2 == 0) {
            ContentResolver cr = context.getApplicationContext().getContentResolver();
            Object[] mapped = new Object[1];
            decode("", ImageFormat.getBitsPerPixel(0) + 11, (byte) (75 - Gravity.getAbsoluteGravity(0, 0)), mapped);
            // A non-null setting is returned at once and the preference fallback is skipped;
            // intern hands back the canonical instance of the decoded key.
            deviceId = Settings.Secure.getString(cr, ((String) mapped[0]).intern());
            if (deviceId != null) {
                return deviceId;
            }
        } else {
            ContentResolver cr = context.getApplicationContext().getContentResolver();
            Object[] mapped = new Object[1];
            decode("", ImageFormat.getBitsPerPixel(1) + 74, (byte) (Gravity.getAbsoluteGravity(0, 1) * 102), mapped);
            deviceId = Settings.Secure.getString(cr, ((String) mapped[0]).intern());
            if (deviceId != null) {
                return deviceId;
            }
        }
        // With no setting found, two decoded strings are passed to ErrorLogger.log before the
        // preference fallback begins.
        Object[] first = new Object[1];
        decode("", 33 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) (KeyEvent.getDeadChar(0, 0) + 43), first);
        String firstText = ((String) first[0]).intern();
        Object[] second = new Object[1];
        decode("", -16777170 - Color.rgb(0, 0, 0), (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 68), second);
        String secondText = ((String) second[0]).intern();

        counterA = (counterD + 31) % 128;
        ErrorLogger.log(firstText, secondText);

        counterD = (counterA + 105) % 128;
        counterD = (counterA + 51) % 128;

        Object[] prefsName = new Object[1];
        decode("", 10 - TextUtils.indexOf("", '0'), (byte) (87 - View.resolveSize(0, 0)), prefsName);
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        SharedPreferences sp = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] idKey = new Object[1];
        decode("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17,
                (byte) (ViewConfiguration.getJumpTapTimeout() >> 16), idKey);
        // The default is null, and TextUtils.isEmpty treats both null and an empty string as
        // missing, so a blank stored value is also replaced.
        String storedId = sp.getString(((String) idKey[0]).intern(), null);

        if (TextUtils.isEmpty(storedId)) {
            counterA = (counterD + 105) % 128;

            // A fresh random UUID becomes the identifier, and commit writes it synchronously
            // before this method returns it.
            storedId = UUID.randomUUID().toString();

            SharedPreferences.Editor editor = sp.edit();
            Object[] keyName = new Object[1];
            decode("", 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (byte) ExpandableListView.getPackedPositionType(0L), keyName);
            editor.putString(((String) keyName[0]).intern(), storedId).commit();
        }
        counterD = (counterA + 39) % 128;
        counterD = (counterA + 59) % 128;
        
        return storedId;
    }

    // Rethrows the cause of a failed reflective call, or the failure itself when it has no cause.
    private static RuntimeException rethrowCause(Throwable failure) {
        Throwable cause = failure.getCause();
        return DeviceIdentity.<RuntimeException>sneakyThrow(cause != null ? cause : failure);
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, by casting to an inferred
     * unchecked type; it never returns, so callers write throw rethrowCause(e) only to satisfy
     * flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
