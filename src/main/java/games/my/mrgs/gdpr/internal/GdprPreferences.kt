/*
 * Returns the app-private SharedPreferences file named mrgsgdpr for the given context.
 */
package games.my.mrgs.gdpr.internal

import android.content.Context
import android.content.SharedPreferences

internal fun getPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("mrgsgdpr", Context.MODE_PRIVATE)
}
