/*
 * Compile-time constants for a release, non-debug build of the library, giving its package name,
 * partner name, and version code and name.
 */
package vungle.runtime;

public final class BuildConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.vungle.ads";
    public static final String OMSDK_PARTNER_NAME = "Vungle";
    public static final int VERSION_CODE = 70100;
    public static final String VERSION_NAME = "7.1.0";
}
