package games.my.mrgs.gdpr;

/**
 * The agreement the server currently offers.
 */
public interface MRGSGDPRAgreement {
    long getDate();

    String getPublisher();

    MRGSGDPRRegulation getRegulation();

    int getVersion();
}
