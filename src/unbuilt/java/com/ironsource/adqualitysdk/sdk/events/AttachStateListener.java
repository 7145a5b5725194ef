/*
 * Forwards a view's attach and detach events to script actions. Each window callback calls
 * dispatch with its own ActionRunner. dispatch combines the stored args with this listener and the
 * view through ListenerFactory.concatArgs. When immediate is set, the action is built on the
 * caller's thread; otherwise it goes to Executor2.runOrPostToBackground. A failure while building
 * or scheduling is logged through Logger2.logError, with a decoded message prefix followed by the
 * action's tag, and is not rethrown. The static sequence counters are shared by every instance and
 * rewritten on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AttachStateListener
        implements View.OnAttachStateChangeListener {
    /**
     * Counters shared by all instances. Each is set to (another counter + a positive constant) %
     * 128, so from their non-negative start values they stay within 0..127.
     */
    public static int sequenceA;
    public static int sequenceB;
    public static int sequenceC;
    public static int sequenceD;
    /**
     * Runs when the view is attached to a window; detachAction runs on detach. source and context
     * are passed to every build of either action.
     */
    public ActionRunner attachAction;
    /**
     * True runs the action inline in the window callback; false hands it to the background
     * executor.
     */
    public boolean immediate;
    public ActionRunner detachAction;
    /**
     * Leading arguments, combined with this listener and the view on every dispatch.
     */
    public List args;
    public final DataSource source;
    public final Context2 context;

    public AttachStateListener(ListenerFactory factory, ActionRunner attachAction,
                               ActionRunner detachAction, List args, boolean immediate,
                               DataSource source, Context2 context) {
        this.attachAction = attachAction;
        this.detachAction = detachAction;
        this.args = args;
        this.immediate = immediate;
        this.source = source;
        this.context = context;
    }

    /**
     * Runs action for view v. The argument list is built before any scheduling, so the inline and
     * posted paths pass the same list.
     */
    public final void dispatch(final ActionRunner action, View v) {
        try {
            int i = sequenceB + 45;
            sequenceA = i % 128;
            // Either parity leads to the same work. Both branches build args plus {this, v} and
            // then take the same immediate or posted path.
            int branch = i % 2 != 0 ? 91 : 58;
            try {
                final ArrayList<Object> result;
                if (branch != 58) {
                    Object[] params = new Object[2];
                    params[0] = this;
                    params[1] = v;
                    result = ListenerFactory.concatArgs(args, params);
                    // Inline path: the action runs on the thread that delivered the window
                    // callback, and the method returns without posting.
                    if (immediate) {
                        action.build(source, context, result);
                        return;
                    }
                } else {
                    result = ListenerFactory.concatArgs(args, new Object[]{this, v});
                    if (immediate) {
                        action.build(source, context, result);
                        return;
                    }
                }
                // Deferred path: the task captures the list built above. Any failure thrown later
                // inside execute is outside this try block, so it is not logged here.
                Executor2.runOrPostToBackground(new Task5() {
                    @Override
                    public final void execute() {
                        action.build(source, context,
                                result);
                    }
                });
            } catch (Throwable error) {
                // Error path: the tag comes from the context, and the message is a decoded prefix
                // plus the action's tag.
                String buildTag = this.context.buildTag();
                StringBuilder stringBuilder = new StringBuilder();
                // decode the message prefix
                char key = (char) (android.os.Process.getGidForName("") + 55972);
                int shift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                int i2 = sequenceD + 125;
                sequenceC = i2 % 128;
                int i3 = i2 % 2;
                char[] keyChars = "".toCharArray();
                int i4 = sequenceC + 27;
                sequenceD = i4 % 128;
                int i5 = i4 % 2;
                char[] encoded = ""
                        .toCharArray();
                char[] table = "".toCharArray();
                // Decoding works on copies of the key and table arrays, so the source arrays stay
                // unchanged. state carries the running index and the current char between steps.
                CharCipherState state = new CharCipherState();
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = table.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(table, 0, tableCopy, 0, tableLength);
                // key is mixed into the first key char, and shift is added to table slot 2, before
                // any character is produced.
                keyCopy[0] ^= key;
                tableCopy[2] += (char) shift;
                int length = encoded.length;
                char[] decoded = new char[length];
                state.index = 0;
                // Each pass produces one char: two helpers read indexes first and second from
                // state, a third updates state from a key char and a table char, a fourth returns
                // a char written back into the table, and state.current is combined with the
                // encoded char.
                while (state.index < length) {
                    int i6 = sequenceD + 63;
                    sequenceC = i6 % 128;
                    int i7 = i6 % 2;
                    Map map;
                    int first;
                    int second;
                    try {
                        Object[] params = {state};
                        // MethodCache.cache maps integer keys to Method objects. Each helper is
                        // looked up through resolveClass and getMethod only on a cache miss, then
                        // reused on later passes and calls.
                        map = MethodCache.cache;
                        Object method = map.get(-1411765215);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) MethodCache.resolveClass((char) (24707
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                    ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                    TextUtils.lastIndexOf("", '0', 0) + 41);
                            method = type.getMethod("", Object.class);
                            map.put(-1411765215, method);
                        }
                        // The helpers are static, so they are invoked with a null receiver.
                        first = (Integer) ((Method) method).invoke(null, params);
                        Object[] nextParams = {state};
                        Object nextMethod = map.get(-362514455);
                        if (nextMethod == null) {
                            char typeKey = (char) (24707 - (ViewConfiguration.getEdgeSlop() >> 16));
                            float pointLength = PointF.length(0.0F, 0.0F);
                            nextMethod = ((Class) MethodCache.resolveClass(typeKey,
                                    pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                    Color.argb(0, 0, 0, 0) + 40)).getMethod("", Object.class);
                            map.put(-362514455, nextMethod);
                        }
                        second = (Integer) ((Method) nextMethod).invoke(null, nextParams);
                    } catch (Throwable e) {
                        // Reflection wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause passes on the helper's own exception, and it
                        // reaches the outer catch.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The key slot cycles through indexes 0..3 as state.index advances, so index 5
                    // uses keyCopy[1].
                    int product = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] params = {state, product, (int) tableChar};
                        Object method = map.get(-1681062328);
                        if (method == null) {
                            Class type = (Class) MethodCache.resolveClass((char) (24707
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    ViewConfiguration.getDoubleTapTimeout() >> 16, -16777176 - Color.rgb(0, 0, 0));
                            method = type.getMethod("", new Class[]{Object.class, int.class, int.class});
                            map.put(-1681062328, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int secondProduct = keyCopy[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    char charValue;
                    try {
                        Object[] params = {secondProduct, (int) secondTableChar};
                        Object method = map.get(401489628);
                        if (method == null) {
                            Class type = (Class) MethodCache.resolveClass((char) (TextUtils.indexOf("", '0', 0) + 24708),
                                    Drawable.resolveOpacity(0, 0), 40 - (ViewConfiguration.getEdgeSlop() >> 16));
                            method = type.getMethod("", new Class[]{int.class, int.class});
                            map.put(401489628, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Writing back into tableCopy and keyCopy makes each later character depend on
                    // those decoded before it.
                    tableCopy[second] = charValue;
                    char current = keyCopy[second] = state.current;
                    int index = state.index;
                    decoded[index] = (char) (int) ((int) (1435024718 ^ 0xaeaf18325588bd4eL)
                            ^ (current ^ encoded[index] ^ 0xe7a4dafe75573a27L) ^ (char) (int) (48462 ^ 0xaeaf18325588bd4eL));
                    // Advancing the index here is the only progress the loop makes toward its
                    // bound.
                    state.index = index + 1;
                    int i8 = sequenceD + 23;
                    sequenceC = i8 % 128;
                    int i9 = i8 % 2;
                }
                String message = new String(decoded);
                int i10 = sequenceD + 89;
                sequenceC = i10 % 128;
                int i11 = i10 % 2;
                stringBuilder.append(message.intern());
                stringBuilder.append(action.getTag());
                // The failure is logged and the method returns normally, so the attach or detach
                // callback does not throw.
                Logger2.logError(buildTag, stringBuilder.toString(), error);
                return;
            }
            int i12 = sequenceB + 19;
            sequenceA = i12 % 128;
            if ((i12 % 2 != 0 ? 0 : 1) != 1) {
                int i13 = 54 / 0;
            }
        } catch (Throwable unused3) {
            // Any throwable from the outer block, including checked ones from reflection, is
            // rethrown unchanged and unwrapped.
            throw sneakyThrow(unused3);
        }
    }

    /**
     * Runs attachAction for the view that was attached.
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
        int i = sequenceA + 101;
        sequenceB = i % 128;
        int i2 = i % 2;
        this.dispatch(this.attachAction, v);
        i = sequenceA + 27;
        sequenceB = i % 128;
        if ((i % 2 == 0 ? 51 : 62) == 62) {
            return;
        }
        throw null;
    }

    /**
     * Runs detachAction for the view that was detached.
     */
    @Override
    public final void onViewDetachedFromWindow(View v) {
        int i = sequenceB + 91;
        sequenceA = i % 128;
        int i2 = i % 2;
        this.dispatch(this.detachAction, v);
        i = sequenceA + 65;
        sequenceB = i % 128;
        int i3 = i % 2;
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) and satisfy flow analysis.
        throw (T) thrown;
    }

    static {
        // Seeds two counters to 1; sequenceA and sequenceC start at 0.
        sequenceB = 1;
        sequenceD = 1;
    }
}
