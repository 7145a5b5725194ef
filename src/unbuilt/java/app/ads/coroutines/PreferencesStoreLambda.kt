/*
 * Acts as a one-argument function that casts its argument according to lambdaData. Each instance
 * must be handed only the type its branch expects, or the cast throws ClassCastException.
 */
package app.ads.coroutines

import android.content.Context
import android.util.Log

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.emptyPreferences

import kotlin.collections.a0_2
import kotlin.jvm.internal.q0_2

/**
 * DataStore callbacks of a [PreferencesStore]: 0 handles a corrupted file by
 * starting with empty preferences, otherwise supplies the SharedPreferences migration.
 */
class PreferencesStoreLambda(
    val store: PreferencesStore,
    val lambdaData: Int
) :(Any?)->Any?{

    override fun invoke(arguments: Any?): Any? {
       when (lambdaData) {
            0 -> {
                val exception = arguments as CorruptionException
                Log.w(
                    q0_2.a(PreferencesStore::class.java).c(),
                    "CorruptionException in " + store.name + " DataStore running in process " + android.os.Process.myPid(),
                    exception
                )
                // Logs the store name and process id, then returns empty preferences instead of
                // rethrowing the exception.
                return emptyPreferences()
            }
            else -> {
                val context = arguments as Context
                // The migration reads the SharedPreferences file that has the same name as the
                // store.
                return a0_2.c(
                    SharedPreferencesMigration(
                        context,
                        store.name
                    )
                )
            }
        }
    }
}
