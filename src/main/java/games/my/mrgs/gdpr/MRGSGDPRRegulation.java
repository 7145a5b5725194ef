package games.my.mrgs.gdpr;

/**
 * Regulation an agreement falls under.
 */
public enum MRGSGDPRRegulation {
    NONE,
    GDPR,
    PIPA
}
