/*
 * Produces text strings from a static byte table and uses them to decrypt base64 cipher text with
 * a password-derived key, alongside small helpers for running an AsyncTask, reading clocks and
 * merging lists. decodeString turns a handful of integer arguments plus the static keys and table
 * into one string, calling reflected helper methods that are looked up once and kept in
 * ReflectionCache.methodCache. decryptAes calls decodeString for every name it needs (cipher
 * transformation, key algorithm, provider, charset, log tag and message) and then streams the
 * plaintext out in chunks. All methods share the static keys, table and counters, and the table
 * and keys must be set by initEncodedData before any decode, which the static initializer does
 * first.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class StringDecryptor4 {
    /**
     * keyA, keyB and keyC are mixed into every decode, keyA and keyB after being XORed with a
     * 64-bit constant and truncated to int; changing any of them changes every decoded string.
     */
    public static int keyA;
    public static int keyB;
    public static int keyC;
    /**
     * Source table for every decoded string; characters are read from it backwards, starting at a
     * position derived from the caller's arguments.
     */
    public static byte[] encodedData;
    /**
     * These counters are reassigned across most methods, always modulo 128 so they stay in 0..127,
     * and their parity selects branches in several methods.
     */
    public static int counterE = 0;
    public static int counterG = 0;
    public static int counterH = 1;
    public static int counterF = 1;

    static {
        // Must run before anything else in the class, since decodeString reads encodedData and the
        // keys; the platform calls after it have their results discarded.
        initEncodedData();
        TextUtils.indexOf("", '0', 0, 0);
        View.MeasureSpec.getSize(0);
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.keyCodeFromString("");
        TextUtils.indexOf("", "", 0);
        TextUtils.indexOf("", "", 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getZoomControlsTimeout();
        // counterE is still 0 here, so counterF becomes 113.
        counterF = (counterE + 113) % 128;
    }

    /* Decodes one string from the encoded table; the result is stored in decodedString[0]. */
    public static void decodeString(byte keyShift, short encodedLength, int rightKeyMix, int leftKeyMix, int byteNogry, Object[] decodedString) {
        try {
            // Shared scratch state for the reflected "y" call and the loop below: rightInt is the
            // current read position, leftChar the newest character, rightChar the previous one,
            // index the loop counter.
            DecodeState2 decodedPart = new DecodeState2();
            StringBuilder result = new StringBuilder();
            int keyBValue = keyB;
            Throwable failure;
            invocation: {
                int symbolCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyBValue;
                    args[0] = byteNogry;
                    // Reflected methods are resolved once through ReflectionCache.resolveClass and
                    // stored under an integer key; key -1723014006 is shared with the second "s"
                    // lookup below, so whichever call runs first fills it for both.
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-1723014006);
                    if (method == null) {
                        char classKey = (char) (24707 - KeyEvent.keyCodeFromString(""));
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class target = (Class) ReflectionCache.resolveClass(classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                40 - View.resolveSize(0, 0));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = target.getMethod("s", types);
                        cache.put(-1723014006, method);
                    }
                    // The reflected "s" combines byteNogry with keyB to give the number of
                    // characters to produce.
                    symbolCount = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break invocation;
                }
                // A count of -1 means the real count is stored in the table instead, located
                // through leftKeyMix.
                boolean fromTable = symbolCount == -1;
                if (fromTable) {
                    int i = counterG + 31;
                    counterH = i % 128;
                    if (i % 2 == 0) {
                        throw null;
                    }
                    // Each table byte is passed through the reflected "p" into a new array;
                    // encodedData itself is left unchanged.
                    byte[] table = encodedData;
                    if (table != null) {
                        int length = table.length;
                        byte[] decodedKeys = new byte[length];
                        for (int keyInOder = 0; keyInOder < length; keyInOder++) {
                            byte value = table[keyInOder];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-233702498);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (24707
                                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                            KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", '0', 0) + 41))
                                            .getMethod("p", int.class);
                                    cache.put(-233702498, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invocation;
                            }
                            decodedKeys[keyInOder] = decodedByte;
                        }
                        table = decodedKeys;
                    }
                    byte[] data = encodedData;
                    int keyAValue = keyA;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyAValue;
                        args[0] = leftKeyMix;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1723014006);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24707),
                                    ViewConfiguration.getFadingEdgeLength() >> 16, 40 - Drawable.resolveOpacity(0, 0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = target.getMethod("s", types);
                            cache.put(-1723014006, method);
                        }
                        // The same reflected "s", now fed leftKeyMix and keyA, gives the table
                        // position holding the count.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invocation;
                    }
                    // The count is that table byte XORed with the constant, plus keyB XORed with
                    // the constant, cut back to a byte, so it lies in -128..127 and a non-positive
                    // result yields an empty string.
                    symbolCount = (byte) ((byte) (int) (data[tableIndex] ^ 0xa3783509722fcd70L)
                            + (int) (keyB ^ 0xa3783509722fcd70L));
                }
                // When the count is zero or negative, result stays empty and decodedString[0]
                // receives "".
                if (symbolCount > 0) {
                    // Start position is leftKeyMix plus the count minus 2 plus the low 32 bits of
                    // keyA XOR the constant; a table-derived count shifts it one further.
                    int startDecodingEncodedArrayPosition = leftKeyMix + symbolCount - 2 + (int) (keyA ^ 0xa3783509722fcd70L);
                    int extra;
                    if (fromTable) {
                        counterG = (counterH + 93) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    decodedPart.rightInt = startDecodingEncodedArrayPosition + extra;
                    int keyCValue = keyC;
                    Object builder;
                    try {
                        Object[] args = new Object[4];
                        args[3] = result;
                        args[2] = keyCValue;
                        args[1] = rightKeyMix;
                        // The reflected "y" receives decodedPart, rightKeyMix, keyC and the
                        // builder and must leave the first character in decodedPart.leftChar,
                        // which is appended next.
                        args[0] = decodedPart;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1587026704);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass((char) (ExpandableListView.getPackedPositionChild(0L) + 24708),
                                    android.os.Process.myTid() >> 22, (byte) KeyEvent.getModifierMetaStateMask() + 41);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = target.getMethod("y", types);
                            cache.put(-1587026704, method);
                        }
                        builder = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invocation;
                    }
                    ((StringBuilder) builder).append(decodedPart.leftChar);
                    // Each later character is the previous one plus a decoded byte, so every
                    // character depends on all before it and an error early on carries through the
                    // rest of the string.
                    decodedPart.rightChar = decodedPart.leftChar;
                    // The XORed copy only decides z2 by being non-null; the loop below reads
                    // encodedData directly.
                    byte[] decodedKeys2 = encodedData;
                    if (decodedKeys2 != null) {
                        counterG = (counterH + 81) % 128;
                        int length = decodedKeys2.length;
                        byte[] xored = new byte[length];
                        for (int keyInOder2 = 0; keyInOder2 < length; keyInOder2++) {
                            xored[keyInOder2] = (byte) (int) (decodedKeys2[keyInOder2] ^ 0xa3783509722fcd70L);
                        }
                        counterH = (counterG + 13) % 128;
                        decodedKeys2 = xored;
                    }
                    boolean z2;
                    if (decodedKeys2 != null) {
                        counterG = (counterH + 47) % 128;
                        z2 = true;
                    } else {
                        counterH = (counterG + 85) % 128;
                        z2 = false;
                    }
                    // Index starts at 1 because the first character already came from "y"; with a
                    // count of 3 the loop appends indexes 1 and 2, giving 3 characters in all.
                    int symbolInOder = 1;
                    while (true) {
                        decodedPart.index = symbolInOder;
                        if (symbolInOder >= symbolCount) {
                            break;
                        }
                        if (!z2) {
                            decodedPart.rightInt--;
                            throw null;
                        }
                        // Reads then decrements the position, walking the table backwards; a
                        // position outside the table throws, which reaches the outer catch and is
                        // rethrown.
                        byte encodedByte = (byte) (int) (encodedData[decodedPart.rightInt--] ^ 0xa3783509722fcd70L);
                        // Example: previous char 'a' (97), table byte after XOR 10, encodedLength
                        // 5, keyShift 0 gives (byte)15 ^ 0 = 15, so the new char is 97 + 15 = 112,
                        // 'p'; the byte cast wraps sums above 127, e.g. 120 + 10 becomes -126.
                        result.append(decodedPart.leftChar = (char) (decodedPart.rightChar + ((byte) (encodedByte + encodedLength) ^ keyShift)));
                        decodedPart.rightChar = decodedPart.leftChar;
                        symbolInOder = decodedPart.index + 1;
                    }
                }
                decodedString[0] = result.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /* Converts a hexadecimal string into bytes. */
    public static byte[] hexToBytes(String aad) {
        // Input must have even length: an odd length makes the last pass read one past the end and
        // throw. Example: "1f" gives (1 << 4) + 15 = 31.
        int len = aad.length();
        byte[] bytes = new byte[len / 2];
        counterF = (counterE + 27) % 128;
        for (int i = 0; i < len; i += 2) {
            counterE = (counterF + 37) % 128;
            // The first char of each pair is the high nibble, the second the low nibble.
            bytes[i / 2] = (byte) (Character.digit(aad.charAt(i + 1), 16) + (Character.digit(aad.charAt(i), 16) << 4));
        }
        counterF = (counterE + 37) % 128;
        return bytes;
    }

    /**
     * Resets the keys and the table; the static initializer calls it, and calling it again
     * restores these exact values.
     */
    public static void initEncodedData() {
        keyA = 1147185116;
        keyB = 1915735375;
        keyC = -1260637514;
        encodedData = new byte[]{11, -9, -9, -14, -11, -29, -19, 20, -30, 10, 13, -45, 30, -13, -15, -26, 46, -32, -10, -26, -19,
                -46, -42, -30, -18, -49, -9, -18, -20, -61, 7, -37, -47, -6, -40, -44, -39, -18, -48, -5, -29, -38, -39,
                -2, -28, -46, -31, -40, -1, -33, -48, -1, -122, -49, -21, -42, -61, -78, -50, -64, -86, -25, -80, -74,
                -56, -74, -41, -81, -40, -82, -36, -56, -38, -63, -60, 118, 28, -36, -56, -40, -57, -38, -54, -78, -63,
                -60, -121, 17, -58, -64, -61, -112, 51, 70, 54, 12, -105, 79, 66, 50, 58, 73, 76, 15, -124, 68, 48, 64,
                62, 71, 94, 58, 14, -103, 78, 72, 75, 24, -24, -30, -1, -3, -30, -30, 15, -2, -89, 44, -11, -1, -2, -32,
                -4, 112, 112, 112, 112, 112, 112, 112, 112};
    }

    @TargetApi(3)
    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... params) {
        // Packs the task and its parameters into one array, the form executeTaskInternal unpacks.
        executeTaskInternal(new Object[]{task, params}, 1316792710, -1316792710, (int) System.currentTimeMillis());
    }

    /* args[0] is the task, args[1] its parameters. */
    public static Object executeTaskInternal(Object[] args, int tag, int checkTag, int timestamp) {
        AsyncTask task = (AsyncTask) args[0];
        Object[] params = (Object[]) args[1];
        int i2 = counterF + 25;
        counterE = i2 % 128;
        // When counterF + 25 is even, or SDK_INT is at least 124, the task runs on the shared
        // thread pool and may run in parallel with other tasks; otherwise execute() uses
        // AsyncTask's default executor.
        if (i2 % 2 == 0 || Build.VERSION.SDK_INT >= 124) {
            int i3 = counterE + 13;
            counterF = i3 % 128;
            if (i3 % 2 == 0) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                throw null;
            }
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
        return null;
    }

    public static long currentTimeMillis() {
        counterF = (counterE + 9) % 128;
        // Calendar.getInstance() reads the current wall-clock time, so this is epoch milliseconds
        // like System.currentTimeMillis and can jump when the device clock is changed.
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        int i = counterE + 107;
        counterF = i % 128;
        int i2 = i % 2;
        return currentTimeMillis;
    }

    /* Decrypts base64 data (16-byte prefix skipped) with a PBE-derived key and a hex IV and salt. */
    public static String decryptAes(String aad, String password, String ivHex, String saltHex) {
        StringBuilder sb = new StringBuilder();
        Throwable failure;
        decrypt: {
            byte[] cipherText;
            InputStream cipherInputStream;
            try {
                // Flag 0 is Base64.DEFAULT; input that is not valid base64 throws, is caught, and
                // the method ends up logging and returning "".
                byte[] decodedBase64 = Base64.decode(aad.getBytes(), 0);
                // The first 16 decoded bytes are dropped and only the rest is decrypted; fewer
                // than 16 decoded bytes makes copyOfRange throw and takes the same failure path.
                cipherText = Arrays.copyOfRange(decodedBase64, 16, decodedBase64.length);
                cipherInputStream = null;
            } catch (Throwable thrown) {
                failure = thrown;
                break decrypt;
            }
            Throwable readFailure;
            read: {
                byte[] buffer;
                int amountRead;
                try {
                    byte[] iv = hexToBytes(ivHex);
                    byte[] salt = hexToBytes(saltHex);
                    Object[] transformation = new Object[1];
                    // The cipher transformation name is decoded from the table rather than written
                    // here.
                    decodeString((byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (short) (ExpandableListView.getPackedPositionType(0L) + 126),
                            Color.green(0) + 957087867,
                            Color.alpha(0) - 911174316,
                            -44 - TextUtils.indexOf("", '0'),
                            transformation);
                    Cipher cipher = Cipher.getInstance(((String) transformation[0]).intern());
                    char[] charArray = password.toCharArray();
                    // The key is derived from the password with the hex salt, 1 iteration and a
                    // 256-bit length.
                    PBEKeySpec pBEKeySpec = new PBEKeySpec(charArray, salt, 1, 256);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object[] algorithm = new Object[1];
                    decodeString((byte) (1 - Long.signum(elapsedRealtime)),
                            (short) (99 - View.resolveSizeAndState(0, 0, 0)),
                            957087882 - (ViewConfiguration.getEdgeSlop() >> 16),
                            -911174297 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            -30 - Long.signum(packedPositionForChild),
                            algorithm);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] provider = new Object[1];
                    decodeString((byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (short) (ExpandableListView.getPackedPositionChild(0L) + 12),
                            957087868 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 911174264,
                            Drawable.resolveOpacity(0, 0) - 61,
                            provider);
                    // Algorithm and provider names for the key factory are both decoded from the
                    // table; an unknown name throws and takes the setup failure path.
                    SecretKey generateSecret = SecretKeyFactory.getInstance(((String) algorithm[0]).intern(),
                            ((String) provider[0]).intern()).generateSecret(pBEKeySpec);
                    int blockSize = cipher.getBlockSize();
                    // Mode 2 is Cipher.DECRYPT_MODE; only the first blockSize bytes of iv are
                    // used, so iv must be at least one block long or the IvParameterSpec
                    // constructor throws.
                    cipher.init(2, generateSecret, new IvParameterSpec(iv, 0, blockSize));
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(cipherText);
                    cipherInputStream = new CipherInputStream(byteArrayInputStream, cipher);
                    View.resolveSize(0, 0);
                    ViewConfiguration.getEdgeSlop();
                    ExpandableListView.getPackedPositionForGroup(0);
                    TextUtils.getTrimmedLength("");
                    TypedValue.complexToFloat(0);
                    // Plaintext is read in chunks of up to 8192 bytes; the first read happens here
                    // so a failure before any data also goes to the read failure path.
                    buffer = new byte[8192];
                    amountRead = cipherInputStream.read(buffer);
                } catch (Throwable thrown) {
                    readFailure = thrown;
                    break read;
                }
                counterE = (counterF + 23) % 128;
                while (true) {
                    // A negative count marks end of stream: the stream is closed and all
                    // accumulated text returned, even if close throws.
                    if (amountRead < 0) {
                        try {
                            cipherInputStream.close();
                        } catch (Throwable ignored) {
                            return sb.toString();
                        }
                        counterF = (counterE + 83) % 128;
                        return sb.toString();
                    }
                    try {
                        Object[] charset = new Object[1];
                        decodeString((byte) KeyEvent.getDeadChar(0, 0),
                                (short) (76 - Color.blue(0)),
                                957087887 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                -911174264 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 58,
                                charset);
                        // Each chunk is turned into text with a charset name decoded from the
                        // table on every pass, then the next chunk is read.
                        sb.append(new String(buffer, 0, amountRead, ((String) charset[0]).intern()));
                        amountRead = cipherInputStream.read(buffer);
                    } catch (Throwable thrown) {
                        readFailure = thrown;
                        break;
                    }
                }
            }
            // Reached when reading fails: the error is logged with a decoded tag and message, the
            // stream closed and whatever text was collected before the failure returned.
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] tag = new Object[1];
                decodeString((byte) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        (short) (TextUtils.indexOf("", '0', 0) + 70),
                        Long.signum(elapsedRealtime) + 957087866,
                        TextUtils.lastIndexOf("", '0', 0, 0) - 911174258,
                        -49 - TextUtils.indexOf("", ""),
                        tag);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] message = new Object[1];
                decodeString((byte) View.resolveSize(0, 0),
                        (short) ((ViewConfiguration.getTapTimeout() >> 16) + 77),
                        Long.signum(packedPositionForChild) + 957087872,
                        View.getDefaultSize(0, 0) - 911174246,
                        -40 - (ViewConfiguration.getTouchSlop() >> 8),
                        message);
                Logger3.logMessageThrowable(((String) tag[0]).intern(), ((String) message[0]).intern(), readFailure, false);
            } catch (Throwable thrown) {
                // If logging itself fails the stream is still closed here before falling through
                // to the outer failure path.
                if (cipherInputStream != null) {
                    try {
                        cipherInputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                failure = thrown;
                break decrypt;
            }
            if (cipherInputStream != null) {
                try {
                    cipherInputStream.close();
                } catch (Throwable ignored) {
                    return sb.toString();
                }
                counterE = (counterF + 57) % 128;
            }
            return sb.toString();
        }
        // Reached when setup fails or when logging the read failure fails; this error is logged
        // with a different decoded tag and message.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] tag = new Object[1];
        decodeString((byte) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                (short) (69 - Long.signum(packedPositionForGroup)),
                957087867 - View.MeasureSpec.makeMeasureSpec(0, 0),
                -911174259 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                android.os.Process.getGidForName("") - 48,
                tag);
        float complexToFloat2 = TypedValue.complexToFloat(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] message = new Object[1];
        decodeString((byte) View.combineMeasuredStates(0, 0),
                (short) (-59 - (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1)),
                TextUtils.lastIndexOf("", '0', 0, 0) + 957087872,
                Long.signum(elapsedRealtime) - 911174225,
                (ViewConfiguration.getScrollBarSize() >> 8) - 36,
                message);
        Logger3.logMessageThrowable(((String) tag[0]).intern(), ((String) message[0]).intern(), failure, false);
        // Returns the text collected so far, which is "" whenever setup failed before any chunk
        // was read.
        return sb.toString();
    }

    public static long elapsedRealtime() {
        counterF = (counterE + 79) % 128;
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes, so
        // suited to measuring intervals.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i = counterF + 85;
        counterE = i % 128;
        if (i % 2 != 0) {
            int i3 = 49 / 0;
            return elapsedRealtime;
        }
        return elapsedRealtime;
    }

    /* Returns the distinct elements of both lists. */
    public static List mergeLists(List list, List second) {
        // The HashSet drops duplicates and loses order; a null first list makes the HashSet
        // constructor throw NullPointerException. Example: [a, b, a] and [b, c] give a, b and c in
        // hash order.
        Set set = new HashSet<>(list);
        // With a null second list the result is just the distinct elements of the first.
        if (second != null) {
            int i = counterE + 45;
            counterF = i % 128;
            int marker = i % 2 == 0 ? 1 : 44;
            set.addAll(second);
            if (marker != 44) {
                throw null;
            }
        }
        return new ArrayList<>(set);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the Throwable escapes as thrown; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(x)", and the
        // method never returns normally.
        throw (T) thrown;
    }
}
