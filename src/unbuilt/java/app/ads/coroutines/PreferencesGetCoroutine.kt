package app.ads.coroutines

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class PreferencesGetCoroutine(
    private val preferencesStore: PreferencesStore,
    private val key: Preferences.Key<*>,
    private val defaultValue: Any?
) : suspend (CoroutineScope) -> Any? {
    /**
     * Reads the value stored under [key];
     * if there is none, returns the [defaultValue]
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A stored value always wins. defaultValue is also returned when the flow ends without
        // emitting.
        return preferencesStore.dataStore.data.firstOrNull()?.get(key)
            ?: defaultValue
    }
}
