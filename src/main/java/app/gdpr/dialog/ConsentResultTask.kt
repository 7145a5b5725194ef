/*
 * Runs on the presenter's main-thread handler to deliver the consent outcome. It sends RESULT_OK
 * or RESULT_CANCELED, with the advertising flag in a Bundle, to the receiver, then dismisses the
 * view if one is still attached.
 */
package app.gdpr.dialog

import android.app.Activity
import android.os.Bundle

internal class ConsentResultTask(
    private val success: Boolean,
    private val owner: GdprDialogPresenter,
    private val advertisingAccepted: Boolean
) : Runnable {
    override fun run() {
        val code = if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED

        val resultData = Bundle()
        resultData.putBoolean("ADVERTISING_ACCEPT_RESULT", advertisingAccepted)

        owner.receiver.send(code, resultData)

        owner.view?.dismissDialog()
    }
}
