/*
 * Hosts the consent page in a full-screen dialog. Launcher packs a ResultReceiver and ShowOptions
 * into the arguments, and onCreate builds a GdprDialogPresenter from them. onCreateView builds a
 * hidden WebView with a centred spinner, and onViewCreated reads the HTML asset, fills it in with
 * HtmlPageBuilder and loads it. The presenter then works through the GdprDialogView methods,
 * revealing the page once it has loaded and dismissing the dialog when a result is sent. A failed
 * asset read and the back button both end the flow as unsuccessful.
 */
package app.gdpr.dialog

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.sellevan.m3.android.R
import games.my.mrgs.gdpr.internal.HtmlPageBuilder
import games.my.mrgs.gdpr.internal.ShowOptions

internal class GdprDialogFragment : DialogFragment(), GdprDialogView {
    private var presenter: GdprDialogPresenter? = null
    private lateinit var webView: WebView
    private var progressBar: ProgressBar? = null

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * With a null base URL the WebView uses about:blank as the page's base.
     */
    override fun loadHtml(content: String) {
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
    }

    override fun revealWebView() {
        // Runs 50 ms later on the main looper, where the spinner is hidden and the WebView shown
        // in one step.
        handler.postDelayed(
            {
                progressBar?.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }, 50
        )
    }

    override fun dismissDialog() {
        webView.stopLoading()

        if (dialog == null) {
            setShowsDialog(false)
        }
        // Allows state loss because the dismissal comes from a posted task that may run after the
        // activity has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MRGSGDPR", "MRGSGDPRDialog#onCreate")
        // Both arguments are required; a fragment shown without Launcher.show fails here with
        // IllegalArgumentException.
        val options = requireNotNull(arguments.getParcelable<ShowOptions>("show_options"))
        val receiver = requireNotNull(arguments.getParcelable<ResultReceiver>("receiver"))
        presenter = GdprDialogPresenter(this, options, receiver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity!!, R.style.GDPRTheme) {
            /**
             * Back goes through the presenter instead of cancelling the dialog, so the receiver
             * still gets a canceled result, at most once.
             */
            override fun onBackPressed() {
                presenter!!.finish(success = false, advertisingAccepted = false)
            }
        }
    }

    /**
     * The FrameLayout draws children in the order they are added, so the ProgressBar, added last,
     * sits above the WebView, which stays INVISIBLE until revealWebView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = FrameLayout(context)
        layout.setBackgroundColor(presenter!!.options.backgroundColor)
        layout.viewTreeObserver.addOnWindowFocusChangeListener(WindowFocusListener(this))

        webView = WebView(layout.context).apply {
            visibility = View.INVISIBLE
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = false
            webViewClient = ConsentWebViewClient(presenter!!)
            webChromeClient = ConsoleLogClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                minimumFontSize = 1
                minimumLogicalFontSize = 1

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setSafeBrowsingEnabled(false)
                }
            }
        }
        layout.addView(webView)

        progressBar = ProgressBar(layout.context).apply {
            visibility = View.VISIBLE
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        layout.addView(progressBar)
        return layout
    }

    override fun onDestroyView() {
        // Clearing the presenter's view makes later callbacks, such as an already posted
        // ConsentResultTask, skip the view instead of touching destroyed widgets.
        presenter?.view = null
        presenter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so webView is already initialised when loadHtml is reached.
        val presenter = presenter!!
        val context = activity!!
        val options = presenter.options

        try {
            val html = context.assets.open(options.fileName)
                .bufferedReader()
                .use {
                    it.readText()
                }
            // An empty asset is handled like a read failure by the catch below.
            if (html.isEmpty()) {
                throw IllegalStateException("html is empty")
            }
            val preparedHtml = HtmlPageBuilder(
                options.projectId, options.publisher, html, options.host, options.localization
            ).build()

            presenter.view?.loadHtml(preparedHtml)
        } catch (e: Exception) {
            Log.e("MRGSGDPR", "Couldn't read html file from assets: ${options.fileName}", e)
            presenter.finish(success = false, advertisingAccepted = false)
        }
    }

    /**
     * Leaves out the super call, so DialogFragment saves none of its dialog state; after
     * recreation, onCreate rebuilds the presenter from the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    object Launcher {
        /**
         * Starts fragment with dialog to show agreement
         */
        fun show(activity: Activity, showOptions: ShowOptions, receiver: ResultReceiver) {
            val dialog = GdprDialogFragment()
            val args = Bundle()
            args.putParcelable("receiver", receiver)
            args.putParcelable("show_options", showOptions)
            dialog.arguments = args
            dialog.show(activity.fragmentManager, "MRGSGDPR")
        }
    }
}
