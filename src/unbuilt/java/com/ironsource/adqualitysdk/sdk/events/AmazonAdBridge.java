/*
 * Exposes accessors for the Amazon ad SDK (the DTB* and Aps* types) to a script layer through
 * ScriptBridge. createFunctions builds a map from decoded names to ScriptFunction objects; each
 * one casts its list arguments and calls one static accessor here, directly or through dispatch,
 * which picks a helper from the sum of two integers. The function names, the class names checked
 * in getClassForName and the version pattern in buildName all come from decodeString. decodeString
 * reads the dataChars table, which loadData fills during class initialisation, so the table exists
 * before any of them runs. The public static counters stateA and stateB are shared by many
 * accessors and advance modulo 128. RequestExecutor and FetchManagerMap wrap an executor and a
 * fetch-manager map so that each execute or put is first passed to reportCall, together with the
 * call context the wrapper was built with.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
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

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AmazonAdBridge extends ScriptBridge {
    /**
     * Character table of 1191 entries, assigned once by loadData. decodeString reads
     * dataChars[offset + position], so every offset and length pair in this class must stay inside
     * those 1191 entries, or the read throws ArrayIndexOutOfBoundsException.
     */
    public static char[] dataChars;
    /**
     * Long key that loadData sets together with dataChars. decodeString passes it, with the
     * encoded character's seed, the running index and the caller's mask, to the reflective mixing
     * call for every character.
     */
    public static long dataKey;
    /**
     * Shared counter kept in 0..127. Each write is (other counter + an odd constant) % 128.
     * Example: with stateB at 5, an increment of 37 gives stateA = 42. Many methods branch on
     * whether the sum was odd or even.
     */
    public static int stateA;
    /**
     * decodeStateA and decodeStateB are updated only inside decodeString. They follow the same %
     * 128 rule as stateA and stateB and never affect the shared accessor counters.
     */
    public static int decodeStateA;
    public static int decodeStateB;
    /**
     * Second shared counter. It starts at 1 in the static initializer. Every write takes % 128 of
     * a sum of non-negative values, so it never leaves 0..127.
     */
    public static int stateB;

    static {
        // stateB and decodeStateB start at 1, while stateA and decodeStateA keep the int default
        // of 0. The parity traces in the accessors start from these values.
        stateB = 1;
        decodeStateB = 1;
        // loadData must run before createFunctions, buildName or getClassForName can reach
        // decodeString, because decodeString indexes dataChars and reads dataKey. Putting the call
        // in the static initializer ensures that order for every use of the class.
        loadData();
        android.os.Process.getThreadPriority(0);
        AudioTrack.getMinVolume();
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getScrollBarFadeDuration();
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.indexOf("", "");
        ViewConfiguration.getScrollBarSize();
        Color.blue(0);
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getPressedStateDuration();
        Color.argb(0, 0, 0, 0);
        android.os.Process.myPid();
        Color.alpha(0);
        View.resolveSizeAndState(0, 0, 0);
        Color.rgb(0, 0, 0);
        Color.blue(0);
        TextUtils.indexOf("", "");
        ViewConfiguration.getScrollBarFadeDuration();
        Color.red(0);
        TextUtils.indexOf("", "", 0, 0);
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getMinimumFlingVelocity();
        android.os.Process.myPid();
        KeyEvent.getModifierMetaStateMask();
        KeyEvent.getModifierMetaStateMask();
        Drawable.resolveOpacity(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        View.resolveSizeAndState(0, 0, 0);
        android.os.Process.getGidForName("");
        View.getDefaultSize(0, 0);
        Color.red(0);
        AndroidCharacter.getMirror('0');
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getEdgeSlop();
        AndroidCharacter.getMirror('0');
        Color.argb(0, 0, 0, 0);
        ImageFormat.getBitsPerPixel(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        KeyEvent.getModifierMetaStateMask();
        TextUtils.indexOf("", '0', 0, 0);
        SystemClock.uptimeMillis();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getScrollBarSize();
        ExpandableListView.getPackedPositionType(0L);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getPressedStateDuration();
        AudioTrack.getMinVolume();
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.indexOf("", "", 0, 0);
        android.os.Process.myTid();
        Color.blue(0);
        ViewConfiguration.getLongPressTimeout();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        KeyEvent.getDeadChar(0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getTouchSlop();
        View.getDefaultSize(0, 0);
        TextUtils.getTrimmedLength("");
        TextUtils.indexOf("", "");
        ExpandableListView.getPackedPositionForChild(0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getTouchSlop();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getLongPressTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getEdgeSlop();
        android.os.Process.myPid();
        TextUtils.getOffsetBefore("", 0);
        TextUtils.lastIndexOf("", '0', 0);
        Color.argb(0, 0, 0, 0);
        MotionEvent.axisFromString("");
        android.os.Process.myTid();
        android.os.Process.myPid();
        ViewConfiguration.getJumpTapTimeout();
        android.os.Process.myTid();
        Color.rgb(0, 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionForChild(0, 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Color.rgb(0, 0, 0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getTouchSlop();
        android.os.Process.getGidForName("");
        SystemClock.uptimeMillis();
        SystemClock.uptimeMillis();
        View.getDefaultSize(0, 0);
        ExpandableListView.getPackedPositionType(0L);
        Color.alpha(0);
        View.combineMeasuredStates(0, 0);
        Color.argb(0, 0, 0, 0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getLongPressTimeout();
        Color.rgb(0, 0, 0);
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getJumpTapTimeout();
        Color.alpha(0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.indexOf("", "", 0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.indexOf("", "");
        ViewConfiguration.getMaximumFlingVelocity();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.getTrimmedLength("");
        SystemClock.elapsedRealtime();
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.getOffsetAfter("", 0);
        View.resolveSizeAndState(0, 0, 0);
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionChild(0L);
        KeyEvent.getModifierMetaStateMask();
        ExpandableListView.getPackedPositionGroup(0L);
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", '0');
        SystemClock.elapsedRealtime();
        SystemClock.currentThreadTimeMillis();
        Color.green(0);
        ViewConfiguration.getMinimumFlingVelocity();
        KeyEvent.keyCodeFromString("");
        KeyEvent.getMaxKeyCode();
        View.resolveSize(0, 0);
        KeyEvent.normalizeMetaState(0);
        TextUtils.getOffsetBefore("", 0);
        android.os.Process.getGidForName("");
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollFriction();
        View.resolveSize(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        AndroidCharacter.getMirror('0');
        TextUtils.indexOf("", '0');
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getWindowTouchSlop();
        android.os.Process.getGidForName("");
        android.os.Process.getGidForName("");
        AudioTrack.getMinVolume();
        ViewConfiguration.getKeyRepeatDelay();
        Color.blue(0);
        TextUtils.indexOf("", "", 0, 0);
        KeyEvent.normalizeMetaState(0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getTouchSlop();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", '0', 0);
        Color.argb(0, 0, 0, 0);
        TextUtils.indexOf("", "", 0);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionForGroup(0);
        AudioTrack.getMinVolume();
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getEdgeSlop();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.getOffsetBefore("", 0);
        ExpandableListView.getPackedPositionForGroup(0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getWindowTouchSlop();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        // Last step of class initialisation. stateA is still 0, so the step is 5 and stateB
        // becomes 5. Since 5 is odd, the marker is 17, the comparison with 17 is false, and the
        // guarded block is skipped.
        int step = stateA + 5;
        stateB = step % 128;
        if ((step % 2 == 0 ? 77 : 17) != 17) {
            try {
                int unused = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Passes the SDK name straight to ScriptBridge; nothing else is set up per instance.
     */
    public AmazonAdBridge(String sdkName) {
        super(sdkName);
    }

    /**
     * Reached through dispatch's default branch, for example from getDtbAdType. arguments[0] must
     * be a DTBAdSize; an empty array or another type throws before either counter moves, because
     * the cast comes first.
     */
    public static Object readDtbAdType(Object[] arguments) {
        DTBAdSize size = (DTBAdSize) arguments[0];
        int step = stateA + 101;
        stateB = step % 128;
        int parity = step % 2;
        // The value comes straight from DTBAdSize.getDTBAdType(). The following counter step
        // writes stateA from the stateB value just set.
        AdType dtbAdType = size.getDTBAdType();
        int nextStep = stateB + 99;
        stateA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int unused = 63 / 0;
                return dtbAdType;
            } catch (Throwable e) {
                throw e;
            }
        }
        return dtbAdType;
    }

    /**
     * Used by the pricePoints script function, which supplies the response and the size as list
     * elements 0 and 1. The price points are those the response reports for that one size.
     */
    public static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
        // The value is returned only on the branch where stateB + 5 is even. Example: stateB = 1
        // gives step 6, marker 68, and the return.
        int step = stateB + 5;
        stateA = step % 128;
        if ((step % 2 != 0 ? 95 : 68) == 68) {
            return response.getPricePoints(size);
        }
        response.getPricePoints(size);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 2 of dispatch. It re-enters dispatch with the same DTBAdResponse and selector values
     * that add up to 6, which lands in readImpressionUrl, so the real getter runs one dispatch
     * level further down.
     */
    public static String getImpressionUrl(Object[] arguments) {
        DTBAdResponse response = (DTBAdResponse) arguments[0];
        int step = stateB + 37;
        stateA = step % 128;
        int parity = step % 2;
        // The selector is -485382493 + 485382499 = 6. The truncated clock passed as the fourth
        // argument takes no part in the choice (see dispatch).
        String impressionUrl = (String) dispatch(new Object[]{response}, -485382493, 485382499,
                (int) System.currentTimeMillis());
        int nextStep = stateB + 63;
        stateA = nextStep % 128;
        if ((nextStep % 2 == 0 ? 41 : 2) == 41) {
            return impressionUrl;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Script-facing accessor for an ApsAd's format. The selector is 159156400 + (-159156399) = 1,
     * so dispatch runs its case 1, which calls ad.getApsAdFormat() and advances the counters.
     */
    public static ApsAdFormat getApsAdFormat(ApsAd ad) {
        int step = stateA + 35;
        stateB = step % 128;
        // The format is returned from the first block when stateA + 35 is odd. Example: stateA = 0
        // gives 35, odd, so the marker is 0 and this block runs.
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            ApsAdFormat format = (ApsAdFormat) dispatch(new Object[]{ad}, 159156400, -159156399,
                    (int) System.currentTimeMillis());
            int nextStep = stateA + 51;
            stateB = nextStep % 128;
            int nextParity = nextStep % 2;
            return format;
        }
        ApsAdFormat format = (ApsAdFormat) dispatch(new Object[]{ad}, 159156400, -159156399,
                (int) System.currentTimeMillis());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The selector -1677146817 + 1677146817 = 0 matches no numbered case in dispatch, so
     * dispatch's default branch, readDtbAdType, supplies the AdType.
     */
    public static AdType getDtbAdType(DTBAdSize size) {
        int step = stateA + 89;
        stateB = step % 128;
        AdType type;
        // An odd step, for example stateA = 0 giving 89, yields marker 9 and takes the else
        // branch. Both branches make the same dispatch call.
        if ((step % 2 == 0 ? 31 : 9) != 9) {
            type = (AdType) dispatch(new Object[]{size}, -1677146817, 1677146817, (int) System.currentTimeMillis());
            try {
                int unused = 43 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            type = (AdType) dispatch(new Object[]{size}, -1677146817, 1677146817, (int) System.currentTimeMillis());
        }
        // After the type is fetched, stateB is rewritten from stateA + 13. stateA itself may have
        // changed inside dispatch, because readDtbAdType writes it.
        int nextStep = stateA + 13;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    /**
     * Case 6 of dispatch and the end of the impression-URL chain. This is where
     * DTBAdResponse.getImpressionUrl() is actually called on arguments[0].
     */
    public static String readImpressionUrl(Object[] arguments) {
        int zero = 0;
        DTBAdResponse response = (DTBAdResponse) arguments[0];
        int step = stateB + 37;
        stateA = step % 128;
        // The getter runs on the branch where stateB + 37 is even. Its result is returned when the
        // follow-up step, stateA + 73, is also even.
        if ((step % 2 != 0 ? 99 : 47) != 99) {
            String impressionUrl = response.getImpressionUrl();
            int nextStep = stateA + 73;
            stateB = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) == 0) {
                return impressionUrl;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        response.getImpressionUrl();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Used by the apsAdRequest script function. The selector -2133771691 + 2133771696 = 5 sends
     * dispatch to case 5, which calls ad.getApsAdRequest(). Neither counter update here has a
     * branch, so the request is always passed back.
     */
    public static ApsAdRequest getApsAdRequest(ApsAd ad) {
        int step = stateB + 81;
        stateA = step % 128;
        int parity = step % 2;
        ApsAdRequest request = (ApsAdRequest) dispatch(new Object[]{ad}, -2133771691, 2133771696,
                (int) System.currentTimeMillis());
        int nextStep = stateA + 49;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return request;
    }

    /**
     * Case 3 of dispatch. It takes the DTBAdResponse from arguments[0] and forwards it to
     * getCustomParams, so the custom-params script function passes through dispatch, this method
     * and getCustomParams in turn.
     */
    public static Map readCustomParams(Object[] arguments) {
        DTBAdResponse response = (DTBAdResponse) arguments[0];
        int step = stateB + 9;
        stateA = step % 128;
        // odd records whether stateB + 9 was odd. The guarded block below is entered only for an
        // odd step; an even step goes straight to the return.
        int odd = step % 2 != 0 ? 1 : 0;
        Map<String, String> customParams = getCustomParams(response);
        if (odd != 0) {
            try {
                int unused = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return customParams;
    }

    /**
     * Accessor behind the fetch-factory script function. The selector -296924100 + 296924109 = 9
     * sends dispatch to readFetchFactory, which returns DTBFetchFactory.getInstance(). The helper
     * needs no arguments, so an empty array is passed.
     */
    public static DTBFetchFactory getFetchFactory() {
        int step = stateA + 11;
        stateB = step % 128;
        int parity = step % 2;
        int one = 1;
        // The factory is returned from this block when stateA + 11 is odd and the later step,
        // stateB + 123, is even. stateB can change inside dispatch, so the second parity is only
        // known after that call.
        if ((parity == 0 ? 1 : 0) == 0) {
            DTBFetchFactory factory = (DTBFetchFactory) dispatch(new Object[0], -296924100, 296924109,
                    (int) System.currentTimeMillis());
            int nextStep = stateB + 123;
            stateA = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : one) != 0) {
                return factory;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        DTBFetchFactory factory = (DTBFetchFactory) dispatch(new Object[0], -296924100, 296924109,
                (int) System.currentTimeMillis());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns DTBAdSize.getSlotUUID() for the slotUuid script function.
     */
    public static String getSizeSlotUuid(DTBAdSize size) {
        int step = stateA + 65;
        stateB = step % 128;
        // stateA + 65 and stateA + 17 read the same unchanged stateA and differ by 48, so they
        // have the same parity. When the first step is odd (marker 21), the second is odd too, and
        // the value reaches the final return.
        if ((step % 2 == 0 ? 57 : 21) == 21) {
            String slotUuid = size.getSlotUUID();
            int nextStep = stateA + 17;
            stateB = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int unused = 32 / 0;
                    return slotUuid;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return slotUuid;
        }
        size.getSlotUUID();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Case 4 of dispatch. It reads ApsAd.getBidInfo() from arguments[0]. It is the end of the
     * chain that starts at the bidInfo script function and passes through getBidInfo.
     */
    public static String readBidInfo(Object[] arguments) {
        ApsAd ad = (ApsAd) arguments[0];
        int step = stateB + 43;
        stateA = step % 128;
        // odd is 1 when stateB + 43 was odd. Only then is the guarded block entered; otherwise the
        // bid info is returned directly.
        int odd = step % 2 != 0 ? 1 : 0;
        String bidInfo = ad.getBidInfo();
        if (odd == 1) {
            try {
                int unused = 86 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidInfo;
    }

    // Decodes a string of the given length from the shared character table, starting at offset.
    public static void decodeString(int length, int offset, char mask, Object[] result) {
        // Everything runs inside one try, so checked exceptions from the reflective calls leave
        // through sneakyThrow without a throws clause. So does an ArrayIndexOutOfBoundsException
        // when offset + length passes the 1191 entries of dataChars.
        try {
            // state.index is the cursor for both passes. The loops read it but never increment it
            // themselves; each pass depends on the method cached under 1545420799, which receives
            // state twice, to move it forward.
            IndexState state = new IndexState();
            // The first pass stores one mixed long per character in decoded; the second narrows
            // each to a char. A negative length throws NegativeArraySizeException here. A length
            // of 0 goes straight to building an empty string.
            long[] decoded = new long[length];
            state.index = 0;
            int step = decodeStateB + 67;
            decodeStateA = step % 128;
            int parity = step % 2;
            while (true) {
                int position = state.index;
                Throwable error;
                fail: {
                    // position at or past length means every character has been mixed. This branch
                    // then resets state.index to 0 and runs the copy pass that builds the output
                    // string.
                    if ((position < length ? 0 : 1) == 1) {
                        char[] chars = new char[length];
                        state.index = 0;
                        while (true) {
                            int charIndex = state.index;
                            // When the copy cursor reaches length, the string is complete.
                            // result[0] receives it on the branch where decodeStateA + 23 is odd.
                            if (charIndex >= length) {
                                String text = new String(chars);
                                int doneStep = decodeStateA + 23;
                                decodeStateB = doneStep % 128;
                                if (doneStep % 2 != 0) {
                                    result[0] = text;
                                    return;
                                }
                                try {
                                    throw null;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            // The branch is chosen by the parity of decodeStateB + 33. Each branch
                            // narrows decoded[charIndex] to a char and calls the cursor method.
                            // The branches differ in the framework terms used to build resolve
                            // arguments when the cache is empty.
                            int copyStep = decodeStateB + 33;
                            decodeStateA = copyStep % 128;
                            if (copyStep % 2 != 0) {
                                chars[charIndex] = (char) (int) decoded[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = ClassResolver.methodCache;
                                    // Method objects live in ClassResolver.methodCache under fixed
                                    // integer keys. resolve and getMethod run only on the first
                                    // miss; later passes reuse the cached object, whichever branch
                                    // stored it.
                                    Object method = cache.get(1545420799);
                                    if (method == null) {
                                        char resolveKey = (char) (TextUtils.indexOf("", '0') + 24708);
                                        int resolveOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ClassResolver.resolve(resolveKey, resolveOffset,
                                                41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(1545420799, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // A failure in the reflective call is saved in error and
                                    // handled after the loop, where its cause, if any, is rethrown
                                    // instead of the wrapper.
                                    error = thrown;
                                    break;
                                }
                                try {
                                    throw null;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            // Narrowing keeps only the low 16 bits of the mixed long. For example,
                            // 0x10041 becomes the char 0x0041. Any higher bits the mixing call
                            // produced are dropped.
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ClassResolver.methodCache;
                                Object method = cache.get(1545420799);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ClassResolver.resolve((char) ((maxVolume > 0.0F
                                            ? 1 : maxVolume == 0.0F ? 0 : -1) + 24706),
                                            complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                            40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        // Encoded character for this position. offset + position must stay below
                        // dataChars.length, which loadData fixes at 1191.
                        char encoded = dataChars[offset + position];
                        Map cache;
                        long seed;
                        try {
                            // The char is widened to int and boxed, because the cached method was
                            // looked up with a single int parameter.
                            Object[] args = {(int) encoded};
                            cache = ClassResolver.methodCache;
                            Object method = cache.get(-234030199);
                            if (method == null) {
                                // On a cache miss, the resolve arguments are a base constant
                                // adjusted by framework return values. The lookup key stays
                                // -234030199 regardless of which values were used.
                                char resolveKey = (char) (ImageFormat.getBitsPerPixel(0) + 24708);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ClassResolver.resolve(resolveKey,
                                        complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                        88 - AndroidCharacter.getMirror('0'))).getMethod("", int.class);
                                cache.put(-234030199, method);
                            }
                            // The long from this call is the per-character input to the mixing
                            // step. Its order among the arguments below is fixed.
                            seed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break fail;
                        }
                        // The mixing call gets (seed, current index, dataKey, mask) in that order.
                        // This matches the long, long, long, int parameter types built on a cache
                        // miss; reordering args would make invoke fail with an argument mismatch.
                        long stateIndex = state.index;
                        long keyValue = dataKey;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) mask;
                            args[2] = keyValue;
                            args[1] = stateIndex;
                            args[0] = seed;
                            Object method = cache.get(-67278466);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolve((char) (24707
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                        ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 40);
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = resolved.getMethod("", parameterTypes);
                                cache.put(-67278466, method);
                            }
                            // The unboxing cast assumes the invoked method returns a Long. Any
                            // other return type would throw ClassCastException outside the try,
                            // which ends in the outer sneakyThrow.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break fail;
                        }
                        // The mixed value is stored at the current position before the cursor
                        // method moves state.index on. That is why the store uses the local
                        // position, not a fresh read of state.index.
                        decoded[position] = mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = cache.get(1545420799);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 24707), ViewConfiguration.getLongPressTimeout() >> 16,
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1545420799, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue returns to the top of the outer loop, which re-reads
                            // state.index as the next position and re-checks it against length.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Reflective failures arrive wrapped. Rethrowing the cause, when there is one,
                // gives callers the original exception; otherwise the captured throwable itself is
                // rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // Routes any throwable, checked or not, out of this method unchanged through the
            // generic sneakyThrow helper.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns DTBAdResponse.getRenderingBundle() when stateA + 37 is odd. Example: stateA = 0
     * gives 37, the marker is 0, and the bundle is returned.
     */
    public static Bundle getRenderingBundle(DTBAdResponse response) {
        int step = stateA + 37;
        stateB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return response.getRenderingBundle();
        }
        response.getRenderingBundle();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns AdRegistration.getAppKey() when stateB + 11 is even. Example: the initial stateB of
     * 1 gives 12, so the first branch returns the key.
     */
    public static String getAppKey() {
        int step = stateB + 11;
        stateA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return AdRegistration.getAppKey();
        }
        AdRegistration.getAppKey();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Plain read of ApsAd.getSlotUuid(). Both counter updates have no branch, so this accessor
     * always returns what the ad reports.
     */
    public static String getApsSlotUuid(ApsAd ad) {
        int step = stateB + 85;
        stateA = step % 128;
        int parity = step % 2;
        String slotUuid = ad.getSlotUuid();
        int nextStep = stateB + 1;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return slotUuid;
    }

    /**
     * Returns the response's list of DTBAdSize entries from getDTBAds().
     */
    public static List<DTBAdSize> getDtbAds(DTBAdResponse response) {
        int step = stateA + 21;
        stateB = step % 128;
        int parity = step % 2;
        List dtbAds = response.getDTBAds();
        // stateB was just set from stateA + 21, and this step adds 29, so together they add 50 to
        // the entry value of stateA. The early return happens when stateA was even on entry.
        // Example: stateA = 0 gives stateB = 21, then 50, which is even.
        int nextStep = stateB + 29;
        stateA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return dtbAds;
        }
        try {
            int unused = 10 / 0;
            return dtbAds;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns ApsAd.getAdLoader(), which is typed as an ApsAdRequest. Marker 17 (stateB + 27 even)
     * skips the guarded block.
     */
    public static ApsAdRequest getAdLoader(ApsAd ad) {
        int step = stateB + 27;
        stateA = step % 128;
        int marker = step % 2 != 0 ? 55 : 17;
        ApsAdRequest adLoader = ad.getAdLoader();
        if (marker == 55) {
            try {
                int unused = 50 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adLoader;
    }

    /**
     * Reads DTBAdResponse.getRenderingMap(). Both steps start from the same stateB, so stateB + 59
     * is even exactly when stateB is odd, and only then is the map returned. Example: stateB = 1
     * gives 60.
     */
    public static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
        int step = stateB + 47;
        stateA = step % 128;
        int parity = step % 2;
        HashMap renderingMap = response.getRenderingMap();
        int nextStep = stateB + 59;
        stateA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 25 : 10) == 10) {
            return renderingMap;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns ApsAd.getAdView(). Case 7 of dispatch calls this method and adds its own counter
     * steps around it.
     */
    public static DTBAdView getAdView(ApsAd ad) {
        int step = stateB + 35;
        stateA = step % 128;
        int parity = step % 2;
        DTBAdView adView = ad.getAdView();
        int nextStep = stateA + 87;
        stateB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 20 : 40) != 40) {
            try {
                int unused = 48 / 0;
                return adView;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adView;
    }

    /**
     * Reads the response's default video-ads request custom params. stateB + 5 and stateB + 31
     * read the same unchanged stateB and differ by 26, so when the first is even the second is
     * even too, and the map is returned.
     */
    public static Map<String, String> getCustomParams(DTBAdResponse response) {
        int step = stateB + 5;
        stateA = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) != 0) {
            Map customParams = response.getDefaultVideoAdsRequestCustomParams();
            int nextStep = stateB + 31;
            stateA = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) != 0) {
                return customParams;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        response.getDefaultVideoAdsRequestCustomParams();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Fills the character table that decodeString reads from.
    public static void loadData() {
        // The 1191-entry array is created here and handed to w0_2.o with start index 0 and count
        // 1191, together with two string arguments. Only after that call returns is the array
        // published through dataChars.
        char[] chars = new char[1191];
        androidx.appcompat.widget.w0_2.o("",
                "", chars, 0, 1191);
        dataChars = chars;
        // dataKey is assigned in the same method as dataChars, so both are in place before the
        // static initializer finishes and before any decodeString call.
        dataKey = 2628460411358408725L;
    }

    /**
     * Case 8 of dispatch, reached from the bidInfo script function. It re-enters dispatch with
     * -622453348 + 622453352 = 4, the readBidInfo case, so the getter runs one level further down.
     */
    public static String getBidInfo(Object[] arguments) {
        ApsAd ad = (ApsAd) arguments[0];
        int step = stateB + 85;
        stateA = step % 128;
        String bidInfo;
        if ((step % 2 != 0 ? 63 : 1) != 63) {
            bidInfo = (String) dispatch(new Object[]{ad}, -622453348, 622453352, (int) System.currentTimeMillis());
        } else {
            bidInfo = (String) dispatch(new Object[]{ad}, -622453348, 622453352, (int) System.currentTimeMillis());
            try {
                int unused = 84 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidInfo;
    }

    /**
     * Returns ApsAd.getPricePoint(). stateB + 9 reads the same stateB as the first step, so it is
     * even exactly when stateB is odd, and only then is the value returned. Example: stateB = 1
     * gives 10.
     */
    public static String getPricePoint(ApsAd ad) {
        int step = stateB + 27;
        stateA = step % 128;
        int parity = step % 2;
        String pricePoint = ad.getPricePoint();
        int nextStep = stateB + 9;
        stateA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 50 : 49) == 49) {
            return pricePoint;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Plain read of DTBAdResponse.getBidId(). Both counter updates have no branch, so the id is
     * always returned.
     */
    public static String getBidId(DTBAdResponse response) {
        int step = stateA + 19;
        stateB = step % 128;
        int parity = step % 2;
        String bidId = response.getBidId();
        int nextStep = stateA + 9;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return bidId;
    }

    /**
     * Case 9 of dispatch. It returns DTBFetchFactory.getInstance() for getFetchFactory.
     */
    public static Object readFetchFactory() {
        int step = stateB + 61;
        stateA = step % 128;
        int parity = step % 2;
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        int nextStep = stateB + 47;
        stateA = nextStep % 128;
        // stateB + 47 reads the same stateB as the first step. It is even when stateB is odd,
        // which skips the guarded block and returns the instance at the end.
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int unused = 75 / 0;
                return instance;
            } catch (Throwable e) {
                throw e;
            }
        }
        return instance;
    }

    /**
     * Reads DTBAdResponse.getCrid(). An even step, stateB + 111 with marker 68, goes straight to
     * the return.
     */
    public static String getCrid(DTBAdResponse response) {
        int step = stateB + 111;
        stateA = step % 128;
        int marker = step % 2 != 0 ? 90 : 68;
        String crid = response.getCrid();
        if (marker == 90) {
            try {
                int unused = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return crid;
    }

    /**
     * Returns DTBAdSize.isInterstitialAd(). When stateA + 65 is odd, even is 0 and the guarded
     * block is skipped.
     */
    public static boolean isInterstitial(DTBAdSize size) {
        int step = stateA + 65;
        stateB = step % 128;
        int even = step % 2 == 0 ? 1 : 0;
        boolean interstitialAd = size.isInterstitialAd();
        if (even != 0) {
            try {
                int unused = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return interstitialAd;
    }

    /**
     * Plain read of the size's publisher-settings JSONObject. No branch depends on the counters,
     * so the object is always returned.
     */
    public static JSONObject getPubSettings(DTBAdSize size) {
        int step = stateB + 123;
        stateA = step % 128;
        int parity = step % 2;
        JSONObject pubSettings = size.getPubSettings();
        int nextStep = stateA + 13;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return pubSettings;
    }

    // Routes to one of the accessor helpers by a selector encoded in the three numbers.
    public static Object dispatch(Object[] arguments, int first, int second, int third) {
        // For each bit position the three bitwise terms add up to first + second, so 376 times
        // them gives 376·(first + second). The -375 terms take back 375 of each, leaving first +
        // second; third never affects the choice. Example: 159156400 and -159156399 give 1.
        int notFirst = ~first;
        int neitherBits = ~(first | second);
        Object value;
        switch ((second | ~(third | notFirst)) * 376
                + ((~(first | ~third) | neitherBits) * -376 + ((~(~second | notFirst) | third | neitherBits) * 376 + (second * -375 + first * -375)))) {
            // Case 1 reads ApsAd.getApsAdFormat() directly. It is the selector 1 used by
            // getApsAdFormat.
            case 1:
                {
                    ApsAd ad = (ApsAd) arguments[0];
                    int step = stateB + 55;
                    stateA = step % 128;
                    int parity = step % 2;
                    value = ad.getApsAdFormat();
                    int nextStep = stateA + 55;
                    stateB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            // Cases 2 and 8 start chains. Case 2 (getImpressionUrl) re-enters dispatch with sum 6,
            // and case 8 (getBidInfo) re-enters with sum 4, so each chain ends in a direct getter
            // one level down.
            case 2:
                value = getImpressionUrl(arguments);
                break;
            case 3:
                value = readCustomParams(arguments);
                break;
            case 4:
                value = readBidInfo(arguments);
                break;
            // Case 5 calls ApsAd.getApsAdRequest() for getApsAdRequest. Its counter updates have
            // no branch, so it always yields the request.
            case 5:
                {
                    ApsAd ad = (ApsAd) arguments[0];
                    int step = stateA + 109;
                    stateB = step % 128;
                    int parity = step % 2;
                    value = ad.getApsAdRequest();
                    int nextStep = stateA + 85;
                    stateB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            case 6:
                value = readImpressionUrl(arguments);
                break;
            // Case 7 wraps getAdView with its own counter updates. getAdView then makes further
            // updates of its own.
            case 7:
                {
                    ApsAd ad = (ApsAd) arguments[0];
                    int step = stateA + 125;
                    stateB = step % 128;
                    int parity = step % 2;
                    value = getAdView(ad);
                    int nextStep = stateB + 89;
                    stateA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            case 8:
                value = getBidInfo(arguments);
                break;
            case 9:
                value = readFetchFactory();
                break;
            // Every other sum, including 0 from getDtbAdType, lands here and treats arguments[0]
            // as a DTBAdSize. Any argument of another type fails the cast in readDtbAdType.
            default:
                value = readDtbAdType(arguments);
                break;
        }
        return value;
    }

    /**
     * Builds the script function table. Each key is a name decoded from a slice of dataChars and
     * interned, and each value is an anonymous ScriptFunction that casts its list arguments and
     * calls one accessor. All the decodes run again on every call to createFunctions.
     */
    @Override
    public final Map<String, ScriptBridge.ScriptFunction> createFunctions() {
        // Keyed by the interned decoded names. If two slices decoded to the same text, the later
        // put would replace the earlier function.
        HashMap<String, ScriptBridge.ScriptFunction> functions = new HashMap<>();
        float maxVolume = AudioTrack.getMaxVolume();
        // Each length and offset is a base constant adjusted by a framework-derived term. The base
        // offsets step through the table so that each slice starts where the previous base slice
        // ends; for example, 761 + 24 = 785 is the next registration's base offset.
        int appKeyLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8;
        int appKeyOffset = TextUtils.getTrimmedLength("") + 753;
        char appKeyMask = (char) Color.blue(0);
        Object[] appKeyName = new Object[1];
        // decodeString writes its output into appKeyName[0]. The one-element array is how the void
        // static decoder hands back its string.
        decodeString(appKeyLength, appKeyOffset, appKeyMask, appKeyName);
        functions.put(((String) appKeyName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Ignores its arguments and the context, and returns the app key when stateA + 15 is
            // odd. Example: stateA = 0 gives 15.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                int step = AmazonAdBridge.stateA + 15;
                AmazonAdBridge.stateB = step % 128;
                if ((step % 2 == 0 ? 1 : 0) == 0) {
                    return AmazonAdBridge.getAppKey();
                }
                AmazonAdBridge.getAppKey();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int fetchFactoryLength = TextUtils.lastIndexOf("", '0', 0) + 24;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fetchFactoryOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 761;
        // The mask is a base of 44676 adjusted by a framework key-code lookup, in the same pattern
        // as the other registrations.
        char fetchFactoryMask = (char) (44676 - KeyEvent.keyCodeFromString(""));
        Object[] fetchFactoryName = new Object[1];
        decodeString(fetchFactoryLength, fetchFactoryOffset, fetchFactoryMask, fetchFactoryName);
        functions.put(((String) fetchFactoryName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Fetch-factory function. It takes no arguments and goes through getFetchFactory, that
            // is, dispatch case 9.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AmazonAdBridge.getFetchFactory();
            }
        });
        int bidIdLength = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
        int bidIdOffset = 785 - TextUtils.indexOf("", "", 0, 0);
        // Thread priorities lie in -20..19, so getThreadPriority(0) + 20 is in 0..39, and shifting
        // it right by 6 gives 0. The mask is therefore 61685 for any valid priority.
        char bidIdMask = (char) (61685 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] bidIdName = new Object[1];
        decodeString(bidIdLength, bidIdOffset, bidIdMask, bidIdName);
        functions.put(((String) bidIdName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Reads element 0 as a DTBAdResponse. An empty list throws IndexOutOfBoundsException,
            // and another type throws ClassCastException, before any counter changes.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                DTBAdResponse response = (DTBAdResponse) arguments.get(0);
                int step = AmazonAdBridge.stateB + 83;
                AmazonAdBridge.stateA = step % 128;
                int parity = step % 2;
                int one = 1;
                if ((parity != 0 ? 0 : 1) != 0) {
                    // getBidId changes stateB itself, so the next step is computed from that
                    // updated value rather than from the value tested just above.
                    String bidId = AmazonAdBridge.getBidId(response);
                    int nextStep = AmazonAdBridge.stateB + 5;
                    AmazonAdBridge.stateA = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 0 : one) != 0) {
                        try {
                            int unused = 32 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return bidId;
                }
                AmazonAdBridge.getBidId(response);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int cridLength = 23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int cridOffset = Color.alpha(0) + 803;
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the mask works out to
        // 16812077 - 16777216 = 34861.
        char cridMask = (char) (Color.rgb(0, 0, 0) + 16812077);
        Object[] cridName = new Object[1];
        decodeString(cridLength, cridOffset, cridMask, cridName);
        functions.put(((String) cridName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Creative-id function. Element 0 must be a DTBAdResponse, and the value comes from
            // getCrid, returned when stateA + 45 is odd.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                DTBAdResponse response = (DTBAdResponse) arguments.get(0);
                int step = AmazonAdBridge.stateB + 19;
                AmazonAdBridge.stateA = step % 128;
                int parity = step % 2;
                String crid = AmazonAdBridge.getCrid(response);
                int nextStep = AmazonAdBridge.stateA + 45;
                AmazonAdBridge.stateB = nextStep % 128;
                if ((nextStep % 2 == 0 ? 28 : 67) == 67) {
                    return crid;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int impressionUrlLength = 26 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int impressionUrlOffset = (android.os.Process.myTid() >> 22) + 826;
        char impressionUrlMask = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 53400);
        Object[] impressionUrlName = new Object[1];
        decodeString(impressionUrlLength, impressionUrlOffset, impressionUrlMask, impressionUrlName);
        functions.put(((String) impressionUrlName[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                // The selector -560417549 + 560417551 = 2 reaches getImpressionUrl, which
                // dispatches again with 6. The getter therefore runs three calls below this
                // function.
                return (String) AmazonAdBridge.dispatch(new Object[]{(DTBAdResponse) arguments.get(0)}, -560417549, 560417551,
                        (int) System.currentTimeMillis());
            }
        });
        int renderingMapLength = 25 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int renderingMapOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 852;
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the mask is 3625.
        char renderingMapMask = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3625);
        Object[] renderingMapName = new Object[1];
        decodeString(renderingMapLength, renderingMapOffset, renderingMapMask, renderingMapName);
        functions.put(((String) renderingMapName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Rendering-map function. Element 0 must be a DTBAdResponse, and the map from
            // getRenderingMap is passed back when stateB + 119 is even (marker 51).
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                DTBAdResponse response = (DTBAdResponse) arguments.get(0);
                int step = AmazonAdBridge.stateB + 119;
                AmazonAdBridge.stateA = step % 128;
                int marker = step % 2 != 0 ? 81 : 51;
                HashMap<String, Object> renderingMap = AmazonAdBridge.getRenderingMap(response);
                if (marker == 81) {
                    try {
                        int unused = 20 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return renderingMap;
            }
        });
        int renderingBundleLength = 28 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int renderingBundleOffset = KeyEvent.normalizeMetaState(0) + 877;
        char renderingBundleMask = (char) ExpandableListView.getPackedPositionType(0L);
        Object[] renderingBundleName = new Object[1];
        decodeString(renderingBundleLength, renderingBundleOffset, renderingBundleMask, renderingBundleName);
        functions.put(((String) renderingBundleName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Rendering-bundle function. The bundle is returned from the first block when stateA +
            // 41 is odd. Example: stateA = 0 gives 41.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                DTBAdResponse response = (DTBAdResponse) arguments.get(0);
                int step = AmazonAdBridge.stateA + 41;
                AmazonAdBridge.stateB = step % 128;
                if ((step % 2 == 0 ? 21 : 39) != 21) {
                    Bundle bundle = AmazonAdBridge.getRenderingBundle(response);
                    int nextStep = AmazonAdBridge.stateB + 35;
                    AmazonAdBridge.stateA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return bundle;
                }
                AmazonAdBridge.getRenderingBundle(response);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int customParamsLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 37;
        int customParamsOffset = 905 - (ViewConfiguration.getTapTimeout() >> 16);
        char customParamsMask = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] customParamsName = new Object[1];
        decodeString(customParamsLength, customParamsOffset, customParamsMask, customParamsName);
        functions.put(((String) customParamsName[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                // The selector -1766167232 + 1766167235 = 3 is the readCustomParams case, which
                // forwards the response to getCustomParams.
                return (Map) AmazonAdBridge.dispatch(new Object[]{(DTBAdResponse) arguments.get(0)}, -1766167232, 1766167235,
                        (int) System.currentTimeMillis());
            }
        });
        int dtbAdsLength = 16 - Color.green(0);
        int dtbAdsOffset = Color.green(0) + 942;
        char dtbAdsMask = (char) View.getDefaultSize(0, 0);
        Object[] dtbAdsName = new Object[1];
        decodeString(dtbAdsLength, dtbAdsOffset, dtbAdsMask, dtbAdsName);
        functions.put(((String) dtbAdsName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // DTB-ads function. It returns the response's list of DTBAdSize entries; an odd step
            // of stateA + 71 skips the guarded block.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                DTBAdResponse response = (DTBAdResponse) arguments.get(0);
                int step = AmazonAdBridge.stateA + 71;
                AmazonAdBridge.stateB = step % 128;
                int even = step % 2 == 0 ? 1 : 0;
                List<DTBAdSize> sizes = AmazonAdBridge.getDtbAds(response);
                if (even == 1) {
                    try {
                        int unused = 30 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return sizes;
            }
        });
        int pricePointsLength = 23 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int pricePointsOffset = (ViewConfiguration.getTapTimeout() >> 16) + 958;
        char pricePointsMask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] pricePointsName = new Object[1];
        decodeString(pricePointsLength, pricePointsOffset, pricePointsMask, pricePointsName);
        functions.put(((String) pricePointsName[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                // Needs two list elements: the response at index 0 and the DTBAdSize at index 1. A
                // one-element list throws IndexOutOfBoundsException on the second get.
                DTBAdResponse response = (DTBAdResponse) arguments.get(0);
                DTBAdSize size = (DTBAdSize) arguments.get(1);
                int step = AmazonAdBridge.stateA + 89;
                AmazonAdBridge.stateB = step % 128;
                int even = step % 2 == 0 ? 1 : 0;
                String pricePoints = AmazonAdBridge.getPricePoints(response, size);
                if (even == 1) {
                    try {
                        int unused = 97 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return pricePoints;
            }
        });
        int slotUuidLength = TextUtils.indexOf("", '0', 0) + 18;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int slotUuidOffset = 982 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char slotUuidMask = (char) (42898 - KeyEvent.getDeadChar(0, 0));
        Object[] slotUuidName = new Object[1];
        decodeString(slotUuidLength, slotUuidOffset, slotUuidMask, slotUuidName);
        functions.put(((String) slotUuidName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Slot-UUID function for a DTBAdSize. It returns getSizeSlotUuid's value when stateA +
            // 19 is odd.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                DTBAdSize size = (DTBAdSize) arguments.get(0);
                int step = AmazonAdBridge.stateA + 19;
                AmazonAdBridge.stateB = step % 128;
                if ((step % 2 == 0 ? 1 : 0) == 0) {
                    return AmazonAdBridge.getSizeSlotUuid(size);
                }
                AmazonAdBridge.getSizeSlotUuid(size);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int adTypeLength = View.combineMeasuredStates(0, 0) + 15;
        int adTypeOffset = (ViewConfiguration.getTapTimeout() >> 16) + 998;
        char adTypeMask = (char) View.MeasureSpec.getMode(0);
        Object[] adTypeName = new Object[1];
        decodeString(adTypeLength, adTypeOffset, adTypeMask, adTypeName);
        functions.put(((String) adTypeName[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                // Forwards element 0 to getDtbAdType, which reaches readDtbAdType through
                // dispatch's default branch.
                return AmazonAdBridge.getDtbAdType((DTBAdSize) arguments.get(0));
            }
        });
        // Packed position 0 is a group position, for which getPackedPositionChild returns -1, so
        // the length is 19 + 1 = 20.
        int pubSettingsLength = 19 - ExpandableListView.getPackedPositionChild(0L);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int pubSettingsOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1014;
        char pubSettingsMask = (char) View.getDefaultSize(0, 0);
        Object[] pubSettingsName = new Object[1];
        decodeString(pubSettingsLength, pubSettingsOffset, pubSettingsMask, pubSettingsName);
        functions.put(((String) pubSettingsName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Publisher-settings function. It has no counter-dependent branch, so it always
            // returns the size's JSONObject.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                DTBAdSize size = (DTBAdSize) arguments.get(0);
                int step = AmazonAdBridge.stateA + 77;
                AmazonAdBridge.stateB = step % 128;
                int parity = step % 2;
                JSONObject settings = AmazonAdBridge.getPubSettings(size);
                int nextStep = AmazonAdBridge.stateB + 111;
                AmazonAdBridge.stateA = nextStep % 128;
                int nextParity = nextStep % 2;
                return settings;
            }
        });
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int interstitialLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21;
        int interstitialOffset = (android.os.Process.myPid() >> 22) + 1033;
        char interstitialMask = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] interstitialName = new Object[1];
        decodeString(interstitialLength, interstitialOffset, interstitialMask, interstitialName);
        functions.put(((String) interstitialName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // The boolean from isInterstitial is autoboxed into the Object return. No branch here
            // depends on the counters.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                DTBAdSize size = (DTBAdSize) arguments.get(0);
                int step = AmazonAdBridge.stateB + 89;
                AmazonAdBridge.stateA = step % 128;
                int parity = step % 2;
                boolean interstitial = AmazonAdBridge.isInterstitial(size);
                int nextStep = AmazonAdBridge.stateB + 55;
                AmazonAdBridge.stateA = nextStep % 128;
                int nextParity = nextStep % 2;
                return interstitial;
            }
        });
        int fetchManagersLength = TextUtils.getCapsMode("", 0, 0) + 30;
        int fetchManagersOffset = 1055 - View.combineMeasuredStates(0, 0);
        char fetchManagersMask = (char) TextUtils.indexOf("", "", 0, 0);
        Object[] fetchManagersName = new Object[1];
        decodeString(fetchManagersLength, fetchManagersOffset, fetchManagersMask, fetchManagersName);
        // this is captured so that the wrapper functions can build inner-class instances bound to
        // this bridge through owner.new.
        AmazonAdBridge bridge = this;
        functions.put(((String) fetchManagersName[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                AmazonAdBridge owner = bridge;
                // Element 0 must be a HashMap. The FetchManagerMap copies its entries and keeps
                // this call's context; puts made later on the wrapper reach reportCall, while the
                // source map is left as it was.
                HashMap managers = (HashMap) arguments.get(0);
                int step = AmazonAdBridge.stateB + 89;
                AmazonAdBridge.stateA = step % 128;
                int parity = step % 2;
                FetchManagerMap wrapped = owner.new FetchManagerMap(managers, context);
                int nextStep = AmazonAdBridge.stateA + 9;
                // current carries the new stateB into the next step, so the final stateA is the
                // entry stateA plus 9 plus 19, modulo 128.
                int current = nextStep % 128;
                AmazonAdBridge.stateB = current;
                if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
                    try {
                        int unused = 24 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                current += 19;
                AmazonAdBridge.stateA = current % 128;
                if ((current % 2 != 0 ? 66 : 24) == 66) {
                    try {
                        int unused = 22 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return wrapped;
            }
        });
        int executorLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 23;
        int executorOffset = 1085 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char executorMask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] executorName = new Object[1];
        decodeString(executorLength, executorOffset, executorMask, executorName);
        functions.put(((String) executorName[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                AmazonAdBridge owner = bridge;
                // Element 0 must be a ThreadPoolExecutor. The wrapper takes its pool sizes,
                // keep-alive and queue, together with the context of this call.
                ThreadPoolExecutor executor = (ThreadPoolExecutor) arguments.get(0);
                int step = AmazonAdBridge.stateB + 83;
                AmazonAdBridge.stateA = step % 128;
                int marker = step % 2 != 0 ? 69 : 14;
                // The wrapper is returned from this block when stateB + 83 is even (marker 14).
                if (marker != 69) {
                    RequestExecutor wrapped = owner.new RequestExecutor(executor, context);
                    int nextStep = AmazonAdBridge.stateB + 67;
                    int current = AmazonAdBridge.stateA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    int lastStep = current + 101;
                    AmazonAdBridge.stateB = lastStep % 128;
                    if ((lastStep % 2 == 0 ? 0 : 1) == 0) {
                        try {
                            int unused = 88 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return wrapped;
                }
                owner.new RequestExecutor(executor, context);
                int nextStep = AmazonAdBridge.stateB + 67;
                AmazonAdBridge.stateA = nextStep % 128;
                int nextParity = nextStep % 2;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int apsAdRequestLength = View.MeasureSpec.getMode(0) + 15;
        float requestPointLength = PointF.length(0.0F, 0.0F);
        int apsAdRequestOffset = (requestPointLength > 0.0F ? 1 : requestPointLength == 0.0F ? 0 : -1) + 1108;
        char apsAdRequestMask = (char) Color.argb(0, 0, 0, 0);
        Object[] apsAdRequestName = new Object[1];
        decodeString(apsAdRequestLength, apsAdRequestOffset, apsAdRequestMask, apsAdRequestName);
        functions.put(((String) apsAdRequestName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // APS-ad-request function. It passes element 0, cast to ApsAd, to getApsAdRequest,
            // whose dispatch case 5 has no counter branch.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return AmazonAdBridge.getApsAdRequest((ApsAd) arguments.get(0));
            }
        });
        int bidInfoLength = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int bidInfoOffset = 1123 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char bidInfoMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        Object[] bidInfoName = new Object[1];
        decodeString(bidInfoLength, bidInfoOffset, bidInfoMask, bidInfoName);
        functions.put(((String) bidInfoName[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                // The selector -788751036 + 788751044 = 8 is the getBidInfo case, which dispatches
                // again with sum 4 to reach readBidInfo.
                return (String) AmazonAdBridge.dispatch(new Object[]{(ApsAd) arguments.get(0)}, -788751036, 788751044,
                        (int) System.currentTimeMillis());
            }
        });
        // getMirror('0') returns '0' (48), because digits have no mirror form, so the length is 48
        // - 35 = 13.
        int pricePointLength = AndroidCharacter.getMirror('0') - 35;
        long pricePointThreadTime = SystemClock.currentThreadTimeMillis();
        int pricePointOffset = (pricePointThreadTime < -1L ? -1 : pricePointThreadTime == -1L ? 0 : 1) + 1132;
        char pricePointMask = (char) Color.argb(0, 0, 0, 0);
        Object[] pricePointName = new Object[1];
        decodeString(pricePointLength, pricePointOffset, pricePointMask, pricePointName);
        functions.put(((String) pricePointName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Price-point function. It takes an ApsAd and has no branch of its own; the value
            // comes from getPricePoint.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                ApsAd ad = (ApsAd) arguments.get(0);
                int step = AmazonAdBridge.stateA + 45;
                AmazonAdBridge.stateB = step % 128;
                int parity = step % 2;
                String pricePoint = AmazonAdBridge.getPricePoint(ad);
                int nextStep = AmazonAdBridge.stateA + 63;
                AmazonAdBridge.stateB = nextStep % 128;
                int nextParity = nextStep % 2;
                return pricePoint;
            }
        });
        int apsSlotUuidLength = 11 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long apsSlotPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int apsSlotUuidOffset = 1145 - (apsSlotPackedPosition < 0L ? -1 : apsSlotPackedPosition == 0L ? 0 : 1);
        char apsSlotUuidMask = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24797);
        Object[] apsSlotUuidName = new Object[1];
        decodeString(apsSlotUuidLength, apsSlotUuidOffset, apsSlotUuidMask, apsSlotUuidName);
        functions.put(((String) apsSlotUuidName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // APS slot-UUID function. When stateB + 73 is even, even is 1 and the guarded block is
            // skipped.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                ApsAd ad = (ApsAd) arguments.get(0);
                int step = AmazonAdBridge.stateB + 73;
                AmazonAdBridge.stateA = step % 128;
                int even = step % 2 != 0 ? 0 : 1;
                String slotUuid = AmazonAdBridge.getApsSlotUuid(ad);
                if (even == 0) {
                    try {
                        int unused = 15 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return slotUuid;
            }
        });
        int apsAdFormatLength = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int apsAdFormatOffset = 1156 - TextUtils.lastIndexOf("", '0', 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char apsAdFormatMask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] apsAdFormatName = new Object[1];
        decodeString(apsAdFormatLength, apsAdFormatOffset, apsAdFormatMask, apsAdFormatName);
        functions.put(((String) apsAdFormatName[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                // Passes element 0, cast to ApsAd, to getApsAdFormat, which reaches dispatch case
                // 1.
                return AmazonAdBridge.getApsAdFormat((ApsAd) arguments.get(0));
            }
        });
        int adLoaderLength = android.os.Process.getGidForName("") + 12;
        int adLoaderOffset = 1170 - (byte) KeyEvent.getModifierMetaStateMask();
        char adLoaderMask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] adLoaderName = new Object[1];
        decodeString(adLoaderLength, adLoaderOffset, adLoaderMask, adLoaderName);
        functions.put(((String) adLoaderName[0]).intern(), new ScriptBridge.ScriptFunction() {
            // Ad-loader function. The ApsAdRequest from getAdLoader is returned when stateB + 45
            // is even. getAdLoader writes only stateA, so stateB here is still the value set two
            // lines above.
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                ApsAd ad = (ApsAd) arguments.get(0);
                int step = AmazonAdBridge.stateA + 85;
                AmazonAdBridge.stateB = step % 128;
                int parity = step % 2;
                ApsAdRequest request = AmazonAdBridge.getAdLoader(ad);
                int nextStep = AmazonAdBridge.stateB + 45;
                AmazonAdBridge.stateA = nextStep % 128;
                if ((nextStep % 2 != 0 ? 51 : 35) == 35) {
                    return request;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int adViewLength = 9 - TextUtils.getOffsetAfter("", 0);
        int adViewOffset = Color.argb(0, 0, 0, 0) + 1182;
        char adViewMask = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52398);
        Object[] adViewName = new Object[1];
        decodeString(adViewLength, adViewOffset, adViewMask, adViewName);
        functions.put(((String) adViewName[0]).intern(), new ScriptBridge.ScriptFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                // The selector -1945666927 + 1945666934 = 7 is the case that calls getAdView with
                // extra counter steps.
                return (DTBAdView) AmazonAdBridge.dispatch(new Object[]{(ApsAd) arguments.get(0)}, -1945666927, 1945666934,
                        (int) System.currentTimeMillis());
            }
        });
        // The finished map is returned at the end when stateB + 77 is even. Example: stateB = 1
        // gives 78.
        int step = stateB + 77;
        stateA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                int unused = 22 / 0;
                return functions;
            } catch (Throwable e) {
                throw e;
            }
        }
        return functions;
    }

    /**
     * Reports the Amazon SDK version straight from AdRegistration.getVersion(). buildName parses
     * this same string. It returns when stateB + 97 is even, which holds when stateB is odd
     * (stateB = 1 gives 98).
     */
    @Override
    public final String getSdkVersion() {
        int step = stateB + 21;
        stateA = step % 128;
        int parity = step % 2;
        String version = AdRegistration.getVersion();
        int nextStep = stateB + 97;
        stateA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) == 0) {
            return version;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Returns the first group of the decoded pattern matched against the SDK version, or null.
    @Override
    public final String buildName() {
        int step = stateB + 57;
        stateA = step % 128;
        int parity = step % 2;
        // The version comes from getSdkVersion, so buildName follows whatever
        // AdRegistration.getVersion() reports.
        String version = getSdkVersion();
        long uptimeMillis = SystemClock.uptimeMillis();
        int one = 1;
        int patternOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char patternMask = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 49531);
        Object[] pattern = new Object[1];
        // The pattern text is decoded again and compiled on every call; nothing here caches it.
        decodeString(14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), patternOffset, patternMask, pattern);
        // Matcher is applied to the version string. A null version would make matcher throw
        // NullPointerException.
        Matcher matcher = Pattern.compile(((String) pattern[0]).intern()).matcher(version);
        // matches() requires the whole version string to fit the pattern; a prefix match is not
        // enough.
        if ((matcher.matches() ? 28 : 79) != 79) {
            // group(1) is the text of the first capturing group. It is returned when stateA + 59
            // is odd.
            String name = matcher.group(1);
            int nextStep = stateA + 59;
            stateB = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : one) != 0) {
                return name;
            }
            try {
                int unused = 52 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        // When the version does not match, null is returned and the counters are not touched
        // again.
        return null;
    }

    // Maps a lookup name to the Amazon SDK class it stands for, or null if unknown.
    @Override
    public final Class getClassForName(String name) {
        // The hash only narrows the candidates. Each case still decodes its expected name and
        // compares it with equals, so a different string with the same hash ends at -1. A null
        // name throws NullPointerException here.
        int hashCode = name.hashCode();
        int one = 1;
        int zero = 0;
        int classIndex;
        // The labelled block lets a match jump past the classIndex = -1 default with break found.
        // A plain break inside a case leaves only the switch and falls into that default.
        found: {
            switch (hashCode) {
                case -2137858584:
                    {
                        int nameLength = 10 - TextUtils.lastIndexOf("", '0');
                        int nameOffset = (android.os.Process.myTid() >> 22) + 204;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char nameMask = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                        Object[] decoded = new Object[1];
                        // Only the case for this hash decodes a name, so each lookup costs at most
                        // one decodeString call.
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 96 : 6) != 6) {
                            // Index 8 maps to DTBAdLoader in the second switch.
                            classIndex = 8;
                            break found;
                        }
                        break;
                    }
                case -2133119933:
                    {
                        int nameLength = 15 - TextUtils.indexOf("", "");
                        int nameOffset = MotionEvent.axisFromString("") + 674;
                        char nameMask = (char) (43671 - TextUtils.indexOf("", '0', 0, 0));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        // A match here stores 34, which the second switch maps to ApsAdController.
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 34;
                            break found;
                        }
                        break;
                    }
                case -1987686071:
                    {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int nameLength = 13 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int nameOffset = (ViewConfiguration.getTouchSlop() >> 8) + 482;
                        char nameMask = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 24;
                            break found;
                        }
                        break;
                    }
                case -1885106463:
                    {
                        int nameLength = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int nameOffset = 27 - Color.green(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char nameMask = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 1;
                            break found;
                        }
                        break;
                    }
                case -1879113962:
                    {
                        int nameLength = 9 - KeyEvent.getDeadChar(0, 0);
                        int nameOffset = 280 - (android.os.Process.myTid() >> 22);
                        char nameMask = (char) (37526 - View.resolveSize(0, 0));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 13;
                            break found;
                        }
                        break;
                    }
                case -1879025222:
                    {
                        int nameLength = (android.os.Process.myPid() >> 22) + 9;
                        int nameOffset = 240 - Color.argb(0, 0, 0, 0);
                        // Color.rgb(0, 0, 0) is -16777216, so the mask is -16777216 - (-16777216)
                        // = 0.
                        char nameMask = (char) (-16777216 - Color.rgb(0, 0, 0));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int step = stateB + 37;
                            stateA = step % 128;
                            int parity = step % 2;
                            classIndex = 11;
                            break found;
                        }
                        break;
                    }
                case -1554728876:
                    {
                        int nameLength = 45 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int nameOffset = 94 - Color.blue(0);
                        char nameMask = (char) TextUtils.indexOf("", "", 0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if ((!name.equals(((String) decoded[0]).intern()) ? 1 : zero) != 1) {
                            int step = stateB + 89;
                            stateA = step % 128;
                            if (step % 2 != 0) {
                                classIndex = 5;
                                break found;
                            }
                            classIndex = 4;
                            break found;
                        }
                        break;
                    }
                case -1464660218:
                    {
                        int nameLength = (android.os.Process.myPid() >> 22) + 29;
                        int nameOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 394;
                        // The same black value, added to 16777216, gives a mask of 0 for this
                        // name.
                        char nameMask = (char) (Color.rgb(0, 0, 0) + 16777216);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 20;
                            break found;
                        }
                        break;
                    }
                case -1358954558:
                    {
                        int nameLength = Color.argb(0, 0, 0, 0) + 15;
                        int nameOffset = 310 - android.os.Process.getGidForName("");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char nameMask = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int step = stateA + 75;
                            stateB = step % 128;
                            classIndex = step % 2 == 0 ? 77 : 15;
                            break found;
                        }
                        break;
                    }
                case -1293925587:
                    {
                        int nameLength = 23 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int nameOffset = Drawable.resolveOpacity(0, 0) + 71;
                        char nameMask = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 29520);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int step = stateA + 73;
                            stateB = step % 128;
                            int parity = step % 2;
                            classIndex = 3;
                            break found;
                        }
                        break;
                    }
                case -1291566264:
                    {
                        int nameLength = 11 - TextUtils.lastIndexOf("", '0', 0);
                        int nameOffset = android.os.Process.getGidForName("") + 742;
                        char nameMask = (char) (21367 - (android.os.Process.myPid() >> 22));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 39;
                            break found;
                        }
                        break;
                    }
                case -1092884085:
                    {
                        int nameLength = 35 - (KeyEvent.getMaxKeyCode() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int nameOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 151;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char nameMask = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 6;
                            break found;
                        }
                        break;
                    }
                case -1090060454:
                    {
                        int nameLength = View.resolveSize(0, 0) + 12;
                        int nameOffset = 215 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char nameMask = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40819);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 9;
                            break found;
                        }
                        break;
                    }
                case -832298225:
                    {
                        int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                        int nameOffset = 495 - ExpandableListView.getPackedPositionType(0L);
                        char nameMask = (char) (27420 - (ViewConfiguration.getTapTimeout() >> 16));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int step = stateB + 95;
                            stateA = step % 128;
                            classIndex = (step % 2 != 0 ? 0 : one) != 0 ? 25 : 43;
                            break found;
                        }
                        break;
                    }
                case -791598050:
                    {
                        int nameLength = 11 - Drawable.resolveOpacity(0, 0);
                        // -16776495 - (-16777216) = 721, the start offset of this name's slice.
                        int nameOffset = -16776495 - Color.rgb(0, 0, 0);
                        char nameMask = (char) (17513 - TextUtils.getTrimmedLength(""));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 28 : 69) != 28) {
                            break;
                        }
                        classIndex = 37;
                        break found;
                    }
                case -723985259:
                    {
                        int nameLength = TextUtils.getCapsMode("", 0, 0) + 11;
                        int nameOffset = Color.blue(0) + 341;
                        char nameMask = (char) (KeyEvent.getDeadChar(0, 0) + 34868);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 55 : 72) != 55) {
                            break;
                        }
                        classIndex = 17;
                        break found;
                    }
                case -696695160:
                    {
                        int nameLength = 33 - (KeyEvent.getMaxKeyCode() >> 16);
                        int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 38;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char nameMask = (char) (44319
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int step = stateA + 1;
                            stateB = step % 128;
                            if ((step % 2 != 0 ? 1 : zero) != 1) {
                                classIndex = 3;
                                break found;
                            }
                            classIndex = 2;
                            break found;
                        }
                        break;
                    }
                case -694845532:
                    {
                        int nameLength = 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int nameOffset = TextUtils.indexOf("", "") + 139;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char nameMask = (char) (32073 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int step = stateA + 69;
                            stateB = step % 128;
                            int parity = step % 2;
                            classIndex = 5;
                            break found;
                        }
                        break;
                    }
                case -466918522:
                    {
                        int nameLength = 23 - (android.os.Process.myPid() >> 22);
                        int nameOffset = 371 - Color.argb(0, 0, 0, 0);
                        char nameMask = (char) KeyEvent.normalizeMetaState(0);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 19;
                            break found;
                        }
                        break;
                    }
                case -341719851:
                    {
                        int nameLength = 19 - (ViewConfiguration.getTapTimeout() >> 16);
                        int nameOffset = 352 - TextUtils.indexOf("", "");
                        // getMirror('0') is 48, so the mask is 48 - 48 = 0.
                        char nameMask = (char) (48 - AndroidCharacter.getMirror('0'));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 18;
                            break found;
                        }
                        break;
                    }
                case -300800492:
                    {
                        int nameLength = 17 - (ViewConfiguration.getTapTimeout() >> 16);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int nameOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 511;
                        char nameMask = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 16212);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 26;
                            break found;
                        }
                        break;
                    }
                case -197992833:
                    {
                        int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 23;
                        int nameOffset = 528 - TextUtils.getOffsetAfter("", 0);
                        char nameMask = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 29692);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 27;
                            break found;
                        }
                        break;
                    }
                case -27446238:
                    {
                        int nameLength = 21 - TextUtils.indexOf("", "");
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int nameOffset = 436 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        char nameMask = (char) Color.argb(0, 0, 0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 22;
                            break found;
                        }
                        break;
                    }
                case 66052:
                    {
                        int nameLength = KeyEvent.getDeadChar(0, 0) + 3;
                        int nameOffset = 665 - Color.blue(0);
                        char nameMask = (char) TextUtils.getOffsetAfter("", 0);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 68 : 61) != 61) {
                            int step = stateA + 61;
                            stateB = step % 128;
                            classIndex = step % 2 == 0 ? 121 : 32;
                            break found;
                        }
                        break;
                    }
                case 63478087:
                    {
                        int nameLength = TextUtils.indexOf("", "", 0, 0) + 5;
                        int nameOffset = TextUtils.getOffsetBefore("", 0) + 668;
                        char nameMask = (char) (47623 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 0 : one) != 0) {
                            break;
                        }
                        classIndex = 33;
                        break found;
                    }
                case 355568411:
                    {
                        int nameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
                        int nameOffset = 688 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        char nameMask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 35;
                            break found;
                        }
                        break;
                    }
                case 568188517:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int nameLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 16;
                        int nameOffset = 325 - TextUtils.indexOf("", '0');
                        char nameMask = (char) (5461 - Color.alpha(0));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 16;
                            break found;
                        }
                        break;
                    }
                case 620798166:
                    {
                        int nameLength = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int nameOffset = 226 - android.os.Process.getGidForName("");
                        char nameMask = (char) TextUtils.indexOf("", "");
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 10;
                            break found;
                        }
                        break;
                    }
                case 788901082:
                    {
                        int nameLength = Color.blue(0) + 13;
                        int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 423;
                        char nameMask = (char) (android.os.Process.myTid() >> 22);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int step = stateA + 39;
                            stateB = step % 128;
                            int parity = step % 2;
                            classIndex = 21;
                            break found;
                        }
                        break;
                    }
                case 1036908700:
                    {
                        int nameLength = 14 - (android.os.Process.myPid() >> 22);
                        int nameOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13;
                        char nameMask = (char) (18934 - TextUtils.getOffsetBefore("", 0));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            // Index 0 maps to AdRegistration.
                            classIndex = 0;
                            break found;
                        }
                        break;
                    }
                case 1251356764:
                    {
                        int nameLength = TextUtils.lastIndexOf("", '0') + 42;
                        int nameOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 615;
                        char nameMask = (char) (Color.green(0) + 33350);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int step = stateB + 3;
                            stateA = step % 128;
                            int parity = step % 2;
                            classIndex = 30;
                            break found;
                        }
                        break;
                    }
                case 1306698049:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int nameLength = 16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int nameOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 186;
                        char nameMask = (char) TextUtils.indexOf("", "", 0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 7;
                            break found;
                        }
                        break;
                    }
                case 1328085269:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int nameOffset = 458 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char nameMask = (char) View.getDefaultSize(0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 23;
                            break found;
                        }
                        break;
                    }
                case 1340383521:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int nameLength = 8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        int nameOffset = Color.green(0) + 732;
                        char nameMask = (char) (TextUtils.indexOf("", "", 0) + 42757);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 73 : 25) != 25) {
                            classIndex = 38;
                            break found;
                        }
                        break;
                    }
                case 1340427404:
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8;
                        int nameOffset = 656 - (android.os.Process.myPid() >> 22);
                        char nameMask = (char) (53848 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 31;
                            break found;
                        }
                        break;
                    }
                case 1600627740:
                    {
                        int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
                        int nameOffset = 701 - (android.os.Process.myTid() >> 22);
                        char nameMask = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 52449);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 36;
                            break found;
                        }
                        break;
                    }
                case 1648408950:
                    {
                        int nameLength = 13 - View.resolveSize(0, 0);
                        int nameOffset = 602 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char nameMask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 29;
                            break found;
                        }
                        break;
                    }
                case 1713728997:
                    {
                        int nameLength = 51 - (KeyEvent.getMaxKeyCode() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int nameOffset = 552 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char nameMask = (char) (Color.blue(0) + 41111);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 28;
                            break found;
                        }
                        break;
                    }
                case 2019413793:
                    {
                        int nameLength = 31 - Color.alpha(0);
                        int nameOffset = 249 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char nameMask = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10650);
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            classIndex = 12;
                            break found;
                        }
                        break;
                    }
                case 2144664800:
                    {
                        int nameLength = 22 - (ViewConfiguration.getTapTimeout() >> 16);
                        int nameOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 290;
                        char nameMask = (char) (28872 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        Object[] decoded = new Object[1];
                        decodeString(nameLength, nameOffset, nameMask, decoded);
                        if ((name.equals(((String) decoded[0]).intern()) ? 60 : 86) != 60) {
                            break;
                        }
                        classIndex = 14;
                        break found;
                    }
                default:
                    break;
            }
            // Reached when no case hashed to this value or the equals check failed. -1 maps to
            // null below.
            classIndex = -1;
        }
        // Several indexes share a class: 1 and 2, 3 and 4, 5 and 6, 11 and 12, 27 and 28, 29 and
        // 30. Indexes 25 and 26 return this file's FetchManagerMap and RequestExecutor classes
        // instead of SDK classes.
        switch (classIndex) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                return FetchManagerMap.class;
            case 26:
                return RequestExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            // Any index without a case, including -1, gives null.
            default:
                return null;
        }
    }

    /**
     * The type parameter T is inferred as RuntimeException at each call, so the compiler accepts a
     * throw without a throws clause. At run time the cast is erased and the original throwable,
     * checked or not, propagates unchanged. The RuntimeException return type lets callers write
     * "throw sneakyThrow(x)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Thread pool that reports each submitted task before running it.
    public final class RequestExecutor extends ThreadPoolExecutor implements Unwrappable {
        /**
         * Counters local to this wrapper class, following the same % 128 rule as stateA and
         * stateB. stepB starts at 1 and stepA at 0.
         */
        public static int stepA;
        public static int stepB = 1;
        /**
         * decodeStepA and decodeStepB are updated only by the name decoding in execute.
         */
        public static int decodeStepA;
        public static int decodeStepB = 1;
        /**
         * Outer bridge that receives reportCall. The constructor sets it from AmazonAdBridge.this.
         */
        public AmazonAdBridge bridge;
        /**
         * Context of the script call that created this wrapper. Every reported execute carries it.
         */
        public CallContext callContext;

        public RequestExecutor(ThreadPoolExecutor executor, CallContext context) {
            // Keep-alive is read and passed in milliseconds, so any sub-millisecond part is
            // truncated. getQueue returns the source executor's own work queue, so this pool and
            // the source pool take tasks from one queue. This five-argument constructor uses the
            // default thread factory and rejection handler.
            super(executor.getCorePoolSize(), executor.getMaximumPoolSize(),
                    executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
            bridge = AmazonAdBridge.this;
            callContext = context;
        }

        /**
         * Moves stepA from stepB twice, first by 101 and then by 41, on the same base value.
         * unwrap calls it before returning.
         */
        public final void updateState() {
            int current = stepB;
            int step = current + 101;
            stepA = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity != 0 ? 0 : 1) != 1) {
                try {
                    int unused = 80 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            current += 41;
            stepA = current % 128;
            if ((current % 2 == 0 ? 0 : one) != 0) {
                try {
                    int unused = 7 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void execute(Runnable runnable) {
            try {
                int step = stepA + 9;
                stepB = step % 128;
                int parity = step % 2;
                ScriptBridge owner = bridge;
                CallContext context = callContext;
                // mask and shift later adjust the first seed char and the third table char of the
                // working copies.
                char mask = (char) KeyEvent.normalizeMetaState(0);
                int shift = -498140565 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int decodeStep = decodeStepA + 121;
                decodeStepB = decodeStep % 128;
                int decodeParity = decodeStep % 2;
                char[] seedChars = "".toCharArray();
                char[] encoded = ""
                        .toCharArray();
                int nextDecodeStep = decodeStepB + 63;
                decodeStepA = nextDecodeStep % 128;
                int nextDecodeParity = nextDecodeStep % 2;
                char[] table = (char[]) "".toCharArray();
                CipherState state = new CipherState();
                int seedLength = seedChars.length;
                // The copies leave the source arrays unchanged, so the adjustments to seedCopy[0]
                // and tableCopy[2] start from the same values on every execute.
                char[] seedCopy = new char[seedLength];
                int tableLength = table.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
                System.arraycopy(table, 0, tableCopy, 0, tableLength);
                seedCopy[0] = (char) (mask ^ seedCopy[0]);
                tableCopy[2] += (char) shift;
                int encodedLength = encoded.length;
                char[] decoded = new char[encodedLength];
                // state.index drives this loop and is advanced explicitly at the end of each pass
                // (position + 1), unlike decodeString, where a reflective call moves it.
                state.index = 0;
                while ((state.index < encodedLength ? 0 : 1) != 1) {
                    Throwable error;
                    fail: {
                        Map cache;
                        int firstIndex;
                        int secondIndex;
                        try {
                            Object[] args = {state};
                            cache = ClassResolver.methodCache;
                            Object method = cache.get(-1411765215);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve((char) (24707
                                        - View.MeasureSpec.getSize(0)), ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        TextUtils.lastIndexOf("", '0') + 41)).getMethod("", Object.class);
                                cache.put(-1411765215, method);
                            }
                            // Two cached reflective calls read indexes from the current state.
                            // firstIndex selects a table slot and secondIndex a seed and table
                            // slot for this pass.
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {state};
                            Object secondMethod = cache.get(-362514455);
                            if (secondMethod == null) {
                                secondMethod = ((Class) ClassResolver.resolve((char) ((android.os.Process.getThreadPriority(0)
                                        + 20 >> 6) + 24707), View.combineMeasuredStates(0, 0),
                                        40 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", Object.class);
                                cache.put(-362514455, secondMethod);
                            }
                            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break fail;
                        }
                        // The seed is read cyclically, with index % 4 picking the slot; for
                        // example, pass 6 uses seedCopy[2]. The value is scaled by 32718 before it
                        // goes to the three-argument call.
                        int mixedSeed = seedCopy[state.index % 4] * 32718;
                        char tableChar = tableCopy[firstIndex];
                        try {
                            Object[] args = new Object[3];
                            // Arguments are (state, scaled seed, table char), matching the Object,
                            // int, int parameter types built on a cache miss.
                            args[2] = (int) tableChar;
                            args[1] = mixedSeed;
                            args[0] = state;
                            Object method = cache.get(-1681062328);
                            if (method == null) {
                                char resolveKey = (char) (24706 - TextUtils.lastIndexOf("", '0'));
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class resolved = (Class) ClassResolver.resolve(resolveKey,
                                        1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 40);
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                method = resolved.getMethod("", parameterTypes);
                                cache.put(-1681062328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break fail;
                        }
                        int mixedSecond = seedCopy[secondIndex] * 32718;
                        char swapChar = tableCopy[firstIndex];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) swapChar;
                            args[0] = mixedSecond;
                            Object method = cache.get(401489628);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolve((char) (Gravity.getAbsoluteGravity(0,
                                        0) + 24707), ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        KeyEvent.getDeadChar(0, 0) + 40);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = resolved.getMethod("", parameterTypes);
                                cache.put(401489628, method);
                            }
                            // The returned char overwrites tableCopy[secondIndex], so later passes
                            // see the updated table.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break fail;
                        }
                        tableCopy[secondIndex] = charValue;
                        // state.value is written back into the seed slot and also used as the
                        // value combined with this position's encoded char.
                        char output = seedCopy[secondIndex] = state.value;
                        int position = state.index;
                        // The output char is state.value XORed with the encoded char and fixed
                        // constants, then narrowed to 16 bits.
                        decoded[position] = (char) (int) (output ^ encoded[position] ^ 0L ^ (int) (779479822 ^ 0xaeaf18325588bd4eL)
                                ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                        // The cursor advances by exactly one per pass, so the loop runs
                        // encodedLength times unless a reflective call fails.
                        state.index = position + 1;
                        int loopStep = decodeStepA + 79;
                        decodeStepB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        continue;
                    }
                    // The cause of a reflective wrapper, when present, is rethrown in place of the
                    // wrapper; otherwise the captured throwable is rethrown.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The interned decoded name labels the report, and the runnable itself is passed
                // so the bridge receives the exact task object.
                owner.reportCall(this, context, new String(decoded).intern(), runnable);
                // super.execute runs after reportCall, so a task the pool rejects has already been
                // reported.
                super.execute(runnable);
                int endStep = stepB + 3;
                stepA = endStep % 128;
                if ((endStep % 2 != 0 ? 64 : 58) != 64) {
                    return;
                }
                try {
                    int unused = 19 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Returns this wrapper itself, not the source executor, after updateState advances the
         * counters. The return happens when stepB + 63 is even.
         */
        @Override
        public final Object unwrap() {
            int step = stepB + 63;
            stepA = step % 128;
            int odd = step % 2 != 0 ? 1 : 0;
            updateState();
            if (odd == 0) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Same erasure-based rethrow as the outer helper. It is used by execute to pass checked
         * exceptions out undeclared.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Map of fetch managers that reports every put before storing it.
    public class FetchManagerMap extends HashMap implements Unwrappable {
        /**
         * Counters local to this map class. stepB starts at 1, and each write takes % 128.
         */
        public static int stepA;
        public static int stepB = 1;
        public static int decodeStepA;
        public static int decodeStepB = 1;
        /**
         * Bridge that receives reportCall for each put. The constructor sets it from
         * AmazonAdBridge.this.
         */
        private AmazonAdBridge bridge;
        /**
         * Context of the script call that created this map. It accompanies every reported put.
         */
        private CallContext callContext;

        public FetchManagerMap(HashMap<String, DTBFetchManager> managers, CallContext context) {
            // The HashMap copy constructor takes the source map's entries. Later puts on this map
            // do not reach the source map.
            super(managers);
            bridge = AmazonAdBridge.this;
            callContext = context;
        }

        /**
         * Decodes a name from the built-in encoded array, keyed by seed, into result[0].
         * SeededIndexState carries both the seed and the cursor into every reflective call.
         */
        public static void decodeKeyed(int seed, Object[] result) {
            try {
                int step = decodeStepA + 37;
                decodeStepB = step % 128;
                int parity = step % 2;
                char[] encoded = (char[]) ""
                        .toCharArray();
                SeededIndexState state = new SeededIndexState();
                state.seed = seed;
                // The length comes from the encoded array itself; in decodeString the caller
                // supplies it.
                int length = encoded.length;
                long[] decoded = new long[length];
                state.index = 0;
                while (true) {
                    int position = state.index;
                    Throwable error;
                    fail: {
                        // Same two-pass layout as decodeString: mix every char into decoded, then
                        // narrow each long to a char. The cursor moves only through the method
                        // cached under -813886210.
                        if (position >= encoded.length) {
                            char[] chars = new char[length];
                            state.index = 0;
                            while (true) {
                                int charIndex = state.index;
                                if (charIndex >= encoded.length) {
                                    String text = new String(chars);
                                    int doneStep = decodeStepB + 75;
                                    decodeStepA = doneStep % 128;
                                    int doneParity = doneStep % 2;
                                    // The finished string is stored without a parity check, so
                                    // whenever the copy pass completes, result[0] is set.
                                    result[0] = text;
                                    return;
                                }
                                int copyStep = decodeStepB + 15;
                                decodeStepA = copyStep % 128;
                                if ((copyStep % 2 != 0 ? 1 : 0) == 1) {
                                    chars[charIndex] = (char) (int) decoded[charIndex];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Map cache = ClassResolver.methodCache;
                                        Object method = cache.get(-813886210);
                                        if (method == null) {
                                            method = ((Class) ClassResolver.resolve((char) (24707
                                                    - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                                    ViewConfiguration.getEdgeSlop() >> 16,
                                                    TextUtils.getOffsetBefore("", 0) + 40))
                                                    .getMethod("", Object.class, Object.class);
                                            cache.put(-813886210, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break;
                                    }
                                    try {
                                        throw null;
                                    } catch (Throwable thrown) {
                                        throw thrown;
                                    }
                                }
                                chars[charIndex] = (char) (int) decoded[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = ClassResolver.methodCache;
                                    Object method = cache.get(-813886210);
                                    if (method == null) {
                                        method = ((Class) ClassResolver.resolve((char) (Color.alpha(0)
                                                + 24707), KeyEvent.normalizeMetaState(0),
                                                Drawable.resolveOpacity(0, 0) + 40))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(-813886210, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                        } else {
                            int readStep = decodeStepB + 19;
                            decodeStepA = readStep % 128;
                            if ((readStep % 2 != 0 ? 92 : 99) != 92) {
                                char encodedChar = encoded[position];
                                Map cache;
                                long value;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = state;
                                    args[1] = state;
                                    // The encoded char goes in as an int, with the state twice.
                                    // That state object carries the seed set at the start of
                                    // decodeKeyed.
                                    args[0] = (int) encodedChar;
                                    cache = ClassResolver.methodCache;
                                    Object method = cache.get(-285149979);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ClassResolver.resolve((char) (24708
                                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                                -1 - TextUtils.lastIndexOf("", '0', 0),
                                                TextUtils.getOffsetBefore("", 0) + 40))
                                                .getMethod("", int.class, Object.class, Object.class);
                                        cache.put(-285149979, method);
                                    }
                                    value = (Long) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break fail;
                                }
                                decoded[position] = value ^ 0x53e6b8396fcd2f42L;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = cache.get(-813886210);
                                    if (method == null) {
                                        method = ((Class) ClassResolver.resolve((char) (KeyEvent.getDeadChar(0,
                                                0) + 24707), TextUtils.lastIndexOf("", '0', 0) + 1,
                                                40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(-813886210, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                }
                            } else {
                                char encodedChar = encoded[position];
                                Map cache;
                                long value;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = state;
                                    args[1] = state;
                                    args[0] = (int) encodedChar;
                                    cache = ClassResolver.methodCache;
                                    Object method = cache.get(-285149979);
                                    if (method == null) {
                                        char resolveKey = (char) (24707 - View.resolveSize(0, 0));
                                        int resolveOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ClassResolver.resolve(resolveKey, resolveOffset,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39))
                                                .getMethod("", int.class, Object.class, Object.class);
                                        cache.put(-285149979, method);
                                    }
                                    value = (Long) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break fail;
                                }
                                decoded[position] = value | 0L;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = cache.get(-813886210);
                                    if (method == null) {
                                        char resolveKey = (char) (TextUtils.getCapsMode("", 0, 0) + 24707);
                                        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ClassResolver.resolve(resolveKey, makeMeasureSpec,
                                                40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(-813886210, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                }
                            }
                        }
                    }
                    // As in decodeString, the cause of a reflective wrapper is rethrown when
                    // present, and otherwise the captured throwable.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            } catch (Throwable undeclared) {
                // Routes any throwable out undeclared through the outer class's sneakyThrow.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Reports the put under a decoded name together with key and manager, then stores it
         * through HashMap.put. It hands back the previous mapping for that key, or null if there
         * was none.
         */
        public final DTBFetchManager putFetchManager(String key, DTBFetchManager manager) {
            int step = stepB + 115;
            stepA = step % 128;
            int marker = step % 2 != 0 ? 29 : 92;
            int one = 1;
            // This branch runs when stepB + 115 is even, that is, when stepB is odd. The same
            // unchanged stepB makes stepB + 35 even below, so this path reaches the return.
            if (marker != 29) {
                ScriptBridge owner = bridge;
                CallContext context = callContext;
                // MeasureSpec.getSize(0) masks the mode bits off 0 and gives 0, so the seed is
                // 58693.
                int nameSeed = View.MeasureSpec.getSize(0) + 58693;
                Object[] decoded = new Object[1];
                decodeKeyed(nameSeed, decoded);
                // key and manager go to reportCall as separate trailing arguments, before
                // super.put changes the map.
                owner.reportCall(this, context, ((String) decoded[0]).intern(), key, manager);
            } else {
                ScriptBridge owner = bridge;
                CallContext context = callContext;
                int nameSeed = 58693 >>> View.MeasureSpec.getSize(0);
                Object[] decoded = new Object[1];
                decodeKeyed(nameSeed, decoded);
                String callName = ((String) decoded[0]).intern();
                Object[] callArguments = new Object[4];
                callArguments[1] = key;
                callArguments[1] = manager;
                owner.reportCall(this, context, callName, callArguments);
            }
            // super.put stores the entry. Calling put here would enter this class's put, which
            // calls putFetchManager again, without end.
            DTBFetchManager previous = (DTBFetchManager) super.put(key, manager);
            int endStep = stepB + 35;
            stepA = endStep % 128;
            if ((endStep % 2 == 0 ? 0 : one) == 0) {
                return previous;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Every put on this map is routed through putFetchManager. key must be a String and value
         * a DTBFetchManager, or the casts throw ClassCastException before anything is stored.
         */
        @Override
        public Object put(Object key, Object value) {
            int step = stepB + 95;
            stepA = step % 128;
            int marker = step % 2 != 0 ? 34 : 57;
            String name = (String) key;
            DTBFetchManager manager = (DTBFetchManager) value;
            // Marker 57 means stepB + 95 was even, that is, stepB was odd. This branch returns the
            // previous value when stepA + 15 is odd after putFetchManager has updated stepA.
            if (marker == 57) {
                DTBFetchManager previous = putFetchManager(name, manager);
                int nextStep = stepA + 15;
                stepB = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : 0) == 0) {
                    return previous;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            putFetchManager(name, manager);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns this map itself. All three steps start from the same stepB, so with stepB odd,
         * both stepB + 11 and stepB + 61 are even and the method returns. Example: stepB = 1 gives
         * 12 and 62.
         */
        @Override
        public final Object unwrap() {
            int current = stepB;
            int step = current + 115;
            stepA = step % 128;
            int parity = step % 2;
            int nextStep = current + 11;
            stepA = nextStep % 128;
            if ((nextStep % 2 != 0 ? 87 : 71) == 71) {
                current += 61;
                stepA = current % 128;
                if ((current % 2 != 0 ? 40 : 2) == 2) {
                    return this;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
