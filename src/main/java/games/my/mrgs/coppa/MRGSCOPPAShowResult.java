package games.my.mrgs.coppa;

import androidx.annotation.NonNull;

/**
 * Outcome of a finished COPPA flow.
 */
public interface MRGSCOPPAShowResult {

    @NonNull
    Reason getReason();

    /**
     * The order is part of the contract: ResultHandler sends the ordinal.
     */
    enum Reason {
        UNKNOWN("Unknown"),
        USER_OVERAGED("User is over age"),
        AGREEMENT_ACCEPTED("Agreement accepted");

        public final String description;

        Reason(String description) {
            this.description = description;
        }
    }
}
