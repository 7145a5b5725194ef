/*
 * Resolves reflective Field objects from untyped argument lists. Each public method reads
 * positional arguments with getAs and hands the search to the store from
 * ConfigManager.getInstance().getStore() or to FieldScanner. Index 0 is either a Class to search
 * or an instance whose runtime class is searched. Index 1 is a field name, a Class to match by
 * type, a TypeConfig filter or a skip-private flag, depending on the method. Every call rewrites
 * the two shared static counters.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldLookup extends Arguments {
    // Counters updated on every call; their parity picks between branches.
    public static int callIndex;
    public static int lastIndex = 1;

    public static void init() {
    }
    static {
        init();
        android.view.KeyEvent.getDeadChar(0, 0);
        android.text.TextUtils.lastIndexOf("", '0', 0, 0);
        android.graphics.PointF.length(0, 0);
        android.text.TextUtils.getCapsMode("", 0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        int i = callIndex + 61;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
    /**
     * The list is wrapped as the first element of an array because invokeLookup reads only o[0].
     */
    public static Field getDeclaredField(List<Object> args) {
        return (Field) invokeLookup(new Object[]{args}, -723663767, 723663767, (int) System.currentTimeMillis());
    }

    /**
     * Expects a Class at index 0 and a field name at index 1, and looks the field up by name in
     * the store.
     */
    public static Object invokeLookup(Object[] o, int i, int i2, int i3) {
        List<Object> args = (List<Object>) o[0];
        int i4 = (lastIndex + 105) % 128;
        callIndex = i4;
        int i5 = i4 % 2;
        Class clazz = getAs(args, 0, Class.class);
        String fieldName = getAs(args, 1, String.class);

        Field result = ConfigManager.getInstance().getStore().findFieldByName(clazz, fieldName);
        int i6 = (callIndex + 33) % 128;
        lastIndex = i6;
        int i7 = i6 % 2;
        return result;

    }

    /**
     * There are three cases. When index 0 and index 1 are both Classes, the store matches by type.
     * When index 0 is a Class and index 1 is not, index 1 is read as a TypeConfig for
     * findFirstField. Otherwise index 0 is an instance. For example, [String.class, Integer.class]
     * gives findFieldByType(String.class, Integer.class).
     */
    public static Field getFieldForClass(List<Object> objects) {
        int i = (lastIndex + 17) % 128;
        callIndex = i;
        boolean z = true;
        // Both arms of the conditional test the same instanceof, so the counter's parity does not
        // change which case runs.
        if (i % 2 != 0 ? (objects.get(0) instanceof Class) == z : (objects.get(0) instanceof Class) == z) {
            int i2 = (callIndex + 115) % 128;
            lastIndex = i2;
            int i3 = i2 % 2;
            Class aClass = getAs(objects, 0, Class.class);
            if (!(objects.get(1) instanceof Class)) {
                TypeConfig typeConfig = getAs(objects, 1, TypeConfig.class);

                Field result = ConfigManager.getInstance().getStore().findFirstField(aClass, typeConfig);
                int i4 = (callIndex + 83) % 128;
                lastIndex = i4;
                int i5 = i4 % 2;
                return result;
            }
            Class targetClass = getAs(objects, 1, Class.class);

            return ConfigManager.getInstance().getStore().findFieldByType(aClass, targetClass);
        }
        // The instance's runtime class is searched, not the declared type of whatever holds it.
        Object target = getAs(objects, 0, Object.class);
        Class fieldClass = getAs(objects, 1, Class.class);

        return ConfigManager.getInstance().getStore().findFieldByType(target.getClass(), fieldClass);
    }

    /**
     * For an instance at index 0, fields are scanned from its runtime class, and the optional
     * Boolean at index 1 is passed as skipPrivate. For a Class at index 0, a TypeConfig is
     * required at index 1.
     */
    public static List<Field> getDeclaredFields(List<Object> arrays) {
        int i = (callIndex + 115) % 128;
        lastIndex = i;
        if (!(arrays.get(0) instanceof Class)) {
            Object ref = getAs(arrays, 0, Object.class);
            boolean skipPrivate = false;
            if (arrays.size() > 1) {
                skipPrivate = getAs(arrays, 1, Boolean.class);
            }

            ConfigManager.getInstance().getStore();
            Field[] scanned = FieldScanner.collectFields(ref.getClass(), skipPrivate, -1, null);
            if (scanned != null) {
                // Arrays.asList returns a fixed-size list backed by the scanned array, so callers
                // cannot add or remove elements.
                List<Field> converted = Arrays.asList(scanned);
                int i2 = (lastIndex + 29) % 128;
                callIndex = i2;
                int i3 = i2 % 2;
                return converted;
            }
        } else {
            int i2 = (lastIndex + 21) % 128;
            callIndex = i2;
            if (arrays.size() > 1) {
                int i3 = (callIndex + 9) % 128;
                lastIndex = i3;
                // Both arms make the same listFields call, so parity does not affect the result.
                if (!(i3 % 2 == 0)) {
                    Class type = getAs(arrays, 0, Class.class);

                    TypeConfig typeConfig = getAs(arrays, 1, TypeConfig.class);
                    return ConfigManager.getInstance().getStore().listFields(type, typeConfig);
                }
                Class type = getAs(arrays, 0, Class.class);

                TypeConfig typeConfig = getAs(arrays, 1, TypeConfig.class);
                return ConfigManager.getInstance().getStore().listFields(type, typeConfig);
            }
        }
        // Reached when the instance scan returns null, or when a Class arrives without a second
        // argument. The caller gets a new, modifiable, empty list rather than null.
        List<Field> fallback = new ArrayList<>();
        int i4 = (callIndex + 1) % 128;
        lastIndex = i4;
        int i5 = i4 % 2;
        return fallback;
    }

    /**
     * Both parity branches read a Class at index 0 and a TypeConfig at index 1, so this always
     * behaves like findFirstField on the store.
     */
    public static Field getFieldByTarget(List<Object> objects) {
        Class clazz;
        TypeConfig typeConfig;
        int i = (lastIndex + 91) % 128;
        callIndex = i;
        if (i % 2 != 0) {
            clazz = getAs(objects, 0, Class.class);
            typeConfig = getAs(objects,1, TypeConfig.class);
        } else {
            clazz = getAs(objects, 0, Class.class);
            typeConfig = getAs(objects,1, TypeConfig.class);
        }

        Field result = ConfigManager.getInstance().getStore()
                .findFirstField(clazz, typeConfig);
        return result;
    }

    /**
     * Returns the builder nested in TypeConfig, whose product is the filter that the lookups here
     * accept at index 1.
     */
    public static TypeConfig.Builder getRuntimeInfo() {
        int i = (lastIndex + 117) % 128;
        callIndex = i;
        int i2 = i % 2;
        ConfigManager.getInstance().getStore();

        TypeConfig.Builder builder = FieldScanner.builder();
        int i3 = (callIndex + 63) % 128;
        lastIndex = i3;
        int i4 = i3 % 2;
        return builder;
    }
}
