/*
 * Immutable pair of a check status and its text, exposed through the public result interface.
 */
package app.integration;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSIntegrationCheckResult;

public final class IntegrationCheckResult implements MRGSIntegrationCheckResult {
    @NonNull
    public final String checkResult;
    @NonNull
    public final Status status;

    public IntegrationCheckResult(@NonNull Status status, @NonNull String checkResult) {
        this.status = status;
        this.checkResult = checkResult;
    }

    @Override // games.my.mrgs.MRGSIntegrationCheckResult
    @NonNull
    public final String getCheckResult() {
        return this.checkResult;
    }

    @Override // games.my.mrgs.MRGSIntegrationCheckResult
    @NonNull
    public final Status getStatus() {
        return this.status;
    }

    @Override
    @NonNull
    public final String toString() {
        return "MRGSIntegrationCheckResult{status=" + this.status + ", checkResult='" + this.checkResult + '\'' + '}';
    }
}
