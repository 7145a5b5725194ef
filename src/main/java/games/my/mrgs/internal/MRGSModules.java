/*
 * Names three optional modules. path is the package and moduleName the simple class name within
 * it.
 */
package games.my.mrgs.internal;

/**
 * The optional modules, found by class name.
 */
public enum MRGSModules {
    GDPR("games.my.mrgs.gdpr.internal", "MRGSGDPRModule"),
    ANALYTICS("games.my.mrgs.analytics.internal", "MRGSAnalyticsModule"),
    BILLING("games.my.mrgs.billing.internal", "MRGSBillingModule");

    public final String path;
    public final String moduleName;

    MRGSModules(String path, String moduleName) {
        this.path = path;
        this.moduleName = moduleName;
    }
}
