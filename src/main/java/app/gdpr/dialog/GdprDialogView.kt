/*
 * Lets the presenter drive the dialog without depending on the fragment class.
 */
package app.gdpr.dialog

import android.app.Activity

internal interface GdprDialogView {
    fun loadHtml(content: String)

    fun revealWebView()

    fun dismissDialog()

    fun getActivity(): Activity?
}
