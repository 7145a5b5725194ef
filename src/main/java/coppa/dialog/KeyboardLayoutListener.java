/*
 * Detects the soft keyboard from layout changes of the dialog's decor view and nudges the page so
 * text and email inputs stay visible. On the first layout with a hidden strip at the bottom, it
 * asks the page how far its first text or email input sits above the window bottom. If that
 * distance is less than the keyboard height, it lifts the document by the difference. When the
 * strip disappears, it resets the document offset. The fragment's keyboardVisible flag makes each
 * script run once per change.
 */
package coppa.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import games.my.mrgs.MRGSLog;

import games.my.mrgs.utils.StringUtils;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View decorView;
    public final CoppaDialogFragment dialog;
    public final WebView webView;

    public KeyboardLayoutListener(CoppaDialogFragment coppaDialogFragment, View view, WebView webView2) {
        this.dialog = coppaDialogFragment;
        this.decorView = view;
        this.webView = webView2;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        // Part of the window hidden by the soft keyboard
        int height = this.decorView.getHeight() - (rect.bottom + rect.top);
        if (height > 0) {
            CoppaDialogFragment coppaDialogFragment = this.dialog;
            if (!coppaDialogFragment.keyboardVisible) {
                coppaDialogFragment.keyboardVisible = true;
                // Scripts run only on a fully loaded page. Otherwise the flag is still set, and no
                // adjustment happens until the keyboard hides and shows again.
                if (this.webView.getProgress() == 100) {
                    this.webView.evaluateJavascript("javascript:(function(){var elements = document.querySelectorAll('input');for(var i = 0; i < elements.length; i++){   if(elements[i].type.toLowerCase() == 'text' || elements[i].type.toLowerCase() == 'email'){       return (window.outerHeight - elements[i].getBoundingClientRect().bottom);   }};})()"
                            , new ValueCallback<String>() {
                        @Override
                        public final void onReceiveValue(String value) {
                            MRGSLog.d("Coppa web view visible value: " + value);
                            CoppaDialogFragment fragment = KeyboardLayoutListener.this.dialog;
                            int defaultValue = CoppaDialogFragment.DEFAULT_VALUE;
                            fragment.getClass();
                            // evaluateJavascript hands back a JSON value, in which an undefined
                            // result arrives as null and an empty string as two quotes; either one
                            // ends the callback.
                            if (!StringUtils.isNotEmpty(value) || value.equals("null") || value.equals("\"\"")) {
                                return;
                            }
                            int visibleHeight = (int) Double.parseDouble(value);
                            CoppaDialogFragment ownerFragment = KeyboardLayoutListener.this.dialog;
                            WebView targetView = KeyboardLayoutListener.this.webView;
                            // Converts pixels to density-independent units to match the page's CSS
                            // pixels, so 750 px at density 2.5 gives 300.
                            int keyboardHeight = (int) (((double) height) / ownerFragment.getResources().getDisplayMetrics().density);
                            // If the page reports 200, the lift is 300 - 200 = 100 plus the
                            // input's clientHeight, applied as the root element's bottom offset.
                            if (visibleHeight < keyboardHeight && targetView.getProgress() == 100) {
                                StringBuilder sb2 = new StringBuilder("javascript:(");
                                sb2.append("function(){ ");
                                sb2.append("function offsetInput(input){ ");
                                sb2.append("  var offsetHeight = parseInt");
                                sb2.append("(");
                                sb2.append(keyboardHeight - visibleHeight);
                                sb2.append(" + input.clientHeight); ");
                                sb2.append("  document.firstElementChild.style.position = 'relative'; ");
                                sb2.append("  document.firstElementChild.style.bottom = offsetHeight + 'px';};");
                                sb2.append("var elements = document.querySelectorAll('input');for(var i = 0; i < elements.length; i++){ ");
                                sb2.append("  if(elements[i].type.toLowerCase() == 'text' || elements[i].type.toLowerCase() == 'email')");
                                sb2.append("{       elements[i].addEventListener('focus', offsetInput(elements[i]));   }};})()");
                                targetView.evaluateJavascript(sb2.toString(), null);
                            }
                        }
                    });
                    return;
                }
                return;
            }
            return;
        }
        CoppaDialogFragment fragment = this.dialog;
        if (fragment.keyboardVisible) {
            fragment.keyboardVisible = false;
            // The reset sets the root element's bottom back to 0px, undoing the lift.
            if (this.webView.getProgress() == 100) {
                this.webView.loadUrl("javascript:(function(){var elements = document.querySelectorAll('input');for(var i = 0; i < elements.length; i++){   if(elements[i].type.toLowerCase() == 'text' || elements[i].type.toLowerCase() == 'email'){      document.firstElementChild.style.bottom = 0 + 'px';   }};})()", null);
            }
        }
    }
}
