/*
 * Handles the result of a check request for the dialog presenter. On failure it hides the loader
 * and shows a localized error dialog. On success it stamps the presenter's last check time and, if
 * the dialog view still exists, opens the shared check-result page with the returned email. The
 * view is read from the presenter at each use because the fragment sets it to null when its view
 * is destroyed.
 */
package coppa.dialog;

import android.util.Log;

import androidx.annotation.NonNull;

import app.coppa.RequestCallback;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.coppa.internal.ui.pages.CheckPage;

import model.CheckResult;

import navigation.PageNavigator;

import games.my.mrgs.utils.AppUtils;

public final class CoppaCheckCallback implements RequestCallback {
    public final CoppaPresenter presenter;

    public CoppaCheckCallback(CoppaPresenter coppaPresenter) {
        this.presenter = coppaPresenter;
    }

    @Override
    public final void onError(@NonNull MRGSError mRGSError) {
        CoppaPresenter coppaPresenter = this.presenter;
        CoppaDialogView coppaDialogView = coppaPresenter.view;
        // A null view means the fragment's view is gone, and then nothing is shown.
        if (coppaDialogView != null) {
            ((CoppaDialogFragment) coppaDialogView).hideLoader();
            CoppaPresenter coppaPresenter2 = this.presenter;
            CoppaDialogView coppaDialogView2 = coppaPresenter2.view;
            if (coppaDialogView2 != null) {
                UiLocalization uiLocalization = coppaPresenter2.options.localization;
                ((CoppaDialogFragment) coppaDialogView2).showErrorDialog(uiLocalization.error, uiLocalization.emailSendError);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        CheckResult checkResult = (CheckResult) obj;
        // This is recorded before the view check, so the time is stored even when the dialog is no
        // longer showing.
        this.presenter.lastCheckTime = AppUtils.now();
        CoppaPresenter coppaPresenter = this.presenter;
        CoppaDialogView coppaDialogView = coppaPresenter.view;
        if (coppaDialogView != null) {
            ((CoppaDialogFragment) coppaDialogView).hideLoader();
            CoppaPresenter coppaPresenter2 = this.presenter;
            PageNavigator navigator = coppaPresenter2.navigator;
            String checkId = checkResult.checkId;
            // The email is set on the shared CheckPage before it is shown, since the page reads it
            // when displayed.
            CheckPage checkPage = (CheckPage) navigator.pages.get(CheckPage.class);
            checkPage.email = checkResult.email;
            Log.d("MRGSCOPPA.Navigation", "show page: check result");
            navigator.showPage(checkPage);
        }
    }
}
