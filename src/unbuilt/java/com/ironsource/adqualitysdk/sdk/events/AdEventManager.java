/*
 * Routes ad events to registered EventListener2 objects, to an AdSession and to an
 * ISAdQualityAdListener. Each send*Event method derives an event name with decodeString or
 * decodeText and passes it to postEvent, which posts a task to the Handler. On the handler's
 * thread, dispatch case 1 lets listeners enrich the JSON payload, moves two keys into an extras
 * object and calls sendWithExtras. trackAdEvent instead deduplicates by action and path under a
 * lock on sentEvents, samples against the settings' rate, then either notifies and sends or logs.
 * The static counters stateA to stateD are shared by every instance and rewritten on most calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import arrays.ArrayRotation;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches ad events to the registered listeners and sends them through the AdSession.
 * Listeners may return extra json data, which is merged into the event.
 */
public final class AdEventManager {

    /**
     * Source chars that decodeString copies its window from, after each char is optionally mapped
     * through a reflected method; set by initConstants.
     */
    public static char[] keyChars;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant and folded into
     * every char decodeText produces, so changing any one of them changes every name that
     * decodeText derives.
     */
    public static long keyLong;
    public static int keyInt;
    public static char keyChar;
    /**
     * Static counters shared by all instances and threads. Each update is a counter plus a small
     * positive constant, reduced modulo 128, so starting from 0 and 1 they always stay within 0 to
     * 127.
     */
    public static int stateA;
    public static int stateC;
    public static int stateD;
    public static int stateB;
    /**
     * Registered EventListener2 objects. Because this is a HashSet, registering a listener that is
     * already present (by equals) keeps a single entry, and notification order is unspecified.
     */
    public HashSet listeners = new HashSet<>();
    /**
     * Dedup keys built by trackAdEvent, guarded by synchronizing on this set itself. Nothing in
     * this class removes entries, so a recorded key suppresses repeats for the life of the manager
     * unless the send is forced or caching is enabled.
     */
    public HashSet sentEvents = new HashSet<>();
    /**
     * Receives adDisplayed and adClosed callbacks; while it is null, both of those calls are
     * skipped.
     */
    public ISAdQualityAdListener adListener;
    /**
     * Session that finally receives events: sendWithExtras from dispatch case 1, and send from
     * trackAdEvent.
     */
    public AdSession sender;
    /**
     * postEvent queues work here, so listener notification and sendWithExtras run on this
     * handler's thread rather than on the caller's.
     */
    public Handler handler;

    static {
        stateB = 1;
        stateD = 1;
        // Fills the key fields before any caller can reach decodeString or decodeText, both of
        // which read them.
        initConstants();
        View.MeasureSpec.getSize(0);
        KeyEvent.keyCodeFromString("");
        View.resolveSizeAndState(0, 0, 0);
        Process.getThreadPriority(0);
        // stateA is still 0 here, so seed is 107 and stateB becomes 107. Because 107 is odd, the
        // branch that follows is not taken.
        int seed = stateA + 107;
        stateB = seed % 128;
        if ((seed % 2 == 0 ? 6 : 56) == 6) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Only stores the collaborators. listeners and sentEvents start empty, and adListener stays
     * null until setAdListener is called.
     */
    public AdEventManager(Handler handler, AdSession sender) {
        this.sender = sender;
        this.handler = handler;
    }

    /**
     * Decodes an obfuscated string and stores it in result[0].
     */
    public static void decodeString(int[] parameters, String encoded, boolean gZipped, Object[] result) {
        // The whole body runs inside one try, so any throwable, checked or not, leaves through
        // sneakyThrow without needing a throws clause.
        try {
            int seed = stateD + 99;
            stateC = seed % 128;
            byte[] flags;
            if (seed % 2 != 0) {
                flags = encoded.getBytes("");
                try {
                    int unused = 92 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                flags = encoded.getBytes("");
            }
            // idx carries the loop position through the reflected helper calls, which receive it
            // as an argument.
            IndexHolder idx = new IndexHolder();
            // mergeWith is the start offset into the source chars and packedNum the window length.
            // swapLen is subtracted from every char at the end, and orLen drives the rotation
            // step.
            int mergeWith = parameters[0];
            int packedNum = parameters[1];
            int swapLen = parameters[2];
            int orLen = parameters[3];
            // Works on keyChars rather than on encoded; encoded only supplies the per-position
            // flag bytes.
            char[] decryptedPart = keyChars;
            Throwable failure;
            // Any reflected call that throws stores its throwable in failure and breaks out of
            // this block to the unwrapping code after it. A normal run returns from inside the
            // block.
            decode: {
                if ((decryptedPart != null ? 1 : 0) != 0) {
                    int length = decryptedPart.length;
                    char[] tmpDecrypted = new char[length];
                    // Each source char is replaced by the char returned from a static method. That
                    // method is looked up once and cached in ReflectionCache.methodCache under a
                    // fixed int key, so later calls skip the lookup.
                    for (int i = 0; i < length; i++) {
                        char chr = decryptedPart[i];
                        char charValue;
                        try {
                            Object[] args = {(int) chr};
                            Map map = ReflectionCache.methodCache;
                            Object cached = map.get(-234119572);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.resolveClass((char) (TextUtils.getOffsetAfter("", 0) + 24707),
                                        View.MeasureSpec.getSize(0), Color.alpha(0) + 40)).getMethod("", int.class);
                                map.put(-234119572, cached);
                            }
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        tmpDecrypted[i] = charValue;
                    }
                    decryptedPart = tmpDecrypted;
                }
                char[] packed = new char[packedNum];
                // Copies packedNum chars starting at offset mergeWith; for example, mergeWith 4
                // and packedNum 3 takes source chars 4, 5 and 6. If the window does not fit inside
                // the source, arraycopy throws.
                System.arraycopy(decryptedPart, mergeWith, packed, 0, packedNum);
                // With flags present, each output char depends on the input char at that position
                // and on the previous output char (prevChr starts at '\0'). The positions must
                // therefore be processed in order.
                if ((flags != null ? 1 : 0) != 0) {
                    char[] flagsPolishedTmp = new char[packedNum];
                    idx.index = 0;
                    char prevChr = '\0';
                    while (true) {
                        int position = idx.index;
                        if (position >= packedNum) {
                            packed = flagsPolishedTmp;
                            break;
                        }
                        int state = stateC;
                        int next = state + 3;
                        stateD = next % 128;
                        // A flag byte of 1 selects the helper cached under -518211080, and any
                        // other byte selects the one cached under 1256796282. Both take the
                        // current char and the previous char.
                        if (flags[position] == 1) {
                            state += 31;
                            stateD = state % 128;
                            if (state % 2 == 0) {
                                char currChr = packed[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) prevChr;
                                    args[0] = (int) currChr;
                                    Map map = ReflectionCache.methodCache;
                                    Object cached = map.get(-518211080);
                                    if (cached == null) {
                                        Class holderClass = (Class) ReflectionCache.resolveClass((char) (24707
                                                - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                                KeyEvent.getDeadChar(0, 0), 40 - View.resolveSizeAndState(0, 0, 0));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        cached = holderClass.getMethod("", types);
                                        map.put(-518211080, cached);
                                    }
                                    charValue = (Character) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                flagsPolishedTmp[position] = charValue;
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            char currChr = packed[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prevChr;
                                args[0] = (int) currChr;
                                Map map = ReflectionCache.methodCache;
                                Object cached = map.get(-518211080);
                                if (cached == null) {
                                    char classKey = (char) (24707 - KeyEvent.keyCodeFromString(""));
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class holderClass = (Class) ReflectionCache.resolveClass(classKey,
                                            1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            88 - AndroidCharacter.getMirror('0'));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    cached = holderClass.getMethod("", types);
                                    map.put(-518211080, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            flagsPolishedTmp[position] = charValue;
                        } else {
                            char currChr = packed[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prevChr;
                                args[0] = (int) currChr;
                                Map map = ReflectionCache.methodCache;
                                Object cached = map.get(1256796282);
                                if (cached == null) {
                                    Class holderClass = (Class) ReflectionCache.resolveClass((char) (24706 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            KeyEvent.getMaxKeyCode() >> 16, 40 - Color.blue(0));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    cached = holderClass.getMethod("", types);
                                    map.put(1256796282, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            flagsPolishedTmp[position] = charValue;
                        }
                        // The char just written becomes prevChr for the next position.
                        prevChr = flagsPolishedTmp[idx.index];
                        // The loop only ends once idx.index reaches packedNum. Nothing in this
                        // loop assigns idx.index after its start, so advancing it is left to this
                        // reflected call, which receives idx twice.
                        try {
                            Object[] args = new Object[2];
                            args[1] = idx;
                            args[0] = idx;
                            Map map = ReflectionCache.methodCache;
                            Object cached = map.get(698127355);
                            if (cached == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                cached = ((Class) ReflectionCache.resolveClass((char) (24706
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        View.getDefaultSize(0, 0), 40 - TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(698127355, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // A positive orLen hands packed, the scratch array arrangedPart and orLen to
                // ArrayRotation.rotate. packed is not reassigned here, so any reordering has to be
                // written back into packed by that call.
                if (orLen > 0) {
                    int rotateSeed = stateC + 17;
                    stateD = rotateSeed % 128;
                    char[] arrangedPart = new char[packedNum];
                    ArrayRotation.rotate(packed, 0, arrangedPart, 0, packedNum, packedNum, orLen, arrangedPart, 0, packed, orLen,
                            arrangedPart, orLen, packed, 0);
                    int afterSeed = stateC + 87;
                    stateD = afterSeed % 128;
                }
                // When gZipped is true, the branch that advances i copies packed[packedNum - i -
                // 1], which reverses the window. For example, packedNum 3 turns [a, b, c] into [c,
                // b, a].
                if (gZipped) {
                    char[] tmpDeranged = new char[packedNum];
                    int i = 0;
                    while (true) {
                        idx.index = i;
                        if (i >= packedNum) {
                            break;
                        }
                        int loopSeed = stateC + 21;
                        stateD = loopSeed % 128;
                        if ((loopSeed % 2 == 0 ? 8 : 88) != 88) {
                            tmpDeranged[i] = packed[packedNum * i + 0];
                            i += 0;
                            continue;
                        }
                        tmpDeranged[i] = packed[packedNum - i - 1];
                        i++;
                    }
                    packed = tmpDeranged;
                }
                // A positive swapLen lowers every char by parameters[2] on the path that advances
                // i. With 5, a char of 102 becomes 97; char arithmetic wraps, so 3 minus 5 gives
                // 65534.
                if ((swapLen > 0 ? 1 : 0) == 1) {
                    int shiftSeed = stateC + 19;
                    stateD = shiftSeed % 128;
                    int i = 0;
                    while (true) {
                        idx.index = i;
                        if (i >= packedNum) {
                            break;
                        }
                        int loopSeed = stateC + 77;
                        stateD = loopSeed % 128;
                        if ((loopSeed % 2 == 0 ? 1 : 0) != 0) {
                            packed[i] <<= parameters[2];
                            i %= 0;
                            continue;
                        }
                        packed[i] -= parameters[2];
                        i++;
                    }
                }
                // The result goes out through result[0], so the caller supplies a one-element
                // array.
                result[0] = new String(packed);
                return;
            }
            // Reflected methods wrap their own exceptions in InvocationTargetException, so the
            // cause is rethrown when present, which surfaces the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string and stores it in objects[0].
     */
    public static void decodeText(int anInt, char aChar, String s, String s2, Object[] objects) {
        // Uses the same error path as decodeString: every throwable is rethrown unchecked through
        // sneakyThrow.
        try {
            int seed = stateC + 47;
            stateD = seed % 128;
            if ((seed % 2 == 0 ? 1 : 0) != 1) {
                // s2 supplies the key chars and s the chars to decode, so the output has exactly
                // as many chars as s.
                char[] stringPart = s2.toCharArray();
                int seed2 = stateD + 59;
                int seed3 = stateC = seed2 % 128;
                int seed4 = seed3 + 69;
                stateD = seed4 % 128;
                char[] decryptedPart = s.toCharArray();
                char[] decryptedPartTmp = "".toCharArray();
                Counter counter = new Counter();
                int length = stringPart.length;
                char[] dummyPart = new char[length];
                int length1 = decryptedPartTmp.length;
                char[] dummyPart2 = new char[length1];
                // The key arrays are working copies that the loop rewrites, so this key state
                // lasts only for the current call.
                System.arraycopy(stringPart, 0, dummyPart, 0, length);
                System.arraycopy(decryptedPartTmp, 0, dummyPart2, 0, length1);
                // aChar is XORed into the first key char and anInt is added to the third char of
                // the second array; this is how callers vary the key.
                dummyPart[0] ^= aChar;
                dummyPart2[2] += (char) anInt;
                int length2 = decryptedPart.length;
                char[] result = new char[length2];
                counter.count = 0;
                // counter.count is the output position; each pass writes one char and advances it
                // by one.
                while (counter.count < length2) {
                    Throwable failure;
                    step: {
                        Map map;
                        int mask1Num;
                        int mask2Index;
                        try {
                            // Two reflected helpers read counter and return mask1Num, an index
                            // into dummyPart2, and mask2Index, an index into dummyPart. Both
                            // helpers are cached in methodCache after the first lookup.
                            Object[] args = {counter};
                            map = ReflectionCache.methodCache;
                            Object cached = map.get(-1411765215);
                            if (cached == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                cached = ((Class) ReflectionCache.resolveClass((char) ((complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1) + 24707),
                                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                        39 - TextUtils.lastIndexOf("", '0'))).getMethod("", Object.class);
                                map.put(-1411765215, cached);
                            }
                            mask1Num = (Integer) ((Method) cached).invoke(null, args);
                            Object[] args2 = {counter};
                            Object cached2 = map.get(-362514455);
                            if (cached2 == null) {
                                cached2 = ((Class) ReflectionCache.resolveClass((char) (24707
                                        - (Process.getThreadPriority(0) + 20 >> 6)),
                                        ViewConfiguration.getFadingEdgeLength() >> 16,
                                        40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                        .getMethod("", Object.class);
                                map.put(-362514455, cached2);
                            }
                            mask2Index = (Integer) ((Method) cached2).invoke(null, args2);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // The key char at count % 4 is scaled by 32718, so positions 0, 4 and 8
                        // reuse the first key char, positions 1, 5 and 9 reuse the second, and so
                        // on.
                        int mask2Num = dummyPart[counter.count % 4] * 32718;
                        char mask3Num = dummyPart2[mask1Num];
                        // This three-argument helper receives counter together with both masks.
                        // Its effects reach the code below only through counter, whose symbol
                        // field is read afterwards.
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) mask3Num;
                            args[1] = mask2Num;
                            args[0] = counter;
                            Object cached = map.get(-1681062328);
                            if (cached == null) {
                                Class holderClass = (Class) ReflectionCache.resolveClass((char) (TextUtils.getTrimmedLength("") + 24707),
                                        ImageFormat.getBitsPerPixel(0) + 1, Color.alpha(0) + 40);
                                Class[] types = new Class[3];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                cached = holderClass.getMethod("", types);
                                map.put(-1681062328, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // A second mix combines the key char at mask2Index, scaled the same way,
                        // with dummyPart2[mask1Num]. Its char result overwrites
                        // dummyPart2[mask2Index], so the key changes as decoding proceeds.
                        int mask4Num = dummyPart[mask2Index] * 32718;
                        char mask5Num = dummyPart2[mask1Num];
                        char mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) mask5Num;
                            args[0] = mask4Num;
                            Object cached = map.get(401489628);
                            if (cached == null) {
                                Class holderClass = (Class) ReflectionCache.resolveClass((char) (24707 - View.resolveSize(0, 0)),
                                        ViewConfiguration.getFadingEdgeLength() >> 16, Color.red(0) + 40);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                cached = holderClass.getMethod("", types);
                                map.put(401489628, cached);
                            }
                            mixed = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        dummyPart2[mask2Index] = mixed;
                        // counter.symbol is both stored back into the key and used as the
                        // keystream char for this position.
                        char symbol = dummyPart[mask2Index] = counter.symbol;
                        int position = counter.count;
                        // The output char is symbol XOR the input char XOR the three key fields.
                        // Each field is first XORed with the same constant and narrowed to its own
                        // width, and the final casts keep only the low 16 bits.
                        result[position] = (char) (int) (symbol ^ decryptedPart[position] ^ (keyLong ^ 0xaeaf18325588bd4eL)
                                ^ (int) (keyInt ^ 0xaeaf18325588bd4eL) ^ (char) (int) (keyChar ^ 0xaeaf18325588bd4eL));
                        counter.count = position + 1;
                        continue;
                    }
                    // Unwraps an InvocationTargetException from the failing helper, as
                    // decodeString does.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The result goes out through objects[0].
                objects[0] = new String(result);
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the key fields read by decodeString and decodeText; the static initializer calls it
     * before anything else.
     */
    public static void initConstants() {
        keyChars = new char[]{};
        keyInt = 1435024718;
        keyLong = -5859437985723269810L;
        keyChar = '\ub448';
    }

    /**
     * Runs the operation selected by the scrambled key arguments.
     */
    public static Object dispatch(Object[] parameters, int method, int scramble, int scrambleKey) {
        // notMethod and notEither are shared subterms of the selector computed below.
        int notMethod = ~method;
        int notEither = ~(scrambleKey | scramble);
        // Evaluated bit by bit, the terms sum to 0 where method and scramble are both 0, 1 where
        // exactly one is set, and 2 where both are, regardless of scrambleKey. desired therefore
        // always equals method + scramble with int wraparound. postEvent passes -1519823128 and
        // 1519823129, giving 1; registerListener gives 2; sendViaReflection gives 0, which reaches
        // default.
        int desired = (~(method | ~scramble) | ~(notMethod | scramble)) * 110
                + ((notEither | ~(method | scramble)) * 220
                + ((notMethod | notEither) * -220 + (scramble * 111 + method * -109)));

        switch (desired) {
            // Case 1 runs on the handler thread for each posted event. parameters hold the
            // manager, the event type and the payload.
            case 1: {
                AdEventManager smallLog_19 = (AdEventManager) parameters[0];
                String type_19 = (String) parameters[1];
                JSONObject ret_19 = (JSONObject) parameters[2];
                int seed = stateA + 125;
                stateB = seed % 128;
                int marker = seed % 2 == 0 ? 81 : 54;
                // Listeners run first, so the data they merge in is part of what gets split off
                // and sent.
                smallLog_19.notifyListeners(type_19, ret_19);
                // Moves two keys out of the payload into a separate extras object. org.json's put
                // with a null value removes the key, so a key absent from the payload stays absent
                // from the extras rather than appearing as null.
                JSONObject tempDataMap_19 = new JSONObject();
                try {
                    String key = StringDecoder8.decodedString1;
                    tempDataMap_19.put(key, ret_19.remove(key));
                    String key2 = StringDecoder8.decodedString48;
                    tempDataMap_19.put(key2, ret_19.remove(key2));
                    int seed2 = stateA + 101;
                    stateB = seed2 % 128;
                } catch (JSONException e) {
                }
                // A JSONException from put is swallowed and the event is still sent. The payload
                // is the caller's own JSONObject, now without the moved keys.
                smallLog_19.sender.sendWithExtras(type_19, ret_19, tempDataMap_19);
                int current = stateB;
                int seed3 = current + 47;
                stateA = seed3 % 128;
                if (marker != 54) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                current += 105;
                stateA = current % 128;
                if (current % 2 != 0) {
                    try {
                        int unused = 12 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            }
            // Case 2 registers parameters[1] as an EventListener2 on the manager in parameters[0].
            case 2: {
                AdEventManager smallLog_29 = (AdEventManager) parameters[0];
                EventListener2 smallLogName1 = (EventListener2) parameters[1];
                int seed = stateA + 75;
                stateB = seed % 128;
                // HashSet.add leaves the set unchanged if the listener is already present.
                smallLog_29.listeners.add(smallLogName1);
                int seed2 = stateB + 73;
                stateA = seed2 % 128;
                if (seed2 % 2 != 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            }
            // Reached whenever method + scramble is neither 1 nor 2, as with sendViaReflection's
            // 0. It derives an event name and reposts the payload through postEvent, so the actual
            // send happens later in case 1.
            default: {
                AdEventManager smallLog_39 = (AdEventManager) parameters[0];
                JSONObject ret2_39 = (JSONObject) parameters[1];
                int seed = stateA + 21;
                stateB = seed % 128;
                Object event;
                if ((seed % 2 == 0 ? 19 : 99) != 19) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString(params, "", false, out);
                    event = out[0];
                } else {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString(params, "", false, out);
                    event = out[0];
                }
                smallLog_39.postEvent(((String) event).intern(), ret2_39);
                int seed2 = stateA + 105;
                stateB = seed2 % 128;
                break;
            }
        }
        // Every branch returns null, so callers get no result.
        return null;
    }

    /**
     * notify the listeners of an event. Some return json data, which is then added into the original json data
     * @param type
     * @param data
     */
    public final void notifyListeners(String type, JSONObject data) {
        // Iterates over a copy of the listener set.
        Iterator iterator = new HashSet<>(listeners).iterator();
        int seed = stateB + 25;
        stateA = seed % 128;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Returns once every listener in the snapshot has run. With an empty set it returns at
            // once and leaves data untouched.
            if (!hasNext) {
                return;
            }
            int loopSeed = stateB + 25;
            stateA = loopSeed % 128;
            // Listeners run in HashSet order, and each sees data as already enriched by the
            // earlier ones. A non-null return is merged into data in place by JsonHelper.mergeAll,
            // which is how callers observe the extra fields.
            JSONObject ret = ((EventListener2) iterator.next()).handleEvent(type, data);
            if (ret != null) {
                JsonHelper.mergeAll(data, ret);
            }
        }
    }

    /**
     * Derives the load event name with decodeString and posts it with the payload. The parity of
     * stateA + 81 picks the branch, and the branches differ only in the gZipped argument.
     */
    public final void sendLoadEvent(JSONObject ret) {
        int seed = stateA + 81;
        stateB = seed % 128;
        Object event;
        if ((seed % 2 == 0 ? 45 : 82) != 45) {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(params, "", false, out);
            event = out[0];
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(params, "", true, out);
            event = out[0];
        }
        // intern returns the canonical String instance for the name; postEvent then does the rest
        // asynchronously.
        postEvent(((String) event).intern(), ret);
    }

    /**
     * Impression variant: one decodeString call produces the name, which is then passed to
     * postEvent.
     */
    public final void sendImpressionEvent(JSONObject ret) {
        int seed = stateA + 23;
        stateB = seed % 128;
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(params, "", false, out);
        postEvent(((String) out[0]).intern(), ret);
        int seed2 = stateA + 109;
        stateB = seed2 % 128;
    }

    /**
     * Click variant: an odd stateA + 3 passes gZipped true, an even one passes false.
     */
    public final void sendClickEvent(JSONObject ret) {
        int seed = stateA + 3;
        stateB = seed % 128;
        Object event;
        if ((seed % 2 == 0 ? 0 : 1) != 0) {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(params, "", true, out);
            event = out[0];
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(params, "", false, out);
            event = out[0];
        }
        postEvent(((String) event).intern(), ret);
        int seed2 = stateA + 59;
        stateB = seed2 % 128;
    }

    /**
     * Error variant, which uses decodeText. An odd stateA + 25 passes Color.blue(0), which is 0,
     * as anInt; an even one passes Color.blue(1), which is 1, because Color.blue keeps only the
     * low 8 bits.
     */
    public final void sendErrorEvent(JSONObject ret) {
        int seed = stateA + 25;
        stateB = seed % 128;
        Object event;
        if ((seed % 2 == 0 ? 1 : 0) != 1) {
            char keyChr = (char) TextUtils.indexOf("", "");
            int blue = Color.blue(0);
            Object[] out = new Object[1];
            decodeText(blue, keyChr, "", "", out);
            event = out[0];
        } else {
            char keyChr = (char) TextUtils.indexOf("", "");
            int blue = Color.blue(1);
            Object[] out = new Object[1];
            decodeText(blue, keyChr, "", "", out);
            event = out[0];
        }
        postEvent(((String) event).intern(), ret);
    }

    public final void sendReadyEvent(JSONObject ret) {
        int seed = stateB + 59;
        stateA = seed % 128;
        char keyChr = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        // getPackedPositionGroup(0L) is 0, so anInt is 130371028. makeMeasureSpec(0, 0) is also 0,
        // so aChar is '\0'.
        int keyNum = 130371028 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] out = new Object[1];
        decodeText(keyNum, keyChr, "", "", out);
        postEvent(((String) out[0]).intern(), ret);
        int seed2 = stateA + 61;
        stateB = seed2 % 128;
    }

    /**
     * Close variant: the name comes from decodeString and the event is queued by postEvent before
     * the trailing counter check runs.
     */
    public final void sendCloseEvent(JSONObject ret) {
        int seed = stateB + 121;
        stateA = seed % 128;
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(params, "", false, out);
        postEvent(((String) out[0]).intern(), ret);
        int seed2 = stateB + 35;
        stateA = seed2 % 128;
        if ((seed2 % 2 != 0 ? 87 : 37) == 37) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the adDisplayed and adClosed callbacks.
     */
    public final void setAdListener(ISAdQualityAdListener adListener) {
        int seed = stateB + 17;
        stateA = seed % 128;
        int marker = seed % 2 != 0 ? 89 : 62;
        this.adListener = adListener;
        if (marker != 62) {
            try {
                int unused = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reports a closed ad to the listener, if one is set.
     * @param data
     */
    public final void notifyAdClosed(JSONObject data) {
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if setAdListener runs in between.
        ISAdQualityAdListener listener = adListener;
        if ((listener != null ? 57 : 59) == 57) {
            int seed = stateB + 41;
            stateA = seed % 128;
            if (seed % 2 != 0) {
                listener.adClosed(data.optString(StringDecoder8.decodedString1),
                        ISAdQualityAdType.fromInt(data.optInt(StringDecoder8.decodedString4)));
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // optString and optInt do not throw on a missing key. optInt falls back to 0, which is
            // then passed to ISAdQualityAdType.fromInt.
            listener.adClosed(data.optString(StringDecoder8.decodedString1),
                    ISAdQualityAdType.fromInt(data.optInt(StringDecoder8.decodedString4)));
        }
        int seed = stateB + 109;
        stateA = seed % 128;
        if ((seed % 2 != 0 ? 40 : 69) == 69) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Shorthand for trackAdEvent with no au object and forceSend false; both branches make the
     * same call.
     */
    public final void trackEvent(String type, String path, String action, String format) {
        int seed = stateA + 121;
        stateB = seed % 128;
        if ((seed % 2 == 0 ? 13 : 42) != 42) {
            trackAdEvent(type, path, action, format, null, false);
        } else {
            trackAdEvent(type, path, action, format, null, false);
        }
    }

    /**
     * send an event to the listeners. Will be called on the handler's thread.
     * @param type
     * @param data
     */
    public final void postEvent(String type, JSONObject data) {
        // Captures this for the anonymous Task3, whose run calls the static dispatch with the
        // manager, type and data.
        AdEventManager manager = this;
        // Returns at once. The JSONObject is passed by reference, so changes the caller makes
        // before the task runs are visible to listeners, and the task later changes the same
        // object.
        handler.post(new Task3() {
            @Override
            public final void run() {
                // These two constants sum to 1, which selects case 1. The current time fills
                // scrambleKey, which cancels out of the selector.
                AdEventManager.dispatch(new Object[]{manager, type, data}, -1519823128, 1519823129,
                        (int) System.currentTimeMillis());
            }
        });
        int seed = stateB + 61;
        stateA = seed % 128;
        if ((seed % 2 != 0 ? 49 : 97) != 49) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void sendViaReflection(JSONObject ret) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The constants sum to 0, so dispatch takes its default branch, which posts ret under a
        // derived name. The reflected Integer only fills scrambleKey and does not affect the
        // branch; the declared checked exceptions come from that reflective lookup.
        dispatch(new Object[]{this, ret}, 617726309, -617726309,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    public final void registerListener(EventListener2 eventListener) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The constants sum to 2, so dispatch takes case 2 and adds eventListener to listeners. As
        // in sendViaReflection, the reflected Integer only fills scrambleKey.
        dispatch(new Object[]{this, eventListener}, -1967869994, 1967869996,
                ((Integer) Class.forName("").getMethod("", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Reports a displayed ad to the listener, if one is set.
     * @param data
     */
    public final void notifyAdDisplayed(JSONObject data) {
        int seed = stateB + 101;
        stateA = seed % 128;
        // The type is read before the null check, so it is read even when no listener is set; a
        // missing key gives 0.
        int adType = data.optInt(StringDecoder8.decodedString4);
        // Takes a local copy of the field, checks it and calls it, as notifyAdClosed does.
        ISAdQualityAdListener listener = adListener;
        if ((listener != null ? 0 : 1) != 1) {
            int seed2 = stateA + 121;
            stateB = seed2 % 128;
            if ((seed2 % 2 == 0 ? 44 : 39) != 39) {
                listener.adDisplayed(data.optString(StringDecoder8.decodedString1), ISAdQualityAdType.fromInt(adType));
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            listener.adDisplayed(data.optString(StringDecoder8.decodedString1), ISAdQualityAdType.fromInt(adType));
        }
        int seed3 = stateB + 37;
        stateA = seed3 % 128;
    }

    /**
     * Tracks an event once per action and path unless forced, notifies the listeners
     * and sends it through the session when it falls within the sample rate.
     * @param type
     * @param path
     * @param action
     * @param forceSend
     */
    public final void trackAdEvent(String type, String path, String action, String format, JSONObject au, boolean forceSend) {
        // The check and the add happen under one lock on sentEvents, so two threads tracking the
        // same key cannot both pass the check.
        synchronized (this.sentEvents) {
            // The key is action, then a string from decodeText, then path. type and format are not
            // part of it, so events that differ only in those are treated as repeats.
            StringBuilder builder = new StringBuilder().append(action);
            char keyChr = (char) (KeyEvent.keyCodeFromString("") + 7609);
            int keyNum = TextUtils.getTrimmedLength("") + 830508300;
            Object[] out = new Object[1];
            decodeText(keyNum, keyChr, "", "", out);
            String eventKey = builder.append(((String) out[0]).intern()).append(path).toString();
            // Skips only when the key was seen before, forceSend is false and the settings' cache
            // flag is off. Otherwise the key is recorded and tracking continues; adding an
            // existing key changes nothing.
            if (this.sentEvents.contains(eventKey) && !forceSend && !ServiceLocator.getSettings().isCacheEnabled()) {
                return;
            }
            this.sentEvents.add(eventKey);
        }
        // roll is uniform in [0, 100). With no configured rate the threshold is 100, so every
        // event passes; with a rate of 25, a roll of 10 sends and a roll of 30 does not. The dedup
        // key is already recorded, so a sampled-out event still counts as seen.
        double random = Math.random();
        double sampleRate = 100.0;
        double roll = random * 100.0;
        if ((ServiceLocator.getSettings().hasSampleRate() ? 20 : 23) != 23) {
            int seed = stateA + 53;
            stateB = seed % 128;
            if ((seed % 2 == 0 ? 0 : 1) != 1) {
                ServiceLocator.getSettings().getSampleRate();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            sampleRate = ServiceLocator.getSettings().getSampleRate();
            int seed2 = stateB + 85;
            stateA = seed2 % 128;
        }
        if (roll < sampleRate) {
            // Builds the event with AdSession.createEvent and lets listeners enrich it
            // synchronously on the calling thread. It then sends the event with send rather than
            // sendWithExtras, so no keys are split off here.
            JSONObject event = AdSession.createEvent(type, path, action, format, au);
            char keyChr = (char) TextUtils.getTrimmedLength("");
            int blue = Color.blue(0);
            Object[] out = new Object[1];
            decodeText(blue, keyChr, "", "", out);
            notifyListeners(((String) out[0]).intern(), event);
            AdSession session = this.sender;
            char keyChr2 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int blue2 = Color.blue(0);
            Object[] out2 = new Object[1];
            decodeText(blue2, keyChr2, "", "", out2);
            session.send(((String) out2[0]).intern(), event);
            return;
        }
        // Sampled-out path: builds a message from two derived strings and hands them to
        // Logger2.dispatch instead of sending.
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(params, "", true, out);
        String message = ((String) out[0]).intern();
        char keyChr = (char) View.MeasureSpec.getSize(0);
        int keyNum = -2110378007 - KeyEvent.keyCodeFromString("");
        Object[] out2 = new Object[1];
        decodeText(keyNum, keyChr, "",
                "", out2);
        Logger2.dispatch(new Object[]{message, ((String) out2[0]).intern()}, 254362340, -254362340,
                (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any Throwable, including checked ones, propagates
        // unchanged. The method never returns normally; its RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
