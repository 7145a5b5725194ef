/*
 * Holds the core SDK settings: app id, secret, platform, debug and test flags, push icons, and
 * billing, payment-tracking and UTM options, most of them as mutable public fields. An instance
 * can come from a JSON object, which checks id, secret and platform and reports any failure as
 * JSONException; from init, which checks the three required values before building; or as a copy
 * of another instance. toJson writes settings under the keys the JSON constructor reads, and
 * toString prints them with the secret masked. The two JSON paths do not cover the same keys, so a
 * round trip through toJson and back resets deferred push start, tray clearing, anonymization and
 * billing version to their defaults.
 */
package games.my.mrgs;

import androidx.annotation.NonNull;

import games.my.mrgs.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.utils.Preconditions;

public final class MRGServiceParams {

    public static final int DEFAULT_BILLING_VERSION = 1;

    public final String appId;
    public final String appSecret;
    public final MRGSPlatform platform;
    public boolean debuggable = false;
    public boolean testDevice = false;
    public boolean crashReportEnabled = false;

    public String pushIcon = null;
    public String pushIconLarge = null;
    public boolean deferredPushStart = false;

    public boolean clearNotificationTrayEnabled = true;
    public boolean userAnonymizationEnabled = false;
    public int billingVersionAtFirstRun = DEFAULT_BILLING_VERSION;
    public boolean automaticPaymentTracking = true;
    public String substitutionBilling = null;
    public String utmSource = null;

    public MRGServiceParams(@NonNull JSONObject obj) throws JSONException {
        // optString gives an empty string for a missing key, so the isEmpty check catches both an
        // absent and a blank id.
        appId = obj.optString("app_id");
        if (StringUtils.isEmpty(appId)) {
            throw new JSONException("App id cannot be null or empty.");
        }

        appSecret = obj.optString("app_secret");
        if (StringUtils.isEmpty(appSecret)) {
            throw new JSONException("App secret cannot be null or empty.");
        }

        // An IllegalArgumentException from MRGSPlatform.from is rethrown as JSONException, so
        // callers of this constructor handle all bad input through one checked exception type.
        try {
            platform = MRGSPlatform.from(obj.optString("platform"));
        } catch (IllegalArgumentException ex) {
            throw new JSONException("Invalid MRGS platform: " + obj.optString("platform"));
        }

        debuggable = obj.optBoolean("is_debuggable", false);
        testDevice = obj.optBoolean("is_test_device", false);
        crashReportEnabled = obj.optBoolean("is_crash_report_enabled", false);
        // optString without a fallback yields an empty string rather than null, so after JSON
        // parsing these string fields are empty instead of null, and toString still prints them.
        pushIcon = obj.optString("push_icon");
        pushIconLarge = obj.optString("push_icon_large");
        deferredPushStart = obj.optBoolean("deferred_push_start", false);
        // The fallback true matches the field initializer, so a missing key keeps tray clearing
        // on.
        clearNotificationTrayEnabled = obj.optBoolean("clear_notification_tray_enabled", true);
        substitutionBilling = obj.optString("substitution_billing");
        // No fallback is given, so a missing key yields false here even though the field
        // initializer is true.
        automaticPaymentTracking = obj.optBoolean("automatic_payment_tracking");
        utmSource = obj.optString("utm_source");
    }

    /**
     * Copies every field, including userAnonymizationEnabled and billingVersionAtFirstRun, which
     * the JSON constructor never sets; object references such as platform are shared, not cloned.
     */
    public MRGServiceParams(@NonNull MRGServiceParams params) {
        appId = params.appId;
        appSecret = params.appSecret;
        platform = params.platform;
        debuggable = params.debuggable;
        testDevice = params.testDevice;
        crashReportEnabled = params.crashReportEnabled;
        pushIcon = params.pushIcon;
        pushIconLarge = params.pushIconLarge;
        deferredPushStart = params.deferredPushStart;
        clearNotificationTrayEnabled = params.clearNotificationTrayEnabled;
        substitutionBilling = params.substitutionBilling;
        automaticPaymentTracking = params.automaticPaymentTracking;
        utmSource = params.utmSource;
        userAnonymizationEnabled = params.userAnonymizationEnabled;
        billingVersionAtFirstRun = params.billingVersionAtFirstRun;
    }

    /**
     * Performs no checks; all other fields keep their initializers. Use init for validated
     * construction.
     */
    public MRGServiceParams(@NonNull String appId,
                            @NonNull String appSecret,
                            @NonNull MRGSPlatform platform) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.platform = platform;
    }

    @NonNull
    public static MRGServiceParams from(@NonNull JSONObject obj) throws JSONException {
        return new MRGServiceParams(obj);
    }

    @NonNull
    public static MRGServiceParams init(@NonNull String appId,
                                        @NonNull String appSecret,
                                        @NonNull MRGSPlatform platform) {
        // Validation lives here rather than in the constructor, so calling the constructor
        // directly skips these checks.
        Preconditions.checkNotEmpty(appId, "MRGS appId cannot be null or empty");
        Preconditions.checkNotEmpty(appSecret, "MRGS appSecret cannot be null or empty");
        if (platform == null) {
            throw new NullPointerException("MRGS platform cannot be null");
        }

        return new MRGServiceParams(appId, appSecret, platform);
    }

    @NonNull
    public MRGServiceParams copy() {
        return new MRGServiceParams(this);
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    @NonNull
    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Reads the same field as getSubstitutionBilling; the two getter and setter pairs are
     * interchangeable.
     */
    public String getBillingSubstitution() {
        return substitutionBilling;
    }

    public int getBillingVersionAtFirstRun() {
        return billingVersionAtFirstRun;
    }

    @NonNull
    public MRGSPlatform getPlatform() {
        return platform;
    }

    public String getPushIcon() {
        return pushIcon;
    }

    public String getPushIconLarge() {
        return pushIconLarge;
    }

    public String getSubstitutionBilling() {
        return substitutionBilling;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public boolean isAutomaticPaymentTracking() {
        return automaticPaymentTracking;
    }

    public boolean isClearNotificationTrayEnabled() {
        return clearNotificationTrayEnabled;
    }

    public boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isDeferredPushStart() {
        return deferredPushStart;
    }

    public boolean isTestDevice() {
        return testDevice;
    }

    public boolean isUserAnonymizationEnabled() {
        return userAnonymizationEnabled;
    }

    public void setAutomaticPaymentTracking(boolean automaticPaymentTracking) {
        this.automaticPaymentTracking = automaticPaymentTracking;
    }

    public void setBillingSubstitution(String value) {
        substitutionBilling = value;
    }

    public void setBillingVersionAtFirstRun(int version) {
        billingVersionAtFirstRun = version;
    }

    public void setClearNotificationTrayEnabled(boolean clearNotificationTrayEnabled) {
        this.clearNotificationTrayEnabled = clearNotificationTrayEnabled;
    }

    public void setCrashReportEnabled(boolean crashReportEnabled) {
        this.crashReportEnabled = crashReportEnabled;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public void setDeferredPushStart(boolean deferredPushStart) {
        this.deferredPushStart = deferredPushStart;
    }

    public void setPushIcon(String pushIcon) {
        this.pushIcon = pushIcon;
    }

    public void setPushIconLarge(String pushIconLarge) {
        this.pushIconLarge = pushIconLarge;
    }

    public void setSubstitutionBilling(String value) {
        this.substitutionBilling = value;
    }

    public void setTestDevice(boolean testDevice) {
        this.testDevice = testDevice;
    }

    public void setUserAnonymizationEnabled(boolean userAnonymizationEnabled) {
        this.userAnonymizationEnabled = userAnonymizationEnabled;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.putOpt("app_id", appId);
        obj.putOpt("app_secret", appSecret);
        obj.putOpt("platform", platform.platformName);
        obj.putOpt("is_debuggable", debuggable);
        obj.putOpt("is_test_device", testDevice);
        obj.putOpt("is_crash_report_enabled", crashReportEnabled);
        obj.putOpt("push_icon", pushIcon);
        obj.putOpt("push_icon_large", pushIconLarge);
        obj.putOpt("substitution_billing", substitutionBilling);
        obj.putOpt("automatic_payment_tracking", automaticPaymentTracking);
        obj.putOpt("utm_source", utmSource);
        obj.putOpt("user_anonymization", userAnonymizationEnabled);
        return obj;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MRGServiceParams{");
        sb.append("appId='").append(appId).append('\'');
        // The secret is passed through StringUtils.mask so that logged output does not show it in
        // full.
        sb.append(", appSecret='").append(StringUtils.mask(appSecret)).append('\'');
        sb.append(", platform=").append(platform);
        sb.append(", isDebuggable=").append(debuggable);
        sb.append(", isTestDevice=").append(testDevice);
        sb.append(", isCrashReportEnabled=").append(crashReportEnabled);
        // The optional strings are printed only when non-null, which keeps default instances short
        // in logs.
        if (pushIcon != null) {
            sb.append(", pushIcon='").append(pushIcon).append('\'');
        }
        if (pushIconLarge != null) {
            sb.append(", pushIconLarge='").append(pushIconLarge).append('\'');
        }
        if (utmSource != null) {
            sb.append(", utmSource='").append(utmSource).append('\'');
        }
        if (substitutionBilling != null) {
            sb.append(", substitutionBilling='").append(substitutionBilling).append('\'');
        }
        sb.append(", isClearNotificationTrayEnabled=").append(clearNotificationTrayEnabled);
        sb.append(", isUserAnonymizationEnabled=").append(userAnonymizationEnabled);
        sb.append(", automaticPaymentTracking=").append(automaticPaymentTracking).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
