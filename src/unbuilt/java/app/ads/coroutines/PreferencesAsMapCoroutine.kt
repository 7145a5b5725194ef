package app.ads.coroutines

import androidx.datastore.preferences.core.Preferences

import kotlin.collections.u0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class PreferencesAsMapCoroutine(private val store: PreferencesStore) :
    suspend (CoroutineScope) -> Map<Preferences.Key<*>, Any> {
    /**
     * Reads all stored preferences, or an empty map when none are available.
     */
    override suspend fun invoke(scope: CoroutineScope): Map<Preferences.Key<*>, Any> {
        // firstOrNull gives null only if the data flow ends without emitting, and then an empty
        // map is returned.
        return store.dataStore.data.firstOrNull()?.asMap() ?: u0_2.d()
    }
}
