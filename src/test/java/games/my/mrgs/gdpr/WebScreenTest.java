/*
 * Drives the web-view screen under Robolectric. A plain caller activity asks
 * MRGSWebViewActivity.startWebView for a screen, and the test catches the Intent that call starts.
 * It then builds the screen from that Intent. It checks the title, the loaded URL and the progress
 * bar across a page load. It also checks that up steps back through the page history, that back
 * closes the screen, and that an empty URL makes the screen finish during setup.
 */
package games.my.mrgs.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;


import games.my.mrgs.gdpr.internal.ui.web.MRGSWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    /**
     * The caller has to be a fully set-up activity so that shadowOf(caller) records the Intent
     * that startWebView starts.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Launches nothing itself. It returns the Intent that startWebView queued on the caller, so
     * the test can feed that exact Intent, extras included, into Robolectric.buildActivity.
     */
    private Intent started(String title, String url) {
        MRGSWebViewActivity.startWebView(caller, title, url);
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void opensWithTitleAndUrlShowsProgressAndGoesBack() {
        MRGSWebViewActivity screen = Robolectric.buildActivity(MRGSWebViewActivity.class, started("Terms", "https://portal.sdk.example/pub/terms.php")).setup().get();
        assertEquals("Terms", screen.getTitle());
        assertEquals("https://portal.sdk.example/pub/terms.php", shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        ActionBar bar = screen.getActionBar();
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        ShadowWebView page = shadowOf(screen.webView);
        // The history needs this entry before onPageFinished, so that after the second entry
        // below, up has a page to return to.
        page.pushEntryToHistory("https://portal.sdk.example/pub/terms.php");
        page.getWebViewClient().onPageFinished(screen.webView, "https://portal.sdk.example/pub/terms.php");
        // Idles the main looper for 300 ms so work posted after onPageFinished runs before the
        // progress bar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());

        // A link followed, then up steps back in the page's history; back again closes the screen.
        page.pushEntryToHistory("https://portal.sdk.example/pub/privacy.php");
        // With two entries in the history, home goes back one page rather than finishing the
        // screen; true means the screen's menu handling took the item.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertEquals("https://portal.sdk.example/pub/terms.php", screen.webView.getUrl());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // A mistake: no URL, and the screen closes at once.
        assertTrue(Robolectric.buildActivity(MRGSWebViewActivity.class, started("Terms", "")).setup().get().isFinishing());
    }
}
