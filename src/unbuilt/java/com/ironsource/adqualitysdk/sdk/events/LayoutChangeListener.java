/*
 * Forwards a view's layout changes to one action. The arguments are the stored args combined with
 * this listener, the view, the four new bounds and the four old bounds. When immediate is set, the
 * action runs inside onLayoutChange; otherwise it goes to Executor2.runOrPostToBackground. If
 * building or scheduling throws, the failure is logged with a decoded message prefix plus the
 * action's tag, and the callback returns normally. Static sequence counters are shared by all
 * instances and stay within 0..127.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LayoutChangeListener
        implements View.OnLayoutChangeListener {
    public static int sequenceA;
    public static int sequenceB;
    public static int sequenceC;
    public static int sequenceD;
    public final ActionRunner action;
    public boolean immediate;
    public final DataSource source;
    public final Context2 context;
    /**
     * Leading arguments placed before the layout values on every call.
     */
    public List args;

    public LayoutChangeListener(Context2 context, ListenerFactory factory, DataSource source,
                                ActionRunner action, List args, boolean immediate) {
        this.args = args;
        this.immediate = immediate;
        this.action = action;
        this.source = source;
        this.context = context;
    }

    @Override
    public final void onLayoutChange(View v, final int left, final int top, final int right,
                                     final int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            int i = sequenceA + 117;
            sequenceB = i % 128;
            int i2 = i % 2;
            Throwable failure;
            try {
                // The eight int bounds are boxed into the list in the order new left, top, right,
                // bottom, then old left, top, right, bottom.
                final ArrayList<Object> result = ListenerFactory.concatArgs(
                        args,
                        new Object[]{this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom}
                );
                // Deferred path: the task captures the list built above and the method returns at
                // once. A failure inside execute is not caught here.
                if (!immediate) {
                    Executor2.runOrPostToBackground(new Task5() {
                        @Override
                        public final void execute() {
                            action.build(source, context, result);
                        }
                    });
                    return;
                }
                // Inline path: the action runs on the thread delivering the layout callback.
                i = sequenceB + 75;
                sequenceA = i % 128;
                i %= 2;
                action.build(source, context, result);
                return;
            } catch (Throwable e) {
                // The failure is kept so that the logging below runs outside the inner try.
                failure = e;
            }
            String buildTag = context.buildTag();
            StringBuilder stringBuilder = new StringBuilder();
            // decode the message prefix
            int start = TextUtils.indexOf("", "", 0, 0) + 1;
            int i3 = sequenceD + 11;
            sequenceC = i3 % 128;
            int i4 = i3 % 2;
            char[] encoded = ""
                    .toCharArray();
            LongCipherState state = new LongCipherState();
            // unpack yields a char array whose first four chars serve as a key. Decoding starts at
            // index 4, and the final text also starts at 4.
            char[] decoded = LongCipherState.unpack(-1160705796756985143L, encoded, start);
            state.index = 4;
            int i5 = sequenceD + 103;
            sequenceC = i5 % 128;
            int i6 = i5 % 2;
            // Each pass rewrites one char: it XORs decoded[index] with key char decoded[index % 4]
            // and passes the result to a helper along with position index - 4. For example, index
            // 6 uses key char decoded[2] and position 2.
            while (true) {
                int index = state.index;
                if (index >= decoded.length) {
                    break;
                }
                int i7 = sequenceC + 101;
                sequenceD = i7 % 128;
                int i8 = i7 % 2;
                int position = state.position = index - 4;
                long mixed = decoded[index] ^ decoded[index % 4];
                long offset = position;
                Map map;
                char charValue;
                try {
                    Object[] params = {mixed, offset, -8789463899328894653L};
                    // Helpers are cached in MethodCache.cache by integer key, and resolved by
                    // reflection only on a miss.
                    map = MethodCache.cache;
                    Object method = map.get(-1940136765);
                    if (method == null) {
                        Class type = (Class) MethodCache.resolveClass((char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                ExpandableListView.getPackedPositionType(0L), 39 - TextUtils.indexOf("", '0', 0, 0));
                        Class<Long> longType = long.class;
                        method = type.getMethod("", new Class[]{longType, longType, longType});
                        map.put(-1940136765, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    // Unwrapping the reflective wrapper rethrows the helper's own exception, which
                    // the outer catch passes on.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The decoded char replaces the input in place, so the array holds plain text once
                // the loop ends.
                decoded[index] = charValue;
                try {
                    // Nothing else in the loop changes state.index, so this helper must advance it
                    // for the loop to end.
                    Object[] params = {state, state};
                    Object method = map.get(-1478606331);
                    if (method == null) {
                        method = ((Class) MethodCache.resolveClass((char) (24706 - TextUtils.indexOf("", '0', 0)),
                                ViewConfiguration.getPressedStateDuration() >> 16, 40 - TextUtils.indexOf("", "")))
                                .getMethod("", Object.class, Object.class);
                        map.put(-1478606331, method);
                    }
                    ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The four key chars are skipped, so the message is the decoded chars from index 4 to
            // the end.
            stringBuilder.append(new String(decoded, 4, decoded.length - 4).intern());
            stringBuilder.append(action.getTag());
            // Logged and not rethrown, so the layout pass continues.
            Logger2.logError(buildTag, stringBuilder.toString(), failure);
        } catch (Throwable unused2) {
            // Throwables from the outer block, including checked ones, are rethrown unchanged.
            throw sneakyThrow(unused2);
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave a method that declares none. The return
        // type allows throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        // Two counters start at 1; sequenceA and sequenceC start at 0.
        sequenceB = 1;
        sequenceD = 1;
    }
}
