/*
 * Checks whether a WebView can be created and can run JavaScript, then reports the result as a
 * diagnostic event. invoke starts runProbe on the main dispatcher inside the SDK scope. runProbe
 * builds a WebView with a script bridge and loads a tiny inline page whose script calls back
 * through that bridge, then waits up to five seconds. The bridge callback and the main-frame error
 * callbacks both settle one shared deferred, and errors also record their text for the failure
 * event. Events are sent on the IO dispatcher, and the finally block removes the bridge and
 * destroys the WebView whenever one was created.
 */
package com.unity3d.ads.adplayer.probe

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager
import com.safedk.android.internal.partials.UnityAdsNetworkBridge
import com.safedk.android.utils.Logger
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.elapsedMillis

import java.util.concurrent.atomic.AtomicReference

import kotlin.time.TimeSource

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class AndroidWebViewProbe(
    private val context: Context,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val sdkScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : WebViewProbe {

    /**
     * Three outcomes: a callback within five seconds sends the elapsed milliseconds, a timeout
     * sends -1.0 as the time, and any thrown exception (a load error or a failed WebView
     * construction) sends a failure event with a reason tag.
     */
    private suspend fun runProbe() {
        // Whichever of success or error settles this first wins, because later complete or
        // completeExceptionally calls on an already-completed deferred have no effect.
        val onPageLoaded = CompletableDeferred<Unit>()
        // Atomic because error callbacks and the catch block may run on different threads; the
        // catch block reads it and prefers it over the exception message.
        val onError = AtomicReference<String?>(null)
        // A monotonic mark keeps the measured time unaffected by wall-clock changes.
        val startTimestamp = TimeSource.Monotonic.markNow()
        // Declared outside try so finally can clean up; it stays null if the WebView constructor
        // throws, and then cleanup is skipped.
        var webView: WebView? = null

        try {
            webView = WebView(context).apply {
                settings.javaScriptEnabled = true

                // Exposed to page script as the global WVProbe; JavaScript interface methods run
                // on a background thread, not on the main thread.
                UnityAdsNetworkBridge.webviewAddJavascriptInterface(this, object {
                    @JavascriptInterface
                    fun onSuccess() {
                        onPageLoaded.complete(Unit)
                    }
                }, "WVProbe")

                webViewClient = object : WebViewClient() {
                    override fun onReceivedError(
                        view: WebView,
                        errorCode: Int,
                        description: String,
                        failingUrl: String,
                    ) {
                        Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adplayer/probe/AndroidWebViewProbe\$runProbe\$2\$2;->onReceivedError(Landroid/webkit/WebView;ILjava/lang/String;Ljava/lang/String;)V")
                        BrandSafetyUtils.onWebViewReceivedError("com.unity3d.ads", view, errorCode, description, failingUrl)
                        onError.set(description)
                        // Completing exceptionally makes the await below throw this exception,
                        // which leads into the catch block.
                        onPageLoaded.completeExceptionally(
                            RuntimeException(description)
                        )
                    }

                    @RequiresApi(Build.VERSION_CODES.M)
                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adplayer/probe/AndroidWebViewProbe\$runProbe\$2\$2;->onReceivedError(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V")
                        BrandSafetyUtils.onWebViewReceivedError("com.unity3d.ads", view, request, error)
                        // Only failures of the page itself fail the probe; errors for
                        // sub-resources are passed to the brand-safety hook and otherwise ignored.
                        if (request.isForMainFrame) {
                            val reason = error.description.toString()
                            onError.set(reason)
                            onPageLoaded.completeExceptionally(
                                RuntimeException(reason)
                            )
                        }
                    }

                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                        CreativeInfoManager.onResourceLoaded("com.unity3d.ads", view, url)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        BrandSafetyUtils.onWebViewPageStarted("com.unity3d.ads", view, url)
                    }

                    override fun shouldInterceptRequest(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): WebResourceResponse? {
                        return CreativeInfoManager.onWebViewResponseWithHeaders(
                            "com.unity3d.ads",
                            view,
                            request,
                            super.shouldInterceptRequest(view, request)
                        )
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        val shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url)
                        BrandSafetyUtils.onShouldOverrideUrlLoading("com.unity3d.ads", view, url, shouldOverrideUrlLoading)
                        return shouldOverrideUrlLoading
                    }
                }
            }

            // The script calls WVProbe.onSuccess only if JavaScript runs and the bridge is
            // reachable, so a callback proves both.
            UnityAdsNetworkBridge.webviewLoadData(
                webView,
                "<html><script>if(1+1===2){WVProbe.onSuccess();}</script></html>",
                "text/html",
                "UTF-8"
            )

            // -1.0 when the page script did not report back within 5 seconds
            val loadTimeMs = withTimeoutOrNull(5000L) {
                // The block yields Unit on success, so the let replaces it with the elapsed time;
                // on timeout the block yields null and the fallback applies.
                onPageLoaded.await()
            }?.let { startTimestamp.elapsedMillis() } ?: -1.0
            // runProbe runs on the main dispatcher, so sending the event is moved to the IO
            // dispatcher.
            withContext(ioDispatcher) {
                sendDiagnosticEvent("native_webview_probe_time", loadTimeMs)
            }
        } catch (e: Exception) {
            // For example, if the constructor throws an exception with no message and no error was
            // recorded, the reason is "unknown".
            val reason = onError.get() ?: e.message ?: "unknown"
            withContext(ioDispatcher) {
                sendDiagnosticEvent("native_webview_probe_failure", tags = mapOf("reason" to reason))
            }
        } finally {
            // The bridge is removed before destroy, so page script can no longer reach it during
            // teardown.
            webView?.removeJavascriptInterface("WVProbe")
            webView?.destroy()
        }
    }

    override fun invoke() {
        // Returns at once without waiting; the main dispatcher is used because WebView must be
        // created and driven on the main thread.
        sdkScope.launch(mainDispatcher) {
            runProbe()
        }
    }
}
