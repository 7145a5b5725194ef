/*
 * Watches attached view trees for a child of a configured class and for WebViews, and keeps a weak
 * set of the children it has found and marked. The constructor parses a JSON object into a
 * WebViewConfig and resolves its class name with Class.forName. Only if that succeeds does it
 * register the observer with ViewVisibilityTracker. Attach, detach and layout callbacks all run
 * the same depth-first class search through dispatch. When that search fails on attach, a layout
 * listener on a child matched by name prefix retries it later. JSON keys and log text are built at
 * run time by decode, decryptString and decodeString, which call helpers found by reflection and
 * cached in ReflectionLoader.methods.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Acts as its own finder (getFinder returns this) and as a layout listener on views whose target
 * child has not appeared yet.
 */
public final class WebViewObserver extends BaseBridge implements View.OnLayoutChangeListener, ViewListener {
    /**
     * Passed with every character to the reflective transform in decode; set by initKey from the
     * static initializer, so it is ready before any decode call.
     */
    public static int charKey;
    public Class targetClass;
    /**
     * Used as a set: a view becomes a key once trackView has marked it. Weak keys let a view that
     * leaves the UI be garbage collected without an explicit removal.
     */
    public WeakHashMap<View, Boolean> trackedViews = new WeakHashMap<>();
    /**
     * Replaced in parseConfig by the instance built from JSON; this default only covers the time
     * before that call.
     */
    public WebViewConfig config = new WebViewConfig();

    static {
        // Runs when the class loads, so charKey holds its value before any static or instance code
        // can reach decode.
        initKey();
    }

    public WebViewObserver(JSONObject jSONObject) {
        super(null);
        // parseConfig ends by registering this observer with the tracker, so registration happens
        // during construction, and only when the configured class resolves.
        parseConfig(jSONObject);
    }

    // Decodes an obfuscated string literal into out[0]
    public static void decode(int length, boolean reverse, String data, int offset, int rotation, Object[] out) {
        // Preconditions: data must hold at least length characters, and rotation must not exceed
        // length, or the array accesses and copies below throw.
        char[] input = data.toCharArray();
        CharCursor cursor = new CharCursor();
        char[] result = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            int index = cursor.index;
            // Each output char starts as the input char plus offset, then is replaced by what the
            // reflective helper returns for it together with charKey.
            char c = result[index] = (char) (offset + (cursor.current = input[index]));
            Map map = ReflectionLoader.methods;
            char value;
            try {
                // Helper lookups follow one pattern: the Method is cached in the shared map under
                // a fixed int id, so the class is loaded and searched only on first use.
                Object method = map.get(-978061434);
                if (method == null) {
                    method = ((Class) ReflectionLoader.loadClass((char) (24707 - Color.blue(0)),
                            ViewConfiguration.getMinimumFlingVelocity() >> 16,
                            40 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", int.class, int.class);
                    map.put(-978061434, method);
                }
                value = (Character) ((Method) method).invoke(null, (int) c, charKey);
            } catch (Throwable e) {
                // Method.invoke wraps a helper's exception in an InvocationTargetException; taking
                // getCause rethrows the helper's own exception unwrapped.
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
            result[index] = value;
            try {
                // Nothing else in this loop changes cursor.index, so the loop advances only
                // through this helper, which receives the cursor twice.
                Object method = map.get(457053956);
                if (method == null) {
                    method = ((Class) ReflectionLoader.loadClass((char) (24706 - MotionEvent.axisFromString("")),
                            TextUtils.indexOf("", ""),
                            40 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", Object.class, Object.class);
                    map.put(457053956, method);
                }
                ((Method) method).invoke(null, cursor, cursor);
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
        }
        // Rotates left by rotation places; for example, "abcde" with rotation 2 becomes "cdeab"
        // through the two arraycopy calls on the saved copy.
        if (rotation > 0) {
            cursor.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift);
            System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift);
        }
        // Reversal runs after rotation, and the order matters: "abcde" rotated by 2 then reversed
        // gives "baedc", while reversing first would give a different string.
        if (reverse) {
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int index = cursor.index;
                reversed[index] = result[length - index - 1];
                try {
                    Map map = ReflectionLoader.methods;
                    // Uses the same id as the first loop's advance step, so whichever loop runs
                    // first fills the cache for both.
                    Object method = map.get(457053956);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionLoader.loadClass((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 24707),
                                ViewConfiguration.getDoubleTapTimeout() >> 16,
                                40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        map.put(457053956, method);
                    }
                    ((Method) method).invoke(null, cursor, cursor);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
            // The reversed buffer replaces result, so the rotated but unreversed text is
            // discarded.
            result = reversed;
        }
        out[0] = new String(result);
    }

    public static void checkView(View view) {
    }

    /**
     * Depth-first, pre-order search: each child is tested before its subtree, so a matching parent
     * wins over its descendants. An earlier sibling's whole subtree is searched before later
     * siblings. Matching is by class-name prefix, so "com.a" matches both "com.a.Foo" and
     * "com.ab.Bar". Returns null for a non-ViewGroup or when nothing matches.
     */
    public static View findChildByClassName(View view, String str) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt.getClass().getName().startsWith(str)) {
                    return childAt;
                }
                View findChildByClassName = findChildByClassName(childAt, str);
                if (findChildByClassName != null) {
                    return findChildByClassName;
                }
            }
        }
        return null;
    }

    public static void initKey() {
        charKey = -540420939;
    }

    // The operation is selected by first + second: 1 registers the observer, 2 creates the provider,
    // anything else searches the view tree for a child of the given class
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The callers' pairs cancel out: 1393721954 + -1393721953 = 1 registers, 1734685333 +
        // -1734685331 = 2 builds a provider, and 1512670463 + -1512670463 = 0 runs the search.
        // args must match the chosen branch.
        int operation = first + second;
        Object result = null;
        if (operation != 1) {
            if (operation != 2) {
                WebViewObserver observer = (WebViewObserver) args[0];
                View view = (View) args[1];
                Class cls = (Class) args[2];
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childAt = viewGroup.getChildAt(i);
                        // Uses an assignability test, so subclasses of the target class also
                        // match, unlike the name-prefix search in findChildByClassName.
                        if (cls.isAssignableFrom(childAt.getClass())) {
                            return childAt;
                        }
                        // Recurses with the same pair, whose sum is 0, so the nested call takes
                        // this search branch again on the child's subtree.
                        childAt = (View) dispatch(new Object[]{observer, childAt, cls}, 1512670463, -1512670463,
                                System.identityHashCode(observer));
                        if (childAt != null) {
                            return childAt;
                        }
                    }
                }
            } else {
                // Returns a new provider on every call; nothing is cached between getState calls.
                result = new WebViewUrlProvider();
            }
        } else {
            WebViewObserver observer = (WebViewObserver) args[0];
            // Adds the observer to the shared tracker; unregister reverses this.
            ViewVisibilityTracker.getInstance().addListener(observer);
        }
        return result;
    }

    @Override
    public final ViewActivityPair<WebView, View> getFinder() {
        return this;
    }

    @Override
    public final void onViewAttached(View view) {
        // Looks for the target class under the newly attached view; a hit is tracked at once.
        View findChildByClassName = (View) dispatch(new Object[]{this, view, this.targetClass}, 1512670463,
                -1512670463, System.identityHashCode(this));
        if (findChildByClassName == null) {
            // The emptiness check is needed because startsWith("") is true for any name, so an
            // empty key would match the first child.
            if (!TextUtils.isEmpty(WebViewConfig.getKey(this.config))) {
                View findChildByClassName2 = findChildByClassName(view, WebViewConfig.getKey(this.config));
                if (findChildByClassName2 != null) {
                    // Defers the search: onLayoutChange on this child repeats it and stops
                    // listening once the target appears.
                    findChildByClassName2.addOnLayoutChangeListener(this);
                }
            }
            return;
        }
        trackView(findChildByClassName);
    }

    @Override
    public final void onViewDetached(View view) {
        View findChildByClassName = (View) dispatch(new Object[]{this, view, this.targetClass}, 1512670463,
                -1512670463, System.identityHashCode(this));
        // remove returns null for a view that was never tracked, so unmarkView runs only after a
        // successful trackView.
        if (findChildByClassName != null && this.trackedViews.remove(findChildByClassName) != null) {
            unmarkView(view);
        }
    }

    @Override
    public final View toView(Object obj) {
        View view = (View) obj;
        checkView(view);
        return view;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        try {
            // When the target is found, the listener is removed so later layout passes skip the
            // search. Otherwise it stays attached and the search repeats on every layout.
            View findChildByClassName = (View) dispatch(new Object[]{this, view, this.targetClass}, 1512670463,
                    -1512670463, System.identityHashCode(this));
            if (findChildByClassName != null) {
                trackView(findChildByClassName);
                view.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable th) {
            // Any failure is reported instead of propagating into the framework's layout pass; the
            // tag and message come from decode, and false is passed as the last report argument.
            Object[] tag = new Object[1];
            decode(ImageFormat.getBitsPerPixel(0) + 20, false, "", MotionEvent.axisFromString("") + 220,
                    View.getDefaultSize(0, 0) + 13, tag);
            Object[] message = new Object[1];
            decode(23 - TextUtils.getOffsetAfter("", 0), false, "", TextUtils.getTrimmedLength("") + 216,
                    TextUtils.indexOf("", "", 0, 0) + 21, message);
            ErrorReporter.report(((String) tag[0]).intern(), ((String) message[0]).intern(), th, false);
        }
    }

    @Override
    public final ViewProvider getState() {
        // The pair sums to 2, so each call yields a fresh WebViewUrlProvider.
        return (ViewProvider) dispatch(new Object[]{this}, 1734685333, -1734685331, System.identityHashCode(this));
    }

    @Override
    public final void collect(Object obj, ArrayList arrayList) {
        // The object is cast to View, so callers must pass a View or a ClassCastException follows.
        collectViews((View) obj, arrayList);
    }

    public final void trackView(View view) {
        // The containsKey check makes tracking idempotent, so a view is marked once even if attach
        // and layout both find it. The mark id is the hex hash code, for example 255 gives "ff".
        if (!this.trackedViews.containsKey(view)) {
            this.trackedViews.put(view, Boolean.TRUE);
            markView(view, Integer.toHexString(view.hashCode()));
        }
    }

    public final void collectViews(View view, ArrayList arrayList) {
        // Delegates the WebView scan of the subtree to WebViewLoader, passing the config's tag and
        // webConfigList; results are added to the caller's list.
        WebViewLoader.scan(view, WebView.class, this.config.tag, true, false, null, this.config.webConfigList, arrayList);
    }

    public final void unregister() {
        // Detaches first, then leaves the tracker, so no further attach or detach callbacks arrive
        // after the bridge state is cleared.
        detach(null);
        ViewVisibilityTracker.getInstance().removeListener(this);
    }

    public final void parseConfig(JSONObject jSONObject) {
        WebViewConfig webViewConfig = new WebViewConfig(jSONObject);
        // The same instance goes into the base class's bridgeConfig and this class's config field,
        // so both see the same parsed values.
        this.bridgeConfig = webViewConfig;
        this.config = webViewConfig;
        try {
            // Class.forName resolves the name from config; a missing or unknown class lands in the
            // catch below.
            this.targetClass = Class.forName(this.config.className);
        } catch (ClassNotFoundException e) {
            Object[] tag = new Object[1];
            // On failure, the logged text is a decoded prefix, the class name, a decoded suffix
            // and the exception message, sent with a decoded tag.
            decode(19 - TextUtils.indexOf("", "", 0, 0), false, "",
                    219 - (ViewConfiguration.getPressedStateDuration() >> 16), -16777203 - Color.rgb(0, 0, 0), tag);
            StringBuilder stringBuilder = new StringBuilder();
            Object[] prefix = new Object[1];
            decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31, true, "",
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 215, android.os.Process.getGidForName("") + 10,
                    prefix);
            stringBuilder.append(((String) prefix[0]).intern());
            stringBuilder.append(this.config.className);
            Object[] suffix = new Object[1];
            decode(Long.signum(SystemClock.elapsedRealtime()) + 1, true, "",
                    Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 163,
                    2 - ExpandableListView.getPackedPositionGroup(0L), suffix);
            stringBuilder.append(((String) suffix[0]).intern());
            stringBuilder.append(e.getLocalizedMessage());
            // The pair 254362340 and -254362340 sums to 0.
            ErrorLogger.log(new Object[]{((String) tag[0]).intern(), stringBuilder.toString()}, 254362340,
                    -254362340, (int) System.currentTimeMillis());
            // Returning here skips registration, so an observer whose class cannot be resolved is
            // never added to ViewVisibilityTracker.
            return;
        }
        // The pair sums to 1, which selects the registration branch of dispatch.
        dispatch(new Object[]{this}, 1393721954, -1393721953, System.identityHashCode(this));
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it, because the cast to the type
     * variable T is erased. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class WebViewConfig extends BaseBridge.BaseConfig {
        /**
         * decryptString reads indexes 0 through 17 of this array during key derivation.
         */
        public static int[] keySchedule = {};
        /**
         * Read through getKey and written through applyKey; onViewAttached uses it as the
         * class-name prefix of its fallback search.
         */
        public String key;
        /**
         * Passed to WebViewLoader.scan by collectViews.
         */
        public String tag;
        /**
         * Resolved with Class.forName in parseConfig to set targetClass.
         */
        public String className;

        public WebViewConfig() {
            super();
        }

        // Block-cipher decoding of an obfuscated string literal into out[0]
        public static void decryptString(int[] data, int length, Object[] out) {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Each int in data yields two chars, high 16 bits then low 16 bits, so the buffer
            // holds data.length * 2 chars before being cut to length.
            char[] result = new char[data.length * 2];
            int[] schedule = keySchedule;
            // this pass's results are not used; the keys are derived again below
            int[] firstPass = new int[18];
            for (int i = 0; i < 18; i++) {
                int value;
                try {
                    Map map = ReflectionLoader.methods;
                    Object method = map.get(-233583334);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionLoader.loadClass(
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24707),
                                View.resolveSizeAndState(0, 0, 0),
                                40 - Long.signum(packedPositionForGroup))).getMethod("", int.class);
                        map.put(-233583334, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, schedule[i]);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                firstPass[i] = value;
            }
            int[] keys = new int[18];
            int[] scheduleCopy = keySchedule;
            int[] derivedKeys = new int[18];
            // Every one of the 18 round keys comes from the reflective helper applied to the
            // matching keySchedule entry.
            for (int i = 0; i < 18; i++) {
                int value;
                try {
                    Map map = ReflectionLoader.methods;
                    Object method = map.get(-233583334);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionLoader.loadClass(
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24706),
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                Color.blue(0) + 40)).getMethod("", int.class);
                        map.put(-233583334, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, scheduleCopy[i]);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                derivedKeys[i] = value;
            }
            // The keys go into a separate array because reverseKeys changes it in place while
            // blocks are processed.
            System.arraycopy(derivedKeys, 0, keys, 0, 18);
            state.index = 0;
            while (state.index < data.length) {
                int index = state.index;
                int high = data[index];
                char c1 = block[0] = (char) (high >> 16);
                char c2 = block[1] = (char) high;
                int low = data[index + 1];
                char c3 = block[2] = (char) (low >> 16);
                char c4 = block[3] = (char) low;
                // Rebuilds the left and right halves from the chars; since c2 is an unsigned char,
                // the sum equals the original int exactly.
                state.left = (c1 << 16) + c2;
                state.right = (c3 << 16) + c4;
                // reverseKeys runs once before the rounds and once after them for every block.
                BlockState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each of the 16 rounds XORs the left half with that round's key and mixes it.
                    // The helper's result becomes the new right half, and the old right half moves
                    // left.
                    int mixed = BlockState.mix(state.left ^= keys[round]);
                    int value;
                    try {
                        Map map = ReflectionLoader.methods;
                        Object method = map.get(-1385264787);
                        if (method == null) {
                            method = ((Class) ReflectionLoader.loadClass(
                                    (char) (24707 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    TextUtils.indexOf("", '0', 0) + 1,
                                    ExpandableListView.getPackedPositionType(0L) + 40))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            map.put(-1385264787, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, state, mixed, state, state);
                    } catch (Throwable e) {
                        throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                    }
                    state.left = state.right;
                    state.right = value;
                }
                int left = state.left;
                int right = state.right;
                // After the rounds the halves are swapped back and XORed with keys 16 and 17; >>>
                // then splits them into unsigned 16-bit chars.
                int newRight = left ^ keys[16];
                state.right = newRight;
                int newLeft = right ^ keys[17];
                state.left = newLeft;
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                BlockState.reverseKeys(keys);
                // Output goes at index * 2, so with an index that moves in steps of two, blocks
                // land at positions 0, 4, 8 and so on.
                int position = state.index * 2;
                result[position] = block[0];
                result[position + 1] = block[1];
                result[position + 2] = block[2];
                result[position + 3] = block[3];
                try {
                    Map map = ReflectionLoader.methods;
                    // The loop advances only through this helper, since nothing else in the loop
                    // body changes state.index.
                    Object method = map.get(-631312887);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass((char) (View.MeasureSpec.getSize(0) + 24707),
                                Color.red(0), TextUtils.indexOf("", '0') + 41))
                                .getMethod("", Object.class, Object.class);
                        map.put(-631312887, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
            // The cut to length drops the padding chars of the last block, for example the last
            // three when length is 1 and data holds two ints.
            out[0] = new String(result, 0, length);
        }

        // Decodes an obfuscated string literal with the given seed into out[0]
        public static void decodeString(String data, int seed, Object[] out) {
            char[] input = data.toCharArray();
            CharState state = new CharState();
            // The seed is set before the first helper call so that each character's result depends
            // on it through the shared state.
            state.seed = seed;
            int length = input.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < input.length) {
                int index = state.index;
                char c = input[index];
                Map map = ReflectionLoader.methods;
                long value;
                try {
                    Object method = map.get(-285149979);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionLoader.loadClass((char) (KeyEvent.keyCodeFromString("") + 24707),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 40))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(-285149979, method);
                    }
                    value = (Long) ((Method) method).invoke(null, (int) c, state, state);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                // Each helper result is XORed with a fixed 64-bit constant and kept as a long
                // until the second pass.
                values[index] = value ^ 0x2eb907bf5a2987c1L;
                try {
                    // This helper advances state.index; the cached method is shared with the
                    // second loop under the same id.
                    Object method = map.get(-813886210);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass(
                                (char) (24706 - ExpandableListView.getPackedPositionChild(0L)),
                                ViewConfiguration.getWindowTouchSlop() >> 8,
                                39 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
            char[] result = new char[length];
            state.index = 0;
            while (state.index < input.length) {
                int index = state.index;
                // The cast keeps only the low 16 bits, for example a value of 0x10041 becomes 'A'.
                result[index] = (char) (int) values[index];
                try {
                    Map map = ReflectionLoader.methods;
                    Object method = map.get(-813886210);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 24708),
                                View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 40))
                                .getMethod("", Object.class, Object.class);
                        map.put(-813886210, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
            out[0] = new String(result);
        }

        public static String getKey(WebViewConfig webViewConfig) {
            return webViewConfig.key;
        }

        /**
         * Stores args[1] as the config's key and returns the same config object.
         */
        public static Object applyKey(Object[] args, int first, int second, int third) {
            WebViewConfig webViewConfig = (WebViewConfig) args[0];
            webViewConfig.key = (String) args[1];
            return webViewConfig;
        }

        public WebViewConfig(JSONObject jsonObject) {
            super();
            Object[] out = new Object[1];
            // Each field is read with optString or optBoolean, which return an empty string or
            // false for absent keys instead of throwing.
            decryptString(new int[]{}, Long.signum(SystemClock.uptimeMillis()) + 21, out);
            this.tag = jsonObject.optString(((String) out[0]).intern());
            out = new Object[1];
            decodeString("", TextUtils.indexOf("", '0', 0, 0) + 43428, out);
            this.className = jsonObject.optString(((String) out[0]).intern());
            out = new Object[1];
            decodeString("", 48337 - View.MeasureSpec.makeMeasureSpec(0, 0), out);
            applyKey(new Object[]{this, jsonObject.optString(((String) out[0]).intern())}, 1176991148, -1176991148,
                    System.identityHashCode(this));
            out = new Object[1];
            decodeString("", Gravity.getAbsoluteGravity(0, 0) + 37717, out);
            setUrl(jsonObject.optString(((String) out[0]).intern()));
            setDebug(false);
            float minVolume = AudioTrack.getMinVolume();
            out = new Object[1];
            decodeString("", 37717 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), out);
            boolean z;
            // The secure flag is true if the first option holds a non-empty string. Otherwise the
            // first boolean option decides, and the second boolean is consulted only when the
            // first is false.
            if (TextUtils.isEmpty(jsonObject.optString(((String) out[0]).intern()))) {
                out = new Object[1];
                decryptString(new int[]{}, View.MeasureSpec.getSize(0) + 16, out);
                if (!jsonObject.optBoolean(((String) out[0]).intern())) {
                    out = new Object[1];
                    decryptString(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 18, out);
                    z = jsonObject.optBoolean(((String) out[0]).intern());
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
            setSecure(z);
            out = new Object[1];
            decryptString(new int[]{}, Long.signum(SystemClock.elapsedRealtime()) + 15, out);
            setTracking(jsonObject.optBoolean(((String) out[0]).intern()));
            out = new Object[1];
            decryptString(new int[]{}, Color.red(0) + 10, out);
            setCaching(jsonObject.optBoolean(((String) out[0]).intern()));
            List arrayList = null;
            out = new Object[1];
            decryptString(new int[]{}, 9 - Gravity.getAbsoluteGravity(0, 0), out);
            // When the option is absent or empty, hosts stays null. Otherwise the string is split
            // with the decoded separator into a fixed-size list.
            if (!TextUtils.isEmpty(jsonObject.optString(((String) out[0]).intern()))) {
                out = new Object[1];
                decryptString(new int[]{}, 9 - TextUtils.getTrimmedLength(""), out);
                String optString = jsonObject.optString(((String) out[0]).intern());
                out = new Object[1];
                decryptString(new int[]{-795476948, 1980123015}, -MotionEvent.axisFromString(""), out);
                arrayList = Arrays.asList(optString.split(((String) out[0]).intern()));
            }
            setHosts(arrayList);
            float pointLength = PointF.length(0.0F, 0.0F);
            out = new Object[1];
            decryptString(new int[]{}, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 13, out);
            // Unlike the other boolean options, this one defaults to true when the key is missing.
            setVerbose(jsonObject.optBoolean(((String) out[0]).intern(), true));
            setStrict(false);
            out = new Object[1];
            decodeString("", (android.os.Process.myTid() >> 22) + 43151, out);
            setRetry(jsonObject.optBoolean(((String) out[0]).intern()));
            out = new Object[1];
            decryptString(new int[]{}, KeyEvent.keyCodeFromString("") + 17, out);
            setAsync(jsonObject.optBoolean(((String) out[0]).intern()));
            out = new Object[1];
            decodeString("", 5471 - View.resolveSizeAndState(0, 0, 0), out);
            setCompress(jsonObject.optBoolean(((String) out[0]).intern()));
            out = new Object[1];
            decodeString("", TextUtils.indexOf("", '0') + 28910, out);
            // optJSONArray returns null for an absent or non-array value, and that result is
            // passed straight to JsonUtils.toList.
            setHeaders(JsonUtils.toList(jsonObject.optJSONArray(((String) out[0]).intern())));
        }
    }
}
