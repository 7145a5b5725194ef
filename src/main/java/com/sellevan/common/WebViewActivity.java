/*
 * Shows a URL in a full-screen WebView inside an activity started for a result, and decides for
 * each navigation whether to close, load in place, ignore it, or hand it to another app. A caller
 * uses start() with a JSON string; onCreate reads its url, redirect_urls_to_exit and
 * allowed_app_url_schemes keys, filling the two lists from the last two. WebClient sends each
 * navigation to processUrl, which checks those lists and a supported_url_schemes string-array
 * resource. The back key, the up button, the close menu item and exit-list matches all end in
 * exit(), which returns RESULT_OK with a data extra holding close or the matched URL.
 */
package com.sellevan.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends AppCompatActivity {
    private static final String TAG = "WebViewActivity";

    private WebView webView;
    private ProgressBar loaderView;

    /**
     * Substrings that, when found anywhere in a navigated URL, close the activity with that URL as
     * the result; filled in onCreate and cleared by exit().
     */
    ArrayList<String> redirectUrlsToExit = new ArrayList<>();
    /**
     * When non-empty, these schemes replace the resource-based rules in processUrl: only these are
     * handed to other apps.
     */
    ArrayList<String> allowedAppUrlSchemes = new ArrayList<>();

    /**
     * Centers a wrap-content spinner in the parent and stores it in loaderView for showLoader and
     * hideLoader.
     */
    private void addProgressBar(ViewGroup parent) {
        loaderView = new ProgressBar(parent.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        loaderView.setLayoutParams(layoutParams);
        parent.addView(loaderView);
    }

    private void addWebView(ViewGroup parent) {
        webView = new WebView(parent.getContext());
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // WebClient drives the spinner on page finish and sends every navigation through
        // processUrl.
        webView.setWebViewClient(new WebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Minimums of 1 let pages render very small text instead of having it raised to a larger
        // floor.
        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setMinimumLogicalFontSize(1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Settings call available from API 26, made through the SDK helper
            com.mbridge.msdk.playercommon.exoplayer2.util.a.t(webView.getSettings());
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        parent.addView(webView);
    }

    /**
     * loaderView is set only by addProgressBar, so calling this earlier throws
     * NullPointerException.
     */
    private void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
    }

    public class WebClient extends WebViewClient {
        /**
         * Bound to the looper of the thread that constructs the client, which is the thread
         * running onCreate, so posted hides run there.
         */
        final Handler handler = new Handler(Looper.myLooper());

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hides the spinner 250 ms after each page finishes; every finished page posts its own
            // hide, and hideLoader tolerates repeats.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                }
            }, 250);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {
            String urlStr = url.getUrl().toString();
            Log.i(WebClient.class.getSimpleName(), urlStr);
            // Returning true stops the WebView from loading the URL; false lets it load in place.
            return processUrl(urlStr);
        }
    }

    /**
     * The result comes back to the caller's onActivityResult under requestCode;
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance in the task instead of
     * stacking another.
     */
    public static void start(@NonNull Activity context, @NonNull String data, int requestCode) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(context, intent, requestCode);
    }

    /**
     * Clears both lists first so no navigation callback that arrives while finishing can match an
     * exit entry or open an app. It then returns RESULT_OK with event in the data extra.
     */
    public void exit(String event) {
        redirectUrlsToExit.clear();
        allowedAppUrlSchemes.clear();
        Intent data = new Intent();
        data.putExtra("data", event);
        setResult(AppCompatActivity.RESULT_OK, data);
        finish();
    }

    public void hideLoader() {
        // Hides only when the spinner is visible, so repeated delayed calls from several page
        // loads have no further effect.
        if (loaderView.getVisibility() == View.VISIBLE) {
            loaderView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        String url;

        try {
            Intent intent = getIntent();
            // The data extra must be a JSON object string; malformed JSON goes to the catch, which
            // finishes without setResult, so the caller sees RESULT_CANCELED.
            JSONObject data = new JSONObject(intent.getStringExtra("data"));
            url = data.optString("url");
            if (url.isEmpty()) {
                Log.d(TAG, "url cannot be null or empty");
                finish();
            }

            if (data.has("redirect_urls_to_exit")) {
                JSONArray array = data.optJSONArray("redirect_urls_to_exit");
                // Entries are added as given; duplicates are kept, and later matching is by
                // substring.
                for (int i = 0, l = array.length(); i < l; i++) {
                    redirectUrlsToExit.add(array.getString(i));
                }
            }

            if (data.has("allowed_app_url_schemes")) {
                JSONArray array = data.optJSONArray("allowed_app_url_schemes");
                for (int i = 0, l = array.length(); i < l; i++) {
                    allowedAppUrlSchemes.add(array.getString(i));
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, e.toString());
            finish();
            return;
        }

        FrameLayout view = new FrameLayout(this);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The WebView is added before the spinner so the spinner, as the later FrameLayout child,
        // draws on top of the page.
        addWebView(view);
        addProgressBar(view);

        setContentView(view);

        // Must follow addProgressBar, which creates loaderView; WebClient hides it 250 ms after a
        // page finishes.
        showLoader();

        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String packageName = this.getApplicationContext().getPackageName();
        Resources resources = this.getApplicationContext().getResources();
        // The menu is looked up by name at runtime, so a menu_web_view menu resource must exist in
        // the host package.
        int id = resources.getIdentifier("menu_web_view", "menu", packageName);

        getMenuInflater().inflate(id, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the whole screen with result close instead of moving back through the
        // WebView history.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            exit("close");
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String packageName = this.getApplicationContext().getPackageName();
        Resources resources = this.getApplicationContext().getResources();
        // The id is resolved by name at runtime; the up button (android.R.id.home) and this item
        // both close with result close.
        int id = resources.getIdentifier("action_close", "id", packageName);

        int itemId = item.getItemId();
        if (itemId == android.R.id.home || itemId == id) {
            exit("close");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both branches start the same VIEW intent, and resolveActivity changes only the log message.
     * When no app handles the intent, startActivity throws ActivityNotFoundException, which is
     * caught here, and the method returns false.
     */
    public boolean openApplication(String urlString) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(urlString));
            if (intent.resolveActivity(this.getApplicationContext().getPackageManager()) != null) {
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
                return true;
            } else {
                Log.i(TAG, "Try another way for start activity");
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
                return true;
            }
        } catch (Exception e) {
            Log.d(TAG, "The application does not support the transition");
            return false;
        }
    }

    /**
     * Exit substrings are checked before any scheme logic, so a matching URL closes the screen
     * even if its scheme would otherwise be handed off. Example: with the exit entry done, any URL
     * containing done in its path or query calls exit with the full URL and returns true.
     */
    public boolean processUrl(String urlString) {
        try {
            for (String redirectUrl : redirectUrlsToExit) {
                if (urlString.contains(redirectUrl)) {
                    exit(urlString);
                    return true;
                }
            }

            String scheme = Uri.parse(urlString).getScheme();

            // A URL without a scheme is left for the WebView to load.
            if (scheme == null) {
                return false;
            }

            // A non-empty allowed list replaces the resource rules: listed schemes go to
            // openApplication, and every other scheme, http and https included, loads in the
            // WebView.
            if (!allowedAppUrlSchemes.isEmpty()) {
                if (allowedAppUrlSchemes.contains(scheme)) {
                    return openApplication(urlString);
                } else {
                    return false;
                }
            } else {
                String full_identifier = "supported_url_schemes";
                String packageName = this.getPackageName();
                Resources resources = this.getResources();
                // Resolved by name at runtime; if the array is missing, getIdentifier gives 0 and
                // getStringArray throws Resources.NotFoundException, which is caught below, and
                // the URL then loads in the WebView.
                String supportedUrlSchemes[] = resources.getStringArray(resources.getIdentifier(full_identifier, "array", packageName));

                // Matches are exact and case-sensitive; a match returns true, so the WebView
                // neither loads nor forwards the URL.
                for (String supportedScheme : supportedUrlSchemes) {
                    if (scheme.equals(supportedScheme)) {
                        Log.i(TAG, "Our game URL scheme, do nothing");
                        return true;
                    }
                }

                // Web links stay in the WebView; any other unlisted scheme, such as mailto, is
                // passed to openApplication.
                if ("https".equals(scheme) || "http".equals(scheme)) {
                    return false;
                }

                return openApplication(urlString);
            }
        } catch (Exception e) {
            // Any failure falls through to false, so the WebView loads the URL itself.
            Log.d(TAG, "Exception raised during URL processing: " + e);
        }
        return false;
    }

    /**
     * Logs the call through Logger.d, then starts the activity for a result; a null intent returns
     * without starting anything.
     */
    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null)
                return;
            activity.startActivityForResult(intent,requestCode);
        
    }

    /**
     * Logs the call and starts the activity unless intent is null; exceptions from startActivity
     * reach the caller, and openApplication relies on that to return false.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
                return;
            context.startActivity(intent);
        
    }
}
