/*
 * Compile-time switches that turn platform, monetization, analytics and other integrations on or
 * off. They are static final boolean constants, so the compiler inlines their values into every
 * class that reads them. A change therefore takes effect only once those classes are rebuilt, and
 * branches guarded by a false switch can be compiled out. The class is package-private, so only
 * code in this package can refer to it.
 */
package com.sellevan.common;

class NXDefs {
    // Platform services
    public static final boolean NX_USE_FACEBOOK     = true;   // Facebook plugin
    public static final boolean NX_USE_GOOGLE_LOGIN = false;  // Google Sign-In
    public static final boolean NX_USE_SIWA         = false;  // Sign in with Apple (iOS)

    // Monetization services
    public static final boolean NX_USE_ADMOB = false;
    public static final boolean NX_USE_ADMOBCONSENT = false;
    public static final boolean NX_USE_TAPJOY_OFFERWALL = false;
    public static final boolean NX_USE_IRONSOURCE = true;
    /**
     * Derived from NX_USE_IRONSOURCE, so it is true only when that switch is also true.
     */
    public static final boolean NX_USE_IRONSOURCE_INTERSTITIAL =
        NX_USE_IRONSOURCE && true;
    public static final boolean NX_USE_UNITYADS = false;
    public static final boolean NX_USE_MAX = true;

    // Analytics services
    public static final boolean NX_USE_FIREBASE = true;
    public static final boolean NX_USE_FLURRY = false;
    public static final boolean NX_USE_ADQUALITYSDK = true;
    public static final boolean NX_USE_APPSFLYER_EXTENSION = true;

    // Other services
    public static final boolean NX_USE_PILIGRIM = false;
    public static final boolean NX_USE_IOS_PN = true;    // iOS extended Push Notification support
    public static final boolean NX_USE_IOS_GC = true;    // iOS extended Game Center support
    public static final boolean NX_USE_SHOWCASE = false; // iOS Showcase support

    // Data collecting
    public static final boolean NX_USE_DIDOMI_NO_MRGS = true;

    public static final boolean NX_USE_MINIZIP = false;
    public static final boolean NX_USE_LUASOCKET = false;
    public static final boolean NX_USE_LRDB = false;
    public static final boolean NX_USE_LUA_PROFILER = false;
    public static final boolean NX_USE_COPPA = false;
    public static final boolean NX_USE_MRGS = false;
}
