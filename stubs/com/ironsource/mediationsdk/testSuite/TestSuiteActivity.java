// Stand-in for ironSource's test suite screen: the fields merged lambdas read (obfuscated a, b, d).
package com.ironsource.mediationsdk.testSuite;

import android.view.View;
import android.widget.RelativeLayout;

public class TestSuiteActivity extends android.app.Activity {
    public static String d;

    public RelativeLayout a;
    public WebViewWrapper b;

    public static class WebViewWrapper {
        public View c() { return null; }

        public View d() { return null; }

        public void b() { }
    }
}
