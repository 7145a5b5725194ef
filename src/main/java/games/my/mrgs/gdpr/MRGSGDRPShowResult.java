/*
 * Gives the accepted agreement of a show attempt and one of three outcome reasons.
 */
package games.my.mrgs.gdpr;

/**
 * Outcome of showing the agreement.
 */
public interface MRGSGDRPShowResult {
    MRGSGDPRAcceptedAgreement getAcceptedAgreement();

    Reason getReason();

    enum Reason {
        AGREEMENT_ACCEPTED,
        NO_AGREEMENT_UPDATES,
        NOT_COMPLIANT
    }
}
