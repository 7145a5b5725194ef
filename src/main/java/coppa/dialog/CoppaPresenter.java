/*
 * Holds the state shared by the dialog, its web client and its request callbacks: the view, the
 * page navigator, the options, the storage, the result receiver, a main-thread handler, the
 * current candidate and the time of the last check. requestCheck starts a check through
 * TaskExecutor and, on success, stores the returned check as a new candidate before passing the
 * result to the caller's callback.
 */
package coppa.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.applovin.impl.adview.g0_2;

import app.coppa.CandidatePage;
import app.coppa.CoppaController;
import app.coppa.CoppaStorage;
import app.coppa.RequestCallback;

import games.my.mrgs.utils.TaskExecutor;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;

import model.CheckResult;

import navigation.PageNavigator;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class CoppaPresenter implements CoppaWebViewClient.PresenterHost, PageNavigator.Listener {
    public static final long TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(5);

    /**
     * Set to the fragment at construction and cleared in its onDestroyView, so callbacks test it
     * for null before doing UI work.
     */
    public CoppaDialogView view;
    public final PageNavigator navigator;
    public final CoppaOptions options;
    public final ResultReceiver resultReceiver;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CoppaStorage storage;
    /**
     * Set from the newest stored candidate when the view is created, replaced on each successful
     * check, and cleared when all stored candidates have expired.
     */
    public CandidatePage currentCandidate = null;
    public long lastCheckTime = 0;

    public CoppaPresenter(@NonNull CoppaDialogView coppaDialogView, @NonNull CoppaOptions coppaOptions, @NonNull CoppaStorage coppaStorage, ResultReceiver resultReceiver) {
        this.view = coppaDialogView;
        this.options = coppaOptions;
        this.storage = coppaStorage;
        this.resultReceiver = resultReceiver;
        this.navigator = new PageNavigator(coppaOptions, this);
    }

    public final void requestCheck(@NonNull String email, @NonNull final RequestCallback<CheckResult> requestCallback) {
        CoppaController coppaController = (CoppaController) MRGSCOPPA.getInstance();
        String appId = this.options.settings.appId;
        // Remembers the new candidate before handing the result on
        RequestCallback storingCallback = new RequestCallback() {
            @Override
            public final void onError(@NonNull MRGSError error) {
                requestCallback.onError(error);
            }

            @Override
            public final void onSuccess(Object obj) {
                CheckResult checkResult = (CheckResult) obj;
                CoppaPresenter presenter = CoppaPresenter.this;
                String checkId = checkResult.checkId;
                String resultEmail = checkResult.email;
                presenter.currentCandidate = new CandidatePage(checkId, resultEmail);
                ArrayList candidates = CoppaPresenter.this.storage.loadCandidates();
                candidates.add(CoppaPresenter.this.currentCandidate);
                CoppaPresenter.this.storage.saveCandidates(candidates);
                requestCallback.onSuccess(checkResult);
            }
        };
        coppaController.getClass();
        // The work runs through TaskExecutor with the email, the controller, the app id and the
        // wrapping callback.
        TaskExecutor.execute(new g0_2(5, email, coppaController, appId, storingCallback));
    }
}
