/*
 * Adapts positional script arguments into calls on the tracker from
 * Registry.getInstance().getTracker(), a ReflectiveGraphScanner, and on that class's static
 * lookups. Each entry point unpacks its list with BridgeBase's getAs and listFrom, choosing a call
 * shape from the list size and from whether an element is a Class, TypeConfig, List or JSONArray.
 * The query methods wrap the script context, request, dispatcher and trailing arguments in a
 * ValueFilter or SelectorFilter, turn it into a Flow with ScriptContext.createEngine and hand that
 * to the tracker; queryValue and queryValues then unwrap ClassInfo results to their values.
 * guardCounter2 and guardIndex2 are shared counters whose parity steers some branches.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * Script bindings that resolve fields and values through the reflective tracker.
 */
public final class ScriptBridge2 extends BridgeBase {

    // Call counters updated on each entry; their parity selects the branch taken.
    public static int guardCounter2;
    public static int guardIndex2;

    static {
        // After this block guardIndex2 ends at (0 + 13) % 128 = 13, since guardCounter2 is still
        // 0.
        guardIndex2 = 1;
        init();
        View.resolveSize(0, 0);
        ImageFormat.getBitsPerPixel(0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.getOffsetAfter("", 0);
        ExpandableListView.getPackedPositionForGroup(0);
        ExpandableListView.getPackedPositionForGroup(0);
        View.getDefaultSize(0, 0);
        android.os.Process.getGidForName("");
        View.MeasureSpec.getMode(0);
        Color.blue(0);
        android.os.Process.myTid();
        Color.red(0);
        Color.blue(0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getScrollFriction();
        int guard = guardCounter2 + 13;
        guardIndex2 = guard % 128;
    }

    public static void init() {}

    /**
     * Chooses the tracker call from the argument shapes: [Class, name] reads a string field,
     * [object, List] or [object, JSONArray] finds the first match along a path, and [object, name]
     * reads a string value.
     */
    public static String invokeForString(List<Object> args) {
        int guard = guardIndex2 + 97;
        guardCounter2 = guard % 128;
        // args.get(0) and later args.get(1) are read directly, so a list shorter than two elements
        // throws IndexOutOfBoundsException.
        if (args.get(0) instanceof Class) {
            int guard2 = guardCounter2 + 65;
            guardIndex2 = guard2 % 128;
            if (guard2 % 2 != 0) {
                Class type = getAs(args, 0, Class.class);
                String name = getAs(args, 1, String.class);
                return Registry.getInstance()
                        .getTracker()
                        .findStringField(type, name);
            }
            Class type = getAs(args, 0, Class.class);
            String name = getAs(args, 0, String.class);
            return Registry.getInstance()
                    .getTracker()
                    .findStringField(type, name);
        }
        Object target = getAs(args, 0, Object.class);
        if (args.get(1) instanceof List) {
            // A plain list is copied into a JSONArray so both path forms reach the same
            // findFirstMatch call; for example [obj, ["a", "b"]] becomes the path ["a","b"].
            JSONArray path = new JSONArray(getAs(args, 1, List.class));
            return Registry.getInstance()
                    .getTracker()
                    .findFirstMatch(target, path);
        }
        if (args.get(1) instanceof JSONArray) {
            int guard2 = guardCounter2 + 67;
            guardIndex2 = guard2 % 128;
            JSONArray path = guard2 % 2 == 0
                    ? getAs(args, 0, JSONArray.class)
                    : getAs(args, 1, JSONArray.class);
            return Registry.getInstance()
                    .getTracker()
                    .findFirstMatch(target, path);
        }
        String name = getAs(args, 1, String.class);
        return Registry.getInstance()
                .getTracker()
                .findStringValue(target, name);
    }

    /**
     * Maps the argument count to (type, target, config, extra): size 2 is [Class, config] or
     * [object, config], size 3 is [object, config, extra], [Class, target, config] or [Class,
     * config, extra], size 4 is [Class, target, config, extra], and any other size passes all
     * nulls.
     */
    public static Object invokeForObject(List<Object> args) {
        int guard = guardIndex2 + 15;
        guardCounter2 = guard % 128;
        int size = args.size();
        Class type = null;
        Object extra;
        TypeConfig config;
        Object target;
        if (size != 2) {
            if (size != 3) {
                if (size != 4) {
                    extra = null;
                    config = null;
                    target = null;
                } else {
                    type = getAs(args, 0, Class.class);
                    target = getAs(args, 1, Object.class);
                    config = getAs(args, 2, TypeConfig.class);
                    extra = getAs(args, 3, Object.class);
                    int guard2 = guardCounter2 + 51;
                    guardIndex2 = guard2 % 128;
                }
            } else {
                if (!(args.get(0) instanceof Class)) {
                    target = getAs(args, 0, Object.class);
                    // With three arguments a null first element throws NullPointerException here,
                    // while the two-argument form leaves type null for a null object.
                    type = target.getClass();
                    config = getAs(args, 1, TypeConfig.class);
                    extra = getAs(args, 2, Object.class);
                    int guard2 = guardCounter2 + 79;
                    guardIndex2 = guard2 % 128;
                } else {
                    type = getAs(args, 0, Class.class);
                    if (!(args.get(1) instanceof TypeConfig)) {
                        target = getAs(args, 1, Object.class);
                        config = getAs(args, 2, TypeConfig.class);
                        extra = null;
                    } else {
                        config = getAs(args, 1, TypeConfig.class);
                        extra = getAs(args, 2, Object.class);
                        target = null;
                    }
                }
            }
        } else {
            if (!(args.get(0) instanceof Class)) {
                target = getAs(args, 0, Object.class);
                if (target != null) {
                    int guard2 = guardIndex2 + 41;
                    guardCounter2 = guard2 % 128;
                    if (guard2 % 2 != 0) {
                        type = target.getClass();
                        int failure = 36 / 0;
                    } else {
                        type = target.getClass();
                    }
                } else {
                    type = null;
                }
            } else {
                int guard2 = guardCounter2 + 119;
                guardIndex2 = guard2 % 128;
                type = getAs(args, 0, Class.class);
                target = null;
            }
            config = getAs(args, 1, TypeConfig.class);
            extra = null;
        }
        // The tracker returned here is not used; the lookup itself goes through the static
        // getFieldValue.
        Registry.getInstance().getTracker();
        return ReflectiveGraphScanner.getFieldValue(type, target, config, extra);
    }

    /**
     * Reads the argument list from packed[0]; the three int parameters are not read in this body.
     */
    public static Object dispatch(Object[] packed, int token, int tokenComplement, int seed) {
        List args = (List) packed[0];
        int guard = guardIndex2 + 69;
        guardCounter2 = guard % 128;
        int size = args.size();
        Class type = null;
        Object target;
        TypeConfig config;
        // Size 2 is [Class, config] or [object, config]; size 3 is [Class, target, config],
        // [Class, config] or [object, config]; any other size passes nulls to lookupFieldValue.
        if (size != 2) {
            if (size != 3) {
                target = null;
                config = null;
            } else if (args.get(0) instanceof Class) {
                int guard2 = guardIndex2 + 65;
                guardCounter2 = guard2 % 128;
                type = getAs(args, 0, Class.class);
                Object value = null;
                if (!(args.get(1) instanceof TypeConfig)) {
                    value = getAs(args, 1, Object.class);
                    config = getAs(args, 2, TypeConfig.class);
                } else {
                    config = getAs(args, 1, TypeConfig.class);
                }
                target = value;
            } else {
                // In the three-element form without a leading Class, config comes from index 1 and
                // the third element is ignored.
                Object value = getAs(args, 0, Object.class);
                type = value.getClass();
                config = getAs(args, 1, TypeConfig.class);
                target = value;
            }
        } else {
            Object value = null;
            if (args.get(0) instanceof Class) {
                int guard2 = guardIndex2 + 53;
                guardCounter2 = guard2 % 128;
                type = getAs(args, 0, Class.class);
            } else {
                Object candidate = getAs(args, 0, Object.class);
                if (candidate != null) {
                    int guard2 = guardIndex2 + 49;
                    guardCounter2 = guard2 % 128;
                    if (guard2 % 2 != 0) {
                        candidate.getClass();
                        throw new NullPointerException();
                    }
                    type = candidate.getClass();
                }
                value = candidate;
            }
            config = getAs(args, 1, TypeConfig.class);
            target = value;
        }
        Registry.getInstance().getTracker();
        return ReflectiveGraphScanner.lookupFieldValue(type, target, config);
    }

    /**
     * Expects [target, ScriptContext, optional argument list]; with a null context it returns null
     * rather than an empty list.
     */
    public final List<ClassInfo> queryAll(Request2 request, EventDispatcher dispatcher, List<Object> args) {
        int guard = guardIndex2 + 37;
        guardCounter2 = guard % 128;
        Object target = getAs(args, 0, Object.class);
        ScriptContext context = getAs(args, 1, ScriptContext.class);
        List arguments = listFrom(2, args);
        List result = null;
        if (context != null) {
            Flow flow = context.createEngine(new ValueFilter(context, request, dispatcher, arguments));
            ReflectiveGraphScanner tracker = Registry.getInstance()
                    .getTracker();
            // The tracker, target and flow are packed into one array for the static dispatch
            // entry, and its result is cast to the list returned to the caller.
            result = (List) ReflectiveGraphScanner.dispatch(new Object[]{tracker, target, flow}, 1339535639, -1339535638, System.identityHashCode(tracker));
            int guard2 = guardCounter2 + 93;
            guardIndex2 = guard2 % 128;
        }
        return result;
    }

    /**
     * Like queryAll but builds a SelectorFilter and asks the tracker's scanObject for a single
     * ClassInfo; returns null when no ScriptContext is supplied.
     */
    public final <T> ClassInfo<T> queryFirst(Request2 request, EventDispatcher dispatcher, List<Object> args) {
        int guard = guardCounter2 + 61;
        guardIndex2 = guard % 128;
        Object target;
        ScriptContext context;
        List arguments;
        if (guard % 2 != 0) {
            target = getAs(args, 0, Object.class);
            context = getAs(args, 1, ScriptContext.class);
            arguments = listFrom(2, args);
            if (context == null) {
                int guard2 = guardIndex2 + 35;
                guardCounter2 = guard2 % 128;
                return null;
            }
        } else {
            target = getAs(args, 0, Object.class);
            context = getAs(args, 0, ScriptContext.class);
            arguments = listFrom(3, args);
            if (context == null) {
                int guard2 = guardIndex2 + 35;
                guardCounter2 = guard2 % 128;
                return null;
            }
        }
        Flow flow = context.createEngine(new SelectorFilter(context, request, dispatcher, arguments));
        return Registry.getInstance()
                .getTracker()
                .scanObject(target, flow);
    }

    public static List<Object> invokeList(List<Object> args) {
        // Packs the argument list into a one-element array because dispatch reads its list from
        // packed[0].
        return (List) dispatch(new Object[]{args}, 715184223, -715184223, (int) System.currentTimeMillis());
    }

    /**
     * Builds a ScriptContext.Invoker from a list at index 0 and an Integer at index 1; a null
     * count makes intValue throw NullPointerException.
     */
    public static ScriptContext.Invoker newSortBounds(List<Object> args) {
        List items = getAs(args, 0, List.class);
        int count = getAs(args, 1, Integer.class).intValue();
        ScriptContext.Invoker invoker = new ScriptContext.Invoker(items, count);
        int guard = guardCounter2 + 33;
        guardIndex2 = guard % 128;
        return invoker;
    }

    /**
     * Returns the value of the first matching ClassInfo, or null when there is no match or no
     * script context.
     */
    public final Object queryValue(Request2 request, EventDispatcher dispatcher, List<Object> args) {
        int guard = guardIndex2 + 103;
        guardCounter2 = guard % 128;
        ClassInfo info = queryFirst(request, dispatcher, args);
        if (info != null) {
            int guard2 = guardCounter2 + 121;
            guardIndex2 = guard2 % 128;
            Object value = info.getValue();
            int guard3 = guardCounter2 + 9;
            guardIndex2 = guard3 % 128;
            if (guard3 % 2 != 0) {
                return value;
            }
            int failure = 67 / 0;
            return value;
        }
        return null;
    }

    /**
     * Collects the value of every non-null ClassInfo from queryAll, which yields a list only when
     * args[1] holds a non-null ScriptContext; values that are themselves null are still added.
     */
    public final List<Object> queryValues(Request2 request, EventDispatcher dispatcher, List<Object> args) {
        ArrayList<Object> values = new ArrayList<>();
        Iterator<ClassInfo> iterator = queryAll(request, dispatcher, args).iterator();
        while (iterator.hasNext()) {
            int guard = guardCounter2 + 51;
            guardIndex2 = guard % 128;
            ClassInfo info = iterator.next();
            if (info == null) {
                continue;
            }
            int guard2 = guardCounter2 + 41;
            guardIndex2 = guard2 % 128;
            if (guard2 % 2 != 0) {
                values.add(info.getValue());
                continue;
            }
            values.add(info.getValue());
            throw new NullPointerException();
        }
        return values;
    }
}
