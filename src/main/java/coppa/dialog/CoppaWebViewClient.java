/*
 * Bridges WebView events to the presenter. A load error is logged and reported to the caller's
 * result receiver with code 0. Each URL the page tries to open is handed to the current page
 * through TaskRunnable, after a short delay on the main thread.
 */
package coppa.dialog;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.facebook.internal.v_2;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.internal.ResultHandler;

import java.io.IOException;

public final class CoppaWebViewClient extends WebViewClient {
    public final PresenterHost presenterHost;
    public final Handler uiHandler;

    /**
     * Declares no methods, so the client casts it back to CoppaPresenter at each use.
     */
    public interface PresenterHost {
    }

    public CoppaWebViewClient(@NonNull CoppaPresenter coppaPresenter) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.presenterHost = coppaPresenter;
        this.uiHandler = handler;
    }

    @Override
    public final void onReceivedError(WebView webView, final int errorCode, final String description, final String failingUrl) {
        final IOException iOException = new IOException(description + " (" + errorCode + ")");
        CoppaPresenter coppaPresenter = (CoppaPresenter) this.presenterHost;
        coppaPresenter.getClass();
        Log.e("MRGSCoppaPresenter", "WebView has exception, so we close dialog", iOException);
        ResultHandler.sendError(coppaPresenter.resultReceiver, new MRGSError(0, "Unknown error"));
        coppaPresenter.mainHandler.post(new v_2(coppaPresenter, 17));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true keeps the WebView from loading the URL itself, and the 128 ms delay
        // defers page handling to a later main-thread turn.
        this.uiHandler.postDelayed(new TaskRunnable(0, this, url), 128);
        return true;
    }
}
