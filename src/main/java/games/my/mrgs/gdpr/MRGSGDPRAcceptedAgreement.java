package games.my.mrgs.gdpr;

/**
 * The agreement the user has accepted.
 */
public interface MRGSGDPRAcceptedAgreement {
    long getDate();

    String getGDPRHash();

    String getPublisher();

    int getVersion();

    boolean isAdvertisingAccepted();
}
