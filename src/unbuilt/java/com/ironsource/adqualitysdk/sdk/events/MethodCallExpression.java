/*
 * Represents a method call in an expression tree and evaluates it against a request and an event
 * dispatcher. When evaluated, the call's arguments are worked out first, then the callee. The call
 * then goes to one of several paths: an app-level action, a Configurable or DynamicCallable
 * target, an event handler on an EventDispatcher, or a reflective Java method. If no method is
 * found, it falls back to the dispatcher's delegate. Text for display is built by format, which
 * joins the callee, name, optional parameter-type expressions and arguments. The separators come
 * from runtime-decoded strings.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds a callee node and optional explicit parameter-type expressions to the name and arguments
 * held by FunctionCall.
 */
public final class MethodCallExpression extends FunctionCall {

    /**
     * Source characters for the 25-entry lookup table that decryptString builds on every call.
     * Each entry is passed through a reflectively resolved method before use.
     */
    public static char[] keyChars = {};

    /**
     * Node whose resolved value is the receiver of the call. It is also checked by name for the
     * action shortcut in invokeResolved.
     */
    public ChainNode callee;
    /**
     * Expressions that resolve to Class objects naming the parameter types. When null, the method
     * is instead matched from the runtime argument list.
     */
    public ChainNode[] subExpressions;

    /**
     * A null subExpressions list leaves the field null, which later selects argument-based method
     * lookup and drops the sub-expression section from format.
     */
    public MethodCallExpression(ChainNode callee, String name, List<ChainNode> subExpressions, List<ChainNode> arguments, TaggedValue taggedValue) {
        super(name, arguments, taggedValue);
        this.callee = callee;
        if (subExpressions != null) {
            this.subExpressions = new ChainNode[subExpressions.size()];
            subExpressions.toArray(this.subExpressions);
        }
    }

    @Override
    public final DynamicValue findNext(Request2 request, EventDispatcher dispatcher) {
        // Packs this node, the request and the dispatcher into one array, because invokeResolved
        // reads them back by position as indices 0, 1 and 2.
        try {
            return (DynamicValue) invokeResolved(new Object[]{this, request, dispatcher}, 1769383687, -1769383687,
                    (Integer) Class.forName("").getMethod("", Object.class)
                    .invoke(null, this));
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, is passed on unchanged instead of being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Resolves each node and casts its value to Class. A value that is not a Class throws
     * ClassCastException, and an empty array gives an empty list. The list order matches the node
     * order, which is the order of the parameter types used in method lookup.
     */
    public static ArrayList resolveClasses(ChainNode[] nodes, Request2 request, EventDispatcher dispatcher) {
        ArrayList resolved = new ArrayList();

        for (int i = 0; i < nodes.length; ++i) {
            resolved.add((Class) nodes[i].resolve(request, dispatcher).getValue());
        }

        return resolved;
    }

    @Override
    public final String format(Object[] arguments) {
        // The callee's own toString output starts the text, followed by a decoded separator and
        // the method name.
        StringBuilder builder = new StringBuilder().append(callee);
        // The key and length for each decoded piece are computed from platform calls at run time
        // and passed straight to decryptString.
        byte key = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 83);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        Object[] decoded = new Object[1];
        decryptString("", length, key, decoded);
        builder.append(((String) decoded[0]).intern()).append(getName());
        String subExpressionText = "";
        // Plain calls without explicit parameter types skip this block, so subExpressionText stays
        // empty and nothing is appended.
        if (this.subExpressions != null) {
            StringBuilder subBuilder = new StringBuilder();
            byte prefixKey = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 65);
            long uptimeMillis = SystemClock.uptimeMillis();
            int prefixLength = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
            Object[] prefix = new Object[1];
            decryptString("", prefixLength, prefixKey, prefix);
            subBuilder.append(((String) prefix[0]).intern()).append(ChainNode.buildString(this.subExpressions));
            byte suffixKey = (byte) (android.os.Process.getGidForName("") + 112);
            int suffixLength = View.combineMeasuredStates(0, 0) + 1;
            Object[] suffix = new Object[1];
            decryptString("", suffixLength, suffixKey, suffix);
            subExpressionText = androidx.appcompat.widget.d_2.g((String) suffix[0], subBuilder);
        }
        builder.append(subExpressionText);
        // The argument section is always appended, even when the argument list is empty.
        byte argumentsKey = (byte) (59 - Gravity.getAbsoluteGravity(0, 0));
        int argumentsLength = -ExpandableListView.getPackedPositionChild(0L);
        Object[] argumentsPrefix = new Object[1];
        decryptString("", argumentsLength, argumentsKey, argumentsPrefix);
        builder.append(((String) argumentsPrefix[0]).intern()).append(ChainNode.buildString(arguments));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte endKey = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 110);
        int endLength = -(byte) KeyEvent.getModifierMetaStateMask();
        Object[] end = new Object[1];
        decryptString("", endLength, endKey, end);
        // The closing decoded piece is combined with the builder to give the final text.
        return androidx.appcompat.widget.d_2.g((String) end[0], builder);
    }

    /**
     * Equality needs the same concrete class, equal FunctionCall state, equal callees (null only
     * matches null) and equal subExpressions.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            MethodCallExpression that = (MethodCallExpression) o;
            if (this.callee != null) {
                if (!this.callee.equals(that.callee)) {
                    return false;
                }
            } else if (that.callee != null) {
                return false;
            }

            // Arrays use reference equality here, so two nodes whose parameter-type arrays are
            // distinct objects compare unequal even if the elements match.
            return this.subExpressions != null ? this.subExpressions.equals(that.subExpressions) : that.subExpressions == null;
        }
    }

    /**
     * Mirrors equals: the callee's hash and the array's identity hash are folded in with the usual
     * 31 multiplier, keeping equal objects' hashes equal.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.callee != null ? this.callee.hashCode() : 0);
        result = 31 * result + (this.subExpressions != null ? this.subExpressions.hashCode() : 0);
        return result;
    }

    /**
     * Printing a node gives the same text as formatting it with its own arguments.
     */
    @Override
    public final String toString() {
        return this.format(this.arguments);
    }

    // Resolves the callee and invokes the named method on it; args holds this expression, the request and the dispatcher.
    public static Object invokeResolved(Object[] args, int key, int negatedKey, int checkValue) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MethodCallExpression methodCallExpression = (MethodCallExpression) args[0];
        Request2 request = (Request2) args[1];
        EventDispatcher eventDispatcher = (EventDispatcher) args[2];
        // Arguments are evaluated before the callee is resolved, so their side effects happen
        // first on every path, including the action shortcut.
        ArrayList arrayList = methodCallExpression.evaluateArguments(request, eventDispatcher);
        if (methodCallExpression.callee instanceof VariableRef) {
            String name = ((VariableRef) methodCallExpression.callee).getName();
            byte nameKey = (byte) (100 - MotionEvent.axisFromString(""));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int nameLength = 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decryptString("", nameLength, nameKey, decoded);
            // Only a bare variable callee with this one decoded name takes the shortcut. Any other
            // variable is resolved like any other callee.
            if (name.equals(((String) decoded[0]).intern())) {
                // The method name is looked up in the app's action map, and the action is built
                // with the already evaluated arguments.
                return eventDispatcher.getAppInfo().getActions().get
                        (methodCallExpression.getName()).build(request, eventDispatcher, arrayList).setFirstFlag(false);
            }
        }

        // From here the callee's value decides the path, and the instanceof checks are tried in
        // order.
        Object target = methodCallExpression.callee.resolve(request, eventDispatcher).getValue();
        // Configurable targets evaluate the named operation themselves, using the dispatcher's
        // handler.
        if (target instanceof Configurable) {
            Object result = ((Configurable) target).evaluate(methodCallExpression.getName(), arrayList, eventDispatcher.getHandler());
            return new DynamicValue(result);
        } else if (target instanceof DynamicCallable) {
            String name = methodCallExpression.getName();
            eventDispatcher.getHandler();
            Object result = ((DynamicCallable) target).call(eventDispatcher, name, arrayList, request);
            return new DynamicValue(result);
        } else {
            // Locking the target dispatcher keeps the handler lookup and the handler build
            // together against other threads using the same dispatcher.
            if (target instanceof EventDispatcher) {
                synchronized (target) {
                    EventDispatcher targetDispatcher = (EventDispatcher) target;
                    // A handler registered under the method name takes precedence over reflection.
                    // It is built with the target's own dispatcher and the target itself.
                    ActionRunner handler = targetDispatcher.findEventHandler(methodCallExpression.getName());
                    if (handler != null) {
                        return handler.build(targetDispatcher.getDispatcher(), targetDispatcher, arrayList).setFirstFlag(false);
                    }
                    // With no handler, an error is logged with a NoSuchMethodException. Execution
                    // then leaves the lock and goes on to the reflective lookup below.
                    String tag = eventDispatcher.buildTag();
                    StringBuilder builder = new StringBuilder();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    byte messageKey = (byte) (100 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int messageLength = 23 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] decoded = new Object[1];
                    decryptString("", messageLength, messageKey, decoded);
                    DebugLog.logError(tag, builder.append(((String) decoded[0]).intern()).append(methodCallExpression.getName()).toString(), new NoSuchMethodException());
                }
            }

            try {
                Method method;
                // Explicit parameter types make the lookup exact. Without them, the method is
                // chosen to fit the runtime arguments.
                if (methodCallExpression.subExpressions != null) {
                    ArrayList parameterTypes = resolveClasses(methodCallExpression.subExpressions, request, eventDispatcher);
                    method = (Method) ReflectionHelper.dispatchCall(new Object[]{target, methodCallExpression.getName(), parameterTypes}, -778577725, 778577727,
                            (int) System.currentTimeMillis());
                } else {
                    method = ReflectionHelper.findCachedMethod(target, methodCallExpression.getName(), arrayList);
                }

                // If no Java method matches, the delegate receives the target as the new first
                // argument, followed by the original arguments.
                if (method == null) {
                    arrayList.add(0, target);
                    String name = methodCallExpression.getName();
                    eventDispatcher.getHandler();
                    Object result = eventDispatcher.getDelegate().invoke(eventDispatcher, name, arrayList, request);
                    return new DynamicValue(result);
                } else {
                    // The argument list becomes the varargs array for the reflective call, and the
                    // result is wrapped for the caller.
                    Object result = method.invoke(target, arrayList.toArray());
                    return new DynamicValue(result);
                }
            } catch (IllegalAccessException e) {
                String tag = eventDispatcher.buildTag();
                StringBuilder builder = new StringBuilder();
                byte messageKey = (byte) (98 - TextUtils.indexOf("", '0', 0, 0));
                int messageLength = ExpandableListView.getPackedPositionChild(0L) + 24;
                Object[] decoded = new Object[1];
                decryptString("", messageLength, messageKey, decoded);
                DebugLog.logError(tag, builder.append(((String) decoded[0]).intern()).append(methodCallExpression).toString(), e);
            } catch (IllegalArgumentException e) {
                String tag = eventDispatcher.buildTag();
                StringBuilder builder = new StringBuilder();
                byte messageKey = (byte) (View.MeasureSpec.getSize(0) + 99);
                int messageLength = Color.green(0) + 23;
                Object[] decoded = new Object[1];
                decryptString("", messageLength, messageKey, decoded);
                DebugLog.logError(tag, builder.append(((String) decoded[0]).intern()).append(methodCallExpression).toString(), e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            return null;
        }
    }

    // Decodes a digraph-encoded string of the given length into out[0].
    public static void decryptString(String encoded, int length, byte key, Object[] out) {
        // Reads the encoded text as raw chars. Pairs of chars are decoded through the 25-entry
        // table, using row and column values that the reflective helpers write into the shared
        // DecodeState.
        char[] chars = encoded.toCharArray();
        DecodeState state = new DecodeState();
        char[] table = new char[25];
        for (int i = 0; i < 25; i++) {
            char c = keyChars[i];
            try {
                Object[] args = {(int) c};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                // Resolved methods are cached in ReflectionCache.methodCache under integer ids.
                // Only the first call pays for the class and method lookup. This id is also used
                // for the grid-size lookup below, so whichever lookup runs first provides the
                // method for both.
                Object method = cache.get(-233523752);
                if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char classKey = (char) (24708
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    int classOffset = android.os.Process.myPid() >> 22;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class<?> cls = (Class<?>) ReflectionCache.findClass(classKey, classOffset,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 40);
                    method = cls.getMethod("", int.class);
                    cache.put(-233523752, method);
                }
                // Each table entry is the helper's output for the matching keyChars value.
                // Failures are unwrapped to their cause before being rethrown.
                table[i] = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }

        char gridSize;
        try {
            Object[] args = {55342};
            Map<Integer, Object> cache = ReflectionCache.methodCache;
            Object method = cache.get(-233523752);
            if (method == null) {
                char classKey = (char) (AndroidCharacter.getMirror('0') + 24659);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float scrollFriction1 = ViewConfiguration.getScrollFriction();
                Class<?> cls = (Class<?>) ReflectionCache.findClass(classKey, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 39);
                method = cls.getMethod("", int.class);
                cache.put(-233523752, method);
            }
            // The grid size is the row width used to turn a row and column into a table index. For
            // example, with a width of 5, row 1 and column 3 give index 8.
            gridSize = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }

        char[] res = new char[length];
        int end;
        // For an odd length, the last char is decoded alone by subtracting the key, so the pair
        // loop only covers an even-length prefix.
        if (length % 2 != 0) {
            end = length - 1;
            res[end] = (char) (chars[end] - key);
        } else {
            end = length;
        }
        if (end > 1) {
            state.position = 0;
            while (state.position < end) {
                char first = chars[state.position];
                state.first = first;
                char second = chars[state.position + 1];
                state.second = second;
                // A pair of identical chars is not looked up in the table. Both chars are decoded
                // by subtracting the key.
                if (first == second) {
                    res[state.position] = (char) (first - key);
                    res[state.position + 1] = (char) (second - key);
                } else {
                    // The first helper receives the shared state and the grid size. It returns a
                    // value that is compared with state.keyB, and it also leaves the row and
                    // column values in state.
                    Map<Integer, Object> cache;
                    int firstResult;
                    try {
                        Object[] m1Args = new Object[13];
                        m1Args[0] = state;
                        m1Args[1] = state;
                        m1Args[2] = (int) gridSize;
                        m1Args[3] = state;
                        m1Args[4] = state;
                        m1Args[5] = (int) gridSize;
                        m1Args[6] = state;
                        m1Args[7] = state;
                        m1Args[8] = (int) gridSize;
                        m1Args[9] = state;
                        m1Args[10] = state;
                        m1Args[11] = (int) gridSize;
                        m1Args[12] = state;
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(551136299);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.findClass((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 24707),
                                    TextUtils.getOffsetAfter("", 0), Color.argb(0, 0, 0, 0) + 40);
                            Class<?>[] paramTypes = new Class[13];
                            paramTypes[0] = Object.class;
                            paramTypes[1] = Object.class;
                            paramTypes[2] = int.class;
                            paramTypes[3] = Object.class;
                            paramTypes[4] = Object.class;
                            paramTypes[5] = int.class;
                            paramTypes[6] = Object.class;
                            paramTypes[7] = Object.class;
                            paramTypes[8] = int.class;
                            paramTypes[9] = Object.class;
                            paramTypes[10] = Object.class;
                            paramTypes[11] = int.class;
                            paramTypes[12] = Object.class;
                            method = cls.getMethod("", paramTypes);
                            cache.put(551136299, method);
                        }
                        firstResult = (Integer) ((Method) method).invoke(null, m1Args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    int keyB = state.keyB;
                    // When the helper's result differs from keyB, the decode depends on whether
                    // both chars share a row. When it matches, a second helper computes the first
                    // index instead.
                    if (firstResult != keyB) {
                        int rowA = state.rowA;
                        int rowB = state.rowB;
                        // For chars in the same row, both column values are replaced by the
                        // results of w0_2.q. The replaced values are written back into state
                        // before indexing the table.
                        if (rowA == rowB) {
                            int keyA = state.keyA = androidx.appcompat.widget.w0_2.q(state.keyA, gridSize, 1, gridSize);
                            int shiftedKeyB = state.keyB = androidx.appcompat.widget.w0_2.q(keyB, gridSize, 1, gridSize);
                            res[state.position] = table[rowA * gridSize + keyA];
                            res[state.position + 1] = table[rowB * gridSize + shiftedKeyB];
                        } else {
                            int swapped1 = rowB * gridSize + state.keyA;
                            res[state.position] = table[rowA * gridSize + keyB];
                            res[state.position + 1] = table[swapped1];
                        }
                    } else {
                        // The second helper's result is used directly as the table index for the
                        // first char. The second char still comes from row B and column B.
                        int secondResult;
                        try {
                            Object[] m2Args = new Object[11];
                            m2Args[0] = state;
                            m2Args[1] = state;
                            m2Args[2] = (int) gridSize;
                            m2Args[3] = (int) gridSize;
                            m2Args[4] = state;
                            m2Args[5] = state;
                            m2Args[6] = (int) gridSize;
                            m2Args[7] = (int) gridSize;
                            m2Args[8] = state;
                            m2Args[9] = (int) gridSize;
                            m2Args[10] = state;
                            Object method = cache.get(1316879339);
                            if (method == null) {
                                char classKey = (char) ((android.os.Process.myTid() >> 22) + 24707);
                                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> cls = (Class<?>) ReflectionCache.findClass(classKey, offsetAfter,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40);
                                Class<?>[] paramTypes = new Class[11];
                                paramTypes[0] = Object.class;
                                paramTypes[1] = Object.class;
                                paramTypes[2] = int.class;
                                paramTypes[3] = int.class;
                                paramTypes[4] = Object.class;
                                paramTypes[5] = Object.class;
                                paramTypes[6] = int.class;
                                paramTypes[7] = int.class;
                                paramTypes[8] = Object.class;
                                paramTypes[9] = int.class;
                                paramTypes[10] = Object.class;
                                method = cls.getMethod("", paramTypes);
                                cache.put(1316879339, method);
                            }
                            secondResult = (Integer) ((Method) method).invoke(null, m2Args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw rethrow(cause != null ? cause : e);
                        }
                        int swapped1 = state.rowB * gridSize + state.keyB;
                        res[state.position] = table[secondResult];
                        res[state.position + 1] = table[swapped1];
                    }
                }
                // Moves on to the next pair. The loop stops once position reaches end, which
                // excludes any odd trailing char that was already decoded.
                state.position += 2;
            }
        }
        // Every output char, including those decoded by subtraction, is XORed with the same fixed
        // mask as a last step.
        for (int i = 0; i < length; i++) {
            res[i] ^= 0x359a;
        }
        // The result goes into out[0] because the method returns void. Callers read and intern it
        // from there.
        out[0] = new String(res);
    }

    /**
     * The generic cast erases at run time, so checked exceptions escape without being declared.
     * The RuntimeException return type lets callers write throw rethrow(e), although the method
     * itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
