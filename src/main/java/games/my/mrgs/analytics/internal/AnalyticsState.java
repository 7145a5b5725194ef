/*
 * Integration-check record for the analytics module. MRGSAnalyticsModule.initialize fills params,
 * enabled and the two forwarding flags. The overrides turn this state into a status block, a
 * warning when no AppsFlyer params were resolved, and the params' own toString as details.
 */
package games.my.mrgs.analytics.internal;

import androidx.annotation.NonNull;

import app.integration.IntegrationCheck;

import games.my.mrgs.analytics.MRGSAppsFlyerParams;

public final class AnalyticsState extends IntegrationCheck {

    public MRGSAppsFlyerParams params;
    public boolean enabled;
    public boolean initialized;
    public boolean startCalled;
    public boolean forwardPaymentsEnabled;
    public boolean forwardMetricsEnabled;

    /**
     * Private, so the module obtains its instance through IntegrationChecker.require rather than
     * by construction.
     */
    private AnalyticsState() {

    }

    @NonNull
    @Override
    public final String getCheckMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append("MRGSAnalytics{\n");
        sb.append("\tisEnabled: ").append(enabled).append("\n");
        sb.append("\tisInitialized:: ").append(initialized).append("\n");
        sb.append("\tisStartCalled: ").append(startCalled).append("\n");
        sb.append("\tisForwardPaymentsEnabled: ").append(forwardPaymentsEnabled).append("\n");
        sb.append("\tisForwardMetricsEnabled: ").append(forwardMetricsEnabled).append("\n");
        sb.append("}");
        return sb.toString();
    }

    @NonNull
    @Override
    public final String getWarning() {
        // A null params means neither explicit module params nor an enabled "AppsFlyer" config
        // produced settings. An empty string means no warning.
        if (params == null) {
            return "MRGSAnalytics: Module was added to the project, MRGSAppsFlyerParams is null. " +
                    "Maybe, did you forget to add settings for MRGSAnalytics module?\n";
        }
        return "";
    }

    @NonNull
    @Override
    public final String getDetails() {
        return params != null ? params.toString() : "MRGSAppsFlyerParams:{ <empty> }";
    }
}
