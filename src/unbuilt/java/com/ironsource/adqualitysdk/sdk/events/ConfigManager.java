/*
 * Keeps a single shared ConfigManager that owns one FieldScanner and one ClassResolver. The
 * instance is created lazily by getInstance and dropped by clearInstance, and both methods
 * synchronize on the class.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ConfigManager {
    public static ConfigManager instance;
    public final FieldScanner store = new FieldScanner();
    public final ClassResolver tracker = new ClassResolver();
    
    private ConfigManager() {
    }
    
    /**
     * Creates the instance on the first call or after clearInstance. The null check and the
     * assignment run under the class lock, so concurrent first callers share one object.
     */
    public static synchronized ConfigManager getInstance() {

        if (instance == null) {

            instance = new ConfigManager();
        }

        return instance;
    }
    
    /**
     * After this, the next getInstance builds a new manager with a new store and tracker, while
     * callers still holding the old one keep using it.
     */
    public static synchronized void clearInstance() {

        instance = null;
    }
    
    public final ClassResolver getTracker() {

        return tracker;
    }
    
    public final FieldScanner getStore() {

        return store;
    }
}
