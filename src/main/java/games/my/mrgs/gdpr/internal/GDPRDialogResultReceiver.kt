/*
 * Turns the raw ResultReceiver callback into two booleans for subclasses; the handler is bound to
 * the main looper, so results arrive on the main thread.
 */
package games.my.mrgs.gdpr.internal

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

/**
 * Receives the agreement dialog's result (ConsentResultTask) on the main thread.
 */
abstract class GDPRDialogResultReceiver : ResultReceiver(Handler(Looper.getMainLooper())) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Any code other than RESULT_OK counts as declined. Advertising is true only if the bundle
        // exists and holds true under its key.
        onDialogResult(
            resultCode == Activity.RESULT_OK,
            resultData?.getBoolean("ADVERTISING_ACCEPT_RESULT") == true
        )
    }

    abstract fun onDialogResult(isAccepted: Boolean, withAdvertising: Boolean)
}
