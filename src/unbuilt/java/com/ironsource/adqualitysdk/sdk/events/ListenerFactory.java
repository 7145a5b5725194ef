/*
 * Bridges positional argument lists into Android listener, callback, WebView and task operations.
 * Each entry point unpacks a List with BridgeBase.getAs, then does one of four things: reads an
 * existing listener or client, installs a media, touch or click callback (raw or wrapped,
 * depending on a Boolean flag in the list), adds or removes a TrackingTask, or builds an event
 * listener bound to an EventDispatcher, RequestContext and AdRequest. Several instance methods
 * route through dispatch, which picks its case from the sum of two integers. Error messages come
 * from decodeString, which reads the charTable that the static initializer fills first. The static
 * branch and decode counters are shared by every call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class ListenerFactory extends BridgeBase {
    /**
     * Source characters for decodeString, which reads them at offset plus or minus the character
     * index; it holds the 1044 characters filled in by initCharTable.
     */
    public static char[] charTable;
    /**
     * Passed unchanged as the third argument of the reflected per-character call in decodeString,
     * so every decoded string depends on it.
     */
    public static long decodeKey;
    /**
     * branchSeed and branchState are updated by adding a constant and taking the result modulo
     * 128. Starting from 1 with only positive additions, they stay in 0..127. The parity of these
     * sums chooses between code paths across the class.
     */
    public static int branchSeed = 1;
    /**
     * Used only inside decodeString, in the same add-then-modulo-128 pattern as the branch
     * counters.
     */
    public static int decodeState;
    public static int decodeSeed = 1;
    public static int branchState;

    static {
        // Must run first: decodeString indexes charTable and reads decodeKey, which stay null and
        // zero until this call. The framework calls that follow discard their results and assign
        // no field of this class.
        initCharTable();
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getKeyRepeatTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getTouchSlop();
        TextUtils.lastIndexOf("", '0', 0, 0);
        SystemClock.uptimeMillis();
        TypedValue.complexToFloat(0);
        android.os.Process.myPid();
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getMaximumFlingVelocity();
        android.os.Process.getGidForName("");
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.getTrimmedLength("");
        android.os.Process.myTid();
        ViewConfiguration.getDoubleTapTimeout();
        View.resolveSizeAndState(0, 0, 0);
        SystemClock.currentThreadTimeMillis();
        View.getDefaultSize(0, 0);
        ViewConfiguration.getJumpTapTimeout();
        MotionEvent.axisFromString("");
        ViewConfiguration.getZoomControlsTimeout();
        View.resolveSizeAndState(0, 0, 0);
        TextUtils.indexOf("", "");
        ImageFormat.getBitsPerPixel(0);
        Color.argb(0, 0, 0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getJumpTapTimeout();
        KeyEvent.getDeadChar(0, 0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getGlobalActionKeyTimeout();
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getWindowTouchSlop();
        Color.rgb(0, 0, 0);
        android.os.Process.getElapsedCpuTime();
        TextUtils.indexOf("", "");
        PointF.length(0.0F, 0.0F);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.lastIndexOf("", '0', 0);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getTouchSlop();
        Color.red(0);
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getMinimumFlingVelocity();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        View.MeasureSpec.getMode(0);
        Color.green(0);
        ViewConfiguration.getScrollBarFadeDuration();
        SystemClock.elapsedRealtime();
        TextUtils.indexOf("", "", 0);
        SystemClock.uptimeMillis();
        android.os.Process.getGidForName("");
        Color.rgb(0, 0, 0);
        KeyEvent.normalizeMetaState(0);
        TextUtils.getCapsMode("", 0, 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        ImageFormat.getBitsPerPixel(0);
        Color.rgb(0, 0, 0);
        Color.green(0);
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.lastIndexOf("", '0', 0, 0);
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getJumpTapTimeout();
        android.os.Process.myTid();
        TypedValue.complexToFloat(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        // Seeds branchState from the initial branchSeed. For example, 1 + 11 = 12, and 12 % 128 =
        // 12, so branchState starts at 12.
        int step = branchSeed + 11;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the click listener that ViewCollector holds for a View taken from the list. The list
     * slot depends on counter parity: an odd step reads index 1 and an even step reads index 0.
     * With branchSeed = 1 the step is 6, which is even, so index 0 is used.
     */
    public static View.OnClickListener findClickListener(List<Object> list) {
        int step = branchSeed + 5;
        branchState = step % 128;
        View.OnClickListener listener = ViewCollector.getClickListener((View) ((step % 2 != 0 ? 45 : 61) != 45
                ? BridgeBase.getAs(list, 0, View.class)
                : BridgeBase.getAs(list, 1, View.class)));
        int next = branchSeed + 117;
        branchState = next % 128;
        if ((next % 2 != 0 ? 35 : 68) != 35) {
            return listener;
        }
        try {
            int trap = 57 / 0;
            return listener;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Looks up the touch listener ViewCollector holds for the View at index 0. Unlike
     * findClickListener, the slot never depends on the counters; they are only advanced around the
     * lookup.
     */
    public static View.OnTouchListener findTouchListener(List<Object> list) {
        int step = branchState + 39;
        branchSeed = step % 128;
        int parity = step % 2;
        View.OnTouchListener listener = ViewCollector.getTouchListener(BridgeBase.getAs(list, 0, View.class));
        int next = branchSeed + 41;
        branchState = next % 128;
        int nextParity = next % 2;
        return listener;
    }

    /**
     * Returns the WebViewClient that WebViewClients reports for the WebView at list index 0. The
     * counter updates around the call do not affect the result.
     */
    public static WebViewClient findWebViewClient(List<Object> list) {
        int step = branchSeed + 39;
        branchState = step % 128;
        int parity = step % 2;
        WebViewClient client = WebViewClients.getWebViewClient(BridgeBase.getAs(list, 0, WebView.class));
        int next = branchSeed + 1;
        branchState = next % 128;
        int nextParity = next % 2;
        return client;
    }

    /**
     * Returns the WebChromeClient for a WebView from the list. An odd step reads index 1 and an
     * even step reads index 0, mirroring findClickListener.
     */
    public static WebChromeClient findWebChromeClient(List<Object> list) {
        int step = branchSeed + 79;
        branchState = step % 128;
        WebChromeClient client = WebViewClients.getWebChromeClient((WebView) ((step % 2 != 0 ? 54 : 20) != 54
                ? BridgeBase.getAs(list, 0, WebView.class)
                : BridgeBase.getAs(list, 1, WebView.class)));
        int next = branchState + 21;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 84 / 0;
                return client;
            } catch (Throwable error) {
                throw error;
            }
        }
        return client;
    }

    // Decodes length characters of the character table, starting at offset, into out[0].
    public static void decodeString(int length, int offset, char key, Object[] out) {
        // Decoding runs in two loops over the same cursor. The first fills values[i] with a long
        // computed from one charTable character, its position, decodeKey and key, through two
        // cached reflected methods. The second narrows each value to a char. The result is written
        // to out[0] rather than returned, and any failure is unwrapped and rethrown.
        try {
            // The cursor object is handed to the reflected two-argument method. The loops rely on
            // that method to move cursor.index forward, since nothing else in the shown loops
            // changes it.
            IndexHolder cursor = new IndexHolder();
            // One long per output character; index i of values becomes character i of the string.
            long[] values = new long[length];
            cursor.index = 0;
            while (true) {
                int index = cursor.index;
                Throwable failure;
                failed: {
                    // Entered once the cursor has passed the last position, switching from
                    // computing values to building the character array.
                    if (index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            int position = cursor.index;
                            if (position < length) {
                                // The cast keeps only the low 16 bits of each long, so a value
                                // such as 0x10041 becomes the character 0x0041.
                                chars[position] = (char) (int) values[position];
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = cursor;
                                    callArgs[0] = cursor;
                                    Map map = ReflectionCache.methods;
                                    // Reflected methods are cached in ReflectionCache.methods
                                    // under integer keys. A lookup through loadClass and getMethod
                                    // happens only when the key is missing, and the method is then
                                    // stored for every later call.
                                    Object method = map.get(1545420799);
                                    if (method == null) {
                                        // The three loadClass arguments are built from framework
                                        // calls; a change to any of them changes which class is
                                        // loaded for this cached key.
                                        method = ((Class) ReflectionCache.loadClass((char) (24707
                                                - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                                ViewConfiguration.getDoubleTapTimeout() >> 16,
                                                (byte) KeyEvent.getModifierMetaStateMask() + 41))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(1545420799, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break;
                                }
                                int step = decodeState + 37;
                                decodeSeed = step % 128;
                                int parity = step % 2;
                                continue;
                            }
                            // All characters have been narrowed; the string holds exactly length
                            // characters.
                            String result = new String(chars);
                            int step = decodeSeed + 77;
                            decodeState = step % 128;
                            if ((step % 2 != 0 ? 84 : 34) != 34) {
                                try {
                                    int trap = 11 / 0;
                                    out[0] = result;
                                    return;
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                            }
                            // Callers read decoded[0] and cast it to String, so out must have at
                            // least one slot.
                            out[0] = result;
                            return;
                        }
                    } else {
                        // Step parity picks the reading direction: an even step reads
                        // charTable[offset + index] and an odd step reads charTable[offset -
                        // index]. decodeSeed does not change inside this first loop, so every
                        // character of one call is read in the same direction. With decodeSeed = 1
                        // the step is 96, which is even, so reading goes forward.
                        int step = decodeSeed + 95;
                        decodeState = step % 128;
                        if ((step % 2 != 0 ? 0 : 1) != 0) {
                            // Forward reading needs offset + length - 1 to stay below 1044, or
                            // charTable throws ArrayIndexOutOfBoundsException.
                            char encoded = charTable[offset + index];
                            Map map;
                            long mixed;
                            try {
                                // The character is widened to int to match the int.class signature
                                // looked up for key -234030199, and the call's result is cast to
                                // Long.
                                Object[] callArgs = {(int) encoded};
                                map = ReflectionCache.methods;
                                Object method = map.get(-234030199);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char classKey = (char) (24708
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(classKey, makeMeasureSpec,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40))
                                            .getMethod("", int.class);
                                    map.put(-234030199, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            // The cursor position is widened to long because the key -67278466
                            // method is looked up with the signature (long, long, long, int). The
                            // arguments are the first result, the position, decodeKey and key, in
                            // that order.
                            long position = cursor.index;
                            long seed = decodeKey;
                            long decoded;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) key;
                                callArgs[2] = seed;
                                callArgs[1] = position;
                                callArgs[0] = mixed;
                                Object method = map.get(-67278466);
                                if (method == null) {
                                    char classKey = (char) (MotionEvent.axisFromString("") + 24708);
                                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class owner = (Class) ReflectionCache.loadClass(classKey, capsMode,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 39);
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
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            // Stores the result for this index before the cursor is advanced, so
                            // values[index] is written exactly once per position.
                            values[index] = decoded;
                            // Same cached key 1545420799 as the second loop uses. Both loops move
                            // through positions only by this call.
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = cursor;
                                callArgs[0] = cursor;
                                Object method = map.get(1545420799);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24706 - MotionEvent.axisFromString("")),
                                            -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            40 - TextUtils.getOffsetAfter("", 0)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                // Continues with the next index after a successful advance; only a
                                // thrown failure leaves the loop.
                                continue;
                            } catch (Throwable caught) {
                                failure = caught;
                            }
                        } else {
                            // Backward reading needs index never to exceed offset, so offset must
                            // be at least length - 1, or the index becomes negative.
                            char encoded = charTable[offset - index];
                            Map map;
                            long mixed;
                            try {
                                Object[] callArgs = {(int) encoded};
                                map = ReflectionCache.methods;
                                Object method = map.get(-234030199);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (24707
                                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                            TextUtils.lastIndexOf("", '0') + 1, 39 - TextUtils.lastIndexOf("", '0', 0)))
                                            .getMethod("", int.class);
                                    map.put(-234030199, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            long position = cursor.index;
                            long seed = decodeKey;
                            long decoded;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) key;
                                callArgs[2] = seed;
                                callArgs[1] = position;
                                callArgs[0] = mixed;
                                Object method = map.get(-67278466);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class owner = (Class) ReflectionCache.loadClass((char) (24708
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            KeyEvent.normalizeMetaState(0), TextUtils.getOffsetAfter("", 0) + 40);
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
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            values[index] = decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = cursor;
                                callArgs[0] = cursor;
                                Object method = map.get(1545420799);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionType(0L) + 24707),
                                            ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(1545420799, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                continue;
                            } catch (Throwable caught) {
                                failure = caught;
                            }
                        }
                    }
                }
                // Reflection wraps exceptions thrown inside the invoked method in
                // InvocationTargetException. Rethrowing the cause surfaces the real exception, and
                // failures of the lookup itself are rethrown as they are.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions from reflection leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Returns a new list holding the leading values followed by the entries of list.
    public static ArrayList prependArgs(List list, Object[] leading) {
        // Each call advances branchSeed and branchState, and the final parity decides which exit
        // is taken.
        int state = branchState;
        int odd = 27;
        int step = state + 27;
        branchSeed = step % 128;
        int parity = step % 2;
        // Copying Arrays.asList into a new ArrayList makes the result growable, so addAll below
        // can append. The leading array must not be null.
        ArrayList combined = new ArrayList<>(Arrays.asList(leading));
        // A null list contributes nothing, so the result then holds only the leading values. For
        // example, leading [instance] with list [a, b] gives [instance, a, b].
        if ((list != null ? 0 : 1) == 0) {
            int inner = branchState + 1;
            branchSeed = inner % 128;
            int innerParity = inner % 2;
            combined.addAll(list);
            int after = branchSeed + 9;
            branchState = after % 128;
            int afterParity = after % 2;
        }
        int next = branchSeed + 115;
        int nextState = next % 128;
        branchState = nextState;
        if ((next % 2 != 0 ? 43 : odd) != 43) {
            nextState += 125;
            branchSeed = nextState % 128;
            if ((nextState % 2 == 0 ? 38 : 82) == 82) {
                return combined;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Allocates a 1044-character buffer and passes it to the external helper with the ISO-8859-1
     * charset name, start 0 and count 1044. It then publishes the buffer as charTable and sets
     * decodeKey, both of which decodeString reads.
     */
    public static void initCharTable() {
        char[] table = new char[1044];
        androidx.appcompat.widget.w0_2.o("",
                "ISO-8859-1", table, 0, 1044);
        // charTable is assigned only after the fill call returns, so decodeString reads the filled
        // buffer.
        charTable = table;
        decodeKey = -5186282829443610889L;
    }

    // True when the list has a Boolean at index that is set.
    public static boolean isFlagSet(int index, List list) {
        // Returns false when index is at or past the end of the list. For example, a list of size
        // 2 asked for index 2 gives false without touching the list. Otherwise the Boolean at
        // index decides the result. A value at that slot that is not a Boolean is handled by
        // BridgeBase.getAs.
        int step = branchSeed + 63;
        branchState = step % 128;
        int parity = step % 2;
        // The size check is the only bounds guard; a negative index passes it and reaches getAs.
        if ((list.size() > index ? 89 : 22) != 22) {
            int inner = branchState + 45;
            branchSeed = inner % 128;
            int even = inner % 2 == 0 ? 1 : 0;
            boolean flag = BridgeBase.getAs(list, index, Boolean.class).booleanValue();
            if (even != 0) {
                try {
                    int trap = 48 / 0;
                } catch (Throwable error) {
                    throw error;
                }
                if (flag) {
                    return true;
                }
            } else if ((flag ? 11 : 69) != 69) {
                return true;
            }
        }
        int next = branchSeed + 27;
        branchState = next % 128;
        int nextParity = next % 2;
        return false;
    }

    /**
     * Calls attach on the WebViewHost taken from the list: an even step reads index 1 and an odd
     * step reads index 0. It always returns null.
     */
    public static Object attachHost(List<Object> list) {
        int step = branchState + 85;
        branchSeed = step % 128;
        BridgeBase.getAs(list, (step % 2 == 0 ? 47 : 29) != 47 ? 0 : 1, WebViewHost.class).attach();
        return null;
    }

    /**
     * Returns the target of the ProxyInstance at index 0, or null when that slot yields null. The
     * counters advance only on the non-null path.
     */
    public static Object getProxyTarget(List<Object> list) {
        int step = branchState + 5;
        branchSeed = step % 128;
        int parity = step % 2;
        ProxyInstance instance = BridgeBase.getAs(list, 0, ProxyInstance.class);
        if ((instance != null ? 81 : 14) != 14) {
            int next = branchSeed + 79;
            branchState = next % 128;
            int nextParity = next % 2;
            return instance.getTarget();
        }
        return null;
    }

    /**
     * Routes to case 2 of dispatch, since 724726928 + (-724726926) = 2, which returns
     * ProxyFactory.isProxy for list index 0. The time-based salt does not affect the case.
     */
    public static boolean isProxy(List<Object> list) {
        return (Boolean) dispatch(new Object[]{list}, 724726928, -724726926, (int) System.currentTimeMillis());
    }

    /**
     * Builds a WebViewHost for the WebView at index 0. The arguments are the view, an interned
     * string decoded from charTable, and Boolean.FALSE, passed with two integer constants and the
     * current time through WebViewHost.create.
     */
    public static WebViewHost createWebViewHost(List<Object> list) {
        int step = branchSeed + 17;
        branchState = step % 128;
        int parity = step % 2;
        WebView view = BridgeBase.getAs(list, 0, WebView.class);
        // The decode length, offset and key come from framework calls. The offset plus length must
        // stay within charTable's 1044 entries in whichever direction decodeString reads.
        int length = KeyEvent.normalizeMetaState(0) + 9;
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 357;
        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(length, offset, key, decoded);
        WebViewHost host = (WebViewHost) WebViewHost.create(new Object[]{view, ((String) decoded[0]).intern(), Boolean.FALSE},
                1723759949, -1723759947, (int) System.currentTimeMillis());
        int next = branchSeed + 57;
        branchState = next % 128;
        int nextParity = next % 2;
        return host;
    }

    /**
     * Calls detach on the WebViewHost at index 0, the counterpart of attachHost, and returns null.
     */
    public static Object detachHost(List<Object> list) {
        int step = branchSeed + 11;
        branchState = step % 128;
        int parity = step % 2;
        BridgeBase.getAs(list, 0, WebViewHost.class).detach();
        int next = branchState + 37;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            int trap = 1 / 0;
            return null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Adds the TrackingTask at index 0 to the TaskRegistry singleton. unregisterTask removes it
     * again.
     */
    public static Object registerTask(List<Object> list) {
        int step = branchState + 33;
        branchSeed = step % 128;
        int parity = step % 2;
        TrackingTask task = BridgeBase.getAs(list, 0, TrackingTask.class);
        TaskRegistry.getInstance().add(task);
        int next = branchState + 107;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 19 : 92) == 92) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Runs the operation encoded by the first/second pair; salt does not change the selection.
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // The selector reduces to first + second. The first term is 110*(first ^ second), the two
        // 220 terms together equal -220*(second & ~first), and adding 111*second - 109*first
        // leaves exactly first + second, so salt cancels out. For example, 1577807114 +
        // (-1577807113) = 1.
        int notFirst = ~first;
        int notSecondOrSalt = ~(second | salt);
        int selector = (~(first | ~second) | ~(notFirst | second)) * 110
                + ((~(first | second) | notSecondOrSalt) * 220 + ((notFirst | notSecondOrSalt) * -220 + (second * 111 + first * -109)));
        int one = 1;
        Object result = null;
        // Cases: 1 installs a completion callback, 2 checks for a proxy, 3 builds an
        // AttachStateListener, 4 builds an AnimationEndListener, and 5 installs a click callback.
        // Any other sum, such as the 0 from createTouchListener, builds a TouchListener.
        if (selector != 1) {
            if (selector != 2) {
                int three = 3;
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            // The default case expects args to hold the factory, dispatcher, list
                            // and request, in that order; a different layout fails with
                            // ClassCastException.
                            ListenerFactory factory = (ListenerFactory) args[0];
                            EventDispatcher dispatcher = (EventDispatcher) args[1];
                            List list = (List) args[2];
                            RequestContext request = (RequestContext) args[3];
                            try {
                                // If building throws, a decoded message is logged under the
                                // dispatcher's tag and null is returned, because result has not
                                // been assigned yet.
                                AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
                                // The entries after the AdRequest, taken with
                                // BridgeBase.listFrom(1, list), travel with the listener as extra
                                // arguments.
                                List extraArgs = BridgeBase.listFrom(1, list);
                                result = new TouchListener(dispatcher, factory, request, adRequest, extraArgs);
                            } catch (Exception error) {
                                String tag = dispatcher.buildTag();
                                int length = TextUtils.indexOf("", "", 0, 0) + 34;
                                int offset = TextUtils.indexOf("", '0') + 1;
                                char key = (char) (TextUtils.indexOf("", '0') + 37657);
                                Object[] decoded = new Object[1];
                                decodeString(length, offset, key, decoded);
                                DebugLog.logError(tag, ((String) decoded[0]).intern(), error);
                                return result;
                            }
                            int step = branchState + 85;
                            branchSeed = step % 128;
                            if ((step % 2 == 0 ? 67 : 25) == 67) {
                                try {
                                    int trap = 50 / 0;
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                            }
                        } else {
                            // Case 5 installs a click callback. On an even step the view is at
                            // index 0, the callback at index 1 and the flag at index 2. On an odd
                            // step both the view and the callback come from index 1 and the flag
                            // from index 4. A set flag installs the callback as is; otherwise it
                            // is wrapped in ClickCallbackWrapper.
                            ListenerFactory factory = (ListenerFactory) args[0];
                            List list = (List) args[1];
                            int step = branchSeed + 19;
                            branchState = step % 128;
                            registered: {
                                View view;
                                ClickHooks.Callback callback;
                                if ((step % 2 != 0 ? 69 : 55) != 69) {
                                    view = BridgeBase.getAs(list, 0, View.class);
                                    callback = BridgeBase.getAs(list, 1, ClickHooks.Callback.class);
                                    if (isFlagSet(2, list)) {
                                        ViewCollector.setClickCallback(view, callback);
                                        break registered;
                                    }
                                } else {
                                    view = BridgeBase.getAs(list, 1, View.class);
                                    callback = BridgeBase.getAs(list, 1, ClickHooks.Callback.class);
                                    if ((isFlagSet(4, list) ? 48 : 6) == 48) {
                                        ViewCollector.setClickCallback(view, callback);
                                        break registered;
                                    }
                                }
                                // Reached only when the flag is not set; the set-flag paths break
                                // out of the block after a raw install.
                                ViewCollector.setClickCallback(view, new ClickCallbackWrapper(callback));
                            }
                            int next = branchState + 53;
                            branchSeed = next % 128;
                            int nextParity = next % 2;
                        }
                    } else {
                        // Case 4 builds an AnimationEndListener: the AdRequest is at index 0, the
                        // extras come from index 1 on, and the Boolean at index 2 is passed as the
                        // final constructor argument.
                        ListenerFactory factory = (ListenerFactory) args[0];
                        EventDispatcher dispatcher = (EventDispatcher) args[1];
                        List list = (List) args[2];
                        RequestContext request = (RequestContext) args[3];
                        try {
                            AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
                            List extraArgs = BridgeBase.listFrom(1, list);
                            boolean flag = isFlagSet(2, list);
                            result = new AnimationEndListener(dispatcher, factory, request, adRequest, extraArgs, flag);
                        } catch (Exception error) {
                            String tag = dispatcher.buildTag();
                            int length = ExpandableListView.getPackedPositionType(0L) + 37;
                            int offset = 246 - TextUtils.getTrimmedLength("");
                            char key = (char) View.MeasureSpec.getSize(0);
                            Object[] decoded = new Object[1];
                            decodeString(length, offset, key, decoded);
                            DebugLog.logError(tag, ((String) decoded[0]).intern(), error);
                            return result;
                        }
                        int step = branchState + 77;
                        branchSeed = step % 128;
                        if ((step % 2 == 0 ? 15 : three) == 15) {
                            try {
                                throw null;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        }
                    }
                } else {
                    // Case 3 reads two AdRequests, at indexes 0 and 1, takes extras from index 2
                    // on and reads the flag at index 3. The constructor takes the factory first
                    // and the dispatcher last, unlike the other listeners.
                    ListenerFactory factory = (ListenerFactory) args[0];
                    EventDispatcher dispatcher = (EventDispatcher) args[1];
                    List list = (List) args[2];
                    RequestContext request = (RequestContext) args[3];
                    try {
                        AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
                        AdRequest secondAdRequest = BridgeBase.getAs(list, 1, AdRequest.class);
                        List extraArgs = BridgeBase.listFrom(2, list);
                        boolean flag = isFlagSet(3, list);
                        result = new AttachStateListener(factory, adRequest, secondAdRequest, extraArgs, flag, request, dispatcher);
                    } catch (Exception error) {
                        String tag = dispatcher.buildTag();
                        int length = (byte) KeyEvent.getModifierMetaStateMask() + 43;
                        int offset = 283 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char key = (char) (45158 - (android.os.Process.myPid() >> 22));
                        Object[] decoded = new Object[1];
                        decodeString(length, offset, key, decoded);
                        DebugLog.logError(tag, ((String) decoded[0]).intern(), error);
                        return result;
                    }
                    int step = branchState + 43;
                    branchSeed = step % 128;
                    if ((step % 2 == 0 ? 0 : one) == 0) {
                        try {
                            throw null;
                        } catch (Throwable caught) {
                            throw caught;
                        }
                    }
                }
            } else {
                // Case 2 uses only args[0]; the result is ProxyFactory.isProxy for the list's
                // first entry, which isProxy unboxes.
                List list = (List) args[0];
                int step = branchState + 89;
                branchSeed = step % 128;
                int parity = step % 2;
                result = ProxyFactory.isProxy(BridgeBase.getAs(list, 0, Object.class));
            }
        } else {
            // Case 1 installs a media completion callback for the MediaPlayer at index 0. A set
            // flag at index 2 installs the callback at index 1 directly; otherwise it is wrapped
            // in CompletionCallbackWrapper first.
            ListenerFactory factory = (ListenerFactory) args[0];
            List list = (List) args[1];
            MediaPlayer player = BridgeBase.getAs(list, 0, MediaPlayer.class);
            MediaCompletionHooks.Callback callback = BridgeBase.getAs(list, 1, MediaCompletionHooks.Callback.class);
            if ((isFlagSet(2, list) ? 76 : 52) != 52) {
                int step = branchSeed + 115;
                branchState = step % 128;
                int parity = step % 2;
                ViewCollector.setCompletionCallback(player, callback);
            } else {
                ViewCollector.setCompletionCallback(player, new CompletionCallbackWrapper(callback));
                int step = branchState + 115;
                branchSeed = step % 128;
                int parity = step % 2;
            }
        }
        // The install cases leave result null; only the listener and proxy cases assign it.
        return result;
    }

    /**
     * Installs a MediaPlayer prepared callback from indexes 0 and 1. The flag is read at index 5
     * on an even step and at index 2 on an odd step. A set flag installs the raw callback and an
     * unset one the PreparedCallbackWrapper. It always returns null.
     */
    public final Object installPreparedCallback(List<Object> list) {
        int step = branchState + 7;
        branchSeed = step % 128;
        MediaPlayer player;
        MediaPreparedHooks.Callback callback;
        useWrapper: {
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                player = BridgeBase.getAs(list, 0, MediaPlayer.class);
                callback = BridgeBase.getAs(list, 1, MediaPreparedHooks.Callback.class);
                if (!isFlagSet(5, list)) {
                    break useWrapper;
                }
            } else {
                player = BridgeBase.getAs(list, 0, MediaPlayer.class);
                callback = BridgeBase.getAs(list, 1, MediaPreparedHooks.Callback.class);
                if (!isFlagSet(2, list)) {
                    break useWrapper;
                }
            }
            ViewCollector.setPreparedCallback(player, callback);
            int next = branchSeed + 35;
            branchState = next % 128;
            int parity = next % 2;
            return null;
        }
        ViewCollector.setPreparedCallback(player, new PreparedCallbackWrapper(callback));
        return null;
    }

    /**
     * Builds a FocusChangeListener from the AdRequest at index 0 and the extras after it, with
     * this factory attached. On any Exception it logs a decoded message under the dispatcher tag
     * and returns null.
     */
    public final Object createFocusChangeListener(EventDispatcher dispatcher, List<Object> list, RequestContext request) {
        int one = 1;
        FocusChangeListener listener;
        try {
            AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
            List extraArgs = BridgeBase.listFrom(1, list);
            listener = new FocusChangeListener(dispatcher, this, request, adRequest, extraArgs);
        } catch (Exception error) {
            String tag = dispatcher.buildTag();
            int length = TextUtils.getOffsetAfter("", 0) + 48;
            int offset = View.getDefaultSize(0, 0) + 198;
            char key = (char) Color.alpha(0);
            Object[] decoded = new Object[1];
            decodeString(length, offset, key, decoded);
            DebugLog.logError(tag, ((String) decoded[0]).intern(), error);
            return null;
        }
        int step = branchSeed + 121;
        branchState = step % 128;
        if ((step % 2 == 0 ? 0 : one) == 0) {
            return listener;
        }
        try {
            throw null;
        } catch (Throwable caught) {
            throw caught;
        }
    }

    /**
     * Routes to dispatch case 1, since 1577807114 + (-1577807113) = 1. The identity hash of this,
     * fetched reflectively, only serves as the salt.
     */
    public final Object installCompletionCallback(List<Object> list) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return dispatch(new Object[]{this, list}, 1577807114, -1577807113,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Same pattern as createFocusChangeListener, producing a ScrollListener; a construction
     * failure is logged and yields null.
     */
    public final Object createScrollListener(EventDispatcher dispatcher, List<Object> list, RequestContext request) {
        int one = 1;
        ScrollListener listener;
        try {
            AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
            List extraArgs = BridgeBase.listFrom(1, list);
            listener = new ScrollListener(dispatcher, this, request, adRequest, extraArgs);
        } catch (Exception error) {
            String tag = dispatcher.buildTag();
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46;
            int offset = 152 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char key = (char) ExpandableListView.getPackedPositionType(0L);
            Object[] decoded = new Object[1];
            decodeString(length, offset, key, decoded);
            DebugLog.logError(tag, ((String) decoded[0]).intern(), error);
            return null;
        }
        int step = branchSeed + 75;
        branchState = step % 128;
        if ((step % 2 == 0 ? 0 : one) != 0) {
            try {
                int trap = 41 / 0;
                return listener;
            } catch (Throwable caught) {
                throw caught;
            }
        }
        return listener;
    }

    /**
     * Installs a MediaPlayer error callback from indexes 0 and 1. The flag is read at index 2 on
     * an even step and at index 4 on an odd step. The double negation equals the plain value: a
     * set flag installs the raw callback, otherwise ErrorCallbackWrapper is used.
     */
    public final Object installErrorCallback(List<Object> list) {
        int step = branchSeed + 69;
        branchState = step % 128;
        registered: {
            MediaPlayer player;
            MediaErrorHooks.Callback callback;
            if ((step % 2 != 0 ? 37 : 32) != 37) {
                player = BridgeBase.getAs(list, 0, MediaPlayer.class);
                callback = BridgeBase.getAs(list, 1, MediaErrorHooks.Callback.class);
                if (!!isFlagSet(2, list)) {
                    ViewCollector.setErrorCallback(player, callback);
                    break registered;
                }
            } else {
                player = BridgeBase.getAs(list, 0, MediaPlayer.class);
                callback = BridgeBase.getAs(list, 1, MediaErrorHooks.Callback.class);
                if (isFlagSet(4, list)) {
                    ViewCollector.setErrorCallback(player, callback);
                    break registered;
                }
            }
            ViewCollector.setErrorCallback(player, new ErrorCallbackWrapper(callback));
        }
        int next = branchState + 51;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            try {
                int trap = 17 / 0;
                return null;
            } catch (Throwable caught) {
                throw caught;
            }
        }
        return null;
    }

    /**
     * Builds a HoverListener like the other listener factories and returns null after logging if
     * construction throws.
     */
    public final Object createHoverListener(EventDispatcher dispatcher, List<Object> list, RequestContext request) {
        HoverListener listener;
        try {
            AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
            List extraArgs = BridgeBase.listFrom(1, list);
            listener = new HoverListener(dispatcher, this, request, adRequest, extraArgs);
        } catch (Exception error) {
            String tag = dispatcher.buildTag();
            float pointLength = PointF.length(0.0F, 0.0F);
            int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 44;
            int offset = 68 - Color.green(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            Object[] decoded = new Object[1];
            decodeString(length, offset, key, decoded);
            DebugLog.logError(tag, ((String) decoded[0]).intern(), error);
            return null;
        }
        int step = branchSeed + 109;
        branchState = step % 128;
        if ((step % 2 != 0 ? 60 : 23) == 23) {
            return listener;
        }
        try {
            throw null;
        } catch (Throwable caught) {
            throw caught;
        }
    }

    /**
     * Installs a touch callback. On an odd step the view is at index 0, the callback at index 1
     * and the flag at index 2. On an even step both come from index 1 and the flag from index 3. A
     * set flag installs the raw callback, otherwise TouchCallbackWrapper.
     */
    public final Object installTouchCallback(List<Object> list) {
        int step = branchState + 97;
        branchSeed = step % 128;
        int parity = step % 2;
        int zero = 0;
        View view;
        TouchHooks.Callback callback;
        useWrapper: {
            if ((parity == 0 ? 1 : 0) != 1) {
                view = BridgeBase.getAs(list, 0, View.class);
                callback = BridgeBase.getAs(list, 1, TouchHooks.Callback.class);
                if ((isFlagSet(2, list) ? 78 : 3) == 3) {
                    break useWrapper;
                }
            } else {
                view = BridgeBase.getAs(list, 1, View.class);
                callback = BridgeBase.getAs(list, 1, TouchHooks.Callback.class);
                if (!isFlagSet(3, list)) {
                    break useWrapper;
                }
            }
            int next = branchSeed + 67;
            branchState = next % 128;
            if ((next % 2 == 0 ? 1 : zero) == 1) {
                ViewCollector.setTouchCallback(view, callback);
                return null;
            }
            ViewCollector.setTouchCallback(view, callback);
            try {
                throw null;
            } catch (Throwable caught) {
                throw caught;
            }
        }
        // Only the unset-flag paths reach this line; the raw paths leave the block earlier.
        ViewCollector.setTouchCallback(view, new TouchCallbackWrapper(callback));
        return null;
    }

    /**
     * Index 1, when present, must itself be a List. Its entries are copied into a fresh ArrayList,
     * so later changes to the caller's list do not reach the action. A DeferredAction is created
     * only when the AdRequest at index 0 is non-null.
     */
    public final TrackingTask createDeferredAction(EventDispatcher dispatcher, List<Object> list, RequestContext request) {
        AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
        ArrayList extraArgs = new ArrayList<>();
        if ((list.size() > 1 ? 49 : 44) == 49) {
            int step = branchState + 103;
            branchSeed = step % 128;
            int parity = step % 2;
            // A non-List value at index 1 is handled by BridgeBase.getAs before addAll runs.
            extraArgs.addAll(BridgeBase.getAs(list, 1, List.class));
        }
        if (adRequest != null) {
            return new DeferredAction(dispatcher, request, adRequest, extraArgs);
        }
        int step = branchState + 109;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 59 : 77) != 59) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable caught) {
            throw caught;
        }
    }

    /**
     * Routes to dispatch case 4, since -2134384359 + 2134384363 = 4, the AnimationEndListener
     * branch.
     */
    public final Object createAnimationEndListener(EventDispatcher dispatcher, List<Object> list, RequestContext request)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return dispatch(new Object[]{this, dispatcher, list, request}, -2134384359, 2134384363,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Builds a LayoutChangeListener from the AdRequest and extras, logging and returning null on
     * failure.
     */
    public final Object createLayoutChangeListener(EventDispatcher dispatcher, List<Object> list, RequestContext request) {
        LayoutChangeListener listener;
        try {
            AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
            List extraArgs = BridgeBase.listFrom(1, list);
            listener = new LayoutChangeListener(dispatcher, this, request, adRequest, extraArgs);
        } catch (Exception error) {
            String tag = dispatcher.buildTag();
            int length = 34 - TextUtils.indexOf("", "", 0);
            int offset = 34 - TextUtils.indexOf("", "", 0);
            char key = (char) (android.os.Process.myTid() >> 22);
            Object[] decoded = new Object[1];
            decodeString(length, offset, key, decoded);
            DebugLog.logError(tag, ((String) decoded[0]).intern(), error);
            return null;
        }
        int step = branchState + 85;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return listener;
        }
        try {
            int trap = 27 / 0;
            return listener;
        } catch (Throwable caught) {
            throw caught;
        }
    }

    /**
     * Installs a MediaPlayer info callback. When the flag at index 2 is unset, the callback at
     * index 1 is wrapped in InfoCallbackWrapper; when it is set, the raw callback is installed.
     */
    public final Object installInfoCallback(List<Object> list) {
        int step = branchSeed + 31;
        branchState = step % 128;
        int parity = step % 2;
        MediaPlayer player = BridgeBase.getAs(list, 0, MediaPlayer.class);
        MediaInfoHooks.Callback callback = BridgeBase.getAs(list, 1, MediaInfoHooks.Callback.class);
        if ((isFlagSet(2, list) ? 31 : 76) != 31) {
            ViewCollector.setInfoCallback(player, new InfoCallbackWrapper(callback));
        } else {
            int next = branchSeed + 47;
            branchState = next % 128;
            int trapFlag = next % 2 != 0 ? 0 : 51;
            ViewCollector.setInfoCallback(player, callback);
            if (trapFlag == 0) {
                try {
                    int trap = 3 / 0;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        }
        return null;
    }

    /**
     * Routes to dispatch case 5, since -624278887 + 624278892 = 5, the click-callback branch.
     */
    public final Object installClickCallback(List<Object> list) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return dispatch(new Object[]{this, list}, -624278887, 624278892,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * Removes the TrackingTask at index 0 from the TaskRegistry singleton, undoing registerTask,
     * and returns null.
     */
    public static Object unregisterTask(List<Object> list) {
        int step = branchSeed + 87;
        branchState = step % 128;
        int parity = step % 2;
        TrackingTask task = BridgeBase.getAs(list, 0, TrackingTask.class);
        TaskRegistry.getInstance().remove(task);
        int next = branchSeed + 1;
        branchState = next % 128;
        int nextParity = next % 2;
        return null;
    }

    /**
     * Builds an AnimationStartListener that, like the AnimationEndListener in dispatch, takes the
     * Boolean at index 2 as its last argument. On failure it logs a decoded message and returns
     * null.
     */
    public final Object createAnimationStartListener(EventDispatcher dispatcher, List<Object> list, RequestContext request) {
        AnimationStartListener listener;
        try {
            AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
            List extraArgs = BridgeBase.listFrom(1, list);
            boolean flag = isFlagSet(2, list);
            listener = new AnimationStartListener(dispatcher, this, request, adRequest, extraArgs, flag);
        } catch (Exception error) {
            String tag = dispatcher.buildTag();
            int length = 32 - View.MeasureSpec.getMode(0);
            int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 325;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            Object[] decoded = new Object[1];
            decodeString(length, offset, key, decoded);
            DebugLog.logError(tag, ((String) decoded[0]).intern(), error);
            return null;
        }
        int step = branchState + 97;
        branchSeed = step % 128;
        int parity = step % 2;
        return listener;
    }

    /**
     * Routes to dispatch case 3, since -1632632511 + 1632632514 = 3, which builds the
     * AttachStateListener.
     */
    public final Object createAttachStateListener(EventDispatcher dispatcher, List<Object> list, RequestContext request)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return dispatch(new Object[]{this, dispatcher, list, request}, -1632632511, 1632632514,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    /**
     * The two constants sum to 0, which matches no numbered case, so dispatch falls through to the
     * TouchListener branch.
     */
    public final Object createTouchListener(EventDispatcher dispatcher, List<Object> list, RequestContext request)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return dispatch(new Object[]{this, dispatcher, list, request}, 1935369618, -1935369618,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, this)).intValue());
    }

    // Builds a proxy of the given type whose calls are forwarded to the dispatcher as events.
    public final Object createProxy(EventDispatcher dispatcher, List<Object> list) {
        // List layout: index 0 is the interface Class, index 1 the target, index 2 an optional
        // Boolean that wraps payloads in a list, and index 3 an optional event name. Without index
        // 3 the class's simple name is used, and without index 2 the flag stays false.
        boolean flag = false;
        Class type = BridgeBase.getAs(list, 0, Class.class);
        Object target = BridgeBase.getAs(list, 1, Object.class);
        if ((list.size() > 2 ? 0 : 1) != 1) {
            int step = branchSeed + 83;
            branchState = step % 128;
            // Both branches read the same Boolean from index 2, so parity does not change the
            // flag.
            if (step % 2 == 0) {
                flag = true;
            }
            if (!flag) {
                flag = BridgeBase.getAs(list, 2, Boolean.class).booleanValue();
            } else {
                flag = BridgeBase.getAs(list, 2, Boolean.class).booleanValue();
            }
        }
        String name;
        if (list.size() > 3) {
            name = BridgeBase.getAs(list, 3, String.class);
        } else {
            name = type.getSimpleName();
            int step = branchState + 9;
            branchSeed = step % 128;
            int parity = step % 2;
        }
        // Effectively final copies are needed because the anonymous callback captures them.
        String eventName = name;
        boolean wrapInList = flag;
        return ProxyFactory.create(type, target, new ProxyFactory.Callback() {
            // callSeed and callState are advanced by onInvoke, and textSeed and textState by
            // decodeText, using the same modulo-128 pattern as the outer class.
            public static int callSeed;
            public static int callState = 1;
            public static int textSeed;
            public static int textState = 1;

            // Decodes the encoded text pairwise and stores its first length characters in out[0].
            public static void decodeText(String encoded, int length, Object[] out) {
                // Processes the input two characters at a time, running 16 rounds on each pair.
                // Each round updates the right character from the left and then the left from the
                // new right, through one cached four-int reflected method. The sum starts at 58224
                // and drops by 40503 per round, reaching 58224 - 16*40503 = -589824 after the
                // last. The input must have an even length.
                try {
                    int step = textSeed + 111;
                    textState = step % 128;
                    int parity = step % 2;
                    char[] source = encoded.toCharArray();
                    PairCursor cursor = new PairCursor();
                    char[] decoded = new char[source.length];
                    cursor.position = 0;
                    char[] pair = new char[2];
                    pairs: while (true) {
                        int position = cursor.position;
                        if ((position < source.length ? 1 : 0) == 0) {
                            break;
                        }
                        pair[0] = source[position];
                        position++;
                        // Reads the character after position; an odd-length input throws
                        // ArrayIndexOutOfBoundsException here on its last pair.
                        pair[1] = source[position];
                        int sum = 58224;
                        int round = 0;
                        Throwable failure;
                        while (true) {
                            if ((round < 16 ? 22 : 74) == 22) {
                                int inner = textState + 99;
                                textSeed = inner % 128;
                                int innerParity = inner % 2;
                                char right = pair[1];
                                char left = pair[0];
                                Map map;
                                char mixedRight;
                                try {
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = 17857;
                                    callArgs[2] = left >>> 5;
                                    // Java gives + priority over ^, so this is (left + sum) ^
                                    // ((left << 4) + constant), not a left-to-right evaluation.
                                    callArgs[1] = left + sum ^ (left << 4) + (char) (int) (28404 ^ 0x54ad9f9bbcea6c32L);
                                    callArgs[0] = (int) right;
                                    map = ReflectionCache.methods;
                                    Object method = map.get(-1774479005);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0') + 24708),
                                                ViewConfiguration.getPressedStateDuration() >> 16,
                                                40 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                        Class[] types = new Class[4];
                                        Class<Integer> intType = int.class;
                                        types[0] = intType;
                                        types[1] = intType;
                                        types[2] = intType;
                                        types[3] = intType;
                                        method = owner.getMethod("", types);
                                        map.put(-1774479005, method);
                                    }
                                    mixedRight = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break;
                                }
                                // The new right value must be stored before the left update,
                                // because the second call mixes in mixedRight; swapping the order
                                // changes the output.
                                pair[1] = mixedRight;
                                char first = pair[0];
                                char mixedLeft;
                                try {
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = 39525;
                                    callArgs[2] = mixedRight >>> 5;
                                    callArgs[1] = mixedRight + sum ^ (mixedRight << 4) + (char) (int) (28998 ^ 0x54ad9f9bbcea6c32L);
                                    callArgs[0] = (int) first;
                                    Object method = map.get(-1774479005);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) (24706 - TextUtils.lastIndexOf("", '0')),
                                                View.MeasureSpec.getMode(0),
                                                40 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                        Class[] types = new Class[4];
                                        Class<Integer> intType = int.class;
                                        types[0] = intType;
                                        types[1] = intType;
                                        types[2] = intType;
                                        types[3] = intType;
                                        method = owner.getMethod("", types);
                                        map.put(-1774479005, method);
                                    }
                                    mixedLeft = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break;
                                }
                                pair[0] = mixedLeft;
                                // The sum changes once per round, after both halves are updated;
                                // in round 1 it is 58224 - 40503 = 17721.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // Writes the finished pair back at the same two positions, so decoded
                            // keeps the input's length.
                            int at = cursor.position;
                            decoded[at] = pair[0];
                            decoded[at + 1] = pair[1];
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = cursor;
                                callArgs[0] = cursor;
                                Map map = ReflectionCache.methods;
                                Object method = map.get(33407234);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass((char) (24707
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                            -1 - MotionEvent.axisFromString(""),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(33407234, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                continue pairs;
                            } catch (Throwable caught) {
                                failure = caught;
                            }
                            break;
                        }
                        // As in decodeString, an exception thrown inside the reflected method is
                        // unwrapped from InvocationTargetException before rethrowing.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // Keeps only the first length characters; length must not exceed the input
                    // length, or the String constructor throws.
                    out[0] = new String(decoded, 0, length);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // For each call on the proxy, it builds an event key from eventName, a decoded
            // separator and the method name. The payload is the proxy followed by the call
            // arguments, optionally wrapped in a one-element list, and goes to the dispatcher's
            // event sink. A null method returns without dispatching. An Exception during building
            // or dispatching is logged with the method and event names.
            @Override
            public final void onInvoke(Object proxy, Method method, Object[] methodArgs) {
                int step = callSeed + 87;
                callState = step % 128;
                Exception failure;
                failed: {
                    if ((step % 2 == 0 ? 0 : 1) != 1) {
                        try {
                            try {
                                int trap = 86 / 0;
                                if (method == null) {
                                    return;
                                }
                            } catch (Exception caught) {
                                failure = caught;
                                break failed;
                            }
                        } catch (Throwable caught) {
                            throw caught;
                        }
                    } else if (method == null) {
                        return;
                    }
                    String eventKey;
                    ProxyInstance instance;
                    List callArgs;
                    argsReady: {
                        try {
                            StringBuilder builder = new StringBuilder().append(eventName);
                            int length = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            Object[] decoded = new Object[1];
                            decodeText("", length, decoded);
                            eventKey = builder.append(((String) decoded[0]).intern()).append(method.getName()).toString();
                            // The proxy must implement ProxyInstance; otherwise the
                            // ClassCastException is caught and sent to the logging path.
                            instance = (ProxyInstance) proxy;
                            // Methods called with no arguments arrive with null methodArgs, which
                            // becomes an empty list, so the payload is just the proxy.
                            if ((methodArgs != null ? 65 : 47) != 65) {
                                callArgs = new ArrayList<>();
                                break argsReady;
                            }
                        } catch (Exception caught) {
                            failure = caught;
                            break failed;
                        }
                        int inner = callSeed + 67;
                        callState = inner % 128;
                        int innerParity = inner % 2;
                        try {
                            // Arrays.asList gives a fixed-size view, which is safe here because
                            // prependArgs copies it into a new ArrayList.
                            callArgs = Arrays.asList(methodArgs);
                        } catch (Exception caught) {
                            failure = caught;
                            break failed;
                        }
                    }
                    ArrayList payload;
                    payloadReady: {
                        ArrayList wrapped;
                        try {
                            payload = ListenerFactory.prependArgs(callArgs, new Object[]{instance});
                            wrapped = new ArrayList<>();
                            // When wrapInList is false the flat list is sent. When it is true the
                            // sink receives [[proxy, args...]], a single entry holding the whole
                            // list.
                            if ((wrapInList ? 23 : 96) == 96) {
                                break payloadReady;
                            }
                            wrapped.add(payload);
                        } catch (Exception caught) {
                            failure = caught;
                            break failed;
                        }
                        int inner = callState + 1;
                        callSeed = inner % 128;
                        int innerParity = inner % 2;
                        payload = wrapped;
                    }
                    try {
                        dispatcher.getEventSink().dispatch(eventKey, payload);
                        return;
                    } catch (Exception caught) {
                        failure = caught;
                    }
                }
                // The error message joins three decoded fragments with the method name and
                // eventName, and the caught exception is attached to the log entry.
                String tag = dispatcher.buildTag();
                StringBuilder builder = new StringBuilder();
                int length = 15 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] decoded = new Object[1];
                decodeText("",
                        length, decoded);
                StringBuilder withMethod = builder.append(((String) decoded[0]).intern()).append(method.getName());
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int middleLength = 12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] middle = new Object[1];
                decodeText("", middleLength, middle);
                StringBuilder withName = withMethod.append(((String) middle[0]).intern()).append(eventName);
                int suffixLength = KeyEvent.keyCodeFromString("") + 9;
                Object[] suffix = new Object[1];
                decodeText("", suffixLength, suffix);
                DebugLog.logError(tag, withName.append(((String) suffix[0]).intern()).toString(), failure);
            }
        });
    }

    /**
     * Builds a TextListener from the AdRequest at index 0 and the extras, logging a decoded
     * message and returning null if construction throws.
     */
    public final Object createTextListener(EventDispatcher dispatcher, List<Object> list, RequestContext request) {
        TextListener listener;
        try {
            AdRequest adRequest = BridgeBase.getAs(list, 0, AdRequest.class);
            List extraArgs = BridgeBase.listFrom(1, list);
            listener = new TextListener(dispatcher, this, request, adRequest, extraArgs);
        } catch (Exception error) {
            String tag = dispatcher.buildTag();
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39;
            int offset = 112 - ExpandableListView.getPackedPositionGroup(0L);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) (42005 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] decoded = new Object[1];
            decodeString(length, offset, key, decoded);
            DebugLog.logError(tag, ((String) decoded[0]).intern(), error);
            return null;
        }
        int step = branchSeed + 113;
        branchState = step % 128;
        if ((step % 2 != 0 ? 7 : 40) == 40) {
            return listener;
        }
        try {
            throw null;
        } catch (Throwable caught) {
            throw caught;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so callers can write throw
        // sneakyThrow(x) without a throws clause. The cast is erased at runtime, so the original
        // throwable propagates unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
