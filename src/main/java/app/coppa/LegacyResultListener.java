/*
 * Adapts the two-method listener to the single callback, which receives either a result or an
 * error and a null in the other argument.
 */
package app.coppa;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;

/**
 * Hands the listener calls to a one-method callback.
 */
public final class LegacyResultListener implements MRGSCOPPA.OnShowResultListener {

    public final MRGSCOPPA.OnShowResultCallback callback;

    public LegacyResultListener(@NonNull MRGSCOPPA.OnShowResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShowFinished(@NonNull MRGSCOPPAShowResult result) {
        callback.onShowResult(result, null);
    }

    @Override
    public void onShowFailed(@NonNull MRGSError error) {
        // A failure arrives as a null result, so the callback has to look at the error argument to
        // tell the two cases apart.
        callback.onShowResult(null, error);
    }
}
