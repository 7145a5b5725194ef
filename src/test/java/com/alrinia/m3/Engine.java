package com.alrinia.m3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsatix.PlatformExtension;

import java.lang.reflect.Field;
import java.util.List;

/** Test helpers: the registered extensions, private fields, and the main looper. */
final class Engine {
    private Engine() {}

    @SuppressWarnings("unchecked")
    static <T extends PlatformExtension> T extension(Class<T> type) throws Exception {
        for (PlatformExtension extension : (List<PlatformExtension>) field(null, com.jalsatix.Activity.class, "s_extensions")) {
            if (extension.getClass() == type) return (T) extension;
        }
        throw new AssertionError(type + " is not registered");
    }

    static Object field(Object target, String name) throws Exception {
        return field(target, target.getClass(), name);
    }

    static Object field(Object target, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
