/*
 * Finds the methods of a class that pass a ClassFilter. findMethods builds a fresh MethodFilter,
 * and collectMethods gathers declared and public methods, optionally climbing superclasses,
 * keeping those that matches accepts. findMethod returns the first kept method, or null. matches
 * keeps state: a skip counter taken from the filter's mode rejects the first few methods that
 * would otherwise match, so the order of the search decides which method findMethod returns.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {

    public static final class MethodFilter {

        public ClassFilter query;
        /**
         * Number of otherwise matching methods still to reject; it starts at query.getMode() and
         * counts down in matches.
         */
        public int skipCount;

        public MethodFilter() {
        }

        public final ClassFilter getQuery() {
            return this.query;
        }

        public final boolean matches(final Method method) {
            // With no query, every method is rejected.
            if (this.query == null) {
                return false;
            }
            // All required modifier bits must be set and no excluded bit may be set; for example,
            // required PUBLIC|STATIC rejects a public instance method.
            if ((method.getModifiers() & this.query.getRequiredModifiers()) != this.query.getRequiredModifiers() || (method.getModifiers() & this.query.getExcludedModifiers()) != 0) {
                return false;
            }
            // A method whose return type appears in getIncludedClasses is rejected.
            if (this.query.getIncludedClasses().contains(method.getReturnType())) {
                return false;
            }
            final Class[] parameterTypes = method.getParameterTypes();
            // A depth of -1 accepts any parameter count; any other depth must equal the count
            // exactly.
            if ((this.query.getDepth() == -1 || this.query.getDepth() == parameterTypes.length)) {
                final List<Class> list = this.query.getExcludedClasses();
                // When a list is given, the parameter types must equal it position by position,
                // with the same length; a null list skips this check.
                if (list != null) {
                    if (list.size() != parameterTypes.length) {
                        return false;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).equals(parameterTypes[i])) {
                            return false;
                        }
                    }
                }
                if (this.query.getTargetClass() != null) {
                    // isEnabled demands the exact return type; otherwise any return type
                    // assignable to the target class passes, for example a method returning
                    // ArrayList when the target is List.
                    if (this.query.isEnabled() && !method.getReturnType().equals(this.query.getTargetClass())) {
                        return false;
                    }
                    if (!this.query.isEnabled() && !this.query.getTargetClass().isAssignableFrom(method.getReturnType())) {
                        return false;
                    }
                }
                // Checked last, so only methods that pass every other test use up the skip count;
                // with mode 2 the first two such methods are rejected and the third is accepted.
                if (this.skipCount != 0) {
                    --this.skipCount;
                    return false;
                }
                return true;
            }
            return false;
        }

        public final void setQuery(final ClassFilter query) {
            this.query = query;
            // Resets the skip count, so giving a filter a new query starts the counting again.
            this.skipCount = query.getMode();
        }
    }

    public MethodFinder() {
    }

    public static void collectMethods(final Class<?> clazz, final MethodFilter methodFilter, final ArrayList<Method> list) {
        final ViewConfig query = methodFilter.getQuery();
        List<Method> list2;
        if (query != null) {
            final boolean recursive = query.isRecursive();
            final int maxDepth = query.getMaxDepth();
            int depth = 0;
            Method[] array = new Method[0];
            if (clazz != null) {
                // Declared methods of any access, from this class only, are combined with public
                // methods, including inherited ones.
                array = ReflectionHelper.concatMethods(clazz.getDeclaredMethods(), clazz.getMethods());
                if (!recursive) {
                    list2 = Arrays.asList(array);
                } else {
                    // Each step adds one superclass's declared and public methods, until maxDepth
                    // superclasses have been added or the chain ends; maxDepth 0 adds none, and a
                    // negative maxDepth never equals depth, so the climb goes to the top.
                    for (Class<?> superclass = clazz.getSuperclass(); superclass != null && depth != maxDepth; superclass = superclass.getSuperclass(), ++depth) {
                        array = ReflectionHelper.concatMethods(ReflectionHelper.concatMethods(array, superclass.getDeclaredMethods()), superclass.getMethods());
                    }
                    list2 = Arrays.asList(array);
                }
            } else {
                list2 = Arrays.asList(array);
            }
        } else {
            // Without a query only the class's own declared methods are examined.
            list2 = Arrays.asList(clazz.getDeclaredMethods());
        }
        // The order of list2 matters: both the skip count and findMethod depend on which method
        // comes first.
        for (final Method method : list2) {
            if (methodFilter.matches(method)) {
                list.add(method);
            }
        }
    }

    public static List<Method> findMethods(final Class<?> clazz, final ClassFilter query) {
        final ArrayList<Method> list = new ArrayList<Method>();
        final MethodFilter methodFilter = new MethodFilter();
        methodFilter.setQuery(query);
        collectMethods(clazz, methodFilter, list);
        return list;
    }

    /**
     * Returns null when nothing matches; with a skip count of n it returns the (n+1)th candidate
     * that passes in search order.
     */
    public static Method findMethod(final Class<?> obj, final ClassFilter classFilter) {
        final List<Method> methods = findMethods(obj, classFilter);
        if (!methods.isEmpty()) {
            return methods.get(0);
        }
        return null;
    }
}
