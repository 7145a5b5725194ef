// Stand-in for Vungle: the banner view's impression step merged lambdas call (obfuscated a).
package com.vungle.ads;

import android.view.View;

public class BannerView {
    public static void a(BannerView banner, View view) { }
}
