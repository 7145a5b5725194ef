/*
 * Forwards each WebView console message to the debug log under the dialog's tag, formatted as
 * level and text, then returns the superclass's answer.
 */
package coppa.dialog;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("MRGSCoppaDialog", "onConsoleMessage " + String.format("%s - %s", new Object[]{consoleMessage.messageLevel(), consoleMessage.message()}));
        return super.onConsoleMessage(consoleMessage);
    }
}
