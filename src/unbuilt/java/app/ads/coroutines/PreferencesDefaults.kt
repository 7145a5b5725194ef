package app.ads.coroutines

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import java.io.Serializable

/**
 * Extension function to read a value from preferences with a fallback.
 *
 * @param key [Preferences.Key] to read.
 * @param defaultValue Value returned when nothing is stored under the key.
 *
 * @return The stored value if present, else [defaultValue]
 */
fun MutablePreferences.getOrDefault(key: Preferences.Key<*>, defaultValue: Serializable?): Any? =
    this[key] ?: defaultValue
