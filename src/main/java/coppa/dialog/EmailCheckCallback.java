/*
 * Acts on the list of email statuses returned for the stored candidates. If any status is
 * accepted, it clears the stored emails, sets has_proceed_email, passes the agreement to MRGSGDPR,
 * reports AGREEMENT_ACCEPTED and closes the dialog. Otherwise it drops candidates whose email is
 * inactive and saves the rest; when none remain, it returns to the email page and shows an expiry
 * dialog. Errors hide the loader and show the email-check error dialog.
 */
package coppa.dialog;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.coppa.CandidatePage;
import app.coppa.RequestCallback;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.coppa.internal.ui.pages.EmailPage;
import games.my.mrgs.gdpr.MRGSGDPR;

import model.EmailStatus;
import model.EmailStatusList;

import navigation.PageNavigator;

import java.util.ArrayList;
import java.util.Iterator;

public final class EmailCheckCallback implements RequestCallback {
    public final CoppaPresenter presenter;

    public EmailCheckCallback(CoppaPresenter coppaPresenter) {
        this.presenter = coppaPresenter;
    }

    @Override
    public final void onError(@NonNull MRGSError mRGSError) {
        CoppaPresenter coppaPresenter = this.presenter;
        CoppaDialogView coppaDialogView = coppaPresenter.view;
        if (coppaDialogView != null) {
            ((CoppaDialogFragment) coppaDialogView).hideLoader();
            CoppaPresenter coppaPresenter2 = this.presenter;
            CoppaDialogView coppaDialogView2 = coppaPresenter2.view;
            if (coppaDialogView2 != null) {
                UiLocalization uiLocalization = coppaPresenter2.options.localization;
                ((CoppaDialogFragment) coppaDialogView2).showErrorDialog(uiLocalization.error, uiLocalization.emailCheckError);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        EmailStatusList statusList = (EmailStatusList) obj;
        final CoppaDialogView coppaDialogView = this.presenter.view;
        if (coppaDialogView != null) {
            // The GDPR call needs a context, so with no view or no context the result is dropped.
            Context context = ((CoppaDialogFragment) coppaDialogView).getContext();
            if (context != null) {
                statusList.getClass();
                ArrayList<EmailStatus> arrayList = new ArrayList<>(statusList.statuses);
                this.presenter.getClass();
                boolean accepted = false;
                Iterator<EmailStatus> it = arrayList.iterator();
                // Stops at the first accepted status, because a single accepted email is enough.
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().accepted) {
                            accepted = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (accepted) {
                    CoppaPresenter acceptedPresenter = this.presenter;
                    // These preference writes run before the result is sent, so they are applied
                    // even if the fragment is already detached.
                    acceptedPresenter.storage.getPreferences().edit().remove("emails").apply();
                    acceptedPresenter.storage.getPreferences().edit().putBoolean("has_proceed_email", true).apply();
                    MRGSGDPR.getInstance().setUserHasAcceptedAgreement(context, false, true, acceptedPresenter.options.settings.appId);
                    ResultHandler.sendResult(acceptedPresenter.resultReceiver, MRGSCOPPAShowResult.Reason.AGREEMENT_ACCEPTED);
                    CoppaDialogFragment fragment = (CoppaDialogFragment) this.presenter.view;
                    // The result is sent even when the fragment is detached; only stopping the
                    // WebView and dismissing are skipped.
                    if (!fragment.isDetached()) {
                        fragment.webView.stopLoading();
                        fragment.dismissAllowingStateLoss();
                    }
                    return;
                }
                final CoppaPresenter coppaPresenter = this.presenter;
                coppaPresenter.getClass();
                // Drop stored candidates whose email is no longer active
                ArrayList arrayList2 = new ArrayList();
                ArrayList candidates = coppaPresenter.storage.loadCandidates();
                // Each inactive status removes at most one candidate, the first with an equal
                // email. With candidates a, a, b and status a inactive, one a and b remain.
                for (EmailStatus emailStatus : arrayList) {
                    if (!emailStatus.active) {
                        Iterator it2 = candidates.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            CandidatePage candidatePage = (CandidatePage) it2.next();
                            if (candidatePage.email.equals(emailStatus.email)) {
                                arrayList2.add(candidatePage);
                                break;
                            }
                        }
                    }
                }
                // The list is saved even when nothing was removed, which rewrites the same list.
                candidates.removeAll(arrayList2);
                coppaPresenter.storage.saveCandidates(candidates);
                // When candidates remain, the current page and the current candidate are left as
                // they are.
                if (candidates.isEmpty()) {
                    coppaPresenter.currentCandidate = null;
                    PageNavigator navigator = coppaPresenter.navigator;
                    EmailPage emailPage = (EmailPage) navigator.pages.get(EmailPage.class);
                    Log.d("MRGSCOPPA.Navigation", "show page: email");
                    // Navigation happens before the dialog, so the expiry message appears over the
                    // email page.
                    navigator.showPage(emailPage);
                    CoppaDialogView coppaDialogView2 = coppaPresenter.view;
                    if (coppaDialogView2 != null) {
                        UiLocalization uiLocalization = coppaPresenter.options.localization;
                        ((CoppaDialogFragment) coppaDialogView2).showErrorDialog(uiLocalization.timeout, uiLocalization.allEmailsExpired);
                    }
                }
                ((CoppaDialogFragment) coppaPresenter.view).hideLoader();
            }
        }
    }
}
