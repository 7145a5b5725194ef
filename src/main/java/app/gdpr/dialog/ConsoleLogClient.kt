/*
 * Copies the WebView's JavaScript console output into the debug log, prefixed with the message
 * level, then lets the default handler decide the return value.
 */
package app.gdpr.dialog

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

internal class ConsoleLogClient : WebChromeClient() {
    private val tag: String = "MRGSGDPR"

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val level: String = consoleMessage.messageLevel().toString()
        val msg: String = "$level - ${consoleMessage.message()}"
        Log.d(tag, "MRGSWebViewLogger#onConsoleMessage: $msg")
        return super.onConsoleMessage(consoleMessage)
    }
}
