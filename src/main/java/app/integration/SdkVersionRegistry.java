package app.integration;

import java.util.ArrayList;

/**
 * SDKs whose versions the integration check reports when they are present.
 */
public final class SdkVersionRegistry {
    public static volatile SdkVersionRegistry instance;

    public final ArrayList<Entry> entries = new ArrayList<>();

    public SdkVersionRegistry() {
        entries.add(new Entry("IronSource", "com.ironsource.mediationsdk.utils.IronSourceUtils", "getSDKVersion"));
        entries.add(new Entry("AppLovin", "com.applovin.sdk.AppLovinSdk", null));
        entries.add(new Entry("Firebase", "com.google.firebase.BuildConfig", null));
        entries.add(new Entry("Didomi", "io.didomi.sdk.BuildConfig", null));
    }

    public static final class Entry {
        public final String name;
        public final String className;
        /** Static method that returns the version, or null to read a VERSION_NAME/VERSION field. */
        public final String versionMethod;

        public Entry(String name, String className, String versionMethod) {
            this.name = name;
            this.className = className;
            this.versionMethod = versionMethod;
        }
    }
}
