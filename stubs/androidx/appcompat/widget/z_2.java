// Stand-in for appcompat's obfuscated WebSettings helper (androidx.appcompat.widget.z_2): k(settings) turns safe browsing off.
package androidx.appcompat.widget;

import android.webkit.WebSettings;

public class z_2 {
    public static void k(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }
}
