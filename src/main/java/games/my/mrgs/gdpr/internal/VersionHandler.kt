/*
 * Gives Java callers static access to the package-level getPreferences function.
 */
package games.my.mrgs.gdpr.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * Access to the GDPR preferences "mrgsgdpr" (GdprPreferences.kt).
 */
class VersionHandler {
    companion object {
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences {
            // The name is qualified so that the call reaches the top-level function rather than
            // this companion member, which would call itself.
            return games.my.mrgs.gdpr.internal.getPreferences(context)
        }
    }
}
