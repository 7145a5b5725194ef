/*
 * Sets immersive-sticky full-screen flags on a dialog fragment's window, so the bars stay hidden
 * and return only briefly after a swipe.
 */
package ui

import android.app.DialogFragment
import android.view.View

/**
 * Hides the status and navigation bars behind a full-screen dialog.
 */
object SystemUiUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hideSystemUi(fragment: DialogFragment) {
        // Does nothing when the dialog or its window does not exist yet.
        val decorView = fragment.dialog?.window?.decorView ?: return
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
