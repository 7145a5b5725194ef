/*
 * Turns WebView events into view actions. A loaded page reveals the WebView, finish posts a
 * ConsentResultTask to the main thread, and other navigations open outside the dialog. The
 * fragment clears the view when its own view is destroyed, so each call checks it for null first.
 */
package app.gdpr.dialog

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Log
import games.my.mrgs.gdpr.internal.ShowOptions
import games.my.mrgs.gdpr.internal.ui.web.MRGSWebViewActivity
import java.util.concurrent.atomic.AtomicBoolean

internal class GdprDialogPresenter(
    var view: GdprDialogView?,
    val options: ShowOptions,
    val receiver: ResultReceiver
) : ConsentWebViewClient.Listener {
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * compareAndSet lets only the first finish call post a result; later calls, such as a back
     * press after a load error, are dropped.
     */
    private var finished: AtomicBoolean = AtomicBoolean(false)

    override fun onPageLoaded() {
        view?.revealWebView()
    }

    override fun finish(success: Boolean, advertisingAccepted: Boolean) {
        if (finished.compareAndSet(false, true)) {
            handler.post(ConsentResultTask(success, this, advertisingAccepted))
        }
    }

    override fun openLink(link: String) {
        Log.d("MRGSGDPR", "MRGSGDPRDialog - Opening external URL - $link")
        view?.getActivity()?.let {
            // When isExternalLinksInWebViewAllowed is set, links always open in the in-app web activity.
            if (options.isExternalLinksInWebViewAllowed) {
                MRGSWebViewActivity.startWebView(it, "GDPR", link)
            } else {
                val target = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                // Falls back to the in-app web activity when no installed app handles ACTION_VIEW
                // for this URI, for example a scheme that nothing on the device handles.
                if (target.resolveActivity(it.packageManager) == null) {
                    MRGSWebViewActivity.startWebView(it, "GDPR", link)
                } else {
                    it.startActivity(target)
                }
            }
        }
    }
}
