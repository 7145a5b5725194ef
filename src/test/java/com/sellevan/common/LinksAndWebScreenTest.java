/*
 * Covers outgoing intents and the in-app web screen. Sharing wraps a send intent in a chooser, and
 * links open only when some activity handles their scheme. The page helpers check for an installed
 * package before building an app link. loadUrl starts WebViewActivity for a result under the
 * caller's request code; that screen loads the url from the JSON and finishes with the matching
 * URL once the page reaches an exit path.
 */
package com.sellevan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alrinia.m3.PlatformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LinksAndWebScreenTest {
    @Test
    public void sharingAndLinksStartTheirIntents() {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        activity.ShareDeepLink("Join me", "sellevanm3://invite/7");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send to", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the message and the link joined by a newline.
        assertEquals("Join me\nsellevanm3://invite/7", share.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(activity.openUniversalLink("sellevanm3://level/5"));
        assertEquals(Uri.parse("sellevanm3://level/5"), shadowOf(activity).getNextStartedActivity().getData());
        // With no handler for the scheme, openUniversalLink returns false and starts nothing.
        assertFalse(activity.openUniversalLink("nohandler://level/5"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        String page = "https://www.facebook.com/m3game";
        // While the package is not installed, the helper returns its second argument unchanged.
        assertEquals("123", activity.getFacebookPageURL(page, "123"));
        assertFalse(activity.isPackageInstalled("com.facebook.katana"));
        assertNull(activity.getPackageVersionName("com.facebook.katana"));
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        facebook.versionName = "400.0";
        // Installing the package through the shadow package manager makes the install check pass
        // and exposes its versionName.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertTrue(activity.isPackageInstalled("com.facebook.katana"));
        assertEquals("400.0", activity.getPackageVersionName("com.facebook.katana"));
        assertTrue(activity.openFacebookPage(page, page));
        // With the package present, the page URL is URL-encoded into the href parameter of the app
        // URI.
        assertEquals(Uri.parse("fb://facewebmodal/f?href=https%3A%2F%2Fwww.facebook.com%2Fm3game"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void webScreenLoadsThePageAndAnswersTheCaller() {
        PlatformActivity activity = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        assertTrue(activity.loadUrl("{\"url\":\"https://example.com/offer\",\"redirect_urls_to_exit\":[\"/done\"]}", 77));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(77, started.requestCode);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
        // The web view is the first child of the screen's root layout inside the content frame.
        ViewGroup screen = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        WebView page = (WebView) screen.getChildAt(0);
        assertEquals("https://example.com/offer", shadowOf(page).getLastLoadedUrl());
        // The URL matches the exit path /done, so it is handled: the screen finishes with
        // RESULT_OK and puts the full URL, query included, in the data extra.
        assertTrue(web.processUrl("https://example.com/done?reward=1"));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("https://example.com/done?reward=1", shadowOf(web).getResultIntent().getStringExtra("data"));

        // A plain URL instead of the JSON form makes the screen finish at once with
        // RESULT_CANCELED.
        activity.loadUrl("https://example.com/offer", 78);
        WebViewActivity bare = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(bare.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bare).getResultCode());
    }
}
