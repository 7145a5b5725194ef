/*
 * Immutable implementation of MRGSCOPPAShowResult that stores a single reason and includes it in
 * toString.
 */
package games.my.mrgs.coppa;

import androidx.annotation.NonNull;

/**
 * The result handed to the listeners.
 */
public final class CoppaShowResult implements MRGSCOPPAShowResult {

    private final Reason reason;

    public CoppaShowResult(@NonNull Reason reason) {
        this.reason = reason;
    }

    @NonNull
    @Override
    public Reason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "CoppaShowResult{reason=" + reason + "}";
    }
}
