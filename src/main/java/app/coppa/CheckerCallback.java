/*
 * Handles the reply of the background parent-approval check and passes errors on to the listener
 * held by the controller's checker.
 */
package app.coppa;

import android.util.Log;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.CoppaShowResult;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.gdpr.MRGSGDPR;

import model.EmailStatus;
import model.EmailStatusList;

/**
 * Result of the background check: once a parent approved, the pending emails are dropped, the
 * approval is kept and recorded as the GDPR agreement, and the listener hears AGREEMENT_ACCEPTED.
 */
public final class CheckerCallback implements RequestCallback<EmailStatusList> {

    public final CoppaController controller;

    public CheckerCallback(@NonNull CoppaController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(EmailStatusList result) {
        // A controller without storage has nothing to clear or record, so the reply is ignored and
        // no listener is called.
        CoppaStorage storage = controller.storage;
        if (storage == null) {
            return;
        }
        // Scanning stops at the first accepted status. If none is accepted, nothing changes and no
        // listener is called, so the pending emails stay stored for a later check.
        for (EmailStatus status : result.statuses) {
            if (status.accepted) {
                storage.getPreferences().edit().remove("emails").putBoolean("has_proceed_email", true).apply();
                MRGSGDPR.getInstance().setUserHasAcceptedAgreement(storage.context, false, true, controller.appId);
                controller.checker.listener.onShowFinished(new CoppaShowResult(MRGSCOPPAShowResult.Reason.AGREEMENT_ACCEPTED));
                return;
            }
        }
    }

    @Override
    public void onError(@NonNull MRGSError error) {
        // A failed check is logged and then reported through the same listener chain that an
        // approval would use.
        Log.d("MRGSCOPPA", "Background check failed: " + error);
        controller.checker.listener.onShowFailed(error);
    }
}
