/*
 * Builds the integration-check server request: action checkIntegration goes in the query
 * parameters and the platform in the POST body.
 */
package app.integration;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ServerRequest;

public final class IntegrationCheckRequest extends ServerRequest {
    public IntegrationCheckRequest(@NonNull String platform) {
        this.getParams.put("action", "checkIntegration");
        this.postParams.put("platform", platform);
    }
}
