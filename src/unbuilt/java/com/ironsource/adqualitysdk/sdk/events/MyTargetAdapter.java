/*
 * Adapts the myTarget ad SDK to the event framework: it registers one named action that returns a
 * Reward's type, maps requested names onto myTarget SDK classes, and reads a version string from
 * MyTargetVersion. Every name used as a map key, a field name or a lookup target is built at run
 * time by decryptBytes or decryptChars, which write their output into a one-element result array.
 * The static initializer runs initKeys5 first, so keys, keyInt, keyLong2 and keyChar are set
 * before any decode runs. Nearly every method advances the four sequence counters modulo 128, and
 * the parity of those sums picks branches. Reflective helper methods are looked up once and kept
 * in ReflectionCache.methodCache under fixed integer keys.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import helpers.ArrayOps;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetAdapter extends AdFunction {
    /**
     * Key table read by decryptBytes; each entry is mapped through a cached reflective method
     * before a slice of it is copied out.
     */
    public static char[] keys;
    /**
     * Each of keyLong2, keyInt and keyChar is XORed with the same 64-bit constant inside
     * decryptChars, and the three results are folded into every output char.
     */
    public static long keyLong2;
    public static int keyInt;
    public static char keyChar;
    /**
     * sequenceA and sequenceD are updated as a pair, as are sequenceB and sequenceC: each step
     * adds a small constant to one and stores the sum modulo 128 in the other, so the values stay
     * in 0..127.
     */
    public static int sequenceA = 1;
    public static int sequenceC;
    public static int sequenceB = 1;
    public static int sequenceD;

    static {
        // Runs before anything else in the initializer, so the key fields hold their values before
        // the first decode.
        initKeys5();
        // Framework calls whose results are not used.
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        android.os.Process.myTid();
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionType(0L);
        Color.alpha(0);
        SystemClock.uptimeMillis();
        SystemClock.elapsedRealtime();
        TextUtils.getOffsetAfter("", 0);
        AudioTrack.getMinVolume();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionChild(0L);
        Color.argb(0, 0, 0, 0);
        Color.green(0);
        Gravity.getAbsoluteGravity(0, 0);
        View.MeasureSpec.getSize(0);
        Color.green(0);
        TextUtils.indexOf("", "", 0);
        AndroidCharacter.getMirror('0');
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        SystemClock.currentThreadTimeMillis();
        // Worked example on first load: sequenceA starts at 1, so the sum is 82, sequenceD becomes
        // 82, and 82 is even, so the branch below is skipped.
        int counter = sequenceA + 81;
        sequenceD = counter % 128;
        if (counter % 2 != 0) {
            // Deliberately fails with an ArithmeticException on this branch.
            int trap = 25 / 0;
        }
    }

    public MyTargetAdapter(String network) {
        // The network name is stored by AdFunction.
        super(network);
    }

    // Builds a string from a slice of the key table, optionally masked, reversed and shifted.
    public static void decryptBytes(int[] params, String mask, boolean reverse, Object[] result) {
        // params holds four ints: [0] the start offset into the converted key table, [1] the
        // output length, [2] a value subtracted from each char when positive, and [3] a rotation
        // count. The finished string goes into result[0]. A failing reflective step stores its
        // throwable in error and leaves the labeled block, and the code after that block rethrows
        // it.
        try {
            // The mask bytes pick, for each position, which of two cached two-argument char
            // functions handles that char. A null mask skips that stage completely.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            ByteCursor cursor = new ByteCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = keys;
            Throwable error;
            // The normal path returns from inside this block. Control reaches the code after it
            // only through a break, which happens when a reflective call has failed.
            decode: {
                if (source != null) {
                    int keyCount = source.length;
                    char[] converted = new char[keyCount];
                    // Every key char goes through a cached one-argument method, and the converted
                    // array then replaces source. A null key table skips this conversion.
                    for (int index = 0; index < keyCount; index++) {
                        char key = source[index];
                        char value;
                        try {
                            Object[] args = {(int) key};
                            Map map = ReflectionCache.methodCache;
                            // The Method is resolved once and stored under this fixed key, so
                            // later calls skip the class lookup.
                            Object method = map.get(-234119572);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveType(
                                        (char) (TextUtils.getCapsMode("", 0, 0) + 24707), Color.blue(0),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 40)).getMethod("", int.class);
                                map.put(-234119572, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        converted[index] = value;
                    }
                    source = converted;
                }
                char[] chars = new char[length];
                // Copies length chars starting at offset, so offset plus length must fit inside
                // the converted table or arraycopy throws.
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    int counter = sequenceB + 31;
                    sequenceC = counter % 128;
                    char[] decoded = new char[length];
                    // previous holds the last decoded char and is passed as the second argument at
                    // the next position, so each output char depends on the one before it. It
                    // starts at the null char.
                    char previous = '\0';
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            chars = decoded;
                            break;
                        }
                        int step = sequenceC + 73;
                        sequenceB = step % 128;
                        // The mask value tested depends on the parity of step: an even step sends
                        // a 0 byte to the first function, an odd step sends a 1 byte there. For
                        // example, sequenceC at 0 gives step 73, which is odd, so only mask bytes
                        // equal to 1 take this branch.
                        if (step % 2 == 0 ? maskBytes[position] == 0 : maskBytes[position] == 1) {
                            char current = chars[position];
                            char value;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-518211080);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) ReflectionCache.resolveType((char) ((minVolume > 0.0F ? 1
                                            : minVolume == 0.0F ? 0 : -1) + 24707), TextUtils.lastIndexOf("", '0') + 1,
                                            TextUtils.lastIndexOf("", '0', 0) + 41);
                                    method = type.getMethod("", int.class, int.class);
                                    map.put(-518211080, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = value;
                        } else {
                            char current = chars[position];
                            char value;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(1256796282);
                                if (method == null) {
                                    char typeKey = (char) (24707 - ExpandableListView.getPackedPositionGroup(0L));
                                    int blue = Color.blue(0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) ReflectionCache.resolveType(typeKey, blue,
                                            40 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    method = type.getMethod("", int.class, int.class);
                                    map.put(1256796282, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        // previous is read at the current position before the cached call below
                        // receives the cursor. cursor.position is not changed anywhere else in
                        // this loop, so the loop ends only once that call moves it to length or
                        // past it.
                        previous = decoded[cursor.position];
                        try {
                            Object[] args = {cursor, cursor};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(698127355);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.resolveType((char) (24708
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Rotation applies only for a positive count. A zero or negative count leaves
                // chars as they are.
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    ArrayOps.rotate(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation,
                            rotated, rotation, chars, 0);
                }
                // Reversal mirrors the array, so "abc" of length 3 becomes "cba". cursor.position
                // follows the index only to record progress.
                if (reverse) {
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        cursor.position = index;
                        if (index >= length) {
                            break;
                        }
                        int step = sequenceC + 121;
                        sequenceB = step % 128;
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    chars = reversed;
                }
                // Each char is lowered by params[2] with char wrap-around, so a shift of 3 turns
                // 'd' into 'a'. A zero or negative shift skips this loop.
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        cursor.position = index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // A failure inside an invoked method arrives wrapped. The wrapped cause is thrown when
            // there is one, so callers see the underlying exception rather than the reflective
            // wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked throwables pass through unchanged, without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by combining each data char with a rolling key state.
    public static void decryptChars(int seed, char mask, String data, String key, Object[] result) {
        // seed is added to the third seed char and mask is XORed into the first key char, then
        // data is decoded one char per round. The output always has the same length as data, and
        // it is written to result[0] only after every round succeeds.
        try {
            int counter = sequenceC + 13;
            sequenceB = counter % 128;
            // Parity gates the rest of the method: an even sum here throws a NullPointerException.
            // For example, with sequenceC at 0 the sum is 13, which is odd, so decoding continues
            // and sequenceB becomes 13. The next sum, 26, is even, so the second gate is passed as
            // well.
            if (counter % 2 == 0) {
                throw null;
            }
            char[] keyChars = key.toCharArray();
            char[] dataChars = data.toCharArray();
            int check = sequenceB + 13;
            sequenceC = check % 128;
            if (check % 2 != 0) {
                "".toCharArray();
                throw null;
            }
            char[] seedChars = "".toCharArray();
            CharCursor cursor = new CharCursor();
            // Rounds write to keyCopy and seedCopy, so the state changes as decoding goes on while
            // keyChars and seedChars stay as first read.
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            keyCopy[0] ^= mask;
            // The seed table needs at least three entries for this index, or this line throws.
            seedCopy[2] += (char) seed;
            int dataLength = dataChars.length;
            char[] output = new char[dataLength];
            cursor.count = 0;
            // Each round does four things: two cached methods read index values from the cursor, a
            // third updates the cursor from a key product and a seed char, and a fourth combines a
            // second product with a seed char to produce the new seed value.
            while (cursor.count < dataLength) {
                int step = sequenceB + 59;
                sequenceC = step % 128;
                Throwable error;
                cycle: {
                    Map map;
                    int index;
                    int otherIndex;
                    try {
                        Object[] args = {cursor};
                        map = ReflectionCache.methodCache;
                        Object method = map.get(-1411765215);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.resolveType((char) ((maxVolume > 0.0F ? 1
                                    : maxVolume == 0.0F ? 0 : -1) + 24706),
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 40))
                                    .getMethod("", Object.class);
                            map.put(-1411765215, method);
                        }
                        // index picks the seed char used below. otherIndex picks both the key char
                        // that is multiplied and the slot that is rewritten at the end of the
                        // round.
                        index = (Integer) ((Method) method).invoke(null, args);
                        Object[] otherArgs = {cursor};
                        Object otherMethod = map.get(-362514455);
                        if (otherMethod == null) {
                            otherMethod = ((Class) ReflectionCache.resolveType(
                                    (char) (24707 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    KeyEvent.getDeadChar(0, 0),
                                    40 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", Object.class);
                            map.put(-362514455, otherMethod);
                        }
                        otherIndex = (Integer) ((Method) otherMethod).invoke(null, otherArgs);
                    } catch (Throwable e) {
                        error = e;
                        break cycle;
                    }
                    // The key index cycles through the first four key chars, so round 5 uses
                    // keyCopy[1]. From round 3 on, the key therefore needs at least four chars.
                    // The product is taken as an int.
                    int keyProduct = keyCopy[cursor.count % 4] * 32718;
                    char seedChar = seedCopy[index];
                    try {
                        Object[] args = {cursor, keyProduct, (int) seedChar};
                        Object method = map.get(-1681062328);
                        if (method == null) {
                            char typeKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 24708);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.resolveType(typeKey,
                                    1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    40 - TextUtils.getTrimmedLength(""));
                            method = type.getMethod("", Object.class, int.class, int.class);
                            map.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break cycle;
                    }
                    int otherProduct = keyCopy[otherIndex] * 32718;
                    char otherSeedChar = seedCopy[index];
                    char value;
                    try {
                        Object[] args = {otherProduct, (int) otherSeedChar};
                        Object method = map.get(401489628);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) ReflectionCache.resolveType((char) (24706
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    Color.green(0), 40 - TextUtils.getOffsetAfter("", 0));
                            method = type.getMethod("", int.class, int.class);
                            map.put(401489628, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break cycle;
                    }
                    // The combined value replaces one seed entry, and cursor.symbol replaces the
                    // matching key entry. Later rounds therefore see a key and seed that this
                    // round has changed.
                    seedCopy[otherIndex] = value;
                    char symbol = keyCopy[otherIndex] = cursor.symbol;
                    int position = cursor.count;
                    // The output char is cursor.symbol XOR the data char XOR the three key fields,
                    // each first XORed with the same constant. The final char cast keeps only the
                    // low 16 bits of the long result.
                    output[position] = (char) (int) (symbol ^ dataChars[position] ^ (keyLong2 ^ 0xaeaf18325588bd4eL)
                            ^ (int) (keyInt ^ 0xaeaf18325588bd4eL) ^ (char) (int) (keyChar ^ 0xaeaf18325588bd4eL));
                    // Advancing count here is the only thing that moves the loop toward its end
                    // condition.
                    cursor.count = position + 1;
                    continue;
                }
                // Handled as in decryptBytes: the cause of a wrapped reflective failure is thrown
                // in place of the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the key table and the three scalar keys that both decoders read. A second call resets
     * them to the same values.
     */
    public static void initKeys5() {
        keys = new char[]{};
        keyInt = 1435024718;
        keyLong2 = -5859437985723269810L;
        keyChar = '\ua11a';
    }

    /**
     * Returns reward.type unchanged. The only other effect is the counter update, and a null
     * reward throws a NullPointerException.
     */
    public static String getRewardType(Reward reward) {
        int counter = sequenceD + 95;
        sequenceA = counter % 128;
        String type = reward.type;
        int check = sequenceA + 35;
        sequenceD = check % 128;
        return type;
    }

    /**
     * Works in two steps. First, a switch on the hash code of objArr[1] picks a candidate, and an
     * equals test against a decoded name confirms it, so two names with the same hash are told
     * apart. Then a second switch maps the chosen target number to a myTarget class. Names that do
     * not match return null.
     */
    public static Class resolveClass(Object[] objArr) {
        // Starts at 0, and only the 2040577055 case keeps that value on a match, which selects
        // MyTargetConfig.
        int target = 0;
        MyTargetAdapter adapter = (MyTargetAdapter) objArr[0];
        String name = (String) objArr[1];
        switch (name.hashCode()) {
            case -2103294848:
                {
                    char mask = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    int seed = 2035537442 - KeyEvent.keyCodeFromString("");
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    // Every case follows this pattern: the decoded name is interned and compared
                    // with equals, and a mismatch after a hash match sets target to -1.
                    if (name.equals(((String) decoded[0]).intern())) {
                        int counter = sequenceA + 35;
                        sequenceD = counter % 128;
                        target = 9;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -1850459313:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char mask = (char) (126 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    int seed = KeyEvent.getMaxKeyCode() >> 16;
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 13;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -1766129765:
                {
                    char mask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24222);
                    int seed = KeyEvent.getDeadChar(0, 0) - 2106383260;
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 2;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -1282477456:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decryptBytes(params, "", true, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 1;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -958537051:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decryptBytes(params, "", false, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int counter = sequenceA + 95;
                        sequenceD = counter % 128;
                        // The target depends on parity. With sequenceA at 1, the sum is 96, which
                        // is even, so target is 7 and the result is VideoData. An odd sum gives
                        // 80, and the second switch has no case for 80, so the method returns
                        // null.
                        target = counter % 2 != 0 ? 80 : 7;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -609786639:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char mask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    int seed = -1 - MotionEvent.axisFromString("");
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 14;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -498709917:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char mask = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int seed = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 12;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -393802555:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decryptBytes(params, "", false, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 15;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 65555862:
                {
                    char mask = (char) View.getDefaultSize(0, 0);
                    int seed = ViewConfiguration.getFadingEdgeLength() >> 16;
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 19;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 320151695:
                {
                    char mask = (char) (52602 - TextUtils.indexOf("", '0'));
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int seed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int counter = sequenceA + 97;
                        sequenceD = counter % 128;
                        // Same pattern as above: an even sum gives 11, which is InterstitialAd,
                        // and an odd sum gives 90, which has no case below.
                        target = counter % 2 != 0 ? 90 : 11;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 421929408:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decryptBytes(params, "", false, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int counter = sequenceD + 9;
                        sequenceA = counter % 128;
                        target = 10;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 448638071:
                {
                    char mask = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    int seed = ViewConfiguration.getLongPressTimeout() >> 16;
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 16;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 487251537:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    char mask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19592);
                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                    Object[] decoded = new Object[1];
                    decryptChars(capsMode, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 5;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 544598087:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decryptBytes(params, "", false, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int counter = sequenceA + 99;
                        sequenceD = counter % 128;
                        target = 4;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 1125320581:
                {
                    char mask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int seed = 1866605611 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    // The test is inverted compared with the other cases, but the outcome is the
                    // same: a match gives 8 and a mismatch gives -1.
                    if (!name.equals(((String) decoded[0]).intern())) {
                        target = -1;
                        break;
                    }
                    target = 8;
                    break;
                }
            case 1146816194:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decryptBytes(params, "", true, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int counter = sequenceA + 25;
                        sequenceD = counter % 128;
                        target = 17;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 1413638316:
                {
                    char mask = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 42246);
                    int seed = android.os.Process.getGidForName("") + 1;
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 3;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 1955824356:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char mask = (char) (57759 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    int seed = android.os.Process.getThreadPriority(0) + 20 >> 6;
                    Object[] decoded = new Object[1];
                    decryptChars(seed, mask, "", "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 18;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 1982630644:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decryptBytes(params, null, true, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        target = 6;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 2040577055:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decryptBytes(params, "", false, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        // On a match target stays at its initial 0, which maps to MyTargetConfig.
                        break;
                    }
                    target = -1;
                    break;
                }
            default:
                target = -1;
                break;
        }
        // Targets 3 and 4 both return MyTargetActivity, so two different names resolve to the same
        // class.
        switch (target) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                {
                    Class<BaseAd> type = BaseAd.class;
                    int counter = sequenceA + 3;
                    sequenceD = counter % 128;
                    // BaseAd is returned only when the sum is even. An odd sum throws a
                    // NullPointerException. For example, with sequenceA at 1 the sum is 4, which
                    // is even, so BaseAd is returned.
                    if (counter % 2 == 0) {
                        return type;
                    }
                    throw null;
                }
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            // Covers -1 and every number without a case above.
            default:
                return null;
        }
    }

    public static Object resolveClassBridge(Object[] objArr, int i, int i2, int i3) {
        // The three int arguments are not read here. Only objArr is forwarded.
        return resolveClass(objArr);
    }

    @Override
    public final Map<String, Action> createFunctions() {
        // Builds a new map on every call, holding a single action stored under a decoded name.
        HashMap<String, Action> hashMap = new HashMap<>();
        int[] params = {};
        Object[] decoded = new Object[1];
        decryptBytes(params, "", false, decoded);
        hashMap.put(((String) decoded[0]).intern(), new Action() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // The first argument must be a Reward. An empty list or an argument of another
                // type throws before the type is read.
                Reward reward = (Reward) list.get(0);
                int counter = sequenceA + 31;
                sequenceD = counter % 128;
                String rewardType = getRewardType(reward);
                int check = sequenceD + 123;
                sequenceA = check % 128;
                if (check % 2 == 0) {
                    // Deliberately fails with an ArithmeticException on this branch.
                    int trap = 67 / 0;
                }
                return rewardType;
            }
        });
        int counter = sequenceD + 65;
        sequenceA = counter % 128;
        return hashMap;
    }

    @Override
    public final Class lookupClass(String className) {
        try {
            // The third int is computed by a reflective call on this before the bridge runs, so a
            // failure in that call propagates through sneakyThrow, even though the bridge ignores
            // the value.
            return (Class) resolveClassBridge(new Object[]{this, className}, -1308109766, 1308109766,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String buildName() {
        // Reads a static String field of MyTargetVersion, named by a decoded string. If that
        // fails, a second decoded name is looked up through the tracker, and null is returned if
        // the fallback fails too.
        int counter = sequenceD + 7;
        sequenceA = counter % 128;
        String value;
        try {
            Class type = MyTargetVersion.class;
            int[] params = {};
            Object[] decoded = new Object[1];
            decryptBytes(params, null, true, decoded);
            // get(null) works only for a static field. A missing field, a non-static field or a
            // value that is not a String throws an Exception, which the catch below handles.
            value = (String) type.getDeclaredField(((String) decoded[0]).intern()).get(null);
        } catch (Exception e) {
            try {
                ClassTracker tracker = ConfigManager.getInstance().getTracker();
                Class<MyTargetVersion> versionClass = MyTargetVersion.class;
                int[] params = {};
                Object[] decoded = new Object[1];
                decryptBytes(params, "", false, decoded);
                // The fallback path returns here directly and skips the counter update below.
                return tracker.findStringField(versionClass, ((String) decoded[0]).intern());
            } catch (Exception e2) {
                return null;
            }
        }
        // Parity decides the exit. For example, with sequenceA at 8 the sum is 129, which is odd,
        // so the branch below runs.
        int check = sequenceA + 121;
        sequenceD = check % 128;
        if (check % 2 != 0) {
            // Deliberately fails with an ArithmeticException on this branch.
            int trap = 12 / 0;
            return value;
        }
        return value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is rethrown as is. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...) and
        // have it accepted as a terminating statement.
        throw (T) thrown;
    }
}
