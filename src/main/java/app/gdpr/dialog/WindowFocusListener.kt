/*
 * Reapplies hidden system UI for the fragment each time its window gains or loses focus.
 */
package app.gdpr.dialog

import android.view.ViewTreeObserver
import ui.SystemUiUtils

internal class WindowFocusListener(val fragment: GdprDialogFragment) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        SystemUiUtils.hideSystemUi(fragment)
    }
}
