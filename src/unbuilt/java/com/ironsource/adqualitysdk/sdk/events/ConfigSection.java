/*
 * Builds one configuration section from a source name, an id and a JSON object. The constructor
 * decrypts six key names and reads a title, an active flag, a tag list, a list of AdEvent units, a
 * map of AdEntry features and a map of ActionRunner networks. Lists and maps pass through
 * nonNullList and nonNullMap. decrypt permutes its input with ArrayDecoder.permute and rewrites
 * every char after the first four through a reflective helper cached in
 * ReflectionCache.methodCache. The getters and helpers step the shared static counters
 * accessCounter and accessMirror, each reduced % 128 whenever written, so both stay in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigSection {
    /**
     * Set by initKey; decrypt passes it XORed with a constant to permute, and unchanged as the
     * third argument of the per-char helper.
     */
    public static long cipherKey;
    public static int accessCounter;
    /**
     * decodeCounter and decodeMirror are stepped only inside decrypt, and their values never reach
     * the decoded chars.
     */
    public static int decodeCounter;
    public static int decodeMirror;
    public static int accessMirror;
    /**
     * Filled by the constructor: id comes from its second argument and the rest from JSON; the
     * four collection fields are non-null once construction finishes.
     */
    public String id;
    public String title;
    public boolean active;
    public List<String> tags;
    public List<AdEvent> units;
    public Map<String, AdEntry> features;
    public Map<String, ActionRunner> networks;

    static {
        // Both mirrors start at 1 here; accessCounter and decodeCounter keep their default 0.
        accessMirror = 1;
        decodeMirror = 1;
        initKey();
        Color.rgb(0, 0, 0);
        Drawable.resolveOpacity(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        View.combineMeasuredStates(0, 0);
        Drawable.resolveOpacity(0, 0);
        View.MeasureSpec.getMode(0);
        SystemClock.elapsedRealtime();
        // With accessCounter still 0, accessMirror becomes 79 % 128 = 79.
        int step = accessCounter + 79;
        accessMirror = step % 128;
        int parity = step % 2;
    }

    /**
     * Wraps this in an array for readTags; the last argument comes from a method found by
     * reflection and invoked on this, and its checked exceptions propagate through the throws
     * clause.
     */
    public final List<String> loadTags() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (List) readTags(new Object[]{this}, 1079294005, -1079294005,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    public static Object readTags(Object[] objArr, int i, int i2, int i3) {
        // objArr[0] must hold a ConfigSection, or the cast throws ClassCastException.
        ConfigSection section = (ConfigSection) objArr[0];
        int step = accessCounter + 15;
        int wrapped = step % 128;
        accessMirror = wrapped;
        int branch = step % 2 == 0 ? 60 : 13;
        List<String> list = section.tags;
        if (branch == 60) {
            try {
                int unused = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Stores accessCounter = ((accessCounter + 15) % 128 + 15) % 128, so 0 gives 15 and then
        // 30.
        wrapped += 15;
        accessCounter = wrapped % 128;
        int parity = wrapped % 2;
        return list;
    }

    public final Map<String, AdEntry> getFeatures() {
        // accessCounter becomes (accessMirror + 87) % 128 and accessMirror then (that + 67) % 128;
        // from accessMirror 79, step 166 is even, so features is returned with accessCounter 38
        // and accessMirror 105.
        int step = accessMirror + 87;
        int wrapped = step % 128;
        accessCounter = wrapped;
        Map<String, AdEntry> map;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            map = this.features;
        } else {
            map = this.features;
            try {
                int unused = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        wrapped += 67;
        accessMirror = wrapped % 128;
        int parity = wrapped % 2;
        return map;
    }

    public final List<AdEvent> getUnits() {
        int step = accessCounter + 65;
        // accessMirror is set to (accessCounter + 65) % 128 and accessCounter to (that + 121) %
        // 128; when the second sum is even the units list is returned at once.
        int wrapped = accessMirror = step % 128;
        int parity = step % 2;
        List<AdEvent> list = this.units;
        int step2 = wrapped + 121;
        accessCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return list;
        }
        try {
            int unused = 64 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Map<String, ActionRunner> getNetworks() {
        // Returns networks when accessMirror + 75 is even; for example, accessMirror 1 gives 76.
        int step = accessMirror + 75;
        accessCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return this.networks;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes accessCounter twice, and only the second value, (accessMirror + 109) % 128, remains;
     * for example, 79 gives 188 % 128 = 60.
     */
    public final String getTitle() {
        int mirror = accessMirror;
        int step = mirror + 21;
        accessCounter = step % 128;
        int parity = step % 2;
        String str = this.title;
        int step2 = mirror + 109;
        accessCounter = step2 % 128;
        int parity2 = step2 % 2;
        return str;
    }

    /**
     * Returns id when accessCounter + 101 is odd, leaving accessMirror at (accessCounter + 125) %
     * 128; accessCounter 0 gives step 101, which is odd, and accessMirror 125.
     */
    public final String getId() {
        int counter = accessCounter;
        int step = counter + 101;
        accessMirror = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            String str = this.id;
            counter += 125;
            accessMirror = counter % 128;
            int parity = counter % 2;
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called from the static block, so cipherKey is set before any decrypt.
     */
    public static void initKey() {
        cipherKey = -2817247843156348707L;
    }

    /**
     * Stores accessCounter = (accessMirror + 39) % 128; when that sum is even the flag is returned
     * directly.
     */
    public final boolean isActive() {
        int step = accessMirror + 39;
        accessCounter = step % 128;
        boolean z;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            z = this.active;
            try {
                int unused = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            z = this.active;
        }
        return z;
    }

    // Decrypts an obfuscated string and stores it in result[0].
    public static void decrypt(String str, int i, Object[] objArr) {
        // The permuted array needs at least four chars: the first four serve as a key block and
        // are cut from the result, so exactly four gives an empty string.
        try {
            int step = decodeCounter + 33;
            ConfigSection.decodeMirror = step % 128;
            if ((step % 2 == 0 ? 6 : 73) == 6) {
                try {
                    int unused = 99 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            char[] charArray = (char[]) str.toCharArray();
            ArrayDecoder decoder = new ArrayDecoder();
            // permute receives the cipher key XORed with a constant, the input chars and the
            // offset i.
            char[] decrypted = ArrayDecoder.permute(cipherKey ^ 0x69e1d51ccdf1838aL, charArray, i);
            decoder.start = 4;
            Throwable failure;
            while (true) {
                int position = decoder.start;
                // Ends when the position reaches the array length; the result is the chars from
                // index 4 onward.
                if ((position < decrypted.length ? 0 : 1) != 0) {
                    objArr[0] = new String(decrypted, 4, decrypted.length - 4);
                    return;
                }
                int step2 = decodeMirror + 53;
                decodeCounter = step2 % 128;
                int parity = step2 % 2;
                // decoder.length holds the output index, position minus 4, so position 6 gives 2.
                int index = decoder.length = position - 4;
                // position % 4 always lands in 0..3, slots the loop never rewrites, so every char
                // is mixed with an unchanged key-block char.
                long mixed = decrypted[position] ^ decrypted[position % 4];
                long indexValue = index;
                long key = cipherKey;
                Map map;
                char symbol;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = indexValue;
                    args[0] = mixed;
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-1940136765);
                    if (method == null) {
                        // On a cache miss the owner class is found through
                        // ReflectionCache.getClass and the method is stored under a fixed key, so
                        // later chars reuse it.
                        Class owner = (Class) ReflectionCache.getClass((char) (24706 - TextUtils.indexOf("", '0', 0, 0)), Color.alpha(0),
                                40 - (KeyEvent.getMaxKeyCode() >> 16));
                        Class[] types = new Class[3];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        method = owner.getMethod("", types);
                        map.put(-1940136765, method);
                    }
                    symbol = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The new char replaces the encrypted one in place; slots below 4 are never
                // touched.
                decrypted[position] = symbol;
                try {
                    Object[] args = new Object[2];
                    args[1] = decoder;
                    args[0] = decoder;
                    Object method = map.get(-1478606331);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.getClass((char) (24707
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                (Process.myTid() >> 22) + 40)).getMethod("", Object.class, Object.class);
                        map.put(-1478606331, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Unwraps InvocationTargetException so the original exception is thrown; with no cause
            // the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the given map itself when it is non-null, stepping accessCounter further; null
     * becomes a new empty HashMap.
     */
    public static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        int mirror = accessMirror;
        int step = mirror + 39;
        accessCounter = step % 128;
        int parity = step % 2;
        if ((map != null ? 27 : 68) != 68) {
            int step2 = mirror + 83;
            accessCounter = step2 % 128;
            int parity2 = step2 % 2;
            mirror += 31;
            accessCounter = mirror % 128;
            int parity3 = mirror % 2;
            return map;
        }
        return new HashMap<>();
    }

    /**
     * A null list becomes a new empty ArrayList; a non-null list is returned as the same object.
     */
    public static <T> List<T> nonNullList(List<T> list) {
        int step = accessCounter + 61;
        int wrapped = accessMirror = step % 128;
        int parity = step % 2;
        if ((list != null ? 30 : 87) != 30) {
            return new ArrayList<>();
        }
        int step2 = wrapped + 1;
        accessCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) == 0) {
            try {
                int unused = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * str is used only by NetworkMapParser and str2 only as the id; every other field comes from
     * jSONObject, which must be non-null.
     */
    public ConfigSection(String str, String str2, JSONObject jSONObject) {
        this.id = StringDecoder.intern(str2);
        // argb(0, 0, 0, 0) is 0, so the title key uses offset 1.
        int titleOffset = Color.argb(0, 0, 0, 0) + 1;
        Object[] objArr = new Object[1];
        decrypt("", titleOffset, objArr);
        this.title = StringDecoder.intern(jSONObject.optString(((String) objArr[0]).intern()));
        // Thread priorities lie in -20..19, so priority + 20 falls in 0..39 and >> 6 yields 0,
        // giving offset 1.
        int activeOffset = (Process.getThreadPriority(0) + 20 >> 6) + 1;
        Object[] objArr2 = new Object[1];
        decrypt("", activeOffset, objArr2);
        this.active = jSONObject.optBoolean(((String) objArr2[0]).intern());
        int tagsOffset = -MotionEvent.axisFromString("");
        Object[] objArr3 = new Object[1];
        decrypt("", tagsOffset, objArr3);
        // If mapArray yields null, nonNullList substitutes an empty list, so tags is never left
        // null.
        this.tags = nonNullList(JsonUtils.mapArray(jSONObject.optJSONArray(((String) objArr3[0]).intern()), new StringListParser()));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // A positive scroll friction gives offset 1.
        int unitsOffset = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        Object[] objArr4 = new Object[1];
        decrypt("", unitsOffset, objArr4);
        this.units = nonNullList(JsonUtils.mapArray(jSONObject.optJSONArray(((String) objArr4[0]).intern()), new UnitListParser()));
        int featuresOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        Object[] objArr5 = new Object[1];
        decrypt("", featuresOffset, objArr5);
        this.features = nonNullMap(JsonUtils.toMap(jSONObject.optJSONObject(((String) objArr5[0]).intern()), new FeatureMapParser()));
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume returns 0.0, so the offset is 1 - 0 = 1.
        int networksOffset = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] objArr6 = new Object[1];
        decrypt("", networksOffset, objArr6);
        // Each ActionRunner receives str as its source name, along with its own map key.
        this.networks = nonNullMap(JsonUtils.toMap(jSONObject.optJSONObject(((String) objArr6[0]).intern()), new NetworkMapParser(str)));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
