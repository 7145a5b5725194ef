/*
 * Adapter installed as the checker's listener: CheckerCallback calls it, and it forwards to
 * controller.showResultListener.
 */
package app.coppa;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;

/**
 * Passes the background check's outcome to the listener the controller holds at that moment.
 */
public final class CheckerListener implements MRGSCOPPA.OnShowResultListener {

    public final CoppaController controller;

    public CheckerListener(@NonNull CoppaController controller) {
        this.controller = controller;
    }

    @Override
    public void onShowFinished(@NonNull MRGSCOPPAShowResult result) {
        // The field is read again on every call, so a listener set or cleared after the check
        // started still takes effect. With no listener set, the outcome is dropped.
        MRGSCOPPA.OnShowResultListener listener = controller.showResultListener;
        if (listener != null) {
            listener.onShowFinished(result);
        }
    }

    @Override
    public void onShowFailed(@NonNull MRGSError error) {
        MRGSCOPPA.OnShowResultListener listener = controller.showResultListener;
        if (listener != null) {
            listener.onShowFailed(error);
        }
    }
}
