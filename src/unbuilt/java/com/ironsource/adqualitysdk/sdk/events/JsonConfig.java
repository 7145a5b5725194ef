/*
 * Parses a JSON string into a JSONObject and copies several top-level string fields whose keys are
 * produced at runtime by decodeString or decodeKeyed. If a further key is present, its nested
 * object is merged into the caller's parent Request2. Derived views are built lazily on first
 * request and cached in fields: a Request2 root section whose values come from StringFieldResolver
 * and whose items come from ArrayItemConverter, a map of NetworkConfig entries, a JsonSettings,
 * and a version-matched string. The decode helpers resolve their worker methods reflectively,
 * cache them in ReflectionCache.methodCache under fixed integer keys, and return their result in
 * out[0]. Almost every method steps the shared static counters modulo 128, and their parity picks
 * between code paths.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class JsonConfig {
    /**
     * Parsed form of the constructor argument; every lazy getter reads its sections from here.
     */
    public JSONObject json;
    public String networkName;
    public String clickUrl;
    public String trackingUrl;
    public String impressionUrl;
    public String postbackUrl;
    /**
     * Null until resolveRootOrValue first builds it; later calls return the cached instance.
     */
    public Request2 rootSection;
    /**
     * Receives the merged values in the constructor and becomes the parent of rootSection.
     */
    public Request2 parentSection;
    /**
     * Cached result of getEntries; a null here makes the next call rebuild it.
     */
    public Map<String, NetworkConfig> entries;
    public JsonSettings adConfig;
    /**
     * Cached by findMatchingValue; a null result is not cached, so the search runs again on the
     * next call.
     */
    public String matchedValue;
    /**
     * Shared counters, each kept in 0..127 by the "% 128" updates; their parity selects branches
     * in several methods.
     */
    public static int stateNext = 1;
    public static int stateCursor = 0;
    public static int stateSaved = 0;
    public static int stateIndex = 1;

    /**
     * Any failure, including malformed JSON or a failure inside mergeJson, is caught and logged,
     * so the object can still be constructed with some fields left null.
     */
    public JsonConfig(String json, Request2 rootFields) {
        try {
            this.json = new JSONObject(json);

            // This must be assigned before mergeJson runs, because mergeJson writes every merged
            // key into parentSection.
            this.parentSection = rootFields;
            int nameLength = TextUtils.getOffsetAfter("", 0) + 4;
            int nameOffset = Process.getThreadPriority(0) + 20 >> 6;
            char nameKey = (char) (55780 - Color.red(0));
            Object[] nameField = new Object[1];
            decodeString(nameLength, nameOffset, nameKey, nameField);
            // optString returns an empty string rather than null for a missing key, so after a
            // successful parse these URL and name fields are non-null.
            networkName = this.json.optString(((String) nameField[0]).intern());
            int clickLength = 11 - TextUtils.indexOf("", "", 0, 0);
            int clickOffset = 4 - Color.blue(0);
            char clickKey = (char) (39262 - (ViewConfiguration.getTapTimeout() >> 16));
            Object[] clickField = new Object[1];
            decodeString(clickLength, clickOffset, clickKey, clickField);
            clickUrl = this.json.optString(((String) clickField[0]).intern());
            int trackingLength = 6 - TextUtils.indexOf("", '0');
            int trackingOffset = TextUtils.getTrimmedLength("") + 15;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char trackingKey = (char) (59994 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            Object[] trackingField = new Object[1];
            decodeString(trackingLength, trackingOffset, trackingKey, trackingField);
            trackingUrl = this.json.optString(((String) trackingField[0]).intern());
            int impressionLength = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int impressionOffset = 22 - TextUtils.getOffsetBefore("", 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char impressionKey = (char) (18403 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            Object[] impressionField = new Object[1];
            decodeString(impressionLength, impressionOffset, impressionKey, impressionField);
            impressionUrl = this.json.optString(((String) impressionField[0]).intern());
            int postbackLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
            long elapsedCpuTime = Process.getElapsedCpuTime();
            int postbackOffset = 29 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char postbackKey = (char) (1650 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            Object[] postbackField = new Object[1];
            decodeString(postbackLength, postbackOffset, postbackKey, postbackField);
            postbackUrl = this.json.optString(((String) postbackField[0]).intern());
            int sectionKey = 60859 - View.combineMeasuredStates(0, 0);
            Object[] sectionField = new Object[1];
            decodeKeyed("", sectionKey, sectionField);
            // The key tested with has and the key used for the lookup below are decoded
            // separately, from different key values.
            if (this.json.has(((String) sectionField[0]).intern())) {
                int mergeKey = (byte) KeyEvent.getModifierMetaStateMask() + 60860;
                Object[] mergeField = new Object[1];
                decodeKeyed("", mergeKey, mergeField);
                // If the value under the key is not a JSONObject, optJSONObject yields null, and
                // the resulting exception from mergeJson is handled by the catch block below.
                mergeJson(this.json.optJSONObject(((String) mergeField[0]).intern()));
            }

        } catch (Throwable err) {
            // networkName is still null here when the failure happened before it was read, for
            // example on unparsable JSON.
            String name = networkName;
            int messageLength = View.combineMeasuredStates(0, 0) + 31;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int messageOffset = 35 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char messageKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] message = new Object[1];
            decodeString(messageLength, messageOffset, messageKey, message);
            DebugLog.logError(name, ((String) message[0]).intern(), err);
        }
    }

    /**
     * Sets the char table and the two long keys that decodeString and decodeKeyed read; the static
     * initializer calls it, so they are set before any instance is built.
     */
    public static void initKeys() {
        encodedChars = ("").toCharArray();
        keyLong = 861188976525619475L;
        keyMask = -7061045733052879458L;
    }

    static {
        initKeys();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getPressedStateDuration();
        View.MeasureSpec.getSize(0);
        TextUtils.indexOf("", "", 0);
        TextUtils.getTrimmedLength("");
        TypedValue.complexToFraction(0, 0.0f, 0.0f);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getTouchSlop();
        TextUtils.indexOf("", '0', 0, 0);
        Process.myTid();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        Process.myTid();
        Process.myPid();
        SystemClock.currentThreadTimeMillis();
        ImageFormat.getBitsPerPixel(0);
        Process.getThreadPriority(0);
        TextUtils.indexOf("", '0', 0, 0);
        KeyEvent.keyCodeFromString("");
        TextUtils.lastIndexOf("", '0', 0);
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.getTrimmedLength("");
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        Color.alpha(0);
        int step = stateIndex + 59;
        stateSaved = step % 128;
        int parity = step % 2;
    }

    /**
     * These declarations have no initializers, so the values assigned earlier by initKeys in the
     * static block are not replaced.
     */
    public static char[] encodedChars;
    public static long keyLong;
    public static long keyMask;

    // Decodes a string from the shared char table through reflectively resolved helpers.
    public static void decodeString(int length, int offset, char key, Object[] out) {
        try {
            CharCursor cursor = new CharCursor();
            // Two passes: the first fills values with one long per output char, and the second
            // narrows each long to a char.
            long[] values = new long[length];
            cursor.index = 0;
            int step = stateCursor + 81;
            stateNext = step % 128;
            int parity = step % 2;
            while (true) {
                int index = cursor.index;
                Throwable failure;
                decode: {
                    // Once all length positions are filled, the cursor is reset to 0 for the
                    // copying pass.
                    if (index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            int position = cursor.index;
                            if ((position < length ? 88 : 28) != 88) {
                                out[0] = new String(chars);
                                return;
                            }
                            int charStep = stateNext + 55;
                            stateCursor = charStep % 128;
                            // Either branch narrows values[position] to its low 16 bits with the
                            // (char)(int) cast and then advances the cursor through the cached
                            // helper.
                            if ((charStep % 2 != 0 ? 0 : 1) != 0) {
                                chars[position] = (char) (int) values[position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(1545420799);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.loadClass((char) (24708 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1)), Color.alpha(0),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(1545420799, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                            } else {
                                chars[position] = (char) (int) values[position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(1545420799);
                                    if (method == null) {
                                        char classKey = (char) (24706 - (byte) KeyEvent.getModifierMetaStateMask());
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.loadClass(classKey,
                                                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                                40 - View.MeasureSpec.getMode(0)))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(1545420799, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                try {
                                    int trap = 5 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            int nextStep = stateCursor + 11;
                            stateNext = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                    } else {
                        // Reads encodedChars[offset + index], so offset + length must not exceed
                        // the table size; otherwise an ArrayIndexOutOfBoundsException reaches the
                        // outer catch.
                        char encoded = JsonConfig.encodedChars[offset + index];
                        Map map;
                        long encodedValue;
                        try {
                            Object[] args = {(int) encoded};
                            map = ReflectionCache.methodCache;
                            Object method = map.get(-234030199);
                            // The Method is looked up only when the cache has no entry for its
                            // key; later decodes reuse it.
                            if (method == null) {
                                char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 24707);
                                int classOffset = ViewConfiguration.getScrollBarSize() >> 8;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40))
                                        .getMethod("", int.class);
                                map.put(-234030199, method);
                            }
                            encodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The per-char mix combines the helper's value with the cursor position,
                        // keyLong and the caller's key, so equal encoded chars at different
                        // positions can decode differently.
                        long cursorIndex = cursor.index;
                        long seed = JsonConfig.keyLong;
                        long mixedValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = cursorIndex;
                            args[0] = encodedValue;
                            Object method = map.get(-67278466);
                            if (method == null) {
                                char classKey = (char) (View.MeasureSpec.getSize(0) + 24707);
                                int classOffset = TextUtils.indexOf("", '0') + 1;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class helperClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = helperClass.getMethod("", parameterTypes);
                                map.put(-67278466, method);
                            }
                            mixedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        values[index] = mixedValue;
                        // The loop test reads cursor.index, so progress depends entirely on this
                        // helper's effect on the cursor, which it receives in both argument slots.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = map.get(1545420799);
                            if (method == null) {
                                char classKey = (char) (24707 - Color.green(0));
                                int resolveSize = View.resolveSize(0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(classKey, resolveSize,
                                        41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
                // Reflective calls wrap the helper's own exception in InvocationTargetException,
                // so the cause is unwrapped and rethrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows checked throwables unchanged without the method having to
            // declare them.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a keyed string through reflectively resolved helpers.
    public static void decodeKeyed(String encoded, int key, Object[] out) {
        try {
            int step = stateNext + 87;
            stateCursor = step % 128;
            int parity = step % 2;
            // The output has exactly as many chars as the encoded input; an empty input yields an
            // empty string.
            char[] chars = encoded.toCharArray();
            KeyedCursor cursor = new KeyedCursor();
            // The key travels inside the cursor object, so the reflective helpers can read it
            // together with the position.
            cursor.key = key;
            int length = chars.length;
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int index = cursor.index;
                // First pass: converts every input char into a long stored in values.
                if ((index < chars.length ? 56 : 8) != 56) {
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if ((position < chars.length ? 94 : 96) != 94) {
                            out[0] = new String(decoded);
                            return;
                        }
                        // Second pass: narrows each stored long to its low 16 bits.
                        decoded[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-813886210);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24706 - TextUtils.indexOf("", '0', 0)),
                                        ViewConfiguration.getPressedStateDuration() >> 16, Color.blue(0) + 40))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-813886210, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // This is reached only after a failure breaks the copying loop; the failure is
                    // then rethrown below.
                    break;
                }
                int charStep = stateCursor + 49;
                stateNext = charStep % 128;
                int charParity = charStep % 2;
                char current = chars[index];
                Map map;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    map = ReflectionCache.methodCache;
                    Object method = map.get(-285149979);
                    if (method == null) {
                        char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 24707);
                        int classOffset = Process.myTid() >> 22;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    // The helper receives the char code and the cursor twice, and returns the raw
                    // long for this position.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The raw value is XORed with keyMask combined with a fixed constant before being
                // stored.
                values[index] = value ^ (keyMask ^ 0x729218563c0229ccL);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = map.get(-813886210);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (24755 - AndroidCharacter.getMirror('0')),
                                ViewConfiguration.getJumpTapTimeout() >> 16, 39 - TextUtils.indexOf("", '0')))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // The underlying cause of a reflective failure is preferred over its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static accessor that StringFieldResolver and the NetworkConfig factory in getEntries use to
     * reach the network name; it returns the field as stored.
     */
    public static String getNetworkName(JsonConfig config) {
        int saved = JsonConfig.stateSaved;
        int step = saved + 111;
        stateIndex = step % 128;
        int parity = step % 2;
        String name = config.networkName;
        int nextStep = saved + 79;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    // The three integers select between building the root section and returning the postback URL.
    public static Object resolveRootOrValue(Object[] args, int first, int second, int third) {
        // The condition below reduces bitwise to first + second and does not depend on third: per
        // bit, the three 345-weighted terms sum to the bits of first and second, so 345(a+b) −
        // 344(a+b) = a+b. getRootSection passes a sum of 0, which takes the root branch;
        // getDefaultValue passes a sum of 1, which returns postbackUrl.
        int notFirst = ~first;
        int notSecond = ~second;
        int either = notFirst | notSecond;
        int defaultMark = 16;
        int oddMark = 1;
        Object result;
        if (~(either | third) * 345 + ((~(first | notSecond) | ~(notFirst | ~third)) * 345 + ((~either | ~(notFirst | third)) * 345 + (second * -344 + first * -344)))
                != 1) {
            JsonConfig config = (JsonConfig) args[0];
            int step = stateIndex + 65;
            stateSaved = step % 128;
            int parity = step % 2;
            // Builds the root section only once and then returns the cached instance.
            if (config.rootSection == null) {
                int flag = Request2.stateFlag;
                JSONObject source = config.json;
                int rootKey = 53773 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] rootField = new Object[1];
                decodeKeyed("", rootKey, rootField);
                // Each nested value is converted by a StringFieldResolver bound to this config, so
                // entries are parsed as expressions with this config's network name.
                Map map = JsonHelper.toMap(source.optJSONObject(((String) rootField[0]).intern()), new StringFieldResolver(config));
                Request2 parent = config.parentSection;
                // The root is parented to the section supplied at construction and stored in
                // rootSection before its items are set.
                Request2 root = config.rootSection = new Request2(map, parent, true);
                JSONObject itemsSource = config.json;
                int itemsLength = KeyEvent.keyCodeFromString("") + 7;
                int itemsOffset = ExpandableListView.getPackedPositionType(0L) + 65;
                long elapsedCpuTime = Process.getElapsedCpuTime();
                char itemsKey = (char) (24966 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                Object[] itemsField = new Object[1];
                decodeString(itemsLength, itemsOffset, itemsKey, itemsField);
                // Array elements become interned strings through ArrayItemConverter.
                root.setItems(JsonHelper.toList(itemsSource.optJSONArray(((String) itemsField[0]).intern()), new ArrayItemConverter()));
            }
            result = config.rootSection;
            int nextStep = stateSaved + 9;
            stateIndex = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : oddMark) == 0) {
                try {
                    int trap = 27 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            JsonConfig config = (JsonConfig) args[0];
            int step = stateSaved + 111;
            int index = stateIndex = step % 128;
            int mark = step % 2 == 0 ? 63 : defaultMark;
            // Second branch: returns the postback URL string instead of a Request2.
            result = config.postbackUrl;
            if (mark == 63) {
                try {
                    int trap = 37 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = index + 63;
            stateSaved = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : oddMark) != 0) {
                try {
                    int trap = 32 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Copies each top-level key of values into parentSection, overwriting existing keys; a null
     * values or a null parentSection causes a NullPointerException.
     */
    public final void mergeJson(JSONObject values) {
        int step = stateSaved + 35;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            Iterator<String> it = values.keys();
            int nextStep = stateSaved + 59;
            stateIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            while (true) {
                // The double negation reduces to it.hasNext(): the loop copies while keys remain
                // and returns when they are exhausted.
                if (!(it.hasNext() ^ true)) {
                    String key = it.next();
                    this.parentSection.put(key, values.opt(key));
                } else {
                    return;
                }
            }
        } else {
            values.keys();
            throw null;
        }
    }

    /**
     * Lazily maps each key of a nested object to a NetworkConfig built from the network name, that
     * key and the key's nested object. A non-object value gives the NetworkConfig a null section.
     */
    public final Map<String, NetworkConfig> getEntries() {
        int step = stateSaved + 121;
        stateIndex = step % 128;
        int parity = step % 2;
        if (this.entries == null) {
            JSONObject source = this.json;
            int entriesKey = 4210 - TextUtils.lastIndexOf("", '0');
            Object[] entriesField = new Object[1];
            decodeKeyed("", entriesKey, entriesField);
            this.entries = JsonHelper.toMap(source.optJSONObject(((String) entriesField[0]).intern()), new JsonHelper.ObjectValueReader() {
                @Override
                public final Object read(JSONObject section, String key) {
                    return new NetworkConfig(JsonConfig.getNetworkName(JsonConfig.this), key, section.optJSONObject(key));
                }
            });
            int nextStep = stateSaved + 73;
            stateIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        // The cached map is returned without rebuilding; later changes to json are not reflected.
        return this.entries;
    }

    /**
     * The pair sums to 0, so resolveRootOrValue builds or returns the root section; the identity
     * hash only fills the unused third argument.
     */
    public final Request2 getRootSection() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (Request2) resolveRootOrValue(new Object[]{this}, -761950040, 761950040,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Lazily wraps a nested object in JsonSettings; a missing key passes null to the JsonSettings
     * constructor.
     */
    public final JsonSettings getAdConfig() {
        int step = stateSaved + 93;
        stateIndex = step % 128;
        int parity = step % 2;
        if (this.adConfig == null) {
            int flag = JsonSettings.stateFlag;
            JSONObject source = json;
            int configLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9;
            int configOffset = 71 - Process.getGidForName("");
            char configKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 51583);
            Object[] configField = new Object[1];
            decodeString(configLength, configOffset, configKey, configField);
            JSONObject section = source.optJSONObject(((String) configField[0]).intern());
            this.adConfig = new JsonSettings(section);
            int nextStep = stateSaved + 1;
            stateIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return this.adConfig;
    }

    public final String getClickUrl() {
        int step = stateIndex + 59;
        int saved = stateSaved = step % 128;
        int parity = step % 2;
        String url = clickUrl;
        int nextStep = saved + 59;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return url;
    }

    /**
     * The pair sums to 1, so resolveRootOrValue returns postbackUrl.
     */
    public final String getDefaultValue() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (String) resolveRootOrValue(new Object[]{this}, -320851676, 320851677,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Picks the value whose key is the highest version not above currentVersion. Keys are sorted
     * ascending with compareVersions, and each later key that still satisfies
     * compareVersions(currentVersion, key) >= 0 replaces the earlier match. With keys k1 < k2 < k3
     * and currentVersion between k2 and k3, the result is the value for k2. A non-null result is
     * cached, so later calls return it whatever version they pass.
     */
    public final String findMatchingValue(String currentVersion) {
        int step = stateIndex + 97;
        stateSaved = step % 128;
        int parity = step % 2;
        if ((this.matchedValue == null ? 1 : 0) != 0) {
            JSONObject jsonObject = this.json;
            int valuesKey = 60661 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] valuesField = new Object[1];
            decodeKeyed("", valuesKey, valuesField);
            Map<String, String> map = JsonHelper.toStringMap(jsonObject.optJSONObject(((String) valuesField[0]).intern()));
            // A missing section leaves matchedValue null and returns null.
            if (map != null) {
                List<String> sortedKeys = new ArrayList<>(map.keySet());
                Collections.sort(sortedKeys, new KeyComparator());
                Iterator<String> it = sortedKeys.iterator();
                String match = null;
                while (it.hasNext()) {
                    int loopStep = stateIndex + 117;
                    stateSaved = loopStep % 128;
                    if ((loopStep % 2 != 0 ? 93 : 2) != 93) {
                        String key = it.next();
                        // Keys above currentVersion are skipped; because the keys are sorted, all
                        // keys after the first skipped key are skipped too.
                        if ((StringUtils.compareVersions(currentVersion, key) >= 0 ? 1 : 0) != 1) {
                            continue;
                        }
                        int matchStep = stateIndex + 95;
                        stateSaved = matchStep % 128;
                        if (matchStep % 2 == 0) {
                            match = map.get(key);
                            continue;
                        }
                        String value = map.get(key);
                        throw null;
                    }
                    StringUtils.compareVersions(currentVersion, it.next());
                    throw null;
                }
                this.matchedValue = match;
            }
        }
        return this.matchedValue;
    }

    /**
     * Returns networkName on the odd-counter path.
     */
    public final String getNetworkNameValue() {
        int step = stateSaved + 125;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return this.networkName;
        }
        throw null;
    }

    /**
     * Returns impressionUrl; the counters are updated around the read.
     */
    public final String getImpressionUrl() {
        int index = stateIndex;
        int step = index + 83;
        stateSaved = step % 128;
        String url;
        if ((step % 2 != 0 ? 50 : 52) != 52) {
            url = this.impressionUrl;
            try {
                int trap = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            url = this.impressionUrl;
        }
        index += 61;
        stateSaved = index % 128;
        int parity = index % 2;
        return url;
    }

    /**
     * Returns trackingUrl as read in the constructor.
     */
    public final String getTrackingUrl() {
        int index = stateIndex;
        int step = index + 99;
        stateSaved = step % 128;
        int parity = step % 2;
        String url = this.trackingUrl;
        int nextStep = index + 19;
        stateSaved = nextStep % 128;
        int nextParity = nextStep % 2;
        return url;
    }
}
