/*
 * Exposes named script functions and a class resolver over Vungle ad types to the ScriptBridge
 * base. createFunctions registers five functions that read a placement from a repository, its
 * incentivized flag, an advertisement's ad market id, its campaign and its downloadable URLs.
 * lookupClass and the ad market id and campaign functions all go through dispatch, where the sum
 * of the first two integer arguments picks the branch. Every string the class compares against or
 * registers is built at run time by decodeBlocks or decodeChars, which read the shared static
 * tables intKeys and charKeys and call helper methods looked up by reflection and cached in
 * ReflectionCache.methodCache. getName finds a name from a static field of VungleApiClient on
 * first use and caches it, and buildName splits that cached name.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleBannerView;
import com.vungle.warren.ui.view.VungleNativeView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Generic resolver bridge for classes from the Vungle flavor.
 */
public final class VungleReflectiveBridge extends ScriptBridge {

    /**
     * Source of the round keys for decodeBlocks. Each entry passes through a reflectively loaded
     * int-to-int helper before use, and the entry count fixes how many round keys exist. The
     * rounds read roundKeys[0] to [15] and then [16] and [17], so a block needs at least 18
     * entries to decode.
     */
    public static int[] intKeys;

    /**
     * Character table that decodeChars slices. Each entry is first mapped through a reflective
     * int-to-char helper, then params[0] and params[1] choose the start and length of the slice
     * taken from the mapped copy.
     */
    public static char[] charKeys;

    /**
     * Rolling counter paired with seqB. Methods add a constant to one counter and store the sum
     * modulo 128 in the other, so both stay in 0..127 as long as they start non-negative. The
     * parity of each sum selects a branch.
     */
    public static int seqA;

    public static int seqB;

    /**
     * Cache for getName, filled from findFieldName. It stays null while no matching field has been
     * found, so getName runs the search again on each call until one succeeds.
     */
    public String cachedFieldName;

    static {
        // seqB is set here and overwritten at the end of this block. With seqA at its default of
        // 0, seqB ends as (0 + 113) % 128 = 113.
        seqB = 1;
        // initKeys must run before any decode call, because decodeBlocks and decodeChars read
        // intKeys and charKeys directly.
        initKeys();
        // The framework calls from here to the end of the block discard their results and change
        // none of this class's fields.
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "");
        TextUtils.lastIndexOf("", '0');
        SystemClock.uptimeMillis();
        ImageFormat.getBitsPerPixel(0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getWindowTouchSlop();
        AudioTrack.getMinVolume();
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "", 0);
        Color.argb(0, 0, 0, 0);
        TypedValue.complexToFloat(0);
        android.os.Process.getThreadPriority(0);
        TextUtils.lastIndexOf("", '0');
        Color.blue(0);
        MotionEvent.axisFromString("");
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getPressedStateDuration();
        Color.rgb(0, 0, 0);
        int i = seqA + 113;
        seqB = i % 128;
        int i2 = i % 2;
    }

    /**
     * Passes the bridge identifier straight to ScriptBridge. The only per-instance state this
     * class adds is cachedFieldName, which starts null.
     */
    public VungleReflectiveBridge(String str) {
        super(str);
    }

    // Decodes pairs of ints into chars with the round keys from intKeys.
    public static void decodeBlocks(int[] data, int length, Object[] out) {
        // A failure inside any reflective helper is stored in error and exits the labelled block.
        // The code after the block then throws the cause, so an exception wrapped in
        // InvocationTargetException reaches the caller unwrapped through sneakyThrow.
        try {
            BlockMixer blockMixer = new BlockMixer();
            char[] block = new char[4];
            // Each input int yields two chars, so result can hold the whole decoded input. Only
            // the first length chars become the output string: four ints give eight chars, and a
            // length of 6 keeps six of them.
            char[] result = new char[data.length * 2];
            int[] keys = intKeys;
            // Id under which the int-to-int key helper is cached in ReflectionCache.methodCache.
            // Both key loops share this id, so the class lookup and getMethod run only on the
            // first cache miss; later keys reuse the cached Method.
            Integer keyMethodId = -233583334;
            Throwable error;
            decode: {
                // The first pass maps every key through the helper, but only the length of its
                // output is used later, to size roundKeys.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(keyMethodId);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - View.resolveSize(0, 0)), Color.green(0),
                                        40 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", int.class);
                                cache.put(keyMethodId, method);
                            }
                            // The helper receives the key boxed in an Object array and returns an
                            // Integer, which is unboxed into the decoded key.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        decodedKeys[index] = value;
                    }
                    keys = decodedKeys;
                }
                // This is the length of the decoded copy when intKeys is non-null, and that copy
                // has the same length as intKeys.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // The second pass decodes intKeys again, and this copy supplies the round-key
                // values that are copied into roundKeys.
                int[] sourceKeys = intKeys;
                if ((sourceKeys != null ? 1 : 0) != 0) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int index = 0; (index < sourceCount ? 0 : 1) == 0; index++) {
                        int key = sourceKeys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(keyMethodId);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24707);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(classKey, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        TextUtils.indexOf("", "", 0, 0) + 40)).getMethod("", int.class);
                                cache.put(keyMethodId, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        decodedKeys[index] = value;
                    }
                    sourceKeys = decodedKeys;
                }
                // Copies keyCount values. Both passes start from the same intKeys, so the source
                // and destination lengths match.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // blockMixer.round holds the read position in data, not a round counter. It starts
                // at 0 and moves only through the reflective call at the end of each block.
                blockMixer.round = 0;
                blocks: while (true) {
                    int position = blockMixer.round;
                    // Each block reads the int at position and the int after it, then splits each
                    // into a high char and a low char.
                    if (position < data.length) {
                        int firstWord = data[position];
                        char firstHigh = block[0] = (char) (firstWord >> 16);
                        char firstLow = block[1] = (char) firstWord;
                        position++;
                        int secondWord = data[position];
                        char secondHigh = block[2] = (char) (secondWord >> 16);
                        char secondLow = block[3] = (char) secondWord;
                        // Rebuilding each word from its two unsigned 16-bit chars gives back the
                        // original int exactly, so offset equals firstWord (the left half) and
                        // state equals secondWord (the right half).
                        blockMixer.offset = (firstHigh << 16) + firstLow;
                        blockMixer.state = (secondHigh << 16) + secondLow;
                        BlockMixer.prepareKeys(roundKeys);
                        // Sixteen Feistel-style rounds run while round is below 16. Each round
                        // XORs the left half with roundKeys[round], passes it through
                        // substituteWord and the reflective round helper, then swaps the halves so
                        // the helper's result becomes the new right half.
                        for (int round = 0; (round < 16 ? 8 : 29) == 8; round++) {
                            int substituted = BlockMixer.substituteWord(blockMixer.offset ^= roundKeys[round]);
                            int value;
                            try {
                                // The argument order matches the cached getMethod(Object, int,
                                // Object, Object) signature: the mixer goes in slots 0, 2 and 3,
                                // and the substituted word in slot 1.
                                Object[] args = new Object[4];
                                args[3] = blockMixer;
                                args[2] = blockMixer;
                                args[1] = substituted;
                                args[0] = blockMixer;
                                Map cache = ReflectionCache.methodCache;
                                // The round helper is cached under its own id, separate from the
                                // key helper, so each Method is resolved only once across all
                                // blocks and calls.
                                Object method = cache.get(-1385264787);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24707 - Color.green(0)), Color.alpha(0),
                                            40 - ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    cache.put(-1385264787, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break blocks;
                            }
                            blockMixer.offset = blockMixer.state;
                            blockMixer.state = value;
                        }
                        // After the rounds, the halves are swapped back and each is XORed with a
                        // final key: the new right half is the old left XOR roundKeys[16], and the
                        // new left half is the old right XOR roundKeys[17].
                        int left = blockMixer.offset;
                        int right = blockMixer.state;
                        int newState = left ^ roundKeys[16];
                        blockMixer.state = newState;
                        int newOffset = right ^ roundKeys[17];
                        blockMixer.offset = newOffset;
                        // Unsigned shifts split each output word into its high and low chars, so
                        // the sign bit never spreads into the char.
                        block[0] = (char) (newOffset >>> 16);
                        block[1] = (char) newOffset;
                        block[2] = (char) (newState >>> 16);
                        block[3] = (char) newState;
                        // prepareKeys runs on roundKeys both before the rounds and after the
                        // block, so whatever it does to the array carries over into the next
                        // block.
                        BlockMixer.prepareKeys(roundKeys);
                        // Each input int becomes two chars, so the block is written at twice the
                        // read position. For position 2, the four chars land in result[4] to
                        // result[7].
                        int target = blockMixer.round * 2;
                        result[target] = block[0];
                        result[target + 1] = block[1];
                        result[target + 2] = block[2];
                        result[target + 3] = block[3];
                        // The two-Object helper moves blockMixer.round on to the next block.
                        // continue restarts the loop at that position, and a failure ends the loop
                        // with error set.
                        try {
                            Object[] args = new Object[2];
                            args[1] = blockMixer;
                            args[0] = blockMixer;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-631312887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - (android.os.Process.myPid() >> 22)),
                                        -1 - TextUtils.indexOf("", '0'), (android.os.Process.myTid() >> 22) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-631312887, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    // Reached once the position is at or past data.length. length must not exceed
                    // data.length * 2, or the String constructor throws.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Reflective invoke wraps the helper's own exception, so the cause is thrown when one
            // exists and the saved throwable otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // sneakyThrow lets any Throwable, checked or not, leave this method even though it
            // declares no exceptions.
            throw sneakyThrow(th);
        }
    }

    // Takes a slice of charKeys and unmasks, rotates, reverses and shifts it.
    public static void decodeChars(int[] params, String mask, boolean reverse, Object[] out) {
        try {
            // A null mask skips the per-char unmasking stage below. Otherwise the mask supplies
            // one byte per output char: a byte of 1 sends that char through the first helper, and
            // any other value sends it through the second.
            byte[] maskBytes = (byte[]) ((mask != null ? 1 : 0) != 0 ? mask.getBytes("") : mask);
            IndexHolder indexHolder = new IndexHolder();
            // params holds start, length, delta and rotation, in that order. The delta step later
            // reads params[2] again instead of the local copy.
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = charKeys;
            Throwable error;
            decode: {
                // As with the keys in decodeBlocks, every table char is mapped through a
                // reflective helper before slicing, and a helper failure exits the block with
                // error set.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-234119572);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (24707 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        -1 - (byte) KeyEvent.getModifierMetaStateMask(), Color.green(0) + 40))
                                        .getMethod("", int.class);
                                cache.put(-234119572, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // Copies length chars of the mapped table, beginning at start. start + length must
                // fit inside charKeys, or arraycopy throws.
                System.arraycopy(table, start, chars, 0, length);
                // The 83/75 ternary only checks whether maskBytes is null.
                if ((maskBytes != null ? 83 : 75) == 83) {
                    char[] unmasked = new char[length];
                    indexHolder.index = 0;
                    // previous chains the stage: each char is transformed together with the char
                    // produced just before it, starting from the zero char, so each output
                    // position feeds into the next.
                    char previous = '\0';
                    while (true) {
                        int index = indexHolder.index;
                        if (index >= length) {
                            chars = unmasked;
                            break;
                        }
                        // maskBytes is indexed by output position, so it must be at least length
                        // bytes long.
                        if (maskBytes[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-518211080);
                                if (method == null) {
                                    // The two unmasking helpers are cached under separate ids and
                                    // both take two int arguments: the current char and the
                                    // previous output char.
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0) + 24708),
                                            TextUtils.lastIndexOf("", '0', 0) + 1, Color.rgb(0, 0, 0) + 16777256);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = decoderClass.getMethod("", types);
                                    cache.put(-518211080, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decode;
                            }
                            unmasked[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1256796282);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) (24707
                                            - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                            -1 - ExpandableListView.getPackedPositionChild(0L),
                                            TextUtils.getOffsetAfter("", 0) + 40);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = decoderClass.getMethod("", types);
                                    cache.put(1256796282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decode;
                            }
                            unmasked[index] = charValue;
                        }
                        // previous is read from unmasked at the current index before the helper
                        // advances indexHolder.index. Swapping these two steps would chain the
                        // wrong char.
                        previous = unmasked[indexHolder.index];
                        // The two-Object helper advances indexHolder.index. The while loop ends
                        // only when that index reaches length, so this call drives the loop
                        // forward.
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexHolder;
                            args[0] = indexHolder;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(698127355);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", "", 0) + 24707),
                                        Gravity.getAbsoluteGravity(0, 0), 40 - View.combineMeasuredStates(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(698127355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    util.ArrayOps.rotate(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                }
                // Reversal copies chars back to front, so "abc" becomes "cba". The loop also
                // leaves indexHolder.index equal to length.
                if (reverse) {
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        indexHolder.index = index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    chars = reversed;
                }
                // Each char is lowered by delta, so a delta of 3 turns 'd' into 'a'. Chars are
                // unsigned, so a char smaller than delta wraps around to a high value.
                if (delta > 0) {
                    int index = 0;
                    while (true) {
                        indexHolder.index = index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                    }
                }
                // The method returns void, so the result travels back in out[0], which callers
                // read and cast to String.
                out[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns VungleApiClient.class, the class whose static fields findFieldName scans. It also
     * leaves seqB at (seqA + 11) % 128.
     */
    public static Class apiClientClass() {
        int seq = seqA;
        int i = seq + 93;
        seqB = i % 128;
        int i2 = i % 2;
        Class<VungleApiClient> cls = VungleApiClient.class;
        int i3 = seq + 11;
        seqB = i3 % 128;
        if ((i3 % 2 == 0 ? '5' : '>') != '5') {
            return cls;
        }
        Object obj = null;
        obj.hashCode();
        return cls;
    }

    /**
     * Reads the advertisement's downloadable URL map from getDownloadableUrls. The fifth script
     * function returns this map to the script.
     */
    public static Map<String, String> downloadableUrls(Advertisement advertisement) {
        int i = seqB + 105;
        seqA = i % 128;
        if ((i % 2 != 0 ? (char) 17 : '6') != 17) {
            return advertisement.getDownloadableUrls();
        }
        advertisement.getDownloadableUrls();
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Reads the campaign string of the advertisement. campaignOf reaches this method through
     * dispatch when the selector is 2.
     */
    public static String campaignName(Advertisement advertisement) {
        int i = seqA + 85;
        seqB = i % 128;
        int i2 = i % 2;
        String campaign = advertisement.getCampaign();
        int i3 = seqB + 57;
        seqA = i3 % 128;
        if ((i3 % 2 != 0 ? 44 : 25) != 44) {
            return campaign;
        }
        Object obj = null;
        obj.hashCode();
        return campaign;
    }

    /**
     * Takes the advertisement from slot 0 of the argument array, which is the form dispatch passes
     * on, and reads getAdMarketId. dispatch calls this for any selector other than 1 or 2.
     */
    public static String adMarketId(Object[] objArr) {
        Advertisement advertisement = (Advertisement) objArr[0];
        int i = seqA + 25;
        seqB = i % 128;
        int i2 = 2;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            String adMarketId = advertisement.getAdMarketId();
            int i3 = seqB + 19;
            seqA = i3 % 128;
            if ((i3 % 2 == 0 ? 66 : i2) != 66) {
                try {
                    int i4 = 16 / 0;
                    return adMarketId;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return adMarketId;
        }
        advertisement.getAdMarketId();
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Reads the placement's incentivized flag for the second script function. A null placement
     * throws NullPointerException at the call.
     */
    public static boolean isIncentivized(Placement placement) {
        int i = seqA + 11;
        seqB = i % 128;
        int i2 = i % 2;
        boolean isIncentivized = placement.isIncentivized();
        int i3 = seqA + 41;
        seqB = i3 % 128;
        if (i3 % 2 != 0) {
            return isIncentivized;
        }
        Object obj = null;
        obj.hashCode();
        return isIncentivized;
    }

    /**
     * Loads the Placement stored under the given id from the repository and takes the result with
     * get(). The cast assumes the load produces a Placement or null.
     */
    public static Placement loadPlacement(Repository repository, String str) {
        int i = seqA + 15;
        seqB = i % 128;
        int i2 = i % 2;
        Placement placement = (Placement) repository.load(str, Placement.class).get();
        int i3 = seqA + 15;
        seqB = i3 % 128;
        int i4 = i3 % 2;
        return placement;
    }

    /**
     * Takes the same array form as adMarketId so dispatch can pass its args unchanged. It forwards
     * slot 0 to campaignName.
     */
    public static String campaignOf(Object[] objArr) {
        Advertisement advertisement = (Advertisement) objArr[0];
        int i = seqB + 121;
        seqA = i % 128;
        int i2 = i % 2;
        String name = campaignName(advertisement);
        int i3 = seqB + 75;
        seqA = i3 % 128;
        if ((i3 % 2 == 0 ? 'H' : 'a') == 'H') {
            return name;
        }
        Object obj = null;
        obj.hashCode();
        return name;
    }

    /**
     * Resets both key tables to new empty arrays. The static block calls this before any decoder
     * runs.
     */
    public static void initKeys() {
        intKeys = new int[]{};
        charKeys = new char[]{};
    }

    // The mixed arguments pick the helper: 1 resolves a Vungle class by name, 2 reads the campaign,
    // anything else the ad market id.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The selector reduces to first + second, and third has no effect. Checking each bit
        // combination gives 0 when both bits are clear, 1 when exactly one of first or second is
        // set, and 2 when both are set, whatever third holds. So 371153095 + -371153094 gives 1,
        // 765524515 + -765524515 gives 0, and 1072799294 + -1072799292 gives 2.
        int notFirst = ~first;
        int notThird = ~third;
        int secondOnly = ~(~second | first);
        int selector = (secondOnly | third) * 54
                + ((~(first | notThird) | (~(notFirst | third) | secondOnly)) * 54
                + ((~(notFirst | second) | ~(notThird | second)) * -108 + (second * -107 + first * 55)));
        // result stays null unless a branch below assigns it, so an unmatched name returns null to
        // the caller.
        Object result = null;
        // index starts at 1. The case for hash 1205766784 leaves lookup without setting index, so
        // a name matching that entry resolves through index 1 to VungleActivity.
        int index = 1;
        int marker = 2;
        // Only selector 1 treats args as {bridge, name}. The other selectors expect an
        // Advertisement in args[0].
        if (selector != 1) {
            result = selector != 2 ? adMarketId(args) : campaignOf(args);
        } else {
            VungleReflectiveBridge bridge = (VungleReflectiveBridge) args[0];
            String name = (String) args[1];
            lookup: {
                // The switch narrows the search by hashCode, and each case then decodes its
                // candidate string and compares with equals, so two names with the same hash
                // cannot be mixed up. A hash hit with a failed equals breaks out of the switch and
                // falls through to index = -1.
                switch (name.hashCode()) {
                    case -2075872274:
                        {
                            // decodeChars cases get their slice length from their params array.
                            // decodeBlocks cases instead pass an explicit output length computed
                            // from framework calls.
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                int seq = seqB + 97;
                                seqA = seq % 128;
                                // Each index value is only a key into the second switch below, so
                                // the order of the cases here does not affect which class is
                                // returned.
                                index = 17;
                                break lookup;
                            }
                            break;
                        }
                    case -2012803321:
                        {
                            int[] data = {};
                            int length = 42 - Color.red(0);
                            Object[] decoded = new Object[1];
                            // Only the first length chars of the decoded block output are compared
                            // with the requested name.
                            decodeBlocks(data, length, decoded);
                            if ((name.equals(((String) decoded[0]).intern()) ? 19 : 76) != 76) {
                                index = 32;
                                break lookup;
                            }
                            break;
                        }
                    case -1853707364:
                        {
                            int[] data = {};
                            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 42;
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                int seq = seqB + 39;
                                seqA = seq % 128;
                                int parity = seq % 2;
                                index = 30;
                                break lookup;
                            }
                            break;
                        }
                    case -1850654380:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 8;
                                break lookup;
                            }
                            break;
                        }
                    case -1836618638:
                        {
                            int[] data = {};
                            int length = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                int seq = seqA + 123;
                                seqB = seq % 128;
                                index = 26;
                                break lookup;
                            }
                            break;
                        }
                    case -1740904301:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 13;
                                break lookup;
                            }
                            break;
                        }
                    case -1721428911:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if (!name.equals(((String) decoded[0]).intern())) {
                                break;
                            }
                            index = 0;
                            break lookup;
                        }
                    case -1057659822:
                        {
                            int[] data = {};
                            int length = 36 - (android.os.Process.myPid() >> 22);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 25;
                                break lookup;
                            }
                            break;
                        }
                    case -965507231:
                        {
                            int[] data = {};
                            int length = TextUtils.indexOf("", '0', 0, 0) + 11;
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 22;
                                break lookup;
                            }
                            break;
                        }
                    case -899612152:
                        {
                            int[] data = {};
                            int length = ExpandableListView.getPackedPositionGroup(0L) + 42;
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 4;
                                break lookup;
                            }
                            break;
                        }
                    case -828205665:
                        {
                            int[] data = {};
                            int length = TextUtils.indexOf("", "", 0, 0) + 11;
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                int seq = seqA + 9;
                                seqB = seq % 128;
                                int parity = seq % 2;
                                index = 23;
                                break lookup;
                            }
                            break;
                        }
                    case -747599243:
                        {
                            int[] data = {};
                            int length = (android.os.Process.myPid() >> 22) + 10;
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 11;
                                break lookup;
                            }
                            break;
                        }
                    case -498060603:
                        {
                            int[] data = {};
                            int length = 9 - ExpandableListView.getPackedPositionType(0L);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                int seq = seqB + 47;
                                seqA = seq % 128;
                                int parity = seq % 2;
                                index = 6;
                                break lookup;
                            }
                            break;
                        }
                    case -350701718:
                        {
                            int[] data = {};
                            int length = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                int seq = seqA + 91;
                                seqB = seq % 128;
                                int parity = seq % 2;
                                index = 10;
                                break lookup;
                            }
                            break;
                        }
                    case -92732536:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            // Cases that pass true ask decodeChars to reverse the slice before the
                            // delta shift is applied.
                            decodeChars(data, "", true, decoded);
                            if ((name.equals(((String) decoded[0]).intern()) ? 20 : 26) != 26) {
                                int seq = seqA + 5;
                                seqB = seq % 128;
                                index = 28;
                                break lookup;
                            }
                            break;
                        }
                    case 156342925:
                        {
                            int[] data = {};
                            int length = 16 - (KeyEvent.getMaxKeyCode() >> 16);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (!!name.equals(((String) decoded[0]).intern())) {
                                int seq = seqB + 67;
                                seqA = seq % 128;
                                int parity = seq % 2;
                                index = 31;
                                break lookup;
                            }
                            break;
                        }
                    case 315438882:
                        {
                            int[] data = {};
                            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 17;
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 29;
                                break lookup;
                            }
                            break;
                        }
                    case 332396988:
                        {
                            int[] data = {};
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int length = 9 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 20;
                                break lookup;
                            }
                            break;
                        }
                    case 505165239:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            // This case passes a null mask, so its candidate string skips the
                            // per-char helper stage.
                            decodeChars(data, null, true, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 3;
                                break lookup;
                            }
                            break;
                        }
                    case 670892517:
                        {
                            int[] data = {};
                            int length = 13 - Color.argb(0, 0, 0, 0);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if ((name.equals(((String) decoded[0]).intern()) ? 80 : 72) != 72) {
                                int seq = seqA + 47;
                                seqB = seq % 128;
                                int parity = seq % 2;
                                index = 5;
                                break lookup;
                            }
                            break;
                        }
                    case 746354589:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 15;
                                break lookup;
                            }
                            break;
                        }
                    case 798818448:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if ((name.equals(((String) decoded[0]).intern()) ? 83 : 23) != 23) {
                                index = 14;
                                break lookup;
                            }
                            break;
                        }
                    case 1033471823:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 2;
                                break lookup;
                            }
                            break;
                        }
                    case 1110462460:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 24;
                                break lookup;
                            }
                            break;
                        }
                    case 1205766784:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if ((name.equals(((String) decoded[0]).intern()) ? 54 : 98) != 98) {
                                break lookup;
                            }
                            break;
                        }
                    case 1208038126:
                        {
                            int[] data = {};
                            int length = 14 - (byte) KeyEvent.getModifierMetaStateMask();
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 7;
                                break lookup;
                            }
                            break;
                        }
                    case 1230133745:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", true, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                int seq = seqA + 103;
                                seqB = seq % 128;
                                if (seq % 2 == 0) {
                                    index = 21;
                                    break lookup;
                                }
                                index = 21;
                                break lookup;
                            }
                            break;
                        }
                    case 1461477995:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", true, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 19;
                                break lookup;
                            }
                            break;
                        }
                    case 1611471226:
                        {
                            int[] data = {};
                            int length = 16 - (android.os.Process.myPid() >> 22);
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if ((name.equals(((String) decoded[0]).intern()) ? 67 : 69) != 69) {
                                index = 16;
                                break lookup;
                            }
                            break;
                        }
                    case 1731532800:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 12;
                                break lookup;
                            }
                            break;
                        }
                    case 1766407901:
                        {
                            int[] data = {};
                            float minVolume = AudioTrack.getMinVolume();
                            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12;
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 27;
                                break lookup;
                            }
                            break;
                        }
                    case 1777696764:
                        {
                            int[] data = {};
                            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 14;
                            Object[] decoded = new Object[1];
                            decodeBlocks(data, length, decoded);
                            if ((!name.equals(((String) decoded[0]).intern()) ? 85 : marker) != 85) {
                                index = 9;
                                break lookup;
                            }
                            break;
                        }
                    case 1861686093:
                        {
                            int[] data = {};
                            Object[] decoded = new Object[1];
                            decodeChars(data, "", false, decoded);
                            if (name.equals(((String) decoded[0]).intern())) {
                                index = 18;
                                break lookup;
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Reached when no case matched or when a case broke out after a failed equals.
                // index -1 falls to the default arm below and leaves result null.
                index = -1;
            }
            // Some index pairs share a class: 27 and 28 both give VungleBanner, and 31 and 32 both
            // give VungleNativeView, so two different names can resolve to the same type.
            switch (index) {
                case 0:
                    result = Vungle.class;
                    break;
                case 1:
                case 2:
                    result = VungleActivity.class;
                    break;
                case 3:
                case 4:
                    result = VungleWebViewActivity.class;
                    break;
                case 5:
                    result = Advertisement.class;
                    break;
                case 6:
                    result = Placement.class;
                    break;
                case 7:
                    result = VungleWebClient.class;
                    break;
                case 8:
                    result = Report.class;
                    break;
                case 9:
                    result = PlayAdCallback.class;
                    break;
                case 10:
                    result = Repository.class;
                    break;
                case 11:
                    result = AdContract.class;
                    break;
                case 12:
                    result = LocalAdContract.class;
                    break;
                case 13:
                    result = LocalAdView.class;
                    break;
                case 14:
                    result = LocalAdContract.LocalView.class;
                    break;
                case 15:
                    result = LocalAdContract.LocalPresenter.class;
                    break;
                case 16:
                    result = LocalAdPresenter.class;
                    break;
                case 17:
                    result = MRAIDAdPresenter.class;
                    break;
                case 18:
                    result = AdContract.AdvertisementPresenter.class;
                    break;
                case 19:
                    result = AdvertisementPresentationFactory.class;
                    break;
                case 20:
                    result = WebAdContract.WebAdView.class;
                    break;
                case 21:
                    result = WebAdContract.WebAdPresenter.class;
                    break;
                case 22:
                    result = WebViewAPI.class;
                    break;
                case 23:
                    result = MRAIDAdView.class;
                    break;
                case 24:
                    result = WebViewAPI.MRAIDDelegate.class;
                    break;
                case 25:
                    result = AdContract.AdvertisementPresenter.EventListener.class;
                    break;
                case 26:
                    result = AdActivity.class;
                    break;
                case 27:
                case 28:
                    result = VungleBanner.class;
                    break;
                case 29:
                case 30:
                    result = VungleBannerView.class;
                    break;
                case 31:
                case 32:
                    result = VungleNativeView.class;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Builds a new map on every call, keyed by names decoded at run time and interned. If two
     * decoded keys were equal, the later put would replace the earlier function.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ScriptBridge
    public final Map<String, ScriptBridge.ScriptFunction> createFunctions() {
        HashMap<String, ScriptBridge.ScriptFunction> hashMap = new HashMap<>();
        int[] iArr = {};
        Object[] objArr = new Object[1];
        // Key for the placement loader, which expects a Repository in list[0] and the placement id
        // String in list[1].
        decodeChars(iArr, null, true, objArr);
        hashMap.put(((String) objArr[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override // com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The casts throw ClassCastException if the script passes other types, and
                // list.get throws if fewer than two arguments are given.
                Repository repository = (Repository) list.get(0);
                String str2 = (String) list.get(1);
                int i2 = VungleReflectiveBridge.seqA + 27;
                VungleReflectiveBridge.seqB = i2 % 128;
                int i3 = i2 % 2;
                Placement loadPlacement = VungleReflectiveBridge.loadPlacement(repository, str2);
                int i4 = VungleReflectiveBridge.seqB + 35;
                VungleReflectiveBridge.seqA = i4 % 128;
                int i5 = i4 % 2;
                return loadPlacement;
            }
        });
        int[] iArr2 = {};
        Object[] objArr2 = new Object[1];
        // Key for the incentivized flag. The function takes a Placement in list[0] and returns the
        // boolean boxed as an Object.
        decodeChars(iArr2, "", true, objArr2);
        hashMap.put(((String) objArr2[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override // com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                Placement placement = (Placement) list.get(0);
                int i2 = VungleReflectiveBridge.seqB + 83;
                VungleReflectiveBridge.seqA = i2 % 128;
                int i3 = i2 % 2;
                boolean isIncentivized = VungleReflectiveBridge.isIncentivized(placement);
                int i4 = VungleReflectiveBridge.seqB + 31;
                VungleReflectiveBridge.seqA = i4 % 128;
                if ((i4 % 2 != 0 ? 1 : 0) == 1) {
                    try {
                        int i5 = 14 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return isIncentivized;
            }
        });
        int[] iArr3 = {};
        Object[] objArr3 = new Object[1];
        // Key for the third function. Its result is stored in variables named campaign, but
        // dispatch receives 765524515 + -765524515 = 0 and therefore returns the advertisement's
        // ad market id.
        decodeChars(iArr3, "", false, objArr3);
        hashMap.put(((String) objArr3[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override // com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                int zero = 0;
                Advertisement advertisement2 = (Advertisement) list.get(0);
                int i2 = VungleReflectiveBridge.seqB + 29;
                VungleReflectiveBridge.seqA = i2 % 128;
                if ((i2 % 2 != 0 ? 0 : 1) != 0) {
                    // The current time passed as the third argument does not change the selector,
                    // which depends only on the first two values.
                    String campaign = (String) VungleReflectiveBridge.dispatch(new Object[]{advertisement2}, 765524515, -765524515,
                            (int) System.currentTimeMillis());
                    int i3 = VungleReflectiveBridge.seqB + 1;
                    VungleReflectiveBridge.seqA = i3 % 128;
                    if ((i3 % 2 != 0 ? 1 : zero) != 1) {
                        return campaign;
                    }
                    Object obj = null;
                    obj.hashCode();
                    return campaign;
                }
                String campaign = (String) VungleReflectiveBridge.dispatch(new Object[]{advertisement2}, 765524515, -765524515,
                        (int) System.currentTimeMillis());
                Object obj = null;
                obj.hashCode();
                return campaign;
            }
        });
        int[] iArr4 = {};
        Object[] objArr4 = new Object[1];
        // Key for the fourth function. It calls dispatch with 1072799294 + -1072799292 = 2, so it
        // returns campaignOf's result, the advertisement's campaign.
        decodeChars(iArr4, "", false, objArr4);
        hashMap.put(((String) objArr4[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override // com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                return (String) VungleReflectiveBridge.dispatch(new Object[]{(Advertisement) list.get(0)}, 1072799294, -1072799292,
                        (int) System.currentTimeMillis());
            }
        });
        int[] iArr5 = {};
        // This key alone is decoded with decodeBlocks, so its length is computed here instead of
        // coming from a params array.
        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
        Object[] objArr5 = new Object[1];
        decodeBlocks(iArr5, length, objArr5);
        hashMap.put(((String) objArr5[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override // com.ironsource.adqualitysdk.sdk.events.ScriptBridge.ScriptFunction
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the downloadable URL map of the Advertisement in list[0]. The map comes
                // straight from downloadableUrls.
                Advertisement advertisement2 = (Advertisement) list.get(0);
                int i2 = VungleReflectiveBridge.seqA + 117;
                VungleReflectiveBridge.seqB = i2 % 128;
                if ((i2 % 2 != 0 ? 1 : 0) == 1) {
                    Map<String, String> downloadableUrls = VungleReflectiveBridge.downloadableUrls(advertisement2);
                    int i3 = VungleReflectiveBridge.seqB + 19;
                    VungleReflectiveBridge.seqA = i3 % 128;
                    int i4 = i3 % 2;
                    return downloadableUrls;
                }
                VungleReflectiveBridge.downloadableUrls(advertisement2);
                Object obj = null;
                obj.hashCode();
                return null;
            }
        });
        int i2 = seqA + 53;
        seqB = i2 % 128;
        if ((i2 % 2 == 0 ? 55 : 46) != 55) {
            return hashMap;
        }
        Object obj = null;
        obj.hashCode();
        return hashMap;
    }

    /**
     * Resolves the name once, caches it in cachedFieldName and calls onNameResolved with each
     * newly found value. If findFieldName returns null, the cache stays empty and the next call
     * searches again, calling onNameResolved each time.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ScriptBridge
    public final String getName() {
        int i = seqB + 113;
        int i2 = i % 128;
        seqA = i2;
        int i3 = i % 2;
        // The 53/71 ternary only checks whether the cache is still empty.
        if ((this.cachedFieldName == null ? 53 : 71) == 53) {
            i2 += 35;
            seqB = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                onNameResolved(this.cachedFieldName = findFieldName());
                try {
                    int i4 = 96 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                onNameResolved(this.cachedFieldName = findFieldName());
            }
            int i5 = seqA + 49;
            seqB = i5 % 128;
            int i6 = i5 % 2;
        }
        return this.cachedFieldName;
    }

    /**
     * Returns null when getName has found no name. Otherwise it splits the cached name on a short
     * decoded separator and returns the second piece, so the name must contain that separator or
     * indexing [1] throws ArrayIndexOutOfBoundsException.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ScriptBridge
    public final String buildName() {
        int i = seqB + 65;
        seqA = i % 128;
        int i2 = i % 2;
        String name = getName();
        if ((name != null ? 15 : 34) != 15) {
            int i3 = seqB + 19;
            seqA = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }
        int i3 = seqA + 117;
        seqB = i3 % 128;
        int i4 = i3 % 2;
        int[] iArr = {};
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] objArr = new Object[1];
        decodeBlocks(iArr, length, objArr);
        // String.split treats its argument as a regular expression and drops trailing empty
        // strings. A name that ends with the separator therefore has no second piece either.
        return name.split(((String) objArr[0]).intern())[1];
    }

    /**
     * Resolves a Vungle class from a name by calling dispatch with {this, name} and first and
     * second values that sum to 1. The third argument comes from a reflectively invoked static
     * method applied to this bridge and does not change the selector. A name with no matching
     * entry returns null.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ScriptBridge
    public final Class lookupClass(String str) {
        try {
            return (Class) dispatch(new Object[]{this, str}, 371153095, -371153094,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Reads the static, non-final String fields of VungleApiClient and returns the part of the first
    // matching value before the separator.
    public static String findFieldName() {
        int i = seqB + 125;
        seqA = i % 128;
        int i2 = i % 2;
        Class apiClass = apiClientClass();
        ReflectionHelper.getInstance().fieldFinder();
        // Modifier bit 8 is static and bit 16 is final. Static fields let the values be read with
        // get(null), and final fields are left out of the search.
        FieldFilter filter = FieldFilters.builder().ofType(String.class).withModifiers(8).withoutModifiers(16).build();
        List<Field> fields = ReflectionHelper.getInstance().fieldFinder().findFields(apiClass, filter);
        int zero = 0;
        try {
            Iterator iterator = fields.iterator();
            while ((iterator.hasNext() ? 1 : 0) == 1) {
                // get(null) works because every candidate field is static. If a field holds null,
                // startsWith throws, and the catch below then ends the search.
                String value = (String) ((Field) iterator.next()).get(null);
                int[] iArr = {};
                int length = (ViewConfiguration.getTapTimeout() >> 16) + 12;
                Object[] objArr = new Object[1];
                decodeBlocks(iArr, length, objArr);
                // A value qualifies if it starts with either of two decoded prefixes. The second
                // prefix is decoded with the same arguments as the separator used for the split
                // just after.
                if (!value.startsWith(((String) objArr[0]).intern())) {
                    int[] iArr2 = {};
                    Object[] objArr2 = new Object[1];
                    decodeChars(iArr2, "", true, objArr2);
                    if (!value.startsWith(((String) objArr2[0]).intern())) {
                        continue;
                    }
                }
                int[] iArr2 = {};
                Object[] objArr2 = new Object[1];
                decodeChars(iArr2, "", true, objArr2);
                // The first qualifying field in the list's iteration order wins. split(...)[0] is
                // the whole value when the separator does not occur in it.
                return value.split(((String) objArr2[0]).intern())[0];
            }
        } catch (Exception e) {
            // a field that cannot be read ends the search
        }
        // With no match, or after a read failure, the method returns null, and getName treats that
        // as not yet resolved.
        int i3 = seqB + 37;
        seqA = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : zero) != 1) {
            return null;
        }
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged while no
     * checked exception has to be declared. The RuntimeException return type only lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
