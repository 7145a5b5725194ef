/*
 * Static helpers shared across the SDK. Time helpers give whole seconds and a day key from the
 * system clock, and preference helpers read and write one named store through UserDefaults. md5
 * and toHex give lowercase hex digests, and encrypt and decrypt use AES-CBC with a key derived by
 * SHA-256 and the IV stored in front of the ciphertext. buildQueryString flattens nested maps into
 * URL-encoded pairs. Many methods are aliases that forward to one implementation, so changing the
 * target changes every alias.
 */
package games.my.mrgs.utils;

import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time, the "UserDefaultsKey" preferences, hashing, encryption and query strings.
 */
public final class AppUtils {
    public static final String PREFS = "UserDefaultsKey";
    /**
     * One shared generator supplies both the hash keys and the IVs.
     */
    private static final SecureRandom random = new SecureRandom();

    private AppUtils() {
    }

    // ---- time ----

    public static long now() {
        // Integer division drops the milliseconds; for example, 12999 ms gives 12 s.
        return System.currentTimeMillis() / 1000L;
    }

    public static long nowSeconds() {
        return now();
    }

    public static int currentTimeSeconds() {
        // The cast keeps the value exact only while the seconds fit in an int; beyond
        // Integer.MAX_VALUE the value wraps to a negative number.
        return (int) now();
    }

    public static int getCurrentTime() {
        return (int) now();
    }

    /**
     * Local calendar day as year * 1000 + day of year.
     */
    public static int currentDay() {
        Calendar c = Calendar.getInstance();
        // Year Y and day D give Y * 1000 + D. Since D never exceeds 366, every day of one year
        // stays below day 1 of the next year, so the keys sort in calendar order.
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    public static int getCurrentDayKey() {
        return currentDay();
    }

    // ---- preferences ----

    private static SharedPreferences prefs() {
        return UserDefaults.of(PREFS);
    }

    private static long number(String key) {
        // Reading through getAll lets both int and long stored values come back, where getLong
        // would throw on an int. A missing key or a value that is not a number gives 0.
        Object value = prefs().getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public static int getInt(String key) {
        // Narrowing keeps only the low 32 bits of a stored long.
        return (int) number(key);
    }

    public static int getIntValue(String key) {
        return getInt(key);
    }

    public static int getValue(String key) {
        return getInt(key);
    }

    public static long getLong(String key) {
        return number(key);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putInt(int value, String key) {
        // apply commits asynchronously and returns at once. The value comes before the key here,
        // unlike in putString.
        prefs().edit().putInt(key, value).apply();
    }

    public static void putValue(int value, String key) {
        putInt(value, key);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void saveData(String key, String value) {
        putString(key, value);
    }

    // ---- ids and hashes ----

    public static String md5(String s) {
        try {
            // The input is hashed as UTF-8 bytes. MD5 gives 16 bytes, so the result is 32 hex
            // digits.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }

    public static String hash(String s) {
        return md5(s);
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking keeps each byte in 0..255, so each one prints as exactly two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String generateHashKey() {
        // 16 random bytes give a key of 32 hex digits.
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return toHex(bytes);
    }

    /**
     * A UUID made once and kept in the preferences.
     */
    public static synchronized String getSystemUuid() {
        String uuid = prefs().getString("MRGSSystemUUID", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            putString("MRGSSystemUUID", uuid);
        }
        return uuid;
    }

    public static String getUniqueId() {
        return getSystemUuid();
    }

    public static String getRequestIdPrefix() {
        return getUniqueId();
    }

    // ---- encryption: AES/CBC, key = SHA-256 of the given bytes, random IV in front ----

    private static SecretKeySpec key(byte[] key) throws NoSuchAlgorithmException {
        // SHA-256 turns key bytes of any length into 32 bytes, and the first 16 are kept, which
        // gives an AES-128 key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    /**
     * Returns null when data or key is null or when the cipher fails. Output is 16 IV bytes
     * followed by ciphertext padded to whole 16-byte blocks; for example, 20 bytes of data give 16
     * + 32 = 48 bytes.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            // A fresh IV on each call means the same data and key give a different output each
            // time.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the data cannot be decrypted with the key; with logErrors the failure is
     * written to the log.
     */
    public static byte[] decrypt(byte[] data, byte[] key, boolean logErrors) {
        // Below 32 bytes there is no room for the IV plus one ciphertext block, so such input is
        // refused at once.
        if (data == null || key == null || data.length < 32) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 bytes are read as the IV, in the layout encrypt writes.
            cipher.init(Cipher.DECRYPT_MODE, key(key), new IvParameterSpec(data, 0, 16));
            // A wrong key usually shows up as a padding error, which is caught below and turned
            // into null.
            return cipher.doFinal(data, 16, data.length - 16);
        } catch (Exception e) {
            if (logErrors) {
                games.my.mrgs.MRGSLog.error("decrypt failed: " + e);
            }
            return null;
        }
    }

    // ---- query strings ----

    /**
     * URL-encoded "k=v&..." of the map; nested maps become "prefix[k]=v".
     */
    public static String buildQueryString(Map<?, ?> map, String prefix) {
        StringBuilder sb = new StringBuilder();
        if (map == null) {
            return "";
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            // Nested keys chain: for example, {a: {b: 1}} gives the name a[b], and the output is
            // a%5Bb%5D=1 because the whole name passes through encode.
            String name = prefix == null ? String.valueOf(e.getKey()) : prefix + "[" + e.getKey() + "]";
            Object value = e.getValue();
            String part;
            if (value instanceof Map) {
                part = buildQueryString((Map<?, ?>) value, name);
                // An empty nested map adds nothing, so no stray '&' appears.
                if (part.isEmpty()) {
                    continue;
                }
            } else {
                // A null value becomes an empty value; for example, key x gives x=.
                part = encode(name) + "=" + encode(value == null ? "" : String.valueOf(value));
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform supports, so returning the raw string is only
            // a fallback.
            return s;
        }
    }
}
