/*
 * Reflection and looper helpers shared by the m3 tests. They reach the extension list held in a
 * private static field of com.jalsatix.Activity, read and write private fields, and drain the main
 * looper.
 */
package com.alrinia.m3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsatix.PlatformExtension;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.util.List;

/** Test helpers: the registered extensions, private fields, and the main looper. */
final class Engine {
    private Engine() {}

    @SuppressWarnings("unchecked")
    static <T extends PlatformExtension> T extension(Class<T> type) throws Exception {
        // Matches only the exact class, not subclasses. The first match wins, and a missing
        // extension fails the test instead of returning null.
        for (PlatformExtension extension : (List<PlatformExtension>) field(null, com.jalsatix.Activity.class, "s_extensions")) {
            if (extension.getClass() == type) return (T) extension;
        }
        throw new AssertionError(type + " is not registered");
    }

    /** Puts a new extension in place of the registered one of its class, as in a new process; before the activity is built. */
    @SuppressWarnings("unchecked")
    static void fresh(PlatformExtension extension) throws Exception {
        // Runs PlatformActivity's static initialisation first, so the list is read only after
        // anything that initialisation registers.
        MethodHandles.lookup().ensureInitialized(PlatformActivity.class);
        List<PlatformExtension> all = (List<PlatformExtension>) field(null, com.jalsatix.Activity.class, "s_extensions");
        // Replaces every entry of the same exact class in place. If none matches, nothing is added
        // and the call succeeds silently.
        for (int i = 0; i < all.size(); i++) if (all.get(i).getClass() == extension.getClass()) all.set(i, extension);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static Object field(Object target, String name) throws Exception {
        // getDeclaredField only looks at the runtime class itself, so a field declared in a
        // superclass needs the three-argument form with that superclass.
        return field(target, target.getClass(), name);
    }

    static Object field(Object target, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    static void idle() {
        // Runs only the main-looper tasks that are already due; it does not advance the clock, so
        // delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
