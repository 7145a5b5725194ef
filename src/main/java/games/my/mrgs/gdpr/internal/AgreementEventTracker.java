package games.my.mrgs.gdpr.internal;

/**
 * Receives the acceptance of an agreement version (GdprAgreementManager).
 */
public interface AgreementEventTracker {
    void trackAgreementAccepted(int version, String projectId, String country, boolean advertising);
}
