package games.my.mrgs.analytics.internal;

/**
 * Whether the AppsFlyer ad revenue SDK was initialised; set by MRGSAnalyticsModule.initialize.
 */
public final class AdRevenueState {
    public static volatile boolean initialized;

    private AdRevenueState() {
    }
}
