package provider

import android.content.Context
import app.coppa.CoppaController
import coppacheck.CoppaChecker
import games.my.mrgs.coppa.MRGSCOPPA

/**
 * Gives the COPPA background checker of the COPPA module (MRGSGDPRModule on resume).
 */
object ConsentProvider {
    @JvmStatic
    fun get(context: Context): CoppaChecker {
        return (MRGSCOPPA.getInstance() as CoppaController).checker
    }
}
