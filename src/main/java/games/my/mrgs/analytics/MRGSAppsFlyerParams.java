/*
 * Settings for the AppsFlyer integration: a required dev key plus mutable options for invite
 * links, debug logging, forwarding of metrics and payments, customer-user-id handling and a TCF
 * wait value. init checks the key before constructing, and copy duplicates every field through the
 * copy constructor to meet the ModuleParams contract. When no instance is passed in, the analytics
 * module builds one from its "AppsFlyer" JSON config, and AppsFlyerManager receives it during
 * init.
 */
package games.my.mrgs.analytics;

import androidx.annotation.NonNull;

import games.my.mrgs.utils.StringUtils;

import games.my.mrgs.internal.ModuleParams;

import app.misc.utils.Preconditions;

public final class MRGSAppsFlyerParams implements ModuleParams {

    @NonNull
    public final String devKey;
    public String appInviteOneLink;
    public boolean debuggable = false;
    public boolean forwardMetricsEnabled = false;
    /**
     * Defaults to true. When built from config it is the negation of dontForwardReportedPayments,
     * so forwarding stays on unless that key is true.
     */
    public boolean forwardPaymentsEnabled = true;
    /**
     * When true, the analytics module's setCustomerUserId ignores ids passed by the caller.
     */
    public boolean useDeviceIdAsUserId = false;
    public boolean waitForCustomerUserIdEnabled = false;
    public boolean unifiedDeepLinkingEnabled = true;
    /**
     * Zero by default and when the config key waitForTCF is absent.
     */
    public int waitForTCF = 0;

    /**
     * Field-by-field copy; strings are immutable, so sharing the references is enough.
     */
    public MRGSAppsFlyerParams(@NonNull MRGSAppsFlyerParams params) {
        devKey = params.devKey;
        appInviteOneLink = params.appInviteOneLink;
        debuggable = params.debuggable;
        forwardMetricsEnabled = params.forwardMetricsEnabled;
        forwardPaymentsEnabled = params.forwardPaymentsEnabled;
        useDeviceIdAsUserId = params.useDeviceIdAsUserId;
        waitForCustomerUserIdEnabled = params.waitForCustomerUserIdEnabled;
        unifiedDeepLinkingEnabled = params.unifiedDeepLinkingEnabled;
        waitForTCF = params.waitForTCF;
    }

    /**
     * Stores the key without checking it; init is the validating path.
     */
    public MRGSAppsFlyerParams(@NonNull String devKey) {
        this.devKey = devKey;
    }

    @NonNull
    public static MRGSAppsFlyerParams init(@NonNull String devKey) {
        Preconditions.checkNotEmpty(devKey, "AppsFlyer devKey cannot be null or empty.");
        return new MRGSAppsFlyerParams(devKey);
    }

    public String getAppInviteOneLink() {
        return appInviteOneLink;
    }

    @NonNull
    public String getDevKey() {
        return devKey;
    }

    public boolean getWaitForCustomerUserIdEnabled() {
        return waitForCustomerUserIdEnabled;
    }

    public int getWaitForTCF() {
        return waitForTCF;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isForwardMetricsEnabled() {
        return forwardMetricsEnabled;
    }

    public boolean isForwardPaymentsEnabled() {
        return forwardPaymentsEnabled;
    }

    public boolean isUnifiedDeepLinkingEnabled() {
        return unifiedDeepLinkingEnabled;
    }

    public void setAppInviteOneLink(String appInviteOneLink) {
        this.appInviteOneLink = appInviteOneLink;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public void setForwardMetricsEnabled(boolean forwardMetricsEnabled) {
        this.forwardMetricsEnabled = forwardMetricsEnabled;
    }

    public void setForwardPaymentsEnabled(boolean forwardPaymentsEnabled) {
        this.forwardPaymentsEnabled = forwardPaymentsEnabled;
    }

    public void setUnifiedDeepLinkingEnabled(boolean unifiedDeepLinkingEnabled) {
        this.unifiedDeepLinkingEnabled = unifiedDeepLinkingEnabled;
    }

    public void setUseDeviceIdAsUserId(boolean useDeviceIdAsUserId) {
        this.useDeviceIdAsUserId = useDeviceIdAsUserId;
    }

    public void setWaitForCustomerUserIdEnabled(boolean waitForCustomerUserIdEnabled) {
        this.waitForCustomerUserIdEnabled = waitForCustomerUserIdEnabled;
    }

    public void setWaitForTCF(int waitForTCF) {
        this.waitForTCF = waitForTCF;
    }

    /**
     * Read by the analytics module to decide whether caller-supplied customer ids are ignored.
     */
    public boolean shouldUseDeviceIdAsUserId() {
        return useDeviceIdAsUserId;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MRGSAppsFlyerParams{");
        sb.append("devKey='").append(StringUtils.mask(devKey)).append('\'');
        sb.append(", appInviteOneLink='").append(appInviteOneLink).append('\'');
        sb.append(", isDebuggable=").append(debuggable);
        sb.append(", isForwardMetricsEnabled=").append(forwardMetricsEnabled);
        sb.append(", isForwardPaymentsEnabled=").append(forwardPaymentsEnabled);
        sb.append(", useDeviceIdAsUserId=").append(useDeviceIdAsUserId);
        sb.append(", waitForCustomerUserIdEnabled=").append(waitForCustomerUserIdEnabled);
        sb.append(", unifiedDeepLinkingEnabled=").append(unifiedDeepLinkingEnabled);
        sb.append(", waitForTCF=").append(waitForTCF);
        sb.append('}');
        return sb.toString();
    }

    @NonNull
    @Override
    public MRGSAppsFlyerParams copy() {
        return new MRGSAppsFlyerParams(this);
    }
}
