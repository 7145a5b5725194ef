/*
 * Bridges a host to the FairBid ad SDK. createFunctions returns a map from names decoded at run
 * time to actions. Each action takes the first element of its list, casts it to a FairBid type and
 * calls one static accessor, either directly or through dispatch with a numeric code. resolveClass
 * turns a decoded name into one of the FairBid classes, and buildName reads a name string from a
 * static FairBid field. Every name the class registers or compares comes from decodeFromBytes or
 * decodeFromTable, which read the tables that initTables fills during class setup and reach their
 * helper routines by reflection, caching each Method in ReflectionCache.methodCache on first use.
 * The static counters flowState and flowCounter are shared by every method, are rewritten on each
 * call without synchronization, and steer several methods by their parity, so the path a call
 * takes can depend on which calls ran before it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends AdFunction {
    /**
     * Source table for decodeFromBytes, filled by initTables. Each decode maps every entry through
     * a reflected char function into a fresh local array, so decoding itself leaves this array's
     * contents unchanged.
     */
    public static char[] charTable;
    /**
     * Raw shift value that decodeFromBytes passes through a reflected int function to get the key
     * it subtracts from every looked-up character; it is read once per decode call.
     */
    public static int charShift;
    /**
     * Set by initTables and tested in decodeFromBytes only after the reverseOrder path, which is
     * the path initTables enables.
     */
    public static boolean decodeFlag;
    /**
     * When true, decodeFromBytes reads the input bytes from last to first, so output character 0
     * comes from the final byte; initTables sets it to true.
     */
    public static boolean reverseOrder;
    /**
     * Character source for decodeFromTable. Callers pick a slice by start and size, so start +
     * size must not exceed its length, or the lookup throws ArrayIndexOutOfBoundsException, which
     * leaves through rethrow unchanged.
     */
    public static char[] longTable;
    /**
     * Seed passed unchanged, together with the character, its position and the caller's key, to
     * the per-character mixing call in decodeFromTable.
     */
    public static long longSeed;
    // Counters driving the opaque branch predicates.
    public static int flowState;
    public static int decodeCounter;
    /**
     * Each assignment to flowState or flowCounter stores (a counter plus a positive constant) %
     * 128. Both counters start nonnegative, so they always stay within 0..127 and the sums, at
     * most 127 + 127, never overflow. Nothing synchronizes these writes.
     */
    public static int flowCounter;

    static {
        // flowCounter gets its starting value before the tables are built; flowState keeps its
        // default of 0 until the step at the end of this block.
        flowCounter = 1;
        // The tables must exist before any decode runs, and createFunctions, resolveClass,
        // toAdType and buildName all decode names on every call, so they are filled here during
        // class initialization.
        initTables();
        // The results of the framework calls from here down to the counter step are discarded;
        // none of them writes a field of this class.
        AndroidCharacter.getMirror('0');
        Color.argb(0, 0, 0, 0);
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getGlobalActionKeyTimeout();
        android.os.Process.getThreadPriority(0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.getOffsetBefore("", 0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getPressedStateDuration();
        TypedValue.complexToFloat(0);
        Color.rgb(0, 0, 0);
        ViewConfiguration.getEdgeSlop();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getTouchSlop();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getGlobalActionKeyTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", '0', 0, 0);
        Color.red(0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getTouchSlop();
        View.combineMeasuredStates(0, 0);
        View.MeasureSpec.getMode(0);
        TextUtils.getOffsetBefore("", 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getTapTimeout();
        android.os.Process.getElapsedCpuTime();
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getPressedStateDuration();
        Color.rgb(0, 0, 0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getScrollBarFadeDuration();
        AudioTrack.getMinVolume();
        ViewConfiguration.getScrollDefaultDelay();
        View.getDefaultSize(0, 0);
        View.MeasureSpec.getSize(0);
        TextUtils.getCapsMode("", 0, 0);
        SystemClock.elapsedRealtime();
        android.os.Process.myPid();
        TextUtils.getOffsetAfter("", 0);
        android.os.Process.myTid();
        ViewConfiguration.getScrollBarSize();
        Color.red(0);
        Color.blue(0);
        Color.alpha(0);
        KeyEvent.normalizeMetaState(0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getScrollBarSize();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getScrollFriction();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.getTrimmedLength("");
        android.os.Process.getGidForName("");
        Color.argb(0, 0, 0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getLongPressTimeout();
        View.MeasureSpec.getMode(0);
        TypedValue.complexToFloat(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getKeyRepeatDelay();
        PointF.length(0.0F, 0.0F);
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.indexOf("", "");
        View.resolveSize(0, 0);
        View.getDefaultSize(0, 0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getScrollFriction();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        Color.alpha(0);
        ViewConfiguration.getEdgeSlop();
        AudioTrack.getMaxVolume();
        TextUtils.indexOf("", '0');
        TextUtils.indexOf("", '0', 0, 0);
        // flowState is still 0 here, so step is 27 and flowCounter ends at 27. Since 27 is odd,
        // the selector is 38 and the branch below is not taken, so class setup completes.
        int step = flowState + 27;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 9 : 38) == 9) {
            try {
                int trap = 68 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Hands the name straight to AdFunction. All the FairBid state this class uses is static, and
     * the class adds no instance fields.
     */
    public FairBidBridge(String name) {
        super(name);
    }

    /**
     * Reads the public store field of the given AdsConfig. A null config throws
     * NullPointerException at the field read. The second step is built from the unchanged
     * flowCounter, so when the first step is even the second is always even and the store is
     * returned. For example, with flowCounter at 27 the first step is 42 and the second is 150,
     * which leaves flowState at 22 and takes the plain return.
     */
    public static String getStore(FairBid.AdsConfig config) {
        int step = flowCounter + 15;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 31 : 11;
        String store = config.store;
        if (branch == 31) {
            try {
                int trap = 61 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = flowCounter + 123;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 12 : 51) != 12) {
            return store;
        }
        try {
            int trap = 88 / 0;
            return store;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * args must hold at least one element, and args[0] must be an ImpressionData. Otherwise
     * ArrayIndexOutOfBoundsException or ClassCastException is thrown before any counter changes.
     * This is dispatch's default target, so every code outside 1..8 ends here.
     */
    public static String getVariantIdFromArgs(Object[] args) {
        ImpressionData data = (ImpressionData) args[0];
        int step = flowCounter + 21;
        flowState = step % 128;
        int parity = step % 2;
        String variantId = data.getVariantId();
        // nextStep builds on the flowState value just written, so the two updates chain:
        // flowCounter becomes (flowCounter + 84) % 128 overall. Starting from 27, step is 48,
        // flowState is 48, nextStep is 111 and flowCounter ends at 111. That value is odd, so the
        // variant id is returned.
        int nextStep = flowState + 63;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 97 : 69) == 69) {
            return variantId;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns config.getAdapterConfigurations() unchanged. Both counter updates here write
     * flowCounter from flowState and nothing is tested against parity, so the path never varies
     * with the counters. A null config throws NullPointerException.
     */
    public static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig config) {
        int step = flowState + 103;
        flowCounter = step % 128;
        int parity = step % 2;
        List<AdapterConfiguration> adapterConfigurations = config.getAdapterConfigurations();
        int nextStep = flowState + 93;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return adapterConfigurations;
    }

    /**
     * Registers args[0] as the global rewarded listener. The cast comes first, so an argument of
     * the wrong type fails before Rewarded is touched. dispatch reaches this with code 4, and it
     * returns nothing, so dispatch then returns null.
     */
    public static void setRewardedListenerFromArgs(Object[] args) {
        RewardedListener listener = (RewardedListener) args[0];
        int step = flowCounter + 11;
        flowState = step % 128;
        int parity = step % 2;
        // The listener is registered before the parity test below, so registration has already
        // happened whichever way that test goes. The test uses flowCounter + 23, which is even,
        // and so returns plainly, when flowCounter is odd.
        Rewarded.setRewardedListener(listener);
        int nextStep = flowCounter + 23;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 95 : 63) != 95) {
            return;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Reads AdsConfig.appId. The only caller in this class is dispatch's inline code-3 block. The
     * plain path needs an odd step, which happens when flowState is even on entry; for example, 0
     * gives step 29.
     */
    public static String getAppId(FairBid.AdsConfig config) {
        int step = flowState + 29;
        flowCounter = step % 128;
        int branch = step % 2 == 0 ? 95 : 19;
        String appId = config.appId;
        if (branch != 19) {
            try {
                int trap = 62 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = flowState + 93;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return appId;
    }

    /**
     * Returns placement.getName() when step is even. In that case flowState is even too, so
     * nextStep = flowState + 5 is always odd, the selector is 97 and the name is returned without
     * further tests.
     */
    public static String getPlacementName(Placement placement) {
        int step = flowCounter + 103;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            String name = placement.getName();
            int nextStep = flowState + 5;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 60 : 97) != 97) {
                try {
                    int trap = 45 / 0;
                    return name;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return name;
        }
        // The other parity path still calls getName, so any side effect of that getter happens on
        // both paths.
        placement.getName();
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Unpacks args[0] as ImpressionData for dispatch code 2. The forwarded call returns directly
     * when step is even, which is the case when flowCounter is odd; for example, 27 gives 116.
     */
    public static String getDemandSourceFromArgs(Object[] args) {
        ImpressionData data = (ImpressionData) args[0];
        int step = flowCounter + 89;
        flowState = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            return getDemandSource(data);
        }
        getDemandSource(data);
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns placement.getAdType() with no parity test, so the path never depends on the
     * counters. It is used only by the ad-type action in createFunctions.
     */
    public static Constants.AdType getAdType(Placement placement) {
        int step = flowState + 3;
        flowCounter = step % 128;
        int parity = step % 2;
        Constants.AdType adType = placement.getAdType();
        int nextStep = flowCounter + 115;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return adType;
    }

    /**
     * Fetches the placements handler from the MediationManager supplied by the caller. flowState
     * is not written before nextStep, so the handler is returned whenever flowState is even on
     * entry (even + 69 is odd).
     */
    public static PlacementsHandler getPlacementsHandler(MediationManager manager) {
        int step = flowState + 119;
        flowCounter = step % 128;
        int parity = step % 2;
        PlacementsHandler placementsHandler = manager.getPlacementsHandler();
        int nextStep = flowState + 69;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 11 : 19) == 19) {
            return placementsHandler;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Unpacks args[0] as ImpressionData for dispatch code 1.
     */
    public static String getCampaignIdFromArgs(Object[] args) {
        ImpressionData data = (ImpressionData) args[0];
        int step = flowState + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        // getCampaignId rewrites both counters, so nextStep below uses the flowState that
        // getCampaignId left behind, not the value this method read in its first step.
        String campaignId = getCampaignId(data);
        int nextStep = flowState + 79;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 99 : 30) != 30) {
            try {
                int trap = 16 / 0;
                return campaignId;
            } catch (Throwable error) {
                throw error;
            }
        }
        return campaignId;
    }

    // Decodes a string by looking up its bytes in the character table.
    public static void decodeFromBytes(int offset, String encoded, Object[] out) {
        // The result goes into out[0] instead of being returned, so callers pass a one-element
        // array and read it back. Any failure, checked or not, leaves through rethrow. An error
        // recorded from a reflected call is first replaced by its cause when it has one.
        try {
            byte[] bytes = encoded.getBytes("");
            // cursor holds index and length in fields rather than locals, so the reflected advance
            // call at the end of each pass can update them; the loop reads both fields back every
            // time.
            ReverseCursor cursor = new ReverseCursor();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // table is replaced, not edited: every charTable entry is mapped into the new
                // array mapped, so repeated calls start from the same source contents.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; (index < length ? 1 : 0) == 1; index++) {
                        int step = decodeCounter + 23;
                        int state = step % 128;
                        int parity = step % 2;
                        char original = table[index];
                        char charValue;
                        try {
                            // The char is boxed as an Integer because the reflected method is
                            // looked up with an int parameter; its result comes back as a
                            // Character and is unboxed into charValue.
                            Object[] callArgs = {(int) original};
                            Map map = ReflectionCache.methodCache;
                            // Reflected methods are cached in ReflectionCache.methodCache under
                            // fixed int keys. The first use resolves the owning class through
                            // findClassByCode, looks up the method and stores it, and later calls
                            // reuse the cached Method without resolving again.
                            Object method = map.get(-233553543);
                            if (method == null) {
                                // The class-lookup arguments come from framework calls with fixed
                                // inputs. Color.argb(0, 0, 0, 0) and Color.green(0) are both 0, so
                                // classKey is 24707 and the second argument is 0. Thread CPU time
                                // is never below -1, so the third argument works out to 40.
                                char classKey = (char) (24707 - Color.argb(0, 0, 0, 0));
                                int green = Color.green(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.findClassByCode(classKey, green,
                                        41
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                        .getMethod("", int.class);
                                map.put(-233553543, method);
                            }
                            // If the reflected call fails, the error is stored in failure and the
                            // labelled block is left. This skips the rest of decoding and goes
                            // straight to the cause-unwrapping code after the block.
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The key is computed once per call from charShift and then reused for every
                // output character.
                int shift = charShift;
                int key;
                try {
                    Object[] callArgs = {shift};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-233464170);
                    if (method == null) {
                        char classKey = (char) (24707 - View.resolveSizeAndState(0, 0, 0));
                        int green = Color.green(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.findClassByCode(classKey, green,
                                41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                .getMethod("", int.class);
                        map.put(-233464170, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                if (reverseOrder) {
                    int step = decodeCounter + 79;
                    int state = step % 128;
                    int parity = step % 2;
                    // The output has one char per input byte, and cursor.length records that count
                    // as the loop bound; cursor.index is reset to 0 so each call starts at the
                    // beginning.
                    char[] chars = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        int end = cursor.length;
                        if ((position < end ? 0 : 1) == 1) {
                            out[0] = new String(chars);
                            return;
                        }
                        // end is decremented only locally, so bytes[end - position] reads the
                        // input back to front. With three bytes, position 0 reads bytes[2],
                        // position 1 reads bytes[1] and position 2 reads bytes[0].
                        end--;
                        // Each byte plus the caller's offset indexes the mapped table, and the key
                        // is then subtracted. Java bytes are signed, so a byte of -1 with offset
                        // 128 reads index 127. Any sum outside the table throws
                        // ArrayIndexOutOfBoundsException, which leaves through rethrow.
                        chars[position] = (char) (table[bytes[end - position] + offset] - key);
                        try {
                            // The cursor is passed as both arguments of the reflected advance
                            // call. Nothing else in this loop changes cursor.index, so the loop
                            // ends only if that call moves the index forward.
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-1719679730);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.findClassByCode((char) ((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) + 24706),
                                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                        Drawable.resolveOpacity(0, 0) + 40)).getMethod("", Object.class, Object.class);
                                map.put(-1719679730, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                }
                if (!decodeFlag) {
                    throw null;
                }
                throw null;
            }
            // Errors thrown inside a method called through Method.invoke arrive wrapped, so the
            // cause is rethrown when there is one, and the recorded error itself is rethrown
            // otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, including a checked one, leave a method that declares
            // none.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from a slice of the long-keyed character table.
    public static void decodeFromTable(int size, int start, char key, Object[] out) {
        // Works in two passes. The first computes one long per output character from
        // longTable[start + position], the position, longSeed and the caller's key, using two
        // reflected calls. The second narrows each long to a char. The result goes into out[0].
        try {
            IndexCursor cursor = new IndexCursor();
            // size sets both the intermediate array and the output length. A negative size throws
            // NegativeArraySizeException, and a size of 0 skips both loops and yields a string of
            // length zero.
            long[] values = new long[size];
            cursor.index = 0;
            int step = decodeCounter + 59;
            Throwable failure;
            while (true) {
                int state = step % 128;
                int parity = step % 2;
                int position = cursor.index;
                if ((position < size ? 0 : 1) != 1) {
                    // longTable is read as a static field on every character, not copied at entry.
                    // A concurrent initTables call would therefore show up partway through a
                    // decode.
                    char encoded = longTable[start + position];
                    Map map;
                    long widened;
                    try {
                        // The char is boxed as an Integer to match the int parameter of the
                        // widening method, which returns a Long.
                        Object[] callArgs = {(int) encoded};
                        map = ReflectionCache.methodCache;
                        Object method = map.get(-234030199);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClassByCode((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 24707),
                                    ViewConfiguration.getKeyRepeatDelay() >> 16,
                                    ExpandableListView.getPackedPositionType(0L) + 40)).getMethod("", int.class);
                            map.put(-234030199, method);
                        }
                        widened = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    // The position is widened to long because the mixing method is looked up with
                    // long parameters in its first three slots.
                    long index = cursor.index;
                    long seed = longSeed;
                    long decoded;
                    try {
                        // The slots are filled from last to first, but by index, so the call
                        // receives the widened char, the position, the seed and the key in that
                        // order. This matches the long, long, long, int signature resolved below.
                        Object[] callArgs = new Object[4];
                        callArgs[3] = (int) key;
                        callArgs[2] = seed;
                        callArgs[1] = index;
                        callArgs[0] = widened;
                        // map was assigned by the widening step earlier in this iteration, which
                        // had to succeed to get here, so the same cache serves all three lookups
                        // in this pass.
                        Object method = map.get(-67278466);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.findClassByCode((char) (24707 - View.resolveSizeAndState(0, 0, 0)),
                                    ViewConfiguration.getLongPressTimeout() >> 16, MotionEvent.axisFromString("") + 41);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = owner.getMethod("", types);
                            map.put(-67278466, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    // The result is stored at the position read when the pass began; the advance
                    // call that follows moves the cursor for the next pass.
                    values[position] = decoded;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = cursor;
                        callArgs[0] = cursor;
                        Object method = map.get(1545420799);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24707);
                            int classIndex = -1 - TextUtils.indexOf("", '0', 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.findClassByCode(classKey, classIndex, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39))
                                    .getMethod("", Object.class, Object.class);
                            map.put(1545420799, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    step = decodeCounter + 89;
                    continue;
                }
                // The second pass resets the same cursor to 0. Its bound is size, not a field of
                // the cursor.
                char[] chars = new char[size];
                cursor.index = 0;
                while (true) {
                    int current = cursor.index;
                    if ((current < size ? 1 : 0) == 0) {
                        out[0] = new String(chars);
                        return;
                    }
                    // Only the low 16 bits of each long survive the cast; for example, 65601
                    // (0x10041) becomes char 65.
                    chars[current] = (char) (int) values[current];
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = cursor;
                        callArgs[0] = cursor;
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(1545420799);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClassByCode((char) (24707 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    TextUtils.indexOf("", '0', 0) + 1, 40 - Drawable.resolveOpacity(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(1545420799, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns data.getAdvertiserDomain(). The counters are updated in a straight line with no
     * parity test, so this getter always takes the same path; a null data throws
     * NullPointerException.
     */
    public static String getAdvertiserDomain(ImpressionData data) {
        int step = flowState + 23;
        flowCounter = step % 128;
        int parity = step % 2;
        String advertiserDomain = data.getAdvertiserDomain();
        int nextStep = flowCounter + 103;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return advertiserDomain;
    }

    /**
     * Returns data.getCampaignId() with no parity test. It runs both when called directly and when
     * reached through getCampaignIdFromArgs, which dispatch uses for code 1.
     */
    public static String getCampaignId(ImpressionData data) {
        int step = flowCounter + 83;
        flowState = step % 128;
        int parity = step % 2;
        String campaignId = data.getCampaignId();
        int nextStep = flowState + 113;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return campaignId;
    }

    /**
     * Returns data.getCreativeId() with no parity test. No dispatch code reaches it; only the
     * creative-id action calls it.
     */
    public static String getCreativeId(ImpressionData data) {
        int step = flowState + 51;
        flowCounter = step % 128;
        int parity = step % 2;
        String creativeId = data.getCreativeId();
        int nextStep = flowCounter + 51;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return creativeId;
    }

    /**
     * Returns data.getRenderingSdkVersion() with no parity test. Overall flowState advances by 62
     * modulo 128; for example, 0 becomes 62, while flowCounter is left at 23.
     */
    public static String getRenderingSdkVersion(ImpressionData data) {
        int step = flowState + 23;
        flowCounter = step % 128;
        int parity = step % 2;
        String renderingSdkVersion = data.getRenderingSdkVersion();
        int nextStep = flowCounter + 39;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return renderingSdkVersion;
    }

    /**
     * Returns the primitive double, which getNetPayoutFromArgs then boxes for dispatch code 7. The
     * plain return needs an odd nextStep, which happens when flowCounter is odd on entry: with 27,
     * step is 100 and nextStep is 167.
     */
    public static double getNetPayout(ImpressionData data) {
        int step = flowCounter + 73;
        flowState = step % 128;
        int parity = step % 2;
        double netPayout = data.getNetPayout();
        int nextStep = flowState + 67;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 26 : 65) != 26) {
            return netPayout;
        }
        try {
            int trap = 97 / 0;
            return netPayout;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns data.getRenderingSdk() when step is odd, which happens when flowState is even on
     * entry. The getter is called on both parity paths.
     */
    public static String getRenderingSdk(ImpressionData data) {
        int step = flowState + 11;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            String renderingSdk = data.getRenderingSdk();
            int nextStep = flowCounter + 103;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            return renderingSdk;
        }
        data.getRenderingSdk();
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Sets every decoder input in one place: both tables, the shift, the seed and the two flags.
     * Calling it again installs new table arrays. A decodeFromBytes call already running keeps the
     * charTable it copied into a local, while decodeFromTable picks up the new longTable on its
     * next character.
     */
    public static void initTables() {
        decodeFlag = true;
        charTable = new char[]{};
        reverseOrder = true;
        charShift = -84327284;
        longTable = new char[]{};
        longSeed = 8118423541163284309L;
    }

    /**
     * Returns data.getDemandSource() directly when flowState is even on entry. For example, 0
     * gives step 41, so flowCounter is 41, nextStep is 154 and flowState becomes 26; 154 is even,
     * so the selector is 74 and the plain return runs.
     */
    public static String getDemandSource(ImpressionData data) {
        int step = flowState + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        String demandSource = data.getDemandSource();
        int nextStep = flowCounter + 113;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 98 : 74) != 74) {
            try {
                int trap = 99 / 0;
                return demandSource;
            } catch (Throwable error) {
                throw error;
            }
        }
        return demandSource;
    }

    /**
     * Takes no input and returns the MediationManager singleton. Its two updates both derive
     * flowState from flowCounter, so flowState ends at (flowCounter + 123) % 128.
     */
    public static MediationManager getMediationManager() {
        int step = flowCounter + 47;
        flowState = step % 128;
        int parity = step % 2;
        MediationManager instance = MediationManager.Companion.getInstance();
        int nextStep = flowCounter + 123;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return instance;
    }

    /**
     * The getter result is kept only when step is even. flowState is then even too, so nextStep =
     * flowState + 79 is always odd, the inner test takes the local zero, and the placement type is
     * returned.
     */
    public static PlacementType getPlacementType(ImpressionData data) {
        int step = flowCounter + 93;
        flowState = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity != 0 ? 1 : 0) != 1) {
            PlacementType placementType = data.getPlacementType();
            int nextStep = flowState + 79;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                return placementType;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        data.getPlacementType();
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Maps a name to a Constants.AdType. The hash code selects a candidate and name.equals against
     * the decoded text confirms it, so a different string with a colliding hash still ends at -1
     * and returns null. A null name throws NullPointerException at hashCode.
     */
    public static Constants.AdType toAdType(String name) {
        int hashCode = name.hashCode();
        int choice = 0;
        switch (hashCode) {
            case -1372958932:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128;
                    Object[] out = new Object[1];
                    decodeFromBytes(offset, "", out);
                    if (name.equals(((String) out[0]).intern())) {
                        int step = flowState + 119;
                        flowCounter = step % 128;
                        // Both parity branches set choice to 2, so a confirmed match here always
                        // yields INTERSTITIAL; only the counter update differs.
                        if (step % 2 == 0) {
                            choice = 2;
                            break;
                        }
                        choice = 2;
                        break;
                    }
                    choice = -1;
                    break;
                }
            case 433141802:
                {
                    int offset = 127 - TextUtils.indexOf("", "", 0);
                    Object[] out = new Object[1];
                    decodeFromBytes(offset, "", out);
                    if (name.equals(((String) out[0]).intern())) {
                        int step = flowCounter + 35;
                        flowState = step % 128;
                        // choice was initialized to 0, and both branches leave it at 0, so a
                        // confirmed match here always yields UNKNOWN.
                        if ((step % 2 != 0 ? 71 : 83) != 71) {
                            break;
                        }
                        choice = 0;
                        break;
                    }
                    choice = -1;
                    break;
                }
            case 543046670:
                {
                    // Unlike the other three candidates, this one is decoded from longTable with a
                    // size, a start and a key instead of a byte offset.
                    int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8;
                    int start = 326 - android.os.Process.getGidForName("");
                    char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                    Object[] out = new Object[1];
                    decodeFromTable(size, start, key, out);
                    if (!name.equals(((String) out[0]).intern())) {
                        choice = -1;
                        break;
                    }
                    int step = flowState + 101;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    choice = 3;
                    break;
                }
            case 1951953708:
                {
                    int offset = 127 - (android.os.Process.myTid() >> 22);
                    Object[] out = new Object[1];
                    decodeFromBytes(offset, "", out);
                    if (!name.equals(((String) out[0]).intern())) {
                        choice = -1;
                        break;
                    }
                    int step = flowState + 31;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    choice = 1;
                    break;
                }
            default:
                choice = -1;
                break;
        }
        // -1 and any unlisted value fall through to null, so callers must handle a null AdType for
        // names outside the four decoded ones.
        if (choice != 0) {
            if (choice != 1) {
                if (choice != 2) {
                    if (choice != 3) {
                        return null;
                    }
                    return Constants.AdType.REWARDED;
                }
                return Constants.AdType.INTERSTITIAL;
            }
            return Constants.AdType.BANNER;
        }
        return Constants.AdType.UNKNOWN;
    }

    /**
     * Boxes the double as a Double so dispatch can return it as an Object. Whether the plain
     * return runs depends on the flowState that getNetPayout leaves behind, not on the value read
     * here.
     */
    public static Double getNetPayoutFromArgs(Object[] args) {
        ImpressionData data = (ImpressionData) args[0];
        int step = flowState + 49;
        flowCounter = step % 128;
        int parity = step % 2;
        double netPayout = getNetPayout(data);
        int nextStep = flowState + 125;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 10 : 54) != 10) {
            return netPayout;
        }
        try {
            int trap = 81 / 0;
            return netPayout;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Reached through dispatch with code 6. getPlacementName runs, and updates the counters,
     * before branch is used, so its side effects happen on both paths. The plain return needs an
     * even step, which happens when flowCounter is odd on entry.
     */
    public static String getPlacementNameFromArgs(Object[] args) {
        Placement placement = (Placement) args[0];
        int step = flowCounter + 81;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 78 : 80;
        String name = getPlacementName(placement);
        if (branch == 78) {
            try {
                int trap = 0 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        return name;
    }

    /**
     * Returns type.getPlacementType() when step is odd. flowCounter is then odd, so nextStep =
     * flowCounter + 21 is always even, the test takes the local zero and the value is returned.
     */
    public static PlacementType getPlacementTypeOf(Constants.AdType type) {
        int step = flowState + 19;
        flowCounter = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 1) {
            PlacementType placementType = type.getPlacementType();
            int nextStep = flowCounter + 21;
            flowState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : zero) == 0) {
                return placementType;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        type.getPlacementType();
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Reached through dispatch with code 5. The forwarded result is returned when step is odd,
     * which happens when flowState is even on entry; for example, 0 gives 23.
     */
    public static Object getPlacementTypeFromArgs(Object[] args) {
        ImpressionData data = (ImpressionData) args[0];
        int step = flowState + 23;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 37 : 92) != 37) {
            return getPlacementType(data);
        }
        getPlacementType(data);
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns FairBid.assertStarted(). The plain return needs an odd nextStep, which happens when
     * flowCounter is odd on entry: with 27, step is 92 and nextStep is 207, leaving flowCounter at
     * 79.
     */
    public static boolean isAssertStarted() {
        int step = flowCounter + 65;
        flowState = step % 128;
        int parity = step % 2;
        boolean assertStarted = FairBid.assertStarted();
        int nextStep = flowState + 115;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 40) != 40) {
            try {
                int trap = 33 / 0;
                return assertStarted;
            } catch (Throwable error) {
                throw error;
            }
        }
        return assertStarted;
    }

    /**
     * Selects a FairBid accessor by the 32-bit sum of first and second. Codes 1..8 select campaign
     * id, demand source, app id, rewarded listener, placement type, placement name, net payout and
     * interstitial listener, in that order. Any other sum, including 0, returns the variant id.
     * Codes 4 and 8 return null after registering a listener. For example, -374151305 + 374151310
     * = 5 selects getPlacementTypeFromArgs.
     */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // firstOnly holds the bits set in first but not in second, and secondOnly the reverse.
        // Worked bit by bit, the weighted terms below total exactly the bits of first plus those
        // of second, whichever value seed has, so the seed never changes the case chosen.
        int firstOnly = ~(~first | second);
        int notSecond = ~second;
        int secondOnly = ~(notSecond | first);
        // Mixed boolean-arithmetic expression that evaluates to first + second.
        switch ((~(~seed | notSecond) | firstOnly | secondOnly) * 398
                + ((first | second) * -1194 + ((firstOnly | secondOnly | ~(notSecond | seed)) * 398 + (second * 399 + first * 399)))) {
            case 1:
                return getCampaignIdFromArgs(args);
            case 2:
                return getDemandSourceFromArgs(args);
            case 3:
                {
                    // Code 3 is handled inline: args[0] is cast to AdsConfig and the String from
                    // getAppId is returned as an Object.
                    FairBid.AdsConfig config = (FairBid.AdsConfig) args[0];
                    int step = flowCounter + 55;
                    flowState = step % 128;
                    int parity = step % 2;
                    Object appId = getAppId(config);
                    int nextStep = flowState + 119;
                    flowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return appId;
                }
            case 4:
                setRewardedListenerFromArgs(args);
                break;
            case 5:
                return getPlacementTypeFromArgs(args);
            case 6:
                return getPlacementNameFromArgs(args);
            case 7:
                return getNetPayoutFromArgs(args);
            case 8:
                {
                    InterstitialListener listener = (InterstitialListener) args[0];
                    int step = flowState + 33;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    // Code 8 replaces the global interstitial listener with args[0]; the block
                    // then breaks out of the switch and dispatch returns null.
                    Interstitial.setInterstitialListener(listener);
                    int nextStep = flowCounter + 87;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            default:
                return getVariantIdFromArgs(args);
        }
        return null;
    }

    // Registers the FairBid accessors under their decoded names.
    @Override
    public final Map<String, AdFunction.Action> createFunctions() {
        // A new map is built, and every key decoded again, on each call. Each key is interned, so
        // a lookup with an equal string finds the entry. If two decoded keys were ever equal, the
        // later put would replace the earlier action.
        HashMap<String, AdFunction.Action> map = new HashMap<>();
        // Most byte-decoded keys here use an offset built from a framework call with a fixed
        // input. View.MeasureSpec.getSize(0) is 0, so this offset is 127.
        int managerOffset = View.MeasureSpec.getSize(0) + 127;
        Object[] managerName = new Object[1];
        decodeFromBytes(managerOffset, "",
                managerName);
        // This action ignores both the list and callContext. When step is odd, getMediationManager
        // leaves flowState at (step + 123) % 128, which is then even, so nextStep is odd, the
        // inner test fails and the manager is returned.
        map.put(((String) managerName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                int step = FairBidBridge.flowState + 45;
                FairBidBridge.flowCounter = step % 128;
                if ((step % 2 == 0 ? 22 : 77) != 22) {
                    MediationManager manager = FairBidBridge.getMediationManager();
                    int nextStep = FairBidBridge.flowState + 91;
                    FairBidBridge.flowCounter = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 1 : 0) == 1) {
                        try {
                            int trap = 72 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    return manager;
                }
                FairBidBridge.getMediationManager();
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        // SystemClock.uptimeMillis() is positive on a running device, so its sign adds 1 and the
        // size is normally 22. Color.red(0) is 0, so start is 172 and the key is 46350.
        int placementTypeOfSize = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21;
        int placementTypeOfStart = Color.red(0) + 172;
        char placementTypeOfKey = (char) (46350 - Color.red(0));
        Object[] placementTypeOfName = new Object[1];
        decodeFromTable(placementTypeOfSize, placementTypeOfStart, placementTypeOfKey, placementTypeOfName);
        map.put(((String) placementTypeOfName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                // list.get(0) must be a Constants.AdType. An empty list throws
                // IndexOutOfBoundsException and any other type throws ClassCastException, before
                // any counter is touched.
                Constants.AdType type = (Constants.AdType) list.get(0);
                int step = FairBidBridge.flowState + 51;
                FairBidBridge.flowCounter = step % 128;
                if ((step % 2 == 0 ? 15 : 86) != 15) {
                    PlacementType placementType = FairBidBridge.getPlacementTypeOf(type);
                    int nextStep = FairBidBridge.flowState + 67;
                    FairBidBridge.flowCounter = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
                        try {
                            int trap = 19 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    return placementType;
                }
                FairBidBridge.getPlacementTypeOf(type);
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        });
        int placementTypeOffset = 127 - View.MeasureSpec.getMode(0);
        Object[] placementTypeName = new Object[1];
        decodeFromBytes(placementTypeOffset, "",
                placementTypeName);
        map.put(((String) placementTypeName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                // Uses a pair that sums to 5, so dispatch reaches getPlacementTypeFromArgs. The
                // current time only fills the seed, which cannot change the sum. The
                // ImpressionData cast happens here, before dispatch runs.
                return (PlacementType) FairBidBridge.dispatch(new Object[]{(ImpressionData) list.get(0)}, -374151305, 374151310,
                        (int) System.currentTimeMillis());
            }
        });
        int renderingSdkOffset = View.getDefaultSize(0, 0) + 127;
        Object[] renderingSdkName = new Object[1];
        decodeFromBytes(renderingSdkOffset, "",
                renderingSdkName);
        map.put(((String) renderingSdkName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                ImpressionData data = (ImpressionData) list.get(0);
                int step = FairBidBridge.flowCounter + 77;
                FairBidBridge.flowState = step % 128;
                if ((step % 2 != 0 ? 66 : 53) != 66) {
                    // Entered when step is even. flowState is then even, so getRenderingSdk's own
                    // step of flowState + 11 is odd, and that call always takes its returning
                    // path.
                    String renderingSdk = FairBidBridge.getRenderingSdk(data);
                    int nextStep = FairBidBridge.flowState + 79;
                    FairBidBridge.flowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return renderingSdk;
                }
                FairBidBridge.getRenderingSdk(data);
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        });
        int renderingSdkVersionOffset = TextUtils.getOffsetAfter("", 0) + 127;
        Object[] renderingSdkVersionName = new Object[1];
        decodeFromBytes(renderingSdkVersionOffset, "",
                renderingSdkVersionName);
        map.put(((String) renderingSdkVersionName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                ImpressionData data = (ImpressionData) list.get(0);
                int step = FairBidBridge.flowCounter + 39;
                FairBidBridge.flowState = step % 128;
                int parity = step % 2;
                // This action has no parity test, and neither does getRenderingSdkVersion, so it
                // returns whenever the getter succeeds.
                String renderingSdkVersion = FairBidBridge.getRenderingSdkVersion(data);
                int nextStep = FairBidBridge.flowCounter + 43;
                FairBidBridge.flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                return renderingSdkVersion;
            }
        });
        long demandSourceUptime = SystemClock.uptimeMillis();
        int demandSourceOffset = 128 - (demandSourceUptime < 0L ? -1 : demandSourceUptime == 0L ? 0 : 1);
        Object[] demandSourceName = new Object[1];
        decodeFromBytes(demandSourceOffset, "",
                demandSourceName);
        map.put(((String) demandSourceName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                // The pair sums to 2, which selects getDemandSourceFromArgs in dispatch; the boxed
                // String is cast back on return.
                return (String) FairBidBridge.dispatch(new Object[]{(ImpressionData) list.get(0)}, 182209276, -182209274,
                        (int) System.currentTimeMillis());
            }
        });
        int variantIdSize = ImageFormat.getBitsPerPixel(0) + 27;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int variantIdStart = 195 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char variantIdKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 19742);
        Object[] variantIdName = new Object[1];
        decodeFromTable(variantIdSize, variantIdStart, variantIdKey, variantIdName);
        map.put(((String) variantIdName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                ImpressionData data = (ImpressionData) list.get(0);
                int step = FairBidBridge.flowCounter + 85;
                FairBidBridge.flowState = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 0) {
                    // The pair sums to 0, which no case matches, so dispatch's default returns the
                    // variant id. The result is returned directly when step is even, which happens
                    // when flowCounter is odd on entry.
                    return (String) FairBidBridge.dispatch(new Object[]{data}, 542853365, -542853365, (int) System.currentTimeMillis());
                }
                String variantId = (String) FairBidBridge.dispatch(new Object[]{data}, 542853365, -542853365, (int) System.currentTimeMillis());
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        });
        int netPayoutOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        Object[] netPayoutName = new Object[1];
        decodeFromBytes(netPayoutOffset, "",
                netPayoutName);
        map.put(((String) netPayoutName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                // The pair sums to 7, which selects getNetPayoutFromArgs. The returned Double is
                // unboxed with doubleValue and then boxed again as the action's Object result.
                return ((Double) FairBidBridge.dispatch(new Object[]{(ImpressionData) list.get(0)}, 2127369641, -2127369634,
                        (int) System.currentTimeMillis())).doubleValue();
            }
        });
        int creativeIdSize = TextUtils.indexOf("", "", 0, 0) + 27;
        int creativeIdStart = View.combineMeasuredStates(0, 0) + 220;
        char creativeIdKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        Object[] creativeIdName = new Object[1];
        decodeFromTable(creativeIdSize, creativeIdStart, creativeIdKey, creativeIdName);
        map.put(((String) creativeIdName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                ImpressionData data = (ImpressionData) list.get(0);
                int step = FairBidBridge.flowCounter + 23;
                FairBidBridge.flowState = step % 128;
                // The creative id is returned when step is even, which happens when flowCounter is
                // odd on entry. getCreativeId has no parity test of its own.
                if ((step % 2 != 0 ? 91 : 50) == 50) {
                    return FairBidBridge.getCreativeId(data);
                }
                FairBidBridge.getCreativeId(data);
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        int advertiserDomainOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
        Object[] advertiserDomainName = new Object[1];
        decodeFromBytes(advertiserDomainOffset, "",
                advertiserDomainName);
        map.put(((String) advertiserDomainName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                ImpressionData data = (ImpressionData) list.get(0);
                int step = FairBidBridge.flowCounter + 107;
                FairBidBridge.flowState = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    // Entered when step is even, which happens when flowCounter is odd on entry.
                    // getAdvertiserDomain never branches, so the domain is then always returned.
                    String advertiserDomain = FairBidBridge.getAdvertiserDomain(data);
                    int nextStep = FairBidBridge.flowState + 61;
                    FairBidBridge.flowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return advertiserDomain;
                }
                FairBidBridge.getAdvertiserDomain(data);
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        });
        int campaignIdSize = TextUtils.indexOf("", '0', 0, 0) + 28;
        int campaignIdStart = android.os.Process.getGidForName("") + 248;
        char campaignIdKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 57949);
        Object[] campaignIdName = new Object[1];
        decodeFromTable(campaignIdSize, campaignIdStart, campaignIdKey, campaignIdName);
        map.put(((String) campaignIdName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                // The pair sums to 1, which selects getCampaignIdFromArgs in dispatch.
                return (String) FairBidBridge.dispatch(new Object[]{(ImpressionData) list.get(0)}, -1757950502, 1757950503,
                        (int) System.currentTimeMillis());
            }
        });
        // AndroidCharacter.getMirror('0') returns '0', which has no mirror form and is value 48,
        // so this offset is also 127.
        int appIdOffset = AndroidCharacter.getMirror('0') + 79;
        Object[] appIdName = new Object[1];
        decodeFromBytes(appIdOffset, "", appIdName);
        map.put(((String) appIdName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                // The pair sums to 3, which selects dispatch's inline app-id block. The list
                // element must be a FairBid.AdsConfig.
                return (String) FairBidBridge.dispatch(new Object[]{(FairBid.AdsConfig) list.get(0)}, -353097096, 353097099,
                        (int) System.currentTimeMillis());
            }
        });
        // Thread priorities lie in -20..19, so priority + 20 is below 64, the shift gives 0 and
        // the size is 8.
        int storeSize = 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float pointLength = PointF.length(0.0F, 0.0F);
        int storeStart = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 274;
        char storeKey = (char) (912 - ExpandableListView.getPackedPositionChild(0L));
        Object[] storeName = new Object[1];
        decodeFromTable(storeSize, storeStart, storeKey, storeName);
        map.put(((String) storeName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                FairBid.AdsConfig config = (FairBid.AdsConfig) list.get(0);
                int step = FairBidBridge.flowState + 105;
                FairBidBridge.flowCounter = step % 128;
                int parity = step % 2;
                // The action has no parity test of its own; whether the store is returned depends
                // only on getStore's own steps.
                String store = FairBidBridge.getStore(config);
                int nextStep = FairBidBridge.flowCounter + 67;
                FairBidBridge.flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                return store;
            }
        });
        int adapterConfigurationsOffset = 127 - Gravity.getAbsoluteGravity(0, 0);
        Object[] adapterConfigurationsName = new Object[1];
        decodeFromBytes(adapterConfigurationsOffset, "",
                adapterConfigurationsName);
        map.put(((String) adapterConfigurationsName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                MediationConfig config = (MediationConfig) list.get(0);
                int step = FairBidBridge.flowState + 65;
                FairBidBridge.flowCounter = step % 128;
                int parity = step % 2;
                // Neither this action nor getAdapterConfigurations tests parity, so the list is
                // always returned once the cast succeeds.
                List<AdapterConfiguration> adapterConfigurations = FairBidBridge.getAdapterConfigurations(config);
                int nextStep = FairBidBridge.flowCounter + 85;
                FairBidBridge.flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                return adapterConfigurations;
            }
        });
        int adTypeOffset = Color.argb(0, 0, 0, 0) + 127;
        Object[] adTypeName = new Object[1];
        decodeFromBytes(adTypeOffset, "",
                adTypeName);
        map.put(((String) adTypeName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                Placement placement = (Placement) list.get(0);
                int step = FairBidBridge.flowCounter + 65;
                FairBidBridge.flowState = step % 128;
                int parity = step % 2;
                // The getter runs before the parity test. The test then uses the flowCounter that
                // getAdType left behind, not the value from this action's first step.
                Constants.AdType type = FairBidBridge.getAdType(placement);
                int nextStep = FairBidBridge.flowCounter + 65;
                FairBidBridge.flowState = nextStep % 128;
                if ((nextStep % 2 != 0 ? 72 : 55) == 55) {
                    return type;
                }
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        });
        int placementNameOffset = Color.red(0) + 127;
        Object[] placementNameName = new Object[1];
        decodeFromBytes(placementNameOffset, "", placementNameName);
        map.put(((String) placementNameName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                // The pair sums to 6, which selects getPlacementNameFromArgs. The list element
                // must be a Placement.
                return (String) FairBidBridge.dispatch(new Object[]{(Placement) list.get(0)}, -2139214142, 2139214148,
                        (int) System.currentTimeMillis());
            }
        });
        int placementsHandlerOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
        Object[] placementsHandlerName = new Object[1];
        decodeFromBytes(placementsHandlerOffset, "",
                placementsHandlerName);
        map.put(((String) placementsHandlerName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                MediationManager manager = (MediationManager) list.get(0);
                int step = FairBidBridge.flowCounter + 27;
                FairBidBridge.flowState = step % 128;
                int parity = step % 2;
                // The list element must be a MediationManager, for example the value returned by
                // the mediation-manager action; the handler is returned when the final step is
                // even.
                PlacementsHandler handler = FairBidBridge.getPlacementsHandler(manager);
                int nextStep = FairBidBridge.flowCounter + 67;
                FairBidBridge.flowState = nextStep % 128;
                if ((nextStep % 2 != 0 ? 89 : 56) != 89) {
                    return handler;
                }
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        });
        long adTypeUptime = SystemClock.uptimeMillis();
        int toAdTypeSize = (adTypeUptime < 0L ? -1 : adTypeUptime == 0L ? 0 : 1) + 12;
        int toAdTypeStart = 282 - (ViewConfiguration.getLongPressTimeout() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char toAdTypeKey = (char) (28768 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] toAdTypeName = new Object[1];
        decodeFromTable(toAdTypeSize, toAdTypeStart, toAdTypeKey, toAdTypeName);
        map.put(((String) toAdTypeName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                String name = (String) list.get(0);
                int step = FairBidBridge.flowState + 1;
                FairBidBridge.flowCounter = step % 128;
                int parity = step % 2;
                // Returns toAdType's result unchanged, so an unrecognised name yields null. There
                // is no parity test in this action.
                Constants.AdType type = FairBidBridge.toAdType(name);
                int nextStep = FairBidBridge.flowState + 113;
                FairBidBridge.flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return type;
            }
        });
        int interstitialListenerOffset = 127 - Color.argb(0, 0, 0, 0);
        Object[] interstitialListenerName = new Object[1];
        decodeFromBytes(interstitialListenerOffset, "",
                interstitialListenerName);
        map.put(((String) interstitialListenerName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                InterstitialListener listener = (InterstitialListener) list.get(0);
                int step = FairBidBridge.flowCounter + 75;
                FairBidBridge.flowState = step % 128;
                int parity = step % 2;
                // The pair sums to 8, which registers the interstitial listener through dispatch.
                // The action always returns null after the call.
                FairBidBridge.dispatch(new Object[]{listener}, -219461206, 219461214, (int) System.currentTimeMillis());
                int nextStep = FairBidBridge.flowCounter + 89;
                FairBidBridge.flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }
        });
        int rewardedListenerSize = KeyEvent.keyCodeFromString("") + 19;
        int rewardedListenerStart = 295 - KeyEvent.getDeadChar(0, 0);
        char rewardedListenerKey = (char) (34920 - KeyEvent.normalizeMetaState(0));
        Object[] rewardedListenerName = new Object[1];
        decodeFromTable(rewardedListenerSize, rewardedListenerStart, rewardedListenerKey, rewardedListenerName);
        map.put(((String) rewardedListenerName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                RewardedListener listener = (RewardedListener) list.get(0);
                int step = FairBidBridge.flowCounter + 51;
                FairBidBridge.flowState = step % 128;
                int parity = step % 2;
                // The pair sums to 4, which registers the rewarded listener through dispatch. The
                // action returns null, as dispatch does for this code.
                FairBidBridge.dispatch(new Object[]{listener}, 986748120, -986748116, (int) System.currentTimeMillis());
                int nextStep = FairBidBridge.flowCounter + 33;
                FairBidBridge.flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }
        });
        int assertStartedSize = 13 - Color.red(0);
        int assertStartedStart = 362 - AndroidCharacter.getMirror('0');
        char assertStartedKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        Object[] assertStartedName = new Object[1];
        decodeFromTable(assertStartedSize, assertStartedStart, assertStartedKey, assertStartedName);
        map.put(((String) assertStartedName[0]).intern(), new AdFunction.Action() {
            @Override
            public final Object invoke2(List<Object> list, CallContext callContext) {
                int step = FairBidBridge.flowState + 59;
                FairBidBridge.flowCounter = step % 128;
                if ((step % 2 == 0 ? 48 : 75) == 75) {
                    // The boolean is returned, boxed as a Boolean, when step is odd, which happens
                    // when flowState is even on entry.
                    return FairBidBridge.isAssertStarted();
                }
                FairBidBridge.isAssertStarted();
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        });
        // The finished map is returned when this last step is odd, which happens when flowState is
        // even at this point.
        int step = flowState + 123;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 37 : 4) != 37) {
            return map;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Reads a String constant from a static FairBid field whose name is decoded with one of two
     * parameter sets, chosen by step parity. If the field is missing or unreadable, it asks the
     * tracker from ConfigManager for a String field under another decoded name, and returns null
     * if that also fails. Only Exception is caught, so an Error from decoding still propagates.
     */
    @Override
    public final String buildName() {
        int step = flowState + 95;
        flowCounter = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        String name;
        try {
            Class owner;
            String fieldName;
            if (branch != 1) {
                owner = FairBid.class;
                int size = View.MeasureSpec.getSize(0) + 11;
                int start = 160 - TextUtils.indexOf("", '0', 0, 0);
                char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] out = new Object[1];
                decodeFromTable(size, start, key, out);
                fieldName = (String) out[0];
            } else {
                owner = FairBid.class;
                // Java uses only the low five bits of an int shift distance, so the >> 88 in the
                // key below shifts by 24.
                int size = 126 << View.MeasureSpec.getSize(0);
                int start = 22029 >>> TextUtils.indexOf("", 'L', 1, 1);
                char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 88);
                Object[] out = new Object[1];
                decodeFromTable(size, start, key, out);
                fieldName = (String) out[0];
            }
            // getDeclaredField sees only fields declared on FairBid itself, not inherited ones.
            // get(null) reads a static field, while an instance field would throw
            // NullPointerException and send control to the fallback.
            name = (String) owner.getDeclaredField(fieldName.intern()).get(null);
        } catch (Exception error) {
            try {
                // The fallback returns directly, so the counter update at the end of the method is
                // skipped on this path.
                Tracker tracker = ConfigManager.getInstance().getTracker();
                Class<FairBid> owner = FairBid.class;
                int offset = 127 - (android.os.Process.myTid() >> 22);
                Object[] out = new Object[1];
                decodeFromBytes(offset, "",
                        out);
                return tracker.findStringField(owner, ((String) out[0]).intern());
            } catch (Exception fallbackError) {
                return null;
            }
        }
        int nextStep = flowCounter + 63;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    // Maps a decoded name to the FairBid SDK class it stands for.
    @Override
    public final Class resolveClass(String name) {
        // Returns the FairBid class named by name, or null. The hash switch breaks out of one
        // labelled block, and control lands on the check written right after that block, which
        // decodes the expected name and confirms it with equals. A confirmed match sets choice and
        // leaves through matched; a mismatch or unknown hash leaves through noMatch, which sets
        // choice to -1.
        int step = FairBidBridge.flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        // choice starts at 18 because the eventStream check sets nothing on a match. That path
        // relies on this initial value to return EventStream, so changing the value changes that
        // result.
        int choice = 18;
        int nonZero = 1;
        // The labels nest from matched on the outside to adType on the inside. A break to a label
        // skips to the first statement after that label's block, which holds the check for that
        // label's class.
        matched: {
            noMatch: {
                adapterPool: {
                    mediationConfig: {
                        impressionData: {
                            adapterConfiguration: {
                                placement: {
                                    cachedAd: {
                                        rewarded: {
                                            placementType: {
                                                networkAdapter: {
                                                    fairBid: {
                                                        interstitial: {
                                                            showOptions: {
                                                                placementsHandler: {
                                                                    rewardedListener: {
                                                                        interstitialListener: {
                                                                            eventStream: {
                                                                                mediationManager: {
                                                                                    adType: {
                                                                                        if ((parity != 0 ? 64 : 18) != 18) {
                                                                                            int hashCode = name.hashCode();
                                                                                            try {
                                                                                                int trap = 18 / 0;
                                                                                            } catch (Throwable error) {
                                                                                                throw error;
                                                                                            }
                                                                                            // Both switch statements list the same cases. Case
                                                                                            // 1969669106 uses a plain break, which leaves only
                                                                                            // the switch and runs the check placed just after
                                                                                            // the if/else.
                                                                                            switch (hashCode) {
                                                                                                case -2041833493:
                                                                                                break adapterPool;
                                                                                                case -1598046662:
                                                                                                break mediationConfig;
                                                                                                case -1115843213:
                                                                                                break impressionData;
                                                                                                case -847426041:
                                                                                                break adapterConfiguration;
                                                                                                case -498060603:
                                                                                                break placement;
                                                                                                case -368841467:
                                                                                                break cachedAd;
                                                                                                case -174936018:
                                                                                                break rewarded;
                                                                                                case 99044255:
                                                                                                break placementType;
                                                                                                case 438795617:
                                                                                                break networkAdapter;
                                                                                                case 578208537:
                                                                                                break fairBid;
                                                                                                case 769047372:
                                                                                                break interstitial;
                                                                                                case 806552769:
                                                                                                break showOptions;
                                                                                                case 1062384924:
                                                                                                break placementsHandler;
                                                                                                case 1212533506:
                                                                                                break rewardedListener;
                                                                                                case 1297340448:
                                                                                                break interstitialListener;
                                                                                                case 1775008410:
                                                                                                break eventStream;
                                                                                                case 1884304309:
                                                                                                break mediationManager;
                                                                                                case 1955869213:
                                                                                                break adType;
                                                                                                case 1969669106:
                                                                                                break;
                                                                                                default:
                                                                                                break noMatch;
                                                                                            }
                                                                                        } else {
                                                                                            switch (name.hashCode()) {
                                                                                                case -2041833493:
                                                                                                break adapterPool;
                                                                                                case -1598046662:
                                                                                                break mediationConfig;
                                                                                                case -1115843213:
                                                                                                break impressionData;
                                                                                                case -847426041:
                                                                                                break adapterConfiguration;
                                                                                                case -498060603:
                                                                                                break placement;
                                                                                                case -368841467:
                                                                                                break cachedAd;
                                                                                                case -174936018:
                                                                                                break rewarded;
                                                                                                case 99044255:
                                                                                                break placementType;
                                                                                                case 438795617:
                                                                                                break networkAdapter;
                                                                                                case 578208537:
                                                                                                break fairBid;
                                                                                                case 769047372:
                                                                                                break interstitial;
                                                                                                case 806552769:
                                                                                                break showOptions;
                                                                                                case 1062384924:
                                                                                                break placementsHandler;
                                                                                                case 1212533506:
                                                                                                break rewardedListener;
                                                                                                case 1297340448:
                                                                                                break interstitialListener;
                                                                                                case 1775008410:
                                                                                                break eventStream;
                                                                                                case 1884304309:
                                                                                                break mediationManager;
                                                                                                case 1955869213:
                                                                                                break adType;
                                                                                                case 1969669106:
                                                                                                break;
                                                                                                default:
                                                                                                break noMatch;
                                                                                            }
                                                                                        }
                                                                                        // Reached from hash 1969669106; a confirmed match
                                                                                        // returns FairBid.AdsConfig.
                                                                                        int offset = Color.green(0) + 127;
                                                                                        Object[] out = new Object[1];
                                                                                        decodeFromBytes(offset, "",
                                                                                                out);
                                                                                        if (name.equals(((String) out[0]).intern())) {
                                                                                            choice = 3;
                                                                                            break matched;
                                                                                        }
                                                                                        break noMatch;
                                                                                    }
                                                                                    // Reached from break adType; a confirmed match
                                                                                    // returns Constants.AdType.
                                                                                    int offset = 127 - TextUtils.indexOf("", "");
                                                                                    Object[] out = new Object[1];
                                                                                    decodeFromBytes(offset, "",
                                                                                            out);
                                                                                    if (!name.equals(((String) out[0]).intern())) {
                                                                                        break noMatch;
                                                                                    }
                                                                                    int nextStep = FairBidBridge.flowCounter + 23;
                                                                                    flowState = nextStep % 128;
                                                                                    int nextParity = nextStep % 2;
                                                                                    choice = 2;
                                                                                    break matched;
                                                                                }
                                                                                // Reached from break mediationManager; a confirmed
                                                                                // match returns MediationManager.
                                                                                float pointLength = PointF.length(0.0F, 0.0F);
                                                                                int offset = (pointLength > 0.0F ? 1
                                                                                        : pointLength == 0.0F ? 0 : -1) + 127;
                                                                                Object[] out = new Object[1];
                                                                                decodeFromBytes(offset, "",
                                                                                        out);
                                                                                if (name.equals(((String) out[0]).intern())) {
                                                                                    int nextStep = FairBidBridge.flowCounter + 17;
                                                                                    flowState = nextStep % 128;
                                                                                    int nextParity = nextStep % 2;
                                                                                    choice = 1;
                                                                                    break matched;
                                                                                }
                                                                                break noMatch;
                                                                            }
                                                                            // Reached from break eventStream; a confirmed match
                                                                            // keeps choice at 18 and returns EventStream.
                                                                            int size = TextUtils.indexOf("", '0') + 12;
                                                                            int start = 150 - TextUtils.indexOf("", "", 0);
                                                                            char key = (char) (View.combineMeasuredStates(0,
                                                                                    0) + 42031);
                                                                            Object[] out = new Object[1];
                                                                            decodeFromTable(size, start, key, out);
                                                                            if (name.equals(((String) out[0]).intern())) {
                                                                                // flowState is written twice from the same counter,
                                                                                // so only the second value, counter + 17 modulo 128,
                                                                                // remains.
                                                                                int counter = FairBidBridge.flowCounter;
                                                                                int nextStep = counter + 121;
                                                                                flowState = nextStep % 128;
                                                                                int nextParity = nextStep % 2;
                                                                                int lastStep = counter + 17;
                                                                                flowState = lastStep % 128;
                                                                                int lastParity = lastStep % 2;
                                                                                break matched;
                                                                            }
                                                                            break noMatch;
                                                                        }
                                                                        // Reached from break interstitialListener; a
                                                                        // confirmed match returns InterstitialListener.
                                                                        int size = 20
                                                                                - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                        int start = 42 - (currentThreadTimeMillis < -1L
                                                                                ? -1
                                                                                : currentThreadTimeMillis == -1L ? 0 : 1);
                                                                        char key = (char) (TextUtils.lastIndexOf("", '0',
                                                                                0) + 1);
                                                                        Object[] out = new Object[1];
                                                                        decodeFromTable(size, start, key, out);
                                                                        if (name.equals(((String) out[0]).intern())) {
                                                                            choice = 7;
                                                                            break matched;
                                                                        }
                                                                        break noMatch;
                                                                    }
                                                                    // Reached from break rewardedListener; a confirmed
                                                                    // match returns RewardedListener.
                                                                    int offset = 126 - MotionEvent.axisFromString("");
                                                                    Object[] out = new Object[1];
                                                                    decodeFromBytes(offset, "",
                                                                            out);
                                                                    if (name.equals(((String) out[0]).intern())) {
                                                                        int nextStep = flowState + 31;
                                                                        FairBidBridge.flowCounter = nextStep % 128;
                                                                        int nextParity = nextStep % 2;
                                                                        choice = 8;
                                                                        break matched;
                                                                    }
                                                                    break noMatch;
                                                                }
                                                                // Reached from break placementsHandler; a confirmed
                                                                // match returns PlacementsHandler.
                                                                int size = View.MeasureSpec.getMode(0) + 17;
                                                                int start = (ViewConfiguration.getTapTimeout() >> 16) + 15;
                                                                char key = (char) Color.argb(0, 0, 0, 0);
                                                                Object[] out = new Object[1];
                                                                decodeFromTable(size, start, key, out);
                                                                if (name.equals(((String) out[0]).intern())) {
                                                                    choice = 5;
                                                                    break matched;
                                                                }
                                                                break noMatch;
                                                            }
                                                            // Reached from break showOptions; a confirmed match
                                                            // returns ShowOptions.
                                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                            int size = 12 - (globalActionKeyTimeout < 0L ? -1
                                                                    : globalActionKeyTimeout == 0L ? 0 : 1);
                                                            int start = 86
                                                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                                            char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 41384);
                                                            Object[] out = new Object[1];
                                                            decodeFromTable(size, start, key, out);
                                                            if (name.equals(((String) out[0]).intern())) {
                                                                choice = 13;
                                                                break matched;
                                                            }
                                                            break noMatch;
                                                        }
                                                        // Reached from break interstitial; a confirmed match
                                                        // returns Interstitial.
                                                        int size = TextUtils.indexOf("", '0', 0, 0) + 13;
                                                        int start = (ViewConfiguration.getTapTimeout() >> 16) + 61;
                                                        char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                                        Object[] out = new Object[1];
                                                        decodeFromTable(size, start, key, out);
                                                        if (name.equals(((String) out[0]).intern())) {
                                                            choice = 10;
                                                            break matched;
                                                        }
                                                        break noMatch;
                                                    }
                                                    // Reached from break fairBid; a confirmed match
                                                    // returns FairBid.
                                                    int offset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
                                                    Object[] out = new Object[1];
                                                    decodeFromBytes(offset, "", out);
                                                    if (name.equals(((String) out[0]).intern())) {
                                                        choice = 0;
                                                        break matched;
                                                    }
                                                    break noMatch;
                                                }
                                                // Reached from break networkAdapter; a confirmed
                                                // match returns NetworkAdapter when nextStep is odd.
                                                int size = 13 - MotionEvent.axisFromString("");
                                                float pointLength = PointF.length(0.0F, 0.0F);
                                                int start = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 105;
                                                char key = (char) TextUtils.getOffsetAfter("", 0);
                                                Object[] out = new Object[1];
                                                decodeFromTable(size, start, key, out);
                                                if (name.equals(((String) out[0]).intern())) {
                                                    int nextStep = flowState + 47;
                                                    FairBidBridge.flowCounter = nextStep % 128;
                                                    choice = nextStep % 2 == 0 ? 98 : 15;
                                                    break matched;
                                                }
                                                break noMatch;
                                            }
                                            // Reached from break placementType; a confirmed match
                                            // returns PlacementType.
                                            float pointLength = PointF.length(0.0F, 0.0F);
                                            int size = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 13;
                                            int start = KeyEvent.keyCodeFromString("") + 73;
                                            char key = (char) View.resolveSizeAndState(0, 0, 0);
                                            Object[] out = new Object[1];
                                            decodeFromTable(size, start, key, out);
                                            if (name.equals(((String) out[0]).intern())) {
                                                choice = 11;
                                                break matched;
                                            }
                                            break noMatch;
                                        }
                                        // Reached from break rewarded; a confirmed match leads to
                                        // the Rewarded case below.
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        int offset = 128 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1);
                                        Object[] out = new Object[1];
                                        decodeFromBytes(offset, "", out);
                                        if (name.equals(((String) out[0]).intern())) {
                                            choice = 12;
                                            break matched;
                                        }
                                        break noMatch;
                                    }
                                    // Reached from break cachedAd; a confirmed match returns
                                    // CachedAd.
                                    int size = 7 - TextUtils.lastIndexOf("", '0');
                                    int start = KeyEvent.getDeadChar(0, 0) + 97;
                                    char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    Object[] out = new Object[1];
                                    decodeFromTable(size, start, key, out);
                                    if (name.equals(((String) out[0]).intern())) {
                                        choice = 14;
                                        break matched;
                                    }
                                    break noMatch;
                                }
                                // Reached from break placement; a confirmed match returns
                                // Placement.
                                int size = 8 - TextUtils.lastIndexOf("", '0');
                                int start = (ViewConfiguration.getEdgeSlop() >> 16) + 32;
                                char key = (char) (View.resolveSizeAndState(0, 0, 0) + 22449);
                                Object[] out = new Object[1];
                                decodeFromTable(size, start, key, out);
                                if (name.equals(((String) out[0]).intern())) {
                                    int nextStep = flowState + 19;
                                    FairBidBridge.flowCounter = nextStep % 128;
                                    int nextParity = nextStep % 2;
                                    choice = 6;
                                    break matched;
                                }
                                break noMatch;
                            }
                            // Reached from break adapterConfiguration; a confirmed match returns
                            // AdapterConfiguration.
                            int size = 20 - View.getDefaultSize(0, 0);
                            int start = 129 - TextUtils.lastIndexOf("", '0');
                            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            Object[] out = new Object[1];
                            decodeFromTable(size, start, key, out);
                            if (name.equals(((String) out[0]).intern())) {
                                choice = 17;
                                break matched;
                            }
                            break noMatch;
                        }
                        // Reached from break impressionData; a confirmed match returns
                        // ImpressionData.
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] out = new Object[1];
                        decodeFromBytes(offset, "",
                                out);
                        if (name.equals(((String) out[0]).intern())) {
                            choice = 9;
                            break matched;
                        }
                        break noMatch;
                    }
                    // Reached from break mediationConfig; a confirmed match returns
                    // MediationConfig.
                    float minVolume = AudioTrack.getMinVolume();
                    int size = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
                    int start = TextUtils.indexOf("", '0', 0, 0) + 1;
                    char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 23606);
                    Object[] out = new Object[1];
                    decodeFromTable(size, start, key, out);
                    if (name.equals(((String) out[0]).intern())) {
                        choice = 4;
                        break matched;
                    }
                    break noMatch;
                }
                // Reached from break adapterPool; a confirmed match returns AdapterPool when
                // nextStep is even.
                int size = 11 - (android.os.Process.myTid() >> 22);
                int start = 118 - ExpandableListView.getPackedPositionChild(0L);
                char key = (char) Color.red(0);
                Object[] out = new Object[1];
                decodeFromTable(size, start, key, out);
                if (name.equals(((String) out[0]).intern())) {
                    int nextStep = FairBidBridge.flowCounter + 123;
                    flowState = nextStep % 128;
                    choice = nextStep % 2 != 0 ? 101 : 16;
                    break matched;
                }
            }
            // Every path that leaves through noMatch ends here, including an unknown hash and a
            // hash hit whose decoded name differs.
            choice = -1;
        }
        // Values without a case, including -1, return null.
        switch (choice) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                {
                    // Rewarded.class is returned when nextStep is odd, which happens when
                    // flowState is even on entry to this case.
                    Class<Rewarded> rewardedClass = Rewarded.class;
                    int nextStep = flowState + 79;
                    FairBidBridge.flowCounter = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 0 : nonZero) != 0) {
                        return rewardedClass;
                    }
                    try {
                        int trap = 46 / 0;
                        return rewardedClass;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so the original Throwable is thrown as-is
     * while the compiler treats it as an unchecked T. The RuntimeException return type lets
     * callers write throw rethrow(x), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
