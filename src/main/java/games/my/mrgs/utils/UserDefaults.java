/*
 * Opens a named, app-private preferences file through the MRGService app context, so it can be
 * passed anywhere a SharedPreferences is expected. Reads and listener calls forward to the wrapped
 * prefs unchanged. edit() wraps the real editor in the nested Editor, whose put, remove and clear
 * calls forward to it and return the wrapper. The wrapper holds no values of its own, so changes
 * are stored only when commit or apply runs on the editor.
 */
package games.my.mrgs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

import games.my.mrgs.MRGService;

/**
 * Named preferences of the application context.
 */
public final class UserDefaults implements SharedPreferences {
    /**
     * The underlying preferences; the wrapper adds no other state.
     */
    public final SharedPreferences prefs;

    public UserDefaults(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static UserDefaults of(String name) {
        Context context = MRGService.getAppContext();
        // MODE_PRIVATE keeps the file to this app. The platform returns the same backing
        // preferences for the same name, so wrappers of one name share values.
        return new UserDefaults(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static UserDefaults getPreferences(String name) {
        return of(name);
    }

    public static UserDefaults getSharedPreferences(String name) {
        return of(name);
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return prefs.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        // Builds a fresh Editor wrapper on each call. Its changes stay invisible to the getters
        // until commit or apply.
        return new Editor(prefs.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // The listener is registered on the wrapped prefs, so the SharedPreferences passed to its
        // callback is that object, not this wrapper.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static final class Editor implements SharedPreferences.Editor {
        public final SharedPreferences.Editor editor;

        public Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            editor.putString(key, value);
            // Returning this rather than the wrapped editor's result keeps chains such as
            // putInt(...).putString(...) on the wrapper.
            return this;
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            editor.putStringSet(key, values);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        @Override
        public Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // commit writes synchronously and reports success; apply returns at once and writes in
            // the background with no result.
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
