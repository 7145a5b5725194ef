/*
 * Thin helpers over Java reflection that look classes up by name through a shared ClassCache,
 * create instances, read static fields and invoke methods. Failures are logged through MRGSLog and
 * then either swallowed, leaving a null result or a null instance, or rethrown wrapped in
 * RuntimeException when the global throwOnFailure flag is set. A mismatch between argument and
 * type counts throws regardless of the flag.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;

@SuppressWarnings({"ClassExplicitlyExtendsObject", "SameParameterValue", "unused"})
public final class Reflection {
    // Shared by every helper here, so setting it changes failure handling process-wide.
    public static boolean throwOnFailure = false;

    public static final class ReflectiveHolder {
        /**
         * Null until createInstance succeeds, and stays null on failure.
         */
        public Object instance;

        public ReflectiveHolder() {
            this.instance = null;
        }

        /**
         * Only public methods named onReceive are found, since getMethod ignores non-public ones;
         * types must match the declared parameter types exactly.
         */
        public final void invokeOnReceive(Class[] types, Object... args) {
            String methodName = "onReceive";

            if (args.length != types.length) {
                throw new RuntimeException(String.format("Number of passed types (%d) does not match number of passed arguments (%d)", new Object[]{types.length, args.length}));
            } else if (this.instance == null) {
                MRGSLog.error(String.format("[REFLECTION] Cannot call dynamic method %s on null-object", new Object[]{methodName}));
            } else {
                try {
                    this.instance.getClass().getMethod(methodName, types).invoke(this.instance, args);
                } catch (Exception e) {
                    MRGSLog.error(String.format("[REFLECTION] Fail to invoke dynamic method %s.%s via reflection", new Object[]{this.instance.getClass().getName(), methodName}), e);
                    if (Reflection.throwOnFailure) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    public static final class ClassCache {
        /**
         * Synchronized Hashtable keyed by class name; only successful lookups are stored, so a
         * missing class is searched for again on every call.
         */
        public static final Hashtable cache = new Hashtable();

        public static Class<?> loadClass(String className) throws ClassNotFoundException {
            if (cache.containsKey(className)) {
                return (Class)ClassCache.cache.get(className);
            } else {
                // Class.forName also initializes the class, running its static initializers on
                // first load.
                Class<?> clazz = Class.forName(className);
                ClassCache.cache.put(className, clazz);
                return clazz;
            }
        }
    }

    public static ReflectiveHolder createInstance(String className) {
        ReflectiveHolder holder = new ReflectiveHolder();
        try {
            Class<?> clazz = ClassCache.loadClass(className);
            // Needs a no-argument constructor; setAccessible lets a private or package-private one
            // be used as well.
            Constructor<?> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            holder.instance = ctor.newInstance();
        } catch (Exception e) {
            MRGSLog.error(String.format("[REFLECTION] Fail to create instance of class %s via reflection", className), e);
            if (throwOnFailure) {
                throw new RuntimeException(e);
            }
        }
        // Always returns a holder, so callers must check its instance for null.
        return holder;
    }

    public static Object getStaticField(String className, String fieldName) {
        try {
            Class<?> clazz = ClassCache.loadClass(className);
            // getField finds only public fields, and get with a null target works only for a
            // static field.
            Field f = clazz.getField(fieldName);
            return f.get((Object)null);
        } catch (Exception e) {
            MRGSLog.error(String.format("[REFLECTION] Fail to get static field %s.%s via reflection", className, fieldName), e);
            if (throwOnFailure)
                throw new RuntimeException(e);
            return null;
        }
    }

    public static Object invokeMethod(Object instance, String methodName) {
        Object retVal = null;
        Class[] types = new Class[0];
        Object[] args = new Object[0];

        try {
            // A null instance throws NullPointerException here, which the catch below handles with
            // the generic message.
            Method method = instance.getClass().getMethod(methodName, types);
            retVal = method.invoke(instance, args);
        } catch (Exception e) {
            String msg;
            if (instance != null) {
                msg = String.format("[REFLECTION] Fail to invoke dynamic method %s.%s via reflection", instance.getClass().getName(), methodName);
                MRGSLog.error(msg, e);
            } else {
                MRGSLog.error("[REFLECTION] Fail to invoke dynamic method via reflection", e);
            }
            if (throwOnFailure) {
                throw new RuntimeException(e);
            }
        }

        // Null both on failure and when the method returns void.
        return retVal;
    }

    // Calls the public static addDataUseConsent on a fixed class name, passing args as given;
    // failures follow throwOnFailure.
    public static void addChartboostConsent(Class[] types, Object... args) {
        if (args.length != types.length) {
            throw new RuntimeException(String.format("Number of passed types (%d) does not match number of passed arguments (%d)", new Object[]{types.length, args.length}));
        } else {
            try {
                Class<?> clazz = ClassCache.loadClass("com.chartboost.sdk.Chartboost");
                
                Method method = clazz.getMethod("addDataUseConsent", types);
                method.invoke((Object)null, args);
            } catch (Exception e) {
                MRGSLog.error(String.format("[REFLECTION] Fail to invoke static method %s.%s via reflection", "com.chartboost.sdk.Chartboost", "addDataUseConsent"), e);
                if (throwOnFailure) {
                    throw new RuntimeException(e);
                }
            }

        }
    }

    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] types, Object... args) {
        Object retVal = null;
        if (args.length != types.length) {
            throw new RuntimeException(String.format("Number of passed types (%d) does not match number of passed arguments (%d)", new Object[]{types.length, args.length}));
        } else {
            try {
                Class<?> clazz = ClassCache.loadClass(className);
                
                Method method = clazz.getMethod(methodName, types);
                retVal = method.invoke((Object)null, args);
            } catch (Exception e) {
                MRGSLog.error(String.format("[REFLECTION] Fail to invoke static method %s.%s via reflection", new Object[]{className, methodName}), e);
                if (throwOnFailure) {
                    throw new RuntimeException(e);
                }
            }
            // As with invokeMethod, a failure and a void method both return null.
            return retVal;
        }
    }

    public static boolean classExists(String className) {
        try {
            ClassCache.loadClass(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
