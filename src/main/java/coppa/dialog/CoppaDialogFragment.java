/*
 * Hosts a page-by-page web flow in a dialog. It builds a presenter from its arguments, wires a
 * WebView with its own page client, console logger and keyboard listener, and shows a loader over
 * the page while requests run. onCreate must succeed for the rest to work; when it fails, the
 * presenter stays null and the dialog dismisses itself, so later steps test the presenter first.
 * On view creation the flow resumes from the newest stored candidate or starts at the birthday
 * page. The back key either moves to the current page's next page or ends the flow with an error.
 */
package coppa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;

import app.coppa.CandidatePage;
import app.coppa.CoppaController;
import app.coppa.CoppaStorage;

import com.facebook.internal.v_2;
import com.sellevan.m3.android.R;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import games.my.mrgs.coppa.internal.ui.pages.BirthdayPage;
import games.my.mrgs.coppa.internal.ui.pages.CheckPage;
import games.my.mrgs.coppa.internal.ui.pages.WebPage;

import listeners.OkClickListener;

import navigation.PageNavigator;

import java.util.ArrayList;

public final class CoppaDialogFragment extends DialogFragment implements CoppaDialogView {
    public static final int DEFAULT_VALUE;

    /**
     * Stays null until onCreate reads valid arguments and finds the storage, and remains null if
     * any of that fails.
     */
    public CoppaPresenter presenter;
    /**
     * KeyboardLayoutListener sets and clears this flag so its page scripts run once per keyboard
     * show and once per hide.
     */
    public boolean keyboardVisible;
    public View loaderView;
    public TextView loaderText;
    public WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Both loader methods do nothing once the fragment is detached, and they rely on onViewCreated
     * having already found the loader views.
     */
    public final void hideLoader() {
        if (!isDetached()) {
            this.loaderView.setVisibility(4);
        }
    }

    /**
     * This does not call the superclass, so nothing is written into the bundle for recreation.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Fills the alert builder's parameters with the given strings, an OK label and an OK listener,
     * then builds and shows the alert; it is skipped when detached or when there is no activity.
     */
    public final void showErrorDialog(@NonNull String title, @NonNull String message) {
        if (!isDetached()) {
            Activity activity = getActivity();
            if (activity != null) {
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.CoppaAlertTheme);
                AlertController.b_2 params = builder.a;
                params.d = title;
                params.f = message;
                params.i = false;
                OkClickListener okListener = new OkClickListener();
                params.g = "OK";
                params.h = okListener;
                builder.a().show();
            }
        }
    }

    public final void showLoading(@NonNull String text) {
        if (!isDetached()) {
            this.loaderText.setText(text);
            this.loaderView.setVisibility(0);
        }
    }

    /**
     * Returns the hosting activity's application context rather than the activity itself.
     */
    @Override
    public final Context getContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Ends true only if both parcelables were read and the controller's storage is non-null,
        // and each failure path logs its cause.
        boolean extracted;
        super.onCreate(bundle);
        Log.d("MRGSCoppaDialog", "onCreate");
        Bundle arguments = getArguments();
        if (arguments == null || arguments.isEmpty()) {
            Log.d("MRGSCoppaDialog", "Arguments cannot be null or empty");
            extracted = false;
        } else {
            CoppaOptions coppaOptions = null;
            ResultReceiver resultReceiver = null;
            // A bad or mismatched parcelable throws here, and the catch turns that into a logged
            // failure instead of a crash.
            try {
                coppaOptions = (CoppaOptions) arguments.getParcelable("coppa_options");
                resultReceiver = (ResultReceiver) arguments.getParcelable("callback");
                extracted = true;
            } catch (Throwable throwable) {
                Log.d("MRGSCoppaDialog", "Extract arguments, failed: " + throwable);
                extracted = false;
            }
            if (extracted) {
                CoppaStorage coppaStorage = ((CoppaController) MRGSCOPPA.getInstance()).storage;
                if (coppaStorage != null) {
                    this.presenter = new CoppaPresenter(this, coppaOptions, coppaStorage, resultReceiver);
                } else {
                    Log.d("MRGSCoppaDialog", "Get storage, failed: cause storage is null");
                    extracted = false;
                }
            }
        }
        // Dismissing here leaves the presenter null, which the back handler and the view setup
        // both check for.
        if (!extracted) {
            Log.d("MRGSCoppaDialog", "Couldn't extract arguments, so close the dialog");
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The back key never closes the dialog on its own, because super is not called: it either
        // moves the navigator on or reports the exit to the result receiver.
        return new Dialog(getActivity(), R.style.CoppaDialogTheme) {
            @Override
            public final void onBackPressed() {
                CoppaDialogFragment coppaDialogFragment = CoppaDialogFragment.this;
                if (!coppaDialogFragment.isDetached()) {
                    CoppaPresenter coppaPresenter = coppaDialogFragment.presenter;
                    if (coppaPresenter != null) {
                        WebPage currentPage = coppaPresenter.navigator.currentPage;
                        boolean hasNextPage = true;
                        // No current page, or a page without a next page class, counts as the end
                        // of the flow.
                        if (currentPage == null || currentPage.getNextPageClass() == null) {
                            hasNextPage = false;
                        }
                        if (hasNextPage) {
                            PageNavigator navigator = coppaPresenter.navigator;
                            WebPage page = navigator.currentPage;
                            if (page != null) {
                                navigator.showPage((WebPage) navigator.pages.get(page.getNextPageClass()));
                            }
                            return;
                        }
                        // Reports error code 5 to the caller's receiver, then posts a task built
                        // from the presenter onto the main thread.
                        ResultHandler.sendError(coppaPresenter.resultReceiver, new MRGSError(5, "User closed the COPPA dialog"));
                        coppaPresenter.mainHandler.post(new v_2(coppaPresenter, 17));
                    }
                }
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_coppa, viewGroup, false);
    }

    /**
     * Clearing presenter.view makes callbacks that arrive after the view is gone skip their UI
     * work, since they check it for null.
     */
    @Override
    public final void onDestroyView() {
        CoppaPresenter coppaPresenter = this.presenter;
        if (coppaPresenter != null) {
            coppaPresenter.view = null;
        }
        super.onDestroyView();
    }

    @Override
    public final int getTheme() {
        return R.style.CoppaDialogTheme;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The cutout field is set only from API 28, where it exists.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setFlags(67108864, 67108864);
            if (Build.VERSION.SDK_INT >= 28) {
                window.getAttributes().layoutInDisplayCutoutMode = 1;
            }
        }
        // These lookups expect the dialog_coppa layout to contain all three ids, and the loader
        // methods use the views found here.
        this.webView = (WebView) view.findViewById(R.id.web_view);
        this.loaderView = view.findViewById(R.id.loader_view);
        this.loaderText = (TextView) view.findViewById(R.id.loader_text);
        WebView webView2 = this.webView;
        webView2.setVerticalScrollBarEnabled(true);
        webView2.setHorizontalScrollBarEnabled(false);
        // The client intercepts each link the page follows and routes it to the current page
        // object through the navigator.
        webView2.setWebViewClient(new CoppaWebViewClient(this.presenter));
        webView2.setWebChromeClient(new ConsoleLogChromeClient());
        webView2.getSettings().setJavaScriptEnabled(true);
        webView2.getSettings().setDomStorageEnabled(true);
        webView2.getSettings().setMinimumFontSize(1);
        webView2.getSettings().setMinimumLogicalFontSize(1);
        if (Build.VERSION.SDK_INT >= 26) {
            webView2.getSettings().setSafeBrowsingEnabled(false);
        }
        View decorView = getDialog().getWindow().getDecorView();
        // Watches layout changes to detect the soft keyboard and shift text inputs above it.
        webView2.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, decorView, webView2));
        CoppaPresenter coppaPresenter = this.presenter;
        if (coppaPresenter != null) {
            CoppaDialogView coppaDialogView = coppaPresenter.view;
            if (coppaDialogView != null) {
                ((CoppaDialogFragment) coppaDialogView).showLoading(coppaPresenter.options.localization.loading);
                // Resume with the newest stored candidate, if there is one
                ArrayList candidates = coppaPresenter.storage.loadCandidates();
                CandidatePage candidatePage = null;
                for (int index = 0; index < candidates.size(); index++) {
                    CandidatePage candidate = (CandidatePage) candidates.get(index);
                    // Keeps the largest timestamp. Because the comparison is strict, the earlier
                    // entry wins a tie: timestamps 10, 30, 30 select the second candidate. An
                    // empty list leaves null.
                    if (candidatePage == null || candidate.timestamp > candidatePage.timestamp) {
                        candidatePage = candidate;
                    }
                }
                coppaPresenter.currentCandidate = candidatePage;
                // A stored candidate takes the user straight to the check-result page with that
                // candidate's email. Without one, the flow starts at the birthday page.
                if (coppaPresenter.currentCandidate != null) {
                    PageNavigator navigator = coppaPresenter.navigator;
                    String checkId = coppaPresenter.currentCandidate.checkId;
                    CheckPage checkPage = (CheckPage) navigator.pages.get(CheckPage.class);
                    checkPage.email = coppaPresenter.currentCandidate.email;
                    Log.d("MRGSCOPPA.Navigation", "show page: check result");
                    navigator.showPage(checkPage);
                    return;
                }
                PageNavigator birthdayNavigator = coppaPresenter.navigator;
                BirthdayPage birthdayPage = (BirthdayPage) birthdayNavigator.pages.get(BirthdayPage.class);
                Log.d("MRGSCOPPA.Navigation", "show page: birthday");
                birthdayNavigator.showPage(birthdayPage);
            }
        }
    }
}
