/*
 * Turns WebView events into Listener calls. A finished load asks the listener to reveal the page,
 * a load error ends the flow as unsuccessful, and other navigations go to openLink. Every branch
 * of shouldOverrideUrlLoading returns true, so the WebView itself never navigates away from the
 * loaded page. The first about:blank navigation schedules a PageRedirectTask after a 128 ms delay
 * on the main looper.
 */
package app.gdpr.dialog

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import tasks.PageRedirectTask

internal class ConsentWebViewClient(listener: GdprDialogPresenter) : WebViewClient() {
    @JvmField
    val listener: Listener = listener

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set once and never reset, so it stays true for the rest of this client's life.
     */
    private var blankPageSeen: Boolean = false

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener.onPageLoaded()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (blankPageSeen) {
            // every navigation after the first blank page is ignored
            return true
        }
        if (url.contains("about:blank")) {
            blankPageSeen = true
            handler.postDelayed(PageRedirectTask(24, this, url), 128)
            return true
        }

        listener.openLink(url)
        return true
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        Log.d(
            "MRGSGDPR",
            "MRGSGDPRDialog#onReceivedError: $description ($errorCode)"
        )
        // The presenter ignores this call if a result has already been posted.
        listener.finish(false, false)
    }

    internal interface Listener {
        fun onPageLoaded()

        fun finish(success: Boolean, advertisingAccepted: Boolean)

        fun openLink(link: String)
    }
}
