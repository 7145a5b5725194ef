/*
 * Holds one ad event read from a JSON object. The constructor fetches the name, ad type id, extras
 * object, URL list, title and description under keys produced by decode, and interns string values
 * through StringDecoder. The ad type stays UNKNOWN unless a non-empty id is present, which is
 * parsed as an integer and mapped by ISAdQualityAdType.fromInt. The getters return these fields
 * while advancing static counters modulo 128. decode is a keyed character routine whose per-step
 * work goes through methods looked up reflectively and cached in ReflectionCache.methodCache.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdEvent {
    /**
     * The three masks below are combined into every output char of decode; initXorKeys sets them
     * during class initialization.
     */
    public static long xorKeyLong;
    public static int xorKeyInt;
    public static char xorKeyChar;
    public static int stateIndex;
    public static int decodeCounter;
    public static int decodeIndex;
    public static int stateCounter;
    /**
     * UNKNOWN is kept whenever the event JSON has no ad type id or an empty one.
     */
    public ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    public String name;
    public JSONObject extras;
    /**
     * Filled by JsonUtils.getJsonArray, which receives the event JSON, the decoded key and a fresh
     * ArrayList.
     */
    public List<String> urls;
    public String title;
    public String description;

    static {
        stateCounter = 1;
        decodeIndex = 1;
        // The masks are set before any constructor can run decode.
        initXorKeys();
        int zero = 0;
        View.getDefaultSize(0, 0);
        Color.green(0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", '0', 0, 0);
        View.getDefaultSize(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getTouchSlop();
        Drawable.resolveOpacity(0, 0);
        View.getDefaultSize(0, 0);
        // stateIndex still holds its default 0 here, so next is 75, which is odd, and
        // initialization continues past the branch.
        int next = stateIndex + 75;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 1 : zero) == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public AdEvent(JSONObject eventParams) {
        // Each field key is decoded with its own char key and offset, both taken from platform
        // calls with fixed arguments.
        char nameKey = (char) (View.combineMeasuredStates(0, 0) + 62547);
        int nameOffset = TextUtils.indexOf("", "", 0, 0);
        Object[] nameOut = new Object[1];
        decode(nameOffset, nameKey, "", "", nameOut);
        // optString yields an empty string for a missing key, so name is never null.
        name = StringDecoder.intern(eventParams.optString(((String) nameOut[0]).intern()));
        char adTypeKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 7245);
        int adTypeOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] adTypeOut = new Object[1];
        decode(adTypeOffset, adTypeKey, "", "", adTypeOut);
        String adTypeId = StringDecoder.intern(eventParams.optString(((String) adTypeOut[0]).intern()));
        // A non-numeric id makes Integer.parseInt throw NumberFormatException, which escapes the
        // constructor; for example, "3" becomes fromInt(3).
        if (!TextUtils.isEmpty(adTypeId)) {
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeId));
        }
        char extrasKey = (char) (Color.rgb(0, 0, 0) + 16796049);
        float maxVolume = AudioTrack.getMaxVolume();
        int extrasOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
        Object[] extrasOut = new Object[1];
        decode(extrasOffset, extrasKey, "", "", extrasOut);
        // optJSONObject returns null when the key is absent or not an object, so callers of
        // getExtras must handle null.
        this.extras = eventParams.optJSONObject(((String) extrasOut[0]).intern());
        char urlsKey = (char) Gravity.getAbsoluteGravity(0, 0);
        float trackMaxVolume = AudioTrack.getMaxVolume();
        int urlsOffset = 1 - (trackMaxVolume > 0.0F ? 1 : trackMaxVolume == 0.0F ? 0 : -1);
        Object[] urlsOut = new Object[1];
        decode(urlsOffset, urlsKey, "", "", urlsOut);
        urls = (List) JsonUtils.getJsonArray(new Object[]{eventParams, ((String) urlsOut[0]).intern(), new ArrayList()}, 468831337, -468831335,
                (int) System.currentTimeMillis());
        char titleKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int titleOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        Object[] titleOut = new Object[1];
        decode(titleOffset, titleKey, "", "", titleOut);
        // title and description, below, follow the same optString-then-intern pattern as name.
        title = StringDecoder.intern(eventParams.optString(((String) titleOut[0]).intern()));
        char descriptionKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 52024);
        int descriptionOffset = ImageFormat.getBitsPerPixel(0) + 1;
        Object[] descriptionOut = new Object[1];
        decode(descriptionOffset, descriptionKey, "",
                "", descriptionOut);
        description = StringDecoder.intern(eventParams.optString(((String) descriptionOut[0]).intern()));
    }

    // Decodes an obfuscated string literal and stores the result in out[0].
    public static void decode(int offset, char key, String data, String seed, Object[] out) {
        // Copies the seed chars into keys and the table into tableCopy, XORs keys[0] with key and
        // adds offset to tableCopy[2]. For each data position, two reflected calls read firstIndex
        // and secondIndex from the state. A third updates the state from a key product and a table
        // entry, and a fourth returns a char stored at tableCopy[secondIndex]. state.current then
        // replaces keys[secondIndex] and is masked with the data char to give the output. The seed
        // needs at least four chars and the table at least three.
        try {
            int indexSnapshot = AdEvent.decodeIndex;
            int mixed = indexSnapshot + 85;
            AdEvent.decodeCounter = mixed % 128;
            int mixedParity = mixed % 2;
            int mixed1 = indexSnapshot + 81;
            AdEvent.decodeCounter = mixed1 % 128;
            int mixedParity1 = mixed1 % 2;
            char[] seedChars = seed.toCharArray();
            int counterSnapshot = AdEvent.decodeCounter;
            int mixed2 = counterSnapshot + 71;
            AdEvent.decodeIndex = mixed2 % 128;
            int mixedParity2 = mixed2 % 2;
            int mixed3 = counterSnapshot + 47;
            AdEvent.decodeIndex = mixed3 % 128;
            int mixedParity3 = mixed3 % 2;
            char[] dataChars = data.toCharArray();
            int counterSnapshot1 = AdEvent.decodeCounter;
            int mixed4 = counterSnapshot1 + 5;
            AdEvent.decodeIndex = mixed4 % 128;
            int mixedParity4 = mixed4 % 2;
            int mixed5 = counterSnapshot1 + 35;
            AdEvent.decodeIndex = mixed5 % 128;
            char[] tableSource;
            // The parity of decodeCounter + 35 picks the branch, and both branches use the same
            // table source.
            if ((mixed5 % 2 == 0 ? 0 : 1) != 0) {
                tableSource = "".toCharArray();
            } else {
                tableSource = "".toCharArray();
                try {
                    int trap = 92 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            char[] table = (char[]) tableSource;
            CipherState state = new CipherState();
            int keyLength = seedChars.length;
            char[] keys = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seedChars, 0, keys, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Only the first key char and the third table entry are altered, so key and offset
            // affect every later step through the chained state.
            keys[0] ^= key;
            tableCopy[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.position = 0;
            // Unlike ActionRunner.decode, position advances in this loop body rather than inside a
            // reflected call.
            while (state.position < dataLength) {
                Throwable e;
                failure: {
                    Map map;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        map = ReflectionCache.methodCache;
                        Object method = map.get(-1411765215);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (TextUtils.getOffsetBefore("", 0) + 24707),
                                    android.os.Process.myPid() >> 22, Color.argb(0, 0, 0, 0) + 40))
                                    .getMethod("", Object.class);
                            map.put(-1411765215, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = map.get(-362514455);
                        if (secondMethod == null) {
                            char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 24707);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            secondMethod = ((Class) ReflectionCache.loadClass(classKey, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                    41 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class);
                            map.put(-362514455, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    // The key is chosen cyclically by position modulo 4; for example, a key char
                    // 'A' (65) gives 65 * 32718 = 2126670.
                    int keyProduct = keys[state.position % 4] * 32718;
                    char tableValue = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableValue;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = map.get(-1681062328);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 24707);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class owner = (Class) ReflectionCache.loadClass(classKey,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 39);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            map.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    int secondKeyProduct = keys[secondIndex] * 32718;
                    // This reads tableCopy[firstIndex] again, the same entry as tableValue, but
                    // after the state update above.
                    char secondTableValue = tableCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableValue;
                        args[0] = secondKeyProduct;
                        Object method = map.get(401489628);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (24707 - Color.alpha(0)), TextUtils.indexOf("", '0') + 1,
                                    Color.argb(0, 0, 0, 0) + 40);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            map.put(401489628, method);
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    tableCopy[secondIndex] = mixedChar;
                    // state.current is both written back into keys and used as the output mask for
                    // this position, so each step feeds the next.
                    char current = keys[secondIndex] = state.current;
                    int position = state.position;
                    // The long mask is XORed in full, the int mask keeps its low 32 bits, and the
                    // char mask keeps its low 16 bits; the final cast keeps the low 16 bits of the
                    // whole XOR.
                    result[position] = (char) (int) (current ^ dataChars[position] ^ (xorKeyLong ^ 0xaeaf18325588bd4eL) ^ (int) (xorKeyInt ^ 0xaeaf18325588bd4eL)
                            ^ (char) (int) (AdEvent.xorKeyChar ^ 0xaeaf18325588bd4eL));
                    state.position = position + 1;
                    continue;
                }
                // Exceptions from the reflected steps are unwrapped to their cause when one
                // exists, so the caller sees the original failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void initXorKeys() {
        xorKeyInt = 106605764;
        xorKeyLong = -5859437985723269810L;
        xorKeyChar = '\ubd4e';
    }

    /**
     * Only args[0] is read, and it must be an AdEvent; the result is its adType as currently
     * stored.
     */
    public static Object getAdType(Object[] args, int selector, int inverse, int token) {
        AdEvent event = (AdEvent) args[0];
        int next = stateIndex + 57;
        stateCounter = next % 128;
        // The parity of stateIndex + 57 decides the branch; the field is read before that check.
        int even = next % 2 == 0 ? 1 : 0;
        ISAdQualityAdType adType = event.adType;
        if (even != 0) {
            try {
                int trap = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adType;
    }

    /**
     * Reads description after advancing stateIndex from stateCounter + 81.
     */
    public final String getDescription() {
        int next = stateCounter + 81;
        stateIndex = next % 128;
        String description;
        if ((next % 2 != 0 ? 34 : 64) != 34) {
            description = this.description;
        } else {
            description = this.description;
            try {
                int trap = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return description;
    }

    /**
     * Returns extras when stateIndex + 47 is odd, then advances stateIndex by 33 from the wrapped
     * value.
     */
    public final JSONObject getExtras() {
        int next = stateIndex + 47;
        int wrapped = next % 128;
        stateCounter = wrapped;
        if ((next % 2 == 0 ? 69 : 11) == 11) {
            JSONObject extras = this.extras;
            wrapped += 33;
            stateIndex = wrapped % 128;
            int parity = wrapped % 2;
            return extras;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns title when stateCounter + 23 is even.
     */
    public final String getTitle() {
        int next = stateCounter + 23;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            return this.title;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Updates both counters in turn and returns urls when the second sum is odd.
     */
    public final List<String> getUrls() {
        int next = stateCounter + 67;
        int wrapped = stateIndex = next % 128;
        int parity = next % 2;
        List<String> urls = this.urls;
        int next1 = wrapped + 37;
        stateCounter = next1 % 128;
        if ((next1 % 2 == 0 ? 3 : 14) == 14) {
            return urls;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes this as args[0] to getAdType; the last argument comes from a method found through
     * Class.forName and invoked with this, and its reflective checked exceptions are declared
     * here.
     */
    public final ISAdQualityAdType resolveAdType() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (ISAdQualityAdType) getAdType(new Object[]{this}, -5461773, 5461773,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Unlike the other getters, this returns the name on every call; it still advances both
     * counters.
     */
    public final String getName() {
        int next = stateCounter + 99;
        int wrapped = stateIndex = next % 128;
        int parity = next % 2;
        String name = this.name;
        int next1 = wrapped + 19;
        stateCounter = next1 % 128;
        int parity1 = next1 % 2;
        return name;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so checked throwables pass through without
        // being declared.
        throw (T) thrown;
    }
}
