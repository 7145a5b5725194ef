// Stand-in for the Facebook SDK's settings store (package placeholder): load() and the feature flag merged lambdas read.
package settings;

public final class SettingsStore {
    public static final SettingsStore instance = new SettingsStore();
    public static final Features features = new Features();

    public void load() { }

    public static final class Features {
        public boolean isEnabled() { return false; }
    }
}
