/*
 * Shows one URL in a full-screen WebView with a centered progress spinner, inside an AppCompat
 * activity. startWebView puts the title and url into the intent extras that onCreate reads back;
 * without a usable url the activity finishes before building any view. Back presses step through
 * the WebView history before closing the activity, and h sends control to that same back handling.
 * The spinner is shown just before loading and hidden by the nested client 250 ms after a page
 * finishes.
 */
package games.my.mrgs.gdpr.internal.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.z_2;

import games.my.mrgs.utils.StringUtils;
import f.k_2;
import f.y_2;

public class MRGSWebViewActivity extends AppCompatActivity {

    /**
     * Both are assigned only in onCreate after the url check passes, so they stay null when the
     * activity finishes early.
     */
    public WebView webView;
    public ProgressBar progressBar;

    /**
     * title may be null, in which case onCreate keeps the default activity title; url is required.
     */
    public static void startWebView(
            @NonNull Context context,
            String title,
            @NonNull String url
    ) {
        Intent intent = new Intent(context, MRGSWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Runs the same back handling as the system back key and returns true to report that the event
     * was handled.
     */
    @Override
    public final boolean h() {
        onBackPressed();
        return true;
    }

    /**
     * Goes back one page while the WebView has history and closes the activity only on the first
     * page.
     */
    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        String title = intent.getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }

        String url = intent.getStringExtra("url");
        // When this check fails, the activity logs and finishes before setContentView, so nothing
        // is shown.
        if (StringUtils.isNullOrEmpty(url)) {
            Log.d("MRGSWebViewActivity", "url cannot be null or empty");
            finish();
            return;
        }

        // The layout is built in code: a full-size FrameLayout holding the WebView and the spinner
        // above it.
        FrameLayout container = new FrameLayout(this);
        container.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        webView = new WebView(container.getContext());
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new ProgressHidingWebViewClient());

        // Scripts and DOM storage are enabled for pages that need them; a minimum font size of 1
        // stops the WebView from enlarging small text.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setMinimumLogicalFontSize(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            z_2.k(webView.getSettings());
        }

        FrameLayout.LayoutParams webLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(webLayoutParams);
        container.addView(webView);

        // Added after the WebView, so the FrameLayout draws it on top, centered over the page.
        progressBar = new ProgressBar(container.getContext());
        FrameLayout.LayoutParams progressBarLayoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
        progressBarLayoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressBarLayoutParams);
        container.addView(progressBar);
        // The content view is set before the action bar code below runs.
        setContentView(container);

        k_2 appCompatDelegate = (k_2) g();
        appCompatDelegate.N();
        y_2 actionBar = appCompatDelegate.o;
        if (null != actionBar) {
            // Turn on the home-as-up (4) and show-home (2) display options.
            int displayOptions = actionBar.f.r();
            actionBar.i = true;
            // Clearing the bit and then setting it keeps every other display option: current
            // options 8 become (8 & ~4) | 4 = 12.
            actionBar.f.i(displayOptions & ~4 | 4);
            // Options are read again so the second update starts from the value the first update
            // wrote.
            int updatedDisplayOptions = actionBar.f.r();
            actionBar.f.i(updatedDisplayOptions & ~2 | 2);
        }

        // Visible before loadUrl, so the spinner covers the time until the first page finishes.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    /**
     * An inner class, so it reaches the activity's progressBar directly.
     */
    public final class ProgressHidingWebViewClient extends WebViewClient {
        /**
         * Bound to the looper of the thread that builds the client (onCreate's thread), so the
         * delayed hide runs there.
         */
        public final Handler handler = new Handler(Looper.myLooper());

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The 250 ms delay keeps the spinner up briefly after each finished page; the
            // visibility check makes repeat calls harmless.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }, 250 /* ms */);
        }
    }
}
