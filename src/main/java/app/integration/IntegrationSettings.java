/*
 * Parses the server's integration settings map into flags and strings, defaulting missing entries
 * to false or empty.
 */
package app.integration;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSMap;

public final class IntegrationSettings {
    public final boolean emptyPaymentsSecret;
    @NonNull
    public final String invalidPaymentsSettings;
    public final String bundleId;
    public final boolean invalidPlatform;

    public IntegrationSettings(@NonNull MRGSMap map) {
        Integer zero = 0;
        // Integer flags count as true when non-zero: 2 gives true, and a missing key gives 0, so
        // false. A non-Integer value throws ClassCastException.
        this.invalidPlatform = ((Integer) map.get("ivalid_platform", zero)).intValue() != 0;
        this.emptyPaymentsSecret = ((Integer) map.get("empty_payments_secret", zero)).intValue() != 0;
        this.invalidPaymentsSettings = (String) map.get("invalid_payments_settings", "");
        this.bundleId = (String) map.get("bundle_id", "");
    }
}
