package app.integration;

import androidx.annotation.NonNull;

/**
 * Receives the integration check's request before it is sent and the server's settings after.
 */
public interface IntegrationListener {
    void forwardEvent(@NonNull IntegrationCheckRequest event);

    void forwardEventBatch(@NonNull IntegrationSettings settings);
}
