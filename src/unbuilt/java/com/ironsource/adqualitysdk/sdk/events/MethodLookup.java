/*
 * Resolves reflective Method objects from untyped argument lists and passes the matching to
 * MethodFinder. Index 0 is a Class or an instance whose runtime class is searched, and index 1 is
 * a ClassFilter. createMethodBuilder supplies the builder for such filters. Every call rewrites
 * the two shared static counters.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodLookup extends Arguments {
    // Counters updated on every call; their parity picks between branches.
    public static int callIndex;
    public static int lastIndex = 1;

    public static void init() {
    }
    static {
        init();
        android.text.TextUtils.indexOf("", "");
        android.view.View.resolveSizeAndState(0, 0, 0);
        android.view.ViewConfiguration.getLongPressTimeout();
        int i = callIndex + 25;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 21 / 0;
        }
    }
    /**
     * The filter is read before the class check, so both paths search with the ClassFilter at
     * index 1. For example, [obj, filter] gives findMethod(obj.getClass(), filter).
     */
    public static Method getDeclaredMethod(List<Object> args) {
        int i = (lastIndex + 113) % 128;
        callIndex = i;
        int i2 = i % 2;
        ClassFilter filter = getAs(args, 1, ClassFilter.class);
        if (!(args.get(0) instanceof Class)) {
            Object target = getAs(args, 0, Object.class);
            return MethodFinder.findMethod(target.getClass(), filter);
        }
        int i3 = (lastIndex + 125) % 128;
        callIndex = i3;
        int i4 = i3 % 2;
        Class type = getAs(args, 0, Class.class);
        return MethodFinder.findMethod(type, filter);
    }

    /**
     * The builder is constructed before the counters are updated and is returned unchanged.
     */
    public static ClassFilter.ClassFilterBuilder createMethodBuilder() {
        ClassFilter.ClassFilterBuilder builder = new ClassFilter.ClassFilterBuilder();
        int i = (lastIndex + 35) % 128;
        callIndex = i;
        int i2 = i % 2;
        return builder;
    }

    public static List<Method> getDeclaredMethods(List<Object> args) {
        ClassFilter filter;
        int i = (lastIndex + 89) % 128;
        callIndex = i;
        boolean checkFirst = i % 2 != 0;
        if (checkFirst) {
            filter = getAs(args, 1, ClassFilter.class);
            if (args.get(1) instanceof Class) {
                Class type = getAs(args, 0, Class.class);
                return MethodFinder.findMethods(type, filter);
            }
        } else {
            filter = getAs(args, 1, ClassFilter.class);
            // On this path, index 0 alone decides whether it is used directly as the Class to
            // search.
            boolean isArgClass = args.get(0) instanceof Class;
            if (isArgClass) {
                Class type = getAs(args, 0, Class.class);

                return MethodFinder.findMethods(type, filter);
            }
        }
        // On the fallback, index 0 is read as an instance, and its runtime class is searched with
        // the same filter.
        Object obj = getAs(args, 0, Object.class);
        List<Method> result = MethodFinder.findMethods(obj.getClass(), filter);
        int i2 = (callIndex + 51) % 128;
        lastIndex = i2;
        if (i2 % 2 != 0) return result;
        int i3 = 73 / 0;
        return result;
    }
}
