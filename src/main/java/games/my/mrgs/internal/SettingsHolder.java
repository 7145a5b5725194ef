/*
 * Lazily creates one AppInfo as the process-wide settings object and maps several accessor names
 * onto five abstract getters. get, getAppInfo and getConfig all return that same instance.
 */
package games.my.mrgs.internal;

/**
 * The application's identity and keys; the one instance is an AppInfo.
 */
public abstract class SettingsHolder {
    /**
     * Being volatile lets the double-checked locking in getInstance hand other threads a fully
     * built AppInfo.
     */
    private static volatile SettingsHolder instance;

    public static SettingsHolder getInstance() {
        if (instance == null) {
            synchronized (SettingsHolder.class) {
                if (instance == null) {
                    instance = new AppInfo();
                }
            }
        }
        return instance;
    }

    public static SettingsHolder get() {
        return getInstance();
    }

    public static SettingsHolder getAppInfo() {
        return getInstance();
    }

    public static SettingsHolder getConfig() {
        return getInstance();
    }

    public abstract String getGameId();

    public abstract String getGameKey();

    public abstract String getBuildNumber();

    public abstract String getBundleName();

    public abstract String getVersionName();

    /**
     * These are aliases: getAppId and getProjectId return getGameId, getSecret and getAppKey
     * return getGameKey, getAppVersion returns getVersionName, and getAppBuild returns
     * getBuildNumber.
     */
    public String getAppId() {
        return getGameId();
    }

    public String getProjectId() {
        return getGameId();
    }

    public String getSecret() {
        return getGameKey();
    }

    public String getAppKey() {
        return getGameKey();
    }

    public String getAppVersion() {
        return getVersionName();
    }

    public String getAppBuild() {
        return getBuildNumber();
    }
}
