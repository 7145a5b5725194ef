/*
 * Reports an integration check as non-null result text plus one of four status values.
 */
package games.my.mrgs;

import androidx.annotation.NonNull;

public interface MRGSIntegrationCheckResult {
    @NonNull
    String getCheckResult();

    @NonNull
    Status getStatus();

    enum Status {
        SUCCESS, WARNING, FAILED, DISABLED
    }
}
