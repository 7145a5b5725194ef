package app.ads.coroutines

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.CoroutineScope

/**
 * Writes [value] under the given [key] of the store.
 */
class PreferencesPutLongCoroutine(
    private val preferencesStore: PreferencesStore,
    private val key: Preferences.Key<Long>,
    private val value: Long?
) : suspend (CoroutineScope) -> Preferences {
    /**
     * Edits the store and returns the resulting preferences.
     */
    override suspend fun invoke(scope: CoroutineScope): Preferences {
        // edit applies the change as one transaction and returns the preferences after it.
        return preferencesStore.dataStore.edit { preferences ->
            if (value != null) {
                preferences[key] = value
            } else {
                // A null value removes the key, so later reads fall back to their default.
                preferences.remove(key)
            }
        }
    }
}
