/*
 * Serves as the completion callback for a check request and only reports failures. An error hides
 * the loader and shows the localized error dialog, while a success stamps the presenter's last
 * check time and hides the loader without changing the page. Both paths skip UI work when
 * onDestroyView has cleared the presenter's view.
 */
package coppa.dialog;

import androidx.annotation.NonNull;

import app.coppa.RequestCallback;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.internal.data.UiLocalization;

import model.CheckResult;

import games.my.mrgs.utils.AppUtils;

public final class CoppaErrorCallback implements RequestCallback {
    public final CoppaPresenter presenter;

    public CoppaErrorCallback(CoppaPresenter coppaPresenter) {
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
                ((CoppaDialogFragment) coppaDialogView2).showErrorDialog(uiLocalization.error, uiLocalization.emailSendError);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        CheckResult checkResult = (CheckResult) obj;
        // The time is stored even if the view is gone, and the result is not read beyond the cast.
        this.presenter.lastCheckTime = AppUtils.now();
        CoppaDialogView coppaDialogView = this.presenter.view;
        if (coppaDialogView != null) {
            ((CoppaDialogFragment) coppaDialogView).hideLoader();
        }
    }
}
